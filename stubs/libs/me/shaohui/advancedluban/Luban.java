// Stand-in for AdvancedLuban (me.shaohui.advancedluban): shrinks an image file to a JPEG within the given size limits, off the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    /** Compress to the limits set with setMaxWidth, setMaxHeight and setMaxSize. */
    public static final int CUSTOM_GEAR = 4;

    private final Context mContext;
    private final File mFile;
    private int mGear = CUSTOM_GEAR;
    private int mMaxWidth;
    private int mMaxHeight;
    private int mMaxSize;

    private Luban(Context context, File file) {
        mContext = context.getApplicationContext();
        mFile = file;
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, file);
    }

    /**
     * Only the custom gear exists in this stand-in; the limits below apply to it.
     */
    public Luban putGear(int gear) {
        // The gear is stored but never read, so every gear compresses by the custom limits here,
        // unlike AdvancedLuban, whose other gears apply their own fixed rules.
        mGear = gear;
        return this;
    }

    /**
     * @param maxWidth in pixels, 0 for no limit
     */
    public Luban setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    /**
     * @param maxHeight in pixels, 0 for no limit
     */
    public Luban setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    /**
     * @param maxSize in KB, 0 for no limit
     */
    public Luban setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    /**
     * Calls onStart at once, compresses on a worker thread, and reports the result on the main
     * thread.
     */
    public void launch(final OnCompressListener listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            try {
                final File result = compressFile();
                mainHandler.post(() -> listener.onSuccess(result));
            } catch (final Exception e) {
                mainHandler.post(() -> listener.onError(e));
            }
        }, "luban-compress").start();
    }

    private File compressFile() throws IOException {
        String path = mFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int degrees = rotationOf(path);
        boolean sideways = degrees == 90 || degrees == 270;
        int width = sideways ? options.outHeight : options.outWidth;
        int height = sideways ? options.outWidth : options.outHeight;

        // Decodes at the largest power-of-two fraction that is still no smaller than the final
        // size, then scales the rest of the way.
        int sampleSize = 1;
        while (sampleSize * 2 * fitScale(width, height) <= 1f) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        float scale = sideways ? fitScale(bitmap.getHeight(), bitmap.getWidth()) : fitScale(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        matrix.postScale(scale, scale);
        if (degrees != 0 || scale < 1f) {
            Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (transformed != bitmap) {
                bitmap.recycle();
            }
            bitmap = transformed;
        }

        // Lowers the JPEG quality step by step until the file fits the size limit.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        while (mMaxSize > 0 && bytes.size() > mMaxSize * 1024 && quality > 10) {
            quality -= 10;
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        }
        bitmap.recycle();

        File dir = new File(mContext.getCacheDir(), "luban");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File out = new File(dir, System.currentTimeMillis() + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bytes.writeTo(stream);
        }
        return out;
    }

    /**
     * The factor (at most 1) that brings an upright image of this size within the limits.
     */
    private float fitScale(int width, int height) {
        float scale = 1f;
        if (mMaxWidth > 0 && width > mMaxWidth) {
            scale = Math.min(scale, mMaxWidth / (float) width);
        }
        if (mMaxHeight > 0 && height > mMaxHeight) {
            scale = Math.min(scale, mMaxHeight / (float) height);
        }
        return scale;
    }

    private static int rotationOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
