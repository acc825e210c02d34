/*
 * Float constant node: getType returns FloatType directly and getValue boxes the stored float.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.FloatType;

import java.io.IOException;
import java.io.Writer;

public class FloatLiteral extends NumericLiteral<Float> {

  private final float mValue;

  public FloatLiteral(float value) {
    mValue = value;
  }

  @Override
  public FloatType getType() {
    return FloatType.getInstance();
  }

  @Override
  public Float getValue() {
    return mValue;
  }

  @Override
  public void prettyPrint(Writer writer) throws IOException {
    // Prints String.valueOf plus an f suffix: 2 gives 2.0f, and 1e10 gives 1.0E10f.
    writer.write(String.valueOf(mValue));
    writer.write('f');
  }

  @Override
  public Object accept(ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }

}
