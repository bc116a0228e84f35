/*
 * Container activity that hides the title bar before the base class builds its window, and names
 * LogoActivity as the main view it hosts.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.framework.singleinstance.AbstractContainerActivity;
import android.os.Bundle;
import android.view.Window;

public class ContainerActivity extends AbstractContainerActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    /**
     * 填写程序主界面的类名
     */
    @Override
    public Class<?> getMainView() {
        return LogoActivity.class;
    }
}
