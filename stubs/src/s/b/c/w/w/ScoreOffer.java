// Stand-in for the score-wall ad SDK's offer: a local points balance (starting at 0) and the
// offer-wall screen.
package s.b.c.w.w;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norvania.dianjinweb.web.DianjinWebAcitivity;

import s.b.c.w.w.b.AdIdCode;

public class ScoreOffer implements IOffer {
    private final AdIdCode code;
    private int points;

    public ScoreOffer(AdIdCode code) {
        this.code = code;
    }

    public int getPoints() {
        return points;
    }

    /** Test hook: nothing in the app or the stand-ins earns points. */
    public void addPoints(int added) {
        points += added;
    }

    @Override
    public void showOffers(Activity activity) {
        activity.startActivity(new Intent(activity, DianjinWebAcitivity.class));
    }

    @Override
    public void spendPoints(Context context, int spend, IONotifier notifier) {
        if (spend <= points) {
            points -= spend;
            notifier.spendAdPointsSuccess(code.getAdId(), spend, code.getAdCode());
        } else {
            notifier.spendAdPointsFailed(code.getAdId(), "not enough points");
        }
    }
}
