/*
 * Describes the notifications indicator widget to the reflection layer: it declares four boolean
 * attributes and one 32-bit integer attribute, each with a fixed name and ID, and routes generic
 * attribute calls keyed by ID to the matching widget accessors. Those calls are init, get, set,
 * doSet, add listener and remove listener. A single shared instance, CLASS_DEFINITION, is created
 * when the class loads. The attribute definitions are built lazily into static fields, and each
 * one points back to that instance. doAddMembers calls all five definition getters, so listing the
 * members builds any definition not yet created. Every switch sends IDs it does not handle to
 * CellWidgetClass, so inherited attributes still resolve through the parent.
 */
package com.drarovan.widget.notification;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * An indicator widget, which reports the current 'activity' state of the notifications
 * view, regarding if there are notifications, active background running tasks, etc.
 */
public class NotificationsIndicatorWidgetClass<T extends NotificationsIndicatorWidget> extends CellWidgetClass<T>
{
    //========================================================================================================
    // Definitions
    //========================================================================================================    
    public static final String CLASS_NAME = "notifications_indicator_widget";
    /**
     * The same short name as CLASS_NAME, qualified with the notification_widgets prefix.
     */
    public static final String FULL_CLASS_NAME = "notification_widgets.notifications_indicator_widget";
    /**
     * Passed to the superclass by the private constructor; it differs from the overlay (2407) and
     * list (2408) class IDs used for the sibling metaclasses.
     */
    public static final int CLASS_ID = 2406;

    //========================================================================================================
    // Class Constants        
    //========================================================================================================    

    public static final NotificationsIndicatorWidgetClass<NotificationsIndicatorWidget> CLASS_DEFINITION = new NotificationsIndicatorWidgetClass<NotificationsIndicatorWidget>();


    //========================================================================================================
    // Attributes & Handler API
    //========================================================================================================

    public static final String IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_NAME = "is_showing_notifications";
    /**
     * Each attribute ID is a case label in the switches below. It must differ from the other IDs
     * and from the inherited IDs those switches also handle, or the duplicate case label fails to
     * compile.
     */
    public static final int IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID = 8484;
    /**
     * Null until getIsShowingNotificationsAttributeDefinition first runs. Because the field is
     * static, one definition is shared by this metaclass and by any subclass metaclass built
     * through the protected constructor.
     */
    private static BoolAttributeDefinition IS_SHOWING_NOTIFICATIONS_DEFINITION = null;

    public static final String HAS_NOTIFICATIONS_ATTRIBUTE_NAME = "has_notifications";
    public static final int HAS_NOTIFICATIONS_ATTRIBUTE_ID = 8485;
    private static BoolAttributeDefinition HAS_NOTIFICATIONS_DEFINITION = null;

    public static final String HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_NAME = "has_active_background_task";
    public static final int HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID = 8486;
    private static BoolAttributeDefinition HAS_ACTIVE_BACKGROUND_TASK_DEFINITION = null;

    public static final String HAS_ERRORS_ATTRIBUTE_NAME = "has_errors";
    public static final int HAS_ERRORS_ATTRIBUTE_ID = 8487;
    private static BoolAttributeDefinition HAS_ERRORS_DEFINITION = null;

    /**
     * The only integer attribute of this class; its definition is created with default 0 and the
     * full int range.
     */
    public static final String NOTIFICATION_COUNT_ATTRIBUTE_NAME = "notification_count";
    public static final int NOTIFICATION_COUNT_ATTRIBUTE_ID = 8488;
    private static Int32AttributeDefinition NOTIFICATION_COUNT_DEFINITION = null;



    //========================================================================================================
    // Constructor(s)
    //========================================================================================================

    private NotificationsIndicatorWidgetClass()
    {
        // Private, so the only caller is the CLASS_DEFINITION initializer above, which makes that
        // object the one instance of exactly this class.
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass metaclass register its own name and ID while inheriting these attributes.
     * Their definitions still name CLASS_DEFINITION as owner, because every getter passes that
     * object.
     */
    protected NotificationsIndicatorWidgetClass(String classShortName, int classID)
    {
        super(classShortName, classID);
    }

    //========================================================================================================
    // MetaClass Configuration
    //========================================================================================================

    @Override
    public void initParentClass()
    {
        // The reflection parent is the cell widget metaclass, matching the Java superclass.
        setParentClass(CellWidgetClass.CLASS_DEFINITION);
    }

    /**
     * Parent members are added first, then the five attributes in a fixed order.
     */
    @Override
    protected void doAddMembers(List<MemberDefinition> classMembers)
    {
        // Inherited members come before this class's own in classMembers.
        super.doAddMembers(classMembers);

        // Each getter creates its definition on first use, so this is where the definitions
        // normally come into being.
        addMember(getIsShowingNotificationsAttributeDefinition(), classMembers);
        addMember(getHasNotificationsAttributeDefinition(), classMembers);
        addMember(getHasActiveBackgroundTaskAttributeDefinition(), classMembers);
        addMember(getHasErrorsAttributeDefinition(), classMembers);
        addMember(getNotificationCountAttributeDefinition(), classMembers);
    }

    /**
     * No invariants are added beyond the parent's.
     */
    @Override
    public void addInvariants()
    {
        super.addInvariants();
    }

    /**
     * Always answers NotificationsIndicatorWidget, whatever T is bound to.
     */
    @Override
    public Class<? extends NotificationsIndicatorWidget> getJavaClass()
    {
        return NotificationsIndicatorWidget.class;
    }

    /**
     * Uses the widget's no-argument constructor; no further setup happens here.
     */
    @Override
    protected NotificationsIndicatorWidget allocate()
    {
        return new NotificationsIndicatorWidget();
    }


    //========================================================================================================
    // Attribute Definitions
    //========================================================================================================

    public BoolAttributeDefinition getIsShowingNotificationsAttributeDefinition()
    {
        // First call builds the definition with default value false and keeps it; later calls
        // return that same object. The trailing 394 is passed unchanged by all five getters.
        if (IS_SHOWING_NOTIFICATIONS_DEFINITION == null) {
            IS_SHOWING_NOTIFICATIONS_DEFINITION = new BoolAttributeDefinition(
                        IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_NAME,
                        IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        false,
                        394);
        }


        // The assert runs only when Java assertions are enabled, so with them off
        // NotificationWidgetsModule.check is never evaluated.
        assert NotificationWidgetsModule.check(IS_SHOWING_NOTIFICATIONS_DEFINITION != null);


        return IS_SHOWING_NOTIFICATIONS_DEFINITION;
    }


    /**
     * Same lazy pattern as the first getter; default false.
     */
    public BoolAttributeDefinition getHasNotificationsAttributeDefinition()
    {
        if (HAS_NOTIFICATIONS_DEFINITION == null) {
            HAS_NOTIFICATIONS_DEFINITION = new BoolAttributeDefinition(
                        HAS_NOTIFICATIONS_ATTRIBUTE_NAME,
                        HAS_NOTIFICATIONS_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        false,
                        394);
        }


        assert NotificationWidgetsModule.check(HAS_NOTIFICATIONS_DEFINITION != null);


        return HAS_NOTIFICATIONS_DEFINITION;
    }


    /**
     * Same lazy pattern; default false.
     */
    public BoolAttributeDefinition getHasActiveBackgroundTaskAttributeDefinition()
    {
        if (HAS_ACTIVE_BACKGROUND_TASK_DEFINITION == null) {
            HAS_ACTIVE_BACKGROUND_TASK_DEFINITION = new BoolAttributeDefinition(
                        HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_NAME,
                        HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        false,
                        394);
        }


        assert NotificationWidgetsModule.check(HAS_ACTIVE_BACKGROUND_TASK_DEFINITION != null);


        return HAS_ACTIVE_BACKGROUND_TASK_DEFINITION;
    }


    /**
     * Same lazy pattern; default false.
     */
    public BoolAttributeDefinition getHasErrorsAttributeDefinition()
    {
        if (HAS_ERRORS_DEFINITION == null) {
            HAS_ERRORS_DEFINITION = new BoolAttributeDefinition(
                        HAS_ERRORS_ATTRIBUTE_NAME,
                        HAS_ERRORS_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        false,
                        394);
        }


        assert NotificationWidgetsModule.check(HAS_ERRORS_DEFINITION != null);


        return HAS_ERRORS_DEFINITION;
    }


    /**
     * Same lazy pattern, but for an integer definition.
     */
    public Int32AttributeDefinition getNotificationCountAttributeDefinition()
    {
        if (NOTIFICATION_COUNT_DEFINITION == null) {
            // Default 0, bounded by Integer.MIN_VALUE and Integer.MAX_VALUE, so every int value,
            // negative ones included, lies inside the declared range.
            NOTIFICATION_COUNT_DEFINITION = new Int32AttributeDefinition(
                        NOTIFICATION_COUNT_ATTRIBUTE_NAME,
                        NOTIFICATION_COUNT_ATTRIBUTE_ID,
                        CLASS_DEFINITION,
                        0,
                        394,
                        Integer.MIN_VALUE,
                        Integer.MAX_VALUE);
        }


        assert NotificationWidgetsModule.check(NOTIFICATION_COUNT_DEFINITION != null);


        return NOTIFICATION_COUNT_DEFINITION;
    }


     //========================================================================================================
    // Attribute value management
    //========================================================================================================

    @Override
    protected void initInt32AttributeValue(T object, int attributeID, int value)
    {
        // Both checks, object not null and attribute ID not 0, open every routing method below, so
        // ID 0 is never a valid attribute here.
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            // Init writes the field mNotificationCount directly instead of calling
            // setNotificationCount, so nothing the setter does happens during init.
            case NOTIFICATION_COUNT_ATTRIBUTE_ID:  object.mNotificationCount = value; break;
            default:
                super.initInt32AttributeValue(object, attributeID, value);
                break;
        }
    }


    @Override
    public int getInt32AttributeValue(T object, int attributeID)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            // The managed object ID is answered here from getManagedObjectID() and does not reach
            // the superclass.
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:  return object.getManagedObjectID();
            // Reads through the getter rather than the field that init writes.
            case NOTIFICATION_COUNT_ATTRIBUTE_ID:  return object.getNotificationCount();
            default:
                return super.getInt32AttributeValue(object, attributeID);
        }
    }


    /**
     * Routes to setNotificationCount; doSetInt32AttributeValue below routes the same ID to
     * doSetNotificationCount instead, so the two entry points reach different widget methods.
     */
    @Override
    public void setInt32AttributeValue(T object, int attributeID, int value)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case NOTIFICATION_COUNT_ATTRIBUTE_ID:  object.setNotificationCount(value); break;
            default:
                super.setInt32AttributeValue(object, attributeID, value);
                break;
        }
    }


    /**
     * Parallel to setInt32AttributeValue, but each ID goes to the widget's doSet method.
     */
    @Override
    public void doSetInt32AttributeValue(T object, int attributeID, int value)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case NOTIFICATION_COUNT_ATTRIBUTE_ID:  object.doSetNotificationCount(value); break;
            default:
                super.doSetInt32AttributeValue(object, attributeID, value);
                break;
        }
    }


    /**
     * Listeners typed for any supertype of ValueChangedEvent<Integer> are accepted and handed to
     * the widget.
     */
    @Override
    public void addInt32AttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case NOTIFICATION_COUNT_ATTRIBUTE_ID:  object.addNotificationCountListener(listener); break;
            default:
                super.addInt32AttributeListener(object, attributeID, listener);
                break;
        }
    }


    /**
     * Mirrors addInt32AttributeListener case for case, so a listener is removed through the same
     * ID it was added under.
     */
    @Override
    public void removeInt32AttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Integer>> listener)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case NOTIFICATION_COUNT_ATTRIBUTE_ID:  object.removeNotificationCountListener(listener); break;
            default:
                super.removeInt32AttributeListener(object, attributeID, listener);
                break;
        }
    }


    /**
     * Like the integer init, this stores straight into the widget's fields and bypasses the four
     * setters.
     */
    @Override
    protected void initBoolAttributeValue(T object, int attributeID, boolean value)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID:  object.mIsShowingNotifications = value; break;
            case HAS_NOTIFICATIONS_ATTRIBUTE_ID:  object.mHasNotifications = value; break;
            case HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID:  object.mHasActiveBackgroundTask = value; break;
            case HAS_ERRORS_ATTRIBUTE_ID:  object.mHasErrors = value; break;
            default:
                super.initBoolAttributeValue(object, attributeID, value);
                break;
        }
    }


    @Override
    public boolean getBoolAttributeValue(T object, int attributeID)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            // This is the one flag read through an is-accessor; the other three use get-accessors.
            case IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID:  return object.isShowingNotifications();
            case HAS_NOTIFICATIONS_ATTRIBUTE_ID:  return object.getHasNotifications();
            case HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID:  return object.getHasActiveBackgroundTask();
            case HAS_ERRORS_ATTRIBUTE_ID:  return object.getHasErrors();
            // The visible, shown and enabled flags are read from isVisible, isShown and isEnabled
            // before the superclass is asked.
            case IS_VISIBLE_ATTRIBUTE_ID:  return object.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:  return object.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:  return object.isEnabled();
            default:
                return super.getBoolAttributeValue(object, attributeID);
        }
    }


    /**
     * The four own flags go to their setters. Visible and enabled are also handled here instead of
     * in the superclass.
     */
    @Override
    public void setBoolAttributeValue(T object, int attributeID, boolean value)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID:  object.setIsShowingNotifications(value); break;
            case HAS_NOTIFICATIONS_ATTRIBUTE_ID:  object.setHasNotifications(value); break;
            case HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID:  object.setHasActiveBackgroundTask(value); break;
            case HAS_ERRORS_ATTRIBUTE_ID:  object.setHasErrors(value); break;
            // The shown flag has no case here, so a write to it goes to the superclass. It can
            // still be read and listened to through the get and listener switches.
            case IS_VISIBLE_ATTRIBUTE_ID:  object.setIsVisible(value); break;
            case IS_ENABLED_ATTRIBUTE_ID:  object.setIsEnabled(value); break;
            default:
                super.setBoolAttributeValue(object, attributeID, value);
                break;
        }
    }


    /**
     * Only this class's four attributes are handled here. The visible and enabled flags, which
     * setBoolAttributeValue does handle, go to the superclass.
     */
    @Override
    public void doSetBoolAttributeValue(T object, int attributeID, boolean value)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID:  object.doSetIsShowingNotifications(value); break;
            case HAS_NOTIFICATIONS_ATTRIBUTE_ID:  object.doSetHasNotifications(value); break;
            case HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID:  object.doSetHasActiveBackgroundTask(value); break;
            case HAS_ERRORS_ATTRIBUTE_ID:  object.doSetHasErrors(value); break;
            default:
                super.doSetBoolAttributeValue(object, attributeID, value);
                break;
        }
    }


    /**
     * Covers seven IDs: the four own flags plus visible, shown and enabled, each with a
     * widget-specific add method.
     */
    @Override
    public void addBoolAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID:  object.addIsShowingNotificationsListener(listener); break;
            case HAS_NOTIFICATIONS_ATTRIBUTE_ID:  object.addHasNotificationsListener(listener); break;
            case HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID:  object.addHasActiveBackgroundTaskListener(listener); break;
            case HAS_ERRORS_ATTRIBUTE_ID:  object.addHasErrorsListener(listener); break;
            case IS_VISIBLE_ATTRIBUTE_ID:  object.addIsVisibleListener(listener); break;
            case IS_SHOWN_ATTRIBUTE_ID:  object.addIsShownListener(listener); break;
            case IS_ENABLED_ATTRIBUTE_ID:  object.addIsEnabledListener(listener); break;
            default:
                super.addBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }


    /**
     * Handles exactly the same seven IDs as addBoolAttributeListener, so every listener that can
     * be added by ID can be removed by ID.
     */
    @Override
    public void removeBoolAttributeListener(T object, int attributeID, EventListener<? super ValueChangedEvent<Boolean>> listener)
    {
        assert NotificationWidgetsModule.check(object != null);
        assert NotificationWidgetsModule.check(attributeID != 0);

        switch (attributeID)
        {
            case IS_SHOWING_NOTIFICATIONS_ATTRIBUTE_ID:  object.removeIsShowingNotificationsListener(listener); break;
            case HAS_NOTIFICATIONS_ATTRIBUTE_ID:  object.removeHasNotificationsListener(listener); break;
            case HAS_ACTIVE_BACKGROUND_TASK_ATTRIBUTE_ID:  object.removeHasActiveBackgroundTaskListener(listener); break;
            case HAS_ERRORS_ATTRIBUTE_ID:  object.removeHasErrorsListener(listener); break;
            case IS_VISIBLE_ATTRIBUTE_ID:  object.removeIsVisibleListener(listener); break;
            case IS_SHOWN_ATTRIBUTE_ID:  object.removeIsShownListener(listener); break;
            case IS_ENABLED_ATTRIBUTE_ID:  object.removeIsEnabledListener(listener); break;
            default:
                super.removeBoolAttributeListener(object, attributeID, listener);
                break;
        }
    }

}
