/*
 * Describes reflectively the firmware update fragment object type: its name, numeric id, parent
 * class and three string attributes (file name, target, version). Each reflective string call
 * (init, get, set, doSet, add and remove listener) switches on the attribute id, sends the three
 * known ids to the matching field or method on the object, and passes any other id to the
 * superclass. The attribute definitions are built lazily on first request and cached in static
 * fields, so every instance of this class and of its subclasses shares them, and each one names
 * CLASS_DEFINITION as its owner.
 */
package com.drarovan.audio_interface.doc.firmware_update;

import com.drarovan.audio_interface.doc.ControlPanelDocumentModule;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

/**
 * T lets a subclass definition for a subtype of FirmwareUpdateFragment reuse these switches
 * through the protected constructor.
 */
public class FirmwareUpdateFragmentClass<T extends FirmwareUpdateFragment>
        extends ObjectClassDefinition<T> {

    public static final String CLASS_NAME = "firmware_update_fragment";
    public static final String FULL_CLASS_NAME = "control_panel_document."
            + CLASS_NAME;
    public static final int CLASS_ID = 0x157f;
    /**
     * Single shared definition, built through the private constructor with CLASS_NAME and
     * CLASS_ID; the attribute definitions below name it as their owner.
     */
    public static final FirmwareUpdateFragmentClass<FirmwareUpdateFragment> CLASS_DEFINITION = new FirmwareUpdateFragmentClass<>();

    private FirmwareUpdateFragmentClass() {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register its own name and id while keeping the attribute handling below.
     */
    protected FirmwareUpdateFragmentClass(final String className,
                                          final int classId) {
        super(className, classId);
    }

    /**
     * The parent is looked up through getModel() when this is called, not held in a static field,
     * so this depends on the model that getModel() returns at that time.
     */
    @Override
    public void initParentClass() {
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> members) {
        // Adds the inherited members first, then file name, target and version, in that order.
        super.doAddMembers(members);
        addMember(getFileNameAttributeDefinition(), members);
        addMember(getTargetAttributeDefinition(), members);
        addMember(getVersionAttributeDefinition(), members);
    }

    /**
     * Adds no invariants of its own and only keeps those of the superclass.
     */
    @Override
    public void addInvariants() {

        super.addInvariants();
    }

    @Override
    public Class<? extends FirmwareUpdateFragment> getJavaClass() {
        return FirmwareUpdateFragment.class;
    }

    /**
     * Always returns a plain FirmwareUpdateFragment, even when T is a subtype.
     */
    @Override
    protected FirmwareUpdateFragment allocate() {
        return new FirmwareUpdateFragment();
    }

    /**
     * Returning false marks the class as concrete, consistent with allocate() building a real
     * instance.
     */
    @Override
    public boolean isAbstract() {
        return false;
    }

    @Override
    public String getCategory() {
        return "firmware_update";
    }

    public static final String FILE_NAME_ATTRIBUTE_NAME = "file_name";
    public static final int FILE_NAME_ATTRIBUTE_ID = 0x3fa0;

    /**
     * Null until the first call to getFileNameAttributeDefinition; static, so one definition
     * serves every instance.
     */
    private static StringAttributeDefinition FILE_NAME_DEFINITION = null;

    /**
     * On the first call this builds the definition from the name, the id, CLASS_DEFINITION as
     * owner and the remaining arguments as written; later calls return the cached object.
     */
    public StringAttributeDefinition getFileNameAttributeDefinition() {
        if (FILE_NAME_DEFINITION == null) {
            FILE_NAME_DEFINITION = new StringAttributeDefinition(
                    FILE_NAME_ATTRIBUTE_NAME,
                    FILE_NAME_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    null,
                    0,
                    Integer.MAX_VALUE,
                    394
            );
        }
        // The check sits inside assert, so it runs only when assertions are enabled.
        assert ControlPanelDocumentModule.check(FILE_NAME_DEFINITION != null);
        return FILE_NAME_DEFINITION;
    }

    public static final String TARGET_ATTRIBUTE_NAME = "target";
    public static final int TARGET_ATTRIBUTE_ID = 0x3fa1;

    private static StringAttributeDefinition TARGET_DEFINITION = null;

    /**
     * Built lazily in the same way as the file name definition, with TARGET_ATTRIBUTE_NAME and
     * TARGET_ATTRIBUTE_ID.
     */
    public StringAttributeDefinition getTargetAttributeDefinition() {
        if (TARGET_DEFINITION == null) {
            TARGET_DEFINITION = new StringAttributeDefinition(
                    TARGET_ATTRIBUTE_NAME,
                    TARGET_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    null,
                    0,
                    Integer.MAX_VALUE,
                    394
            );
        }
        assert ControlPanelDocumentModule.check(TARGET_DEFINITION != null);
        return TARGET_DEFINITION;
    }

    public static final String VERSION_ATTRIBUTE_NAME = "version";
    public static final int VERSION_ATTRIBUTE_ID = 0x3fa2;

    private static StringAttributeDefinition VERSION_DEFINITION = null;

    /**
     * Built lazily in the same way, with VERSION_ATTRIBUTE_NAME and VERSION_ATTRIBUTE_ID.
     */
    public StringAttributeDefinition getVersionAttributeDefinition() {
        if (VERSION_DEFINITION == null) {
            VERSION_DEFINITION = new StringAttributeDefinition(
                    VERSION_ATTRIBUTE_NAME,
                    VERSION_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    null,
                    null,
                    0,
                    Integer.MAX_VALUE,
                    394
            );
        }
        assert ControlPanelDocumentModule.check(VERSION_DEFINITION != null);
        return VERSION_DEFINITION;
    }

    /**
     * Unlike setStringAttributeValue, the known ids assign the fields directly and do not call
     * setFileName, setTarget or setVersion.
     */
    @Override
    protected void initStringAttributeValue(
            final T object,
            final int attributeId,
            final String value
    ) {
        assert ControlPanelDocumentModule.check(object != null);
        // An id of 0 is rejected, but only when assertions are enabled.
        assert ControlPanelDocumentModule.check(attributeId != 0);
        // For example, 0x3fa1 stores value in mTarget, while an id this class does not declare
        // goes to the superclass.
        switch (attributeId) {
            case FILE_NAME_ATTRIBUTE_ID: {
                object.mFileName = value;
                break;
            }
            case TARGET_ATTRIBUTE_ID: {
                object.mTarget = value;
                break;
            }
            case VERSION_ATTRIBUTE_ID: {
                object.mVersion = value;
                break;
            }
            default: {
                super.initStringAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    /**
     * For example, 0x3fa2 returns object.getVersion(); any other id is answered by the superclass.
     */
    @Override
    public String getStringAttributeValue(
            final T object,
            final int attributeId
    ) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId) {
            case FILE_NAME_ATTRIBUTE_ID: {
                return object.getFileName();
            }
            case TARGET_ATTRIBUTE_ID: {
                return object.getTarget();
            }
            case VERSION_ATTRIBUTE_ID: {
                return object.getVersion();
            }
            default: {
                return super.getStringAttributeValue(object, attributeId);
            }
        }
    }

    /**
     * Routes the three known ids to the object's public setters, unlike initStringAttributeValue,
     * which writes the fields.
     */
    @Override
    public void setStringAttributeValue(
            final T object,
            final int attributeId,
            final String value
    ) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId) {
            case FILE_NAME_ATTRIBUTE_ID: {
                object.setFileName(value);
                break;
            }
            case TARGET_ATTRIBUTE_ID: {
                object.setTarget(value);
                break;
            }
            case VERSION_ATTRIBUTE_ID: {
                object.setVersion(value);
                break;
            }
            default: {
                super.setStringAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    /**
     * Same routing as setStringAttributeValue, but the known ids call doSetFileName, doSetTarget
     * and doSetVersion.
     */
    @Override
    public void doSetStringAttributeValue(
            final T object,
            final int attributeId,
            final String value
    ) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId) {
            case FILE_NAME_ATTRIBUTE_ID: {
                object.doSetFileName(value);
                break;
            }
            case TARGET_ATTRIBUTE_ID: {
                object.doSetTarget(value);
                break;
            }
            case VERSION_ATTRIBUTE_ID: {
                object.doSetVersion(value);
                break;
            }
            default: {
                super.doSetStringAttributeValue(object, attributeId, value);
                break;
            }
        }
    }

    /**
     * Adds the listener to the attribute chosen by id; for example, 0x3fa0 goes to
     * addFileNameListener.
     */
    @Override
    public void addStringAttributeListener(
            final T object,
            final int attributeId,
            final EventListener<? super ValueChangedEvent<String>> listener
    ) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId) {
            case FILE_NAME_ATTRIBUTE_ID: {
                object.addFileNameListener(listener);
                break;
            }
            case TARGET_ATTRIBUTE_ID: {
                object.addTargetListener(listener);
                break;
            }
            case VERSION_ATTRIBUTE_ID: {
                object.addVersionListener(listener);
                break;
            }
            default: {
                super.addStringAttributeListener(object, attributeId, listener);
                break;
            }
        }
    }

    /**
     * Must receive the same attribute id that was used when the listener was added, so the remove
     * reaches the same attribute's removeXListener method.
     */
    @Override
    public void removeStringAttributeListener(
            final T object,
            final int attributeId,
            final EventListener<? super ValueChangedEvent<String>> listener
    ) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(attributeId != 0);
        switch (attributeId) {
            case FILE_NAME_ATTRIBUTE_ID: {
                object.removeFileNameListener(listener);
                break;
            }
            case TARGET_ATTRIBUTE_ID: {
                object.removeTargetListener(listener);
                break;
            }
            case VERSION_ATTRIBUTE_ID: {
                object.removeVersionListener(listener);
                break;
            }
            default: {
                super.removeStringAttributeListener(object, attributeId, listener);
                break;
            }
        }
    }

}
