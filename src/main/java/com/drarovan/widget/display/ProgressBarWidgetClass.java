/*
 * Describes the progress_bar_widget model class to the reflection layer and routes generic,
 * ID-keyed access to ProgressBarWidget instances. Three member definitions (the style
 * relationship, the progress double and the is_waiting flag) are built on first use, cached in
 * static fields and registered by doAddMembers after the inherited ones. Each accessor switches on
 * the attribute or relationship ID. A matching ID calls the widget's typed getter, setter, doSet
 * or listener method, and the init methods write the backing field directly. Every other ID goes
 * to the WidgetClass version of the same method.
 */
package com.drarovan.widget.display;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.DoubleAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WidgetClass;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ProgressBarStyle;
import com.drarovan.widget.theme.ProgressBarStyleClass;

import java.util.List;

/**
 * T lets a subclass definition keep a narrower widget type, while the CLASS_DEFINITION singleton
 * fixes T to ProgressBarWidget.
 */
public class ProgressBarWidgetClass<T extends ProgressBarWidget> extends WidgetClass<T> {
	/** The name of the progress_bar_widget class. */
	public static final String CLASS_NAME = "progress_bar_widget";
	
	/** The name of the progress_bar_widget class (including namespace). */
	public static final String FULL_CLASS_NAME = "display_widgets" + '.' + CLASS_NAME;
	
	/** The globally unique ID of the progress_bar_widget class. */
	public static final int CLASS_ID = 2261;
	
	/** The singleton definition of the progress_bar_widget class. */
	public static final ProgressBarWidgetClass<ProgressBarWidget> CLASS_DEFINITION = new ProgressBarWidgetClass<ProgressBarWidget>();
	
	/**
	 * Private, so CLASS_DEFINITION is the only instance built with this class's own name and ID.
	 */
	private ProgressBarWidgetClass() {
		super(CLASS_NAME, CLASS_ID);
	}
	
	/**
	 * Lets a subclass definition reuse all of this class's member dispatch under its own name and
	 * ID.
	 */
	protected ProgressBarWidgetClass(String name, int id) {
		super(name, id);
	}
	
	/**
	 * Sets WidgetClass as the parent in the reflection model, matching the Java superclass.
	 */
	public void initParentClass() {
		setParentClass(WidgetClass.CLASS_DEFINITION);
	}
	
	/** Populates the 'members' list with at least all of the members defined by this class. */
	@Override
	protected void doAddMembers(List<MemberDefinition> members) {
		// Inherited members are added first, so this class's members follow them in the order
		// style, progress, is_waiting.
		super.doAddMembers(members);
		addMember(getStyleRelationshipDefinition(), members);
		addMember(getProgressAttributeDefinition(), members);
		addMember(getIsWaitingAttributeDefinition(), members);
	}
	
	/**
	 * Adds no invariants of its own, so only the inherited ones apply.
	 */
	public void addInvariants() {
		super.addInvariants();
	}
	
	public Class<? extends ProgressBarWidget> getJavaClass() {
		return ProgressBarWidget.class;
	}
	
	/**
	 * Calls the constructor directly, while newInstance goes through the ProgressBarWidget.create
	 * factory instead.
	 */
	protected ProgressBarWidget allocate() {
		return new ProgressBarWidget();
	}
	
	public boolean hasDefaultConstructor() {
		return true;
	}
	
	public ProgressBarWidget newInstance() {
		return ProgressBarWidget.create();
	}
	
	public boolean isAbstract() {
		return false;
	}
	
	/**
	 * Each ID below is also a case label in the dispatch switches. It must stay a compile-time
	 * constant, and a value equal to an inherited ID in the same switch would not compile.
	 */
	public static final String STYLE_RELATIONSHIP_NAME = "style";
	
	public static final int STYLE_RELATIONSHIP_ID = 8201;
	
	/**
	 * Static, so every definition object of this class and its subclasses shares the single
	 * relationship definition cached here.
	 */
	private static OneToOneRelationshipDefinition<? extends ProgressBarStyle> STYLE_DEFINITION = null;
	
	public OneToOneRelationshipDefinition<? extends ProgressBarStyle> getStyleRelationshipDefinition() {
		if(STYLE_DEFINITION == null) {
			// Always records CLASS_DEFINITION as the owner, even when the getter is called on a
			// subclass definition, because the cache is static.
			STYLE_DEFINITION = new OneToOneRelationshipDefinition<ProgressBarStyle>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, ProgressBarStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 394);
		}
		// The check is evaluated only when Java assertions are enabled; with them off, nothing in
		// the assert statement runs.
		assert DisplayWidgetsModule.check(STYLE_DEFINITION != null);
		return STYLE_DEFINITION;
	}
	
	public static final String PROGRESS_ATTRIBUTE_NAME = "progress";
	
	public static final int PROGRESS_ATTRIBUTE_ID = 8202;
	
	private static DoubleAttributeDefinition PROGRESS_DEFINITION = null;
	
	/**
	 * Same pattern as the style getter: created on the first call, and every later call returns
	 * the cached object.
	 */
	public DoubleAttributeDefinition getProgressAttributeDefinition() {
		if(PROGRESS_DEFINITION == null) {
			PROGRESS_DEFINITION = new DoubleAttributeDefinition(PROGRESS_ATTRIBUTE_NAME, PROGRESS_ATTRIBUTE_ID, CLASS_DEFINITION, 0.0, 394, 0.0, 1.0);
		}
		assert DisplayWidgetsModule.check(PROGRESS_DEFINITION != null);
		return PROGRESS_DEFINITION;
	}
	
	public static final String IS_WAITING_ATTRIBUTE_NAME = "is_waiting";
	
	public static final int IS_WAITING_ATTRIBUTE_ID = 8203;
	
	private static BoolAttributeDefinition IS_WAITING_DEFINITION = null;
	
	public BoolAttributeDefinition getIsWaitingAttributeDefinition() {
		if(IS_WAITING_DEFINITION == null) {
			IS_WAITING_DEFINITION = new BoolAttributeDefinition(IS_WAITING_ATTRIBUTE_NAME, IS_WAITING_ATTRIBUTE_ID, CLASS_DEFINITION, false, 394);
		}
		assert DisplayWidgetsModule.check(IS_WAITING_DEFINITION != null);
		return IS_WAITING_DEFINITION;
	}
	
	/**
	 * Stores the value straight into mIsWaiting without calling setIsWaiting or doSetIsWaiting.
	 */
	protected void initBoolAttributeValue(T object, int attributeId, boolean value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case IS_WAITING_ATTRIBUTE_ID:
				object.mIsWaiting = value;
			break;
			default:
				super.initBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/**
	 * Any boolean ID not listed here, including inherited ones without a case, is answered by
	 * WidgetClass.
	 */
	public boolean getBoolAttributeValue(T object, int attributeId) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			// The inherited visible, shown and enabled flags are read through the widget's own
			// accessors instead of going to the superclass.
			case IS_VISIBLE_ATTRIBUTE_ID:
				return object.isVisible();
			case IS_SHOWN_ATTRIBUTE_ID:
				return object.isShown();
			case IS_ENABLED_ATTRIBUTE_ID:
				return object.isEnabled();
			case IS_WAITING_ATTRIBUTE_ID:
				return object.isWaiting();
			default:
				return super.getBoolAttributeValue(object, attributeId);
		}
	}
	
	/**
	 * The shown flag has no case here, so setting it goes to the superclass. It does have read
	 * and listener cases.
	 */
	public void setBoolAttributeValue(T object, int attributeId, boolean value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.setIsVisible(value);
			break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.setIsEnabled(value);
			break;
			case IS_WAITING_ATTRIBUTE_ID:
				object.setIsWaiting(value);
			break;
			default:
				super.setBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/**
	 * Only this class's own attribute uses doSetIsWaiting. Every other ID, including the visible
	 * and enabled flags, goes to the superclass.
	 */
	public void doSetBoolAttributeValue(T object, int attributeId, boolean value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case IS_WAITING_ATTRIBUTE_ID:
				object.doSetIsWaiting(value);
			break;
			default:
				super.doSetBoolAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	public void addBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.addIsVisibleListener(listener);
			break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.addIsShownListener(listener);
			break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.addIsEnabledListener(listener);
			break;
			case IS_WAITING_ATTRIBUTE_ID:
				object.addIsWaitingListener(listener);
			break;
			default:
				super.addBoolAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	/**
	 * Mirrors addBoolAttributeListener case for case, so a listener is removed through the same
	 * widget method that added it.
	 */
	public void removeBoolAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Boolean>> listener) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case IS_VISIBLE_ATTRIBUTE_ID:
				object.removeIsVisibleListener(listener);
			break;
			case IS_SHOWN_ATTRIBUTE_ID:
				object.removeIsShownListener(listener);
			break;
			case IS_ENABLED_ATTRIBUTE_ID:
				object.removeIsEnabledListener(listener);
			break;
			case IS_WAITING_ATTRIBUTE_ID:
				object.removeIsWaitingListener(listener);
			break;
			default:
				super.removeBoolAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	/**
	 * Stores the value straight into mProgress without calling setProgress or doSetProgress.
	 */
	protected void initDoubleAttributeValue(T object, int attributeId, double value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case PROGRESS_ATTRIBUTE_ID:
				object.mProgress = value;
			break;
			default:
				super.initDoubleAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	public double getDoubleAttributeValue(T object, int attributeId) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			// Opacity is read through getOpacity.
			case OPACITY_ATTRIBUTE_ID:
				return object.getOpacity();
			case PROGRESS_ATTRIBUTE_ID:
				return object.getProgress();
			default:
				return super.getDoubleAttributeValue(object, attributeId);
		}
	}
	
	public void setDoubleAttributeValue(T object, int attributeId, double value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case OPACITY_ATTRIBUTE_ID:
				object.setOpacity(value);
			break;
			case PROGRESS_ATTRIBUTE_ID:
				object.setProgress(value);
			break;
			default:
				super.setDoubleAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/**
	 * Only progress is handled here. Opacity goes to the superclass, even though the other
	 * double accessors handle it in this class.
	 */
	public void doSetDoubleAttributeValue(T object, int attributeId, double value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case PROGRESS_ATTRIBUTE_ID:
				object.doSetProgress(value);
			break;
			default:
				super.doSetDoubleAttributeValue(object, attributeId, value);
				break;
		}
	}
	
	/**
	 * The listener cases match getDoubleAttributeValue, covering opacity and progress; other
	 * double IDs are registered by the superclass.
	 */
	public void addDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case OPACITY_ATTRIBUTE_ID:
				object.addOpacityListener(listener);
			break;
			case PROGRESS_ATTRIBUTE_ID:
				object.addProgressListener(listener);
			break;
			default:
				super.addDoubleAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	/**
	 * Mirrors addDoubleAttributeListener case for case.
	 */
	public void removeDoubleAttributeListener(T object, int attributeId, EventListener<? super ValueChangedEvent<Double>> listener) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(attributeId != 0);
		
		switch(attributeId) {
			case OPACITY_ATTRIBUTE_ID:
				object.removeOpacityListener(listener);
			break;
			case PROGRESS_ATTRIBUTE_ID:
				object.removeProgressListener(listener);
			break;
			default:
				super.removeDoubleAttributeListener(object, attributeId, listener);
				break;
		}
	}
	
	/**
	 * The cast throws ClassCastException for a value that is not a ProgressBarStyle. A null value
	 * passes the cast and is stored as null.
	 */
	protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(relationshipId != 0);
		
		switch(relationshipId) {
			case STYLE_RELATIONSHIP_ID:
				object.mStyle = (com.drarovan.widget.theme.ProgressBarStyle)value;
			break;
			default:
				super.initOneToOneRelationshipValue(object, relationshipId, value);
				break;
		}
	}
	
	public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(relationshipId != 0);
		
		switch(relationshipId) {
			// The parent widget and the background color are inherited relationships answered
			// through the widget's getters.
			case PARENT_WIDGET_RELATIONSHIP_ID:
				return object.getParentWidget();
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				return object.getBackgroundColor();
			case STYLE_RELATIONSHIP_ID:
				return object.getStyle();
			default:
				return super.getOneToOneRelationshipValue(object, relationshipId);
		}
	}
	
	public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(relationshipId != 0);
		
		switch(relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				// A value that is not a Widget throws ClassCastException. The background color
				// case needs a ColorStyle in the same way.
				object.setParentWidget((Widget)value);
				return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.setBackgroundColor((ColorStyle)value);
				return;
			case STYLE_RELATIONSHIP_ID:
				object.setStyle((com.drarovan.widget.theme.ProgressBarStyle)value);
				return;
			default:
				super.setOneToOneRelationshipValue(object, relationshipId, value);
				return;
		}
	}
	
	/**
	 * Only the style relationship has a case here. Parent widget and background color go to the
	 * superclass, even though get, set and the listener methods handle them in this class.
	 */
	public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(relationshipId != 0);
		
		switch(relationshipId) {
			case STYLE_RELATIONSHIP_ID:
				object.doSetStyle((com.drarovan.widget.theme.ProgressBarStyle)value);
				return;
			default:
				super.doSetOneToOneRelationshipValue(object, relationshipId, value);
				return;
		}
	}
	
	/**
	 * The raw EventListener casts drop the generic parameter, so the ModelObject-typed listener
	 * can be passed to each widget's typed add method. As a result, the event type is no longer
	 * checked at compile time.
	 */
	protected void addOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(relationshipId != 0);
		
		switch(relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.addParentWidgetListener((EventListener) listener);
			return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.addBackgroundColorListener((EventListener) listener);
			return;
			case STYLE_RELATIONSHIP_ID:
				object.addStyleListener((EventListener) listener);
			return;
			default:
				super.addOneToOneRelationshipListener(object, relationshipId, listener);
				return;
		}
	}
	
	/**
	 * Mirrors addOneToOneRelationshipListener case for case, with the same raw casts.
	 */
	protected void removeOneToOneRelationshipListener(T object, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
		assert DisplayWidgetsModule.check(object != null);
		assert DisplayWidgetsModule.check(relationshipId != 0);
		
		switch(relationshipId) {
			case PARENT_WIDGET_RELATIONSHIP_ID:
				object.removeParentWidgetListener((EventListener) listener);
			return;
			case BACKGROUND_COLOR_RELATIONSHIP_ID:
				object.removeBackgroundColorListener((EventListener) listener);
			return;
			case STYLE_RELATIONSHIP_ID:
				object.removeStyleListener((EventListener) listener);
			return;
			default:
				super.removeOneToOneRelationshipListener(object, relationshipId, listener);
				return;
		}
	}
}
