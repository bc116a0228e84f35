// Stand-in for the score-wall ad SDK's offer: shows the wall and spends its points.
package s.b.c.w.w;

import android.app.Activity;
import android.content.Context;

public interface IOffer {
    void showOffers(Activity activity);

    void spendPoints(Context context, int points, IONotifier notifier);
}
