// Stand-in for the offer-wall SDK's download button: shows an app's state, and a click runs the
// download action (StateButtonClickListener) before the listener set on it.
package com.norvania.dianjinweb.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvania.dianjinweb.core.AppInfo;
import com.norvania.dianjinweb.core.StateButtonClickListener;

public class StateButton extends Button {
    public enum Mode { NORMAL, CANCEL, DELETE }

    private Mode mode = Mode.NORMAL;
    private AppInfo appInfo;
    private View.OnClickListener clickListener;

    public StateButton(Context context) {
        super(context);
        super.setOnClickListener(new StateButtonClickListener(this));
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    /** Kept for StateButtonClickListener to call after its own action. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    public void updateState(AppInfo app) {
        appInfo = app;
        setText(app.state.name());
    }

    public static Mode getMode(StateButton button) {
        return button.mode;
    }

    public static AppInfo getAppInfo(StateButton button) {
        return button.appInfo;
    }

    public static View.OnClickListener getClickListener(StateButton button) {
        return button.clickListener;
    }
}
