// Stand-in for the score-wall ad SDK's server settings: the wall is on, one ad code (id 101) is
// configured, and the cache host is this machine.
package s.b.c.w.c;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import s.b.c.w.w.b.AdIdCode;

public class ServerConfig {
    public static int isActiveOpen = 1;
    /** Host of the articles' base URL. */
    public static String cacheServer = "localhost";
    public static final List<AdIdCode> adIdCodes = new ArrayList<>();

    static {
        adIdCodes.add(new AdIdCode(101, "offer101"));
    }

    public static List<AdIdCode> getAdIdCodes(Context context) {
        return adIdCodes;
    }

    public static String getCacheServer(Context context) {
        return cacheServer;
    }
}
