/*
 * Describes AudioInterfaceWidget to the reflection model and owns its one relationship,
 * audio_interface, to an IAudioInterface. The relationship definition is built lazily on first
 * request and then shared. doAddMembers registers it after the CellWidget members. The two
 * relationship accessors read or write the widget's mAudioInterface field directly by relationship
 * id and pass any other id on to the parent definition.
 */
package com.drarovan.audio_interface.gui;

import com.drarovan.audio_interface.doc.iface.IAudioInterface;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.InterfaceOneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/** Base class for all user interface element that represents or is part of or related to an AudioInterface. **/
public class AudioInterfaceWidgetClass<T extends AudioInterfaceWidget> extends CellWidgetClass<T>
{

  public static final String CLASS_NAME = "audio_interface_widget";

  public static final String FULL_CLASS_NAME = "control_panel_widgets.audio_interface_widget";

  public static final int CLASS_ID = 5196;

  public static final AudioInterfaceWidgetClass<AudioInterfaceWidget> CLASS_DEFINITION = new AudioInterfaceWidgetClass<AudioInterfaceWidget>();

  public static final String AUDIO_INTERFACE_RELATIONSHIP_NAME = "audio_interface";

  public static final int AUDIO_INTERFACE_RELATIONSHIP_ID = 15256;

  /**
   * Stays null until getAudioInterfaceRelationshipDefinition first runs; every later call returns
   * this same object.
   */
  private static OneToOneRelationshipDefinition<? extends IAudioInterface> AUDIO_INTERFACE_DEFINITION = null;

  private AudioInterfaceWidgetClass()
  {
    super(CLASS_NAME, CLASS_ID);   
  }

  protected AudioInterfaceWidgetClass(String className, int classNumericId)
  {
    super(className, classNumericId);
  }

  public void initParentClass()
  {
    setParentClass(CellWidgetClass.CLASS_DEFINITION);
  }

  protected void doAddMembers(List<MemberDefinition> result)
  {
    super.doAddMembers(result);

    // Calling the getter here forces the lazy definition to exist before it is added to the member
    // list.
    addMember(getAudioInterfaceRelationshipDefinition(), result);
  }

  public void addInvariants()
  {
    super.addInvariants();

  }

  public Class<? extends AudioInterfaceWidget> getJavaClass()
  {
    return AudioInterfaceWidget.class;
  }

  protected AudioInterfaceWidget allocate()
  {
    return new AudioInterfaceWidget();
  }

  /** AudioInterface represented by the widget. **/
  public OneToOneRelationshipDefinition<? extends IAudioInterface> getAudioInterfaceRelationshipDefinition()
  {
    if( AUDIO_INTERFACE_DEFINITION == null )
    {
      // The owning class is this class's shared CLASS_DEFINITION, and the target type is named by
      // its string path in the model, not by a Java class.
      AUDIO_INTERFACE_DEFINITION = new InterfaceOneToOneRelationshipDefinition<IAudioInterface>(AUDIO_INTERFACE_RELATIONSHIP_NAME,
        AUDIO_INTERFACE_RELATIONSHIP_ID,
        CLASS_DEFINITION,
        "control_panel_document.audio_interface",
        "audio_interface",
        true,
        264);
    }
    assert ControlPanelWidgetsModule.check(AUDIO_INTERFACE_DEFINITION != null);
    return AUDIO_INTERFACE_DEFINITION;
  }

  protected void initOneToOneRelationshipValue(T object, int relationshipId, ModelObject value )
  {
    assert ControlPanelWidgetsModule.check(object != null);
    // Under assertions, id 0 is rejected, so it never counts as a valid relationship.
    assert ControlPanelWidgetsModule.check(relationshipId != 0);    
    switch( relationshipId )
    {      
      case AUDIO_INTERFACE_RELATIONSHIP_ID:
        // Writes the field directly and skips the null check in
        // initAudioInterfaceWidgetProperties, so a null value is stored as null; a value of any
        // other type throws ClassCastException.
        object.mAudioInterface = (com.drarovan.audio_interface.doc.iface.IAudioInterface ) value;
        break;
      // Ids not owned here are passed up the chain of parent definitions.
      default:
        super.initOneToOneRelationshipValue(object, relationshipId, value);
    }
  }

  public ModelObject getOneToOneRelationshipValue(T object, int relationshipId )
  {
    assert ControlPanelWidgetsModule.check(object != null);
    assert ControlPanelWidgetsModule.check(relationshipId != 0);    
    switch( relationshipId )
    {      
      // Parent widget, background colour and child widget are answered here directly from the
      // object's getters instead of through the parent definition.
      case PARENT_WIDGET_RELATIONSHIP_ID:
        return object.getParentWidget();
      case BACKGROUND_COLOR_RELATIONSHIP_ID:
        return object.getBackgroundColor();
      case CHILD_WIDGET_RELATIONSHIP_ID:
        return object.getChildWidget();
      case AUDIO_INTERFACE_RELATIONSHIP_ID:
        // The interface value is cast to ModelObject; null passes through unchanged, and an
        // implementation that is not a ModelObject throws ClassCastException.
        return (ModelObject) object.getAudioInterface();
      default:
        return super.getOneToOneRelationshipValue(object, relationshipId);
    }
  }  
}
