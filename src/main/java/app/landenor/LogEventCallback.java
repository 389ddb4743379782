/*
 * No-argument callback passed first to HttpUpload.postJson. Invoking it does nothing and returns
 * Unit, so the single shared INSTANCE is enough.
 */
package app.landenor;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LogEventCallback extends Lambda implements Function0 {
    public static final LogEventCallback INSTANCE = new LogEventCallback();

    public LogEventCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
