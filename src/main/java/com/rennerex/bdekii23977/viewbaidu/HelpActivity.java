/*
 * Shows a title-less screen holding one back icon; tapping that icon ends the activity and returns
 * to the screen below it.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows the help image; the back icon closes it.
 */
public class HelpActivity extends Activity implements OnClickListener {
    private ImageView im_black;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android refuses window
        // features once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.helpactivity);

        im_black = (ImageView) findViewById(R.id.im_black);
        im_black.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The id check keeps finish() tied to the back icon even if this listener is later
        // attached to other views.
        if (v.getId() == R.id.im_black) {
            finish();
        }
    }
}
