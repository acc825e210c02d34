/*
 * Shows a color picker for the absolute color of a color style. The static create method builds
 * the editor in a fixed order: constructor, initAbsoluteColorStyleEditor, afterConstruction, then
 * an invariant assertion. Initialization makes the picker the only child and ties its color to the
 * style's absolute color attribute through automate. colorStyleChanged repeats that tie and sets
 * enablement each time the style changes.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.complex.ColorPickerWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme_editor.iface.IAbsoluteColorStyleEditor;

public class AbsoluteColorStyleEditor extends AbsoluteColorStyleEditorBase implements IAbsoluteColorStyleEditor {
    
    
    
    
    
    public static AbsoluteColorStyleEditor create() {
        AbsoluteColorStyleEditor result = new AbsoluteColorStyleEditor();
        result.initAbsoluteColorStyleEditor();
        result.afterConstruction();
        assert GuiToolkitCoreProject.nick(result.isInvariantValid());
        return result;
    }
    
    protected AbsoluteColorStyleEditor() {
    
    }
    
    /**
     * The picker is tied here only if a style is already present; later style changes are handled
     * in colorStyleChanged.
     */
    protected final void initAbsoluteColorStyleEditor() {
        super.initWidget();
        this.initAbsoluteColorStyleEditorProperties();
        mColorPicker = ColorPickerWidget.create();
        if (mColorStyle != null) {
            automate(mColorPicker.getColorAttribute(), mColorStyle.getAbsoluteColorAttribute());
        }
        setChildWidget(mColorPicker);
    }
    
    @Override
    protected void colorStyleChanged(ColorStyle oldValue) {
        super.colorStyleChanged(oldValue);
        // A null style leaves the editor disabled, and each non-null style ties the picker again
        // to that style's absolute color attribute.
        this.setIsEnabled(mColorStyle != null);
        if (mColorStyle != null) {
            this.automate(mColorPicker.getColorAttribute(), mColorStyle.getAbsoluteColorAttribute());
        }
    }
    
    private ColorPickerWidget mColorPicker;
}
