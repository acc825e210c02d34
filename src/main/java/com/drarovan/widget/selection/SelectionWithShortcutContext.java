/*
 * Lets a selection provide a ShortcutContext through a single getter.
 */
package com.drarovan.widget.selection;

import com.drarovan.widget.base.ShortcutContext;

public interface SelectionWithShortcutContext
{
   ShortcutContext getKeyboardShortcutContext();
}
