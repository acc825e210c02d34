package com.drarovan.widget.menu;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * Definition of the menu_widgets.popup_menu_button_widget class
 */
public class PopupMenuButtonWidgetClass<T extends PopupMenuButtonWidget>
    extends CellWidgetClass<T>
{
    /**
 * This attribute indicates if the pop up menu should be hidden when a menu item choice is
     * made.
 */
    public BoolAttributeDefinition getShouldClosePopupMenuWhenMenuItemChosenAttributeDefinition()
    {
      // Built on first call and kept in a static field, so every caller shares one definition. Do
      // not call this while CLASS_DEFINITION is being constructed: the field's null initializer
      // runs after that construction and would drop a definition stored then.
      if( SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_DEFINITION == null )
      {
        SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_DEFINITION = new BoolAttributeDefinition( SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_NAME, SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394 );
    }
      assert MenuWidgetsModule.check( SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_DEFINITION != null );
      return SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_DEFINITION;
    }

    /**
 * This attribute indicates if the pop up menu is shown or not.
 */
    public BoolAttributeDefinition getIsPopupMenuShownAttributeDefinition()
    {
      if( IS_POPUP_MENU_SHOWN_DEFINITION == null )
      {
        IS_POPUP_MENU_SHOWN_DEFINITION = new BoolAttributeDefinition( IS_POPUP_MENU_SHOWN_ATTRIBUTE_NAME, IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394 );
    }
      assert MenuWidgetsModule.check( IS_POPUP_MENU_SHOWN_DEFINITION != null );
      return IS_POPUP_MENU_SHOWN_DEFINITION;
    }

    /**
 * This attribute indicates if the menu should be recreated when the button is clicked.
 */
    public BoolAttributeDefinition getShouldRecreateMenuOnClickAttributeDefinition()
    {
      if( SHOULD_RECREATE_MENU_ON_CLICK_DEFINITION == null )
      {
        SHOULD_RECREATE_MENU_ON_CLICK_DEFINITION = new BoolAttributeDefinition( SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_NAME, SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID, CLASS_DEFINITION, true, 394 );
    }
      assert MenuWidgetsModule.check( SHOULD_RECREATE_MENU_ON_CLICK_DEFINITION != null );
      return SHOULD_RECREATE_MENU_ON_CLICK_DEFINITION;
    }


    /*!***************************************************************************************************************
     *  \brief Constructor.
     */
    private PopupMenuButtonWidgetClass()
    {
      // CLASS_NAME and CLASS_ID are compile-time constants, so they are usable here even though
      // they are declared after CLASS_DEFINITION, whose initializer runs this constructor.
      super( CLASS_NAME, CLASS_ID );
    }

    /*!***************************************************************************************************************
     *  \brief Basic constructor.
     */
    protected PopupMenuButtonWidgetClass( String name, int id )
    {
      // Lets subclasses reuse these members under their own name and id.
      super( name, id );
    }

    /*!***************************************************************************************************************
     *  \brief Finish inserting the class definition in the class hierarchy: in two-step initialization mode, link to
     *      parent class.
     *
     *  This method should do nothing for classes that do not support two-step initialization.
     */
    @Override
    public void initParentClass()
    {
      setParentClass( CellWidgetClass.CLASS_DEFINITION );
    }

    /*!***************************************************************************************************************
     *  \brief Create the class invariants (done in two-step initialization mode only).
     *
     *  This method creates the invariant checkers that perform a sanity check on every object of this class. This
     *      method should do nothing for classes that do not support two-step initialization.
     */
    @Override
    public void addInvariants()
    {
      super.addInvariants();
    }

    /*!***************************************************************************************************************
     *  \brief Create the class members (done in two-step initialization mode only).
     *
     *  This method creates the members of this class. This method should do nothing for classes that do not support
     *      two-step initialization.
     *  \param members Collector for the newly created members.
     */
    @Override
    protected void doAddMembers( List<MemberDefinition> members )
    {
      // Inherited members are collected before this class's three attributes. Each getter creates
      // its definition on demand.
      super.doAddMembers( members );
      addMember( getShouldClosePopupMenuWhenMenuItemChosenAttributeDefinition(), members );
      addMember( getIsPopupMenuShownAttributeDefinition(), members );
      addMember( getShouldRecreateMenuOnClickAttributeDefinition(), members );
    }


    /*!***************************************************************************************************************
     *  \brief Return the Java class reflected by this class definition.
     */
    @Override
    public Class<? extends PopupMenuButtonWidget> getJavaClass()
    {
      return PopupMenuButtonWidget.class;
    }

    /*!***************************************************************************************************************
     *  \brief Allocate an object of this class.
     *  \return The newly allocated object.
     */
    @Override
    protected PopupMenuButtonWidget allocate()
    {
      return new PopupMenuButtonWidget();
    }

    /*!***************************************************************************************************************
     *  \brief Check if the class can be instantiated (i.e. can the newInstance() method to be called).
     *  \return true if the class has a default constructor and can be instantiated.
     */
    @Override
    public boolean hasDefaultConstructor()
    {
      return true;
    }

    /*!***************************************************************************************************************
     *  \brief Create an instance of this class using its default constructor.
     *  \return The newly created instance.
     */
    @Override
    public PopupMenuButtonWidget newInstance()
    {
      // Unlike allocate(), which only runs the constructor, this goes through the widget's
      // create() factory.
      return PopupMenuButtonWidget.create();
    }

    /*!***************************************************************************************************************
     *  \brief This is the definition of the menu_widgets.popup_menu_button_widget class.
     *
     *  This global instance of the Class object is the entry point to the reflection API.
     */
    public static final PopupMenuButtonWidgetClass<PopupMenuButtonWidget> CLASS_DEFINITION =
        new PopupMenuButtonWidgetClass<PopupMenuButtonWidget>();

    /*!***************************************************************************************************************
     *  \brief This is the unambiguous name of the menu_widgets.popup_menu_button_widget class.
     */
    public static final String CLASS_NAME = "popup_menu_button_widget";

    /*!***************************************************************************************************************
     *  \brief This is the fully qualified name of the menu_widgets.popup_menu_button_widget class.
     */
    public static final String FULL_CLASS_NAME = "menu_widgets.popup_menu_button_widget";

    /*!***************************************************************************************************************
     *  \brief This is the unambiguous numeric ID of the menu_widgets.popup_menu_button_widget class.
     */
    public static final int CLASS_ID = 2298;

    public static final String SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_NAME = "should_close_popup_menu_when_menu_item_chosen";
    /**
     * Attribute ids are int compile-time constants so they can be case labels in the switches
     * below. An id equal to one handled by the superclass would be caught here first and never
     * reach it.
     */
    public static final int SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID = 8284;

    public static final String IS_POPUP_MENU_SHOWN_ATTRIBUTE_NAME = "is_popup_menu_shown";
    public static final int IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID = 8285;

    public static final String SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_NAME = "should_recreate_menu_on_click";
    public static final int SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID = 8286;

    /*!***************************************************************************************************************
     *  \brief Definition of the "should_close_popup_menu_when_menu_item_chosen" attribute.
     */
    private static BoolAttributeDefinition SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_DEFINITION = null;

    /*!***************************************************************************************************************
     *  \brief Definition of the "is_popup_menu_shown" attribute.
     */
    private static BoolAttributeDefinition IS_POPUP_MENU_SHOWN_DEFINITION = null;

    /*!***************************************************************************************************************
     *  \brief Definition of the "should_recreate_menu_on_click" attribute.
     */
    private static BoolAttributeDefinition SHOULD_RECREATE_MENU_ON_CLICK_DEFINITION = null;


    /*!***************************************************************************************************************
     *  \brief Initialize the value of a boolean attribute (BoolAttribute).
     *  \param object The object that owns the attribute that must be initialized.
     *  \param attributeId The numeric ID of the private member variable that stores the attribute value.
     *  \param value The value to be set.
     */
    @Override
    protected void initBoolAttributeValue( T object, int attributeId, boolean value )
    {
      assert MenuWidgetsModule.check( object != null );
      assert MenuWidgetsModule.check( attributeId != 0 );
      // Writes the fields directly instead of calling the setters, so no change listener is
      // notified. Ids not handled here go to the superclass.
      switch( attributeId )
      {
        case SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID:
          object.mShouldClosePopupMenuWhenMenuItemChosen = value;
          break;
        case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID:
          object.mIsPopupMenuShown = value;
          break;
        case SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID:
          object.mShouldRecreateMenuOnClick = value;
          break;
        default:
          super.initBoolAttributeValue( object, attributeId, value );
      }
    }

    /*!***************************************************************************************************************
     *  \brief Return the value of a boolean attribute (BoolAttribute).
     *  \param object The object that owns the attribute.
     *  \param attributeId The numeric ID of the private member variable that stores the attribute value.
     *  \return The value of the attribute.
     */
    @Override
    public boolean getBoolAttributeValue( T object, int attributeId )
    {
      assert MenuWidgetsModule.check( object != null );
      assert MenuWidgetsModule.check( attributeId != 0 );
      switch( attributeId )
      {
        // These inherited attributes are answered here through the widget's own accessors rather
        // than delegated to the superclass.
        case IS_VISIBLE_ATTRIBUTE_ID:
          return object.isVisible();
        case IS_SHOWN_ATTRIBUTE_ID:
          return object.isShown();
        case IS_ENABLED_ATTRIBUTE_ID:
          return object.isEnabled();
        
        case SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID:
          return object.shouldClosePopupMenuWhenMenuItemChosen();
        case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID:
          return object.isPopupMenuShown();
        case SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID:
          return object.shouldRecreateMenuOnClick();
        default:
          return super.getBoolAttributeValue( object, attributeId );
      }
    }

    /*!***************************************************************************************************************
     *  \brief Set the value of a boolean attribute (BoolAttribute).
     *  \param object The object that owns the attribute.
     *  \param attributeId The numeric ID of the private member variable that stores the attribute value.
     *  \param value The value to be set.
     */
    @Override
    public void setBoolAttributeValue( T object, int attributeId, boolean value )
    {
      assert MenuWidgetsModule.check( object != null );
      assert MenuWidgetsModule.check( attributeId != 0 );
      // is_shown has no case here, so setting it goes to the superclass like any id not listed.
      switch( attributeId )
      {
        case IS_VISIBLE_ATTRIBUTE_ID:
          object.setIsVisible( value );
          break;
        
        case IS_ENABLED_ATTRIBUTE_ID:
          object.setIsEnabled( value );
          break;
        
        case SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID:
          object.setShouldClosePopupMenuWhenMenuItemChosen( value );
          break;
        case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID:
          object.setIsPopupMenuShown( value );
          break;
        case SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID:
          object.setShouldRecreateMenuOnClick( value );
          break;
        default:
          super.setBoolAttributeValue( object, attributeId, value );
      }
    }

    /*!***************************************************************************************************************
     *  \brief Set the value of a boolean attribute (BoolAttribute) through the object's doSet method.
     *
     *  \param object The object that owns the attribute.
     *  \param attributeId The numeric ID of the private member variable that stores the attribute value.
     *  \param value The value to be set.
     */
    @Override
    public void doSetBoolAttributeValue( T object, int attributeId, boolean value )
    {
      assert MenuWidgetsModule.check( object != null );
      assert MenuWidgetsModule.check( attributeId != 0 );
      // Routes to the widget's doSet methods rather than its public setters. Ids not listed go to
      // the superclass.
      switch( attributeId )
      {
        case SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID:
          object.doSetShouldClosePopupMenuWhenMenuItemChosen( value );
          break;
        case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID:
          object.doSetIsPopupMenuShown( value );
          break;
        case SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID:
          object.doSetShouldRecreateMenuOnClick( value );
          break;
        default:
          super.doSetBoolAttributeValue( object, attributeId, value );
      }
    }

    /*!***************************************************************************************************************
     *  \brief Add a listener of the change event on the BoolAttribute.
     *  \param object The object that owns the attribute the listener must be added to.
     *  \param attributeId The numeric ID of the private member variable that stores the attribute value.
     *  \param listener The listener must be notified when the value of the attribute changes. It will be invoked on
     *      the thread that changes the value of this attribute.
     */
    @Override
    public void addBoolAttributeListener( T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener )
    {
      assert MenuWidgetsModule.check( object != null );
      assert MenuWidgetsModule.check( attributeId != 0 );
      // The listener is registered on the widget itself. As stated above, it runs on the thread
      // that changes the value.
      switch( attributeId )
      {
        case IS_VISIBLE_ATTRIBUTE_ID:
          object.addIsVisibleListener( listener );
          break;
        case IS_SHOWN_ATTRIBUTE_ID:
          object.addIsShownListener( listener );
          break;
        case IS_ENABLED_ATTRIBUTE_ID:
          object.addIsEnabledListener( listener );
          break;
        
        case SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID:
          object.addShouldClosePopupMenuWhenMenuItemChosenListener( listener );
          break;
        case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID:
          object.addIsPopupMenuShownListener( listener );
          break;
        case SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID:
          object.addShouldRecreateMenuOnClickListener( listener );
          break;
        default:
          super.addBoolAttributeListener( object, attributeId, listener );
      }
    }

    /*!***************************************************************************************************************
     *  \brief Remove a listener of the change event on the BoolAttribute.
     *  \param object The object that owns the attribute the listener must be removed from.
     *  \param attributeId The numeric ID of the private member variable that stores the attribute value.
     *  \param listener The listener to be removed.
     */
    @Override
    public void removeBoolAttributeListener( T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener )
    {
      assert MenuWidgetsModule.check( object != null );
      assert MenuWidgetsModule.check( attributeId != 0 );
      // Must cover the same ids as addBoolAttributeListener so that every listener added through
      // this class can be removed through it.
      switch( attributeId )
      {
        case IS_VISIBLE_ATTRIBUTE_ID:
          object.removeIsVisibleListener( listener );
          break;
        case IS_SHOWN_ATTRIBUTE_ID:
          object.removeIsShownListener( listener );
          break;
        case IS_ENABLED_ATTRIBUTE_ID:
          object.removeIsEnabledListener( listener );
          break;
        
        case SHOULD_CLOSE_POPUP_MENU_WHEN_MENU_ITEM_CHOSEN_ATTRIBUTE_ID:
          object.removeShouldClosePopupMenuWhenMenuItemChosenListener( listener );
          break;
        case IS_POPUP_MENU_SHOWN_ATTRIBUTE_ID:
          object.removeIsPopupMenuShownListener( listener );
          break;
        case SHOULD_RECREATE_MENU_ON_CLICK_ATTRIBUTE_ID:
          object.removeShouldRecreateMenuOnClickListener( listener );
          break;
        default:
          super.removeBoolAttributeListener( object, attributeId, listener );
      }
    }
}
