/*
 * Crop screen: startAction launches it for a result with an image Uri under the extra "imageUri",
 * and initView decodes that image downsampled into the ClipImageLayout's zoom view. The right
 * button's saveEvent crops the image and inserts the crop into the MediaStore. Its Uri is returned
 * under the same "imageUri" key with RESULT_OK, or RESULT_CANCELED is set when the insert gives no
 * path.
 */
package com.raldeto.cps.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonwidget.ClipImageLayout;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.raldeto.cps.R;

public class ClipImageActivity extends BaseActivity {
    @BindView(R.id.clipImageLayout)
    ClipImageLayout clipImageLayout;
    /**
     * Passed as the request code to startActivityForResult, so the caller's onActivityResult sees
     * 1234 as requestCode.
     */
    public static int CLIP_RESULT_OK = 1234;

    private static int IMAGE_MAX_WIDTH = 720;
    private static int IMAGE_MAX_HEIGHT = 1280;
    Uri imageUri;

    public static void startAction(Activity mContext, Uri uri) {
        Intent intent = new Intent(mContext, ClipImageActivity.class);
        intent.putExtra("imageUri", uri);
        mContext.startActivityForResult(intent, CLIP_RESULT_OK);
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_clip_image;
    }


    @Override
    public void initView() {
        showTitle("裁剪图片", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });

        showRightBtn("确定", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {

                saveEvent();
            }
        });

        Intent intent = getIntent();
        imageUri = intent.getParcelableExtra("imageUri");

        // The Uri's path is read as a filesystem path, so decoding relies on the Uri pointing at a
        // local file.
        final String imagePath = imageUri.getPath();

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inSampleSize = getImageScale(imagePath);

        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, option);
        clipImageLayout.getZoomImageView().setImageBitmap(bitmap);
    }

    private static int getImageScale(String imagePath) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, option);

        int scale = 1;
        // Doubles the divisor until both sides fall below the limits; a 3000x4000 image stops at 8
        // (375x500), and one exactly 720 wide still gets 2 because the test uses >=.
        while (option.outWidth / scale >= IMAGE_MAX_WIDTH || option.outHeight / scale >= IMAGE_MAX_HEIGHT) {
            scale *= 2;
        }
        return scale;
    }


    private void saveEvent() {
        Bitmap saveBitmap = clipImageLayout.clip();

        String savedPath = MediaStore.Images.Media.insertImage(
                this.getContentResolver(), saveBitmap, null,
                null);
        if (savedPath == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Uri uri = Uri.parse(savedPath);

        Intent intent = new Intent();
        intent.putExtra("imageUri", uri);
        setResult(RESULT_OK, intent);
        finish();
    }


}
