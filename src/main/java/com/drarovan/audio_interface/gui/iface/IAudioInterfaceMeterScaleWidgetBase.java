/*
 * Narrows getDefinition of IAbstractMeterScaleWidget so that it is typed to
 * IAudioInterfaceMeterScaleWidget.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.analysis.iface.IAbstractMeterScaleWidget;

public interface IAudioInterfaceMeterScaleWidgetBase extends IAbstractMeterScaleWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceMeterScaleWidget> getDefinition();
}
