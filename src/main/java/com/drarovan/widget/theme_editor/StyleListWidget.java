/*
 * Builds a searchable, name-sorted list of the styles held by a Styles object. The layout is a
 * vertical box: a search field on top and, below it, a tree inside a vertically scrolling
 * container. Each row shows an optional miniature and the style name. Selection flows in a loop:
 * setSelectedStyle moves the tree cursor, and the cursor listener passes the style at the new
 * cursor position to the base class's setSelectedStyle.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.util.Filter;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.factory.WidgetFactory;
import com.drarovan.widget.scroller.ClassicScrollerWidget;
import com.drarovan.widget.scroller.ScrollerWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SearchEntryFilterFactory;
import com.drarovan.widget.theme.Style;
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme.iface.IStyle;
import com.drarovan.widget.theme_editor.iface.IStyleListWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeSelection;
import com.drarovan.widget.tree.TreeWidget;

import java.util.Comparator;

public class StyleListWidget extends StyleListWidgetBase implements IStyleListWidget {
    
    private TreeWidget mTreeWidget;
    
    public static StyleListWidget create(Styles pStyles) {
        StyleListWidget w = new StyleListWidget();
        w.initStyleListWidget(pStyles);
        // afterConstruction runs after init so that mThemeToEdit is already set; the base class
        // only connects to the theme when it is non-null.
        w.afterConstruction();
        assert GuiToolkitCoreProject.nick(w.isInvariantValid());
        return w;
    }
    
    protected StyleListWidget() {
        super();
    }
    
    protected final void initStyleListWidget(Styles pStyles) {
        // The cell widget is initialised before the theme is stored and the children are built.
        super.initCellWidget();
        initStyleListWidgetProperties(pStyles);
        
        BoxWidget mainBox = BoxWidget.createVertical();
        setChildWidget(mainBox);
        
        mTreeWidget = TreeWidget.create();        
        TreeColumn nameColumn = TreeColumn.create("Name");
        nameColumn.setViewWidgetFactory(new WidgetFactory<Style>() {
            @Override
            public Widget createWidget(Style pTree) {
                return createStyleListEntryWidget(pTree);
            }
        });
        mTreeWidget.addColumn(nameColumn);
        mTreeWidget.setComparator(STYLE_NAME_COMPARATOR);
        mTreeWidget.setDataModel(pStyles.getStylesRelationship());
        // Field initialisers run during construction, so mCursorListener is already non-null when
        // create() calls this method.
        mTreeWidget.getSelection().getCursor().addListener(mCursorListener);
        
        SearchEntryFieldWidget searchEntryField = SearchEntryFieldWidget.create();
        // The search field filters the tree directly, using a new StyleNameFilter built for each
        // search text.
        searchEntryField.setFilterable(mTreeWidget);
        searchEntryField.setFilterFactory(new SearchEntryFilterFactory() {
            @Override
            public Filter<Style> createFilter(String pText) {
                return new StyleNameFilter(pText);
            }
        });
        mainBox.addChildWidget(searchEntryField);
        
        ScrollerWidget scrollerWidget = ClassicScrollerWidget.create(ExpandableCellWidget.create(mTreeWidget, true, true));
        // Only vertical scrolling is enabled; the tree's cell is created expandable in both
        // directions.
        scrollerWidget.setIsHorizScrollable(false);
        mainBox.addChildWidget(scrollerWidget);
    }
    
    protected Widget createStyleListEntryWidget(Style pStyle) {
        BoxWidget box = BoxWidget.createHorizontal();
        
        Widget miniatureWidget = StyleMiniatureFactory.FACTORY.createWidget(pStyle);
        // The miniature factory can return null. The gap is set only when a miniature exists, so a
        // name-only row has no leading space.
        if (miniatureWidget != null) {
            box.setGap(5);
            box.addChildWidget(miniatureWidget);
        }

        Widget label = TreeWidget.createDefaultViewWidgetForText(pStyle.getNameAttribute());
        label.setVertAlignment(0.5f);
        box.addChildWidget(label);
        
        return box;
    }
    
    /**
     * Does not write the selection field itself. It moves the tree cursor and selects that row,
     * and the selection reaches the base class through mCursorListener.
     */
    @Override
    public void setSelectedStyle(IStyle pStyle) {
        TreePath path = new TreePath(pStyle);
        TreeSelection selection = mTreeWidget.getSelection();
        selection.moveCursorTo(path);
        selection.selectSingleItemAtCursor();
    }
    
    /**
     * Uses super to reach the base implementation, since this class's own setSelectedStyle would
     * move the cursor again.
     */
    private void treeCursorMoved(Style pColor) {
        super.setSelectedStyle(pColor);
    }
    
    /**
     * Matches when every space-separated word of the search text occurs somewhere in the style
     * name, ignoring case. For example, "dark bg" accepts "Dark_Button_BG" because
     * "dark_button_bg" contains both "dark" and "bg".
     */
    private class StyleNameFilter implements Filter<Style> {
        
        private final String[] mWords;
        
        public StyleNameFilter(final String pText) {
            // Splitting on a single space yields empty strings for doubled spaces or empty text.
            // An empty word is contained in every name, so "" accepts all styles.
            mWords = pText.toLowerCase().split(" ");
        }
        
        @Override
        public boolean accepts(Style pStyle) {
            String colorName = pStyle.getName().toLowerCase();
            for (String word : mWords) {
                if (!colorName.contains(word)) {
                    return false;
                }
            }
            return true;
        }
    }
    
    private final ValueChangedListener<TreePath> mCursorListener = new ValueChangedListener<TreePath>() {
        
        @Override
        @SuppressWarnings("unchecked")
        public void eventOccurred(ValueChangedEvent<? extends TreePath> pEvent) {
            TreePath newCursor = pEvent.getNewValue();
            // A null cursor becomes a null style, which clears the base class's selection.
            // Otherwise the last element of the path is taken to be the Style shown in that row.
            Style selectedStyle = newCursor != null ? (Style) newCursor.getLastPathElement() : null;
            treeCursorMoved(selectedStyle);
        }
    };
    
    private static final Comparator<Style> STYLE_NAME_COMPARATOR = new Comparator<Style>() {
        
        @Override
        public int compare(Style pStyle1, Style pStyle2) {
            // String.compareTo is case-sensitive, so uppercase letters sort first: "Zed" comes
            // before "apple".
            return pStyle1.getName().compareTo(pStyle2.getName());
        }
    };
}
