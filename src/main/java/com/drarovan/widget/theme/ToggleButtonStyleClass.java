/*
 * Describes the toggle button style type to the object model: it gives the type a name and an id,
 * sets StyleClass as its parent, and registers two one-to-one relationships that each own a
 * ButtonStyle, one for the selected state and one for the unselected state.
 * ToggleButtonStyleBase.getDefinition returns the shared CLASS_DEFINITION, so the relationship
 * definitions built here are the ones style objects pass to setParentRelationship and to their
 * listeners. The generic accessors take a relationship id and dispatch on it: 8021 goes to the
 * selected state members, 8022 goes to the unselected ones, and any other id is passed on to
 * StyleClass.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;

import java.util.List;

/**
 * Merges toggle button styles with the object model.
 */
public class ToggleButtonStyleClass<T extends ToggleButtonStyle> extends StyleClass<T> {
  
  
  /**
   * Unqualified class name.
   */
  public static final String CLASS_NAME = "toggle_button_style";
  
  
  /**
   * Fully qualified class name.
   */
  public static final String FULL_CLASS_NAME = "widget_theme.toggle_button_style";
  
  
  /**
   * Class id.
   */
  public static final int CLASS_ID = 2222;
  
  
  /**
   * Shared instance, built by the private constructor from CLASS_NAME and CLASS_ID; subclasses of
   * this type use the protected constructor to give their own name and id instead.
   */
  public static final ToggleButtonStyleClass<ToggleButtonStyle> CLASS_DEFINITION = 
    new
     ToggleButtonStyleClass<ToggleButtonStyle>();
  
  
  /**
   * Name of this relationship.
   */
  public static final String SELECTED_STATE_RELATIONSHIP_NAME = "selected_state";


  /**
   * Id of this relationship.
   */
  public static final int SELECTED_STATE_RELATIONSHIP_ID = 8021;


  /**
   * Lazy initialized field member variable.
   */
  private static OneToOneRelationshipDefinition<? extends ButtonStyle> SELECTED_STATE_DEFINITION = null;


  /**
   * Name of this relationship.
   */
  public static final String UNSELECTED_STATE_RELATIONSHIP_NAME = "unselected_state";


  /**
   * Id of this relationship.
   */
  public static final int UNSELECTED_STATE_RELATIONSHIP_ID = 8022;


  /**
   * Lazy initialized field member variable.
   */
  private static OneToOneRelationshipDefinition<? extends ButtonStyle> UNSELECTED_STATE_DEFINITION = null;


  /**
   * Constructs a new ToggleButtonStyleClass object.
   */
  private ToggleButtonStyleClass() {
    super(CLASS_NAME, CLASS_ID);
  }
  
  
  /**
   * Constructs a new ToggleButtonStyleClass object.
   * @param className          Class name.
   * @param classId            Class id.
   */
  protected ToggleButtonStyleClass(String className, int classId) {
    super(className, classId);
  }
  

  /**
   * {@inheritDoc}
   */
  @Override
  public void initParentClass() {
    setParentClass(StyleClass.CLASS_DEFINITION);
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  protected void doAddMembers(List<MemberDefinition> members) {
    // Parent members are added first, then the two relationships. Both getters build their
    // definition on first use, so this call also creates them if nothing has asked for them yet.
    super.doAddMembers(members);
    addMember(getSelectedStateRelationshipDefinition(), members);
    addMember(getUnselectedStateRelationshipDefinition(), members);
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public void addInvariants() {
    super.addInvariants();
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public Class<? extends ToggleButtonStyle> getJavaClass() {
    return ToggleButtonStyle.class;
  }
  
  
  /**
   * {@inheritDoc}
   */
  @SuppressWarnings("unchecked")
  @Override
  protected ToggleButtonStyle allocate() {
    // Builds the concrete ToggleButtonStyle type that getJavaClass names, and isAbstract returns
    // false to match.
    return new ToggleButtonStyle();
  }
  
  
  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isAbstract() {
    return false;
  }
  
  
  /**
   * Returns a member definition which describes the relationship named `selectedState`.
   * @return               The lazily created relationship definition.
   */
  public OneToOneRelationshipDefinition<? extends ButtonStyle> getSelectedStateRelationshipDefinition() {
    // Built on the first call and reused after that. The relationship is STRONG-owned, links this
    // type to ButtonStyleClass, and takes its name and id from the constants above.
    if (SELECTED_STATE_DEFINITION == null) {
      SELECTED_STATE_DEFINITION = new OneToOneRelationshipDefinition
        <ButtonStyle>(SELECTED_STATE_RELATIONSHIP_NAME, SELECTED_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, 
          ButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "selected_state", true, 394);
    }
    assert WidgetThemeModule.check(SELECTED_STATE_DEFINITION != null);
    return SELECTED_STATE_DEFINITION;
  }
  
  
  /**
   * Returns a member definition which describes the relationship named `unselectedState`.
   * @return               The lazily created relationship definition.
   */
  public OneToOneRelationshipDefinition<? extends ButtonStyle> getUnselectedStateRelationshipDefinition() {
    // Follows the same pattern as the selected state, using the unselected name and id; every
    // other argument is the same.
    if (UNSELECTED_STATE_DEFINITION == null) {
      UNSELECTED_STATE_DEFINITION = new OneToOneRelationshipDefinition
        <ButtonStyle>(UNSELECTED_STATE_RELATIONSHIP_NAME, UNSELECTED_STATE_RELATIONSHIP_ID, CLASS_DEFINITION, 
          ButtonStyleClass.CLASS_DEFINITION, Ownership.STRONG, "unselected_state", true, 394);
    }
    assert WidgetThemeModule.check(UNSELECTED_STATE_DEFINITION != null);
    return UNSELECTED_STATE_DEFINITION;
  }
  
  
  /**
   * Method called by the object manager when a relationship is being established at object creation time.
   * @param object             Object for which to set the member value.
   * @param relationshipId     Identifies the relationship.
   * @param value              Relationship value to set.
   * @precondition                   object != null
   * @precondition                   relationshipId != 0 // Not a field member
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    // The field is written directly, so unlike doSetSelectedState there is no equality check,
    // parent link, descendantAdded call or listener event. For example, id 8022 stores the value
    // in mUnselectedState. A state stored here is the one afterRead later finds non-null and
    // keeps, rather than creating a default.
    switch (relationshipId) {
      case SELECTED_STATE_RELATIONSHIP_ID: {
        object.
          mSelectedState = (ButtonStyle)value;
        break;
      }
      case UNSELECTED_STATE_RELATIONSHIP_ID: {
        object.
          mUnselectedState = (ButtonStyle)value;
        break;
      }
      default: {
        super.initOneToOneRelationshipValue(object, relationshipId, value);
      }
    }
  }
  
  
  /**
   * Reads go through the public getters, so each lookup also runs their checkIsObjectManagerThread
   * assertion; an unknown id is passed on to StyleClass.
   */
  @SuppressWarnings("unchecked")
  @Override
  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SELECTED_STATE_RELATIONSHIP_ID: {
        return  (object.
          getSelectedState());
      }
      case UNSELECTED_STATE_RELATIONSHIP_ID: {
        return  (object.
          getUnselectedState());
      }
      default: {
        return super.getOneToOneRelationshipValue(object, relationshipId);
      }
    }
  }
  
  
  /**
   * Goes through the public setters, which assert that the value is a ButtonStyle before calling
   * the doSet methods, so a null value fails there when assertions are enabled.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void setOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SELECTED_STATE_RELATIONSHIP_ID: {
        object.
          setSelectedState((ButtonStyle)value);
        break;
      }
      case UNSELECTED_STATE_RELATIONSHIP_ID: {
        object.
          setUnselectedState((ButtonStyle)value);
        break;
      }
      default: {
        super.setOneToOneRelationshipValue(object, relationshipId, value);
      }
    }
  }
  
  
  /**
   * Calls the doSet methods directly. When the value differs from the current one, they announce
   * the change, link the new state to the object, fire listeners, and then unlink the old state.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void doSetOneToOneRelationshipValue(T object, int relationshipId, ModelObject value) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SELECTED_STATE_RELATIONSHIP_ID: {
        object.
          doSetSelectedState((ButtonStyle)value);
        break;
      }
      case UNSELECTED_STATE_RELATIONSHIP_ID: {
        object.
          doSetUnselectedState((ButtonStyle)value);
        break;
      }
      default: {
        super.doSetOneToOneRelationshipValue(object, relationshipId, value);
      }
    }
  }
  
  
  /**
   * Listeners are kept per object in static maps in ToggleButtonStyleBase. The raw EventListener
   * cast bridges the ModelObject event type to the IButtonStyle type those methods declare.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void addOneToOneRelationshipListener(T object, int relationshipId, 
    EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SELECTED_STATE_RELATIONSHIP_ID: {
        object.addSelectedStateListener((EventListener)listener);
        break;
      }
      case UNSELECTED_STATE_RELATIONSHIP_ID: {
        object.addUnselectedStateListener((EventListener)listener);
        break;
      }
      default: {
        super.addOneToOneRelationshipListener(object, relationshipId, listener);
      }
    }
  }
  
  
  /**
   * Removing the last listener for a state drops the object's map entry. Removal expects an
   * earlier add, because the remove methods assert that the map exists.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void removeOneToOneRelationshipListener(T object, int relationshipId, 
    EventListener<? super ValueChangedEvent<ModelObject>> listener) {
    assert WidgetThemeModule.check(object != null);
    assert WidgetThemeModule.check(relationshipId != 0);
    switch (relationshipId) {
      case SELECTED_STATE_RELATIONSHIP_ID: {
        object.removeSelectedStateListener((EventListener)listener);
        break;
      }
      case UNSELECTED_STATE_RELATIONSHIP_ID: {
        object.removeUnselectedStateListener((EventListener)listener);
        break;
      }
      default: {
        super.removeOneToOneRelationshipListener(object, relationshipId, listener);
      }
    }
  }
  
}
