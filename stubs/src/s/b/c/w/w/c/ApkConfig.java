// Stand-in for the score-wall ad SDK's app settings: the offer wall's ad id.
package s.b.c.w.w.c;

public class ApkConfig {
    public static int getOfferAdId() {
        return 101;
    }
}
