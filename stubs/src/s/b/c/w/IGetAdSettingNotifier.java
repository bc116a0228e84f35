// Stand-in for the score-wall ad SDK's ad-setting callback.
package s.b.c.w;

public interface IGetAdSettingNotifier {
    void getAdSettingSuccess();

    void getAdSettingFailed();
}
