/*
 * Abstract base for the inline chooser styles collection. It ties instances to the
 * InlineChooserStylesClass definition, clones through ObjectCloner, and narrows the inherited
 * style list accessors to InlineChooserStyle with casts.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.widget.theme.iface.IInlineChooserStylesBase;

import java.util.List;

/**
 * class Styles::InlineChooserStyles
 * @see InlineChooserStyles
 */
public abstract class InlineChooserStylesBase extends Styles implements IInlineChooserStylesBase {
    protected InlineChooserStylesBase() {
        super();
    }
    
    /**
     * Hook called by initInlineChooserStyles right after initStyles; it adds no properties at this
     * level.
     */
    protected final void initInlineChooserStylesProperties() {
        // nothing to do at this level
    }

    @Override
    public InlineChooserStyles clone() {
        // The cast to InlineChooserStyles means cloning works only for instances of that concrete
        // class or its subclasses.
        return new ObjectCloner().cloneObject((InlineChooserStyles) this);
    }

    @Override
    public InlineChooserStylesClass<? extends InlineChooserStyles> getDefinition() {
        return InlineChooserStylesClass.CLASS_DEFINITION;
    }

    @Override
    @SuppressWarnings("unchecked")    
    public List<? extends InlineChooserStyle> getStyles() {
        // Unchecked cast of the parent's list; the elements are not checked here, so a wrong
        // element fails only when it is read as InlineChooserStyle.
        return (List<? extends InlineChooserStyle>)super.getStyles();
    }    

    @Override
    public InlineChooserStyle getStyleAt(int index) {
        return (InlineChooserStyle)super.getStyleAt(index);    
    }
}
