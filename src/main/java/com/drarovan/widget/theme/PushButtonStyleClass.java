/*
 * Describes the push-button style class to the reflective model: its name, id, parent class and
 * four margin attribute definitions, and how to allocate instances. The generic int32 methods map
 * an attribute id to the matching member of a PushButtonStyle, covering the four margins plus the
 * preferred and minimum height, and hand any other id to the superclass. Three write paths exist:
 * init writes the field directly, set goes through the public setter, and doSet calls the
 * notifying setter body. The single instance lives in CLASS_DEFINITION, which
 * PushButtonStyleBase.getDefinition returns for every style.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.model_interface.ICoreModuleDefinition;
import com.drarovan.ramona.reflection.Int32AttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;

import java.util.List;

public class PushButtonStyleClass<T extends PushButtonStyle>
extends ButtonStyleClass<T>
{
	public static final String CLASS_NAME = "push_button_style";
  public static final String FULL_CLASS_NAME = "widget_theme.push_button_style";
  public static final int CLASS_ID = 2184;
  /**
   * Created when this class is initialized; every PushButtonStyleBase returns this instance from
   * getDefinition, and the margin definitions name it as their owner.
   */
  public static final PushButtonStyleClass<PushButtonStyle> CLASS_DEFINITION = new PushButtonStyleClass<PushButtonStyle>();
  
  /**
   * Private, so the only instance with the push_button_style name and id is CLASS_DEFINITION.
   */
  private PushButtonStyleClass()
  {
    super (CLASS_NAME, CLASS_ID);
  }
    
  /**
   * Lets subclass definitions register under their own name and class id while reusing this
   * dispatch.
   */
  protected PushButtonStyleClass(String name, int classID)
  {
    super (name, classID);
  }
  
  public void initParentClass() 
  {
    // The parent link points at the ButtonStyleClass singleton, in line with PushButtonStyleBase
    // extending ButtonStyle.
    setParentClass (ButtonStyleClass.CLASS_DEFINITION);
  }
  
  protected void doAddMembers(List<MemberDefinition> members)
  {
    // Inherited members go first, then the four margins in left, right, top, bottom order; each
    // getter creates its definition on first use.
    super.doAddMembers(members);
		addMember (getLeftMarginAttributeDefinition(), members);
		addMember (getRightMarginAttributeDefinition(), members);
		addMember (getTopMarginAttributeDefinition(), members);
		addMember (getBottomMarginAttributeDefinition(), members);
  }
  
  public void addInvariants()
  {
    // Adds no invariants of its own beyond the inherited ones.
    super.addInvariants();
  }
  
  public Class<? extends PushButtonStyle>
  getJavaClass()
  {
    return PushButtonStyle.class;
  }
  
  /**
   * Returns an instance with only field initializers applied; unlike PushButtonStyle.create it
   * runs no init, afterConstruction or invariant check.
   */
  protected PushButtonStyle
  allocate()
  {
    return new PushButtonStyle();
  }
  
  
  public static final String LEFT_MARGIN_ATTRIBUTE_NAME = "left_margin";
  public static final int LEFT_MARGIN_ATTRIBUTE_ID = 7875;
  private static Int32AttributeDefinition LEFT_MARGIN_DEFINITION = null;
  public Int32AttributeDefinition getLeftMarginAttributeDefinition()
  {
    // Created on the first call and then shared by all styles.
    if (LEFT_MARGIN_DEFINITION == null)
    {
      // After CLASS_DEFINITION come 5, then 394, then the full int range; the 5 equals the
      // starting value of mLeftMargin.
      LEFT_MARGIN_DEFINITION = new Int32AttributeDefinition
      (LEFT_MARGIN_ATTRIBUTE_NAME, LEFT_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 5, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check (LEFT_MARGIN_DEFINITION != null);
    return LEFT_MARGIN_DEFINITION;
  }

  public static final String RIGHT_MARGIN_ATTRIBUTE_NAME = "right_margin";
  public static final int RIGHT_MARGIN_ATTRIBUTE_ID = 7876;
  private static Int32AttributeDefinition RIGHT_MARGIN_DEFINITION = null;
  public Int32AttributeDefinition getRightMarginAttributeDefinition()
  {
    // Created on first use like the left margin definition; the right margin also passes 5, its
    // field's starting value.
    if (RIGHT_MARGIN_DEFINITION == null)
    {
      RIGHT_MARGIN_DEFINITION = new Int32AttributeDefinition
      (RIGHT_MARGIN_ATTRIBUTE_NAME, RIGHT_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 5, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check (RIGHT_MARGIN_DEFINITION != null);
    return RIGHT_MARGIN_DEFINITION;
  }

  public static final String TOP_MARGIN_ATTRIBUTE_NAME = "top_margin";
  public static final int TOP_MARGIN_ATTRIBUTE_ID = 7877;
  private static Int32AttributeDefinition TOP_MARGIN_DEFINITION = null;
  public Int32AttributeDefinition getTopMarginAttributeDefinition()
  {
    if (TOP_MARGIN_DEFINITION == null)
    {
      // Top passes 1 where left and right pass 5, the same as mTopMargin's starting value.
      TOP_MARGIN_DEFINITION = new Int32AttributeDefinition
      (TOP_MARGIN_ATTRIBUTE_NAME, TOP_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check (TOP_MARGIN_DEFINITION != null);
    return TOP_MARGIN_DEFINITION;
  }

  public static final String BOTTOM_MARGIN_ATTRIBUTE_NAME = "bottom_margin";
  public static final int BOTTOM_MARGIN_ATTRIBUTE_ID = 7878;
  private static Int32AttributeDefinition BOTTOM_MARGIN_DEFINITION = null;
  public Int32AttributeDefinition getBottomMarginAttributeDefinition()
  {
    if (BOTTOM_MARGIN_DEFINITION == null)
    {
      // Same arguments as the top margin apart from name and id.
      BOTTOM_MARGIN_DEFINITION = new Int32AttributeDefinition
      (BOTTOM_MARGIN_ATTRIBUTE_NAME, BOTTOM_MARGIN_ATTRIBUTE_ID, CLASS_DEFINITION, 1, 394, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
    assert WidgetThemeModule.check (BOTTOM_MARGIN_DEFINITION != null);
    return BOTTOM_MARGIN_DEFINITION;
  }

  
  /** Initializes the int32 attribute of the given object identified by the given
    * attribute id to a certain value.
    * It just sets the field, without notifying listeners or clamping the value.
    * @param attributeId The *Attribute ID*, not necessarily the field ID. 
    */  
  protected void initInt32AttributeValue(T object, int attributeId, int value)
  {
    // Writes fields directly, so no hook or listener runs. The preferred and minimum height
    // fields are reached the same way.
    assert WidgetThemeModule.check(object != null);
    // Id 0 is rejected by an assertion in each of these dispatchers.
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId)
    {
		// Example: id 7875 stores value in mLeftMargin at once; a later setLeftMargin with the
		// same value then fires nothing, because doSetLeftMargin sees no change.
		case PushButtonStyleClass.LEFT_MARGIN_ATTRIBUTE_ID : object.mLeftMargin = value; break;
		case PushButtonStyleClass.RIGHT_MARGIN_ATTRIBUTE_ID : object.mRightMargin = value; break;
		case PushButtonStyleClass.TOP_MARGIN_ATTRIBUTE_ID : object.mTopMargin = value; break;
		case PushButtonStyleClass.BOTTOM_MARGIN_ATTRIBUTE_ID : object.mBottomMargin = value; break;
		// PREFERRED_HEIGHT_ATTRIBUTE_ID and MINIMUM_HEIGHT_ATTRIBUTE_ID are not declared here, so
		// they are inherited names.
		case PREFERRED_HEIGHT_ATTRIBUTE_ID : object.mPreferredHeight = value; break;
		case MINIMUM_HEIGHT_ATTRIBUTE_ID : object.mMinimumHeight = value; break;
      // Ids not listed here, including the inherited ones, go to the superclass.
      default : super.initInt32AttributeValue(object, attributeId, value); break;
    }    
  }

  /** Returns the integer value of the attribute with the given id.
    * @param attributeId The *Attribute ID*, not necessarily the field ID. */
  public int getInt32AttributeValue(T object, int attributeId)
  {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId)
    {
      // Only this getter handles the managed object ID; the setters and listener methods pass it
      // to the superclass.
      case ICoreModuleDefinition.OBJECT_ID_ATTRIBUTE_ID : return object.getManagedObjectID();
		// Reads go through the getters, so each one also asserts the object manager thread.
		case PushButtonStyleClass.LEFT_MARGIN_ATTRIBUTE_ID : return object.getLeftMargin();
		case PushButtonStyleClass.RIGHT_MARGIN_ATTRIBUTE_ID : return object.getRightMargin();
		case PushButtonStyleClass.TOP_MARGIN_ATTRIBUTE_ID : return object.getTopMargin();
		case PushButtonStyleClass.BOTTOM_MARGIN_ATTRIBUTE_ID : return object.getBottomMargin();
		case PREFERRED_HEIGHT_ATTRIBUTE_ID : return object.getPreferredHeight();
		case MINIMUM_HEIGHT_ATTRIBUTE_ID : return object.getMinimumHeight();
      default : return super.getInt32AttributeValue(object, attributeId);
    }
  }
  
  /** 
    * Sets the integer value of the attribute with the given id. */
  public void setInt32AttributeValue(T object, int attributeId, int value)
  {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId)
    {
		// Goes through the public setter, so a differing value is announced, stored, passed to the
		// hook and sent to listeners.
		case PushButtonStyleClass.LEFT_MARGIN_ATTRIBUTE_ID : object.setLeftMargin(value); break;
		case PushButtonStyleClass.RIGHT_MARGIN_ATTRIBUTE_ID : object.setRightMargin(value); break;
		case PushButtonStyleClass.TOP_MARGIN_ATTRIBUTE_ID : object.setTopMargin(value); break;
		case PushButtonStyleClass.BOTTOM_MARGIN_ATTRIBUTE_ID : object.setBottomMargin(value); break;
		case PREFERRED_HEIGHT_ATTRIBUTE_ID : object.setPreferredHeight(value); break;
		case MINIMUM_HEIGHT_ATTRIBUTE_ID : object.setMinimumHeight(value); break;
      default : super.setInt32AttributeValue(object, attributeId, value); break;
    }    
  }

  /** 
    * Sets the integer value of the attribute with the given id without clamping it. 
    */
  public void doSetInt32AttributeValue(T object, int attributeId, int value)
  {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId)
    {
		// Calls doSet directly, which still runs the equality check, the hook and the listeners.
		case PushButtonStyleClass.LEFT_MARGIN_ATTRIBUTE_ID : object.doSetLeftMargin(value); break;
		case PushButtonStyleClass.RIGHT_MARGIN_ATTRIBUTE_ID : object.doSetRightMargin(value); break;
		case PushButtonStyleClass.TOP_MARGIN_ATTRIBUTE_ID : object.doSetTopMargin(value); break;
		case PushButtonStyleClass.BOTTOM_MARGIN_ATTRIBUTE_ID : object.doSetBottomMargin(value); break;
		case PREFERRED_HEIGHT_ATTRIBUTE_ID : object.doSetPreferredHeight(value); break;
		case MINIMUM_HEIGHT_ATTRIBUTE_ID : object.doSetMinimumHeight(value); break;
      default : super.doSetInt32AttributeValue(object, attributeId, value); break;
    }    
  }

  public void addInt32AttributeListener
  (
    T object,
    int attributeId,
    EventListener<? super ValueChangedEvent<Integer>> listener
  )
  {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId)
    {
		// Forwards to the per-margin add method, which stores the listener in that margin's static
		// map under this object.
		case PushButtonStyleClass.LEFT_MARGIN_ATTRIBUTE_ID : object.addLeftMarginListener(listener); break;
		case PushButtonStyleClass.RIGHT_MARGIN_ATTRIBUTE_ID : object.addRightMarginListener(listener); break;
		case PushButtonStyleClass.TOP_MARGIN_ATTRIBUTE_ID : object.addTopMarginListener(listener); break;
		case PushButtonStyleClass.BOTTOM_MARGIN_ATTRIBUTE_ID : object.addBottomMarginListener(listener); break;
		case PREFERRED_HEIGHT_ATTRIBUTE_ID : object.addPreferredHeightListener(listener); break;
		case MINIMUM_HEIGHT_ATTRIBUTE_ID : object.addMinimumHeightListener(listener); break;
      default : super.addInt32AttributeListener(object, attributeId, listener); break;
    }
  }

  public void removeInt32AttributeListener
  (
    T object,
    int attributeId,
    EventListener<? super ValueChangedEvent<Integer>> listener
  )
  {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(attributeId != 0);
    switch (attributeId)
    {
		// Removing a margin listener before any was added for that margin trips the assertion in
		// the per-margin remove method.
		case PushButtonStyleClass.LEFT_MARGIN_ATTRIBUTE_ID : object.removeLeftMarginListener(listener); break;
		case PushButtonStyleClass.RIGHT_MARGIN_ATTRIBUTE_ID : object.removeRightMarginListener(listener); break;
		case PushButtonStyleClass.TOP_MARGIN_ATTRIBUTE_ID : object.removeTopMarginListener(listener); break;
		case PushButtonStyleClass.BOTTOM_MARGIN_ATTRIBUTE_ID : object.removeBottomMarginListener(listener); break;
		case PREFERRED_HEIGHT_ATTRIBUTE_ID : object.removePreferredHeightListener(listener); break;
		case MINIMUM_HEIGHT_ATTRIBUTE_ID : object.removeMinimumHeightListener(listener); break;
      // Listener ids not handled here go to the superclass, which may forward them further up.
      default : super.removeInt32AttributeListener(object, attributeId, listener); break;
    }
  }
  }
