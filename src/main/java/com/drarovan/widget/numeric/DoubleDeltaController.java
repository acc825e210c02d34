/*
 * Callbacks for double-valued deltas, plus begin, end and cancel notifications.
 */
package com.drarovan.widget.numeric;

public interface DoubleDeltaController
{
    void onDelta(double delta);
    void begin();
    void end();
    void cancel();
}
