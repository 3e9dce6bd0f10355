/*
 * An abstract base class holds the settings of one image load: the Picasso instance, request,
 * target size, error image, key, tag and no-fade flag. The target is kept only through a weak
 * reference registered on Picasso's reference queue. That reference also carries a pointer back to
 * this instance, so an entry taken from the queue still leads to its load. Subclasses report a
 * result through b or a failure through c.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

abstract class a<T> {
    final String i;
    // Tag passed in, or this instance when none was given
    final Object j;
    final Picasso a;
    // Set once a() has been called
    boolean l;
    boolean k;
    final Request b;
    // Weak reference to the target, null when no target was given
    final WeakReference<T> c;
    final Drawable h;
    final boolean d;
    final int g;
    final int f;
    final int e;

    // Weak reference that remembers the owning instance
    static class a_2<M> extends WeakReference<M> {
        final a a;

        a_2(a action, M target, ReferenceQueue<? super M> referenceQueue) {
            super(target, referenceQueue);
            this.a = action;
        }
    }

    /**
     * Receives the decoded bitmap together with where it was loaded from.
     */
    abstract void b(Bitmap bitmap, Picasso.LoadedFrom loadedFrom);

    abstract void c(Exception exception);

    a(Picasso picasso, T target, Request request, int targetWidth, int targetHeight, int errorResId, Drawable errorDrawable, String key, Object tag, boolean noFade) {
        a_2 reference;
        this.a = picasso;
        this.b = request;
        if (target == null) {
            reference = null;
        } else {
            // Registering on the shared queue lets the collection of the target be seen through
            // that queue.
            reference = new a_2(this, target, picasso.referenceQueue);
        }
        this.c = reference;
        this.e = targetWidth;
        this.f = targetHeight;
        this.d = noFade;
        this.g = errorResId;
        this.h = errorDrawable;
        this.i = key;
        this.j = tag == null ? this : tag;
    }

    void a() {
        this.l = true;
    }

    String d() {
        return this.i;
    }

    int e() {
        return this.e;
    }

    int f() {
        return this.f;
    }

    Picasso g() {
        return this.a;
    }

    Picasso.Priority h() {
        return this.b.priority;
    }

    Request i() {
        return this.b;
    }

    Object j() {
        return this.j;
    }

    /**
     * Returns null both when no target was given and when the target has already been collected.
     */
    T k() {
        WeakReference<T> weakReference = this.c;
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    boolean l() {
        return this.l;
    }

    boolean m() {
        return this.k;
    }
}
