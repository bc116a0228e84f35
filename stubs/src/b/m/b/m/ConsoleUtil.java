// Stand-in for the score-wall ad SDK's report of spent points to its ad server: there is no server,
// so the report is logged.
package b.m.b.m;

import android.content.Context;
import android.util.Log;

public class ConsoleUtil {
    public static void addScoreToMaliServer(Context context, int score, int adId, String adCode) {
        Log.d("ConsoleUtil", "score " + score + " adId " + adId + " adCode " + adCode);
    }
}
