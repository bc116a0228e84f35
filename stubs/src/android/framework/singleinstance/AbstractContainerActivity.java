// Stand-in for the utility framework's launcher activity: starts the app's first screen and finishes.
package android.framework.singleinstance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class AbstractContainerActivity extends Activity {
    public abstract Class<?> getMainView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> main = getMainView();
        if (main != null) {
            startActivity(new Intent(this, main));
        }
        finish();
    }
}
