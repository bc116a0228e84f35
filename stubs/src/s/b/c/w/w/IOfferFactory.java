// Stand-in for the score-wall ad SDK's offer registry: one ScoreOffer per ad id.
package s.b.c.w.w;

import android.app.Activity;
import android.content.Context;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import s.b.c.w.w.b.AdIdCode;

public class IOfferFactory {
    private static final Map<String, ScoreOffer> offers = new LinkedHashMap<>();

    /** An id already registered keeps its offer. */
    public static void initOffer(Activity activity, AdIdCode code) {
        String key = String.valueOf(code.getAdId());
        if (!offers.containsKey(key)) {
            offers.put(key, new ScoreOffer(code));
        }
    }

    public static void initOffer(Activity activity, List<AdIdCode> codes) {
        for (AdIdCode code : codes) {
            initOffer(activity, code);
        }
    }

    public static IOffer get(Context context, String adId) {
        return offers.get(adId);
    }

    /** Reports the balance of each registered offer among the codes. */
    public static void getPoints(Context context, List<AdIdCode> codes, IONotifier notifier) {
        if (notifier == null) {
            return;
        }
        for (AdIdCode code : codes) {
            ScoreOffer offer = offers.get(String.valueOf(code.getAdId()));
            if (offer != null) {
                notifier.getAdPointsSuccess(code.getAdId(), offer.getPoints());
            }
        }
    }

    public static void closeAll(Context context) {
        offers.clear();
    }
}
