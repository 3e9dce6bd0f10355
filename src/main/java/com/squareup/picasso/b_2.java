/*
 * Serves image requests from the app's assets for file URIs whose first path segment is
 * android_asset. The asset name is the URI text after the fixed prefix. It is opened through the
 * AssetManager and returned as an Okio source marked as a disk load. The AssetManager is fetched
 * lazily under a lock.
 */
package com.squareup.picasso;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;

import okio.Okio;

class b_2 extends RequestHandler {
    // Length of the "file:///android_asset/" prefix
    private static final int d = "file:///android_asset/".length();
    private AssetManager c;
    private final Context a;
    private final Object b = new Object();

    b_2(Context context) {
        this.a = context;
    }

    @Override
    public boolean canHandleRequest(Request request) {
        Uri uri = request.uri;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public RequestHandler.Result load(Request request, int i) throws IOException {
        if (this.c == null) {
            synchronized (this.b) {
                // The second check inside the lock avoids a repeated lookup when two loads start
                // at the same time.
                if (this.c == null) {
                    this.c = this.a.getAssets();
                }
            }
        }
        return new RequestHandler.Result(Okio.source(this.c.open(j(request))), Picasso.LoadedFrom.DISK);
    }

    static String j(Request request) {
        return request.uri.toString().substring(d);
    }
}
