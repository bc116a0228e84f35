// Stand-in for the score-wall ad SDK's manager: the settings are local (ServerConfig), and there is
// no install service on this device.
package s.b.c.w;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public class AdManager {
    public static void getAdSetting(Context context, IGetAdSettingNotifier notifier) {
        notifier.getAdSettingSuccess();
    }

    public static boolean haveInstallService(Context context) {
        return false;
    }

    public static void showInstallService(Activity activity, boolean force) {
        new AlertDialog.Builder(activity).setMessage("未安装安装服务（install service missing）")
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
