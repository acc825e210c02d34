/*
 * Declares the contract for a text input widget. It covers a TextDocument, a set of observable
 * properties, and actions for editing, moving the cursor, selecting, clipboard use and undo. Each
 * property follows one pattern: a plain getter, usually a setter, the backing attribute or
 * relationship object, and add/remove methods for listeners that receive ValueChangedEvent values.
 * Each action is declared twice, as a void method and as a getter returning an Operation.
 * getDefinition narrows the inherited return type so the class definition is typed to
 * ITextInputWidget.
 */
package com.drarovan.widget.text.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.text.TextDocument;
import com.drarovan.widget.theme.iface.ITextInputStyle;

public interface ITextInputWidgetBase extends IWidget {
    /**
     * Covariant override: the wildcard bound lets an implementation return a definition for any
     * subtype of ITextInputWidget.
     */
    @Override
    ObjectClassDefinition<? extends ITextInputWidget> getDefinition();

    /**
     * The document is exposed as a typed value here and as an untyped AnyAttribute below. No
     * setter is declared for it, so through this interface the document reference can only be
     * read.
     */
    TextDocument getTextDocument();

    AnyAttribute getTextDocumentAttribute();

    /**
     * The getter is named isReadOnly but the setter is setIsReadOnly. Both refer to the single
     * property backed by getIsReadOnlyAttribute, so a rename must touch all five members.
     */
    boolean isReadOnly();

    void setIsReadOnly(boolean v);

    BoolAttribute getIsReadOnlyAttribute();

    void addIsReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeIsReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * This is a separate property with its own attribute and listeners. The interface declares no
     * constraint tying its value to isReadOnly.
     */
    boolean canBeSelectedWhenReadOnly();

    void setCanBeSelectedWhenReadOnly(boolean v);

    BoolAttribute getCanBeSelectedWhenReadOnlyAttribute();

    void addCanBeSelectedWhenReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeCanBeSelectedWhenReadOnlyListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    ITextInputStyle getStyle();

    /**
     * Style is held as a relationship rather than an attribute. The relationship is typed with a
     * wildcard, so it may be bound to a subtype while setStyle accepts any ITextInputStyle.
     */
    OneToOneRelationship<? extends ITextInputStyle> getStyleRelationship();

    void setStyle(ITextInputStyle v);

    void addStyleListener(EventListener<? super ValueChangedEvent<ITextInputStyle>> listener);

    void removeStyleListener(EventListener<? super ValueChangedEvent<ITextInputStyle>> listener);

    /**
     * The margins are plain int values. The interface declares no range or unit for them.
     */
    int getLeftMargin();

    void setLeftMargin(int v);

    Int32Attribute getLeftMarginAttribute();

    void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getRightMargin();

    void setRightMargin(int v);

    Int32Attribute getRightMarginAttribute();

    void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * Cursor position is writable. Cursor line and column below have only getters, attributes and
     * listeners, so moving the cursor goes through this setter or the move actions.
     */
    int getCursorPosition();

    void setCursorPosition(int v);

    Int32Attribute getCursorPositionAttribute();

    void addCursorPositionListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeCursorPositionListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getCursorLine();

    Int32Attribute getCursorLineAttribute();

    void addCursorLineListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeCursorLineListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    int getCursorColumn();

    Int32Attribute getCursorColumnAttribute();

    void addCursorColumnListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeCursorColumnListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * No setter is declared, so callers can only read or observe whether a selection exists.
     */
    boolean getHasSelection();

    BoolAttribute getHasSelectionAttribute();

    void addHasSelectionListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    void removeHasSelectionListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /**
     * The selection anchor is a writable int, separate from the cursor position.
     */
    int getSelectionAnchor();

    void setSelectionAnchor(int v);

    Int32Attribute getSelectionAnchorAttribute();

    void addSelectionAnchorListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    void removeSelectionAnchorListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * From here on, each action comes as a void method followed by a matching Operation getter, so
     * every new action needs both members.
     */
    void deletePrevChar();

    Operation getDeletePrevCharOperation();

    void delete();

    Operation getDeleteOperation();

    void enter();

    Operation getEnterOperation();

    void cut();

    Operation getCutOperation();

    void copy();

    Operation getCopyOperation();

    void paste();

    Operation getPasteOperation();

    void moveCursorLeft();

    Operation getMoveCursorLeftOperation();

    void moveCursorRight();

    Operation getMoveCursorRightOperation();

    void moveCursorToStartOfDocument();

    Operation getMoveCursorToStartOfDocumentOperation();

    void moveCursorToEndOfDocument();

    Operation getMoveCursorToEndOfDocumentOperation();

    void moveCursorToStartOfLine();

    Operation getMoveCursorToStartOfLineOperation();

    void moveCursorToEndOfLine();

    Operation getMoveCursorToEndOfLineOperation();

    void moveCursorWordLeft();

    Operation getMoveCursorWordLeftOperation();

    void moveCursorWordRight();

    Operation getMoveCursorWordRightOperation();

    /**
     * The ExtendSelection variants mirror the eight plain moves above one for one: left, right,
     * start and end of document, start and end of line, and word left and right.
     */
    void moveCursorAndExtendSelectionLeft();

    Operation getMoveCursorAndExtendSelectionLeftOperation();

    void moveCursorAndExtendSelectionRight();

    Operation getMoveCursorAndExtendSelectionRightOperation();

    void moveCursorAndExtendSelectionToStartOfDocument();

    Operation getMoveCursorAndExtendSelectionToStartOfDocumentOperation();

    void moveCursorAndExtendSelectionToEndOfDocument();

    Operation getMoveCursorAndExtendSelectionToEndOfDocumentOperation();

    void moveCursorAndExtendSelectionToStartOfLine();

    Operation getMoveCursorAndExtendSelectionToStartOfLineOperation();

    void moveCursorAndExtendSelectionToEndOfLine();

    Operation getMoveCursorAndExtendSelectionToEndOfLineOperation();

    void moveCursorAndExtendSelectionWordLeft();

    Operation getMoveCursorAndExtendSelectionWordLeftOperation();

    void moveCursorAndExtendSelectionWordRight();

    Operation getMoveCursorAndExtendSelectionWordRightOperation();

    void selectWord();

    Operation getSelectWordOperation();

    void selectLine();

    Operation getSelectLineOperation();

    void selectAll();

    Operation getSelectAllOperation();

    void clearSelection();

    Operation getClearSelectionOperation();

    /**
     * Undo and redo follow the same method-plus-Operation pairing as the editing actions.
     */
    void undo();

    Operation getUndoOperation();

    void redo();

    Operation getRedoOperation();

    void stopTextEditing();

    Operation getStopTextEditingOperation();
}
