/*
 * Button group chooser styles collection type with all members inherited from its base.
 */
package com.drarovan.widget.theme.iface;

public interface IButtonGroupChooserStyles extends IButtonGroupChooserStylesBase {
}
