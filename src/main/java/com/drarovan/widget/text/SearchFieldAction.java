/*
 * Runnable search action with a prefix and label; it clears the search string by default.
 */
package com.drarovan.widget.text;

public interface SearchFieldAction extends Runnable
{
    String getPrefix();
    
    String getLabel();
    
    default boolean shouldClearSearchString()
    {
        return true;
    }
}
