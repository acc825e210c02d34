/*
 * Turns fractional deltas into whole steps by summing them and passing on each nonzero rounded
 * integer.
 */
package com.drarovan.widget.numeric;

import com.drarovan.projects.GuiToolkitCoreProject;

public abstract class DoubleToIntDeltaController implements DoubleDeltaController
{
    @Override
    public void onDelta(double delta)
    {
        mAccumulatedDelta += delta;
        // Deltas 0.3 then 0.3 sum to 0.6, which rounds to 1; onDelta(1) runs and -0.4 stays as
        // remainder.
        final int intDelta = (int)Math.round(mAccumulatedDelta);
        if (intDelta != 0)
        {
            onDelta(intDelta);
            mAccumulatedDelta -= intDelta;
        }

        assert GuiToolkitCoreProject.claes((int)Math.round(mAccumulatedDelta) == 0);
    }

    public abstract void onDelta(int delta);

    private double mAccumulatedDelta;
}
