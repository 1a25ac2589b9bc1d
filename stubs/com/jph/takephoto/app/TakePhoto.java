package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

/**
 * Stand-in for the TakePhoto library's TakePhoto (com.jph.takephoto 4.x), which no registry
 * serves: takes a picture with the camera or picks one from the gallery, optionally crops and
 * compresses it, and hands the file to the TakeResultListener. A cancelled or failed take hands
 * nothing.
 */
public interface TakePhoto {

    void onPickFromGallery();

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** @param outPutUri a file: Uri the camera writes the picture to */
    void onPickFromCapture(Uri outPutUri);

    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void setTakePhotoOptions(TakePhotoOptions options);

    /** To be called from the activity's onActivityResult. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Only success is reported here, while TakePhoto's listener also has takeFail and takeCancel
     * for a failed or cancelled take.
     */
    interface TakeResultListener {
        void takeSuccess(TResult result);
    }
}
