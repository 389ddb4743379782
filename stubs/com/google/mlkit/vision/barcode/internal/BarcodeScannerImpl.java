package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Stand-in for ML Kit's barcode scanner client: the detector reads the picture on the executor,
 * and the listener is called there with the raw values. x is the default options (all formats).
 */
public class BarcodeScannerImpl implements x9.a_2 {
    public static final x9.b_2 x = new x9.b_2(0);

    public final ba.f_2 detector;
    public final Executor executor;

    public BarcodeScannerImpl(x9.b_2 options, ba.f_2 detector, Executor executor, k6.nc_2 logger) {
        this.detector = detector;
        this.executor = executor;
    }

    @Override
    public void process(Bitmap image, Consumer<List<String>> listener) {
        Objects.requireNonNull(image);
        executor.execute(() -> listener.accept(detector.a(image)));
    }
}
