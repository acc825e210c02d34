/*
 * Cell widget bound to one audio interface through a one-to-one relationship, readable as the
 * value or as the relationship object; getDefinition is narrowed to IAudioInterfaceWidget.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IAudioInterfaceWidgetBase extends ICellWidget {
	@Override
	ObjectClassDefinition<? extends IAudioInterfaceWidget> getDefinition();

	IAudioInterface getAudioInterface();

	OneToOneRelationship<? extends IAudioInterface> getAudioInterfaceRelationship();
}
