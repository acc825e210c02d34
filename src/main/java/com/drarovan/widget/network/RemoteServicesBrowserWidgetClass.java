/*
 * Describes the browser widget to a reflection layer: its names, numeric id, parent definition,
 * Java class, how to allocate or create an instance, and its two boolean attribute definitions.
 * Generic attribute access arrives with an integer attribute id. Each switch maps the two local
 * ids, plus the visible, shown and enabled ids where listed, to the widget's getters, setters,
 * do-setters or listener methods, and passes every other id to WidgetClass. The attribute
 * definitions are built lazily on first request and cached in static fields. A single shared
 * instance is exposed as CLASS_DEFINITION and returned by every widget's getDefinition.
 */
package com.drarovan.widget.network;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.WidgetClass;

import java.util.List;

public class RemoteServicesBrowserWidgetClass<T extends RemoteServicesBrowserWidget> extends WidgetClass<T> {

	/**
	 * Lets a subclass definition supply its own name and id; the private constructor below serves
	 * CLASS_DEFINITION.
	 */
	protected RemoteServicesBrowserWidgetClass(final String className, final int classId) {
		super(className, classId);
	}
	
	private RemoteServicesBrowserWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	@Override
	public void initParentClass() {
		setParentClass(com.drarovan.widget.base.WidgetClass.CLASS_DEFINITION);
	}

	@Override
	protected void doAddMembers(final List<MemberDefinition> members) {
        // Inherited members are added first, then the two attributes in type, then id order.
        super.doAddMembers(members);
        addMember(getShouldShowTypeColumnAttributeDefinition(), members);
        addMember(getShouldShowIdColumnAttributeDefinition(), members);
	}

    @Override
    public void addInvariants() {
        super.addInvariants();
    }

	@Override
	public Class<? extends RemoteServicesBrowserWidget> getJavaClass() {
		return RemoteServicesBrowserWidget.class;
	}
	
	@Override
    protected RemoteServicesBrowserWidget allocate() {
        // Returns an instance with no initialisation, so it has no tree, columns or box;
        // newInstance below goes through create() and gets a fully built widget.
        return new RemoteServicesBrowserWidget();
    }

	@Override
    public boolean hasDefaultConstructor() {
        return true;
    }
    @Override
    public RemoteServicesBrowserWidget newInstance() {
        return RemoteServicesBrowserWidget.create();
    }

	@Override
	public boolean isAbstract() {
		return false;
	}

    public BoolAttributeDefinition getShouldShowTypeColumnAttributeDefinition() {
        // The first call builds the definition with CLASS_DEFINITION as its owner; later calls
        // return the same cached object.
        if ( SHOULD_SHOW_TYPE_COLUMN_DEFINITION == null ) {
            SHOULD_SHOW_TYPE_COLUMN_DEFINITION =
                    new BoolAttributeDefinition( SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_NAME,
                                                    SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID,
                                                    CLASS_DEFINITION,
                                                    false,
                                                    394 );
        }
        assert NetworkWidgetsModule.check ( SHOULD_SHOW_TYPE_COLUMN_DEFINITION != null );
        return SHOULD_SHOW_TYPE_COLUMN_DEFINITION;
    }

    public BoolAttributeDefinition getShouldShowIdColumnAttributeDefinition() {
        if ( SHOULD_SHOW_ID_COLUMN_DEFINITION == null ) {
            SHOULD_SHOW_ID_COLUMN_DEFINITION =
                    new BoolAttributeDefinition( SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_NAME,
                                                    SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID,
                                                    CLASS_DEFINITION,
                                                    false,
                                                    394 );
        }
        assert NetworkWidgetsModule.check ( SHOULD_SHOW_ID_COLUMN_DEFINITION != null );
        return SHOULD_SHOW_ID_COLUMN_DEFINITION;
    }

    @Override
    protected void initBoolAttributeValue(final T object, final int attributeId, final boolean value) {
       assert NetworkWidgetsModule.check(object != null);
       // Zero is rejected by the assertion, so no attribute may use id 0.
       assert NetworkWidgetsModule.check(attributeId != 0);
       // Fields are written directly here, so no changed hook runs, no listener fires and the
       // widget's column visibility is not updated.
       switch (attributeId) {
       case SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID:
          object.mShouldShowTypeColumn = value; 
          break;
       case SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID:
          object.mShouldShowIdColumn = value; 
          break;
       default:
           super.initBoolAttributeValue(object, attributeId, value);
           break;
       }
    }
    @Override
    public boolean getBoolAttributeValue(final T object, final int attributeId) {
       assert NetworkWidgetsModule.check(object != null);
       assert NetworkWidgetsModule.check(attributeId != 0);
       // For example, id 8524 returns shouldShowTypeColumn(), while an id not listed falls through
       // to WidgetClass.
       switch (attributeId) {
       // The visible, shown and enabled flags route to their inherited accessors.
       case IS_VISIBLE_ATTRIBUTE_ID:
          return object.isVisible(); 
       case IS_SHOWN_ATTRIBUTE_ID:
          return object.isShown(); 
       case IS_ENABLED_ATTRIBUTE_ID:
          return object.isEnabled(); 
       case SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID:
          return object.shouldShowTypeColumn(); 
       case SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID:
          return object.shouldShowIdColumn(); 
       default:
          return super.getBoolAttributeValue(object, attributeId);
       }
    }
    @Override
    public void setBoolAttributeValue(final T object, final int attributeId, final boolean value) {
       assert NetworkWidgetsModule.check(object != null);
       assert NetworkWidgetsModule.check(attributeId != 0);
       // Routes through the public setters, so hooks and listeners run; for example, setting id
       // 8525 to true while it is false stores it, makes the id column visible, then notifies
       // listeners.
       switch (attributeId) {
       // The shown flag has no case here, so setting it goes to the superclass.
       case IS_VISIBLE_ATTRIBUTE_ID:
          object.setIsVisible(value); 
          break;
       case IS_ENABLED_ATTRIBUTE_ID:
          object.setIsEnabled(value); 
          break;
       case SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID:
          object.setShouldShowTypeColumn(value); 
          break;
       case SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID:
          object.setShouldShowIdColumn(value); 
          break;
       default:
          super.setBoolAttributeValue(object, attributeId, value);
          break;
       }
    }
    @Override
    public void doSetBoolAttributeValue(final T object, final int attributeId, final boolean value) {
       assert NetworkWidgetsModule.check(object != null);
       assert NetworkWidgetsModule.check(attributeId != 0);
       // Visible and enabled have no case here and go to the superclass; the two local ids call
       // the do-methods, which still run the hook and listeners.
       switch (attributeId) {
       case SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID:
          object.doSetShouldShowTypeColumn(value); 
          break;
       case SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID:
          object.doSetShouldShowIdColumn(value); 
          break;
       default:
          super.doSetBoolAttributeValue(object, attributeId, value);
          break;
       }
    }
    @Override
    public void addBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
       assert NetworkWidgetsModule.check(object != null);
       assert NetworkWidgetsModule.check(attributeId != 0);
       // Unlike the setter, the shown id has its own case here and in the remove switch below.
       switch (attributeId) {
       case IS_VISIBLE_ATTRIBUTE_ID:
          object.addIsVisibleListener(listener); 
          break;
       case IS_SHOWN_ATTRIBUTE_ID:
          object.addIsShownListener(listener); 
          break;
       case IS_ENABLED_ATTRIBUTE_ID:
          object.addIsEnabledListener(listener); 
          break;
       case SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID:
          object.addShouldShowTypeColumnListener(listener); 
          break;
       case SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID:
          object.addShouldShowIdColumnListener(listener); 
          break;
       default:
          super.addBoolAttributeListener(object, attributeId, listener);
          break;
       }
    }
    @Override
    public void removeBoolAttributeListener(final T object, final int attributeId, final EventListener<? super ValueChangedEvent<Boolean>> listener) {
       assert NetworkWidgetsModule.check(object != null);
       assert NetworkWidgetsModule.check(attributeId != 0);
       switch (attributeId) {
       case IS_VISIBLE_ATTRIBUTE_ID:
          object.removeIsVisibleListener(listener); 
          break;
       case IS_SHOWN_ATTRIBUTE_ID:
          object.removeIsShownListener(listener); 
          break;
       case IS_ENABLED_ATTRIBUTE_ID:
          object.removeIsEnabledListener(listener); 
          break;
       case SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID:
          object.removeShouldShowTypeColumnListener(listener); 
          break;
       case SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID:
          object.removeShouldShowIdColumnListener(listener); 
          break;
       default:
          super.removeBoolAttributeListener(object, attributeId, listener);
          break;
       }
    }

    public static final String CLASS_NAME = "remote_services_browser_widget";

    public static final String FULL_CLASS_NAME = "network_widgets.remote_services_browser_widget";

    public static final int CLASS_ID = 2423;
	
	/**
	 * Built during class initialisation through the private constructor with CLASS_NAME and
	 * CLASS_ID.
	 */
	public static final RemoteServicesBrowserWidgetClass<RemoteServicesBrowserWidget> CLASS_DEFINITION = new RemoteServicesBrowserWidgetClass<RemoteServicesBrowserWidget>();
	
    public static final String SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_NAME = "should_show_type_column";

    /**
     * These ids are used as case labels, so they must stay compile-time constants and stay
     * distinct from each other and from the visible, shown and enabled ids.
     */
    public static final int SHOULD_SHOW_TYPE_COLUMN_ATTRIBUTE_ID = 8524;

    /**
     * This null initializer runs after CLASS_DEFINITION is built, so a definition cached while
     * that constructor runs would be reset and rebuilt on the next call; the declaration order
     * therefore matters.
     */
    private static BoolAttributeDefinition SHOULD_SHOW_TYPE_COLUMN_DEFINITION = null;

    public static final String SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_NAME = "should_show_id_column";

    public static final int SHOULD_SHOW_ID_COLUMN_ATTRIBUTE_ID = 8525;

    private static BoolAttributeDefinition SHOULD_SHOW_ID_COLUMN_DEFINITION = null;
}
