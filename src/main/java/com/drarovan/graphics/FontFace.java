/*
 * A font face that can be disposed and that reports its name.
 */
package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;

public interface FontFace extends Disposable {

    String getName();
}
