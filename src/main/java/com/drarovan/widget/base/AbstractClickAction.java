/*
 * Pairs a description string with a consumer, so invoking the action passes the given event
 * straight to that consumer.
 */
package com.drarovan.widget.base;

import java.util.function.Consumer;

public class AbstractClickAction<E> {
    private final String mDescription;
    private final Consumer<E> mConsumer;

    public AbstractClickAction(final String description, final Consumer<E> consumer) {
        mDescription = description;
        mConsumer = consumer;
    }

    public String getDescription() {
        return mDescription;
    }

    public void invoke(final E event) {
        mConsumer.accept(event);
    }
}
