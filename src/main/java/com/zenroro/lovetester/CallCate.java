package com.zenroro.lovetester;

/**
 * The screen that Party's tiles open: like Body, but its control opens JCall.
 */
public class CallCate extends Body {

    @Override
    public Class<?> nextScreen() {
        return JCall.class;
    }
}
