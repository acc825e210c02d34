/*
 * Common contract for chooser widgets: the choices, the selected choice, an icon and text mode,
 * whether no choice is allowed, and a no-choice name string. Each property follows the same shape
 * of getter, setter, attribute object and add and remove listener methods.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.EnumAttribute;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.IconTextMode;
import com.drarovan.widget.base.iface.IWidget;

public interface IChooserWidgetBase extends IWidget
{
    /**
     * This is the root of the definition chain; each sub-interface overrides it with a narrower
     * wildcard bound, which Java accepts as a covariant return type.
     */
    ObjectClassDefinition<? extends IChooserWidget> getDefinition();

    /**
     * Both the selected choice and the choices are typed Object and backed by AnyAttribute, so
     * this interface imposes no shape on the choice collection and callers must agree on one.
     */
    Object getSelectedChoice();
    void setSelectedChoice(Object selectedChoice);
    AnyAttribute getSelectedChoiceAttribute();
    void addSelectedChoiceListener(EventListener<? super ValueChangedEvent<Object>> listener);
    void removeSelectedChoiceListener(EventListener<? super ValueChangedEvent<Object>> listener);

    Object getChoices();
    void setChoices(Object choices);
    AnyAttribute getChoicesAttribute();
    void addChoicesListener(EventListener<? super ValueChangedEvent<Object>> listener);
    void removeChoicesListener(EventListener<? super ValueChangedEvent<Object>> listener);

    IconTextMode getIconTextMode();
    void setIconTextMode(IconTextMode iconTextMode);
    EnumAttribute<IconTextMode> getIconTextModeAttribute();
    void addIconTextModeListener(EventListener<? super ValueChangedEvent<IconTextMode>> listener);
    void removeIconTextModeListener(EventListener<? super ValueChangedEvent<IconTextMode>> listener);

    boolean getAllowNoChoice();
    void setAllowNoChoice(boolean allowNoChoice);
    BoolAttribute getAllowNoChoiceAttribute();
    void addAllowNoChoiceListener(EventListener<? super ValueChangedEvent<Boolean>> listener);
    void removeAllowNoChoiceListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    String getNoChoiceName();
    void setNoChoiceName(String noChoiceName);
    StringAttribute getNoChoiceNameAttribute();
    void addNoChoiceNameListener(EventListener<? super ValueChangedEvent<String>> listener);
    void removeNoChoiceNameListener(EventListener<? super ValueChangedEvent<String>> listener);
}
