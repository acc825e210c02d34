/*
 * Callbacks for a delta-driven edit that starts, updates, then stops or cancels.
 */
package com.drarovan.widget.numeric;

public interface MultiParameterEditController
{
    void start(double delta);
    void update(double delta);
    void stop();
    void cancel();
}
