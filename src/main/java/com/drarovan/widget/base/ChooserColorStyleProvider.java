package com.drarovan.widget.base;

/**
 * A colorStyleProvider interface that is used by choosers. In addition to returning a color
 * (icon, text or background) it can indicate which of the colors (background and icon) should
 * be colorized (selected, unselected). In case this option is not specified it will default
 * to the selected icon option.
 */
public interface ChooserColorStyleProvider<DataModelType> extends ColorStyleProvider<DataModelType>
{
    /**
     * Called by the ChooserBase to determine if the text-icon color should be set.
     */
    default boolean shouldColorSelectedIcon()
    {
        // By default only the selected icon is colorized, as the interface description states.
        return true;
    }

    /**
     * Called by the ChooserBase to determine if the text-icon color should be set.
     */
    default boolean shouldColorUnselectedIcon()
    {
        return false;
    }

    /**
     * Called by the ChooserBase when the chooser needs to set its background color.
     */
    default boolean shouldColorSelectedBackground()
    {
        // Backgrounds are not colorized unless an implementation overrides this or the unselected
        // variant.
        return false;
    }

    /**
     * Called by the ChooserBase when the chooser needs to set its background color.
     */
    default boolean shouldColorUnselectedBackground()
    {
        return false;
    }
}
