// Stand-in for PhotoCropper's CropHelper (not served): the gallery and crop intents, and the picked photo copied (and compressed) in its cache folder.
package org.hybridsquad.android.library;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class CropHelper {
    public static final int REQUEST_CROP = 127;
    private static int count;

    private static File cacheDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "PhotoCropper");
        dir.mkdirs();
        return dir;
    }

    static Uri generateUri() {
        return Uri.fromFile(new File(cacheDir(), "image-" + System.currentTimeMillis() + "-" + count++ + ".jpg"));
    }

    public static Intent buildGalleryIntent(CropParams params) {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CROP) {
            return;
        }
        CropParams params = handler.getCropParams();
        File photo = new File(params.uri.getPath());
        Uri result = params.uri;
        try {
            if (photo.length() == 0) {
                if (data == null || data.getData() == null) {
                    handler.onFailed("Returned data is null " + data);
                    return;
                }
                try (InputStream in = params.context.getContentResolver().openInputStream(data.getData())) {
                    Files.copy(in, photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                if (params.enable) {
                    handler.handleIntent(new Intent("com.android.camera.action.CROP").setDataAndType(params.uri, "image/*").putExtra("crop", "true")
                            .putExtra("outputX", params.outputX).putExtra("outputY", params.outputY).putExtra(MediaStore.EXTRA_OUTPUT, params.uri), REQUEST_CROP);
                    return;
                }
            }
            if (params.compress) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photo.getPath(), options);
                options.inSampleSize = Math.max(1, Math.max(options.outWidth / params.outputX, options.outHeight / params.outputY));
                options.inJustDecodeBounds = false;
                result = generateUri();
                try (OutputStream out = new FileOutputStream(result.getPath())) {
                    BitmapFactory.decodeFile(photo.getPath(), options).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            }
        } catch (Exception e) {
            handler.onFailed(e.toString());
            return;
        }
        if (params.compress) {
            handler.onCompressed(result);
        } else {
            handler.onPhotoCropped(result);
        }
    }

    public static void clearCacheDir() {
        for (File file : cacheDir().listFiles()) {
            file.delete();
        }
    }
}
