/*
 * Builds a generated subclass of DoubleFunctionInstance whose method takes one double and returns
 * a double, as descriptor (D)D states. addFunctionParameters exposes the argument to the
 * expression as local variable x of DoubleType. call forwards x to the inherited
 * mInstance.evaluate, so it only works once that field holds the generated instance.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.type.BoolType;
import com.drarovan.ramona.type.DoubleType;
import com.drarovan.ramona.type.IntegerType;

import java.lang.reflect.InvocationTargetException;

import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;

public class DoubleFunctionGenerator extends ExpressionCodeGenerator<DoubleFunctionInstance> {

  public DoubleFunctionGenerator(final EvaluationContext evaluationContext) {
    super(evaluationContext);
  }

  @Override
  protected void returnCodeGen(final Object typeInstance, final MethodVisitor mv) {
    // Integer and boolean results are widened to double before returning
    if (typeInstance instanceof IntegerType || typeInstance instanceof BoolType) {
      mv.visitInsn(Opcodes.I2D);
    }
    // Other type instances get no conversion, so their result must already be a double on the
    // stack; a boolean true, for example, becomes 1.0 after I2D.
    mv.visitInsn(Opcodes.DRETURN);
  }

  @Override
  protected String getTypeString() {
    return "(D)D";
  }

  public double call(final double x) throws InvocationTargetException, IllegalAccessException {
    return mInstance.evaluate(x);
  }

  @Override
  protected void addFunctionParameters(final EvaluationContext evaluationContext) {
    mX = new DoubleParameter(0);
    evaluationContext.addLocalVariable("x", DoubleType.getInstance(), new DoubleParameter(1));
  }

  @Override
  protected String getGeneratedClassName() {
    return "DoubleFunctionInstanceImpl";
  }

  @Override
  protected String getSuperClassName() {
    return "com/drarovan/ramona/expression/eval/DoubleFunctionInstance";
  }

  DoubleParameter mX;

}
