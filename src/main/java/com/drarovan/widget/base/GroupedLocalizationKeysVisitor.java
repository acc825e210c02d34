package com.drarovan.widget.base;

import com.drarovan.base.localization.ResourceFileLocalizationKeysVisitor;

/**
 * Adds grouping: keys visited after beginGroup belong to that group.
 */
public interface GroupedLocalizationKeysVisitor extends ResourceFileLocalizationKeysVisitor
{
   /**
    * Called by the localization keys collector when a new group of logically
    * grouped together localization keys is started.
    */
   void beginGroup( String pGroupName, boolean pNoTranslantion );
}
