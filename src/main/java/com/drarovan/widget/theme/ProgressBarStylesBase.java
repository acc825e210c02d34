/*
 * Gives ProgressBarStyle-typed views over the generic Styles collection and ties instances to
 * ProgressBarStylesClass. The getters only cast results from Styles, and clone copies through
 * ObjectCloner.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IProgressBarStylesBase;

import java.util.List;

public abstract class ProgressBarStylesBase extends Styles
implements IProgressBarStylesBase
{
    protected ProgressBarStylesBase()
    {
    }
    
    /**
     * Empty hook that initProgressBarStyles calls between initStyles and adding the styles.
     */
    protected final void initProgressBarStylesProperties()
    {
    }
    
    @Override
    public ProgressBarStyles clone()
    {
        // Casts this to ProgressBarStyles, so a subclass of this base that is not a
        // ProgressBarStyles throws ClassCastException.
        return new ObjectCloner().cloneObject((ProgressBarStyles)this);
    }
    
    @Override
    public ProgressBarStylesClass<? extends ProgressBarStyles> getDefinition()
    {
        return ProgressBarStylesClass.CLASS_DEFINITION;
    }
    
    @Override
    @SuppressWarnings("unchecked")
    public List<? extends ProgressBarStyle> getStyles()
    {
        // Unchecked cast of the whole list; elements are not checked here.
        return (List<? extends ProgressBarStyle>)super.getStyles();
    }
    
    @Override
    public ProgressBarStyle getStyleAt(int index)
    {
        return (ProgressBarStyle)super.getStyleAt(index);
    }
}
