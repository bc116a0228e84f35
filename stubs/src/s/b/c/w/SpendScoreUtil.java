// Stand-in for the score-wall ad SDK's purchase check (points for VIP rights). No purchase can be
// made here: it answers unpaid unless a test calls setPaid(true).
package s.b.c.w;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.List;

import s.b.c.w.w.b.AdIdCode;

public class SpendScoreUtil {
    public static int totalScore;
    private static boolean paid;

    public static void refreshTotalScore(int total) {
        totalScore = total;
    }

    /** Test hook only: nothing in the app or the stand-ins calls it. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /** True when paid; otherwise shows the prompt and answers false. */
    public static boolean hasSpendOffer(Activity activity, List<AdIdCode> codes, String sureStr, int needScore,
            String prompt, String scoreFileName) {
        if (paid) {
            return true;
        }
        new AlertDialog.Builder(activity).setMessage(prompt).setPositiveButton(sureStr, null).show();
        return false;
    }
}
