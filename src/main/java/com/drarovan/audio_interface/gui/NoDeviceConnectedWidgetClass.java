/*
 * Registers the no-device widget type with the reflection layer under its name and id, with
 * CellWidgetClass as parent and no members or invariants of its own. Unlike the dialog's
 * definition, it reports a default constructor.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class NoDeviceConnectedWidgetClass<T extends NoDeviceConnectedWidget> extends CellWidgetClass<T> {

    public static final String CLASS_NAME = "no_device_connected_widget";
    public static final String FULL_CLASS_NAME = "control_panel_widgets.no_device_connected_widget";
    public static final int CLASS_ID = 5530;

    public static final NoDeviceConnectedWidgetClass<NoDeviceConnectedWidget> CLASS_DEFINITION = new NoDeviceConnectedWidgetClass<>();




    private NoDeviceConnectedWidgetClass() {
        super( CLASS_NAME, CLASS_ID);
    }

    protected NoDeviceConnectedWidgetClass(String className, int classId) {
        super( className, classId);
    }

    @Override
    public void initParentClass() {
        setParentClass( CellWidgetClass.CLASS_DEFINITION);
    }


    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);

    }


    @Override
    public void addInvariants() {
        super.addInvariants();

    }

    @Override
    public Class<? extends NoDeviceConnectedWidget> getJavaClass() {
        return NoDeviceConnectedWidget.class;
    }


    @Override
    protected NoDeviceConnectedWidget allocate() {
        // Only the bare constructor runs here, so no child pictures or animation are set up.
        return new NoDeviceConnectedWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        // Possible because create takes no arguments.
        return true;
    }

    @Override
    public NoDeviceConnectedWidget newInstance() {
        // Goes through create, so the child widgets and the animation setup run and the invariant
        // is checked.
        return NoDeviceConnectedWidget.create();
    }


}
