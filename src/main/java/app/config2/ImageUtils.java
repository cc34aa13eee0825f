/*
 * Loads, rotates, saves and captures images for small thumbnails. loadThumbnail reads a picture's
 * size first, picks a sample size with calculateInSampleSize aimed at 120 by 120, decodes the
 * picture and turns it upright from its EXIF orientation. saveThumbnail instead scales a file to
 * exactly 120 by 120 and writes it as a PNG. startCamera launches the camera to write a photo to a
 * given Uri.
 */
package app.config2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

public class ImageUtils {
    private static String imageName = "";

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images already within the requested size keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            // Calculate ratios of height and width to requested height and width
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;

            final float totalPixels = width * height;

            // Anything more than 2x the requested pixels we'll sample down further
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;

            // For a 4000 by 3000 image and 120 by 120, the ratios round to 25 and 33, so 25 is
            // chosen. 12,000,000 / 625 is 19,200, under the cap of 28,800, so the loop adds
            // nothing.
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    public static Bitmap loadThumbnail(Context context, Uri uri) throws IOException {
        // Decode bitmap with inSampleSize set
        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inJustDecodeBounds = true;
        InputStream ip = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(ip, null, options);
        // The first pass only fills outWidth and outHeight and uses up the stream, so a second one
        // is opened for the real decode.
        ip.close();

        options.inSampleSize = calculateInSampleSize(options, 120, 120);
        options.inJustDecodeBounds = false;

        InputStream input = context.getContentResolver().openInputStream(uri);
        Bitmap b = BitmapFactory.decodeStream(input, null, options);
        // fixOrientation reads EXIF from uri.getPath() as a file path; if that file cannot be
        // opened, the bitmap is returned unrotated.
        return fixOrientation(b, uri);
    }

    public static void startCamera(Context context, Uri fileUri) {
        // context must be an Activity, and the result comes back under request code 1888; with a
        // null fileUri nothing is launched.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // start the image capture Intent
        File file = null;
        if (fileUri != null) {
            // Before Android N the file Uri goes to the camera as is. From N on, it is wrapped by
            // the FileProvider with authority packageName + ".provider", and the camera is granted
            // read permission on it.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            } else {
                file = new File(fileUri.getPath());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            ((Activity) context).startActivityForResult(intent, 1888);
        }
    }

    public static String saveThumbnail(String imageAbsolutePath) {
        // The millisecond time keeps names apart, but two saves in the same millisecond write the
        // same file.
        imageName = "image" + new Date().getTime();
        Log.e("originalPath", imageAbsolutePath);
        File externalDir = Environment.getExternalStoragePublicDirectory(Environment
                .DIRECTORY_DCIM);

        Bitmap originalBitmap = BitmapFactory.decodeFile(imageAbsolutePath);
        if (originalBitmap == null) {
            return null;
        }
        // Scales to exactly 120 by 120 whatever the aspect ratio, without filtering.
        Bitmap thumbnailBitmap = Bitmap.createScaledBitmap(originalBitmap, 120, 120, false);

        File f = new File(externalDir, imageName + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value 80 has no effect.
            thumbnailBitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            originalBitmap.recycle();
            thumbnailBitmap.recycle();
        } catch (Exception e) {
            Log.e("saveThumbnail", "Could not write thumbnail", e);
            return null;
        }

        return f.getAbsolutePath();
    }

    private static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
        // The source is recycled, so callers must use only the returned bitmap.
        source.recycle();
        return bitmap;
    }

    private static Bitmap fixOrientation(Bitmap b, Uri uri) throws IOException {
        ExifInterface ei;
        try {
            ei = new ExifInterface(uri.getPath());
        } catch (IOException e) {
            return b;
        }
        int orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return rotateBitmap(b, 90);

            case ExifInterface.ORIENTATION_ROTATE_180:
                return rotateBitmap(b, 180);

            case ExifInterface.ORIENTATION_ROTATE_270:
                return rotateBitmap(b, 270);

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return b;
        }
    }
}
