// A small stand-in for an image loader's request manager under the names the project's code calls.
package com.bumptech.glide;

import android.content.Context;

public final class RequestManager {
    public final Glide w;
    public final Context x;

    RequestManager(Glide glide, Context context) {
        this.w = glide;
        this.x = context;
    }
}
