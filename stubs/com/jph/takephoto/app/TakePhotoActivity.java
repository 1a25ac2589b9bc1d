package com.jph.takephoto.app;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.jph.takephoto.model.TResult;

/**
 * Stand-in for the TakePhoto library's TakePhotoActivity (com.jph.takephoto 4.x): an activity
 * with a TakePhoto whose results come back to takeSuccess.
 */
public class TakePhotoActivity extends AppCompatActivity implements TakePhoto.TakeResultListener {
    /**
     * Kept in a field only, while TakePhotoActivity also passes its TakePhoto's state through
     * onCreate and onSaveInstanceState.
     */
    private TakePhoto mTakePhoto;

    public TakePhoto getTakePhoto() {
        if (mTakePhoto == null) {
            mTakePhoto = new TakePhotoImpl(this, this);
        }
        return mTakePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }
}
