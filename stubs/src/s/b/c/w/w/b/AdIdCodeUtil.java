// Stand-in for the score-wall ad SDK's ad code lookup among the configured codes.
package s.b.c.w.w.b;

import s.b.c.w.c.ServerConfig;

public class AdIdCodeUtil {
    /** The configured code with this id, or null. */
    public static AdIdCode getAdIdCodeSingle(int adId) {
        for (AdIdCode code : ServerConfig.adIdCodes) {
            if (code.getAdId() == adId) {
                return code;
            }
        }
        return null;
    }
}
