/*
 * Describes the dialog type to the reflection layer: its names and ids, DialogWidgetClass as
 * parent, and one added attribute, background_task. The single CLASS_DEFINITION is what the
 * widget's getDefinition returns. doAddMembers registers the attribute after the parent's members,
 * and the generic init and get attribute methods map that attribute's id onto the widget's field,
 * passing every other id to the superclass.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.base.background_task.ProgressableBackgroundTask;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.DialogWidgetClass;

import java.util.List;

public class Ht32FirmwareUpdateDialogWidgetClass<T extends Ht32FirmwareUpdateDialogWidget> extends DialogWidgetClass<T> {

    public static final String CLASS_NAME = "ht32_firmware_update_dialog_widget";
    public static final String FULL_CLASS_NAME = "control_panel_widgets.ht32_firmware_update_dialog_widget";
    public static final int CLASS_ID = 5398;

    public static final Ht32FirmwareUpdateDialogWidgetClass<Ht32FirmwareUpdateDialogWidget> CLASS_DEFINITION = new Ht32FirmwareUpdateDialogWidgetClass<>();



    public static final String BACKGROUND_TASK_ATTRIBUTE_NAME = "background_task";
    /**
     * The switch cases below match on this id, so it must stay distinct from every id the
     * superclasses handle.
     */
    public static final int BACKGROUND_TASK_ATTRIBUTE_ID = 15989;


    /**
     * Private, so outside code uses CLASS_DEFINITION; the protected constructor lets subclasses
     * supply their own name and id.
     */
    private Ht32FirmwareUpdateDialogWidgetClass() {
        super( CLASS_NAME, CLASS_ID);
    }

    protected Ht32FirmwareUpdateDialogWidgetClass(String className, int classId) {
        super( className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass( DialogWidgetClass.CLASS_DEFINITION);
    }


    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);

        addMember( getBackgroundTaskAttributeDefinition(), members);
    }


    @Override
    public void addInvariants() {
        super.addInvariants();

    }

    @Override
    public Class<? extends Ht32FirmwareUpdateDialogWidget> getJavaClass() {
        return Ht32FirmwareUpdateDialogWidget.class;
    }


    @Override
    protected Ht32FirmwareUpdateDialogWidget allocate() {
        return new Ht32FirmwareUpdateDialogWidget();
    }


    /**
     * Built on the first call and cached in a static field, so every later call, for any instance,
     * returns the same definition object.
     */
    public AnyAttributeDefinition getBackgroundTaskAttributeDefinition() {
        if( BACKGROUND_TASK_DEFINITION == null) {
            BACKGROUND_TASK_DEFINITION = new AnyAttributeDefinition( BACKGROUND_TASK_ATTRIBUTE_NAME, BACKGROUND_TASK_ATTRIBUTE_ID, CLASS_DEFINITION, 264);
        }
        assert ControlPanelWidgetsModule.check( BACKGROUND_TASK_DEFINITION != null);
        return BACKGROUND_TASK_DEFINITION;
    }

    private static AnyAttributeDefinition BACKGROUND_TASK_DEFINITION = null;

    @Override
    protected void initAnyAttributeValue(T object, int attributeId, Object value) {
        assert ControlPanelWidgetsModule.check( object != null);
        assert ControlPanelWidgetsModule.check( attributeId != 0);
        // The value must be a ProgressableBackgroundTask or the cast throws ClassCastException.
        // The field is written directly, so no running-state listener is registered here.
        switch( attributeId) {
            case BACKGROUND_TASK_ATTRIBUTE_ID:
                object.mBackgroundTask = (ProgressableBackgroundTask) value;
                break;
            default:
                super.initAnyAttributeValue(object, attributeId, value);
        }
    }

    @Override
    public Object getAnyAttributeValue(T object, int attributeId) {
        assert ControlPanelWidgetsModule.check( object != null);
        assert ControlPanelWidgetsModule.check( attributeId != 0);
        // Ids not matched here are answered by the superclass.
        switch( attributeId) {
            // The selection is answered here with getSelection() instead of being passed to the
            // superclass.
            case SELECTION_ATTRIBUTE_ID:
                return object.getSelection();
            case BACKGROUND_TASK_ATTRIBUTE_ID:
                return object.getBackgroundTask();
            default:
                return super.getAnyAttributeValue(object, attributeId);
        }
    }

}
