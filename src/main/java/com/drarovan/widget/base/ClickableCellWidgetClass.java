/*
 * Describes the clickable cell widget type for the reflection layer: its name, id, parent
 * definition, how instances are made, and its two extra attributes, click description and
 * is-mouseover. Generic accessors keyed by integer attribute id dispatch to the widget: init…
 * writes the backing field directly, set… calls the public setter, doSet… calls the widget's doSet
 * method, and add/remove call the per-property listener methods. Ids not handled in a switch go to
 * CellWidgetClass. The two attribute definitions are built on first request and cached in static
 * fields. CLASS_DEFINITION is the shared instance that ClickableCellWidgetBase.getDefinition
 * returns.
 */
package com.drarovan.widget.base;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.StringAttributeDefinition;

import java.util.List;

public class ClickableCellWidgetClass<T extends ClickableCellWidget> extends CellWidgetClass<T>
{
    public static final String CLASS_NAME = "clickable_cell_widget" ;
    public static final String FULL_CLASS_NAME = "base_widgets.clickable_cell_widget" ;

    public static final int CLASS_ID = 4288 ;
    /**
     * The private constructor exists for this shared instance. The protected one lets subclasses
     * of this definition pass their own name and id.
     */
    public static final ClickableCellWidgetClass<ClickableCellWidget> CLASS_DEFINITION = new ClickableCellWidgetClass<ClickableCellWidget>() ;

    private ClickableCellWidgetClass(
            )
    {
        super(CLASS_NAME, CLASS_ID) ;
    }

    protected ClickableCellWidgetClass(
        String name,
        int id
        )
    {
        super(name, id) ;
    }

    public void initParentClass()
    {
        // The parent is CellWidgetClass's shared definition, matching ClickableCellWidgetBase
        // extending CellWidget.
        setParentClass(
            com.drarovan.widget.base.CellWidgetClass.CLASS_DEFINITION
            ) ;
    }

    @Override
    protected void doAddMembers(
            List<MemberDefinition> memberList
            )
    {
         // Inherited members are added first, so the click-description and is-mouseover attributes
         // come after them in memberList.
         super.doAddMembers(
                memberList
                ) ;

        addMember(
            getClickDescriptionAttributeDefinition(),
            memberList
            ) ;
        addMember(
            getIsMouseoverAttributeDefinition(),
            memberList
            ) ;
    }

    @Override
    public void addInvariants()
    {
        super.addInvariants() ;
    }

    @Override
    public Class<? extends ClickableCellWidget> getJavaClass()
    {
        // Returns ClickableCellWidget.class whatever T is.
        return ClickableCellWidget.class ;
    }

    @Override
    protected ClickableCellWidget allocate()
    {
        // Uses the bare constructor without any init call. newInstance, by contrast, goes through
        // create, which runs initialisation, afterConstruction and the invariant check.
        return( new ClickableCellWidget() ) ;
    }

    @Override
    public boolean hasDefaultConstructor()
    {
        // True because newInstance builds an instance from the no-argument factory.
        return( true ) ;
    }

    @Override
    public ClickableCellWidget newInstance()
    {
        return( ClickableCellWidget.create(
                ) ) ;
    }

    public StringAttributeDefinition getClickDescriptionAttributeDefinition()
    {
        // Built on the first call; later calls return the same cached object. It is created with
        // the attribute name, id, owning definition CLASS_DEFINITION and default value "", and the
        // remaining arguments are passed as given.
        if( CLICK_DESCRIPTION_DEFINITION == null )
        {
            CLICK_DESCRIPTION_DEFINITION =
                new StringAttributeDefinition(
                    CLICK_DESCRIPTION_ATTRIBUTE_NAME,
                    CLICK_DESCRIPTION_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    "",
                    null,
                    0,
                    Integer.MAX_VALUE,
                    394
                    ) ;
        }
        assert BaseWidgetsModule.check( CLICK_DESCRIPTION_DEFINITION != null ) ;

        return( CLICK_DESCRIPTION_DEFINITION ) ;
    }

    public static final String CLICK_DESCRIPTION_ATTRIBUTE_NAME = "click_description" ;
    public static final int    CLICK_DESCRIPTION_ATTRIBUTE_ID =   12424 ;
    /**
     * Null until getClickDescriptionAttributeDefinition is first called.
     */
    private static StringAttributeDefinition CLICK_DESCRIPTION_DEFINITION = null ;

    public BoolAttributeDefinition getIsMouseoverAttributeDefinition()
    {
        // Same build-once caching. The default of false matches the initial value of mIsMouseover
        // in ClickableCellWidgetBase.
        if( IS_MOUSEOVER_DEFINITION == null )
        {
            IS_MOUSEOVER_DEFINITION =
                new BoolAttributeDefinition(
                    IS_MOUSEOVER_ATTRIBUTE_NAME,
                    IS_MOUSEOVER_ATTRIBUTE_ID,
                    CLASS_DEFINITION,
                    false,
                    394
                    ) ;
        }
        assert BaseWidgetsModule.check( IS_MOUSEOVER_DEFINITION != null ) ;

        return( IS_MOUSEOVER_DEFINITION ) ;
    }

    public static final String IS_MOUSEOVER_ATTRIBUTE_NAME = "is_mouseover" ;
    public static final int    IS_MOUSEOVER_ATTRIBUTE_ID =   14565 ;
    /**
     * Null until getIsMouseoverAttributeDefinition is first called.
     */
    private static BoolAttributeDefinition IS_MOUSEOVER_DEFINITION = null ;

    protected void initBoolAttributeValue(
        T THIS,
        int attributeId,
        boolean value
        )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        // Writes fields directly, so no setter runs, no …Changed hook is called and no listener
        // fires. For example, IS_MOUSEOVER_ATTRIBUTE_ID with true sets mIsMouseover to true
        // without an event even if it was false. The visible, shown and enabled fields are also
        // handled here rather than in the parent.
        switch( attributeId )
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                THIS.mIsVisible = value ;
                break ;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                THIS.mIsShown = value ;
                break ;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                THIS.mIsEnabled = value ;
                break ;
            }
            case IS_MOUSEOVER_ATTRIBUTE_ID:
            {
                THIS.mIsMouseover = value ;
                break ;
            }
            default:
            {
                super.initBoolAttributeValue(THIS, attributeId, value) ;
                break ;
            }
        }
    }
    public boolean getBoolAttributeValue(
            T THIS,
            int attributeId
            )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        // Reads through the public getters, so any thread assertions in them apply. For example,
        // is-mouseover goes through isMouseover, which asserts the object-manager thread.
        switch( attributeId )
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                return( THIS.isVisible() ) ;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                return( THIS.isShown() ) ;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                return( THIS.isEnabled() ) ;
            }
            case IS_MOUSEOVER_ATTRIBUTE_ID:
            {
                return( THIS.isMouseover() ) ;
            }
            default:
            {
                return( super.getBoolAttributeValue(THIS, attributeId) ) ;
            }
        }
    }
    public void setBoolAttributeValue(
            T THIS,
            int attributeId,
            boolean value )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        // Goes through the public setters. For is-mouseover, the setter asserts the thread, and
        // the change check, hook and listeners follow in doSetIsMouseover.
        switch( attributeId )
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                THIS.setIsVisible( value ) ;
                break ;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                THIS.setIsEnabled( value ) ;
                break ;
            }
            case IS_MOUSEOVER_ATTRIBUTE_ID:
            {
                THIS.setIsMouseover( value ) ;
                break ;
            }
            default:
            {
                super.setBoolAttributeValue(THIS, attributeId, value) ;
                break ;
            }
        }
    }
    public void doSetBoolAttributeValue(
            T THIS,
            int attributeId,
            boolean value )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        // Calls the doSet methods directly, which skips any subclass override of the public
        // setters. For is-mouseover, the comparison, hook and listener notification in
        // doSetIsMouseover still happen.
        switch( attributeId )
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                THIS.doSetIsVisible( value ) ;
                break ;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                THIS.doSetIsShown( value ) ;
                break ;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                THIS.doSetIsEnabled( value ) ;
                break ;
            }
            case IS_MOUSEOVER_ATTRIBUTE_ID:
            {
                THIS.doSetIsMouseover( value ) ;
                break ;
            }
            default:
            {
                super.doSetBoolAttributeValue(THIS, attributeId, value) ;
                break ;
            }
        }
    }
    public void addBoolAttributeListener(
        T THIS,
        int attributeId,
        EventListener<? super ValueChangedEvent<Boolean>> listener
        )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {

            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                THIS.addIsVisibleListener( listener ) ;
                break ;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                THIS.addIsShownListener( listener ) ;
                break ;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                THIS.addIsEnabledListener( listener ) ;
                break ;
            }
            // Because ClickableCellWidget overrides addIsMouseoverListener, this also makes the
            // widget request mouse enter and exit events.
            case IS_MOUSEOVER_ATTRIBUTE_ID:
            {
                THIS.addIsMouseoverListener( listener ) ;
                break ;
            }
            default:
            {
                super.addBoolAttributeListener(THIS, attributeId, listener) ;
                break ;
            }
        }
    }
    public void removeBoolAttributeListener(
        T THIS,
        int attributeId,
        EventListener<? super ValueChangedEvent<Boolean>> listener
        )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case IS_VISIBLE_ATTRIBUTE_ID:
            {
                THIS.removeIsVisibleListener( listener ) ;
                break ;
            }
            case IS_SHOWN_ATTRIBUTE_ID:
            {
                THIS.removeIsShownListener( listener ) ;
                break ;
            }
            case IS_ENABLED_ATTRIBUTE_ID:
            {
                THIS.removeIsEnabledListener( listener ) ;
                break ;
            }
            case IS_MOUSEOVER_ATTRIBUTE_ID:
            {
                // Removal empties or drops this widget's listener list, but enter and exit events
                // stay requested.
                THIS.removeIsMouseoverListener( listener ) ;
                break ;
            }
            default:
            {
                super.removeBoolAttributeListener(THIS, attributeId, listener) ;
                break ;
            }
        }
    }

    /**
     * Used for string attributes in the same way as initBoolAttributeValue: it writes the field
     * and sends no notification.
     */
    protected void initStringAttributeValue(
            T THIS,
            int attributeId,
            String value
            )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            {
                THIS.mTooltipText = value ;
                break ;
            }
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
            {
                // Sets the field directly, so clickDescriptionChanged is not called and listeners
                // are not told.
                THIS.mClickDescription = value ;
                break ;
            }
            default:
            {
                super.initStringAttributeValue(THIS, attributeId, value) ;
                break ;
            }
        }
    }
    public String getStringAttributeValue(
            T THIS,
            int attributeId
            )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            {
                return( THIS.getTooltipText() ) ;
            }
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
            {
                // Goes through getClickDescription, which asserts the object-manager thread.
                return( THIS.getClickDescription() ) ;
            }
            default:
            {
                return( super.getStringAttributeValue(THIS, attributeId) ) ;
            }
        }
    }
    public void setStringAttributeValue(
            T THIS,
            int attributeId,
            String value )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            {
                THIS.setTooltipText( value );
                break ;
            }
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
            {
                // setClickDescription asserts a non-null value before handing off to
                // doSetClickDescription.
                THIS.setClickDescription( value );
                break ;
            }
            default:
            {
                super.setStringAttributeValue(THIS, attributeId, value) ;
                break ;
            }
        }
    }
    public void doSetStringAttributeValue(
            T THIS,
            int attributeId,
            String value )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            {
                THIS.doSetTooltipText( value );
                break ;
            }
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
            {
                // Subclass overrides of setClickDescription are skipped. The equality check, the
                // clickDescriptionChanged hook and listener notification in doSetClickDescription
                // still apply.
                THIS.doSetClickDescription( value );
                break ;
            }
            default:
            {
                super.doSetStringAttributeValue(THIS, attributeId, value) ;
                break ;
            }
        }
    }
    public void addStringAttributeListener(
        T THIS,
        int attributeId,
        EventListener<? super ValueChangedEvent<String>> listener
        )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            {
                THIS.addTooltipTextListener( listener ) ;
                break ;
            }
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
            {
                // The listener goes into ClickableCellWidgetBase's static click-description map.
                // Adding to a disposed widget fails the assertion there.
                THIS.addClickDescriptionListener( listener ) ;
                break ;
            }
            default:
            {
                super.addStringAttributeListener(THIS, attributeId, listener) ;
                break ;
            }
        }
    }
    public void removeStringAttributeListener(
        T THIS,
        int attributeId,
        EventListener<? super ValueChangedEvent<String>> listener
        )
    {
        assert BaseWidgetsModule.check( THIS != null ) ;
        assert BaseWidgetsModule.check( attributeId != 0 ) ;

        switch( attributeId )
        {
            case TOOLTIP_TEXT_ATTRIBUTE_ID:
            {
                THIS.removeTooltipTextListener( listener ) ;
                break ;
            }
            case CLICK_DESCRIPTION_ATTRIBUTE_ID:
            {
                // Removing the last listener drops this widget's entry from the shared map.
                THIS.removeClickDescriptionListener( listener ) ;
                break ;
            }
            default:
            {
                super.removeStringAttributeListener(THIS, attributeId, listener) ;
                break ;
            }
        }
    }
}
