package com.drarovan.widget.tree.iface;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.FloatAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IAutomatable;
import com.drarovan.widget.base.iface.IWidget;

/**
 * A TreeColumn is a model of the general information
 * associated with what will be a column in the TreeWidget.
 * Its visual representation will be created by the
 * TreeWidget.
 * 
 * @see ITreeColumnWidget
 */
public interface ITreeColumnBase extends IAutomatable {


    /** Returns the definition of this class. */
    @Override
    public ObjectClassDefinition<? extends ITreeColumn> getDefinition();

    /**
     * Returns the value of the {@link StringAttribute} which stores the {@code name} property.
     */
    public String getName();

    /**
     * Sets the value of the {@link StringAttribute} which stores the {@code name}
     * property to {@code value}.
     */
    public void setName(String name);

    /**
     * Returns the {@link StringAttribute} which stores the {@code name} property.
     */
    public StringAttribute getNameAttribute();

    /** Adds a listener for changes in the {@code name} property. */
    public void addNameListener(EventListener<? super ValueChangedEvent<String>> listener);

    /** Removes a listener for changes in the {@code name} property. */
    public void removeNameListener(EventListener<? super ValueChangedEvent<String>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code width} property.
     */
    public int getWidth();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code width}
     * property to {@code value}.
     */
    public void setWidth(int width);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code width} property.
     */
    public Int32Attribute getWidthAttribute();

    /** Adds a listener for changes in the {@code width} property. */
    public void addWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code width} property. */
    public void removeWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);


    /** Returns the value of the {@link FloatAttribute} which stores the {@code weight} property. */
    public float getWeight();

    /**
     * Sets the value of the {@link FloatAttribute} which stores the {@code weight} property to
     * {@code value}.
     */
    public void setWeight(float weight);

    /** Returns the {@link FloatAttribute} which stores the {@code weight} property. */
    public FloatAttribute getWeightAttribute();

    /** Adds a listener for changes in the {@code weight} property. */
    public void addWeightListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /** Removes a listener for changes in the {@code weight} property. */
    public void removeWeightListener(EventListener<? super ValueChangedEvent<Float>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code minimum_width} property.
     */
    public int getMinimumWidth();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code minimum_width}
     * property to {@code value}.
     */
    public void setMinimumWidth(int minimumWidth);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code minimum_width} property.
     */
    public Int32Attribute getMinimumWidthAttribute();

    /** Adds a listener for changes in the {@code minimum_width} property. */
    public void addMinimumWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code minimum_width} property. */
    public void removeMinimumWidthListener(
                                           EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code preferred_width} property.
     */
    public int getPreferredWidth();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code preferred_width}
     * property to {@code value}.
     */
    public void setPreferredWidth(int preferredWidth);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code preferred_width} property.
     */
    public Int32Attribute getPreferredWidthAttribute();

    /** Adds a listener for changes in the {@code preferred_width} property. */
    public void addPreferredWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code preferred_width} property. */
    public void removePreferredWidthListener(
                                             EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code maximum_width} property.
     */
    public int getMaximumWidth();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code maximum_width}
     * property to {@code value}.
     */
    public void setMaximumWidth(int maximumWidth);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code maximum_width} property.
     */
    public Int32Attribute getMaximumWidthAttribute();

    /** Adds a listener for changes in the {@code maximum_width} property. */
    public void addMaximumWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code maximum_width} property. */
    public void removeMaximumWidthListener(EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code index} property. This value is per
     * column and starts with 0 as the most left one.
     */
    public int getIndex();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code index} property to
     * {@code value}. This value is per column and starts with 0 as the most left one.
     */
    public void setIndex(int index);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code index} property. This value is per column and starts
     * with 0 as the most left one.
     */
    public Int32Attribute getIndexAttribute();

    /** Adds a listener for changes in the {@code index} property. */
    public void addIndexListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code index} property. */
    public void removeIndexListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /**
     * Returns the value of the {@link BoolAttribute} which stores the {@code sort_ascending} property.
     */
    public boolean getSortAscending();

    /**
     * Sets the value of the {@link BoolAttribute} which stores the {@code sort_ascending}
     * property to {@code value}.
     */
    public void setSortAscending(boolean sortAscending);

    /**
     * Returns the {@link BoolAttribute} which stores the {@code sort_ascending} property.
     */
    public BoolAttribute getSortAscendingAttribute();

    /** Adds a listener for changes in the {@code sort_ascending} property. */
    public void addSortAscendingListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** Removes a listener for changes in the {@code sort_ascending} property. */
    public void removeSortAscendingListener(
                                            EventListener<? super ValueChangedEvent<Boolean>> listener);


    /** Returns the target of the relation stored in the attribute. */
    public IWidget getHeaderLabelWidget();

    /** Returns the internal relationship object for this relation. */
    public OneToOneRelationship<? extends IWidget> getHeaderLabelWidgetRelationship();

    /** Sets the target of the relation stored in the attribute to the given value. */
    public void setHeaderLabelWidget(IWidget object);

    /** Adds a listener for change events on this relation. */
    public void
            addHeaderLabelWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener);

    /** Removes a listener for change events on this relation. */
    public void
            removeHeaderLabelWidgetListener(EventListener<? super ValueChangedEvent<IWidget>> listener);


    /**
     * Returns the value of the {@link BoolAttribute} which stores the {@code is_visible} property. TreeColumnWidgets
     * will only be created for visible columns. Data models representing lists or trees which contain invisible
     * columns still need to provide that data as in some circumstances the invisible data is still needed and does
     * not know about the visual change.
     */
    public boolean isVisible();

    /**
     * Sets the value of the {@link BoolAttribute} which stores the {@code is_visible}
     * property to {@code value}. TreeColumnWidgets will only be
     * created for visible columns. Data models representing lists or trees which contain invisible columns still need
     * to provide that data as in some circumstances the invisible data is still needed and does not know about the
     * visual change.
     */
    public void setIsVisible(boolean isVisible);

    /**
     * Returns the {@link BoolAttribute} which stores the {@code is_visible} property.
     * TreeColumnWidgets will only be
     * created for visible columns. Data models representing lists or trees which contain invisible columns still need
     * to provide that data as in some circumstances the invisible data is still needed and does not know about the
     * visual change.
     */
    public BoolAttribute getIsVisibleAttribute();

    /** Adds a listener for changes in the {@code is_visible} property. */
    public void addIsVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener);

    /** Removes a listener for changes in the {@code is_visible} property. */
    public void removeIsVisibleListener(EventListener<? super ValueChangedEvent<Boolean>> listener);


    /**
     * Returns the value of the {@link FloatAttribute} which stores the {@code alignment} property. Ranges from 0
     * (left) to 1 (right).
     */
    public float getAlignment();

    /**
     * Sets the value of the {@link FloatAttribute} which stores the {@code alignment} property to
     * {@code value}. Ranges from 0 (left) to 1 (right).
     */
    public void setAlignment(float alignment);

    /**
     * Returns the {@link FloatAttribute} which stores the {@code alignment} property. Ranges from 0 (left) to 1
     * (right).
     */
    public FloatAttribute getAlignmentAttribute();

    /** Adds a listener for changes in the {@code alignment} property. */
    public void addAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);

    /** Removes a listener for changes in the {@code alignment} property. */
    public void removeAlignmentListener(EventListener<? super ValueChangedEvent<Float>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code left_margin} property.
     * This specifies the margin to the left in pixels.
     */
    public int getLeftMargin();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code left_margin}
     * property to {@code value}.
     * This specifies the margin to the left in pixels.
     */
    public void setLeftMargin(int leftMargin);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code left_margin} property.
     * This specifies the margin to the left in pixels.
     */
    public Int32Attribute getLeftMarginAttribute();

    /** Adds a listener for changes in the {@code left_margin} property. */
    public void addLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code left_margin} property. */
    public void removeLeftMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Returns the value of the {@link Int32Attribute} which stores the {@code right_margin} property.
     * This specifies the margin to the right in pixels.
     */
    public int getRightMargin();

    /**
     * Sets the value of the {@link Int32Attribute} which stores the {@code right_margin}
     * property to {@code value}.
     * This specifies the margin to the right in pixels.
     */
    public void setRightMargin(int rightMargin);

    /**
     * Returns the {@link Int32Attribute} which stores the {@code right_margin} property.
     * This specifies the margin to the right in pixels.
     */
    public Int32Attribute getRightMarginAttribute();

    /** Adds a listener for changes in the {@code right_margin} property. */
    public void addRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);

    /** Removes a listener for changes in the {@code right_margin} property. */
    public void removeRightMarginListener(EventListener<? super ValueChangedEvent<Integer>> listener);


    /**
     * Returns the value of the {@link BoolAttribute} which stores the {@code show_tree} property.
     * If this value is true then the lines between tree items below the column header widget will be drawn as they are.
     * Otherwise these lines will not be shown.
     */
    public boolean getShowTree();

    /**
     * Returns the {@link BoolAttribute} which stores the {@code show_tree} property.
     * If this value is true then the lines between tree items below the column header widget will be drawn as they are.
     * Otherwise these lines will not be shown.
     */
    public BoolAttribute getShowTreeAttribute();

}
