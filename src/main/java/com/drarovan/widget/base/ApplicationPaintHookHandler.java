/*
 * Subclasses PaintHookHandler without adding behaviour, apart from a public no-argument
 * constructor.
 */
package com.drarovan.widget.base;

class ApplicationPaintHookHandler extends PaintHookHandler {

  public ApplicationPaintHookHandler() {
  }
}
