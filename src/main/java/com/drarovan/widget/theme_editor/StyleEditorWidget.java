/*
 * Concrete style editor widget. Its create method allocates the widget, runs initStyleEditorWidget
 * and then afterConstruction, and asserts the object's invariant before returning it.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.theme_editor.iface.IStyleEditorWidget;

public class StyleEditorWidget extends StyleEditorWidgetBase implements IStyleEditorWidget {

    public static StyleEditorWidget create() {
        StyleEditorWidget object = new StyleEditorWidget();
        object.initStyleEditorWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected StyleEditorWidget() {

    }

    /**
     * Initializes a newly allocated widget; called by {@link #create()}.
     */
    protected final void initStyleEditorWidget() {
        // The cell widget base is initialized before this class's own properties.
        super.initCellWidget();
        initStyleEditorWidgetProperties();
    }

}
