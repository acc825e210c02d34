/*
 * Records the construction of a mesh pattern as commands on the current frame buffer, each tagged
 * with the pattern's resource id. Two flags enforce the call order through assertions: beginPatch
 * first, then moveTo, lineTo, curveTo and setCornerColor, then endPatch. Every call is also
 * asserted to come before the pattern is committed. Since beginPatch asserts it has never been
 * called, each pattern object builds at most one patch.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.color.Color;
import com.drarovan.graphics.MeshPattern;
import com.drarovan.projects.GraphicsCoreProject;

class RenderCommandMeshPattern extends RenderCommandPattern implements MeshPattern {


    protected RenderCommandMeshPattern(final RenderCommandGraphicsSystem graphicsSystem) {
        super(graphicsSystem);
    }


    @Override
    public void beginPatch() {
        assert GraphicsCoreProject.alexCritical(!mDidBeginPatch);
        assert GraphicsCoreProject.alexCritical(!mDidEndPatch);
        assert GraphicsCoreProject.alexCritical(!didCommit());

        // The flag is set only after the command is recorded, so a failing buffer call leaves the
        // pattern in its earlier state.
        getBuffer().meshPatternBeginPatch(getResourceId());
        mDidBeginPatch = true;
    }


    @Override
    public void endPatch() {
        assert GraphicsCoreProject.alexCritical(mDidBeginPatch);
        assert GraphicsCoreProject.alexCritical(!mDidEndPatch);
        assert GraphicsCoreProject.alexCritical(!didCommit());

        // After this, every geometry and colour call fails its assertion, as does a second
        // beginPatch.
        getBuffer().meshPatternEndPatch(getResourceId());
        mDidEndPatch = true;
    }


    @Override
    public void moveTo(final double x, final double y) {
        assert GraphicsCoreProject.alexCritical(mDidBeginPatch);
        assert GraphicsCoreProject.alexCritical(!mDidEndPatch);
        assert GraphicsCoreProject.alexCritical(!didCommit());

        // Coordinates go into the command as given; nothing is transformed or checked here.
        getBuffer().meshPatternMoveTo(getResourceId(), x, y);
    }


    @Override
    public void lineTo(final double x, final double y) {
        assert GraphicsCoreProject.alexCritical(mDidBeginPatch);
        assert GraphicsCoreProject.alexCritical(!mDidEndPatch);
        assert GraphicsCoreProject.alexCritical(!didCommit());

        getBuffer().meshPatternLineTo(getResourceId(), x, y);
    }


    @Override
    public void curveTo(final double x1,
        final double y1,
        final double x2,
        final double y2,
        final double x3,
        final double y3) {
        assert GraphicsCoreProject.alexCritical(mDidBeginPatch);
        assert GraphicsCoreProject.alexCritical(!mDidEndPatch);
        assert GraphicsCoreProject.alexCritical(!didCommit());

        getBuffer().meshPatternCurveTo(getResourceId(), x1, y1, x2, y2, x3, y3);
    }


    @Override
    public void setCornerColor(final int corner, final Color color) {
        assert GraphicsCoreProject.alexCritical(mDidBeginPatch);
        assert GraphicsCoreProject.alexCritical(!mDidEndPatch);
        assert GraphicsCoreProject.alexCritical(!didCommit());

        // The corner index is passed through unchecked, and its valid range is left to the
        // receiving side.
        getBuffer().meshPatternSetCornerColor(getResourceId(), corner, color);
    }


    /**
     * Both flags only move from false to true, so the order cannot be restarted.
     */
    private boolean mDidBeginPatch = false;
    private boolean mDidEndPatch = false;


}
