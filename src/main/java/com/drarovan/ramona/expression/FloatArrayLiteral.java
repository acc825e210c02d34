/*
 * Float-array literal node, printed as float[...] with comma-separated elements and dispatched to
 * its own visitor overload.
 */
package com.drarovan.ramona.expression;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.io.IOException;
import java.io.Writer;

public class FloatArrayLiteral extends Literal<float[]> {

  private final float[] mValue;

  public FloatArrayLiteral(float[] value) {
    assert RamonaModelDefinitionJavaProject.nick(value != null);

    // Stored without copying, so changes the caller makes to the array show through getValue.
    mValue = value;
  }

  @Override
  public float[] getValue() {
    return mValue;
  }

  @Override
  public void prettyPrint(Writer writer) throws IOException {
    writer.write("float");
    writer.write('[');
    for (int i = 0; i < mValue.length; i++) {
      if (i > 0) {
        writer.write(", ");
      }
      // Each element goes through String.valueOf: {1, 2.5} prints float[1.0, 2.5], and an empty
      // array prints float[].
      writer.write(String.valueOf(mValue[i]));
    }
    writer.write(']');
  }

  @Override
  public Object accept(ExpressionVisitor visitor) throws Exception {
    return visitor.visit(this);
  }

}
