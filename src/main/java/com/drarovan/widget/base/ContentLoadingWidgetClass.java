/*
 * Describes the content-loading widget type to a reflection layer. It fixes the type's name,
 * numeric ID and parent, and builds one shared definition for each of six attributes and for the
 * reload operation. Generic init, get, set, doSet, listener and invoke requests are routed by
 * numeric ID to the matching typed member of a ContentLoadingWidget. Each dispatcher handles the
 * IDs it knows, including several inherited ones, and passes any other ID to the superclass. The
 * definitions live in static fields created lazily by their getters, which doAddMembers calls to
 * publish them, and all of them name CLASS_DEFINITION as owner.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OperationDefinition;
import com.drarovan.ramona.reflection.ParameterDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;
import com.drarovan.ramona.type.VoidType;

import java.util.List;

/**
 * T lets a subclass reuse every dispatcher below with its own widget type, and the bound keeps
 * each ContentLoadingWidget accessor called on pObj available.
 */
public class ContentLoadingWidgetClass<T extends ContentLoadingWidget> extends WidgetClass<T> 
{

    public static final String CLASS_NAME = "content_loading_widget";

    public static final String FULL_CLASS_NAME = "base_widgets.content_loading_widget";

    /**
     * Passed with CLASS_NAME to the superclass constructor when CLASS_DEFINITION is built through
     * the private constructor.
     */
    public static final int CLASS_ID = 2103;

    /**
     * Built during static initialization. Every lazily built definition below reads this field as
     * its owner, so those getters must first run after this field has been assigned.
     */
    public static final ContentLoadingWidgetClass<ContentLoadingWidget> CLASS_DEFINITION = new ContentLoadingWidgetClass<ContentLoadingWidget>();

    public static final String LOCATION_ATTRIBUTE_NAME = "location";

    /**
     * Attribute and operation IDs are compile-time constants because they serve as case labels in
     * the switches below. Two equal IDs, or one equal to an inherited ID handled in the same
     * switch, would fail to compile.
     */
    public static final int LOCATION_ATTRIBUTE_ID = 7668;

    /**
     * Null until getLocationAttributeDefinition first runs. Being static, it is shared by this
     * class and every subclass instance built through the protected constructor.
     */
    private static StringAttributeDefinition LOCATION_DEFINITION = null;

    public static final String UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_NAME = "unloaded_preferred_dip_width";

    public static final int UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID = 7669;

    private static Int32AttributeDefinition UNLOADED_PREFERRED_DIP_WIDTH_DEFINITION = null;

    public static final String UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_NAME = "unloaded_preferred_dip_height";

    public static final int UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID = 7670;

    private static Int32AttributeDefinition UNLOADED_PREFERRED_DIP_HEIGHT_DEFINITION = null;

    public static final String IS_LOADED_ATTRIBUTE_NAME = "is_loaded";

    public static final int IS_LOADED_ATTRIBUTE_ID = 7671;

    private static BoolAttributeDefinition IS_LOADED_DEFINITION = null;

    public static final String SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_NAME = "should_load_content_when_attached_to_display";

    public static final int SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID = 7672;

    private static BoolAttributeDefinition SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_DEFINITION = null;

    public static final String RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_NAME = "reload_when_show_if_content_older_than_time_in_ms";

    public static final int RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID = 7673;

    private static Int32AttributeDefinition RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_DEFINITION = null;

    public static final String RELOAD_OPERATION_NAME = "reload";

    public static final int RELOAD_OPERATION_ID = 7674;

    /**
     * Stays null until getReloadOperationDefinition first runs; after that the same object serves
     * every caller.
     */
    private static OperationDefinition RELOAD_DEFINITION = null;

    /**
     * Being private, this is reachable only inside this class, and the sole call shown builds
     * CLASS_DEFINITION.
     */
    private ContentLoadingWidgetClass()
    {
        super(CLASS_NAME, CLASS_ID);
    }

    /**
     * Lets a subclass register under its own name and ID while inheriting all the dispatch below.
     * The member definitions it gets stay the static ones owned by CLASS_DEFINITION.
     */
    protected ContentLoadingWidgetClass(final String pClassName, final int pClassId)
    {
        super(pClassName, pClassId);
    }

    @Override
    public void initParentClass()
    {
        // A subclass built through the protected constructor also gets WidgetClass as parent
        // unless it overrides this method.
        setParentClass(WidgetClass.CLASS_DEFINITION);
    }

    @Override
    protected void doAddMembers(final List<MemberDefinition> pDefs)
    {
        // Calls the superclass first, so inherited members are added to pDefs before the six
        // attributes and one operation declared here. Each getter call also creates its definition
        // if this is the first use.
        super.doAddMembers(pDefs);
        addMember(getLocationAttributeDefinition(), pDefs);
        addMember(getUnloadedPreferredDipWidthAttributeDefinition(), pDefs);
        addMember(getUnloadedPreferredDipHeightAttributeDefinition(), pDefs);
        addMember(getIsLoadedAttributeDefinition(), pDefs);
        addMember(getShouldLoadContentWhenAttachedToDisplayAttributeDefinition(), pDefs);
        addMember(getReloadWhenShowIfContentOlderThanTimeInMsAttributeDefinition(), pDefs);
        addMember(getReloadOperationDefinition(), pDefs);
    }

    @Override
    public void addInvariants()
    {
        // Contributes nothing beyond the superclass's invariants.
        super.addInvariants();
    }

    @Override
    public Class<? extends ContentLoadingWidget> getJavaClass()
    {
        return ContentLoadingWidget.class;
    }

    @Override
    protected ContentLoadingWidget allocate()
    {
        // Always allocates a plain ContentLoadingWidget, matching getJavaClass. A subclass using
        // the protected constructor would get base widgets here unless it overrides both methods.
        return new ContentLoadingWidget();
    }

    @Override
    public boolean isAbstract()
    {
        // Reports the type as concrete, with allocate supplying the instances.
        return false;
    }

    public StringAttributeDefinition getLocationAttributeDefinition()
    {
        // Lazy creation: the first call stores the definition, and later calls return that same
        // object. The owner argument is whatever CLASS_DEFINITION holds at that moment.
        if(LOCATION_DEFINITION == null)
        {
            LOCATION_DEFINITION = new StringAttributeDefinition(LOCATION_ATTRIBUTE_NAME, LOCATION_ATTRIBUTE_ID, CLASS_DEFINITION, "", null, 0, Integer.MAX_VALUE, 394);
        }

        // The check call sits inside the assert, so it runs only when assertions are enabled with
        // -ea and is skipped entirely otherwise.
        assert BaseWidgetsModule.check(LOCATION_DEFINITION != null);
        return LOCATION_DEFINITION;
    }

    public Int32AttributeDefinition getUnloadedPreferredDipWidthAttributeDefinition()
    {
        if(UNLOADED_PREFERRED_DIP_WIDTH_DEFINITION == null)
        {
            // The width and height definitions take identical arguments apart from name and ID.
            // Integer.MIN_VALUE through Integer.MAX_VALUE spans every int.
            UNLOADED_PREFERRED_DIP_WIDTH_DEFINITION = new Int32AttributeDefinition(UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_NAME, UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID, CLASS_DEFINITION, 100, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert BaseWidgetsModule.check(UNLOADED_PREFERRED_DIP_WIDTH_DEFINITION != null);
        return UNLOADED_PREFERRED_DIP_WIDTH_DEFINITION;
    }

    public Int32AttributeDefinition getUnloadedPreferredDipHeightAttributeDefinition()
    {
        if(UNLOADED_PREFERRED_DIP_HEIGHT_DEFINITION == null)
        {
            UNLOADED_PREFERRED_DIP_HEIGHT_DEFINITION = new Int32AttributeDefinition(UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_NAME, UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID, CLASS_DEFINITION, 100, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert BaseWidgetsModule.check(UNLOADED_PREFERRED_DIP_HEIGHT_DEFINITION != null);
        return UNLOADED_PREFERRED_DIP_HEIGHT_DEFINITION;
    }

    public BoolAttributeDefinition getIsLoadedAttributeDefinition()
    {
        if(IS_LOADED_DEFINITION == null)
        {
            // Both boolean attributes declared here are built with false in this position; they
            // differ only in the final number.
            IS_LOADED_DEFINITION = new BoolAttributeDefinition(IS_LOADED_ATTRIBUTE_NAME, IS_LOADED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 396);
        }

        assert BaseWidgetsModule.check(IS_LOADED_DEFINITION != null);
        return IS_LOADED_DEFINITION;
    }

    public BoolAttributeDefinition getShouldLoadContentWhenAttachedToDisplayAttributeDefinition()
    {
        if(SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_DEFINITION == null)
        {
            SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_DEFINITION = new BoolAttributeDefinition(SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_NAME, SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
        }

        assert BaseWidgetsModule.check(SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_DEFINITION != null);
        return SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_DEFINITION;
    }

    public Int32AttributeDefinition getReloadWhenShowIfContentOlderThanTimeInMsAttributeDefinition()
    {
        if(RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_DEFINITION == null)
        {
            // Built like the width and height definitions, except that -1 takes the place of their
            // 100.
            RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_DEFINITION = new Int32AttributeDefinition(RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_NAME, RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID, CLASS_DEFINITION, -1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }

        assert BaseWidgetsModule.check(RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_DEFINITION != null);
        return RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_DEFINITION;
    }

    public OperationDefinition getReloadOperationDefinition()
    {
        if(RELOAD_DEFINITION == null)
        {
            // Declared with VoidType and an empty parameter array. This matches invokeOperation,
            // which never reads pArgs for this ID and returns null.
            RELOAD_DEFINITION = new OperationDefinition(RELOAD_OPERATION_NAME, RELOAD_OPERATION_ID, CLASS_DEFINITION, VoidType.getInstance(), new ParameterDefinition[]{}, false);
        }

        assert BaseWidgetsModule.check(RELOAD_DEFINITION != null);
        return RELOAD_DEFINITION;
    }

    @Override
    protected void initInt32AttributeValue(final T pObj, final int pAttributeId, final int pValue)
    {
        // Every dispatcher below asserts a non-null object and a non-zero ID before switching.
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Assigns the widget's fields directly instead of calling its setters, so anything those
        // setters do besides storing the value is skipped here.
        switch(pAttributeId)
        {
            case UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID:
                pObj.mUnloadedPreferredDipWidth = pValue;
                break;
            case UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID:
                pObj.mUnloadedPreferredDipHeight = pValue;
                break;
            case RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID:
                pObj.mReloadWhenShowIfContentOlderThanTimeInMs = pValue;
                break;
            default:
                // Any other int ID goes to the superclass.
                super.initInt32AttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public int getInt32AttributeValue(final T pObj, final int pAttributeId)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // OBJECT_ID_ATTRIBUTE_ID is answered here, but init, set and doSet have no case for it, so
        // writes for that ID go to the superclass.
        switch(pAttributeId)
        {
            // inherited managed object id attribute
            case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID:
                return pObj.getManagedObjectID();
            case UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID:
                return pObj.getUnloadedPreferredDipWidth();
            case UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID:
                return pObj.getUnloadedPreferredDipHeight();
            case RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID:
                return pObj.getReloadWhenShowIfContentOlderThanTimeInMs();
            default:
                return super.getInt32AttributeValue(pObj, pAttributeId);
        }
    }

    @Override
    public void setInt32AttributeValue(final T pObj, final int pAttributeId, final int pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Calls the widget's public setters, whereas the init method above writes the fields
        // directly.
        switch(pAttributeId)
        {
            case UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID:
                pObj.setUnloadedPreferredDipWidth(pValue);
                break;
            case UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID:
                pObj.setUnloadedPreferredDipHeight(pValue);
                break;
            case RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID:
                pObj.setReloadWhenShowIfContentOlderThanTimeInMs(pValue);
                break;
            default:
                // Int IDs not matched here, OBJECT_ID_ATTRIBUTE_ID included, are passed to the
                // superclass setter.
                super.setInt32AttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void doSetInt32AttributeValue(final T pObj, final int pAttributeId, final int pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Mirrors setInt32AttributeValue but calls the widget's doSet methods. Both switches must
        // keep the same ID set, or one path would fall through to the superclass for an attribute
        // the other handles.
        switch(pAttributeId)
        {
            case UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID:
                pObj.doSetUnloadedPreferredDipWidth(pValue);
                break;
            case UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID:
                pObj.doSetUnloadedPreferredDipHeight(pValue);
                break;
            case RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID:
                pObj.doSetReloadWhenShowIfContentOlderThanTimeInMs(pValue);
                break;
            default:
                super.doSetInt32AttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void addInt32AttributeListener(final T pObj, final int pAttributeId, final EventListener<? super ValueChangedEvent<Integer>> pL)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Hands pL to the widget's add method for that attribute. Removal goes through the
        // matching case in removeInt32AttributeListener, so the two switches need the same IDs.
        switch(pAttributeId)
        {
            case UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID:
                pObj.addUnloadedPreferredDipWidthListener(pL);
                break;
            case UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID:
                pObj.addUnloadedPreferredDipHeightListener(pL);
                break;
            case RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID:
                pObj.addReloadWhenShowIfContentOlderThanTimeInMsListener(pL);
                break;
            default:
                super.addInt32AttributeListener(pObj, pAttributeId, pL);
                break;
        }
    }

    @Override
    public void removeInt32AttributeListener(final T pObj, final int pAttributeId, final EventListener<? super ValueChangedEvent<Integer>> pL)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Each case mirrors addInt32AttributeListener, so a listener added under one ID is removed
        // under that same ID.
        switch(pAttributeId)
        {
            case UNLOADED_PREFERRED_DIP_WIDTH_ATTRIBUTE_ID:
                pObj.removeUnloadedPreferredDipWidthListener(pL);
                break;
            case UNLOADED_PREFERRED_DIP_HEIGHT_ATTRIBUTE_ID:
                pObj.removeUnloadedPreferredDipHeightListener(pL);
                break;
            case RELOAD_WHEN_SHOW_IF_CONTENT_OLDER_THAN_TIME_IN_MS_ATTRIBUTE_ID:
                pObj.removeReloadWhenShowIfContentOlderThanTimeInMsListener(pL);
                break;
            default:
                super.removeInt32AttributeListener(pObj, pAttributeId, pL);
                break;
        }
    }

    @Override
    protected void initBoolAttributeValue(final T pObj, final int pAttributeId, final boolean pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // The inherited is_visible, is_shown and is_enabled IDs are handled here as well as this
        // class's two boolean attributes, all by direct field writes.
        switch(pAttributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                pObj.mIsVisible = pValue;
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                pObj.mIsShown = pValue;
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                pObj.mIsEnabled = pValue;
                break;
            case IS_LOADED_ATTRIBUTE_ID:
                pObj.mIsLoaded = pValue;
                break;
            case SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID:
                pObj.mShouldLoadContentWhenAttachedToDisplay = pValue;
                break;
            default:
                super.initBoolAttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public boolean getBoolAttributeValue(final T pObj, final int pAttributeId)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Example: a request for IS_LOADED_ATTRIBUTE_ID (7671) returns pObj.isLoaded(), while an
        // ID matching none of the five cases is asked of the superclass.
        switch(pAttributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                return pObj.isVisible();
            case IS_SHOWN_ATTRIBUTE_ID:
                return pObj.isShown();
            case IS_ENABLED_ATTRIBUTE_ID:
                return pObj.isEnabled();
            case IS_LOADED_ATTRIBUTE_ID:
                return pObj.isLoaded();
            case SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID:
                return pObj.shouldLoadContentWhenAttachedToDisplay();
            default:
                return super.getBoolAttributeValue(pObj, pAttributeId);
        }
    }

    @Override
    public void setBoolAttributeValue(final T pObj, final int pAttributeId, final boolean pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // is_shown and IS_LOADED_ATTRIBUTE_ID have no case here, so set requests for them go to the
        // superclass. doSetBoolAttributeValue handles both of them directly.
        switch(pAttributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                pObj.setIsVisible(pValue);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                pObj.setIsEnabled(pValue);
                break;
            // This is the only attribute declared in this class that this switch sets itself.
            case SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID:
                pObj.setShouldLoadContentWhenAttachedToDisplay(pValue);
                break;
            default:
                super.setBoolAttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void doSetBoolAttributeValue(final T pObj, final int pAttributeId, final boolean pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Unlike setBoolAttributeValue, this switch covers all five boolean IDs, including
        // is_shown and is_loaded.
        switch(pAttributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                pObj.doSetIsVisible(pValue);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                pObj.doSetIsShown(pValue);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                pObj.doSetIsEnabled(pValue);
                break;
            case IS_LOADED_ATTRIBUTE_ID:
                pObj.doSetIsLoaded(pValue);
                break;
            case SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID:
                pObj.doSetShouldLoadContentWhenAttachedToDisplay(pValue);
                break;
            default:
                super.doSetBoolAttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void addBoolAttributeListener(final T pObj, final int pAttributeId, final EventListener<? super ValueChangedEvent<Boolean>> pL)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Listeners can be added for all five boolean IDs, is_shown and is_loaded included, even
        // though setBoolAttributeValue has no case for those two.
        switch(pAttributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                pObj.addIsVisibleListener(pL);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                pObj.addIsShownListener(pL);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                pObj.addIsEnabledListener(pL);
                break;
            case IS_LOADED_ATTRIBUTE_ID:
                pObj.addIsLoadedListener(pL);
                break;
            case SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID:
                pObj.addShouldLoadContentWhenAttachedToDisplayListener(pL);
                break;
            default:
                super.addBoolAttributeListener(pObj, pAttributeId, pL);
                break;
        }
    }

    @Override
    public void removeBoolAttributeListener(final T pObj, final int pAttributeId, final EventListener<? super ValueChangedEvent<Boolean>> pL)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Each case mirrors addBoolAttributeListener, so the five IDs handled there are handled
        // here too.
        switch(pAttributeId)
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
                pObj.removeIsVisibleListener(pL);
                break;
            case IS_SHOWN_ATTRIBUTE_ID:
                pObj.removeIsShownListener(pL);
                break;
            case IS_ENABLED_ATTRIBUTE_ID:
                pObj.removeIsEnabledListener(pL);
                break;
            case IS_LOADED_ATTRIBUTE_ID:
                pObj.removeIsLoadedListener(pL);
                break;
            case SHOULD_LOAD_CONTENT_WHEN_ATTACHED_TO_DISPLAY_ATTRIBUTE_ID:
                pObj.removeShouldLoadContentWhenAttachedToDisplayListener(pL);
                break;
            default:
                super.removeBoolAttributeListener(pObj, pAttributeId, pL);
                break;
        }
    }

    @Override
    protected void initStringAttributeValue(final T pObj, final int pAttributeId, final String pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Besides location, the inherited tooltip text ID is handled here. pValue is assigned as
        // given, so null is stored if passed.
        switch(pAttributeId)
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                pObj.mTooltipText = pValue;
                break;
            case LOCATION_ATTRIBUTE_ID:
                pObj.mLocation = pValue;
                break;
            default:
                super.initStringAttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public String getStringAttributeValue(final T pObj, final int pAttributeId)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Example: LOCATION_ATTRIBUTE_ID (7668) returns pObj.getLocation() and
        // TOOLTIP_TEXT_ATTRIBUTE_ID returns the tooltip text; any other ID is asked of the
        // superclass.
        switch(pAttributeId)
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                return pObj.getTooltipText();
            case LOCATION_ATTRIBUTE_ID:
                return pObj.getLocation();
            default:
                return super.getStringAttributeValue(pObj, pAttributeId);
        }
    }

    @Override
    public void setStringAttributeValue(final T pObj, final int pAttributeId, final String pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Routes both the tooltip and location IDs through the widget's public setters, unlike
        // initStringAttributeValue, which assigns the fields.
        switch(pAttributeId)
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                pObj.setTooltipText(pValue);
                break;
            case LOCATION_ATTRIBUTE_ID:
                pObj.setLocation(pValue);
                break;
            default:
                super.setStringAttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void doSetStringAttributeValue(final T pObj, final int pAttributeId, final String pValue)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Calls the widget's doSet methods for the same two IDs that setStringAttributeValue
        // handles.
        switch(pAttributeId)
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                pObj.doSetTooltipText(pValue);
                break;
            case LOCATION_ATTRIBUTE_ID:
                pObj.doSetLocation(pValue);
                break;
            default:
                super.doSetStringAttributeValue(pObj, pAttributeId, pValue);
                break;
        }
    }

    @Override
    public void addStringAttributeListener(final T pObj, final int pAttributeId, final EventListener<? super ValueChangedEvent<String>> pL)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        // Adding and removing string listeners use the same two IDs, so a listener registered here
        // is removed through the matching case in removeStringAttributeListener.
        switch(pAttributeId)
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                pObj.addTooltipTextListener(pL);
                break;
            case LOCATION_ATTRIBUTE_ID:
                pObj.addLocationListener(pL);
                break;
            default:
                super.addStringAttributeListener(pObj, pAttributeId, pL);
                break;
        }
    }

    @Override
    public void removeStringAttributeListener(final T pObj, final int pAttributeId, final EventListener<? super ValueChangedEvent<String>> pL)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pAttributeId != 0);
        switch(pAttributeId)
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
                pObj.removeTooltipTextListener(pL);
                break;
            case LOCATION_ATTRIBUTE_ID:
                pObj.removeLocationListener(pL);
                break;
            default:
                super.removeStringAttributeListener(pObj, pAttributeId, pL);
                break;
        }
    }

    @Override
    public Object invokeOperation(final T pObj, final int pOperationId, final List<?> pArgs)
    {
        assert BaseWidgetsModule.check(pObj != null);
        assert BaseWidgetsModule.check(pOperationId != 0);
        // Only reload is dispatched here. It takes no arguments, so pArgs is not read, and null
        // stands for the void result. Any other operation ID, with its argument list, goes to the
        // superclass.
        switch(pOperationId)
        {
            case RELOAD_OPERATION_ID:
                pObj.reload();
                return null;
            default:
                return super.invokeOperation(pObj, pOperationId, pArgs);
        }
    }

}
