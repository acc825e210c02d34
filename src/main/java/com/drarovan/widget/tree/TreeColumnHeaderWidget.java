/*
 * Provides the header cell of one tree column. create builds the widget, links it to its
 * TreeColumnWidget and checks the invariant. Initialization copies the column's layout weight and
 * wraps the column's header label in an expandable, horizontally clippable cell. Header width
 * comes from the column's widths in dips, converted to pixels, and height from the cell. Layout
 * invalidation is passed to the column widget, and single clicks are accepted only when the column
 * has a comparator.
 */
package com.drarovan.widget.tree;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ClippableAndExpandableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.structure.BoxLayoutSettings;
import com.drarovan.widget.tree.iface.ITreeColumnHeaderWidget;
import com.drarovan.windowing_system.event.Modifiers;

/** 
* @file TreeColumnHeaderWidget.java
* Contains definition of leaf @ref com::drarovan::widget::tree::TreeColumnHeaderWidget class.
*/ 

public class TreeColumnHeaderWidget extends TreeColumnHeaderWidgetBase implements ITreeColumnHeaderWidget { 
 
 // constructor
 // --------------------------------------------------------------------------

 public static TreeColumnHeaderWidget create(final TreeColumnWidget theTreeColumnWidget) {
  final TreeColumnHeaderWidget object = new TreeColumnHeaderWidget();
  // Initialization must come before afterConstruction, so the column link and the cell child exist
  // before the invariant is asserted.
  object.initTreeColumnHeaderWidget(theTreeColumnWidget);
  object.afterConstruction();
  assert GuiToolkitCoreProject.nick(object.isInvariantValid());
  return object;
 }
 
 protected TreeColumnHeaderWidget() {
 }
 
 protected final void initTreeColumnHeaderWidget(final TreeColumnWidget theTreeColumnWidget) {
  super.initWidget();
  // Everything below dereferences the column, so null is a precondition.
  assert GuiToolkitCoreProject.nick(theTreeColumnWidget != null);
  initTreeColumnHeaderWidgetProperties();
  mTreeColumnWidget = theTreeColumnWidget;
  // Sets the starting weight from the column; weightChanged keeps it in step afterwards.
  BoxLayoutSettings.setWeight(this, theTreeColumnWidget.getTreeColumn().getWeight());
  // The label goes inside this cell rather than into the header itself, and layoutChildren
  // stretches the cell over the header's full bounds.
  addChildWidget(mClippableAndExpandableCell);
  mClippableAndExpandableCell.setIsVertExpandable(true);
  mClippableAndExpandableCell.setIsHorizExpandable(true);
  mClippableAndExpandableCell.setIsHorizClippable(true);
  setHeaderLabelWidget(theTreeColumnWidget.getTreeColumn().getHeaderLabelWidget());
 }
 
 protected void setHeaderLabelWidget(final Widget theWidget) {
  mClippableAndExpandableCell.setChildWidget(theWidget);
 }
 
 @Override
 protected LongSize calculatePreferredSize() {
  // Width follows the column's preferred width in dips, converted to pixels. Height is the cell's
  // preferred height, and the minimum and maximum sizes use the same height.
  return new LongSize(dipToPixel(mTreeColumnWidget.getTreeColumn().getPreferredWidth()), mClippableAndExpandableCell.getPreferredHeight());
 }
 
 @Override
 protected LongSize calculateMinimumSize() {
  return new LongSize(dipToPixel(mTreeColumnWidget.getTreeColumn().getMinimumWidth()), mClippableAndExpandableCell.getPreferredHeight());
 }
 
 @Override
 protected LongSize calculateMaximumSize() {
  return new LongSize(dipToPixel(mTreeColumnWidget.getTreeColumn().getMaximumWidth()), mClippableAndExpandableCell.getPreferredHeight());
 }
 
 /**
  * This is the label cell's own preferred width, not the column's configured width.
  */
 protected float getPreferredHeaderWidth() {
  return mClippableAndExpandableCell.getPreferredWidth();
 }
 
 protected void weightChanged(final float theNewTreeColumnWeight) {
  BoxLayoutSettings.setWeight(this, theNewTreeColumnWeight);
 }
 
 @Override
 protected void doInvalidateLayout() {
  super.doInvalidateLayout();
  // mTreeColumnWidget stays null until initialization assigns it, so invalidations raised before
  // then are not forwarded.
  if (mTreeColumnWidget != null) {
   mTreeColumnWidget.headerLayoutInvalidated();
  }
 }
 
 void columnLayoutInvalidated() {
  super.invalidateLayout();
 }
 
 @Override
 protected void layoutChildren() {
  mClippableAndExpandableCell.setBounds(0L, 0L, getWidth(), getHeight());
 }
 
 @Override
 protected void mouseSingleClicked(final MouseButtonPressedEvent theEvent) {
  super.mouseSingleClicked(theEvent);
  mTreeColumnWidget.getTreeColumn().getComparator();
  final TreeWidget treeWidget = mTreeColumnWidget.getTreeWidget();
  treeWidget.getComparator();
 }
 
 @Override
 protected boolean wantsSingleClick(final double theX, final double theY, final Modifiers theModifiers) {
  // A column without a comparator never receives single clicks on its header.
  return (mTreeColumnWidget.getTreeColumn().getComparator() != null);
 }

 // members
 // --------------------------------------------------------------------------

 private TreeColumnWidget mTreeColumnWidget;
 private final ClippableAndExpandableCellWidget mClippableAndExpandableCell = ClippableAndExpandableCellWidget.create();
  
}
