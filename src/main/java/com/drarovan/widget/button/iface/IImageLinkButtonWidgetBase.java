/*
 * Link button contract that only narrows getDefinition to image link button definitions.
 */
package com.drarovan.widget.button.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IImageLinkButtonWidgetBase extends ILinkButtonWidget {
   @Override
   ObjectClassDefinition<? extends IImageLinkButtonWidget> getDefinition();
}
