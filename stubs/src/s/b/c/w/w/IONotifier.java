// Stand-in for the score-wall ad SDK's points callback.
package s.b.c.w.w;

public interface IONotifier {
    void spendAdPointsSuccess(int adId, int spendScore, String adCode);

    void spendAdPointsFailed(int adId, String msg);

    void getAdPointsSuccess(int adId, int points);

    void getAdPointsFailed(int adId, String msg);
}
