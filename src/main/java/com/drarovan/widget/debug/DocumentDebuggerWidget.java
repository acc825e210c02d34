/*
 * Builds a debugger panel for a model object hierarchy: a filterable tree with one row per object
 * and relationship, a properties editor, and an expression evaluator that both follow the tree
 * cursor through setSelectedElement. The static list gDocumentDebuggers lets showDebugger reuse an
 * open debugger for the same display and root; dispose takes a debugger off that list. The tree's
 * context menu can expand strong ownerships, copy identifiers, find references and bound widgets,
 * and diff two hierarchies as JSON. The left side of that diff is held in a static slot shared by
 * all debuggers.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.external_diff.ExternalDiffViewer;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.serial.TextBasedSerializationFormat;
import com.drarovan.base.serial.json.JSONSerializationFormat;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.FilterClassification;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelElement;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.core.Relationship;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.PerDisplayRelationshipDefinition;
import com.drarovan.ramona.reflection.PropertyDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.ramona.serial.PropertyFilter;
import com.drarovan.ramona.serial.WriteOptions;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.LabelProvider;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.complex.DebuggerPropertyProvider;
import com.drarovan.widget.complex.PropertiesEditorWidget;
import com.drarovan.widget.complex.VerticalPropertiesEditorWidget;
import com.drarovan.widget.debug.iface.IDocumentDebuggerWidget;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.menu.SubMenuItemWidget;
import com.drarovan.widget.scroller.ModernScrollerWidget;
import com.drarovan.widget.scroller.ScrollerWidget;
import com.drarovan.widget.splitter.SplitterResizeMode;
import com.drarovan.widget.splitter.SplitterWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.SearchEntryFieldWidget;
import com.drarovan.widget.text.SearchEntryFilterFactory;
import com.drarovan.widget.toolbar.ToolbarWidget;
import com.drarovan.widget.tree.TreeColumn;
import com.drarovan.widget.tree.TreeContextMenuHandler;
import com.drarovan.widget.tree.TreePath;
import com.drarovan.widget.tree.TreeWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DocumentDebuggerWidget extends DocumentDebuggerWidgetBase implements IDocumentDebuggerWidget {

    /**
     * The protected constructor does nothing, so construction happens here in three steps:
     * initFloatDocumentDebuggerWidget builds the layout, afterConstruction runs, and the invariant
     * check runs inside an assert, which only executes when the JVM has assertions enabled. A
     * debugger made this way is never added to the list that showDebugger searches.
     */
    public static DocumentDebuggerWidget create(final ModelObject rootObject,
        final LabelProvider<ModelElement> objectTextProvider) {
        final DocumentDebuggerWidget object = new DocumentDebuggerWidget();
        object.initFloatDocumentDebuggerWidget(rootObject, objectTextProvider);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected DocumentDebuggerWidget() {
    }

    protected final void initFloatDocumentDebuggerWidget(final ModelObject rootObject,
        final LabelProvider<ModelElement> objectTextProvider) {
        // initCellWidget runs before any child widget is attached. rootObject is handed to the
        // base properties next, and the tree model below is built from mRootObject.
        super.initCellWidget();
        initDocumentDebuggerWidgetProperties(rootObject);
        mObjectTitleProvider = objectTextProvider;

        final BoxWidget mainBox = BoxWidget.createVertical();

        final ToolbarWidget toolbar = ToolbarWidget.create();
        mainBox.addChildWidget(BorderedCellWidget.create(toolbar, 3));

        final PushButtonWidget expandButton = PushButtonWidget.create("Expand all");
        expandButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        // The method reference is bound to mTreeWidget here. That works because the field
        // initializers at the end of the class run during the constructor, before create calls
        // this method.
        expandButton.setClickedRunnable(mTreeWidget::expandAll);
        toolbar.addItem(expandButton);

        mSearchEntryField = SearchEntryFieldWidget.create();
        mSearchEntryField.setFilterable(mTreeWidget);
        // A new ClassNameFilter is built for each search text, and it walks the strongly owned
        // hierarchy as soon as it is created. mRootObject is read when the filter is made, not
        // captured once here.
        mSearchEntryField.setFilterFactory(new SearchEntryFilterFactory() {
            @Override
            public Filter<?> createFilter(final String text) {
                return new ClassNameFilter(text, mRootObject);
            }
        });

        toolbar.addItem(mSearchEntryField);

        // CREATE TREE MODEL
        final TreeColumn nameColumn = TreeColumn.create("Class", true);
        // rootObjectChanged replaces this model whenever the root changes, and sets it to null
        // when the root becomes null.
        mTreeWidget.setDataModel(new ModelObjectHierarchyTreeModel(mRootObject));

        // Objects are labelled with their model definition name. Any element that is not a
        // ModelObject is cast to Member and labelled with its member name.
        nameColumn.setLabelProvider(new LabelProvider<ModelElement>() {
            @Override
            public StringValue getLabel(final ModelElement dataModel) {
                if (dataModel instanceof ModelObject) {
                    return new ConstantStringValue(dataModel.getDefinition().getName());
                } else {
                    return new ConstantStringValue(((Member)dataModel).getName());
                }
            }
        });
        mTreeWidget.addColumn(nameColumn);

        // The Title column is added only when a label provider was passed in. Without one, the
        // columns are Class, Hash, Ownership, Count and Per-display.
        if (mObjectTitleProvider != null) {
            final TreeColumn labelColumn = TreeColumn.create("Title", false);
            labelColumn.setLabelProvider(mObjectTitleProvider);
            mTreeWidget.addColumn(labelColumn);
            labelColumn.setMaximumWidth(128);
        }

        final TreeColumn hashColumn = TreeColumn.create("Hash", false);
        hashColumn.setLabelProvider(new LabelProvider<ModelElement>() {
            @Override
            public StringValue getLabel(final ModelElement dataModel) {
                // Shows the element's hashCode, the same number that the Copy hash code menu item
                // puts on the clipboard.
                return new ConstantStringValue(String.valueOf(dataModel.hashCode()));
            }
        });
        mTreeWidget.addColumn(hashColumn);
        hashColumn.setMaximumWidth(80);

        final TreeColumn ownershipColumn = TreeColumn.create("Ownership", false);
        ownershipColumn.setLabelProvider(new LabelProvider<ModelElement>() {
            @Override
            public StringValue getLabel(final ModelElement dataModel) {
                // Only relationships get text here: the name of their definition's ownership.
                // Objects get null.
                if (dataModel instanceof Relationship) {
                    final Relationship<?, ?> relationsip = (Relationship<?, ?>)dataModel;
                    return new ConstantStringValue(relationsip.getDefinition().getOwnership().getName());
                }

                return null;
            }
        });
        mTreeWidget.addColumn(ownershipColumn);
        ownershipColumn.setMaximumWidth(50);

        final TreeColumn countColumn = TreeColumn.create("Count", false);
        countColumn.setLabelProvider(new LabelProvider<ModelElement>() {
            @Override
            public StringValue getLabel(final ModelElement dataModel) {
                // Cardinality text comes from the definition. Min 1 and max 1 gives "1", min 0 and
                // max 3 gives "0..3", and min 0 with no maximum gives "0..".
                if (dataModel instanceof Relationship) {
                    final Relationship<?, ?> relationsip = (Relationship<?, ?>)dataModel;
                    final RelationshipDefinition definition = relationsip.getDefinition();
                    final int minCount = definition.getMinCount();

                    if (definition.hasMaxCount()) {
                        final int maxCount = definition.getMaxCount();

                        if (minCount == maxCount) {
                            return new ConstantStringValue(String.valueOf(minCount));
                        }

                        return new ConstantStringValue(minCount + ".." + maxCount);
                    }

                    return new ConstantStringValue(minCount + "..");
                }

                return null;
            }
        });
        mTreeWidget.addColumn(countColumn);
        countColumn.setMaximumWidth(40);

        final TreeColumn perDisplayColumn = TreeColumn.create("Per-display", false);
        perDisplayColumn.setLabelProvider(new LabelProvider<ModelElement>() {
            @Override
            public StringValue getLabel(final ModelElement dataModel) {
                if (dataModel instanceof Relationship) {
                    final Relationship<?, ?> relationsip = (Relationship<?, ?>)dataModel;
                    final RelationshipDefinition definition = relationsip.getDefinition();
                    // Relationships whose definition is a PerDisplayRelationshipDefinition show
                    // "PD" and other relationships an empty string. Objects get null.
                    final boolean perDisplay = definition instanceof PerDisplayRelationshipDefinition;
                    return new ConstantStringValue(perDisplay ? "PD" : "");
                }

                return null;
            }
        });
        mTreeWidget.addColumn(perDisplayColumn);
        perDisplayColumn.setMaximumWidth(30);

        mTreeWidget.setShowRoot(true);
        // Every cursor change is routed through setSelectedElement, which points the properties
        // editor and the expression evaluator at the new path, or clears them.
        mTreeWidget.getSelection().getCursor().addListener(new ValueChangedListener<TreePath>() {
            @Override
            public void eventOccurred(final ValueChangedEvent<? extends TreePath> event) {
                final TreePath path = event.getNewValue();
                setSelectedElement(path);
            }
        });

        // The menu is built from the path under the mouse only. The other selected paths and the
        // modifiers are ignored.
        mTreeWidget.setContextMenuHandler(new TreeContextMenuHandler() {
            @Override
            public void addContextMenuItems(final MenuWidget menu, final TreePath pathUnderMouse,
                final List<TreePath> selectedPaths, final Modifiers modifiers) {
                createElementContextMenu(menu, pathUnderMouse);
            }
        });

        final ScrollerWidget scroller = ModernScrollerWidget.create(ExpandableCellWidget.create(mTreeWidget, true,
            true));

        mPropertiesEditorWidget.setPropertyProvider(DebuggerPropertyProvider.getInstance());
        final ScrollerWidget propertiesScroller = ModernScrollerWidget
            .create(ExpandableCellWidget.create(mPropertiesEditorWidget, true, true));
        propertiesScroller.setIsVertScrollable(true);
        propertiesScroller.setIsHorizScrollable(false);

        // The tree scroller is the first pane of the splitter and the properties scroller the
        // second.
        final SplitterWidget splitterWidget = SplitterWidget.create(Orientation.HORIZONTAL, scroller,
            propertiesScroller);
        splitterWidget.setSplitterWidth(3);
        splitterWidget.setResizeMode(SplitterResizeMode.SPLITTER_SETS_SECOND_SIZE);
        splitterWidget.setSplitterPosition(150);

        mainBox.addChildWidget(splitterWidget);
        // The expression evaluator sits below the splitter. Its context is replaced on each
        // selection in setSelectedElement.
        mainBox.addChildWidget(BorderedCellWidget.create(mExpressionEvaluatorWidget, 3));

        setChildWidget(mainBox);
    }

    /**
     * Keeps an element when its lowered Java simple class name contains the search text, or when
     * strong ownership leads from it to such an object. Results are cached in two sets, filled by
     * walking the hierarchy: first from the root at construction, then lazily for any element that
     * accepts has not seen marked yet.
     */
    public static class ClassNameFilter implements Filter<ModelElement> {
        public ClassNameFilter(final String name, final ModelObject rootObject) {
            // The text is lowered once here and compared with lowered class names, so "button" and
            // "BUTTON" match the same objects.
            mName = name.toLowerCase();
            findObjectsWithName(rootObject);
        }

        @Override
        public boolean accepts(final ModelElement element) {
            // An empty text accepts everything without touching the sets, so clearing the search
            // shows the whole tree.
            if (mName.isEmpty()) {
                return true;
            }

            // Elements the root walk did not reach, such as items under a non-strong relationship,
            // are walked on first sight. findObjectsWithName marks them as checked.
            if (!mCheckedObjects.contains(element)) {
                findObjectsWithName(element);
            }

            return mElements.contains(element);
        }

        @Override
        public FilterClassification classifyAgainst(final Filter<?> otherFilter) {
            // A null previous filter means nothing was filtered before, so this filter can only
            // narrow the result.
            if (otherFilter == null) {
                return FilterClassification.MORE_RESTRICTIVE;
            }

            // Any other non-null filter passed in is assumed to be a ClassNameFilter; the cast
            // throws ClassCastException otherwise.
            final ClassNameFilter other = (ClassNameFilter)otherFilter;

            // Prefix rules: going from "but" to "butt" is MORE_RESTRICTIVE, because a name
            // containing "butt" also contains "but". Going from "butt" back to "but" is
            // LESS_RESTRICTIVE, and "bar" against "but" is both. Equal texts fall into the first
            // case.
            if (mName.startsWith(other.mName)) {
                return FilterClassification.MORE_RESTRICTIVE;
            }

            if (other.mName.startsWith(mName)) {
                return FilterClassification.LESS_RESTRICTIVE;
            }

            return FilterClassification.MORE_AND_LESS_RESTRICTIVE;
        }

        /**
         * Returns whether the element matched, and records every match found on the way. An object
         * matches if its lowered simple class name contains the text or if any strong relationship
         * below it matches. A strong relationship matches if any of its items matches, while
         * non-strong ones are never followed and return false. Example with "butt": Root strongly
         * owning a Button adds Button, the relationship and Root.
         */
        private boolean findObjectsWithName(final ModelElement element) {
            mCheckedObjects.add(element);

            // Object - see if the class has name, or at least one of its children
            if (element instanceof ModelObject) {
                final ModelObject object = (ModelObject)element;
                final String objectClass = element.getClass().getSimpleName().toLowerCase();
                boolean foundChild = false;

                // All strong relationships are walked even after one has matched, so every
                // matching descendant gets recorded, not only the first.
                for (final Relationship<?, ?> relationship : object.getRelationships()) {
                    if (relationship.getDefinition().getOwnership() == Ownership.STRONG) {
                        if (findObjectsWithName(relationship)) {
                            foundChild = true;
                        }
                    }
                }

                if (foundChild || objectClass.contains(mName)) {
                    mElements.add(element);
                    return true;
                }
            } else if (element instanceof Relationship) {
                // This is a relationship - preprocess its items
                final Relationship<?, ?> relationship = (Relationship<?, ?>)element;
                boolean foundChild = false;

                if (relationship.getDefinition().getOwnership() == Ownership.STRONG) {
                    for (int i = 0; i < relationship.getCount(); i++) {
                        // Items of a strong relationship are cast to ModelObject, so the walk
                        // expects every such item to be a model object.
                        final ModelObject modelObject = (ModelObject)relationship.getItemAt(i);

                        if (findObjectsWithName(modelObject)) {
                            foundChild = true;
                        }
                    }

                    if (foundChild) {
                        // The only thing we're interested in is whether this relationship contains some item that
                        // contains some child that matches our filter. Since it does, we should add it to the list of
                        // matching elements.
                        mElements.add(element);
                        return true;
                    }
                }
            }

            return false;
        }

        private final Set<ModelElement> mCheckedObjects = new HashSet<>();
        private final Set<ModelElement> mElements = new HashSet<>();
        private final String mName;
    }

    /**
     * Expands the node at path, then recurses. From an object it descends only into strong
     * relationships, and from a relationship into all of its items. Started on a non-strong
     * relationship, its items are expanded too, but below them only strong relationships are
     * followed. Child paths alternate object and relationship elements, as in getTreePath.
     */
    private void expandAllStrongOwnerships(final TreePath path) {
        final ModelElement element = (ModelElement)path.getLastPathElement();
        mTreeWidget.expandPath(path);

        if (element instanceof ModelObject) {
            final ModelObject object = (ModelObject)element;
            final List<Relationship<? extends ModelObject, ?>> relationships = object.getRelationships();

            for (final Relationship<? extends ModelObject, ?> relationship : relationships) {
                if (relationship.getDefinition().getOwnership() == Ownership.STRONG) {
                    final TreePath relationshipPath = new TreePath(path, relationship);
                    expandAllStrongOwnerships(relationshipPath);
                }
            }
        } else if (element instanceof Relationship) {
            final Relationship<?, ?> relationship = (Relationship<?, ?>)element;

            for (int i = 0; i < relationship.getCount(); i++) {
                final IModelObject item = relationship.getItemAt(i);
                final TreePath objectPath = new TreePath(path, item);
                expandAllStrongOwnerships(objectPath);
            }
        }
    }

    /**
     * Lists widgets in every top-level window whose data model equals element. Every window is
     * walked, since each can add items. Returns null when none match, so the caller adds no empty
     * submenu.
     */
    private MenuWidget createConnectedWidgetsMenu(final ModelElement element) {
        final MenuWidget menu = MenuWidget.create(this);
        boolean hasConnectedWidgets = false;

        // Add info about widgets this object is connected to.
        final List<TopLevelWidget> windows = GUIApplication.getInstance().getTopLevelWidgets();

        for (final TopLevelWidget window : windows) {
            final boolean windowHasConnectedWidget = addConnectedWidgetMenuItems(menu, window, element, 0);

            if (windowHasConnectedWidget) {
                hasConnectedWidgets = true;
            }
        }

        if (hasConnectedWidgets) {
            return menu;
        } else {
            return null;
        }
    }

    /**
     * Depth-first walk of a widget tree that returns true if this widget or any descendant is
     * bound to dataModel. The debugger itself is skipped along with all its children, so its own
     * tree and editors never list themselves. A match uses equals on the value of the data model
     * property. Widgets with no such property, or with a null value, only pass the walk on to
     * their children.
     */
    private boolean addConnectedWidgetMenuItems(final MenuWidget menu, final Widget widget, final Object dataModel,
        int indent) {
        if (widget == this) {
            return false;
        }

        final Property<?> dataModelProperty = widget.getDataModelProperty();
        boolean hasConnectedWidget = false;

        if (dataModelProperty != null) {
            final Object connectedDataModel = dataModelProperty.getValue();

            if (connectedDataModel != null) {
                if (connectedDataModel.equals(dataModel)) {
                    hasConnectedWidget = true;

                    menu.addMenuItem(StringUtilities.repeatChar(' ', indent * 4) + widget.getClass().getSimpleName(),
                        new Runnable() {
                        @Override
                        public void run() {
                            GUIApplication.getInstance().showWidgetDebugger(widget);
                        }
                    });
                    // Raising this call's own copy of indent adds four spaces for descendants of a
                    // match, while siblings keep their level. For example, a matching panel at 0
                    // shows its matching child with four leading spaces.
                    indent++;
                }
            }
        }

        for (final Widget child : widget.getChildWidgets()) {
            final boolean childHasConnection = addConnectedWidgetMenuItems(menu, child, dataModel, indent);

            if (childHasConnection) {
                hasConnectedWidget = true;
            }
        }

        return hasConnectedWidget;
    }

    // Shows the debugger under given display, showing given document, with given element already selected.
    public static void showDebugger(final ModelElement element, final ApplicationDisplay display,
        final LabelProvider<ModelElement> labelProvider) {
        // A debugger is reused only when both its display and its root are the very same instances
        // as here. Otherwise a new window opens, so one root shown on two displays gets two
        // debuggers.
        final ModelObject root = element.getRoot();
        // Find an existing debugger (if one exists) which could inspect given model element.
        // Find an existing Native Window created that wraps a DocumentDebugger - if exists, just bring this window to
        // front.
        DocumentDebuggerWidget existingDebugger = null;

        for (final DocumentDebuggerWidget documentDebugger : gDocumentDebuggers) {

            if (documentDebugger.getDisplay() == display && documentDebugger.getRootObject() == root) {
                existingDebugger = documentDebugger;
                break;
            }
        }

        if (existingDebugger != null) {
            // Show the existing debugger
            existingDebugger.setSelectedElement(element);

            // The cast assumes the debugger is the content of a WindowWidget. That holds for every
            // registered debugger, since showDebugger places each one in its own window before
            // adding it.
            final WindowWidget window = (WindowWidget)existingDebugger.getTopLevelWidget();
            window.bringToFront();
        } else {
            // Create a new debugger.
            final DocumentDebuggerWidget debuggerWidget = DocumentDebuggerWidget.create(element.getRoot(),
                labelProvider);

            final ModelObject object = element.getRoot();
            debuggerWidget.setBackgroundColor(GUIApplication
                .getInstance()
                .getWidgetTheme()
                .getMainPanelStyle()
                .getBackgroundColor());
            debuggerWidget.setRootObject(object);
            // dispose removes this entry again, so once this widget is disposed, a later call for
            // the same display and root opens a new debugger.
            gDocumentDebuggers.add(debuggerWidget);

            final WindowWidget window = WindowWidget.create();
            window.setCanBlockEvents(false);
            window.setTitle("Document debugger : " + object.getClass().getSimpleName());
            window.setContentWidget(debuggerWidget);
            window.setDisplay(display);
            window.setShouldHideWhenCloseRequested(true);
            window.setShouldDisposeWhenClosed(true);
            window.setIsVisible(true);
            debuggerWidget.setSelectedElement(element);
        }
    }

    @Override
    public void dispose() {
        // Unregistering first keeps showDebugger from handing back a disposed debugger.
        gDocumentDebuggers.remove(this);
        super.dispose();
    }

    /**
     * Shared by all debuggers. Entries are added only in showDebugger and removed only in dispose,
     * so a debugger made directly with create is never reused by showDebugger.
     */
    private static final List<DocumentDebuggerWidget> gDocumentDebuggers = new ArrayList<>();
    private SearchEntryFieldWidget mSearchEntryField;

    /**
     * For an object path, the properties editor shows that object, and the evaluator gets a
     * context on it with a local variable named root bound to the debugger's root. For a
     * relationship path, both are cleared. The tree then reveals, scrolls to and selects the path.
     * A null path only clears the editor and evaluator and leaves the tree selection as it was.
     */
    public void setSelectedElement(final TreePath path) {
        if (path != null) {
            final Object object = path.getLastPathElement();

            if (object instanceof ModelObject) {
                mPropertiesEditorWidget.setDataModel(object);
                final EvaluationContext context = new EvaluationContext((ModelObject)object);
                context.addLocalVariable("root", mRootObject);
                mExpressionEvaluatorWidget.setContext(context);
            } else {
                mPropertiesEditorWidget.setDataModel(null);
                mExpressionEvaluatorWidget.setContext(null);
            }

            mTreeWidget.revealPath(path);
            mTreeWidget.makePathVisible(path);
            // When this changes the cursor, the listener added during construction calls this
            // method again with the same path. That repeats the same updates.
            mTreeWidget.getSelection().moveCursorTo(path);
            mTreeWidget.getSelection().selectSingleItemAtCursor();
        } else {
            mPropertiesEditorWidget.setDataModel(null);
            mExpressionEvaluatorWidget.setContext(null);
        }
    }

    /**
     * The element is first turned into its path through parent links. An object reached through a
     * reference is therefore shown at its place under its parent relationship.
     */
    public void setSelectedElement(final ModelElement element) {
        setSelectedElement(getTreePath(element));
    }

    /**
     * Builds the path from the root down by following parent links. A root object with no parent
     * relationship gives a one-element path. A child object gives its parent relationship's path
     * plus itself, and a relationship gives its owning object's path plus itself. Example: root R
     * whose relationship items holds C yields R, items, C.
     */
    private static TreePath getTreePath(final ModelElement element) {
        if (element instanceof ModelObject) {
            final ModelObject object = (ModelObject)element;
            final Relationship<? extends ModelObject, ?> parentRelationship = object.getParentRelationship();

            if (parentRelationship == null) {
                return new TreePath(object);
            }

            final TreePath relationshipPath = getTreePath(parentRelationship);
            return new TreePath(relationshipPath, element);
        } else {
            final ModelObject parent = element.getParent();
            return new TreePath(getTreePath(parent), element);
        }
    }

    @Override
    protected void rootObjectChanged(final ModelObject oldValue) {
        super.rootObjectChanged(oldValue);

        if (mRootObject != null) {
            mTreeWidget.setDataModel(new ModelObjectHierarchyTreeModel(mRootObject));
        } else {
            mTreeWidget.setDataModel(null);
        }
    }

    private void createElementContextMenu(final MenuWidget menu, final TreePath pathUnderMouse) {
        // Every element gets the expand, inspect, copy Java class name and copy hash code items.
        // Items for model class name, debug path, comparison, references, reveal and operations
        // appear only for model objects. A Connected Widgets submenu appears only when some widget
        // is bound to the element.
        final ModelElement element = (ModelElement)pathUnderMouse.getLastPathElement();

        menu.addMenuItem("Expand all strong ownerships", new Runnable() {
            @Override
            public void run() {
                expandAllStrongOwnerships(pathUnderMouse);
            }
        });

        menu.addSeparator();

        menu.addMenuItem("Inspect in debugger", () -> GUIApplication.getInstance().inspectInDebugger(element));

        menu.addMenuItem("Copy Java class name", () -> {
            final String className = element.getClass().getName();
            getDisplay().getClipboard().setText(className);
        });

        if (element instanceof ModelObject) {
            menu.addMenuItem("Copy model class name", () -> {
                final String className = ((ModelObject)element).getDefinition().getFullName();
                getDisplay().getClipboard().setText(className);
            });
        }

        menu.addMenuItem("Copy hash code", () -> {
            final int hashCode = element.hashCode();
            getDisplay().getClipboard().setText(String.valueOf(hashCode));
        });

        if (element instanceof ModelObject) {
            menu.addMenuItem("Copy debug path", () -> {
                final String debugPath = ((ModelObject)element).getDebugPath();
                getDisplay().getClipboard().setText(debugPath);
            });

            // The left side is kept in a static field, so it outlives this menu and can be
            // compared with an object picked in another debugger window.
            menu.addMenuItem("Select for left side hierarchy comparison",
                () -> LEFT_SIDE_COMPARISON_OBJECT = (ModelObject)element);

            // The compare item appears only once a left side has been chosen. The lambda reads the
            // static field when clicked, not when the menu is built.
            if (LEFT_SIDE_COMPARISON_OBJECT != null) {
                menu.addMenuItem("Compare with this object as right side",
                    () -> compareObjectHierarchies(LEFT_SIDE_COMPARISON_OBJECT, (ModelObject)element));
            }
        }

        if (element instanceof ModelObject) {
            // The References submenu is computed while the menu is built, by walking the whole
            // hierarchy from the root. The separator is added even when no references are found.
            final MenuWidget referencesMenu = createReferencesMenu((ModelObject)element);
            menu.addSeparator();

            if (referencesMenu != null) {
                menu.addMenuItem(SubMenuItemWidget.create("References", referencesMenu));

            }
            // Reselects the element through its parent links. This moves the cursor from a
            // reference location, such as one picked under References, to the element's own place
            // in the tree.
            menu.addMenuItem("Reveal strong ownership", () -> setSelectedElement(element));
        }

        final MenuWidget connectedWidgetsMenu = createConnectedWidgetsMenu(element);

        if (connectedWidgetsMenu != null) {
            menu.addSeparator();
            menu.addMenuItem(SubMenuItemWidget.create("Connected Widgets", connectedWidgetsMenu));
        }

        if (element instanceof ModelObject) {
            DebugMenuUtilities.addOperationsMenuItems(menu, (ModelObject)element);
        }
    }

    /**
     * Writes both objects to temporary files as UTF-8 JSON without object ids, then opens the two
     * files in the external diff viewer. Output is filtered by the application's rules for which
     * properties and relationship items matter when debugging differences. An IOException while
     * creating or writing the files is logged, and no diff is shown.
     */
    private static void compareObjectHierarchies(final ModelObject leftObject, final ModelObject rightObject) {
        final TextBasedSerializationFormat serializationFormat = JSONSerializationFormat.getUTF8WithoutObjectIds();

        final PropertyFilter propertyFilter = new PropertyFilter() {
            @Override
            public boolean accepts(final PropertyDefinition<?> propertyDefinition, final ModelObject object) {
                return GUIApplication
                    .getInstance()
                    .isPropertyInterestingWhenDebuggingObjectDifferences(propertyDefinition, object);
            }
        };

        final WriteOptions options = new WriteOptions(propertyFilter) {
            @Override
            public String getExternalReference(final ModelObject object, final ModelObject rootObject) {
                // Objects under the object being written get no external reference. Any other
                // object is written as its path text.
                if (object.hasAncestor(rootObject)) {
                    return null;
                }

                return object.getPath().toString();
            }

            @Override
            public boolean shouldWriteItem(final Relationship<? extends IModelObject, ?> relationship,
                final IModelObject item) {
                return GUIApplication
                    .getInstance()
                    .isItemInterestingWhenDebuggingObjectDifferences(relationship, item);
            }
        };

        try {
            final File leftTempFile = File.createTempFile("compare-left", ".txt");
            final File rightTempFile = File.createTempFile("compare-right", ".txt");

            leftObject.write(leftTempFile, serializationFormat, options);
            rightObject.write(rightTempFile, serializationFormat, options);

            ExternalDiffViewer.show(leftTempFile, rightTempFile);
        } catch (final IOException e) {
            GuiToolkitCoreProject.LOG.error("Error comparing object hierarchies", e);
        }
    }

    /**
     * Searches from the debugger's root and returns null when no reference to toObject is found,
     * so no empty submenu is added.
     */
    private MenuWidget createReferencesMenu(final ModelObject toObject) {
        final MenuWidget menu = MenuWidget.create(this);
        final boolean hasReferences = addReferencesMenuItems(menu, toObject, new TreePath(mRootObject));

        if (hasReferences) {
            return menu;
        } else {
            return null;
        }
    }

    /**
     * Walks the hierarchy from the object at currentObjectPath, descending only through strong
     * relationships. In each non-strong relationship it compares every item by identity with
     * toObject. Each hit adds an item labelled with the relationship's document path and its
     * ownership. Occurrences of toObject held strongly are not listed. Returns whether this
     * subtree produced any item.
     */
    private boolean addReferencesMenuItems(final MenuWidget menu, final ModelObject toObject,
        final TreePath currentObjectPath) {
        boolean hasReferences = false;
        final ModelObject object = (ModelObject)currentObjectPath.getLastPathElement();

        final List<Relationship<? extends ModelObject, ?>> relationships = object.getRelationships();

        for (final Relationship<? extends ModelObject, ?> relationship : relationships) {
            final Ownership ownership = relationship.getDefinition().getOwnership();

            if (ownership != Ownership.STRONG) {
                for (int i = 0; i < relationship.getCount(); i++) {
                    final ModelObject reference = relationship.getItemAt(i);

                    if (reference == toObject) {
                        final String pathInDocument = relationship.getPath().toString();
                        hasReferences = true;

                        final TreePath relationshipPath = new TreePath(currentObjectPath, relationship);
                        // The path ends at toObject under the referencing relationship, so
                        // clicking selects the reference location rather than the owner. Reveal
                        // strong ownership goes the other way.
                        final TreePath referencePath = new TreePath(relationshipPath, toObject);

                        menu.addMenuItem(pathInDocument + "    " + ownership, new Runnable() {
                            @Override
                            public void run() {
                                setSelectedElement(referencePath);
                            }
                        });
                    }
                }
            } else {
                for (int i = 0; i < relationship.getCount(); i++) {
                    final ModelObject reference = relationship.getItemAt(i);
                    // Paths alternate object and relationship, so the cast to ModelObject at the
                    // start of the recursive call holds for referencePath.
                    final TreePath relationshipPath = new TreePath(currentObjectPath, relationship);
                    final TreePath referencePath = new TreePath(relationshipPath, reference);

                    if (addReferencesMenuItems(menu, toObject, referencePath)) {
                        hasReferences = true;
                    }
                }
            }
        }

        return hasReferences;
    }

    /**
     * These are created by field initializers during the constructor, so they exist before
     * initFloatDocumentDebuggerWidget wires them into the layout.
     */
    private final TreeWidget mTreeWidget = TreeWidget.create();
    private final PropertiesEditorWidget mPropertiesEditorWidget = VerticalPropertiesEditorWidget.create();
    private final ExpressionEvaluatorWidget mExpressionEvaluatorWidget = ExpressionEvaluatorWidget.create();
    /**
     * May be null, in which case no Title column is added.
     */
    private LabelProvider<ModelElement> mObjectTitleProvider;

    /**
     * Left side for hierarchy comparison, shared by every debugger. It stays null until chosen
     * from a context menu.
     */
    private static ModelObject LEFT_SIDE_COMPARISON_OBJECT = null;
}
