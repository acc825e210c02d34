/*
 * Describes the popup insert overlay widget type to the reflection layer: its names and numeric
 * id, its parent definition, its Java class and how to allocate an instance, while members and
 * invariants come unchanged from the parent. One shared instance, CLASS_DEFINITION, is built
 * through the private constructor; the protected constructor lets subclasses pass their own name
 * and id.
 */
package com.drarovan.widget.base;

import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class PopupInsertOverlayWidgetClass<T extends com.drarovan.widget.base.PopupInsertOverlayWidget> extends com.drarovan.widget.base.WidgetClass<T>
{
           
    public final static String CLASS_NAME = "popup_insert_overlay_widget";
    
    public final static String FULL_CLASS_NAME = "base_widgets.popup_insert_overlay_widget";
    
    public final static int CLASS_ID = 2118;
    
    /**
     * CLASS_NAME and CLASS_ID are compile-time constants, so they already hold their values when
     * this static initializer runs.
     */
    public final static PopupInsertOverlayWidgetClass<com.drarovan.widget.base.PopupInsertOverlayWidget> CLASS_DEFINITION =
            new PopupInsertOverlayWidgetClass<com.drarovan.widget.base.PopupInsertOverlayWidget>();
    
    private PopupInsertOverlayWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected PopupInsertOverlayWidgetClass(final String className, final int classId)
    {
        super(className, classId);
    }
    
    @Override
    public void initParentClass()
    {
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(final List<MemberDefinition> toAddTo)
    {
        super.doAddMembers(toAddTo);
    }
    
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends com.drarovan.widget.base.PopupInsertOverlayWidget> getJavaClass()
    {
        return PopupInsertOverlayWidget.class;
    }
    
    @Override
    protected PopupInsertOverlayWidget allocate()
    {
        return new PopupInsertOverlayWidget();
    }
    
    @Override
    public boolean isAbstract()
    {
        return false;
    }
    
}
