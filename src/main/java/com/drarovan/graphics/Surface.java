package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;

/**
 * An abstract output surface.
 */
public interface Surface extends Disposable {
}
