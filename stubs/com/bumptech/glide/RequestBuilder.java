// A small stand-in for an image loader's request builder under the names the project's code calls.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

import options.ImageOptions;
import targets.ImageTarget;

public class RequestBuilder extends ImageOptions {
    /** The class the result is handed over as. */
    public final Class transcodeClass;
    private final Glide glide;
    private final Context context;
    private Object model;

    public RequestBuilder(Glide glide, RequestManager manager, Class transcodeClass, Context context) {
        this.glide = glide;
        this.transcodeClass = transcodeClass;
        this.context = context;
    }

    /** Sets the address to load from. */
    public RequestBuilder load(Object model) {
        this.model = model;
        return this;
    }

    @Override
    public RequestBuilder clone() {
        return (RequestBuilder) super.clone();
    }

    /** Loads the picture in the background and hands it to the target on the main thread. */
    public ImageTarget into(ImageTarget target, ImageOptions options) {
        target.begin();
        // With a null model the target only gets begin() here, while Glide fails the request and
        // shows its fallback or error placeholder.
        if (model == null) {
            return target;
        }
        String address = model.toString();
        int[] size = target.size();
        // Each call reads and decodes the picture again, as this stub keeps no memory or disk
        // cache, unlike Glide.
        glide.background.execute(() -> {
            Bitmap bitmap = decode(address, options, size[0], size[1]);
            if (bitmap != null) {
                new Handler(Looper.getMainLooper()).post(() -> target.onReady(bitmap));
            }
        });
        return target;
    }

    private Bitmap decode(String address, ImageOptions options, int width, int height) {
        try {
            byte[] data;
            try (InputStream in = open(address)) {
                data = in.readAllBytes();
            }
            boolean sized = width > 0 && height > 0 && options.transform != null;
            BitmapFactory.Options decode = new BitmapFactory.Options();
            if (sized) {
                decode.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, decode);
                if (decode.outWidth > 0 && decode.outHeight > 0) {
                    decode.inSampleSize = options.mode.sampleSize(decode.outWidth, decode.outHeight, width, height);
                }
                decode.inJustDecodeBounds = false;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
            if (bitmap == null) {
                throw new IOException("Cannot decode the image");
            }
            return sized ? options.transform.apply(bitmap, width, height) : bitmap;
        } catch (IOException | RuntimeException e) {
            // A failed load is only logged here, so the target hears nothing, whereas Glide
            // reports the failure to the target.
            Log.w("RequestBuilder", "Load failed: " + address, e);
            return null;
        }
    }

    private InputStream open(String address) throws IOException {
        if (address.startsWith("http://") || address.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            return connection.getInputStream();
        }
        if (address.startsWith("file:")) {
            return new FileInputStream(new File(URI.create(address)));
        }
        if (address.startsWith("content:") || address.startsWith("android.resource:")) {
            return context.getContentResolver().openInputStream(Uri.parse(address));
        }
        return new FileInputStream(address);
    }
}
