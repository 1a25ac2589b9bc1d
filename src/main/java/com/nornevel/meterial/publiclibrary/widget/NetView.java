/*
 * A status overlay inflated from the net layout, with loading, error and empty panels.
 * setCurrentState shows one panel and hides the rest, and COMPELETE hides the whole root. The
 * retry button on the error panel calls the OnListener set by the host. The empty panel starts
 * with net_normal_empty and can be replaced through setEmptyView.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornevel.meterial.publiclibrary.R;

public class NetView extends FrameLayout {

    private LinearLayout netError;
    private LinearLayout netLoad;
    private LinearLayout netEmpty;

    /**
     * The states are 0 to 3, compared by value in setCurrentState.
     */
    public static int LOAD = 0;
    public static int COMPELETE = 1;
    public static int EMPTY = 2;
    public static int ERROR = 3;

    private Button loadButton;
    private OnListener listener;
    private FrameLayout rootView;
    private ImageView ivempty;
    private TextView tvEmpty;

    public interface OnListener {
        public void onListener();
    }

    public NetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.net, this);
        netError = (LinearLayout) view.findViewById(R.id.net_error);
        netLoad = (LinearLayout) view.findViewById(R.id.netload);
        loadButton = (Button) view.findViewById(R.id.loadbutton);
        netEmpty = (LinearLayout) view.findViewById(R.id.netempty);
        rootView = (FrameLayout) view.findViewById(R.id.root);
        // Inflated with no parent and then added to netEmpty, so it is placed with netEmpty's
        // default layout params rather than its XML root's layout attributes.
        View emptyView=View.inflate(context,R.layout.net_normal_empty,null);
        netEmpty.addView(emptyView);
        loadButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the retry tap does nothing.
                if (listener != null) {
                    listener.onListener();
                }
            }
        });
    }

    public void setEmptyView(View v){
        // Clearing first keeps exactly one child, so a new view replaces the default or any
        // earlier one rather than stacking.
        netEmpty.removeAllViews();
        netEmpty.addView(v);
    }

    public NetView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Any value other than the four states leaves every visibility as it was.
     */
    public void setCurrentState(int currentState) {

        if (currentState == LOAD) {
            rootView.setVisibility(VISIBLE);
            netLoad.setVisibility(View.VISIBLE);
            netError.setVisibility(View.GONE);
            netEmpty.setVisibility(View.GONE);
        } else if (currentState == COMPELETE) {
            // Hiding the child panels too means a later state shows only its own panel.
            rootView.setVisibility(GONE);
            netLoad.setVisibility(View.GONE);
            netError.setVisibility(View.GONE);
            netEmpty.setVisibility(View.GONE);
        } else if (currentState == ERROR) {
            rootView.setVisibility(VISIBLE);
            netLoad.setVisibility(View.GONE);
            netError.setVisibility(View.VISIBLE);
            netEmpty.setVisibility(View.GONE);
        } else if (currentState == EMPTY) {
            rootView.setVisibility(VISIBLE);
            netLoad.setVisibility(View.GONE);
            netError.setVisibility(View.GONE);
            netEmpty.setVisibility(View.VISIBLE);
        }
    }

    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }
}
