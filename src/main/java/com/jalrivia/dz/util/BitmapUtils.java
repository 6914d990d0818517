/*
 * Loads an image file as a Bitmap, shrinking it by a power-of-two sample size until neither side
 * exceeds 1000 pixels, then turns it upright by its EXIF orientation tag. The file is opened
 * twice: a bounds-only pass reads the pixel size, and a second pass decodes with the chosen sample
 * size.
 */
package com.jalrivia.dz.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.jalrivia.dz.entity.ImageItem;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapUtils {

    public static ArrayList<ImageItem> images = new ArrayList<>();

    public static int imageCount = 0;

    public static Bitmap decodeSampledBitmap(String imagePath) throws IOException {
        Bitmap bitmap = null;
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(imagePath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream only fills outWidth and outHeight and
        // allocates no pixels, so the stream is closed and reopened for the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(bis, null, options);
        bis.close();
        final int REQUIRED_SIZE = 1000;
        // Each step halves both sides until both fit within REQUIRED_SIZE; e.g. 4000x3000 stops at
        // scale 2, since 4000>>2 is 1000, giving inSampleSize 4 and a 1000x750 bitmap.
        int scale = 0;
        while ((options.outWidth >> scale) > REQUIRED_SIZE || (options.outHeight >> scale) > REQUIRED_SIZE) scale++;
        bis = new BufferedInputStream(new FileInputStream(new File(imagePath)));
        options.inSampleSize = (int) Math.pow(2, scale);
        options.inJustDecodeBounds = false;
        try {
            bitmap = BitmapFactory.decodeStream(bis, null, options);
        } finally {
            bis.close();
        }
        // If the EXIF data can't be read, the error is printed and the bitmap is returned
        // unrotated.
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int exifOrientation =0;
        int rotate =0;
        if(exif!=null) {

                exifOrientation= exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

                // Only the three plain rotations are handled; mirrored or undefined orientations
                // leave rotate at 0.
                switch (exifOrientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotate = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotate = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotate = 270;
                        break;
                }

        }
        if (rotate != 0) {
            //按EXIF方向旋转图片
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            // The matrix gives a new bitmap whose width and height are swapped for 90 and 270
            // degrees, with filtering on for smoother resampling.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }
}
