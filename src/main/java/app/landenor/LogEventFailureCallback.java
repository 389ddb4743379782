/*
 * No-argument callback passed second to HttpUpload.postJson, next to LogEventCallback. It does
 * nothing and returns Unit, so the single shared INSTANCE is enough.
 */
package app.landenor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogEventFailureCallback extends Lambda implements Function0 {
    public static final LogEventFailureCallback INSTANCE = new LogEventFailureCallback();

    public LogEventFailureCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
