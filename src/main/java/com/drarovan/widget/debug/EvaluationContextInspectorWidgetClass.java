/*
 * Describes the evaluation-context inspector widget type to the reflection layer. The shared
 * CLASS_DEFINITION names the type, links it under the cell widget definition, creates instances
 * and declares one extra attribute, data_model. The generic attribute methods dispatch on an
 * attribute ID. They handle the data model ID here and pass any other ID up to CellWidgetClass, so
 * the inherited cell widget attributes keep working through the same calls. Every accessor asserts
 * a non-null object and a non-zero attribute ID before it dispatches.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.reflection.AnyAttributeDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.widget.base.CellWidgetClass;

import java.util.List;

/**
 * T lets a definition for a subclass of the widget reuse these accessors with its own widget type.
 */
public class EvaluationContextInspectorWidgetClass< T extends EvaluationContextInspectorWidget >
    extends CellWidgetClass< T >
{
  public static final String CLASS_NAME = "evaluation_context_inspector_widget";
  /**
   * For this class the result is "debug_widgets.evaluation_context_inspector_widget".
   */
  public static final String FULL_CLASS_NAME =
      "debug_widgets." + CLASS_NAME;
  public static final int CLASS_ID = 2370;
  /**
   * This definition is built once, when the class initializes, and is also the owner handed to the
   * data model attribute definition.
   */
  public static final EvaluationContextInspectorWidgetClass< EvaluationContextInspectorWidget > CLASS_DEFINITION =
      new EvaluationContextInspectorWidgetClass< EvaluationContextInspectorWidget >();

  /**
   * The constructor is private so the definition with this name and ID exists only as
   * CLASS_DEFINITION; subclass definitions use the protected constructor with their own name and
   * ID.
   */
  private EvaluationContextInspectorWidgetClass ()
  {
    super( CLASS_NAME, CLASS_ID );
  }

  protected EvaluationContextInspectorWidgetClass ( final String className,
                                                    final int classID )
  {
    super( className, classID );
  }

  @Override
  public void initParentClass ()
  {
    setParentClass( CellWidgetClass.CLASS_DEFINITION );
  }

  @Override
  protected void doAddMembers ( final List< MemberDefinition > members )
  {
    super.doAddMembers( members );
    // The data model attribute is appended after the inherited members, so the member list runs
    // from the parent's members to this class's own.
    addMember( getDataModelAttributeDefinition(), members );
  }

  @Override
  public void addInvariants ()
  {
    super.addInvariants();
  }


  @Override
  public Class<? extends EvaluationContextInspectorWidget > getJavaClass()
  {
    return EvaluationContextInspectorWidget.class;
  }

  /**
   * Returns a bare instance from the constructor, without the initialization that newInstance gets
   * through create.
   */
  @Override
  protected EvaluationContextInspectorWidget allocate()
  {
    return new EvaluationContextInspectorWidget();
  }

  @Override
  public boolean hasDefaultConstructor()
  {
    return true;
  }

  @Override
  public EvaluationContextInspectorWidget newInstance()
  {
    return EvaluationContextInspectorWidget.create();
  }


  public static final String
      DATA_MODEL_ATTRIBUTE_NAME = "data_model";
  public static final int
      DATA_MODEL_ATTRIBUTE_ID = 8446;
  /**
   * The field is static, so this class and any subclass definition share one attribute definition,
   * and that definition is always owned by CLASS_DEFINITION.
   */
  private static AnyAttributeDefinition
      DATA_MODEL_DEFINITION = null; // lazy computed
  /**
   * The definition is built on the first call, and every later call returns that same instance.
   */
  public AnyAttributeDefinition getDataModelAttributeDefinition()
  {
    if ( DATA_MODEL_DEFINITION == null )
    {
      DATA_MODEL_DEFINITION = new AnyAttributeDefinition( 
          DATA_MODEL_ATTRIBUTE_NAME,
          DATA_MODEL_ATTRIBUTE_ID,
          CLASS_DEFINITION,
          387 );
    }
    assert DebugWidgetsModule.check( DATA_MODEL_DEFINITION != null ); 
    return DATA_MODEL_DEFINITION;
  }

  /**
   * The data model value is written straight into the field rather than through setDataModel,
   * unlike in setAnyAttributeValue. For example, ID 8446 stores the value in mDataModel, while any
   * other ID, such as an inherited cell widget attribute, goes to CellWidgetClass.
   */
  @Override
  protected void initAnyAttributeValue ( final T object,
                                         final int attributeID,
                                         final Object value )
  {
    assert DebugWidgetsModule.check( object != null ); 
    assert DebugWidgetsModule.check( attributeID != 0 );
    switch ( attributeID )
    {
    case DATA_MODEL_ATTRIBUTE_ID:
      object.mDataModel = value;
      break;
    default:
      super.initAnyAttributeValue( object, attributeID, value );
    }
  }

  @Override
  public Object getAnyAttributeValue ( final T object, final int attributeID )
  {
    assert DebugWidgetsModule.check( object != null );
    assert DebugWidgetsModule.check( attributeID != 0 ); 
    switch ( attributeID )
    {
    case DATA_MODEL_ATTRIBUTE_ID:
      return object.getDataModel();
    default:
      return super.getAnyAttributeValue( object, attributeID );
    }
  }

  /**
   * Setting goes through the widget's setDataModel, so whatever that setter does beyond storing
   * the value applies here, unlike during initialization.
   */
  @Override
  public void setAnyAttributeValue ( final T object,
                                     final int attributeID,
                                     final Object value )
  {
    assert DebugWidgetsModule.check( object != null ); 
    assert DebugWidgetsModule.check( attributeID != 0 ); 
    switch ( attributeID )
    {
    case DATA_MODEL_ATTRIBUTE_ID:
      object.setDataModel( value );
      break;
    default:
      super.setAnyAttributeValue( object, attributeID, value );
    }
  }

  /**
   * This path uses doSetDataModel rather than setDataModel, which keeps the widget's two setter
   * variants distinct through generic access.
   */
  @Override
  public void doSetAnyAttributeValue ( final T object,
                                       final int attributeID,
                                       final Object value )
  {
    assert DebugWidgetsModule.check( object != null ); 
    assert DebugWidgetsModule.check( attributeID != 0 ); 
    switch ( attributeID )
    {
    case DATA_MODEL_ATTRIBUTE_ID:
      object.doSetDataModel( value );
      break;
    default:
      super.doSetAnyAttributeValue( object, attributeID, value );
    }
  }

  /**
   * Only the data model ID registers on the widget's data model listeners; listeners for any other
   * ID go to CellWidgetClass.
   */
  @Override
  public void addAnyAttributeListener ( final T object,
                                        final int attributeID,
                                        final EventListener< ? super ValueChangedEvent< Object > > listener )
  {
    assert DebugWidgetsModule.check( object != null ); 
    assert DebugWidgetsModule.check( attributeID != 0 ); 
    switch ( attributeID )
    {
    case DATA_MODEL_ATTRIBUTE_ID:
      object.addDataModelListener( listener );
      break;
    default:
      super.addAnyAttributeListener( object, attributeID, listener );
    }
  }

  /**
   * This mirrors addAnyAttributeListener: pass the same ID and the same listener object that was
   * added.
   */
  @Override
  public void removeAnyAttributeListener ( final T object,
                                           final int attributeID,
                                           final EventListener< ? super ValueChangedEvent< Object > > listener )
  {
    assert DebugWidgetsModule.check( object != null );
    assert DebugWidgetsModule.check( attributeID != 0 );
    switch ( attributeID )
    {
    case DATA_MODEL_ATTRIBUTE_ID:
      object.removeDataModelListener( listener );
      break;
    default:
      super.removeAnyAttributeListener( object, attributeID, listener );
    }
  }

}
