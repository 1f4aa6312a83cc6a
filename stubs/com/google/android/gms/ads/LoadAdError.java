// Stand-in for the Google Mobile Ads SDK, which no registry here serves. It loads no ads.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }

    /** Every load answers this way, later on the main thread, as the SDK's callbacks come. */
    public static void noFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError("No fill.")));
    }
}
