package com.drarovan.widget.tree.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.widget.theme.iface.ITreeStyle;
import com.drarovan.widget.tree.event.TreeWidgetItemActivatedEvent;
import com.drarovan.widget.tree.event.TreeWidgetItemSelectedEvent;

import java.util.List;

public interface ITreeWidgetBase extends IWidget {

    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends ITreeWidget> getDefinition();


    /** The definition of the columns of this tree. */
    /** Returns the target of the relation stored in the attribute. */
    public List<? extends ITreeColumn> getColumns();

    /** Returns the internal relationship object for this relation. */
    public OneToManyRelationship<? extends ITreeColumn> getColumnsRelationship();

    /** Return the number of items targeted by the relationship. */
    public int getColumnCount();

    /** Returns the item of the target relation at the given index. */
    public ITreeColumn getColumnAt(int index);

    /** Returns the index of the target object in the relationship. */
    public int getColumnIndex(ITreeColumn object);

    /** The column widgets of this tree. */
    /** Returns the target of the relation stored in the attribute. */
    public List<? extends ITreeColumnWidget> getColumnWidgets();

    /** Returns the internal relationship object for this relation. */
    public OneToManyRelationship<? extends ITreeColumnWidget> getColumnWidgetsRelationship();

    /** Return the number of items targeted by the relationship. */
    public int getColumnWidgetCount();

    /** Returns the item of the target relation at the given index. */
    public ITreeColumnWidget getColumnWidgetAt(int index);

    /** Returns the index of the target object in the relationship. */
    public int getColumnWidgetIndex(ITreeColumnWidget object);


    /** Returns the target of the relation stored in the attribute. */
    public ITreeStyle getTreeStyle();

    /** Returns the internal relationship object for this relation. */
    public OneToOneRelationship<? extends ITreeStyle> getTreeStyleRelationship();

    /** Sets the target of the relation stored in the attribute to the given value. */
    public void setTreeStyle(ITreeStyle object);

    /** Adds a listener for change events on this relation. */
    public void addTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener);

    /** Removes a listener for change events on this relation. */
    public void removeTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener);


    /** Whether or not to show the root node. */
    /** Returns the value of the {@link BoolAttribute} which stores the {@code show_root} property. */
    public boolean getShowRoot();

    /** Sets the value of the {@link BoolAttribute} which stores the {@code show_root} property to {@code value}. */
    public void setShowRoot(boolean showRoot);

    /** Returns the {@link BoolAttribute} which stores the {@code show_root} property. */
    public BoolAttribute getShowRootAttribute();

    /** Adds a listener for changes in the {@code show_root} property. */
    public void addShowRootListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** Removes a listener for changes in the {@code show_root} property. */
    public void removeShowRootListener(EventListener<? super ValueChangedEvent<Boolean>> listener);


    /** Height of a row in pixels. 0 means dynamic height. */
    /** Returns the value of the {@link Int32Attribute} which stores the {@code row_height} property. */
    public int getRowHeight();

    /** Sets the value of the {@link Int32Attribute} which stores the {@code row_height} property to {@code value}. */
    public void setRowHeight(int rowHeight);

    /** Returns the {@link Int32Attribute} which stores the {@code row_height} property. */
    public Int32Attribute getRowHeightAttribute();

    /** Adds a listener for changes in the {@code row_height} property. */
    public void addRowHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code row_height} property. */
    public void removeRowHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener);


    /** The data model of this tree. */
    /** Returns the value of the {@link AnyAttribute} which stores the {@code data_model} object. */
    public Object getDataModel();

    /** Sets the {@link AnyAttribute} which stores the {@code data_model} object to {@code value}. */
    public void setDataModel(Object dataModel);

    /** Returns the raw {@link AnyAttribute} which stores the {@code data_model} reference. */
    public AnyAttribute getDataModelAttribute();

    /** Adds a listener for changes in the {@code data_model} reference. */
    public void addDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener);

    /** Removes a listener for changes in the {@code data_model} reference. */
    public void removeDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener);


    /** Whether the selection is focused or not, to handle keyboard events. */
    /** Returns the value of the {@link BoolAttribute} which stores the {@code is_selection_focused} property. */
    public boolean isSelectionFocused();

    /**
     * Sets the value of the {@link BoolAttribute} which stores the {@code is_selection_focused} property to {@code
     * value}.
     */
    public void setIsSelectionFocused(boolean isSelectionFocused);

    /** Returns the {@link BoolAttribute} which stores the {@code is_selection_focused} property. */
    public BoolAttribute getIsSelectionFocusedAttribute();

    /** Adds a listener for changes in the {@code is_selection_focused} property. */
    public void addIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** Removes a listener for changes in the {@code is_selection_focused} property. */
    public void removeIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener);


    /**
     * Whether or not the tree is vertically expandable in a container. This is only the case if it is the linear item
     * of a dock and there is at least one other linear item which is not vertically expandable.
     */
    /** Returns the value of the {@link BoolAttribute} which stores the {@code is_vert_expandable} property. */
    public boolean isVertExpandable();

    /** Sets the value of the {@link BoolAttribute} which stores the {@code is_vert_expandable} property to {@code value}. */
    public void setIsVertExpandable(boolean isVertExpandable);

    /** Returns the {@link BoolAttribute} which stores the {@code is_vert_expandable} property. */
    public BoolAttribute getIsVertExpandableAttribute();

    /** Adds a listener for changes in the {@code is_vert_expandable} property. */
    public void addIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** Removes a listener for changes in the {@code is_vert_expandable} property. */
    public void removeIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener);


    /** Do a single-time operation for resizing the width of each child column to better fit the content. */
    public void resizeColumnWidthsToFitContent();

    /** Returns the operation. */
    public Operation getResizeColumnWidthsToFitContentOperation();


    /** Emitted when an item should be selected. This signal is also triggered for multiple selected one. */
    /** Returns the signal object. */
    public Signal<TreeWidgetItemSelectedEvent> getItemSelectedSignal();

    /** Adds a listener for use of the signal event. */
    public void addItemSelectedListener(EventListener<? super TreeWidgetItemSelectedEvent> listener);

    /** Removes a listener for use of the signal event. */
    public void removeItemSelectedListener(EventListener<? super TreeWidgetItemSelectedEvent> listener);


    /** Emitted when an item is activated by double-clicking on it. */
    /** Returns the signal object. */
    public Signal<TreeWidgetItemActivatedEvent> getItemActivatedSignal();

    /** Adds a listener for use of the signal event. */
    public void addItemActivatedListener(EventListener<? super TreeWidgetItemActivatedEvent> listener);

    /** Removes a listener for use of the signal event. */
    public void removeItemActivatedListener(EventListener<? super TreeWidgetItemActivatedEvent> listener);


    /** Emit the item activated signal for the item at the current cursor position. */
    public void activateItemAtCursor();

    /** Returns the operation. */
    public Operation getActivateItemAtCursorOperation();

}
