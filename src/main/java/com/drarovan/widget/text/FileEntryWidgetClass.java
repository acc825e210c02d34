/*
 * Describes the file entry widget type to the reflection layer: its name and id, CellWidgetClass
 * as parent, the members and invariants inherited unchanged, and how instances are made. One
 * shared instance, CLASS_DEFINITION, is used by every widget.
 */
package com.drarovan.widget.text;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class FileEntryWidgetClass<T extends FileEntryWidget> extends CellWidgetClass<T>
{
    /**
     * The name and id are compile-time constants, so they are set even though CLASS_DEFINITION is
     * built during static initialization.
     */
    private FileEntryWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets subclasses register under their own name and id.
     */
    protected FileEntryWidgetClass(String className, int classId)
    {
        super(className, classId);
    }

    @Override
    public void initParentClass()
    {
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants();
        // nothing yet
    }



    public static final String			    CLASS_NAME = "file_entry_widget";
    public static final String				FULL_CLASS_NAME = "text_widgets.file_entry_widget";
    public static final int					CLASS_ID = 2242;
    public static final FileEntryWidgetClass<FileEntryWidget> CLASS_DEFINITION = new FileEntryWidgetClass<>();

    @Override
    public Class<? extends FileEntryWidget> getJavaClass()
    {
        return FileEntryWidget.class;
    }

    @Override
    protected FileEntryWidget allocate()
    {
        // Unlike newInstance, this skips create, so the object has no child widgets and no
        // invariant check.
        return new FileEntryWidget();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public FileEntryWidget newInstance() {
        return FileEntryWidget.create();
    }

}
