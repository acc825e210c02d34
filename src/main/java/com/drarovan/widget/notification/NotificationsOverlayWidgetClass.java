/*
 * Metaclass for the notifications overlay widget: one shared CLASS_DEFINITION with class ID 2407
 * and CellWidgetClass as its reflection parent. It inherits members and invariants without adding
 * any. allocate returns a NotificationsOverlayWidget built with its empty constructor, so the
 * viewport and list that initNotificationsOverlayWidget builds are not present on that object.
 */
package com.drarovan.widget.notification;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

public class NotificationsOverlayWidgetClass<T extends NotificationsOverlayWidget> extends CellWidgetClass<T>

{
    //========================================================================================================
    // Definitions
    //========================================================================================================    
    public static final String CLASS_NAME = "notifications_overlay_widget";
    /**
     * CLASS_NAME qualified with the notification_widgets prefix.
     */
    public static final String FULL_CLASS_NAME = "notification_widgets.notifications_overlay_widget";
    /**
     * Distinct from the indicator (2406) and list (2408) class IDs.
     */
    public static final int CLASS_ID = 2407;

    //========================================================================================================
    // Class Constants        
    //========================================================================================================    

    public static final NotificationsOverlayWidgetClass<NotificationsOverlayWidget> CLASS_DEFINITION = new NotificationsOverlayWidgetClass<NotificationsOverlayWidget>();


    //========================================================================================================
    // Constructor(s)
    //========================================================================================================

    private NotificationsOverlayWidgetClass()
    {
        // Private, so CLASS_DEFINITION is the only instance made with these values.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * For subclass metaclasses supplying their own name and ID.
     */
    protected NotificationsOverlayWidgetClass(String classShortName, int classID)
    {
        super(classShortName, classID);
    }

    //========================================================================================================
    // MetaClass Configuration
    //========================================================================================================

    @Override
    public void initParentClass()
    {
        // The parent is the cell widget metaclass.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Registers only the inherited members; the overlay declares no attributes.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> classMembers)
    {
        super.doAddMembers(classMembers);

    }

    /**
     * Only the parent's invariants apply.
     */
    @Override
    public void addInvariants()
    {
        super.addInvariants();

    }

    /**
     * Always NotificationsOverlayWidget, regardless of T.
     */
    @Override
    public Class<? extends NotificationsOverlayWidget> getJavaClass()
    {
        return NotificationsOverlayWidget.class;
    }

    /**
     * Calls the protected constructor from the same package; no child widgets are built on the
     * returned object.
     */
    @Override
    protected NotificationsOverlayWidget allocate()
    {
        return new NotificationsOverlayWidget();
    }


}
