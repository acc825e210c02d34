/*
 * Declares a cell widget whose content is exposed both as a TextDocument and as a String property
 * with its own StringAttribute and listeners. It also carries a boolean named
 * shouldUpdateTextOnTheFly and the same three character-width properties as
 * ITextViewportWidgetBase. The style relationship has the same shape as in ITextInputWidgetBase.
 * Each property follows the getter, setter, attribute and add/remove listener pattern.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;
import com.drarovan.widget.text.TextDocument;
import com.drarovan.widget.theme.iface.ITextInputStyle;

public interface ITextWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends ITextWidget> getDefinition();

    /**
     * The document and the text string are separate members. The document has no setter, while the
     * text has setText plus a StringAttribute.
     */
    TextDocument getTextDocument();

    AnyAttribute getTextDocumentAttribute();

    String getText();

    void setText(String v);

    StringAttribute getTextAttribute();

    void addTextListener(EventListener<? super ValueChangedEvent<String>> listener);

    void removeTextListener(EventListener<? super ValueChangedEvent<String>> listener);

    /**
     * The getter is named shouldUpdateTextOnTheFly and the setter setShouldUpdateTextOnTheFly.
     * Both refer to the property backed by getShouldUpdateTextOnTheFlyAttribute.
     */
    boolean shouldUpdateTextOnTheFly();

    void setShouldUpdateTextOnTheFly(boolean v);

    BoolAttribute getShouldUpdateTextOnTheFlyAttribute();

    void addShouldUpdateTextOnTheFlyListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeShouldUpdateTextOnTheFlyListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The width properties match ITextViewportWidgetBase member for member, but the two interfaces
     * do not share a parent that declares them.
     */
    int getMinCharWidth();

    void setMinCharWidth(int v);

    Int32Attribute getMinCharWidthAttribute();

    void addMinCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeMinCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getPreferredCharWidth();

    void setPreferredCharWidth(int v);

    Int32Attribute getPreferredCharWidthAttribute();

    void addPreferredCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removePreferredCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getMaxCharWidth();

    void setMaxCharWidth(int v);

    Int32Attribute getMaxCharWidthAttribute();

    void addMaxCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeMaxCharWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * Uses the same style type and wildcard relationship as ITextInputWidgetBase.
     */
    ITextInputStyle getStyle();

    OneToOneRelationship<? extends ITextInputStyle> getStyleRelationship();

    void setStyle(ITextInputStyle v);

    void addStyleListener(EventListener<? super ValueChangedEvent<ITextInputStyle>> listener);

    void removeStyleListener(EventListener<? super ValueChangedEvent<ITextInputStyle>> listener);
}
