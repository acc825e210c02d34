/*
 * Generates a DoubleToBoolFunctionInstance subclass whose method has descriptor (D)Z, taking one
 * double and returning a boolean. The argument is bound as local variable x of DoubleType, and
 * call forwards to the inherited mInstance.evaluate.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.type.DoubleType;

import java.lang.reflect.InvocationTargetException;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class DoubleToBoolFunctionGenerator extends ExpressionCodeGenerator<DoubleToBoolFunctionInstance> {

  public DoubleToBoolFunctionGenerator(final EvaluationContext evaluationContext) {
    super(evaluationContext);
  }

  @Override
  protected String getTypeString() {
    return "(D)Z";
  }

  @Override
  protected String getSuperClassName() {
    return "com/drarovan/ramona/expression/eval/DoubleToBoolFunctionInstance";
  }

  @Override
  protected void returnCodeGen(final Object typeInstance, final MethodVisitor mv) {
    // The JVM returns booleans as int, so IRETURN is emitted whatever typeInstance is; unlike
    // DoubleFunctionGenerator, no conversion instruction is added.
    mv.visitInsn(Opcodes.IRETURN);
  }

  public boolean call(final double x) throws InvocationTargetException, IllegalAccessException {
    return mInstance.evaluate(x);
  }

  @Override
  protected void addFunctionParameters(final EvaluationContext evaluationContext) {
    mX = new DoubleParameter(0);
    evaluationContext.addLocalVariable("x", DoubleType.getInstance(), new DoubleParameter(1));
  }

  @Override
  protected String getGeneratedClassName() {
    return "DoubleToBoolFunctionInstanceImpl";
  }

  DoubleParameter mX;

}
