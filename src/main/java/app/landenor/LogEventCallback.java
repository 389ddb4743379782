package app.landenor;

import core.UnitValue;

import function.NoArgFunction;

import lambda.LambdaBase;

/**
 * This success callback does nothing and only returns the unit value.
 */
public final class LogEventCallback extends LambdaBase implements NoArgFunction {
    public static final LogEventCallback INSTANCE = new LogEventCallback();

    public LogEventCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
