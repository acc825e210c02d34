/*
 * Declares the model object for one fragment of a firmware update, carrying three string
 * attributes: file name, target and version. Each attribute follows the same pattern: a getter and
 * setter for the value, a StringAttribute accessor for the attribute object, and add and remove
 * methods for listeners of ValueChangedEvent<String>. getDefinition narrows the reflection
 * definition to IFirmwareUpdateFragment types.
 */
package com.drarovan.audio_interface.doc.iface.firmware_update;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IFirmwareUpdateFragmentBase extends IModelObject {
    ObjectClassDefinition< ? extends IFirmwareUpdateFragment > getDefinition();

    String getFileName();

    void setFileName( String fileName );

    StringAttribute getFileNameAttribute();

    void addFileNameListener( EventListener< ? super ValueChangedEvent< String > > l );

    void removeFileNameListener( EventListener< ? super ValueChangedEvent< String > > l );


    String getTarget();

    void setTarget( String target );

    StringAttribute getTargetAttribute();

    void addTargetListener( EventListener< ? super ValueChangedEvent< String > > l );

    void removeTargetListener( EventListener< ? super ValueChangedEvent< String > > l );


    String getVersion();

    void setVersion( String version );

    StringAttribute getVersionAttribute();

    void addVersionListener( EventListener< ? super ValueChangedEvent< String > > l );

    void removeVersionListener( EventListener< ? super ValueChangedEvent< String > > l );

}
