/*
 * About screen that shows the application's introduction text and closes when the back image is
 * tapped. The text comes from BaikeApplicaiton's in-memory field, so it is whatever an earlier
 * setIntroDuce call left there.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class GuanYuActivity extends Activity implements OnClickListener {
    private ImageView im_black;
    private TextView tv_tijiao;
    BaikeApplicaiton baikeApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baikeApplication = (BaikeApplicaiton) getApplication();
        // Requested before setContentView, the point up to which Android accepts window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guanyuactivity);

        im_black = (ImageView) findViewById(R.id.im_black);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);

        im_black.setOnClickListener(this);

        tv_tijiao.setText(baikeApplication.getIntroDuce().toString());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_black) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
