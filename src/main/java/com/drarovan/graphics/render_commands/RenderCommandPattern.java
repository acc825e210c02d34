/*
 * Base for pattern handles that commit at most once: commit calls doCommit only while the flag is
 * still false.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.Pattern;
import com.drarovan.projects.GraphicsCoreProject;

public abstract class RenderCommandPattern extends RenderCommandServerSideResource implements Pattern {


    protected RenderCommandPattern(final RenderCommandGraphicsSystem graphicsSystem) {
        super(graphicsSystem);
    }


    public final void commit() {
        if (!mDidCommit) {
            doCommit();
        }
    }


    /**
     * Overrides must call this base version so that the flag gets set; otherwise a later commit
     * would run doCommit again.
     */
    protected void doCommit() {
        assert GraphicsCoreProject.alexCritical(!mDidCommit);
        mDidCommit = true;
    }


    public final boolean didCommit() {
        return mDidCommit;
    }


    private boolean mDidCommit = false;


}
