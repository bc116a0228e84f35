// Stand-in for the score-wall ad SDK's ad code: an ad id and the code reported with spent points.
package s.b.c.w.w.b;

public class AdIdCode {
    private final int adId;
    private final String adCode;

    public AdIdCode(int adId, String adCode) {
        this.adId = adId;
        this.adCode = adCode;
    }

    public int getAdId() {
        return adId;
    }

    public String getAdCode() {
        return adCode;
    }
}
