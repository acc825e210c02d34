package com.drarovan.widget.tags.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.text.iface.ITextFieldWidget;
import com.drarovan.widget.theme.iface.ITagEntryStyle;

/**
 * Text field for entering tags that also tracks a single selected tag pill, or none.
 */
public interface ITagEntryWidgetBase extends ITextFieldWidget {
    /**
     * Returns reflection information about the class.
     */
    @Override
    ObjectClassDefinition<? extends ITagEntryWidget> getDefinition();

    /**
     * Returns the style of the widget which specifies how the widget looks.
     */
    @Override
    ITagEntryStyle getStyle();

    /**
     * The selected tag pill if there is one
     */
    ITagPillWidget getSelectedTagPill();

    /**
     * The selected pill exposed as a relationship object rather than a plain value.
     */
    OneToOneRelationship<? extends ITagPillWidget> getSelectedTagPillRelationship();

    void setSelectedTagPill(ITagPillWidget value);

    /**
     * Listeners get a value-changed event when the selected pill changes; pass the same instance
     * to remove one.
     */
    void addSelectedTagPillListener(EventListener<? super ValueChangedEvent<ITagPillWidget>> listener);

    void removeSelectedTagPillListener(EventListener<? super ValueChangedEvent<ITagPillWidget>> listener);
}
