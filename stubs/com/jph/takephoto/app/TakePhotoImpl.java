package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the TakePhoto library's TakePhotoImpl (com.jph.takephoto 4.x). The camera or the
 * gallery is asked by intent; the picture is then turned upright (when asked), cropped centred to
 * the crop size, and compressed to the longest side and file size of the CompressConfig.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int PICK_FROM_GALLERY = 1001;
    private static final int PICK_FROM_CAPTURE = 1002;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private Uri mOutPutUri;
    private CropOptions mCropOptions;
    private CompressConfig mCompressConfig;
    private TakePhotoOptions mTakePhotoOptions;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    @Override
    public void onPickFromGallery() {
        pickFromGallery(null, null);
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pickFromGallery(outPutUri, options);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        pickFromCapture(outPutUri, null);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pickFromCapture(outPutUri, options);
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here, while TakePhoto shows a progress dialog while it
        // compresses.
        mCompressConfig = config;
    }

    @Override
    public void setTakePhotoOptions(TakePhotoOptions options) {
        mTakePhotoOptions = options;
    }

    private void pickFromGallery(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        mActivity.startActivityForResult(intent, PICK_FROM_GALLERY);
    }

    private void pickFromCapture(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        // the camera gets the file through the app's FileProvider (manifest, publiclibrary part)
        File file = new File(outPutUri.getPath());
        file.getParentFile().mkdirs();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(mActivity, mActivity.getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        mActivity.startActivityForResult(intent, PICK_FROM_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
            return;
        }
        // A cancelled take returns with no call, while TakePhoto tells its listener through
        // takeCancel.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A picture that cannot be read ends in the empty catch below with no call, while
        // TakePhoto reports the failure through takeFail.
        try {
            File original;
            if (requestCode == PICK_FROM_CAPTURE) {
                original = new File(mOutPutUri.getPath());
            } else {
                if (data == null || data.getData() == null) {
                    return;
                }
                original = mOutPutUri != null ? new File(mOutPutUri.getPath())
                        : new File(mActivity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
                copy(data.getData(), original);
            }
            if (mCropOptions != null || (mTakePhotoOptions != null && mTakePhotoOptions.isCorrectImage())) {
                writeJpeg(crop(upright(original)), 100, original);
            }
            String compressed = original.getPath();
            if (mCompressConfig != null) {
                File out = new File(mActivity.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
                compress(original, out);
                compressed = out.getPath();
                if (!mCompressConfig.isEnableReserveRaw() && requestCode == PICK_FROM_CAPTURE) {
                    original.delete();
                }
            }
            mListener.takeSuccess(new TResult(new TImage(compressed)));
        } catch (IOException e) {
            // not a picture, or unreadable: the take failed and hands nothing
        }
    }

    private void copy(Uri from, File to) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(from);
        if (in == null) {
            throw new IOException("cannot read " + from);
        }
        to.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(to);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    private Bitmap decode(File file) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            throw new IOException("not a picture: " + file);
        }
        return bitmap;
    }

    private Bitmap upright(File file) throws IOException {
        Bitmap bitmap = decode(file);
        if (mTakePhotoOptions == null || !mTakePhotoOptions.isCorrectImage()) {
            return bitmap;
        }
        int orientation = new ExifInterface(file.getPath())
                .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private Bitmap crop(Bitmap bitmap) {
        // The part is chosen without the user, centred, at outputX by outputY, while TakePhoto
        // lets the user pick it on a crop screen.
        if (mCropOptions == null || mCropOptions.getOutputX() <= 0 || mCropOptions.getOutputY() <= 0) {
            return bitmap;
        }
        int x = mCropOptions.getOutputX();
        int y = mCropOptions.getOutputY();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // the largest centred part with the proportion x:y
        int cw = Math.min(w, h * x / y);
        int ch = Math.min(h, w * y / x);
        Bitmap part = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, cw, ch);
        return Bitmap.createScaledBitmap(part, x, y, true);
    }

    private void compress(File from, File to) throws IOException {
        Bitmap bitmap = decode(from);
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        int maxPixel = mCompressConfig.getMaxPixel();
        if (maxPixel > 0 && longest > maxPixel) {
            float scale = (float) maxPixel / longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (bytes.size() > mCompressConfig.getMaxSize() && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        OutputStream out = new FileOutputStream(to);
        try {
            bytes.writeTo(out);
        } finally {
            out.close();
        }
    }

    private void writeJpeg(Bitmap bitmap, int quality, File to) throws IOException {
        OutputStream out = new FileOutputStream(to);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } finally {
            out.close();
        }
    }
}
