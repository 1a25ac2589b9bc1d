/*
 * Builds its whole screen in code: a single centered TextView is the content view, with no layout
 * file, toolbar or actions, and back leaves it.
 */
package com.elbevex.daltafen.chatlibrary.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The chat service here has no calls, so this screen only says that a video call can't be placed.
 */
public class VideoCallActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText("暂不支持视频通话");
        setContentView(tv);
    }
}
