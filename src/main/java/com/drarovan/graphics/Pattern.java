/*
 * Declares no members of its own; implementations need only satisfy Disposable.
 */
package com.drarovan.graphics;

import com.drarovan.base.util.Disposable;

public interface Pattern
    extends Disposable
{
}
