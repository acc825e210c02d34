/*
 * Builds a two-pane editor for a widget theme: a searchable tree of the theme's styles on the left
 * and a properties editor for the selected style on the right. The tree, search field and
 * properties editor are wired together inside the init call that create runs. Tree selection
 * changes reach the properties editor through a cursor listener. Typed search text comes back to
 * the tree through a filter factory. Both the name filter and the style labels read a style's name
 * from the relationship it hangs under.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.util.Filter;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.VerticalPropertiesEditorWidget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.scroller.ClassicScrollerWidget;
import com.drarovan.widget.scroller.ScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SearchEntryFilterFactory;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.theme_editor.iface.IWidgetStylesEditorWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeWidget;

public class WidgetStylesEditorWidget extends WidgetStylesEditorWidgetBase implements IWidgetStylesEditorWidget {
    /**
     * Runs the construction steps in the order the base class needs: init stores the theme before
     * afterConstruction, which connects to it only when it is non-null, and the invariant is
     * checked last.
     */
    public static WidgetStylesEditorWidget create(WidgetTheme widgetTheme) {
        final WidgetStylesEditorWidget result = new WidgetStylesEditorWidget();
        result.initWidgetStylesEditorWidget(widgetTheme);
        result.afterConstruction();
        assert GuiToolkitCoreProject.nick(result.isInvariantValid());
        return result;
    }

    protected WidgetStylesEditorWidget() {}

    protected final void initWidgetStylesEditorWidget(WidgetTheme widgetTheme) {
        // Cell setup runs first, and the theme is stored before the tree and filter are built; the
        // filter reads mWidgetThemeToEdit each time it runs.
        super.initCellWidget();
        initWidgetStylesEditorWidgetProperties(widgetTheme);
        TreeWidget treeWidget = TreeWidget.create();
        // The root is the theme itself, so hiding it makes its styles the visible top level.
        treeWidget.setShowRoot(false);

        TreeColumn nameColumn = TreeColumn.create("Name", true);
        nameColumn.setViewWidgetFactory(new WidgetFactory<ModelObject>() {
            @Override
            public Widget createWidget(ModelObject dataModel) {
                return createStyleEntryWidget(dataModel);
            }
        });

        treeWidget.addColumn(nameColumn);
        treeWidget.setDataModel(new WidgetStylesTreeModel(widgetTheme));

        // Whenever the cursor moves, the last element of the new path becomes the properties
        // editor's data model, and a null path clears it. mPropertiesEditorWidget is already set
        // here because field initializers run before the constructor body.
        treeWidget.getSelection().getCursor().addListener(new ValueChangedListener<TreePath>() {
            @Override
            public void eventOccurred(ValueChangedEvent<? extends TreePath> event) {
                final TreePath path = event.getNewValue();
                if (path != null) {
                    final Object style = path.getLastPathElement();
                    mPropertiesEditorWidget.setDataModel(style);
                } else {
                    mPropertiesEditorWidget.setDataModel(null);
                }
            }
        });


        SearchEntryFieldWidget searchEntryField = SearchEntryFieldWidget.create();
        searchEntryField.setFilterable(treeWidget);
        // Each new search string yields a fresh WidgetStyleNameFilter, which the search field
        // applies to the tree passed to setFilterable.
        searchEntryField.setFilterFactory(new SearchEntryFilterFactory() {
            @Override
            public Filter<ModelObject> createFilter(String searchString) {
                return new WidgetStyleNameFilter(searchString);
            }
        });

        ScrollerWidget stylesScroller = ClassicScrollerWidget.create(ExpandableCellWidget.create(treeWidget, true, true));

        BoxWidget stylesListBox = BoxWidget.createVertical();
        stylesListBox.addChildWidget(searchEntryField);
        stylesListBox.addChildWidget(stylesScroller);

        // The left side stacks the search field above the scrolled tree; the right side is the
        // scrolled properties editor.
        final BoxWidget mainBox = BoxWidget.createHorizontal();
        mainBox.addChildWidget(stylesListBox);
        mainBox.addChildWidget(ClassicScrollerWidget.create(mPropertiesEditorWidget));

        setChildWidget(mainBox);
    }

    protected Widget createStyleEntryWidget(ModelObject styleObject) {
        return TreeWidget.createDefaultViewWidgetForText(getStyleName(styleObject));
    }


    /**
     * Accepts a style when its lowercased name contains every space-separated word of the search
     * string, in any order. For example "Back Butt" becomes the words back and butt:
     * button_background_style passes, and label_style fails on the first word. An empty search
     * yields the single word "", which every name contains, so all styles pass.
     */
    private class WidgetStyleNameFilter implements Filter<ModelObject> {
        private final String[] mWords;

        public WidgetStyleNameFilter(String searchString) {
            searchString = searchString.toLowerCase();
            mWords = searchString.split(" ");
        }

        @Override
        public boolean accepts(ModelObject object) {
            // Only top-level styles of the edited theme are filtered by name
            if (object.getParent() == mWidgetThemeToEdit) {
                String name = getStyleName(object).toLowerCase();

                for (String word : mWords) {
                    if (!name.contains(word)) {
                        return false;
                    }
                }
            }

            // Objects whose parent is not the edited theme are always accepted, whatever the
            // words.
            return true;
        }
    }


    /**
     * Returns the name of the relationship through which the style hangs off its parent, or an
     * empty string when it has none.
     */
    private String getStyleName(ModelObject widgetStyle) {
        Relationship<? extends ModelObject, ?> parentRelationship = widgetStyle.getParentRelationship();
        return parentRelationship != null ? parentRelationship.getName() : "";
    }

    private final VerticalPropertiesEditorWidget mPropertiesEditorWidget = VerticalPropertiesEditorWidget.create();
}
