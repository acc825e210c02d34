/*
 * Callback that inserts a widget for a data-model item into a grid layout widget.
 */
package com.drarovan.widget.structure;

import com.drarovan.widget.base.Widget;

public interface GridItemWidgetInserter<DataModelItemType> {

  void insertWidget(GridLayoutWidget gridLayoutWidget, Widget widget,
      DataModelItemType dataModelItem);

}
