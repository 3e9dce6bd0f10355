/*
 * Builds a LottieDrawable for a raw animation resource, parsing it synchronously on the calling
 * thread with the owner view's context.
 */
package app.track.util;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;

public class LottieDrawableFactory {

    public static LottieDrawable createLottieDrawable(int resId, View owner) {
        LottieDrawable drawable = new LottieDrawable();
        LottieResult<LottieComposition> lottieResult = LottieCompositionFactory.fromRawResSync(owner.getContext(), resId);
        // The owner becomes the drawable's callback, so animation frames invalidate and redraw
        // that view.
        drawable.setCallback(owner);
        drawable.setComposition(lottieResult.getValue());
        return drawable;
    }
}
