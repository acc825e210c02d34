/*
 * Holds the state shared by every tree widget: an owned, ordered list of columns, a plain list of
 * column widgets, a tree style, four scalar attributes, a data model object, and the item-selected
 * and item-activated signals. Each mutator follows the same path: the public call delegates to a
 * do-method, which compares the new value with the old one, stores it, calls an overridable
 * changed hook, then notifies the listeners registered for this widget. Per-property listener
 * lists live in static HashMaps keyed by the widget instance and are created lazily, so a widget
 * that no one observes costs no map entry. All access is asserted to be on the object manager
 * thread. Subclasses supply the concrete resize and activate operations.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.EventListenerList;
import com.drarovan.base.values.ListChangedListener;
import com.drarovan.base.values.ListChangedListenerList;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedEventListenerList;
import com.drarovan.ramona.core.AnyAttribute;
import com.drarovan.ramona.core.BoolAttribute;
import com.drarovan.ramona.core.Int32Attribute;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Operation;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.theme.TreeStyle;
import com.drarovan.widget.theme.iface.ITreeStyle;
import com.drarovan.widget.tree.event.TreeWidgetItemActivatedEvent;
import com.drarovan.widget.tree.event.TreeWidgetItemSelectedEvent;
import com.drarovan.widget.tree.iface.ITreeColumn;
import com.drarovan.widget.tree.iface.ITreeColumnWidget;
import com.drarovan.widget.tree.iface.ITreeWidget;
import com.drarovan.widget.tree.iface.ITreeWidgetBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Per-property listeners are stored in static maps keyed by this instance rather than in fields,
 * so dispose must remove this widget's entry from each map.
 */
public abstract class TreeWidgetBase extends Widget  implements ITreeWidgetBase
{
   protected TreeWidgetBase()
   {
   }
   
   /**
    * Empty here, so a subclass can call it during construction without any property being set up
    * by this base class.
    */
   protected final void initTreeWidgetProperties()
   {
   }
   
   
   /**
    * Must be called only once, as the first assertion checks. Listener map entries are dropped
    * before super.dispose so that no listener outlives the widget's entries.
    */
   @Override public void dispose()
   {
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      // Clearing the data model first runs disconnectFromDataModel on the current model and sends
      // a last change event to data model listeners while their entries still exist.
      setDataModel(null);
      
      // Each map may still be null if no listener of that kind was ever added to any tree widget,
      // hence the null checks.
      if (gColumnsListenersMap != null)
         gColumnsListenersMap.remove(this);
      if (gColumnWidgetsListenersMap != null)
         gColumnWidgetsListenersMap.remove(this);
      if (gTreeStyleListenersMap != null)
         gTreeStyleListenersMap.remove(this);
      if (gShowRootListenersMap != null)
         gShowRootListenersMap.remove(this);
      if (gRowHeightListenersMap != null)
         gRowHeightListenersMap.remove(this);
      if (gDataModelListenersMap != null)
         gDataModelListenersMap.remove(this);
      if (gIsSelectionFocusedListenersMap != null)
         gIsSelectionFocusedListenersMap.remove(this);
      if (gIsVertExpandableListenersMap != null)
         gIsVertExpandableListenersMap.remove(this);
      
      
      super.dispose();
   }
   
   /**
    * The copy is made by ObjectCloner and is returned as a TreeWidget, so this works only on
    * instances that are TreeWidgets.
    */
   @Override public TreeWidget clone()
   {
      return new ObjectCloner().cloneObject((TreeWidget) this);
   }
   
   /**
    * Every attribute, relationship, operation and signal definition used below comes from this
    * single class definition, so the wrappers built from it all describe the same model.
    */
   @Override public TreeWidgetClass<? extends TreeWidget> getDefinition()
   {
      return TreeWidgetClass.CLASS_DEFINITION;
   }
   
   
   /**
    * Callers get a read-only view or a shared empty list, so columns can only be changed through
    * the add, remove and clear methods, which keep parents and listeners in step.
    */
   @Override public List<? extends TreeColumn> getColumns()
   {
      assert checkIsObjectManagerThread();
      
      return (mColumns == null? Collections.EMPTY_LIST : Collections.unmodifiableList(mColumns));
   }
   
   /**
    * A new lightweight wrapper is built on every call. The listener methods pass such a wrapper as
    * the list value that listeners receive.
    */
   @Override public OneToManyRelationship<? extends TreeColumn> getColumnsRelationship()
   {
      assert checkIsObjectManagerThread();
      
      return new OneToManyRelationship<TreeColumn>(this, getDefinition().getColumnsRelationshipDefinition());
   }
   
   /**
    * mColumns is null until the first add and again after a clear of a non-empty list, so both
    * null and empty give 0.
    */
   @Override public int getColumnCount()
   {
      assert checkIsObjectManagerThread();
      
      return (mColumns == null? 0 : mColumns.size());
   }
   
   /**
    * The index must satisfy 0 <= index < getColumnCount(). With no columns every index fails the
    * second check.
    */
   @Override public TreeColumn getColumnAt(int index)
   {
      assert TreeWidgetModule.check(index >= 0);
      assert TreeWidgetModule.check(index < getColumnCount());
      
      assert checkIsObjectManagerThread();
      
      return mColumns.get(index);
   }
   
   /**
    * The column must be non-null and a TreeColumn. Returns -1 both when the list is null and when
    * the column is not in it.
    */
   @Override public int getColumnIndex(ITreeColumn column)
   {
      assert TreeWidgetModule.check(column != null);
      assert TreeWidgetModule.check(column instanceof TreeColumn);
      
      assert checkIsObjectManagerThread();
      
      return (mColumns == null? -1 : mColumns.indexOf(column));
   }
   
   /**
    * Overridable entry point. The real insertion and notification happen in doAddColumn.
    */
   public void addColumn(TreeColumn column, int index)
   {
      assert checkIsObjectManagerThread();
      
      this.doAddColumn(column, index);
   }
   
   /**
    * Appends by inserting at the current count: with columns [A, B] the new column goes to index
    * 2.
    */
   public final void addColumn(TreeColumn column)
   {
      assert checkIsObjectManagerThread();
      
      this.addColumn(column, getColumnCount());
   }
   
   /**
    * Delegates to doClearColumns, which notifies listeners before dropping the list.
    */
   public void clearColumns()
   {
      assert checkIsObjectManagerThread();
      
      this.doClearColumns();
   }
   
   /**
    * The index is found with indexOf, so a column that is not in the list gives -1, which the
    * checks in doRemoveColumn reject. isDeleting is passed through to aboutToRemoveItem.
    */
   public void removeColumn(TreeColumn column, boolean isDeleting)
   {
      assert checkIsObjectManagerThread();
      
      this.doRemoveColumn(column, mColumns.indexOf(column), isDeleting);
   }
   
   /**
    * Inserts a column at index, takes ownership of it by setting its parent relationship, and
    * reports the insertion. A null column throws IllegalArgumentException even when assertions are
    * off, while the other preconditions are checked only by assertions.
    */
   public void doAddColumn(TreeColumn column, int index)
   {
      if (column == null) throw new IllegalArgumentException();
      // A column may appear only once and must not already belong to another parent, since the
      // code below makes this widget its parent.
      assert TreeWidgetModule.check(mColumns == null || ! mColumns.contains(column));
      assert TreeWidgetModule.check(column.getParent() == null);
      // index may equal the count, which means append.
      assert TreeWidgetModule.check(index >= 0 && index <= getColumnCount());
      
      assert checkIsObjectManagerThread();
      
      // The list is created lazily, so widgets with no columns keep mColumns null.
      if (mColumns == null)
      {
         int initialSize = 10;
         
         mColumns = new ArrayList<TreeColumn>(10);
      }
      
      // The model is told about the insertion before the list changes, so it still sees the old
      // contents at that point.
      aboutToInsertItem(getDefinition().getColumnsRelationshipDefinition(), this, column, index);
      mColumns.add(index, column);
      // The parent link is set only after the column is in the list, so the column is fully in
      // place when descendantAdded runs.
      column.setParentRelationship(getDefinition().getColumnsRelationshipDefinition(), this);
      descendantAdded(column);
      
      // Listeners get one inserted item at index. Adding C at index 1 to [A, B] gives [A, C, B]
      // and fires (relationship, 1, 1).
      if (gColumnsListenersMap != null)
      {
         ListChangedListenerList<TreeColumn> _listeners = gColumnsListenersMap.get(this);
         
         if (_listeners != null)
         {
            ListValue<TreeColumn> _relationship = new OneToManyRelationship<TreeColumn>(this, getDefinition().getColumnsRelationshipDefinition());
                               
            _listeners.fireInsertedItems(_relationship, index, 1);
         }
      }
   }
   
   /**
    * Both the model callback and the list listeners run before the column is removed, so they can
    * still read it at its index.
    */
   protected void doRemoveColumn(TreeColumn column, int index, boolean isDeleting)
   {
      assert TreeWidgetModule.check(column != null);
      assert TreeWidgetModule.check(mColumns != null);
      assert TreeWidgetModule.check(mColumns.contains(column));
      assert TreeWidgetModule.check(column.getParent() == this);
      assert TreeWidgetModule.check(index >= 0 && index < mColumns.size());
      // index must point at this very column. Otherwise the list position and the column passed in
      // would disagree.
      assert TreeWidgetModule.check(mColumns.get(index).equals(column));
      
      assert checkIsObjectManagerThread();
      
      aboutToRemoveItem(getDefinition().getColumnsRelationshipDefinition(), this, column, index, isDeleting);
      
      if (gColumnsListenersMap != null)
      {
         ListChangedListenerList<TreeColumn> _listeners = gColumnsListenersMap.get(this);
         
         if (_listeners != null)
         {
            ListValue<TreeColumn> _relationship = new OneToManyRelationship<TreeColumn>(this, getDefinition().getColumnsRelationshipDefinition());
                               
            _listeners.fireAboutToRemoveItems(_relationship, index, 1);
         }
      }
      
      // The column is removed by position, not by equality, and then its parent link is cleared.
      // Removing the last column leaves an empty list, not null.
      mColumns.remove(index);
      column.setParentRelationship(null, null);
   }
   
   /**
    * Removes every column in one step with a single about-to-remove notice covering the whole
    * range.
    */
   protected void doClearColumns()
   {
      assert checkIsObjectManagerThread();
      
      // A null or empty list fires nothing, so clearing twice notifies only once.
      if (mColumns != null && ! mColumns.isEmpty())
      {
         if (gColumnsListenersMap != null)
         {
            ListChangedListenerList<TreeColumn> _listeners = gColumnsListenersMap.get(this);
            
            if (_listeners != null)
            {
               ListValue<TreeColumn> _relationship = new OneToManyRelationship<TreeColumn>(this, getDefinition().getColumnsRelationshipDefinition());
               
               // The range starts at 0 and spans the whole list: with three columns, listeners get
               // (relationship, 0, 3) while the columns are still present.
               _listeners.fireAboutToRemoveItems(_relationship, 0, mColumns.size());
            }
         }
         
         // Each column's parent link is cleared before the list is dropped, so none of them still
         // points at this widget.
         for (TreeColumn _item : mColumns)
            _item.setParentRelationship(null, null);
               
         // Setting the list to null, rather than emptying it, returns the widget to its
         // never-filled state, which the getters treat as zero columns.
         mColumns = null;
      }
   }
   
   
   /**
    * Registers a listener for insertions into and removals from this widget's column list. Not
    * allowed after dispose.
    */
   public void addColumnListener(ListChangedListener<? super TreeColumn> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      // The shared map is created on first use by any tree widget. It is a plain HashMap and is
      // only touched after the thread assertion.
      if (gColumnsListenersMap == null)
         gColumnsListenersMap = new HashMap<TreeWidgetBase, ListChangedListenerList<TreeColumn>>();
      
      ListChangedListenerList<TreeColumn> _listeners = gColumnsListenersMap.get(this);
      
      // One listener list per widget. It is created on first registration and reused after that.
      if (_listeners == null)
      {
         _listeners = new ListChangedListenerList<TreeColumn>();
         gColumnsListenersMap.put(this, _listeners);
      }
      
      // The relationship wrapper identifies which list value the listener is attached to.
      _listeners.addListChangedListener((ListValue) getColumnsRelationship(), listener);
   }
   
   /**
    * Removing a listener that was never added asserts that the map exists but otherwise does
    * nothing when the map or list is missing.
    */
   public void removeColumnListener(ListChangedListener<? super TreeColumn> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gColumnsListenersMap != null);
      
      if (gColumnsListenersMap != null)
      {
         ListChangedListenerList<TreeColumn> _listeners = gColumnsListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListChangedListener((ListValue) getColumnsRelationship(), listener);
      
            // Once the last listener is gone, the entry is dropped so the static map no longer
            // holds this widget as a key.
            if (! _listeners.hasListeners())
               gColumnsListenersMap.remove(this);
         }
      }
   }
   
   /**
    * Shared by all tree widgets and keyed by instance. An entry keeps its widget reachable until
    * it is removed here or in dispose.
    */
   private static HashMap<TreeWidgetBase, ListChangedListenerList<TreeColumn>> gColumnsListenersMap;
      
   /**
    * Owning list of columns, in display order. It is null when empty from the start or after a
    * clear.
    */
   protected List<TreeColumn> mColumns;

   
   /**
    * Same read-only contract as getColumns: an empty shared list when nothing has been added.
    */
   @Override public List<? extends TreeColumnWidget> getColumnWidgets()
   {
      assert checkIsObjectManagerThread();
      
      return (mColumnWidgets == null? Collections.EMPTY_LIST : Collections.unmodifiableList(mColumnWidgets));
   }
   
   @Override public OneToManyRelationship<? extends TreeColumnWidget> getColumnWidgetsRelationship()
   {
      assert checkIsObjectManagerThread();
      
      return new OneToManyRelationship<TreeColumnWidget>(this, getDefinition().getColumnWidgetsRelationshipDefinition());
   }
   
   @Override public int getColumnWidgetCount()
   {
      assert checkIsObjectManagerThread();
      
      return (mColumnWidgets == null? 0 : mColumnWidgets.size());
   }
   
   @Override public TreeColumnWidget getColumnWidgetAt(int index)
   {
      assert TreeWidgetModule.check(index >= 0);
      assert TreeWidgetModule.check(index < getColumnWidgetCount());
      
      assert checkIsObjectManagerThread();
      
      return mColumnWidgets.get(index);
   }
   
   @Override public int getColumnWidgetIndex(ITreeColumnWidget columnWidget)
   {
      assert TreeWidgetModule.check(columnWidget != null);
      assert TreeWidgetModule.check(columnWidget instanceof TreeColumnWidget);
      
      assert checkIsObjectManagerThread();
      
      return (mColumnWidgets == null? -1 : mColumnWidgets.indexOf(columnWidget));
   }
   
   /**
    * Overridable entry point. The insertion itself is done in doAddColumnWidget.
    */
   public void addColumnWidget(TreeColumnWidget columnWidget, int index)
   {
      assert checkIsObjectManagerThread();
      
      this.doAddColumnWidget(columnWidget, index);
   }
   
   /**
    * Appends at the current count, so with two widgets the new one lands at index 2.
    */
   public final void addColumnWidget(TreeColumnWidget columnWidget)
   {
      assert checkIsObjectManagerThread();
      
      this.addColumnWidget(columnWidget, getColumnWidgetCount());
   }
   
   public void clearColumnWidgets()
   {
      assert checkIsObjectManagerThread();
      
      this.doClearColumnWidgets();
   }
   
   /**
    * indexOf gives -1 for an unknown widget, which the checks in doRemoveColumnWidget reject.
    */
   public void removeColumnWidget(TreeColumnWidget columnWidget)
   {
      assert checkIsObjectManagerThread();
      
      this.doRemoveColumnWidget(columnWidget, mColumnWidgets.indexOf(columnWidget));
   }
   
   /**
    * Unlike doAddColumn, this sets no parent relationship and calls neither aboutToInsertItem nor
    * descendantAdded: it only stores the widget and notifies list listeners.
    */
   public void doAddColumnWidget(TreeColumnWidget columnWidget, int index)
   {
      if (columnWidget == null) throw new IllegalArgumentException();
      assert TreeWidgetModule.check(mColumnWidgets == null || ! mColumnWidgets.contains(columnWidget));
      assert TreeWidgetModule.check(index >= 0 && index <= getColumnWidgetCount());
      
      assert checkIsObjectManagerThread();
      
      if (mColumnWidgets == null)
      {
         int initialSize = 10;
         
         mColumnWidgets = new ArrayList<TreeColumnWidget>(10);
      }
      
      // Inserted first, so listeners told of index and count 1 find the new widget already in
      // place.
      mColumnWidgets.add(index, columnWidget);
      
      if (gColumnWidgetsListenersMap != null)
      {
         ListChangedListenerList<TreeColumnWidget> _listeners = gColumnWidgetsListenersMap.get(this);
         
         if (_listeners != null)
         {
            ListValue<TreeColumnWidget> _relationship = new OneToManyRelationship<TreeColumnWidget>(this, getDefinition().getColumnWidgetsRelationshipDefinition());
                               
            _listeners.fireInsertedItems(_relationship, index, 1);
         }
      }
   }
   
   /**
    * Listeners are told before the removal so the widget is still at index while they run.
    */
   protected void doRemoveColumnWidget(TreeColumnWidget columnWidget, int index)
   {
      assert TreeWidgetModule.check(columnWidget != null);
      assert TreeWidgetModule.check(mColumnWidgets != null);
      assert TreeWidgetModule.check(mColumnWidgets.contains(columnWidget));
      assert TreeWidgetModule.check(index >= 0 && index < mColumnWidgets.size());
      assert TreeWidgetModule.check(mColumnWidgets.get(index).equals(columnWidget));
      
      assert checkIsObjectManagerThread();
      
      if (gColumnWidgetsListenersMap != null)
      {
         ListChangedListenerList<TreeColumnWidget> _listeners = gColumnWidgetsListenersMap.get(this);
         
         if (_listeners != null)
         {
            ListValue<TreeColumnWidget> _relationship = new OneToManyRelationship<TreeColumnWidget>(this, getDefinition().getColumnWidgetsRelationshipDefinition());
                               
            _listeners.fireAboutToRemoveItems(_relationship, index, 1);
         }
      }
      
      mColumnWidgets.remove(index);
   }
   
   /**
    * Fires one about-to-remove notice for the whole list, then drops it. Nothing is fired when the
    * list is null or empty.
    */
   protected void doClearColumnWidgets()
   {
      assert checkIsObjectManagerThread();
      
      if (mColumnWidgets != null && ! mColumnWidgets.isEmpty())
      {
         if (gColumnWidgetsListenersMap != null)
         {
            ListChangedListenerList<TreeColumnWidget> _listeners = gColumnWidgetsListenersMap.get(this);
            
            if (_listeners != null)
            {
               ListValue<TreeColumnWidget> _relationship = new OneToManyRelationship<TreeColumnWidget>(this, getDefinition().getColumnWidgetsRelationshipDefinition());
               
               // With four column widgets listeners receive (relationship, 0, 4).
               _listeners.fireAboutToRemoveItems(_relationship, 0, mColumnWidgets.size());
            }
         }
         
         
         // Reset to null so getColumnWidgetCount returns 0 and the next add allocates a new list.
         mColumnWidgets = null;
      }
   }
   
   
   /**
    * Same lazy per-widget listener registration as for columns, keyed in its own static map.
    */
   public void addColumnWidgetListener(ListChangedListener<? super TreeColumnWidget> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gColumnWidgetsListenersMap == null)
         gColumnWidgetsListenersMap = new HashMap<TreeWidgetBase, ListChangedListenerList<TreeColumnWidget>>();
      
      ListChangedListenerList<TreeColumnWidget> _listeners = gColumnWidgetsListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ListChangedListenerList<TreeColumnWidget>();
         gColumnWidgetsListenersMap.put(this, _listeners);
      }
      
      _listeners.addListChangedListener((ListValue) getColumnWidgetsRelationship(), listener);
   }
   
   /**
    * Drops the map entry when the widget's last listener is removed.
    */
   public void removeColumnWidgetListener(ListChangedListener<? super TreeColumnWidget> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gColumnWidgetsListenersMap != null);
      
      if (gColumnWidgetsListenersMap != null)
      {
         ListChangedListenerList<TreeColumnWidget> _listeners = gColumnWidgetsListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListChangedListener((ListValue) getColumnWidgetsRelationship(), listener);
      
            if (! _listeners.hasListeners())
               gColumnWidgetsListenersMap.remove(this);
         }
      }
   }
   
   /**
    * Static, per-widget listener lists for the column widget list.
    */
   private static HashMap<TreeWidgetBase, ListChangedListenerList<TreeColumnWidget>> gColumnWidgetsListenersMap;
      
   /**
    * Column widgets in order. They are referenced, not owned: no parent links are set on them.
    */
   protected List<TreeColumnWidget> mColumnWidgets;

   
   /**
    * May be null when no style has been set.
    */
   @Override public TreeStyle getTreeStyle()
   {
      assert checkIsObjectManagerThread();
      
      return mTreeStyle;
   }
   
   /**
    * A fresh wrapper on each call. It is also the value bound to the "tree_style" variable for
    * descendants.
    */
   @Override public OneToOneRelationship<? extends TreeStyle> getTreeStyleRelationship()
   {
      assert checkIsObjectManagerThread();
      
      return new OneToOneRelationship<TreeStyle>(this, getDefinition().getTreeStyleRelationshipDefinition());
   }
   
   /**
    * Accepts the interface type but requires a TreeStyle instance or null, then casts for
    * doSetTreeStyle.
    */
   @Override public void setTreeStyle(ITreeStyle value)
   {
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(value == null || value instanceof TreeStyle);
      
      assert checkIsObjectManagerThread();
      
      doSetTreeStyle((TreeStyle) value);
   }
   
   /**
    * Replaces the style, reparents it when the relationship owns its target, runs the hook,
    * notifies listeners, and only then releases the old style.
    */
   protected void doSetTreeStyle(TreeStyle value)
   {
      assert value == null || value instanceof TreeStyle;
      
      assert checkIsObjectManagerThread();
      
      // Ownership is taken from the relationship definition. Under any ownership other than
      // STRONG, styles are referenced without touching their parent links.
      boolean _isStrong = getDefinition().getTreeStyleRelationshipDefinition().getOwnership() == Ownership.STRONG;
      
      // Comparison uses equals, so setting an equal but distinct style object changes nothing and
      // fires no event. Setting null over null also does nothing.
      if ((mTreeStyle == null && value != null) || (mTreeStyle != null && ! mTreeStyle.equals(value)))
      {
         TreeStyle _oldValue = mTreeStyle;
         
         mTreeStyle = value;
         
         // The new style is attached before the hook and listeners run, so they see it already
         // parented to this widget.
         if (value != null && _isStrong)
         {
            value.setParentRelationship(getDefinition().getTreeStyleRelationshipDefinition(), this);
            descendantAdded(value);
         }
         
         // Subclasses react here before external listeners are called.
         treeStyleChanged(_oldValue);
         
         if (gTreeStyleListenersMap != null)
         {
            ValueChangedEventListenerList<TreeStyle> _listeners = gTreeStyleListenersMap.get(this);
            
            if (_listeners != null)
            {
               OneToOneRelationship<TreeStyle> _relationship = new OneToOneRelationship<TreeStyle>(this, getDefinition().getTreeStyleRelationshipDefinition());
               
               // Listeners receive the relationship, the new value and the old value, in that
               // order.
               _listeners.fireValueChanged(_relationship, value, _oldValue);
            }
         }
         
         // The old style is detached last, so hook and listeners can still reach it through its
         // parent link. Replacing S1 with S2 leaves S2 owned and S1 parentless.
         if (_oldValue != null && _isStrong)
            _oldValue.setParentRelationship(null, null);
         
      }
   }
   
   /**
    * Empty hook called after mTreeStyle is updated and before listeners run. oldValue may be null.
    */
   protected void treeStyleChanged(TreeStyle oldValue)
   {
      assert checkIsObjectManagerThread();
      
      
   }
   
   
   /**
    * Registers a listener for style changes. The cast lets one list serve listeners typed for
    * ITreeStyle.
    */
   @Override public void addTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gTreeStyleListenersMap == null)
         gTreeStyleListenersMap = new HashMap<TreeWidgetBase, ValueChangedEventListenerList<TreeStyle>>();
      
      ValueChangedEventListenerList<TreeStyle> _listeners = gTreeStyleListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<TreeStyle>();
         gTreeStyleListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * When the count of listeners reaches zero, the widget's entry is removed from the shared map.
    */
   @Override public void removeTreeStyleListener(EventListener<? super ValueChangedEvent<ITreeStyle>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gTreeStyleListenersMap != null);
      
      if (gTreeStyleListenersMap != null)
      {
         ValueChangedEventListenerList<TreeStyle> _listeners = gTreeStyleListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
      
            if (_listeners.getListenerCount() == 0)
               gTreeStyleListenersMap.remove(this);
         }
      }
   }
   
   /**
    * Static map of style listeners per widget instance.
    */
   private static HashMap<TreeWidgetBase, ValueChangedEventListenerList<TreeStyle>> gTreeStyleListenersMap;
      
   /**
    * Current style, or null. It is owned by this widget when the relationship is STRONG.
    */
   protected TreeStyle mTreeStyle;

   
   /**
    * A new attribute wrapper on each call. It is also the source passed to listeners when the
    * value changes.
    */
   @Override public BoolAttribute getShowRootAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new BoolAttribute(this, getDefinition().getShowRootAttributeDefinition());
   }
   
   @Override public boolean getShowRoot()
   {
      assert checkIsObjectManagerThread();
      
      return mShowRoot;
   }
   
   /**
    * Delegates to doSetShowRoot, which subclasses may override.
    */
   @Override public void setShowRoot(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetShowRoot(value);
   }
   
   /**
    * No event is fired when the value is unchanged. Setting true on a widget that already shows
    * the root does nothing.
    */
   protected void doSetShowRoot(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      
      if (value != mShowRoot)
      {
         boolean _oldValue = mShowRoot;
         
         mShowRoot = value;
         
         // The hook runs before listeners, with the field already holding the new value.
         showRootChanged(_oldValue);
         
         if (gShowRootListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gShowRootListenersMap.get(this);
            
            if (_listeners != null)
            {
               BoolAttribute _attribute = getShowRootAttribute();
               
               // Listeners get the attribute, the new value and the old value. Going from false to
               // true sends (attribute, true, false).
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses. The current value is already in mShowRoot.
    */
   protected void showRootChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
      
      
   }
   
   
   /**
    * Same lazy per-widget registration as the other value listeners.
    */
   @Override public void addShowRootListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gShowRootListenersMap == null)
         gShowRootListenersMap = new HashMap<TreeWidgetBase, ValueChangedEventListenerList<Boolean>>();
      
      ValueChangedEventListenerList<Boolean> _listeners = gShowRootListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gShowRootListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * Unlike the add method, this does not assert that the listener is non-null.
    */
   @Override public void removeShowRootListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gShowRootListenersMap != null);
      
      if (gShowRootListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gShowRootListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
      
            if (_listeners.getListenerCount() == 0)
               gShowRootListenersMap.remove(this);
         }
      }
   }
   
   /**
    * Static map of show-root listeners per widget instance.
    */
   private static HashMap<TreeWidgetBase, ValueChangedEventListenerList<Boolean>> gShowRootListenersMap;
      
   protected boolean mShowRoot = false;

   
   /**
    * Attribute wrapper built on every call for listeners and the model.
    */
   @Override public Int32Attribute getRowHeightAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new Int32Attribute(this, getDefinition().getRowHeightAttributeDefinition());
   }
   
   @Override public int getRowHeight()
   {
      assert checkIsObjectManagerThread();
      
      return mRowHeight;
   }
   
   /**
    * Any int is passed through to doSetRowHeight: the bounds applied here are the full int range.
    */
   @Override public void setRowHeight(int value)
   {
      assert checkIsObjectManagerThread();
      
      int _validValue = value;
      
      
      _validValue = Math.max(_validValue, Integer.MIN_VALUE);
      _validValue = Math.min(_validValue, Integer.MAX_VALUE);
      doSetRowHeight(_validValue);
   }
   
   /**
    * Stores the row height and notifies listeners only when it differs: going from 19 to 24 fires
    * (attribute, 24, 19), while setting 24 again fires nothing.
    */
   protected void doSetRowHeight(int value)
   {
      assert TreeWidgetModule.check(value >= Integer.MIN_VALUE);
      assert TreeWidgetModule.check(value <= Integer.MAX_VALUE);
      
      assert checkIsObjectManagerThread();
      
      if (value != mRowHeight)
      {
         int _oldValue = mRowHeight;
         
         mRowHeight = value;
         
         rowHeightChanged(_oldValue);
         
         if (gRowHeightListenersMap != null)
         {
            ValueChangedEventListenerList<Integer> _listeners = gRowHeightListenersMap.get(this);
            
            if (_listeners != null)
            {
               Int32Attribute _attribute = getRowHeightAttribute();
               
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook that runs after mRowHeight is updated and before listeners.
    */
   protected void rowHeightChanged(int oldValue)
   {
      assert checkIsObjectManagerThread();
      
      
   }
   
   
   /**
    * Registers a row-height listener in the shared per-widget map.
    */
   @Override public void addRowHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gRowHeightListenersMap == null)
         gRowHeightListenersMap = new HashMap<TreeWidgetBase, ValueChangedEventListenerList<Integer>>();
      
      ValueChangedEventListenerList<Integer> _listeners = gRowHeightListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Integer>();
         gRowHeightListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * The widget's map entry is dropped once no row-height listeners remain.
    */
   @Override public void removeRowHeightListener(EventListener<? super ValueChangedEvent<Integer>> listener)
   {
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gRowHeightListenersMap != null);
      
      if (gRowHeightListenersMap != null)
      {
         ValueChangedEventListenerList<Integer> _listeners = gRowHeightListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
      
            if (_listeners.getListenerCount() == 0)
               gRowHeightListenersMap.remove(this);
         }
      }
   }
   
   /**
    * Static map of row-height listeners per widget instance.
    */
   private static HashMap<TreeWidgetBase, ValueChangedEventListenerList<Integer>> gRowHeightListenersMap;
      
   /**
    * Initial row height, used until setRowHeight stores another value.
    */
   protected int mRowHeight = 19; // default

   /**
    * Exposes the data model as a generic property through its attribute wrapper.
    */
   @Override public Property<?> getDataModelProperty()
   {
      return getDataModelAttribute();
   }
   
   /**
    * Empty hook, called only with a non-null model right after mDataModel is set to it.
    */
   protected void connectToDataModel(Object dataModel)
   {
      assert dataModel != null;
      
   }
   
   /**
    * Empty hook, called only with the non-null outgoing model before mDataModel changes.
    */
   protected void disconnectFromDataModel(Object dataModel)
   {
      assert dataModel != null;
      
   }
   
   /**
    * Also the value bound to the "data_model" variable for descendants.
    */
   @Override public AnyAttribute getDataModelAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new AnyAttribute(this, getDefinition().getDataModelAttributeDefinition());
   }
   
   @Override public Object getDataModel()
   {
      assert checkIsObjectManagerThread();
      
      return mDataModel;
   }
   
   /**
    * Delegates to doSetDataModel. dispose uses this with null to detach the current model.
    */
   @Override public void setDataModel(Object value)
   {
      assert checkIsObjectManagerThread();
      
      doSetDataModel(value);
   }
   
   /**
    * The old model is disconnected before the field changes and the new one is connected after, so
    * no moment exists in which both are connected.
    */
   protected void doSetDataModel(Object value)
   {
      assert checkIsObjectManagerThread();
      
      // Equality uses equals on the current model: an equal but distinct object is not treated as
      // a change, so no reconnect happens.
      if ((mDataModel == null && value != null) || (mDataModel != null && ! mDataModel.equals(value)))
      {
         Object _oldValue = mDataModel;
         
         // Replacing M1 with M2 runs disconnect(M1), stores M2, connect(M2), then the hook with M1
         // and listeners with (M2, M1).
         if (_oldValue != null)
            disconnectFromDataModel(_oldValue);
            
         mDataModel = value;
         
         // Setting null only disconnects: no connect call is made for null.
         if (value != null)
            connectToDataModel(value);
         
         // The hook sees the new model already connected.
         dataModelChanged(_oldValue);
         
         if (gDataModelListenersMap != null)
         {
            ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
            
            if (_listeners != null)
            {
               AnyAttribute _attribute = getDataModelAttribute();
               
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook for subclasses. oldValue is null when a model is first set.
    */
   protected void dataModelChanged(Object oldValue)
   {
      assert checkIsObjectManagerThread();
      
      
   }
   
   
   /**
    * Registers a data model listener in the shared per-widget map.
    */
   @Override public void addDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gDataModelListenersMap == null)
         gDataModelListenersMap = new HashMap<TreeWidgetBase, ValueChangedEventListenerList<Object>>();
      
      ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Object>();
         gDataModelListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * Drops the map entry once no data model listeners remain.
    */
   @Override public void removeDataModelListener(EventListener<? super ValueChangedEvent<Object>> listener)
   {
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gDataModelListenersMap != null);
      
      if (gDataModelListenersMap != null)
      {
         ValueChangedEventListenerList<Object> _listeners = gDataModelListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
      
            if (_listeners.getListenerCount() == 0)
               gDataModelListenersMap.remove(this);
         }
      }
   }
   
   /**
    * Static map of data model listeners per widget instance.
    */
   private static HashMap<TreeWidgetBase, ValueChangedEventListenerList<Object>> gDataModelListenersMap;
      
   protected Object mDataModel = null;

   
   /**
    * Attribute wrapper passed as the source of selection-focus change events.
    */
   @Override public BoolAttribute getIsSelectionFocusedAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new BoolAttribute(this, getDefinition().getIsSelectionFocusedAttributeDefinition());
   }
   
   @Override public boolean isSelectionFocused()
   {
      assert checkIsObjectManagerThread();
      
      return mIsSelectionFocused;
   }
   
   @Override public void setIsSelectionFocused(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetIsSelectionFocused(value);
   }
   
   /**
    * Stores the flag and notifies only on an actual change, hook first and listeners second.
    */
   protected void doSetIsSelectionFocused(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      
      if (value != mIsSelectionFocused)
      {
         boolean _oldValue = mIsSelectionFocused;
         
         mIsSelectionFocused = value;
         
         isSelectionFocusedChanged(_oldValue);
         
         if (gIsSelectionFocusedListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gIsSelectionFocusedListenersMap.get(this);
            
            if (_listeners != null)
            {
               BoolAttribute _attribute = getIsSelectionFocusedAttribute();
               
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook run after the flag changes.
    */
   protected void isSelectionFocusedChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
      
      
   }
   
   
   /**
    * Registers a selection-focus listener in the shared per-widget map.
    */
   @Override public void addIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gIsSelectionFocusedListenersMap == null)
         gIsSelectionFocusedListenersMap = new HashMap<TreeWidgetBase, ValueChangedEventListenerList<Boolean>>();
      
      ValueChangedEventListenerList<Boolean> _listeners = gIsSelectionFocusedListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsSelectionFocusedListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * Drops the map entry once no selection-focus listeners remain.
    */
   @Override public void removeIsSelectionFocusedListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gIsSelectionFocusedListenersMap != null);
      
      if (gIsSelectionFocusedListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gIsSelectionFocusedListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
      
            if (_listeners.getListenerCount() == 0)
               gIsSelectionFocusedListenersMap.remove(this);
         }
      }
   }
   
   private static HashMap<TreeWidgetBase, ValueChangedEventListenerList<Boolean>> gIsSelectionFocusedListenersMap;
      
   protected boolean mIsSelectionFocused = false;

   
   /**
    * Attribute wrapper passed as the source of vertical-expandable change events.
    */
   @Override public BoolAttribute getIsVertExpandableAttribute()
   {
      assert checkIsObjectManagerThread();
      
      return new BoolAttribute(this, getDefinition().getIsVertExpandableAttributeDefinition());
   }
   
   @Override public boolean isVertExpandable()
   {
      assert checkIsObjectManagerThread();
      
      return mIsVertExpandable;
   }
   
   @Override public void setIsVertExpandable(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      doSetIsVertExpandable(value);
   }
   
   /**
    * Same pattern as the other flags: only a change of value runs the hook and notifies listeners.
    */
   protected void doSetIsVertExpandable(boolean value)
   {
      assert checkIsObjectManagerThread();
      
      
      if (value != mIsVertExpandable)
      {
         boolean _oldValue = mIsVertExpandable;
         
         mIsVertExpandable = value;
         
         isVertExpandableChanged(_oldValue);
         
         if (gIsVertExpandableListenersMap != null)
         {
            ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpandableListenersMap.get(this);
            
            if (_listeners != null)
            {
               BoolAttribute _attribute = getIsVertExpandableAttribute();
               
               _listeners.fireValueChanged(_attribute, value, _oldValue);
            }
         }
      }
   }
   
   /**
    * Empty hook run after the flag changes.
    */
   protected void isVertExpandableChanged(boolean oldValue)
   {
      assert checkIsObjectManagerThread();
      
      
   }
   
   
   /**
    * Registers a vertical-expandable listener in the shared per-widget map.
    */
   @Override public void addIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(! hasBeenDisposed());
      
      if (gIsVertExpandableListenersMap == null)
         gIsVertExpandableListenersMap = new HashMap<TreeWidgetBase, ValueChangedEventListenerList<Boolean>>();
      
      ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpandableListenersMap.get(this);
      
      if (_listeners == null)
      {
         _listeners = new ValueChangedEventListenerList<Boolean>();
         gIsVertExpandableListenersMap.put(this, _listeners);
      }
      
      _listeners.addListener((EventListener) listener);
   }
   
   /**
    * Drops the map entry once no vertical-expandable listeners remain.
    */
   @Override public void removeIsVertExpandableListener(EventListener<? super ValueChangedEvent<Boolean>> listener)
   {
      assert checkIsObjectManagerThread();
      assert TreeWidgetModule.check(gIsVertExpandableListenersMap != null);
      
      if (gIsVertExpandableListenersMap != null)
      {
         ValueChangedEventListenerList<Boolean> _listeners = gIsVertExpandableListenersMap.get(this);
         
         if (_listeners != null)
         {
            _listeners.removeListener((EventListener) listener);
      
            if (_listeners.getListenerCount() == 0)
               gIsVertExpandableListenersMap.remove(this);
         }
      }
   }
   
   private static HashMap<TreeWidgetBase, ValueChangedEventListenerList<Boolean>> gIsVertExpandableListenersMap;
      
   protected boolean mIsVertExpandable = false;
   
   /**
    * Unlike the property listeners, item listeners are held per instance and created on first
    * registration.
    */
   protected EventListenerList<TreeWidgetItemSelectedEvent> mItemSelectedListeners;
   protected EventListenerList<TreeWidgetItemActivatedEvent> mItemActivatedListeners;

   
   /**
    * Wraps the abstract resize operation so the model can invoke it by its definition.
    */
   @Override public Operation getResizeColumnWidthsToFitContentOperation()
   {
      assert checkIsObjectManagerThread();
      
      return new Operation(this, getDefinition().getResizeColumnWidthsToFitContentOperationDefinition());
   }
   
   /**
    * Implemented by subclasses, which know how the column content is measured.
    */
   @Override public abstract void resizeColumnWidthsToFitContent();
   
   
   /**
    * Wrapper over the item-selected signal definition. signalFired uses the same definition when
    * the event is raised.
    */
   @Override public Signal<TreeWidgetItemSelectedEvent> getItemSelectedSignal()
   {
      assert checkIsObjectManagerThread();
      
      return new Signal<TreeWidgetItemSelectedEvent>(this, getDefinition().getItemSelectedOperationDefinition());
   }
   
   /**
    * Builds the event with this widget as its source. That requires this widget to also be an
    * ITreeWidget.
    */
   protected void fireItemSelected(Object item)
   {
      fireItemSelected(new TreeWidgetItemSelectedEvent((ITreeWidget) this, item));
   }
   
   /**
    * Direct listeners are notified first, then the model-level signal fires with the same event
    * object.
    */
   protected void fireItemSelected(TreeWidgetItemSelectedEvent _event)
   {
      if (mItemSelectedListeners != null)
         mItemSelectedListeners.fireEvent(_event);
      
      // signalFired runs even when no direct listeners exist.
      signalFired(getDefinition().getItemSelectedOperationDefinition(), this, _event);
   }
   
   /**
    * The listener list is created on the first registration.
    */
   @Override public void addItemSelectedListener(final EventListener<? super TreeWidgetItemSelectedEvent> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      
      if (mItemSelectedListeners == null)
         mItemSelectedListeners = new EventListenerList<TreeWidgetItemSelectedEvent>();
      
      mItemSelectedListeners.addListener(listener);
   }
   
   /**
    * Expects that a listener was added before, since the list exists only after the first add.
    */
   @Override public void removeItemSelectedListener(final EventListener<? super TreeWidgetItemSelectedEvent> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      
      mItemSelectedListeners.removeListener(listener);
   }

   /**
    * Wrapper over the item-activated signal definition that fireItemActivated reports through.
    */
   @Override public Signal<TreeWidgetItemActivatedEvent> getItemActivatedSignal()
   {
      assert checkIsObjectManagerThread();
      
      return new Signal<TreeWidgetItemActivatedEvent>(this, getDefinition().getItemActivatedOperationDefinition());
   }
   
   /**
    * Wraps the item in an activation event whose source is this widget.
    */
   protected void fireItemActivated(Object item)
   {
      fireItemActivated(new TreeWidgetItemActivatedEvent((ITreeWidget) this, item));
   }
   
   /**
    * Same order as item selection: direct listeners first, then the model signal.
    */
   protected void fireItemActivated(TreeWidgetItemActivatedEvent _event)
   {
      if (mItemActivatedListeners != null)
         mItemActivatedListeners.fireEvent(_event);
      
      signalFired(getDefinition().getItemActivatedOperationDefinition(), this, _event);
   }
   
   /**
    * The activation listener list is created on the first registration.
    */
   @Override public void addItemActivatedListener(final EventListener<? super TreeWidgetItemActivatedEvent> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      
      if (mItemActivatedListeners == null)
         mItemActivatedListeners = new EventListenerList<TreeWidgetItemActivatedEvent>();
      
      mItemActivatedListeners.addListener(listener);
   }
   
   @Override public void removeItemActivatedListener(final EventListener<? super TreeWidgetItemActivatedEvent> listener)
   {
      assert TreeWidgetModule.check(listener != null);
      
      mItemActivatedListeners.removeListener(listener);
   }

   /**
    * Wraps the abstract activateItemAtCursor so it can be invoked through its operation
    * definition.
    */
   @Override public Operation getActivateItemAtCursorOperation()
   {
      assert checkIsObjectManagerThread();
      
      return new Operation(this, getDefinition().getActivateItemAtCursorOperationDefinition());
   }
   
   /**
    * Implemented by subclasses, which know where the cursor is and which item lies under it.
    */
   @Override public abstract void activateItemAtCursor();
   
   /* ------------------------------------------------------------------------

         Variables
      
     ------------------------------------------------------------------------ */
   
   @Override public boolean providesVariables()
   {
      // Always true, so descendants receive this widget's evaluation context with its added
      // variables.
      return true;
   }
   
   /**
    * Valid only while attached to a display. The context is created on first request and reused
    * until detachment.
    */
   @Override public EvaluationContext getEvaluationContextForDescendants()
   {
      assert isAttachedToADisplay();
      assert providesVariables();
      
      if (mEvaluationContextForDescendants == null)
         mEvaluationContextForDescendants = createEvaluationContextForDescendants();
      
      return mEvaluationContextForDescendants;
   }
   
   /**
    * The cached context is dropped after the superclass detaches, so a later attach builds a fresh
    * one.
    */
   @Override protected void aboutToDetatchFromDisplay()
   {
      assert providesVariables();
      
      super.aboutToDetatchFromDisplay();
      
      mEvaluationContextForDescendants = null;
   }
   
   /**
    * Adds this widget's variables on top of those from the superclass.
    */
   @Override protected void addVariables(EvaluationContext context)
   {
      super.addVariables(context);
      
      // Both variables are bound to live wrappers rather than current values, so expressions read
      // the style and model in effect when they are evaluated.
      context.addLocalVariable("tree_style", getTreeStyleRelationship());
      context.addLocalVariable("data_model", getDataModelAttribute());
   }
   
   /**
    * Cache for getEvaluationContextForDescendants. It is null until first use and again after
    * detaching from a display.
    */
   private EvaluationContext mEvaluationContextForDescendants;
   
   
   
   /**
    * Adds no invariant of its own beyond those checked by the superclass.
    */
   @Override public void checkInvariant() throws InvariantFailedException
   {
      super.checkInvariant();
      
   }
}
