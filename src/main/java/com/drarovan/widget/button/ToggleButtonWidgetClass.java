/*
 * Describes the toggle button widget type to a reflective model layer. It declares the type's
 * name, id and parent definition, and registers two boolean attributes and one style relationship
 * on top of the inherited button members. It then routes generic, id-keyed reads, writes, initial
 * loads and listener calls to the typed fields and methods of ToggleButtonWidget. The single
 * shared instance, CLASS_DEFINITION, owns the three member definitions built here, which are
 * created on first request and cached in static fields. Each dispatch method asserts a non-null
 * object and a non-zero id, handles the ids it lists, and passes any other id to the superclass.
 */
package com.drarovan.widget.button;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.BoolAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.ToggleButtonStyle;
import com.drarovan.widget.theme.ToggleButtonStyleClass;

import java.util.List;

/**
 * Reflection definition for ToggleButtonWidget. Each accessor switch maps a numeric member id to
 * the matching field or method, and any id not listed falls through to ButtonWidgetClass.
 */
public class ToggleButtonWidgetClass<T extends ToggleButtonWidget> extends ButtonWidgetClass<T> {
  /**
   * The private constructor passes CLASS_NAME and CLASS_ID to the superclass; a subclass using the
   * protected constructor passes its own name and id, so these constants describe only the shared
   * instance.
   */
  public final static String CLASS_NAME = "toggle_button_widget";
  public final static String FULL_CLASS_NAME = "button_widgets.toggle_button_widget";
  public final static int CLASS_ID = 2267;
  
  /**
   * Built during static initialization. The three definition getters pass it as the owning class,
   * so they must not run before this assignment finishes, or they would record a null owner.
   */
  public final static ToggleButtonWidgetClass<ToggleButtonWidget> CLASS_DEFINITION = new ToggleButtonWidgetClass<ToggleButtonWidget>();
  
  public final static String IS_SELECTED_ATTRIBUTE_NAME = "is_selected";
  /**
   * The ids 8206, 8207 and 8208 serve as switch case labels beside ids inherited from the button
   * classes, so each must stay a compile-time constant and differ from every other label in the
   * same switch, or the class will not compile.
   */
  public final static int IS_SELECTED_ATTRIBUTE_ID = 8206;
  /**
   * Filled on the first call to its getter. Java runs static initializers in textual order, so
   * this explicit null assignment runs after CLASS_DEFINITION has been constructed and would
   * discard a definition cached during that construction.
   */
  private static BoolAttributeDefinition IS_SELECTED_DEFINITION = null;
  
  public final static String IS_SELECTION_MIXED_ATTRIBUTE_NAME = "is_selection_mixed";
  public final static int IS_SELECTION_MIXED_ATTRIBUTE_ID = 8207;
  private static BoolAttributeDefinition IS_SELECTION_MIXED_DEFINITION = null;
  
  public final static String STYLE_RELATIONSHIP_NAME = "style";
  public final static int STYLE_RELATIONSHIP_ID = 8208;
  /**
   * Cached the same way as the two boolean definitions; the wildcard lets it be read as a
   * relationship to some ToggleButtonStyle subtype.
   */
  private static OneToOneRelationshipDefinition<? extends ToggleButtonStyle> STYLE_DEFINITION = null;
  
  /**
   * Private, and called only by the CLASS_DEFINITION initializer, so that instance is the only one
   * created with this name and id.
   */
  private ToggleButtonWidgetClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  /**
   * Lets a subclass definition reuse all the dispatch below under its own name and id, with T
   * narrowed to that subclass's widget type.
   */
  protected ToggleButtonWidgetClass(String className, int classId) {
    super(className, classId);
  }
  
  @Override
  public void initParentClass() {
    // Points the parent at the shared button definition, matching the Java superclass
    // ButtonWidgetClass.
    setParentClass(ButtonWidgetClass.CLASS_DEFINITION);
  }

  @Override
  protected void doAddMembers(List<MemberDefinition> resultMembers) {
    // Superclass members go first and then the three declared here, so the list ends with
    // is_selected (8206), is_selection_mixed (8207) and style (8208); each getter call also
    // creates its definition if this is the first request.
    super.doAddMembers(resultMembers);
    addMember(getIsSelectedAttributeDefinition(), resultMembers);
    addMember(getIsSelectionMixedAttributeDefinition(), resultMembers);
    addMember(getStyleRelationshipDefinition(), resultMembers);
  }
  
 
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  @Override
  public Class<? extends ToggleButtonWidget> getJavaClass() {
    return ToggleButtonWidget.class;
  }
  
  public BoolAttributeDefinition getIsSelectedAttributeDefinition() {
    // The first call builds the definition and stores it in the static field; later calls from any
    // instance, subclass definitions included, return that same object, whose owner stays
    // CLASS_DEFINITION.
    if (IS_SELECTED_DEFINITION == null) {
      IS_SELECTED_DEFINITION = new BoolAttributeDefinition(IS_SELECTED_ATTRIBUTE_NAME, IS_SELECTED_ATTRIBUTE_ID, CLASS_DEFINITION, false, 0x18a);
    }
    // The assert runs only when Java assertions are enabled; with them off the cached value is
    // returned unchecked.
    assert ButtonWidgetsModule.check(IS_SELECTED_DEFINITION != null);
    return IS_SELECTED_DEFINITION;
  }
  
  public BoolAttributeDefinition getIsSelectionMixedAttributeDefinition() {
    // Built like is_selected, with its own name and id and the same remaining arguments.
    if (IS_SELECTION_MIXED_DEFINITION == null) {
      IS_SELECTION_MIXED_DEFINITION = new BoolAttributeDefinition(IS_SELECTION_MIXED_ATTRIBUTE_NAME, IS_SELECTION_MIXED_ATTRIBUTE_ID, CLASS_DEFINITION,  false, 0x18a);
    }
    assert ButtonWidgetsModule.check(IS_SELECTION_MIXED_DEFINITION != null);
    return IS_SELECTION_MIXED_DEFINITION;
  }
  
  public OneToOneRelationshipDefinition<? extends ToggleButtonStyle> getStyleRelationshipDefinition() {
    if (STYLE_DEFINITION == null) {
      // Links this class to ToggleButtonStyleClass.CLASS_DEFINITION as the related type, with
      // Ownership.SHARED; like the boolean definitions it is created once and then reused.
      STYLE_DEFINITION = new OneToOneRelationshipDefinition<>(STYLE_RELATIONSHIP_NAME, STYLE_RELATIONSHIP_ID, CLASS_DEFINITION, 
        ToggleButtonStyleClass.CLASS_DEFINITION, Ownership.SHARED, "style", true, 0x18a);
    }
    assert ButtonWidgetsModule.check(STYLE_DEFINITION != null);
    return STYLE_DEFINITION;
  }
  
  
  @Override
  protected void initBoolAttributeValue(T modelObject, int attributeId, boolean value) {
    // Both checks are assertions and take effect only when assertions are enabled.
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
    case ToggleButtonWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
      modelObject.mIsSelected = value;
      break;
    case ToggleButtonWidgetClass.IS_SELECTION_MIXED_ATTRIBUTE_ID:
      modelObject.mIsSelectionMixed = value;
      break;
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      modelObject.mCanBeClickedWhenDisabled = value;
      break;
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      modelObject.mShouldPerformClickOnDragAndHover = value;
      break;
    default:
      super.initBoolAttributeValue(modelObject, attributeId, value);
      break;
    }
  }
  
  @Override
  public boolean getBoolAttributeValue(T modelObject, int attributeId){
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
    case ToggleButtonWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
      return modelObject.isSelected();
    case ToggleButtonWidgetClass.IS_SELECTION_MIXED_ATTRIBUTE_ID:
      return modelObject.isSelectionMixed();
    case IS_VISIBLE_ATTRIBUTE_ID:
      return modelObject.isVisible();
    case IS_SHOWN_ATTRIBUTE_ID:
      return modelObject.isShown();
    case IS_ENABLED_ATTRIBUTE_ID:
      return modelObject.isEnabled();
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      return modelObject.canBeClickedWhenDisabled();
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      return modelObject.shouldPerformClickOnDragAndHover();
    default:
      return super.getBoolAttributeValue(modelObject, attributeId);
    }
  }
  
  @Override
  public void setBoolAttributeValue(T modelObject, int attributeId, boolean value){
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
    case ToggleButtonWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
      modelObject.setIsSelected(value);
      break;
    case ToggleButtonWidgetClass.IS_SELECTION_MIXED_ATTRIBUTE_ID:
      modelObject.setIsSelectionMixed(value);
      break;
    case IS_VISIBLE_ATTRIBUTE_ID:
      modelObject.setIsVisible(value);
      break;
    case IS_ENABLED_ATTRIBUTE_ID:
      modelObject.setIsEnabled(value);
      break;
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      modelObject.setCanBeClickedWhenDisabled(value);
      break;
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      modelObject.setShouldPerformClickOnDragAndHover(value);
      break;
    default:
      super.setBoolAttributeValue(modelObject, attributeId, value);
      break; 
    }
  }
  
  @Override
  public void doSetBoolAttributeValue(T modelObject, int attributeId, boolean value){
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
    case ToggleButtonWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
      modelObject.doSetIsSelected(value);
      break;
    case ToggleButtonWidgetClass.IS_SELECTION_MIXED_ATTRIBUTE_ID:
      modelObject.doSetIsSelectionMixed(value);
      break;
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      modelObject.doSetCanBeClickedWhenDisabled(value);
      break;
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      modelObject.doSetShouldPerformClickOnDragAndHover(value);
      break;
    default:
      super.doSetBoolAttributeValue(modelObject, attributeId, value);
      break; 
    }
  }
  
  @Override
  public void addBoolAttributeListener(T modelObject, int attributeId, 
      EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
    case ToggleButtonWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
      modelObject.addIsSelectedListener(listener);
      break;
    case ToggleButtonWidgetClass.IS_SELECTION_MIXED_ATTRIBUTE_ID:
      modelObject.addIsSelectionMixedListener(listener);
      break;
    case IS_VISIBLE_ATTRIBUTE_ID:
      modelObject.addIsVisibleListener(listener);
      break;
    case IS_SHOWN_ATTRIBUTE_ID:
      modelObject.addIsShownListener(listener);
      break;
    case IS_ENABLED_ATTRIBUTE_ID:
      modelObject.addIsEnabledListener(listener);
      break;
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      modelObject.addCanBeClickedWhenDisabledListener(listener);
      break;
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      modelObject.addShouldPerformClickOnDragAndHoverListener(listener);
      break;
    default:
      super.addBoolAttributeListener(modelObject, attributeId, listener);
      break; 
    }
  }
  
  @Override
  public void removeBoolAttributeListener(T modelObject, int attributeId, 
      EventListener<? super ValueChangedEvent<Boolean>> listener) {
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(attributeId != 0);
    switch (attributeId) {
    case ToggleButtonWidgetClass.IS_SELECTED_ATTRIBUTE_ID:
      modelObject.removeIsSelectedListener(listener);
      break;
    case ToggleButtonWidgetClass.IS_SELECTION_MIXED_ATTRIBUTE_ID:
      modelObject.removeIsSelectionMixedListener(listener);
      break;
    case IS_VISIBLE_ATTRIBUTE_ID:
      modelObject.removeIsVisibleListener(listener);
      break;
    case IS_SHOWN_ATTRIBUTE_ID:
      modelObject.removeIsShownListener(listener);
      break;
    case IS_ENABLED_ATTRIBUTE_ID:
      modelObject.removeIsEnabledListener(listener);
      break;
    case CAN_BE_CLICKED_WHEN_DISABLED_ATTRIBUTE_ID:
      modelObject.removeCanBeClickedWhenDisabledListener(listener);
      break;
    case SHOULD_PERFORM_CLICK_ON_DRAG_AND_HOVER_ATTRIBUTE_ID:
      modelObject.removeShouldPerformClickOnDragAndHoverListener(listener);
      break;
    default:
      super.removeBoolAttributeListener(modelObject, attributeId, listener);
      break; 
    }
  }
 
  @Override
  protected void initOneToOneRelationshipValue(T modelObject, int relationshipId, ModelObject value) {
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(relationshipId != 0);
    switch (relationshipId) {
    case ToggleButtonWidgetClass.STYLE_RELATIONSHIP_ID:
      modelObject.mStyle = (ToggleButtonStyle) value;
      break;
    case FONT_STYLE_RELATIONSHIP_ID:
      modelObject.mFontStyle = (FontStyle) value;
      break;
    case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.mTextColorStyle = (ColorStyle) value;
      break;
    case ICON_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.mIconColorStyle = (ColorStyle) value;
      break;
    case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.mIconFrameColorStyle = (ColorStyle) value;
      break;
    case CLICK_ACTION_RELATIONSHIP_ID:
      modelObject.mClickAction = (Action) value;
      break;
    case ACTION_RELATIONSHIP_ID:
      modelObject.mAction = (Action) value;
      break;
    case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
      modelObject.mOverriddenOnColor = (ColorStyle) value;
      break;
    default:
      super.initOneToOneRelationshipValue(modelObject, relationshipId, value);
      break; 
    }
  }
  
  @Override
  public ModelObject getOneToOneRelationshipValue(T modelObject, int relationshipId){
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(relationshipId != 0);
    switch (relationshipId) {
    case ToggleButtonWidgetClass.STYLE_RELATIONSHIP_ID:
      return modelObject.getStyle();
    case FONT_STYLE_RELATIONSHIP_ID:
      return modelObject.getFontStyle();
    case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
      return modelObject.getTextColorStyle();
    case ICON_COLOR_STYLE_RELATIONSHIP_ID:
      return modelObject.getIconColorStyle();
    case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
      return modelObject.getIconFrameColorStyle();
    case CLICK_ACTION_RELATIONSHIP_ID:
      return modelObject.getClickAction();
    case ACTION_RELATIONSHIP_ID:
      return modelObject.getAction();
    case PARENT_WIDGET_RELATIONSHIP_ID:
      return modelObject.getParentWidget();
    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      return modelObject.getBackgroundColor();
    case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
      return modelObject.getOverriddenOnColor();
    default:
      return super.getOneToOneRelationshipValue(modelObject, relationshipId);
    }
  }
  
  @Override
  public void setOneToOneRelationshipValue(T modelObject, int relationshipId, ModelObject value){
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(relationshipId != 0);
    switch (relationshipId) {
    case ToggleButtonWidgetClass.STYLE_RELATIONSHIP_ID:
      modelObject.setStyle((ToggleButtonStyle) value);
      break;
    case FONT_STYLE_RELATIONSHIP_ID:
      modelObject.setFontStyle((FontStyle) value);
      break;
    case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.setTextColorStyle((ColorStyle) value);
      break;
    case ICON_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.setIconColorStyle((ColorStyle) value);
      break;
    case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.setIconFrameColorStyle((ColorStyle) value);
      break;
    case ACTION_RELATIONSHIP_ID:
      modelObject.setAction((Action) value);
      break;
    case PARENT_WIDGET_RELATIONSHIP_ID:
      modelObject.setParentWidget((Widget) value);
      break;
    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      modelObject.setBackgroundColor((ColorStyle) value);
      break;
    case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
      modelObject.setOverriddenOnColor((ColorStyle) value);
      break;
    default:
      super.setOneToOneRelationshipValue(modelObject, relationshipId, value);
      break;
    }
  }
  
  @Override
  public void doSetOneToOneRelationshipValue(T modelObject, int relationshipId, ModelObject value){
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(relationshipId != 0);
    switch (relationshipId) {
    case ToggleButtonWidgetClass.STYLE_RELATIONSHIP_ID:
      modelObject.doSetStyle((ToggleButtonStyle) value);
      break;
    case FONT_STYLE_RELATIONSHIP_ID:
      modelObject.doSetFontStyle((FontStyle) value);
      break;
    case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.doSetTextColorStyle((ColorStyle) value);
      break;
    case ICON_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.doSetIconColorStyle((ColorStyle) value);
      break;
    case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.doSetIconFrameColorStyle((ColorStyle) value);
      break;
    case ACTION_RELATIONSHIP_ID:
      modelObject.doSetAction((Action) value);
      break;
    case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
      modelObject.doSetOverriddenOnColor((ColorStyle) value);
      break;
    default:
      super.doSetOneToOneRelationshipValue(modelObject, relationshipId, value);
      break;
    }
  }
  
  @Override
  protected void addOneToOneRelationshipListener(T modelObject, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(relationshipId != 0);
    switch (relationshipId) {
    case ToggleButtonWidgetClass.STYLE_RELATIONSHIP_ID:
      modelObject.addStyleListener((EventListener) listener);
      break;
    case FONT_STYLE_RELATIONSHIP_ID:
      modelObject.addFontStyleListener((EventListener) listener);
      break;
    case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.addTextColorStyleListener((EventListener) listener);
      break;
    case ICON_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.addIconColorStyleListener((EventListener) listener);
      break;
    case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.addIconFrameColorStyleListener((EventListener) listener);
      break;
    case ACTION_RELATIONSHIP_ID:
      modelObject.addActionListener((EventListener) listener);
      break;
    case PARENT_WIDGET_RELATIONSHIP_ID:
      modelObject.addParentWidgetListener((EventListener) listener);
      break;
    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      modelObject.addBackgroundColorListener((EventListener) listener);
      break;
    case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
      modelObject.addOverriddenOnColorListener((EventListener) listener);
      break;
    default:
      super.addOneToOneRelationshipListener(modelObject, relationshipId, listener);
      break;
    }
  }
  
  @Override
  protected void removeOneToOneRelationshipListener(T modelObject, int relationshipId, EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert ButtonWidgetsModule.check(modelObject != null);
    assert ButtonWidgetsModule.check(relationshipId != 0);
    switch (relationshipId) {
    case ToggleButtonWidgetClass.STYLE_RELATIONSHIP_ID:
      modelObject.removeStyleListener((EventListener) listener);
      break;
    case FONT_STYLE_RELATIONSHIP_ID:
      modelObject.removeFontStyleListener((EventListener) listener);
      break;
    case TEXT_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.removeTextColorStyleListener((EventListener) listener);
      break;
    case ICON_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.removeIconColorStyleListener((EventListener) listener);
      break;
    case ICON_FRAME_COLOR_STYLE_RELATIONSHIP_ID:
      modelObject.removeIconFrameColorStyleListener((EventListener) listener);
      break;
    case ACTION_RELATIONSHIP_ID:
      modelObject.removeActionListener((EventListener) listener);
      break;
    case PARENT_WIDGET_RELATIONSHIP_ID:
      modelObject.removeParentWidgetListener((EventListener) listener);
      break;
    case BACKGROUND_COLOR_RELATIONSHIP_ID:
      modelObject.removeBackgroundColorListener((EventListener) listener);
      break;
    case OVERRIDDEN_ON_COLOR_RELATIONSHIP_ID:
      modelObject.removeOverriddenOnColorListener((EventListener) listener);
      break;
    default:
      super.removeOneToOneRelationshipListener(modelObject, relationshipId, listener);
      break;
    }
  }
  
}
