// Stand-in for the utility framework's logger: debug lines go to android.util.Log.
package android.framework.util;

import android.util.Log;

public class Mylog {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
