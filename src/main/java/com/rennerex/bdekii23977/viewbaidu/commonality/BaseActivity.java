/*
 * Gives FragmentActivity subclasses one fixed startup path: after the platform's onCreate, the
 * three UiLoadTemplate hooks each run once, in a set order.
 */
package com.rennerex.bdekii23977.viewbaidu.commonality;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.rennerex.bdekii23977.viewbaidu.util.UiLoadTemplate;

/**
 * Runs the three setup steps in order: registeredEvents uses the views findView looks up, and
 * init may use the listeners registeredEvents sets.
 */
public abstract class BaseActivity extends FragmentActivity implements UiLoadTemplate {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling super first lets the hooks work on a fully created activity.
        super.onCreate(savedInstanceState);
        findView();
        registeredEvents();
        init();
    }
}
