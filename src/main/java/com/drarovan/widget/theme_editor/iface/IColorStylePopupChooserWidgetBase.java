package com.drarovan.widget.theme_editor.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.chooser.iface.IPopupChooserWidget;

/**
 * @name ColorStylePopupChooserWidgetBase
 * @parent PopupChooserWidget
 */
public interface IColorStylePopupChooserWidgetBase extends IPopupChooserWidget
{

    /**
     * @category Class
     */
    @Override
    ObjectClassDefinition<? extends IColorStylePopupChooserWidget> getDefinition();

}
