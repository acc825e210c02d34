/*
 * Font style that keeps, next to its stored name and size, the font set resolved from the
 * registry. It also keeps a flag, raised whenever the name or size changes after creation and
 * cleared by resetWasModified.
 */
package com.drarovan.widget.theme;

import com.drarovan.graphics.FontSet;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.widget.theme.iface.IFontStyle;

public class FontStyle extends FontStyleBase  implements IFontStyle  {
    public static FontStyle create(final String name, final FontSet fontSet, final float fontSize) {
        final FontStyle object = new FontStyle();

        object.initFontStyle(name, fontSet, fontSize);
        object.afterConstruction();

        assert GuiToolkitCoreProject.nick(object.isInvariantValid());

        return object;
    }

    /**
     * The fields are set directly, so fontNameChanged does not run and the modified flag stays
     * false after create.
     */
    protected final void initFontStyle(final String name, final FontSet fontSet, final float fontSize) {
        initStyle(name);
        initFontStyleProperties(fontSet.getName(), fontSize);
        mFontSet = fontSet;
    }

    protected FontStyle() {
        super();
    }

    /**
     * The reference is copied, so the clone and its source share one FontSet.
     */
    protected void afterClone(final ModelObject objectToClone) {
        super.afterClone(objectToClone);

        final FontStyle other = (FontStyle) objectToClone;

        mFontSet = other.mFontSet;
    }

    /**
     * Re-resolves the set from the new name; a name absent from the registry leaves the set null,
     * which the assertion here and getFontSet reject.
     */
    protected void fontNameChanged(final String oldValue) {
        super.fontNameChanged(oldValue);
        mFontSet = FontSets.getWithName(mFontName);
        assert GuiToolkitCoreProject.nick(mFontSet != null);
        mWasModified = true;
    }

    protected void fontSizeChanged(final float oldValue) {
        super.fontSizeChanged(oldValue);
        mWasModified = true;
    }

    public boolean wasModified() {
        return mWasModified;
    }

    public void resetWasModified() {
        mWasModified = false;
    }

    public FontSet getFontSet() {
        assert GuiToolkitCoreProject.nick(mFontSet != null);
        return mFontSet;
    }

    private boolean mWasModified;
    private FontSet mFontSet;
}
