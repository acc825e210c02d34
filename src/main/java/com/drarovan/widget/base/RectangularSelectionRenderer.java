/*
 * Callback interface receiving a selection rectangle in double-precision coordinates.
 */
package com.drarovan.widget.base;

import com.drarovan.base.geom.DoubleRectangle;

public interface RectangularSelectionRenderer {
  void setSelectionRectangle(DoubleRectangle rectangle);
}
