/*
 * Describes one named, typed parameter of an OperationDefinition and reaches its module through
 * that owning operation. A null type is replaced during init with the core object class type.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.model_interface.IParameterDefinition;
import com.drarovan.ramona.type.Type;

public class ParameterDefinition extends Definition implements IParameterDefinition {
  private OperationDefinition mOperationDefinition;
  private Type                mType;

  public ParameterDefinition(String name, Type type) {
    super(name);
    mType = type;
  }

  /**
   * This runs from OperationDefinition.init(). It needs the back link already set, since the
   * module, and through it the model, is found via the owning operation.
   */
  void init(Model model) {
    assert RamonaCoreJavaProject.nick(model != null);
    assert RamonaCoreJavaProject.nick(model == getModel());
    if (mType == null) {
      mType = model.getCoreModuleDefinition().getObjectClassDefinition().getType();
    } else {
      mType.init(model);
    }
  }

  @Override
  public ModuleDefinition getModuleDefinition() {
    // The owning operation must already be set; before setOperationDefinition() this dereferences
    // null.
    return mOperationDefinition.getModuleDefinition();
  }

  @Override
  public Type getType() {
    assert RamonaCoreJavaProject.nick(mType != null);
    return mType;
  }

  public OperationDefinition getOperationDefinition() {
    return mOperationDefinition;
  }

  /**
   * Package-private and single-assignment: only the OperationDefinition constructor links it,
   * once.
   */
  void setOperationDefinition(OperationDefinition operationDefinition) {
    assert RamonaCoreJavaProject.nick(operationDefinition != null);
    assert RamonaCoreJavaProject.nick(mOperationDefinition == null);
    mOperationDefinition = operationDefinition;
  }

  @Override
  public DescriptionProvider getDescriptionProvider() {
    return null;
  }
}
