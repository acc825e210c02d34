/*
 * Describes a collection of tree styles: a list of ITreeStyle objects plus one default style, held
 * through a one-to-one relationship that has its own change listeners.
 */
package com.drarovan.widget.theme.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface ITreeStylesBase extends com.drarovan.widget.theme.iface.IStyles {
    @Override
    ObjectClassDefinition<? extends com.drarovan.widget.theme.iface.ITreeStyles> getDefinition();

    /**
     * Narrows the inherited getStyles to ITreeStyle elements. The ? extends wildcard means callers
     * cannot add elements through this type.
     */
    @Override
    List<? extends ITreeStyle> getStyles();

    /**
     * The default is a separate slot, and this interface does not require it to be one of the
     * getStyles entries.
     */
    public ITreeStyle getDefaultStyle();

    public OneToOneRelationship<? extends ITreeStyle> getDefaultStyleRelationship();

    public void setDefaultStyle(ITreeStyle value);

    public void addDefaultStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener);

    public void removeDefaultStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener);
}
