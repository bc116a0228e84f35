/*
 * Feedback screen built on BaseActivity's hooks. findView inflates the layout and finds the views,
 * registeredEvents points both clickable views at this activity, and init does nothing. Submitting
 * only checks that the text box is not empty, then shows a toast and closes. The text is not sent
 * or stored here.
 */
package com.rennerex.bdekii23977.viewbaidu;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rennerex.bdekii23977.viewbaidu.commonality.BaseActivity;

public class FanKuiActivity extends BaseActivity implements OnClickListener {
    private ImageView im_black;
    private TextView tv_tijiao;
    private EditText editText1;

    @Override
    public void findView() {
        setContentView(R.layout.fankuiactivity);
        im_black = (ImageView) findViewById(R.id.im_black);
        editText1 = (EditText) findViewById(R.id.editText1);
        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);

    }

    @Override
    public void registeredEvents() {
        im_black.setOnClickListener(this);
        tv_tijiao.setOnClickListener(this);

    }

    @Override
    public void init() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.im_black) {
            finish();
        } else if (v.getId() == R.id.tv_tijiao) {
            // Whitespace-only input counts as non-empty. Only zero-length text shows the other
            // toast and keeps the screen open.
            if (!editText1.getText().toString().equals("")) {
                Toast.makeText(this, "\u63d0\u4ea4\u6210\u529f", Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, "\u8bf7\u8f93\u5165\u60a8\u7684\u610f\u89c1", Toast.LENGTH_LONG).show();
            }
        }
    }
}
