/*
 * Declares the model object for a firmware update: one string target attribute plus an ordered
 * one-to-many collection of fragments. The target is reachable as a plain value, as a
 * StringAttribute object, and through value-changed listeners. Fragments can be read as a list,
 * through the relationship object, by position, or by looking up a child's index.
 */
package com.drarovan.audio_interface.doc.iface.firmware_update;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IFirmwareUpdateBase extends IModelObject {
    ObjectClassDefinition< ? extends IFirmwareUpdate > getDefinition();


    String getTarget();

    void setTarget( String target );

    StringAttribute getTargetAttribute();

    void addTargetListener( EventListener< ? super ValueChangedEvent< String > > l );

    void removeTargetListener( EventListener< ? super ValueChangedEvent< String > > l );


    List< ? extends IFirmwareUpdateFragment > getFragments();

    OneToManyRelationship< ? extends IFirmwareUpdateFragment > getFragmentsRelationship();

    int getFragmentCount();

    IFirmwareUpdateFragment getFragmentAt( int index );

    int getFragmentIndex( IFirmwareUpdateFragment child );

}
