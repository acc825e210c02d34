/*
 * Lets a graphics object report the graphics system it belongs to.
 */
package com.drarovan.graphics;

public interface GraphicsSystemObject {
  public GraphicsSystem getGraphicsSystem();
}
