/*
 * Builds a tab-style indicator from an icon and a caption, inflated from indicator_view, that
 * swaps between a normal and a selected icon and caption color. setImage must run before
 * isSelecte, since isSelecte only reads the drawable and color ids that setImage stores.
 */
package com.nornevel.meterial.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevel.meterial.R;

public class IndicatorView extends FrameLayout {

    private TextView textView;
    private ImageView imageView;
    private int normalId;
    private int selectId;
    private int  colorSelector;

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorView(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Passing this as root attaches the inflated layout to the view itself, so the returned
        // view is this and the lookups below search its children.
        View view =View.inflate(getContext(), R.layout.indicator_view,this);
        textView= (TextView) view.findViewById(R.id.indicator_text);
        imageView= (ImageView) view.findViewById(R.id.indicator_image);
    }

    /**
     * The argument order is selected, normal, color; only the normal icon is shown now, and the
     * caption color stays unchanged until isSelecte runs.
     */
    public  void setImage(int selecte , int normal , int colorSelector){
        this.normalId=normal;
        this.selectId=selecte;
        this.colorSelector=colorSelector;
        imageView.setImageResource(normal);
    }


    public void  isSelecte(boolean x){
        if(x){
            imageView.setImageResource(selectId);
            textView.setTextColor(getResources().getColor(colorSelector));
        }else {
            imageView.setImageResource(normalId);
            textView.setTextColor(getResources().getColor(R.color.indicator_normal));
        }
    }

    public void   setTitle(String title){
        textView.setText(title);
    }
}
