// A small stand-in for an image loader's entry point under the names the project's code calls.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Glide {
    private static Glide instance;

    /** Hands out the request managers. */
    public final Managers requestManagers = new Managers();
    /** Loads and decodes pictures off the main thread. */
    final ExecutorService background = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "image-load");
        thread.setDaemon(true);
        return thread;
    });

    public static synchronized Glide get(Context context) {
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }

    public final class Managers {
        public RequestManager get(Context context) {
            return new RequestManager(Glide.this, context);
        }
    }
}
