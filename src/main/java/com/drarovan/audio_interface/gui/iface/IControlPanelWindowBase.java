/*
 * Window widget holding one control panel document in a one-to-one relationship, exposed as the
 * value and as the relationship; getDefinition is narrowed to IControlPanelWindow.
 */
package com.drarovan.audio_interface.gui.iface;

import com.drarovan.audio_interface.doc.iface.IControlPanelDocument;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWindowWidget;

public interface IControlPanelWindowBase extends IWindowWidget {
	@Override
	ObjectClassDefinition<? extends IControlPanelWindow> getDefinition();

	IControlPanelDocument getDocument();

	OneToOneRelationship<? extends IControlPanelDocument> getDocumentRelationship();
}
