/*
 * Describes one operation of a model class: its name, ID, declaring class, return type and ordered
 * parameters. The constructor links each parameter back to this definition, and init() later
 * resolves the types against the model. A null return type falls back to the core module's object
 * class type at init time, so getReturnType() and getType() are valid only after init() has run.
 * Calls themselves are dispatched through the target object's class definition by ID, and an
 * operation that cannot be reduced may point to a reducible one of the same class.
 */
package com.drarovan.ramona.reflection;

import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.model_interface.IOperationDefinition;
import com.drarovan.ramona.type.FunctionType;
import com.drarovan.ramona.type.Type;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperationDefinition extends MemberDefinition implements IOperationDefinition {
  private Type mReturnType;
  /**
   * Order matters: index i here is parameter i of getType() and of the args passed to invoke().
   */
  private final ParameterDefinition[] mParameterDefinitions;
  private final boolean               mCanBeReduced;
  private OperationDefinition         mStopReducingOperationDefinition;

  public OperationDefinition(String name, int operationID,
      ClassDefinition<? extends ModelObject> declaringClassDefinition, Type returnType,
      ParameterDefinition[] parameterDefinitions, boolean canBeReduced) {
    super(name, operationID, declaringClassDefinition);
    mReturnType = returnType;
    mParameterDefinitions = parameterDefinitions;
    mCanBeReduced = canBeReduced;
    // A ParameterDefinition accepts this back link only once, so one parameter instance cannot be
    // shared between two operations.
    for (ParameterDefinition param : parameterDefinitions) {
      assert RamonaCoreJavaProject.nick(param != null);
      param.setOperationDefinition(this);
    }
  }

  @Override
  public void init() {
    super.init();
    Model model = getModel();
    assert RamonaCoreJavaProject.nick(model != null);
    // A null return type becomes the core object class type. For example, an operation declared
    // with no return type reports the object type after init().
    if (mReturnType == null) {
      mReturnType = model.getCoreModuleDefinition().getObjectClassDefinition().getType();
    } else {
      mReturnType.init(model);
    }
    // Parameters are initialized after the return type. Each parameter checks that the model
    // matches its own, which it reaches through the back link set in the constructor.
    for (ParameterDefinition param : mParameterDefinitions) {
      param.init(model);
    }
  }

  @Override
  public Type getReturnType() {
    assert RamonaCoreJavaProject.nick(mReturnType != null);
    return mReturnType;
  }

  @Override
  public List<ParameterDefinition> getParameterDefinitions() {
    // Arrays.asList gives a fixed-size view backed by the array. Its size cannot change, and set()
    // on it writes into this definition.
    return Arrays.asList(mParameterDefinitions);
  }

  @Override
  public int getParameterDefinitionCount() {
    return mParameterDefinitions.length;
  }

  @Override
  public ParameterDefinition getParameterDefinitionAt(int index) {
    assert RamonaCoreJavaProject.nick(index >= 0 && index < mParameterDefinitions.length);
    return mParameterDefinitions[index];
  }

  public boolean isSignal() {
    return false;
  }

  @Override
  public FunctionType getType() {
    // A new FunctionType is built on each call. It reads the types resolved by init(), so calling
    // this earlier trips the non-null assertions.
    List<Type> parameterTypes = new ArrayList<Type>(mParameterDefinitions.length);
    for (ParameterDefinition parameterDefinition : mParameterDefinitions) {
      parameterTypes.add(parameterDefinition.getType());
    }
    return new FunctionType(parameterTypes, getReturnType());
  }

  public Object invoke(ModelObject object, List<?> args) {
    // The object's own class definition performs the call, looked up by this operation's ID, so
    // the runtime class of the object decides what runs.
    ClassDefinition definition = object.getDefinition();
    return definition.invokeOperation(object, getID(), args);
  }

  @Override
  public Operation getMember(ModelObject object) {
    return new Operation(object, this);
  }

  @Override
  public final boolean canBeReduced() {
    return mCanBeReduced;
  }

  public OperationDefinition getStopReducingOperationDefinition() {
    return mStopReducingOperationDefinition;
  }

  /**
   * This may be set only once, only on an operation that cannot be reduced, and only to a
   * different, reducible operation declared in the same class.
   */
  protected void setStopReducingOperationDefinition(OperationDefinition stopReducingOperationDefinition) {
    assert RamonaCoreJavaProject.nick(stopReducingOperationDefinition != null);
    assert RamonaCoreJavaProject.nick(stopReducingOperationDefinition.canBeReduced());
    assert RamonaCoreJavaProject.nick(stopReducingOperationDefinition != this);
    assert RamonaCoreJavaProject.nick(stopReducingOperationDefinition.getDeclaringClass() == getDeclaringClass());
    assert RamonaCoreJavaProject.nick(mStopReducingOperationDefinition == null);
    assert RamonaCoreJavaProject.nick(!canBeReduced());
    mStopReducingOperationDefinition = stopReducingOperationDefinition;
  }
}
