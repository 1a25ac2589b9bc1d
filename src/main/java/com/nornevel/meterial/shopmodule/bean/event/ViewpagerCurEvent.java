/*
 * Holds one int, mCur, which is given at construction.
 */
package com.nornevel.meterial.shopmodule.bean.event;

public class ViewpagerCurEvent {

    public ViewpagerCurEvent(int cur){
        this.mCur = cur;
    }

    public int getmCur() {
        return mCur;
    }

    public void setmCur(int mCur) {
        this.mCur = mCur;
    }

    /**
     * The zero initializer runs before the constructor body, so the constructor argument is the
     * value that remains.
     */
    public int mCur = 0;
}
