/*
 * Narrows IWidget's getDefinition so it returns a class definition typed to ISliderHandleWidget or
 * a subtype.
 */
package com.drarovan.widget.numeric.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface ISliderHandleWidgetBase extends IWidget {
   @Override
   public ObjectClassDefinition<? extends ISliderHandleWidget> getDefinition();
}
