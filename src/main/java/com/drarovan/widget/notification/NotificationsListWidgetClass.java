/*
 * Metaclass for the notifications list widget: a single shared CLASS_DEFINITION with class ID 2408
 * and CellWidgetClass as its reflection parent. It inherits members and invariants without adding
 * any. getJavaClass and allocate tie it to NotificationsListWidget. allocate uses the widget's
 * empty constructor, so an allocated object has had none of initNotificationsListWidget applied,
 * and it has no notifications or child box.
 */
package com.drarovan.widget.notification;

import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * The widget showing the list of current notifications.
 */
public class NotificationsListWidgetClass<T extends NotificationsListWidget> extends CellWidgetClass<T>
    
{
    //========================================================================================================
    // Definitions
    //========================================================================================================    
    public static final String CLASS_NAME = "notifications_list_widget";
    /**
     * CLASS_NAME qualified with the notification_widgets prefix.
     */
    public static final String FULL_CLASS_NAME = "notification_widgets.notifications_list_widget";
    /**
     * Distinct from the indicator (2406) and overlay (2407) class IDs.
     */
    public static final int CLASS_ID = 2408;
    
    //========================================================================================================
    // Class Constants        
    //========================================================================================================    
    
    public static final NotificationsListWidgetClass<NotificationsListWidget> CLASS_DEFINITION = new NotificationsListWidgetClass<NotificationsListWidget>();
    
    
    //========================================================================================================
    // Constructor(s)
    //========================================================================================================
    
    private NotificationsListWidgetClass()
    {
        // Private, so CLASS_DEFINITION is the only instance created with these exact values.
        super(CLASS_NAME, CLASS_ID);
    }
    
    /**
     * For subclass metaclasses that supply their own name and ID.
     */
    protected NotificationsListWidgetClass(String classShortName, int classID)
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
     * Only inherited members are registered; the list widget declares no attributes of its own.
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
         * Always NotificationsListWidget, regardless of T.
         */
        @Override
        public Class<? extends NotificationsListWidget> getJavaClass()
        {
            return NotificationsListWidget.class;
        }
        
        /**
         * Legal from here because the constructor is protected and both classes share a package;
         * the result is uninitialized.
         */
        @Override
        protected NotificationsListWidget allocate()
        {
            return new NotificationsListWidget();
        }
        
        
          }
