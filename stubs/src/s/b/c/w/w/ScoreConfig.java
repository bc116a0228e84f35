// Stand-in for the score-wall ad SDK's local score: the total, loaded once from SharedPreferences.
package s.b.c.w.w;

import android.content.Context;
import android.content.SharedPreferences;

public class ScoreConfig {
    public static int localTotalScore;
    private static boolean loaded;

    /** Loads the saved total on the first call only; later calls keep the value in memory. */
    public static void init(Context context) {
        if (!loaded) {
            localTotalScore = prefs(context).getInt("localTotalScore", 0);
            loaded = true;
        }
    }

    public static void save(Context context) {
        prefs(context).edit().putInt("localTotalScore", localTotalScore).commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("score_config", Context.MODE_PRIVATE);
    }
}
