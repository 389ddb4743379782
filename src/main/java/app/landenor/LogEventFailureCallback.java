package app.landenor;

import core.UnitValue;

import function.NoArgFunction;

import lambda.LambdaBase;

/**
 * This failure callback does nothing, so a failed post produces no further action here.
 */
public final class LogEventFailureCallback extends LambdaBase implements NoArgFunction {
    public static final LogEventFailureCallback INSTANCE = new LogEventFailureCallback();

    public LogEventFailureCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
