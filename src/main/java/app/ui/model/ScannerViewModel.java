/*
 * Builds one BarcodeScannerImpl when the ViewModel is created and keeps it in scanner. It is
 * assembled from a factory fetched by class, the BarcodeScannerImpl.x option, a detector and an
 * executor drawn from that factory, and a variant label.
 */
package app.ui.model;

import androidx.lifecycle.ViewModel;

import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.util.Objects;
import java.util.concurrent.Executor;

import k6.nc_2;
import k6.wc_2;

import v9.h_2;

public final class ScannerViewModel extends ViewModel {
    public final x9.a_2 scanner;

    public ScannerViewModel() {
        ba.d_2 factory = h_2.c().a(ba.d_2.class);
        Objects.requireNonNull(factory);
        x9.b_2 option = BarcodeScannerImpl.x;
        ba.f_2 detector = (ba.f_2) factory.a.b(option);
        v9.d_2 executorSource = factory.b;
        Objects.requireNonNull(executorSource);
        Executor executor = (Executor) executorSource.a.get();
        // The label is "barcode-scanning" when ba.a_2.c() returns true, otherwise
        // "play-services-mlkit-barcode-scanning".
        nc_2 variant = wc_2.m(true != ba.a_2.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        this.scanner = new BarcodeScannerImpl(option, detector, executor, variant);
    }
}
