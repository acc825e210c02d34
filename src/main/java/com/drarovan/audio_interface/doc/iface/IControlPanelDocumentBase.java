/*
 * Declares the model-object view of a control panel document: its class definition and its indexed
 * list of audio interfaces. The list can be reached whole, as a one-to-many relationship, or by
 * count and position.
 */
package com.drarovan.audio_interface.doc.iface;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IControlPanelDocumentBase extends IModelObject {
    @Override
    ObjectClassDefinition<? extends IControlPanelDocument> getDefinition();
    List<? extends IAudioInterface> getAudioInterfaces();
    OneToManyRelationship<? extends IAudioInterface> getAudioInterfacesRelationship();
    int getAudioInterfaceCount();
    IAudioInterface getAudioInterfaceAt(int index);
    int getAudioInterfaceIndex(IAudioInterface object);
}
