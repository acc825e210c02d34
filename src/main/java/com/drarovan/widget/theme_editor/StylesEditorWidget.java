/*
 * Builds a two-pane editor for a Styles object: a list of its styles on one side and, on the
 * other, a scrollable cell that shows an editor for whichever style is selected in the list.
 * create runs init, then afterConstruction, then checks the invariant. This order matters because
 * afterConstruction connects to the styles that init stored.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.SpaceFillerWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.DynamicCellWidget;
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme_editor.iface.IStylesEditorWidget;

public class StylesEditorWidget extends StylesEditorWidgetBase implements IStylesEditorWidget {
   /**
    * Factory method that creates a fully initialized object of this class.
    * <p>Do <b>not</b> call {@link #initStylesEditorWidget} explicitly.</p>
    */
   public static StylesEditorWidget create(Styles stylesToEdit) {
      final StylesEditorWidget object = new StylesEditorWidget();
      object.initStylesEditorWidget(stylesToEdit);
      object.afterConstruction();

      assert GuiToolkitCoreProject.nick(object.isInvariantValid());

      return object;
   }

   /**
    * Use {@link #create} instead, which creates a fully initialized object of this class.
    */
   protected StylesEditorWidget() {
      /* Nothing to do */
   }

   /**
    * Use {@link #create} instead.
    */
   protected final void initStylesEditorWidget(Styles stylesToEdit) {
      // Cell setup and storing the styles come before the children, which are built from the same
      // stylesToEdit.
      super.initCellWidget();
      this.initStylesEditorWidgetProperties(stylesToEdit);
      final BoxWidget mainBox = BoxWidget.createHorizontal(); 
      this.setChildWidget(mainBox);
      final StyleListWidget styleListWidget = createListWidget(stylesToEdit);
      mainBox.addChildWidget(styleListWidget);
      // The dynamic cell asks StyleEditorFactory for an editor that fits its current data model,
      // and shows a space filler while that model is null.
      final DynamicCellWidget editorCell = DynamicCellWidget.create();
      editorCell.setWidgetFactory(StyleEditorFactory.FACTORY);
      editorCell.setNullDataModelWidget(SpaceFillerWidget.create());
      mainBox.addChildWidget(ModernScrollerWidget.create(ExpandableCellWidget.create(editorCell,true,true)));
      // Binds the editor cell's data model to the list's selected_style relationship, so selecting
      // another style in the list swaps the editor shown.
      this.automate(editorCell.getDataModelAttribute(), styleListWidget.getSelectedStyleRelationship());
   }

   /**
    * Protected so a subclass can supply a different list widget; initStylesEditorWidget calls it
    * during construction.
    */
   protected StyleListWidget createListWidget(Styles stylesToEdit) {
      return StyleListWidget.create(stylesToEdit);
   }

   protected StyleEditorWidget createStyleEditorWidget() {
      return StyleEditorWidget.create();
   }

}
