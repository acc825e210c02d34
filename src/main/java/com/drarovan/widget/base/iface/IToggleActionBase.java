/*
 * Defines an action that carries a selected flag plus two menu-item captions, one for the selected
 * state and one for the unselected state. Each of the three properties has a getter, a setter, a
 * model attribute accessor (BoolAttribute or StringAttribute) and add/remove listener methods.
 * Listeners receive a ValueChangedEvent of Boolean or String. Because of the ? super bound, one
 * listener typed as EventListener<ValueChangedEvent<?>> is accepted by the Boolean add method and
 * both String add methods alike.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * Extends IAction, so a toggle action is accepted wherever an IAction is expected; the selected
 * flag and the two captions are added on top of it.
 */
public interface IToggleActionBase extends IAction
{
    /**
     * Covariant override that narrows the definition bound to IToggleAction, the public subtype,
     * so callers need no cast.
     */
    ObjectClassDefinition<? extends IToggleAction> getDefinition ();
    /**
     * @see IToggleAction#isSelected()
     */
    /** {@link #isSelected} */
    public boolean isSelected ();
    
    /** {@link #isSelected} */
    public void setIsSelected (boolean isSelected);
    /** {@link #isSelected} */
    public BoolAttribute getIsSelectedAttribute ();
    
    /** {@link #isSelected} */
    public void addIsSelectedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    /** {@link #isSelected} */
    public void removeIsSelectedListener (final EventListener<? super ValueChangedEvent<Boolean>> listener);
    
    
    /**
     * @see IToggleAction#getUnselectedMenuItemText()
     */
    /** {@link #getUnselectedMenuItemText} */
    public String getUnselectedMenuItemText ();
    
    /** {@link #getUnselectedMenuItemText} */
    public void setUnselectedMenuItemText (String unselectedMenuItemText);
    /** {@link #getUnselectedMenuItemText} */
    public StringAttribute getUnselectedMenuItemTextAttribute ();
    
    /** {@link #getUnselectedMenuItemText} */
    public void addUnselectedMenuItemTextListener (final EventListener<? super ValueChangedEvent<String>> listener);
    /** {@link #getUnselectedMenuItemText} */
    public void removeUnselectedMenuItemTextListener (final EventListener<? super ValueChangedEvent<String>> listener);
    
    
    /**
     * @see IToggleAction#getSelectedMenuItemText()
     */
    /** {@link #getSelectedMenuItemText} */
    public String getSelectedMenuItemText ();
    
    /** {@link #getSelectedMenuItemText} */
    public void setSelectedMenuItemText (String selectedMenuItemText);
    /** {@link #getSelectedMenuItemText} */
    public StringAttribute getSelectedMenuItemTextAttribute ();
    
    /** {@link #getSelectedMenuItemText} */
    public void addSelectedMenuItemTextListener (final EventListener<? super ValueChangedEvent<String>> listener);
    /** {@link #getSelectedMenuItemText} */
    public void removeSelectedMenuItemTextListener (final EventListener<? super ValueChangedEvent<String>> listener);
    
    
}
