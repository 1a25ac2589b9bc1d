/*
 * The content is one TextView made in code and centered, with no layout file or controls; pressing
 * back closes the screen.
 */
package com.elbevex.daltafen.chatlibrary.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The chat service here has no calls, so this screen only says that a voice call can't be placed.
 */
public class VoiceCallActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("暂不支持语音通话");
        setContentView(tv);
    }
}
