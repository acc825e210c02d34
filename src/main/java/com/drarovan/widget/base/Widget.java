/*
 * Provides the abstract base of the widget tree: bounds in parent coordinates, packed boolean
 * state in mFlags, and rarely used data such as actions, linkers, variables and focus links kept
 * in client properties. Layout works through lazily cached minimum, preferred and maximum sizes.
 * invalidateLayout clears them up to the layout root, which queues itself with the application,
 * and layout, performLayout and layoutChildren then run down the tree. paint draws background,
 * content, children, animations, foreground and any active mouse-interaction overlay in that
 * order, and paintChild clips and translates for each child. Input is routed by WidgetUtilities
 * searches over the hierarchy, each with its own filter. Attach, show, hide, detach and dispose
 * walk the subtree recursively, all on the event dispatch thread.
 */
package com.drarovan.widget.base;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.descriptions.DescribableHints;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Attribute;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.iface.IWidget;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.OSType;

import it.unimi.dsi.fastutil.ints.IntObjectImmutablePair;
import it.unimi.dsi.fastutil.ints.IntObjectPair;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Supplier;
import static com.drarovan.projects.GuiToolkitCoreProject.alex;
import static com.drarovan.projects.GuiToolkitCoreProject.claes;
import static com.drarovan.projects.GuiToolkitCoreProject.nick;
import static com.drarovan.projects.GuiToolkitCoreProject.nickCritical;
import static com.drarovan.projects.GuiToolkitCoreProject.nickTrivial;
import com.drarovan.base.color.Color;
import com.drarovan.base.geom.Corner;
import com.drarovan.base.geom.CornerEdgeOrCenter;
import com.drarovan.base.geom.DIP;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Point;
import com.drarovan.base.geom.QuantizationMode;
import com.drarovan.base.geom.Rectangle;
import com.drarovan.base.geom.grid.Grid;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.ResizeHintType;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.util.Filter;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.constant.ConstantStringValue;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.ColorTransformingGraphicsOutput;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.GraphicsSystem;
import com.drarovan.graphics.LargeTranslationGraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.ShapeType;
import com.drarovan.graphics.color_transform.ColorTransform;
import com.drarovan.graphics.color_transform.CompositeColorTransform;
import com.drarovan.graphics.color_transform.DesaturateColorTransform;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.ramona.expression.eval.LocalVariable;
import com.drarovan.widget.color_transform.MixColorTransform;
import com.drarovan.widget.debug.UserInputSimulator;
import com.drarovan.widget.debug.UserInputSimulatorTargetable;
import com.drarovan.widget.dnd.DragAndHoverLocation;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.dnd.DropLocationHandler;
import com.drarovan.widget.effects.Effect;
import com.drarovan.widget.event.InputEventWithPosition;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseEnteredEvent;
import com.drarovan.widget.event.MouseExitedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.widget.event.PointerEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.widget.numeric.KnobWidget;
import com.drarovan.widget.numeric.NumberFieldWidget;
import com.drarovan.widget.popup.PopupAlignment;
import com.drarovan.widget.popup.WidgetRelativePopupPositioner;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.selection.CompositeSelection;
import com.drarovan.widget.selection.SelectionWithContextMenu;
import com.drarovan.widget.selection.SelectionWithShortcutContext;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.theme.BorderTheme;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyles;
import com.drarovan.widget.theme.FontStyle;
import com.drarovan.widget.theme.FontTheme;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.util.WidgetContactAreaValueRetriever;
import com.drarovan.widget.util.WidgetUtilities;
import com.drarovan.widget.util.WidgetValueRetriever;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.InputDevice;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.KeyReleasedEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.ListIterator;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

/**
 * Base widget providing instance tracking for leak reports, static mouse-interaction paint state,
 * localization of string attributes and tooltips, and display attachment.
 * <p>
 * A gui element. Base class for any element that takes part in the gui hierarchy.
 * <p>
 * Base class for all widgets. Boolean state is packed into bits of mFlags, and rarely used state
 * (actions, focus links, automations when shown) lives in client properties so that widgets
 * without it carry no extra fields.
 * <p>
 * Base class for any GUI widget.
 */
public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer {

	/**
	 * Holds the widget's boolean state as bits. The masks are declared in several groups further
	 * down, and some pairs of names stand for the same bit. FLAG_PAINTING and IS_PAINTING_MASK are
	 * both 1 << 5, and AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT and
	 * HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN are both 1 << 21. Reading or writing either name of a
	 * pair touches the same state, so a new flag must not reuse any bit listed in the group near
	 * the end of the class.
	 */
	private int mFlags;

    /**
     * Runs initWidgetProperties and then, in debug builds, checks that getWhereHint still equals
     * the default from DescribableHints. getWhereHint climbs the parents, so at this point no
     * ancestor may supply a different hint.
     */
    protected void initWidget() {
        initWidgetProperties();
        assert GuiToolkitCoreProject.nick(Objects.equals(DescribableHints.getDefaultWhereHint(), getWhereHint()));
    }

    /**
     * Flag that when set to true enables tracking of instances of widget.
     * Defaults to false.
     */
    public static boolean TRACK_WIDGET_INSTANCES = false;

    /**
     * Maps each concrete runtime class to the widgets of that class created while
     * TRACK_WIDGET_INSTANCES was on. The constructor adds entries, dispose removes them, and
     * checkForLeaksAtExit reads them to report widgets that were never freed.
     */
    private static Map<Class, List<Widget>> WIDGET_INSTANCES = new HashMap<>();

    /**
     * Registers the new instance under getClass(), so subclasses are tracked separately from each
     * other. The LinkedList for a class is created on its first instance. The flag is read at
     * construction time, so widgets built before tracking was switched on are never registered.
     */
    protected Widget() {
        if (TRACK_WIDGET_INSTANCES) {
            if (!WIDGET_INSTANCES.containsKey(getClass())) {
                WIDGET_INSTANCES.put(getClass(), new LinkedList<>());
            }
            WIDGET_INSTANCES.get(getClass()).add(this);
        }
    }

    /**
     * Counts, per class, the tracked widgets that have no parent, and prints one line per class
     * after a header. A widget still inside a hierarchy is not counted, so a leaked subtree is
     * reported only through its root. Example: one class with 3 parentless instances and another
     * with 1 prints the class with 1 first, then the class with 3.
     */
    public static void checkForLeaksAtExit() {
        if (!TRACK_WIDGET_INSTANCES) {
            return;
        }
        final LinkedList<IntObjectPair<Class>> widgetClasses = new LinkedList<>();
        for (Map.Entry<Class, List<Widget>> entry : WIDGET_INSTANCES.entrySet()) {
            final List<Widget> widgetList = entry.getValue();
            // Widgets removed by dispose are no longer in the lists, so only live instances are
            // tested here. The cast to int narrows the long count from the stream.
            final int objectsWithNoParent = (int) widgetList.stream().filter(w -> w.getParentWidget() == null).count();
            if (objectsWithNoParent > 0) {
                widgetClasses.add(new IntObjectImmutablePair<>(objectsWithNoParent, entry.getKey()));
            }
        }
        // Ascending order puts the class with the most parentless instances at the bottom of the
        // printout.
        widgetClasses.sort((o1, o2) -> Integer.compare(o1.firstInt(), o2.firstInt()));
        // The header is printed only when at least one class has a parentless instance, so a clean
        // exit prints nothing.
        if (!widgetClasses.isEmpty()) {
            System.out.println("Widget instances not freed;");
        }
        for (IntObjectPair<Class> instances : widgetClasses) {
            System.out.println(instances.firstInt() + " instances of class " + instances.second().getSimpleName());
        }
    }

    /*
     * ---------------------------------------------------------
     *  context / parent & child widgets
     *
     */
    @Override
    public ObjectManager getObjectManager() {
        // The base widget is not tied to any ObjectManager and reports null.
        return null;
    }

    /**
     * Every widget uses the application singleton as its event processor. The assert requires the
     * caller to already be on the dispatch thread.
     */
    @Override
    public EventProcessor getCurrentEventProcessor() {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        return GUIApplication.getInstance();
    }


    /*
     * ---------------------------------------------------------
     *  repainting
     *
     */
    private static Widget WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
    /**
     * Together with the widget field above, records the single display-wide mouse interaction that
     * paints on top of its widget. paint compares each widget with that widget field to decide
     * where to call MouseInteraction.paint. Both fields are set together in
     * startedMouseInteractionOnDisplay and cleared together in stoppedMouseInteractionOnDisplay.
     */
    private static MouseInteraction MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;

    /**
     * Records the interaction only when it asks to paint; otherwise both fields stay null and
     * paint draws no overlay. The asserts require that nothing is recorded yet, so start and stop
     * calls must alternate.
     */
    static void startedMouseInteractionOnDisplay(final MouseInteraction mouseInteraction) {
        assert GuiToolkitCoreProject.nick(mouseInteraction != null);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT == null);
        assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT == null);
        if (mouseInteraction.wantsToPaint()) {
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = mouseInteraction;
            WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = mouseInteraction.getWidget();
        }
    }

    /**
     * Repaints the recorded widget before the fields are cleared, so the overlay drawn by the
     * finished interaction is painted over in a later frame. The assert lets any interaction stop
     * while nothing is recorded, but a recorded interaction may only be stopped by itself.
     */
    static void stoppedMouseInteractionOnDisplay(final MouseInteraction mouseInteraction) {
        assert GuiToolkitCoreProject.nick(mouseInteraction != null);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT != null ? mouseInteraction == MOUSE_INTERACTION_THAT_WANTS_TO_PAINT : true);
        // The widget is null when the stopping interaction never asked to paint, and then no
        // repaint is needed.
        if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT != null) {
            WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT.repaint();
        }
        MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
        WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
    }

    /**
     * Preview state: the interaction that wants to paint a preview, together with its widget and
     * its top-level widget. The widget and the top-level widget are resolved lazily in
     * aboutToPaintTopLevelWidget rather than when the interaction is set.
     */
    private static Widget WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
    private static Widget TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
    private static MouseInteraction MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;

    /**
     * Accepts null to clear the preview. When the interaction really changes, the cached widget
     * and top-level widget are reset so that aboutToPaintTopLevelWidget resolves them again.
     * Passing the same interaction again keeps the cache.
     */
    static void setMouseInteractionThatWantsToPaintPreview(final MouseInteraction newMouseInteractionThatWantsToPaintPreview) {
        assert GuiToolkitCoreProject.nick(newMouseInteractionThatWantsToPaintPreview != null ? newMouseInteractionThatWantsToPaintPreview.wantsToPaintPreview() : true);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        // note: don't check for null, because we have to reset these values
        if (!Objects.equals(newMouseInteractionThatWantsToPaintPreview, MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW)) {
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = newMouseInteractionThatWantsToPaintPreview;
            WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
            TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
        }
    }

    /**
     * Remembers the interaction whose preview was last scheduled. When the preview moves to
     * another interaction or to none, the old one receives one more schedulePreviewPaintUpdate, so
     * the area it drew is brought up to date.
     */
    private static MouseInteraction MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR = null;

    /**
     * Called before a top-level widget paints a frame. It first gives a preview that is no longer
     * current one final update, as long as its widget is still shown, and then forgets it; a
     * hidden widget keeps it remembered for a later frame. It then resolves the current preview's
     * widget and top-level widget, and schedules the update only when that top-level widget is the
     * one being painted, so each window handles only its own preview.
     */
    static void aboutToPaintTopLevelWidget(final TopLevelWidget topLevelWidget, final FramePaintContext context) {
        assert GuiToolkitCoreProject.nick(topLevelWidget != null);
        assert GuiToolkitCoreProject.nick(context != null);
        // A stale preview is handled only when its widget is still shown. Otherwise the reference
        // is kept and checked again on the next painted top level.
        if (MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR != null) {
            if (MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR != MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW) {
                if (MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR.getWidget().isShown()) { // preview widget may have been deleted
                    MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR.schedulePreviewPaintUpdate(context);
                    MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR = null;
                }
            }
        }
        // The cached widget and top-level widget are filled at most once per interaction, because
        // setMouseInteractionThatWantsToPaintPreview resets them to null only when the interaction
        // changes.
        if (MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null) {
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.wantsToPaintPreview());
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget() != null);
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget().isShown());
            if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == null) {
                WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget();
            }
            assert GuiToolkitCoreProject.nick(WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null);
            // Caching the top-level widget lets later frames skip the walk up the parents that
            // getTopLevelWidget would otherwise do.
            if (TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == null) {
                TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null ? WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getTopLevelWidget() : null;
            }
            assert GuiToolkitCoreProject.nick(TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null);
            // Windows other than the preview's own skip the update. The interaction is remembered
            // as painted only when its own window handled it.
            if (TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == topLevelWidget) {
                MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.schedulePreviewPaintUpdate(context);
                MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR = MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW;
            }
        }
    }

    /*
     * ---------------------------------------------------------
     *  expressions
     *
     */
    private static final Object EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY = new Object();
    /**
     * Keys for client properties. Each is a distinct new Object, so only code holding the
     * reference can read or write the entry. The evaluation context is cached under the key above,
     * the LocalVariable list under this one, and the width and height linkers under the next two.
     */
    private static final Object VARIABLES_CLIENT_PROPERTY_KEY = new Object();
    private static final Object WIDTH_LINKER_CLIENT_PROPERTY_KEY = new Object();
    private static final Object HEIGHT_LINKER_CLIENT_PROPERTY_KEY = new Object();

    /*
     * ---------------------------------------------------------
     *  automation
     *
     */
    private static final Object PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY = new Object();

    /*
     * ---------------------------------------------------------
     *  string / description
     *
     */
    public static final long MAX_LENGTH = 4294967296L;

    /**
     * Wrap width, in characters, used by the tooltip overloads that are not given a width.
     */
    private static final int DEFAULT_TOOLTIP_LINE_LENGTH = 80;

    /**
     * Builds a chain of simple class names from the root down to this widget, separated by
     * slashes. Example: a widget of class C inside B inside root A gives A/B/C. Siblings of the
     * same class get identical paths.
     */
    public String getWidgetPath() {
        StringBuilder pathBuilder = new StringBuilder();
        appendWidgetPath(pathBuilder);
        return pathBuilder.toString();
    }

    /**
     * Recurses to the root before appending, so the root's name comes first. The slash is written
     * only after a parent, so the path never starts with one.
     */
    private void appendWidgetPath(StringBuilder pathBuilder) {
        if (mParentWidget != null) {
            mParentWidget.appendWidgetPath(pathBuilder);
            pathBuilder.append('/');
        }
        pathBuilder.append(getClass().getSimpleName());
    }

    /**
     * Uses the widget path, so every string conversion walks the whole parent chain.
     */
    @Override
    public String toString() {
        return getWidgetPath();
    }

    /*
     * ---------------------------------------------------------
     *  i18n
     *
     */
    public static void localize(StringAttribute stringAttribute, Supplier<String> localizedTextSupplier) {
        // Same as the three-argument form with forceNonEmptyValue set to true.
        localize(stringAttribute, localizedTextSupplier, true);
    }

    /**
     * Routes the inherited localization hook into the static localize, so attributes localized
     * through the base class also get the supplier stored and the missing-text check.
     */
    @Override
    protected void localizeStringAttribute(final StringAttribute stringAttribute, final Supplier<String> localizedTextSupplier, final boolean forceNonEmptyValue) {
        localize(stringAttribute, localizedTextSupplier, forceNonEmptyValue);
    }

    /**
     * Localize a String property, this method has the following characteristics:
     *
     * <p>The String property will be updated with the result of the localized text
     * provider, the current value will be replaced.
     *
     * <p>If assertions are enabled or the application can edit localization files, the
     * localized text provider will be remembered for the String property.
     *
     * <p>If it fails to return a non-null and non-empty string and assertions are
     * enabled, this method throws an assertion.
     *
     * @param stringAttribute      The String property that shall be updated via the given Supplier.
     * @param localizedTextSupplier A Supplier that provides the localized value for the String property.
     * @param forceNonEmptyValue    If assertions are enabled and this parameter is true and the Supplier does not return a non-null/non-empty result, the code will fail.
     */
    public static void localize(StringAttribute stringAttribute, Supplier<String> localizedTextSupplier, boolean forceNonEmptyValue) {
        // The asserts require a settable attribute owned by a Widget. That widget must not already
        // automate the attribute, because the value is written directly below.
        assert GuiToolkitCoreProject.nick(stringAttribute != null);
        assert GuiToolkitCoreProject.nick(stringAttribute.getParent() instanceof Widget);
        assert GuiToolkitCoreProject.nick(stringAttribute.getDefinition().isSettable());
        assert GuiToolkitCoreProject.nick(localizedTextSupplier != null);
        final Widget substanceWidget = (Widget) stringAttribute.getParent();
        assert GuiToolkitCoreProject.nick(substanceWidget.getAutomatedValue(stringAttribute) == null);
        // Calls the supplier once now. A null result becomes the empty string, so this method
        // never passes null to setValue.
        String localizedText = localizedTextSupplier.get();
        assert GuiToolkitCoreProject.nick(forceNonEmptyValue ? localizedText != null : true);
        if (localizedText == null) {
            localizedText = "";
        }
        stringAttribute.setValue(localizedText);
        // Localization development mode is on when assertions are enabled or the application can
        // edit localization files. Only in this mode are missing texts reported and suppliers
        // stored.
        final boolean isLocalizationDev = DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles();
        if (isLocalizationDev) {
            // A missing text is reported only when a non-empty value was required and assertions
            // are enabled. It is logged first and then raised as a critical assertion.
            if (forceNonEmptyValue && localizedText.isEmpty() && DebugUtilities.areAssertionsEnabled()) {
                String errorText = "Missing localization for " + stringAttribute.getName() + " " + "in widget " + substanceWidget.getWidgetPath();
                GuiToolkitCoreProject.LOG.error(errorText);
                assert GuiToolkitCoreProject.nickCritical(errorText);
            }
        }
        if (isLocalizationDev) {
            // Stores the supplier in a client property named after the attribute plus _i18n.
            // getLocalizedTextSupplier, visitLocalizationKeys and refreshLocalizedAttributes can
            // then run it again. Outside development mode nothing is stored, and those methods
            // find no supplier for the attribute.
            substanceWidget.setClientProperty(stringAttribute.getName() + "_i18n", localizedTextSupplier);
        }
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute       The String property that shall be updated with the new localized value.
     * @param localizationProvider  The provider that is capable of getting the localized value based upon the given key.
     * @param localizedTextKey      The localization key for localizing the String property.
     *
     * @see #localize(StringAttribute, Supplier)
     */
    public static void localizeWithKey(StringAttribute stringAttribute, LocalizationProvider localizationProvider, String localizedTextKey) {
        // Delegates with forceNonEmptyValue set to true.
        localizeWithKey(stringAttribute, localizationProvider, localizedTextKey, true);
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute       The String property that shall be updated with the new localized value.
     * @param localizationProvider  The provider that is capable of getting the localized value based upon the given key.
     * @param localizedTextKey      The localization key for localizing the String property.
     * @param forceNonEmptyValue    If assertions are enabled and this parameter is true and the Supplier does not return a non-null/non-empty result, the code will fail.
     *
     * @see #localize(StringAttribute, Supplier)
     */
    public static void localizeWithKey(StringAttribute stringAttribute, LocalizationProvider localizationProvider, String localizedTextKey, boolean forceNonEmptyValue) {
        // Wraps the key lookup in a supplier instead of resolving it now. localize calls it
        // immediately, and the stored copy asks the provider again whenever the attributes are
        // refreshed.
        localize(stringAttribute, () -> localizationProvider.getLocalizedText(localizedTextKey, forceNonEmptyValue), forceNonEmptyValue);
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute       The String property that shall be updated with the new localized value.
     * @param localizationProvider  The provider that is capable of getting the localized value based upon the given key.
     * @param localizedTextKey      The localization key for localizing the String property.
     * @param forceNonEmptyValue    If assertions are enabled and this parameter is true and the Supplier does not return a non-null/non-empty result, the code will fail.
     * @param keyValues             Values that resolve Template values inside the localized String.
     */
    public static void localizeWithKey(StringAttribute stringAttribute, LocalizationProvider localizationProvider, String localizedTextKey, boolean forceNonEmptyValue, Object... keyValues) {
        // The lambda captures the keyValues array, so every later refresh fills the template with
        // the same values.
        localize(stringAttribute, () -> localizationProvider.getLocalizedText(localizedTextKey, forceNonEmptyValue, keyValues), forceNonEmptyValue);
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute       The String property that shall be updated with the new localized value.
     * @param localizationProvider  The provider that is capable of getting the localized value based upon the given key.
     * @param localizedTextKey      The localization key for localizing the String property.
     * @param keyValues             Values that resolve Template values inside the localized String.
     */
    public static void localizeWithKey(StringAttribute stringAttribute, LocalizationProvider localizationProvider, String localizedTextKey, Object... keyValues) {
        // Delegates with forceNonEmptyValue set to true.
        localizeWithKey(stringAttribute, localizationProvider, localizedTextKey, true, keyValues);
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute   The String property that shall be updated with the new localized value.
     * @param localizedTextKey  The localization key for localizing the String property.
     */
    public static void localizeWithKey(StringAttribute stringAttribute, String localizedTextKey) {
        // Uses the application itself as the localization provider.
        localizeWithKey(stringAttribute, GUIApplication.getInstance(), localizedTextKey);
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute   The String property that shall be updated with the new localized value.
     * @param localizedTextKey  The localization key for localizing the String property.
     * @param keyValues         Values that resolve Template values inside the localized String.
     */
    public static void localizeWithKey(StringAttribute stringAttribute, String localizedTextKey, Object... keyValues) {
        // Uses the application as the provider, keeping the template values.
        localizeWithKey(stringAttribute, GUIApplication.getInstance(), localizedTextKey, keyValues);
    }

    /**
     * Localize the Widget with a key to get the localized string
     *
     * @param localizedTextKey      The key that will be used to get the localized text
     */
    public final void localizeWithKey(String localizedTextKey) {
        // Routes to the provider overload below. That overload builds the description provider
        // with the leading true argument, unlike the keyValues overload that follows, which uses
        // the constructor without it.
        localizeWithKey(GUIApplication.getInstance(), localizedTextKey, (Object[]) null);
    }

    /**
     * Localize the Widget with a key to get the localized string.
     *
     * @param localizedTextKey      The key that will be used to get the localized text
     * @param keyValues             Values that resolve Template values inside the localized String.
     */
    public final void localizeWithKey(String localizedTextKey, Object... keyValues) {
        // Builds a LocalizationKeyDescriptionProvider from the application and passes it to
        // localize(Object), which in this class only sets the tooltip from it.
        localize(new LocalizationKeyDescriptionProvider(GUIApplication.getInstance(), localizedTextKey, keyValues));
    }

    /**
     * Localize the Widget with a key to get the localized string
     *
     * @param localizationProvider  The provider from which the localized string will be retrieved.
     * @param localizedTextKey      The key that will be used to get the localized text.
     */
    public final void localizeWithKey(LocalizationProvider localizationProvider, String localizedTextKey) {
        // The cast makes Java pass a null array to the varargs overload, instead of an array
        // holding one null element.
        localizeWithKey(localizationProvider, localizedTextKey, (Object[]) null);
    }

    /**
     * Localize the Widget with a key to get the localized string and set the result template parameters.
     *
     * @param localizationProvider  The provider from which the localized string will be retrieved.
     * @param localizedTextKey      The key that will be used to get the localized text.
     * @param keyValues             Values that resolve Template values inside the localized String.
     */
    public final void localizeWithKey(LocalizationProvider localizationProvider, String localizedTextKey, Object... keyValues) {
        // Builds the description provider with the leading true argument and hands it to
        // localize(Object), which sets the tooltip from it.
        localize(new LocalizationKeyDescriptionProvider(true, localizationProvider, localizedTextKey, keyValues));
    }

    /**
     * Localizes from the data-model target. When there is no data-model property the target is
     * null and nothing happens.
     */
    public final void localize() {
        Object target = getTarget();
        if (target != null) {
            localize(target);
        }
    }

    /**
     * In this class, localizing from an object only sets the tooltip text. Subclasses can override
     * it to localize other attributes from the same object.
     */
    public void localize(final Object objectToLocalize) {
        localizeTooltip(objectToLocalize);
    }

    /**
     * Uses this widget itself as the described object. The assert requires a description provider
     * to be registered for it.
     */
    public final void localizeTooltip() {
        assert GuiToolkitCoreProject.nick(DescriptionProvider.get(this, false) != null);
        localizeTooltip(this);
    }

    /**
     * Set the tooltip text for this Widget from the given Object.
     *
     * @param objectForTooltip      The Object to be used to retrieve the tooltip text.
     */
    public final void localizeTooltip(final Object objectForTooltip) {
        // Passes false, so an object without a description leaves an empty tooltip instead of
        // failing the non-empty check.
        localize(getTooltipTextAttribute(), () -> getLocalizedTooltip(objectForTooltip), false);
    }

    /**
     * Prefixes the key with getDescribableKeyPrefix and resolves it through the application.
     */
    public DescriptionProvider createDescribable(String key, Object... templateValues) {
        return createDescribableWithPrefix(getDescribableKeyPrefix(), key, templateValues);
    }

    /**
     * The prefix and the key are joined with a dot. Example: prefix "panel" and key "title" give
     * "panel.title", while an empty prefix gives "title". keyPrefix must not be null, because
     * isEmpty is called on it.
     */
    public static DescriptionProvider createDescribableWithPrefix(String keyPrefix, String key, Object... templateValues) {
        assert GuiToolkitCoreProject.nick(key != null && !key.isBlank());
        final String fullKey = keyPrefix.isEmpty() ? key : keyPrefix + "." + key;
        return new LocalizationKeyDescriptionProvider(GUIApplication.getInstance(), fullKey, templateValues);
    }

    /**
     * Empty by default, so createDescribable uses bare keys. An override returns the namespace
     * without a trailing dot; the dot is added by createDescribableWithPrefix.
     */
    protected String getDescribableKeyPrefix() {
        return "";
    }

    /**
     * Runs CheckIfHasLocalizationKeysVisitor over this widget's keys at most once while the cache
     * bit is set, and keeps the answer in mFlags. The assert limits calls to localization
     * development mode, the only mode in which suppliers exist to visit.
     */
    public final boolean hasEditableLocalizationKeys() {
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());

        GroupedLocalizationKeysVisitor visitor;

        // HAS_CACHED_HAS_EDITABLE_LOCALIZATION_KEYS_MASK marks the cached result as valid
        boolean valueWasInvalid = (mFlags & HAS_CACHED_HAS_EDITABLE_LOCALIZATION_KEYS_MASK) == 0;
        // The cache is empty while its valid bit is clear, so the keys are visited only then.
        if (valueWasInvalid) {
            visitor = new CheckIfHasLocalizationKeysVisitor();
            visitLocalizationKeys(visitor);
            final boolean hasLocalizationKeys = ((CheckIfHasLocalizationKeysVisitor)visitor).mHasKeys;
            if (hasLocalizationKeys) {
                mFlags |= HAS_EDITABLE_LOCALIZATION_KEYS_MASK;
            } else {
                mFlags &= ~HAS_EDITABLE_LOCALIZATION_KEYS_MASK;
            }
            // The cached bit is read only while the valid bit is set, and both are written
            // together here. A later change in keys is seen only after the valid bit is cleared
            // again.
            mFlags |= HAS_CACHED_HAS_EDITABLE_LOCALIZATION_KEYS_MASK;
        }

        return (mFlags & HAS_EDITABLE_LOCALIZATION_KEYS_MASK) != 0;
    }

    /**
     * Decides whether any key is editable. A key counts when it already has a value, or, if the
     * application allows new keys, whenever it is visited at all. Group boundaries are ignored.
     */
    private static class CheckIfHasLocalizationKeysVisitor implements GroupedLocalizationKeysVisitor {
        private boolean mHasKeys;
        private final boolean mCanAddNewKeys;

        /**
         * Reads canAddNewLocalizationKeys once, so the whole visit uses one fixed setting.
         */
        public CheckIfHasLocalizationKeysVisitor() {
            mCanAddNewKeys = GUIApplication.getInstance().canAddNewLocalizationKeys();
        }

        @Override
        public void beginGroup(final String groupID, final boolean isMultiLine) {
        }

        @Override
        public void visitKey(final ResourceFilesLocalizationProvider localizationProvider, final String key, final String value, final Object[] keyValues) {
            // Sets the flag without stopping the visit; later keys can only keep it true.
            if (value != null || mCanAddNewKeys) {
                mHasKeys = true;
            }
        }
    }

    /**
     * Returns the Supplier that is associated to the given StringAttribute and that can be
     * used to get localized texts for the given StringAttribute.
     * The Supplier must be first associated to a String property by using one of the following methods:
     * * {@link #localize(StringAttribute, Supplier)}
     * * {@link #localize(StringAttribute, Supplier, boolean)}
     * * {@link #localizeWithKey(StringAttribute, LocalizationProvider, String)}
     * * {@link #localizeWithKey(StringAttribute, LocalizationProvider, String, boolean)}
     *
     * @param stringAttribute The String property whose Supplier will be returned.
     *
     * @return The Supplier that can be used to get localized texts for the given String property,
     *         or null if there's no supplier.
     */
    public static Supplier<String> getLocalizedTextSupplier(final StringAttribute stringAttribute) {
        // Returns whatever is stored under the _i18n name for this attribute. The result is null
        // when localize ran outside development mode or was never called for the attribute.
        assert GuiToolkitCoreProject.nick(stringAttribute != null);
        assert GuiToolkitCoreProject.nick(stringAttribute.getParent() instanceof Widget);
        assert GuiToolkitCoreProject.nick(stringAttribute.getDefinition().isSettable());
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());
        // The owner is taken from the attribute, so the static method works for any widget's
        // attribute.
        final Widget substanceWidget = (Widget) stringAttribute.getParent();
        return (Supplier<String>) substanceWidget.getClientProperty(stringAttribute.getName() + "_i18n");
    }

    /**
     * Visits all localization keys and their default texts which
     * are bound to the hover info or to any of this Widget's String properties.
     *
     * @param visitor   The visitor that will receive all localization keys and their default texts.
     */
    @Override
    public void visitLocalizationKeys(final GroupedLocalizationKeysVisitor visitor) {
        // Visits the two hover-info groups first, and only when canHaveHoverInfo is true. It then
        // visits one group for each string attribute that has a stored supplier. Attributes
        // localized outside development mode have no supplier and are skipped.
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());
        if (canHaveHoverInfo()) {
            visitor.beginGroup("Hover info title", false);
            // Wraps the hover title in a supplier so it can be passed to
            // visitLocalizationKeysUsedBySupplier in the same way as the attribute suppliers
            // below.
            final Supplier<String> titlePhrase = () -> getHoverInfoTitle().get();
            ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor, titlePhrase);
            visitor.beginGroup("Hover info description", false);
            final Supplier<String> descriptionPhrase = () -> getHoverInfoDescription().get();
            ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor, descriptionPhrase);
        }
        // getAttributes covers every attribute of the widget; only StringAttribute instances can
        // carry a stored supplier.
        for (Attribute<?> attribute : getAttributes()) {
            if (attribute instanceof StringAttribute) {
                final StringAttribute stringAttribute = (StringAttribute) attribute;
                final Supplier<String> localizedTextSupplier = getLocalizedTextSupplier(stringAttribute);
                if (localizedTextSupplier != null) {
                    // The multi-line flag of each group comes from
                    // shouldEditStringAttributeWithMultiLine, which in this class is true only for
                    // the tooltip text.
                    visitor.beginGroup(attribute.getName(), shouldEditStringAttributeWithMultiLine(stringAttribute));
                    ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor, localizedTextSupplier);
                }
            }
        }
    }

    /**
     * Returns whether the given String property should be edited with a multiline field.
     *
     * <p>Returns true only for the tooltip text.
     * @param stringAttribute The String property that shall be checked.
     * @return true if the stringAttribute should be edited with a multiline field, false if not.
     */
    public boolean shouldEditStringAttributeWithMultiLine(final StringAttribute stringAttribute) {
        // Compares the attribute definition's ID with WidgetClass.TOOLTIP_TEXT_ATTRIBUTE_ID. The
        // assert requires an attribute that belongs to this widget.
        assert GuiToolkitCoreProject.nick(stringAttribute.getParent() == this);
        if (stringAttribute.getDefinition().getID() == WidgetClass.TOOLTIP_TEXT_ATTRIBUTE_ID) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * (Re-)Sets the text of all String properties of this Widget (and its hierarchy of child widgets)
     * that were applied as localized String.
     *
     * @see #getLocalizedTextSupplier(StringAttribute)
     * @see #localize(StringAttribute, Supplier, boolean)
     */
    public void refreshLocalizedAttributes() {
        // Runs each stored supplier again and writes its result, then recurses into the children.
        // Unlike localize, a null result is written as it is, without being replaced by the empty
        // string and without the missing-text check.
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());
        for (Attribute<?> attribute : getAttributes()) {
            if (attribute instanceof StringAttribute) {
                final StringAttribute stringAttribute = (StringAttribute) attribute;
                final Supplier<String> localizedTextSupplier = getLocalizedTextSupplier(stringAttribute);
                if (localizedTextSupplier != null) {
                    final String localizedText = localizedTextSupplier.get();
                    stringAttribute.setValue(localizedText);
                }
            }
        }
        // The recursion covers the whole subtree, so calling this on a top-level widget refreshes
        // the stored localized texts of every widget in that window.
        for (Widget childWidget : getChildWidgets()) {
            childWidget.refreshLocalizedAttributes();
        }
    }

    /*
     * ---------------------------------------------------------
     *  utilities
     *
     */
    public FileDialog createFileDialog() {
        // Falls back to the application's default display when this widget is not attached, so a
        // detached widget can still create a dialog. The application then initializes the dialog
        // with this widget.
        ApplicationDisplay display = getDisplay();
        if (display == null) {
            display = GUIApplication.getInstance().getDefaultDisplay();
        }
        FileDialog fileDialog = display.createFileDialog(this);
        GUIApplication.getInstance().initFileDialog(fileDialog, this);
        return fileDialog;
    }

    public final GUIApplication getApplication() {
        return GUIApplication.getInstance();
    }

    /**
     * Tries this widget's display first, then the default display, and uses the local OS type only
     * when neither exists.
     */
    public OSType getOSType() {
        ApplicationDisplay display = getDisplay();
        if (display == null) {
            display = GUIApplication.getInstance().getDefaultDisplay();
        }
        if (display != null) {
            return display.getDisplay().getOSType();
        } else {
            return OSType.getLocal();
        }
    }

    /*
     * ---------------------------------------------------------
     *  display
     *
     */
    public ApplicationDisplay getDisplay() {
        // Returns null without walking the tree when the attach bit is clear. Otherwise it
        // delegates to the root widget's getDisplay and asserts that an attached hierarchy yields
        // a display.
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        if (!isAttachedToADisplay()) {
            return null;
        }
        final ApplicationDisplay display = getRootWidget().getDisplay();
        assert GuiToolkitCoreProject.nick(display != null);
        return display;
    }

    /**
     * Reads the bit that attachedToDisplay sets and aboutToDetatchFromDisplay clears.
     */
    public boolean isAttachedToADisplay() {
        return (mFlags & IS_ATTACHED_TO_DISPLAY_MASK) != 0;
    }

    /**
     * Sets the attached bit together with HAS_BECOME_ALIVE_MASK, which this class never clears and
     * which makes addAction reject later additions. It marks the layout invalid, so a layout root
     * queues its hierarchy, and then attaches the children recursively, so a subtree attaches from
     * the parent down.
     */
    protected void attachedToDisplay(ApplicationDisplay display) {
        assert GuiToolkitCoreProject.nick(display != null);
        assert GuiToolkitCoreProject.nick(!isAttachedToADisplay());
        assert GuiToolkitCoreProject.nick(getTopLevelWidget() != null);
        mFlags |= (HAS_BECOME_ALIVE_MASK | IS_ATTACHED_TO_DISPLAY_MASK);
        // markLayoutAsInvalid asserts isAllowedToChangeLayout, so attaching is valid only while
        // the application allows layout changes.
        markLayoutAsInvalid();
        // Children read getDisplay from the root, which already reports the display, so their own
        // attach asserts hold.
        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                childWidget.attachedToDisplay(display);
            }
        }
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        assert GuiToolkitCoreProject.nick(getDisplay() == display);
    }

    /**
     * Bounds in the parent's coordinate system. mX and mY are the offset of the widget's origin
     * inside the parent, and setBounds keeps mWidth and mHeight between 0 and MAX_LENGTH.
     * getPositionOnScreen includes a root widget's own offset, but getPositionInRoot does not.
     */
    private long mX;
   private long mY;
   private long mWidth;
   private long mHeight;
   
   /**
    * Detaches the children before this widget, so the subtree detaches from the bottom up. It
    * drops the cached evaluation context so that a later attach rebuilds it from the new parent
    * chain; the list of local variables is kept. Only the attached bit is cleared, and
    * HAS_BECOME_ALIVE_MASK stays set.
    */
   protected void aboutToDetatchFromDisplay()
   {
      assert GuiToolkitCoreProject.nick(getDisplay() != null);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
      assert GuiToolkitCoreProject.nick(getTopLevelWidget() != null);
      
      if (mChildWidgets != null)
      {
         for (Widget child : mChildWidgets)
            child.aboutToDetatchFromDisplay();
      }
      
      // An evaluation context is stored as a client property
      if ((mFlags & HAS_LOCAL_VARIABLES_BIT) != 0)
         setClientProperty(EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY, null);
      
      // Cleared last, so each child's asserts still see its parent attached while it detaches.
      mFlags &= ~IS_ATTACHED_TO_DISPLAY_MASK;
      
      assert GuiToolkitCoreProject.nick(!isAttachedToADisplay());
   }
   
   /**
    * Returns null when the widget is not attached to a display.
    */
   public GraphicsSystem getGraphicsSystem()
   {
      ApplicationDisplay display = getDisplay();
      if (display == null)
         return null;
      return display.getGraphicsSystem();
   }
   
   /**
    * Follows parent links until a widget has no parent. A parentless widget returns itself.
    */
   public Widget getRootWidget()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      Widget result = this;
      do
      {
         Widget parentWidget = result.getParentWidget();
         if (parentWidget == null)
            break;
         
         result = parentWidget;
      } while (true);
      
      assert GuiToolkitCoreProject.nick(result != null);
      return result;
   }
   
   /**
    * Starts from the parent, so a widget is not its own ancestor, and a parentless widget returns
    * false for any argument.
    */
   public boolean hasAncestorWidget(Widget ancestor)
   {
      assert GuiToolkitCoreProject.nick(ancestor != null);
      
      for (Widget ancestorWalker = mParentWidget; ancestorWalker != null; ancestorWalker = ancestorWalker.mParentWidget)
      {
         if (ancestorWalker == ancestor)
            return true;
      }
      
      return false;
   }
   
   /**
    * Starts from the parent and returns the nearest ancestor whose class is assignable to type, or
    * null. The empty loop body does all the work, and the unchecked cast holds because the loop
    * stops only on a match or on null.
    */
   public <T> T getAncestorWidgetOfType(Class<T> type)
   {
      assert GuiToolkitCoreProject.nick(type != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      
      Widget result;
      for (result = mParentWidget; result != null && !type.isAssignableFrom(result.getClass()); result = result.mParentWidget)
         ;
      
      return (T) result;
   }
   
   /**
    * Finds the first non-transparent background among the ancestors. Each ancestor's explicit
    * background is tried, then its default background, before moving up. The result is TRANSPARENT
    * once the root is passed. Example: a transparent parent under a grandparent with a grey
    * default background gives grey.
    */
   public Color getAncestorBackgroundColor() {
      Widget ancestorWidget = mParentWidget;
      if (ancestorWidget != null) {
         ColorStyle backgroundColor = ancestorWidget.mBackgroundColor;
         if (backgroundColor != null) {
            Color ancestorBackground = backgroundColor.getColor(ancestorWidget);
            if (!ancestorBackground.isTransparent())
               return ancestorBackground;
         }
         backgroundColor = ancestorWidget.getDefaultBackgroundColor();
         if (backgroundColor != null) {
            Color ancestorBackground = backgroundColor.getColor(ancestorWidget);
            if (!ancestorBackground.isTransparent())
               return ancestorBackground;
         }
         return ancestorWidget.getAncestorBackgroundColor();
      }
      return Color.TRANSPARENT;
   }
   
   /**
    * Builds a new rectangle from the four fields on each call.
    */
   public final LongRectangle getBounds()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return new LongRectangle(mX, mY, mWidth, mHeight);
   }
   
   public final void setBounds(LongRectangle rect)
   {
      setBounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
   }
   
   /**
    * Writes mX, mY, mWidth and mHeight; every position and size setter in this class ends up here.
    * While attached, a widget that is not a top level and whose width or height changes must stay
    * within its minimum and maximum. A size change clears the layout-valid bit, and any change
    * repaints the old and new areas in the parent.
    */
   public void setBounds(long x, long y, long width, long height)
   {
      assert GuiToolkitCoreProject.nick(width >= 0);
      assert GuiToolkitCoreProject.nick(height >= 0);
      assert GuiToolkitCoreProject.nick(width <= MAX_LENGTH);
      assert GuiToolkitCoreProject.nick(height <= MAX_LENGTH);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || width == mWidth || width >= getMinimumWidth()) : true);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || width == mWidth || width <= getMaximumWidth()) : true);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || height == mHeight || height >= getMinimumHeight()) : true);
      assert GuiToolkitCoreProject.nick(isAttachedToADisplay() ? (this instanceof TopLevelWidget || height == mHeight || height <= getMaximumHeight()) : true);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(!isPainting());
      
      // The old bounds are kept so that both the area the widget leaves and the area it enters get
      // repainted.
      long oldX = mX;
      long oldY = mY;
      long oldWidth = mWidth;
      long oldHeight = mHeight;
      boolean positionChanged = oldX != x || oldY != y;
      boolean sizeChanged = oldWidth != width || oldHeight != height;
      if (positionChanged || sizeChanged)
      {
         mX = x;
         mY = y;
         mWidth = width;
         mHeight = height;
         if (sizeChanged)
         {
            // Only the transition from valid to invalid queues an attached layout root, so several
            // resizes before the next layout pass queue it once.
            if (isLayoutValid())
            {
               mFlags &= ~LAYOUT_IS_VALID_BIT;

               // Only a layout root queues itself here. Other widgets rely on their parent's
               // layout pass, which set this size in the first place.
               if (isLayoutRoot() && isAttachedToADisplay())
                  GUIApplication.getInstance().addWidgetHierarchyToLayout(this);
            }
            
            assert GuiToolkitCoreProject.nick(!isLayoutValid());
         }
         
         // The two repaints in parent coordinates cover where the widget was and where it is.
         // Example: moving (0,0,50,20) ten pixels right repaints (0,0,50,20) and (10,0,50,20). A
         // parentless widget repaints nothing here.
         if (mParentWidget != null)
         {
            mParentWidget.repaint(oldX, oldY, oldWidth, oldHeight);
            mParentWidget.repaint(mX, mY, mWidth, mHeight);
         }
      }
   }
   
   public boolean canChangeLayoutOutsideOfLayoutPhase()
   {
      return false;
   }
   
   /**
    * Any orientation other than HORIZONTAL is treated as vertical.
    */
   public final long getPosition(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return orientation == Orientation.HORIZONTAL ? mX : mY;
   }
   
   /**
    * Returns the far edge on the given axis: x plus width, or y plus height.
    */
   public final long getPosition2(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return orientation == Orientation.HORIZONTAL ? getX2() : getY2();
   }
   
   public final long getX()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mX;
   }
   
   public final void setX(long x)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(x, mY, mWidth, mHeight);
   }
   
   public final long getY()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mY;
   }
   
   /**
    * Unlike getX and getY, this does not assert the dispatch thread.
    */
   public final LongPoint getPosition()
   {
      return new LongPoint(mX, mY);
   }
   
   public final void setY(long y)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(mX, y, mWidth, mHeight);
   }
   
   public final void setPosition(long x, long y)
   {
      setBounds(x, y, mWidth, mHeight);
   }
   
   public final void setPosition(LongPoint position)
   {
      assert GuiToolkitCoreProject.nick(position != null);
      setPosition(position.getX(), position.getY());
   }
   
   public final void setPosition(long position, Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      if (orientation.isHorizontal())
         setX(position);
      else
         setY(position);
   }
   
   /**
    * Changes one axis's offset and length in a single setBounds call, so the layout invalidation
    * and the repaint pair happen once instead of twice.
    */
   public final void setPositionAndLength(long position, long length, Orientation orientation) {
      if (orientation.isHorizontal())
         setBounds(position, mY, length, mHeight);
      else
         setBounds(mX, position, mWidth, length);
   }
   
   /**
    * Builds a new LongSize on each call, and like getPosition it does not assert the dispatch
    * thread.
    */
   public final LongSize getSize()
   {
      return new LongSize(mWidth, mHeight);
   }
   
   public final void setSize(long width, long height)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(width >= 0);
      assert GuiToolkitCoreProject.nick(height >= 0);
      setBounds(mX, mY, width, height);
   }
   
   public final void setSize(LongSize size)
   {
      assert GuiToolkitCoreProject.nick(size != null);
      setSize(size.getWidth(), size.getHeight());
   }
   
   public long getPositionInRoot(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return getPositionInRoot().getCoord(orientation);
   }
   
   /**
    * Adds up the offsets of this widget and of each ancestor except the root, giving a position in
    * the root's coordinates. Example: a child at (5,5) inside a box at (10,20) in the root gives
    * (15,25). A root widget returns (0,0).
    */
   public LongPoint getPositionInRoot()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      LongPoint result = new LongPoint();
      Widget widget = this;
      while (widget.getParentWidget() != null)
      {
         result.translate(widget.mX, widget.mY);
         widget = widget.getParentWidget();
      }
      return result;
   }
   
   /**
    * Adds up the offsets from this widget up to the ancestor, leaving out the ancestor's own
    * offset. If the ancestor is not on the chain, the loop runs to the root and also adds the
    * root's offset.
    */
   public LongPoint getPositionInAncestor(Widget ancestor)
   {
      assert GuiToolkitCoreProject.claes(isEventDispatchThread());
      assert GuiToolkitCoreProject.claes(hasAncestorWidget(ancestor));
      
      LongPoint result = new LongPoint();
      Widget widget = this;
      while (widget != null)
      {
         result.translate(widget.mX, widget.mY);
         widget = widget.getParentWidget();
         // The check comes after the translation, so the ancestor's own offset is never added.
         if (widget == ancestor)
            return result;
      }
      return result;
   }
   
   /**
    * Adds every offset up to and including the root's. Including the root's offset is what
    * separates this from getPositionInRoot.
    */
   public LongPoint getPositionOnScreen()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(isShown());
      LongPoint result = new LongPoint();
      Widget widget = this;
      while (widget != null)
      {
         result.translate(widget.mX, widget.mY);
         widget = widget.getParentWidget();
      }
      return result;
   }
   
   public final long getLength(Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return orientation == Orientation.HORIZONTAL ? getWidth() : getHeight();
   }
   
   public final void setLength(long length, Orientation orientation)
   {
      assert GuiToolkitCoreProject.nick(orientation != null);
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      if (orientation == Orientation.HORIZONTAL)
         setWidth(length);
      else
         setHeight(length);
   }
   
   public long getWidth()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mWidth;
   }
   
   /**
    * Converts the current pixel width with the scaling factor from
    * getLayoutScalingFactorFromAncestors.
    */
   public final long getDipWidth()
   {
      return pixelToDip(getWidth());
   }
   
   public final long getDipHeight()
   {
      return pixelToDip(getHeight());
   }
   
   public final void setWidth(long width)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(mX, mY, width, mHeight);
   }
   
   public long getHeight()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      return mHeight;
   }
   
   public final void setHeight(long height)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      setBounds(mX, mY, mWidth, height);
   }
   
   /**
    * Reads the fields directly, without the dispatch-thread assert. Example: x 10 and width 30
    * give 40.
    */
   public final long getX2()
   {
      return mX + mWidth;
   }
   
   /**
    * Integer division rounds toward zero. Example: x 10 and width 31 give 25.
    */
   public final long getCenterX()
   {
      return mX + mWidth/2;
   }
   
   public final long getY2()
   {
      return mY + mHeight;
   }
   
   public final long getCenterY()
   {
      return mY + mHeight/2;
   }
   
   /**
    * Returns the topmost visible child that contains the point, or null. The search runs from the
    * last child backwards, because paintChildren paints later children over earlier ones.
    */
   public Widget getChildWidgetAt(double x, double y)
   {
      assert GuiToolkitCoreProject.nick(isInBounds(x, y));
      assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

      int count = getChildWidgetCount();
      if (count > 0)
      {
         int index = getChildWidgetIndexAt(x, y, count - 1);
         if (index >= 0)
         {
            Widget child = getChildWidgetAt(index);
            assert GuiToolkitCoreProject.nick(child != null);
            assert GuiToolkitCoreProject.nick(child.isVisible());
            assert GuiToolkitCoreProject.nick(child.isInsideWidget(x - child.getX(), y - child.getY()));
            return child;
         }
      }
      return null;
   }
   
   /**
    * Walks the hit children from the topmost downwards. A child the filter rejects is skipped and
    * the search continues below it, unless that child is a solid layer, which hides everything
    * beneath it. A null filter accepts the first hit.
    */
   public Widget getChildWidgetAt(double x, double y, Filter<Widget> filter)
   {
      for (int i = getChildWidgetCount() - 1; i >= 0; --i)
      {
         // The index lookup jumps over children that do not contain the point, and the loop's --i
         // then resumes just below the child that was examined.
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;

         Widget childWidget = getChildWidgetAt(i);
         if (filter == null || filter.accepts(childWidget))
         {
            assert GuiToolkitCoreProject.nick(childWidget != null);
            assert GuiToolkitCoreProject.nick(childWidget.isVisible());
            assert GuiToolkitCoreProject.nick(childWidget.isInsideWidget(x - childWidget.getX(), y - childWidget.getY()));
            return childWidget;
         }
         else if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   /**
    * Same walk as the filtered getChildWidgetAt, but a child matches when its class is assignable
    * to type. A solid layer of another type ends the search.
    */
   public <T> T getChildWidgetOfTypeAt(long x, long y, Class<T> type)
   {
      for (int i = getChildWidgetCount() - 1; i >= 0; --i)
      {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;

         Widget childWidget = getChildWidgetAt(i);
         if (type.isAssignableFrom(childWidget.getClass()))
         {
            assert GuiToolkitCoreProject.nick(childWidget != null);
            assert GuiToolkitCoreProject.nick(childWidget.isVisible());
            assert GuiToolkitCoreProject.nick(childWidget.isInsideWidget(x - childWidget.getX(), y - childWidget.getY()));
            return (T) childWidget;
         }
         else if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   /**
    * Returns the highest index at or below maxIndex whose child is visible and contains the point,
    * or -1. The point is moved into the child's coordinates by subtracting the child's offset. The
    * bounds test runs before the shape test because isInsideWidget asserts that the point is in
    * bounds.
    */
   public int getChildWidgetIndexAt(double x, double y, int maxIndex)
   {
      assert GuiToolkitCoreProject.nick(isInBounds(x, y));
      assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
      assert GuiToolkitCoreProject.nick(maxIndex >= 0 && maxIndex < getChildWidgetCount());

      for (int i = maxIndex; i >= 0; --i)
      {
         Widget child = getChildWidgetAt(i);
         double localX = x - child.getX();
         double localY = y - child.getY();
         // Hidden children are never hit, whatever their bounds.
         if (child.isVisible() && child.isInBounds(localX, localY) && child.isInsideWidget(localX, localY))
            return i;
      }
      return -1;
   }
   
   /**
    * Searches depth first from the topmost child. An accepted child is returned before its
    * descendants are looked at, so the outermost match wins. A solid layer ends the search only
    * after its own subtree has been tried.
    */
   public Widget getOuterMostWidgetAt(long x, long y, Filter<Widget> filter) {
      for (int i = getChildWidgetCount() - 1; i >= 0; --i) {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;

         Widget childWidget = getChildWidgetAt(i);
         if (filter == null || filter.accepts(childWidget)) {
            return childWidget;
         }
         // Converts the point into the child's coordinates before descending.
         long childX = x - childWidget.getX(), childY = y - childWidget.getY();
         Widget widget = childWidget.getOuterMostWidgetAt(childX, childY, filter);
         if (widget != null) {
            return widget;
         }
         if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   /**
    * Returns the outer most descendant widget of the given type that 
    * is located at the specified point. 
    * 
    * @return the outer most descendant widget of the given type that 
    * is located at the specified point. <code>null</code> is returned
    * if no widget is found.
    */
   public <T extends Widget> T getOuterMostWidgetOfTypeAt(double x, double y, Class<T> type)
   {
      // Type-based twin of getOuterMostWidgetAt: a match is returned before its descendants, and a
      // solid layer ends the search after its own subtree.
      assert GuiToolkitCoreProject.nick(type != null);
      for (int i = getChildWidgetCount() - 1; i >= 0; --i) {
         i = getChildWidgetIndexAt(x, y, i);
         if (i < 0)
            break;
            
         Widget childWidget = getChildWidgetAt(i);
         if (type.isAssignableFrom(childWidget.getClass())) {
            return (T) childWidget;
         }
         
         double childX = x - childWidget.getX(), childY = y - childWidget.getY();
         T widget = childWidget.getOuterMostWidgetOfTypeAt(childX, childY, type);
         if (widget != null) {
            return widget;
         }
         if (childWidget.isSolidLayer())
            break;
      }
      return null;
   }
   
   public Stream<? extends Widget> streamChildWidgets() {
      return getChildWidgets().stream();
   }
   
   public <T> Stream<? extends T> streamAllChildWidgetsOfType(final Class<T> type)
   {
      return streamAllChildWidgetsOfType(type, false);
   }
   
   /**
    * Returns this widget alone when it matches, without looking inside it; otherwise it flattens
    * the children's results. With visibleOnly, only shown children are descended. Unlike the
    * deprecated list version, the starting widget itself can be part of the result.
    */
   public <T> Stream<? extends T> streamAllChildWidgetsOfType(final Class<T> type, final boolean visibleOnly) {
      if (type.isInstance(this)) {
         return Stream.of((T) this);
      }
      Stream<? extends Widget> children = streamChildWidgets();
      if (visibleOnly) {
         children = children.filter(Widget::isShown);
      }
      return children.flatMap((w) -> w.streamAllChildWidgetsOfType(type, visibleOnly));
   }
   
   /**
    * Collects only descendants, never this widget, and stops descending at each match.
    */
   @Deprecated
   public <T> List<T> getAllChildWidgetsOfType(Class<T> type)
   {
      return getAllChildWidgetsOfType(type, false);
   }
   
   @Deprecated
   public <T> List<T> getAllChildWidgetsOfType(Class<T> type, boolean visibleOnly)
   {
      List<T> result = new ArrayList<T>();
      getAllChildWidgetsOfType(type, result, visibleOnly);
      return result;
   }

   /**
    * A match ends the descent, so its own descendants are never added. A matching widget that is
    * not shown is skipped without looking inside it, but a non-matching hidden widget is still
    * searched, even with visibleOnly.
    */
   private <T> void getAllChildWidgetsOfType(Class<T> type, List<T> result, boolean visibleOnly)
   {
      for (Widget widget : getChildWidgets())
      {
         if (type.isAssignableFrom(widget.getClass())) {
            if (visibleOnly && !widget.isShown())
               continue;
            
            result.add((T)widget);
         }
         else {
            widget.getAllChildWidgetsOfType(type, result, visibleOnly);
         }
      }
   }
   
   /**
    * rect is in this widget's coordinates. The recursion shifts it into each child's coordinates
    * and back afterwards, so the caller's rectangle ends as it started, unless the recursion
    * throws in between.
    */
   public <T> List<T> getAllWidgetsOfTypeWithinRectangle(LongRectangle rect, Class<T> type, boolean mustBeContainedCompletly, boolean mustBeShown)
   {
      List<T> result = new ArrayList<T>();
      getAllWidgetsOfTypeWithinRectangle(rect, type, mustBeContainedCompletly, mustBeShown, result);
      return result;
   }
   
   private <T> void getAllWidgetsOfTypeWithinRectangle(LongRectangle rect, Class<T> type, boolean mustBeContainedCompletly, boolean mustBeShown, List<T> result)
   {
      for (Widget widget : getChildWidgets())
      {
         if (mustBeShown && !widget.isShown())
            continue;
            
         // A match is tested by its bounds, which are in the same coordinates as rect. With
         // mustBeContainedCompletly false an overlap is enough. A match is not searched inside.
         if (type.isAssignableFrom(widget.getClass())) {
            LongRectangle bounds = widget.getBounds();
            if ((rect.contains(bounds) || (!mustBeContainedCompletly && rect.intersects(bounds))))
               result.add((T)widget);
         }
         else {
            // move the rectangle into the child's coordinates and back again afterwards
            rect.translate(-widget.getX(), -widget.getY());
            widget.getAllWidgetsOfTypeWithinRectangle(rect, type, mustBeContainedCompletly, mustBeShown, result);
            rect.translate(widget.getX(), widget.getY());
         }
      }
   }
   
   /**
    * Parents override this to name which corners of a given child are square. The base returns
    * none, so every corner counts as rounded.
    */
   public EnumSet<Corner> getChildHardCorners(Widget childWidget)
   {
      return EnumSet.noneOf(Corner.class);
   }
   
   public EnumSet<Corner> getHardCorners()
   {
      final Widget parentWidget = getParentWidget();
      if (parentWidget != null)
         return parentWidget.getChildHardCorners(this);
      return EnumSet.noneOf(Corner.class);
   }
   
   /**
    * The complement of getHardCorners: every Corner value that the parent did not report as hard.
    */
   public final EnumSet<Corner> getRoundedCornerSet()
   {
      EnumSet<Corner> corners = EnumSet.allOf(Corner.class);
      corners.removeAll(getHardCorners());
      return corners;
   }
   
   public boolean canRepaintDirectly()
   {
      return (mFlags & CAN_REPAINT_DIRECTLY_MASK) != 0;
   }
   
   public void setCanRepaintDirectly(boolean value)
   {
      if (value)
         mFlags |= CAN_REPAINT_DIRECTLY_MASK;
      else
         mFlags &= ~CAN_REPAINT_DIRECTLY_MASK;
      assert GuiToolkitCoreProject.nick(canRepaintDirectly() == value);
   }
   
   /**
    * Requests the widget's whole area; does nothing when the widget is not shown.
    */
   public final void repaint()
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());

      if (!isShown()) 
         return;
      
      repaint(0, 0, mWidth, mHeight);
   }
   
   /**
    * Clips the request to the widget's own area before forwarding it. Empty or negative sizes and
    * widgets that are not shown return early. Example: a 100x50 widget asked for (90,40,20,20)
    * forwards (90,40,10,10).
    */
   public final void repaint(long x, long y, long width, long height)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      if (width <= 0 || height <= 0)
         return;
      
      if (!isShown())
         return;

      LongRectangle rectangle = new LongRectangle(0, 0, getWidth(), getHeight());
      rectangle.setToIntersection(x, y, width, height);
      if (!rectangle.isEmpty())
         doRepaint(rectangle);
   }
   
   public final void repaint(LongRectangle rectangle)
   {
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(rectangle != null);
      repaint(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
   }
   
   /**
    * Carries a dirty rectangle upwards in parent coordinates, clipping at every level, and changes
    * the given rectangle object as it goes. For a parentless widget the chain ends here in this
    * class.
    */
   protected void doRepaint(LongRectangle rectangle)
   {
      assert GuiToolkitCoreProject.nick(rectangle != null);
      assert GuiToolkitCoreProject.nick(isShown());
      assert GuiToolkitCoreProject.nick(!rectangle.isEmpty());
      assert GuiToolkitCoreProject.nick(new LongRectangle(0, 0, getWidth(), getHeight()).contains(rectangle));
      assert GuiToolkitCoreProject.nick(isEventDispatchThread());
      assert GuiToolkitCoreProject.nick(!isPainting());
      
      Widget parentWidget = getParentWidget();
      if (parentWidget != null)
      {
         rectangle.translate(mX, mY);
         rectangle.setToIntersection(0, 0, parentWidget.getWidth(), parentWidget.getHeight());
         if (!rectangle.isEmpty())
         {
            // This widget's own flag selects the parent's direct-repaint path. It is not the
            // parent's flag.
            if ((mFlags & CAN_REPAINT_DIRECTLY_MASK) != 0)
               parentWidget.doRepaintDirectly(this, rectangle);
            else
               parentWidget.doRepaint(rectangle);
         }
      }
   }

    /**
     * FLAG_REPAINT_AT_END_OF_EVENT is 1 << 15, the same bit as
     * SHOULD_REPAINT_AT_END_OF_EVENT_MASK, and FLAG_PAINTING is 1 << 5, the same bit as
     * IS_PAINTING_MASK. Either name reads and writes the same state.
     */
    private static final int FLAG_REPAINT_AT_END_OF_EVENT = 0x8000;
    private static final int FLAG_PAINTING = 0x20;

    /**
     * Merges repeated requests. The first call during an event sets the bit and schedules one
     * repaint for the end of the event; further calls see the bit and return at once.
     */
    public void repaintAtEndOfEvent() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (0 == (mFlags & FLAG_REPAINT_AT_END_OF_EVENT)) {
            mFlags |= FLAG_REPAINT_AT_END_OF_EVENT;

            // The runnable clears the bit before repainting, so a request made after it has run
            // schedules a new repaint.
            GUIApplication.getInstance().runAtEndOfCurrentEvent(() -> {
                mFlags &= ~FLAG_REPAINT_AT_END_OF_EVENT;
                repaint();
            });
        }
    }

    /**
     * Like doRepaint, but it passes the originating child along and stays on the direct path all
     * the way up, whatever the direct-repaint flags of the widgets in between.
     */
    protected void doRepaintDirectly(final Widget childWidget, final LongRectangle aRepaintRectangle) {
        assert GuiToolkitCoreProject.nick(aRepaintRectangle != null);
        assert GuiToolkitCoreProject.nick(isShown());
        assert GuiToolkitCoreProject.nick(!aRepaintRectangle.isEmpty());
        assert GuiToolkitCoreProject.nick(new LongRectangle(0L, 0L, getWidth(), getHeight()).contains(aRepaintRectangle));
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(!isPainting());

        final Widget parentWidget = getParentWidget();

        if (parentWidget != null) {
            aRepaintRectangle.translate(mX, mY);
            aRepaintRectangle.setToIntersection(0L, 0L, parentWidget.getWidth(), parentWidget.getHeight());
            if (!aRepaintRectangle.isEmpty()) {
                parentWidget.doRepaintDirectly(childWidget, aRepaintRectangle);
            }
        }
    }

    public boolean isPainting() {
        return 0 != (mFlags & FLAG_PAINTING);
    }

    /**
     * Paints in a fixed order: background, own content, children, animations, foreground, and
     * finally the running mouse interaction's overlay or preview, so each layer draws over the
     * earlier ones. Every stage after the background runs between save and restore, so state it
     * changes is discarded. The painting bit is set for the duration; setBounds, doRepaint and
     * invalidateLayout assert that it is clear.
     */
    public void paint(final GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(!isPainting());
        assert GuiToolkitCoreProject.nick(!g.getClipBounds().isEmpty());
        assert GuiToolkitCoreProject.nick(!hasBeenDisposed());
        assert GuiToolkitCoreProject.nick(getPixelsPerDIP() == g.getPixelsPerDIP());

        mFlags |= FLAG_PAINTING;
        assert GuiToolkitCoreProject.nick(isPainting());

        // The nesting level is recorded so the asserts after each stage can check that every save
        // was matched by a restore.
        final int saveNestingLevel = g.getSaveNestingLevel();

        paintBackground(g);

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        // Subclasses whose content is drawn entirely by other stages can skip this stage and its
        // save and restore.
        if (wantsToPaintWidget()) {
            g.save();
            g.newPath();
            paintWidget(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        if (mChildWidgets != null && !mChildWidgets.isEmpty()) {
            g.save();
            g.newPath();
            paintChildren(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        final AnimationManager animationManager = getAnimationManager();
        if (animationManager != null) {
            assert GuiToolkitCoreProject.nick(animationManager.getAnimationOwnerWidget() == this);
            g.save();
            g.newPath();
            animationManager.paintAnimations(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        if (wantsToPaintForeground()) {
            g.save();
            g.newPath();
            paintForeground(g);
            g.restore();
        }

        // A widget gets either the running interaction's overlay or the preview in one frame; the
        // running interaction takes precedence.
        if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT == this) {
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT != null);
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT.getWidget() == this);
            g.save();
            g.newPath();
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT.paint(g);
            g.restore();
        } else if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == this) {
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null);
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget() == this);
            g.save();
            g.newPath();
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.paintPreview(g);
            g.restore();
        }

        assert GuiToolkitCoreProject.nick(g.getSaveNestingLevel() == saveNestingLevel);

        mFlags &= ~FLAG_PAINTING;
        assert GuiToolkitCoreProject.claes(!g.hasPendingBatches());
        assert GuiToolkitCoreProject.nick(!isPainting());
    }

    /**
     * Uses the explicit background, or the default one if there is none; with neither, nothing is
     * drawn. Opacity is folded into the colour only for widgets that paint opacity themselves,
     * because paintWithAlpha otherwise applies it to the whole bitmap.
     */
    protected void paintBackground(final GraphicsOutput g) {
        ColorStyle backgroundColorStyle = mBackgroundColor;
        if (backgroundColorStyle == null) {
            backgroundColorStyle = getDefaultBackgroundColor();
        }
        if (backgroundColorStyle != null) {
            Color backgroundColor = backgroundColorStyle.getColor(this);
            // Folding the alpha into the colour here keeps the background consistent with the rest
            // of a widget that blends itself.
            if (canPaintWithOpacityDirectly()) {
                backgroundColor = backgroundColor.alphaBlend((float)getOpacity());
            }
            if (!backgroundColor.isTransparent()) {
                final Color bg = backgroundColor;
                // When optimization applies, only the parts of the clip not covered by opaque
                // children are filled. Each area reported for a descendant is converted back into
                // this widget's coordinates first. Otherwise the whole clip is filled in one call.
                if (GUIApplication.getInstance().isBackgroundPaintingOptimizationEnabled() && canOptimizeBackgroundPainting()) {
                    final LongRectangle longClipBounds = g.getLongClipBounds().getIntersection(0L, 0L, getWidth(), getHeight());
                    fillAreasWhereBackgroundShinesThrough(longClipBounds, (w, r) -> {
                        final LongRectangle convertedRect = WidgetUtilities.convertRectangle(w, r, this);
                        if (!convertedRect.isEmpty()) {
                            g.fillRectangle(convertedRect, bg);
                        }
                    });
                } else {
                    g.fillRectangle(g.getLongClipBounds(), backgroundColor);
                }
            }
        }
    }

    /**
     * Null means the widget has no animations, and paint skips the animation stage.
     */
    public AnimationManager getAnimationManager() {
        return null;
    }

    protected boolean canPaintWithOpacityDirectly() {
        return false;
    }

    /**
     * Zero alpha paints nothing. Below 1, a widget that cannot blend itself is painted into an
     * off-screen bitmap the size of the clip, which is then composited with that alpha. At alpha
     * 1, or for a widget that blends itself, it paints straight into g.
     */
    public void paintWithAlpha(final GraphicsOutput g, final double alpha) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(g != null);
        assert GuiToolkitCoreProject.nick(alpha >= 0.0 && alpha <= 1.0);
        assert GuiToolkitCoreProject.nick(!g.getClipBounds().isEmpty());

        // The comparison is exact, so any positive alpha goes on to be painted.
        if (alpha == 0) {
            return;
        }

        // The clip size is cast to int for the bitmap, so the clip must fit in int range.
        if (alpha != 1.0 && !canPaintWithOpacityDirectly()) {
            final LongRectangle clipBounds = g.getLongClipBounds();
            final int width = (int)clipBounds.getWidth();
            final int height = (int)clipBounds.getHeight();
            assert GuiToolkitCoreProject.nick(width > 0);
            assert GuiToolkitCoreProject.nick(height > 0);

            boolean needsToClearBitmap = false;
            OffScreenImage bitmap = null;
            // One bitmap per nesting depth is kept across calls. A translucent widget inside
            // another translucent widget uses the next level, so the inner paint does not
            // overwrite the bitmap the outer one is still drawing into. Example: a
            // half-transparent box inside a half-transparent panel uses levels 0 and 1.
            if (ALPHA_PAINTING_LEVEL >= ALPHA_PAINTING_BITMAP_LIST.size()) {
                bitmap = g.createOffScreenImage(width, height, BitmapFormat.ARGB32);
                ALPHA_PAINTING_BITMAP_LIST.add(bitmap);
            } else {
                bitmap = ALPHA_PAINTING_BITMAP_LIST.get(ALPHA_PAINTING_LEVEL);

                final int currentWidth = bitmap.getWidth();
                final int currentHeight = bitmap.getHeight();

                // A cached bitmap at least as large in both dimensions is cleared and reused. A
                // smaller one is replaced by a bitmap grown to the larger value of each dimension,
                // so a level's bitmap never shrinks.
                if (currentWidth >= width && currentHeight >= height) {
                    needsToClearBitmap = true;
                } else {
                    bitmap.dispose();
                    bitmap = g.createOffScreenImage(Math.max(currentWidth, width), Math.max(currentHeight, height), BitmapFormat.ARGB32);
                    ALPHA_PAINTING_BITMAP_LIST.set(ALPHA_PAINTING_LEVEL, bitmap);
                }
            }
            final GraphicsOutput bitmapGraphics = bitmap.createGraphicsOutput();
            bitmapGraphics.setPixelsPerDIP(g.getPixelsPerDIP());
            configureGraphicsOutputFromMonitorSettings(bitmapGraphics);

            // The SOURCE operator with fully transparent black overwrites the old pixels instead
            // of blending over them; OVER is restored afterwards for the actual paint.
            if (needsToClearBitmap) {
                bitmapGraphics.rectangle(0L, 0L, width, height);
                bitmapGraphics.setColor(0.0, 0.0, 0.0, 0.0);
                bitmapGraphics.setOperator(GraphicsOutput.Operator.SOURCE);
                bitmapGraphics.fill();
                bitmapGraphics.setOperator(GraphicsOutput.Operator.OVER);
            }

            ++ALPHA_PAINTING_LEVEL;
            // Shifts drawing so the clip's top-left corner lands at the bitmap's origin. The
            // bitmap is painted back at that same offset just after.
            bitmapGraphics.translate(-clipBounds.getX(), -clipBounds.getY());
            paint(bitmapGraphics);
            bitmap.paintWithAlpha(g, clipBounds.getX(), clipBounds.getY(), alpha);

            bitmapGraphics.dispose();
            --ALPHA_PAINTING_LEVEL;
        } else {
            paint(g);
        }
    }

    /**
     * Applies the midtone and black-level curve from the preferences of the first display in the
     * application's list, whichever display the output belongs to. Nothing changes when that
     * display has no preferences.
     */
    public static void configureGraphicsOutputFromMonitorSettings(final GraphicsOutput g) {
        final ApplicationDisplay display = GUIApplication.getInstance().getDisplays().get(0);
        final MonitorPreferences monitorPreferences = GUIApplication.getInstance().getMonitorPreferences(display);
        if (monitorPreferences != null) {
            g.setDisplayColorCurve(monitorPreferences.getMidtones(), monitorPreferences.getBlackLevel());
        }
    }

    /**
     * Static, so the bitmap cache and the nesting level are shared by all widgets painted on the
     * dispatch thread.
     */
    private static List<OffScreenImage> ALPHA_PAINTING_BITMAP_LIST = new ArrayList<>();
    private static int ALPHA_PAINTING_LEVEL = 0;

    /**
     * Paints through a colour transform that desaturates with factor .25 and then mixes halfway
     * with the nearest non-transparent ancestor background, so disabled content fades toward what
     * lies behind it.
     */
    public void paintDisabled(final GraphicsOutput g) {
        final Color ancestorBackground = getAncestorBackgroundColor();
        final ColorTransform colorTransform = new CompositeColorTransform(new DesaturateColorTransform(.25), new MixColorTransform(ancestorBackground, .5));
        final ColorTransformingGraphicsOutput transformingGraphicsOutput =
                new ColorTransformingGraphicsOutput(g, colorTransform);
        paint(transformingGraphicsOutput);
    }

    public ColorStyle getDefaultBackgroundColor() {
        return null;
    }

    /**
     * Asks the parent chain; the root answers with the theme's default font style. An override on
     * one widget therefore sets the style for its whole subtree, unless a descendant overrides it
     * again.
     */
    public FontStyle getDefaultTextFontStyle() {
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        final Widget parentWidget = getParentWidget();
        return parentWidget != null ? parentWidget.getDefaultTextFontStyle() : getWidgetTheme().getFontTheme().getDefaultFontStyle();
    }

    /**
     * Same parent-chain lookup as the font style, ending at the theme's default text colour.
     */
    public ColorStyle getDefaultTextColorStyle() {
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        final Widget parentWidget = getParentWidget();
        return parentWidget != null ? parentWidget.getDefaultTextColorStyle() : getColorTheme().getDefaultTextColor();
    }

    @Override
    protected void backgroundColorChanged(final ColorStyle oldValue) {
        super.backgroundColorChanged(oldValue);
        repaint();
    }

    @Override
    protected void isEnabledChanged(final boolean oldValue) {
        super.isEnabledChanged(oldValue);
        repaint();
    }

    /**
     * Only an explicit background counts; a default background does not make the widget opaque
     * here.
     */
    public boolean isOpaque() {
        return mBackgroundColor != null && mBackgroundColor.getColor(this).isOpaque();
    }

    /**
     * Optimization is used only for fully opaque widgets with one to three children. No children,
     * or four or more, fall back to a single fill of the clip.
     */
    public boolean canOptimizeBackgroundPainting() {
        return mChildWidgets != null && !mChildWidgets.isEmpty() && getOpacity() == 1 && mChildWidgets.size() < 4;
    }

    /**
     * Starts with the clip as a single rectangle and cuts out each child that
     * shouldFillAroundChild accepts. The remaining pieces are reported as this widget's
     * background. It then recurses into each accepted child that is not opaque, so that child
     * reports its own uncovered pieces in its coordinates; the caller fills them with this
     * widget's colour. Opaque children are left out, since they fill themselves.
     */
    public void fillAreasWhereBackgroundShinesThrough(final LongRectangle clipBounds, final BiConsumer<Widget, LongRectangle> consumer) {
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isBackgroundPaintingOptimizationEnabled());
        assert GuiToolkitCoreProject.nick(canOptimizeBackgroundPainting());
        assert GuiToolkitCoreProject.nick(isVisible());
        assert GuiToolkitCoreProject.nick(getOpacity() == 1.0);
        assert GuiToolkitCoreProject.nick(!mChildWidgets.isEmpty());

        if (clipBounds.isEmpty()) {
            return;
        }

        // The list starts with a copy of the clip, so cutting does not change the caller's
        // rectangle.
        final List<LongRectangle> rectList = new ArrayList<>(10);
        rectList.add(clipBounds.clone());

        if (mChildWidgets != null) {
            for (final Widget child : mChildWidgets) {
                if (shouldFillAroundChild(child)) {
                    final long childX = child.getX();
                    final long childY = child.getY();
                    final long childX2 = child.getX2();
                    final long childY2 = child.getY2();

                    // Children with zero width or height cover nothing and are not cut out.
                    if (childX2 > childX && childY2 > childY) {
                        removeOpaqueArea(rectList, childX, childY, childX2, childY2);
                    }
                }
            }
        }

        for (final LongRectangle rect : rectList) {
            assert GuiToolkitCoreProject.nick(rect != null);
            assert GuiToolkitCoreProject.nick(!rect.isEmpty());
            consumer.accept(this, clipBounds.getIntersection(rect));
        }

        // The second pass reaches into children whose own backgrounds let this widget's colour
        // show through.
        if (mChildWidgets != null) {
            for (final Widget child : mChildWidgets) {
                assert GuiToolkitCoreProject.nick(child != null);
                fillAreasWhereBackgroundShinesThroughChild(consumer, child, clipBounds);
            }
        }
    }

    /**
     * A child may be cut out only if it will really cover its area. It must be visible, fully
     * opaque in alpha, and enabled, since disabled children paint faded. It must be opaque itself
     * or able to optimize in turn, and it must not be animated, because paintChild skips animated
     * children.
     */
    protected final boolean shouldFillAroundChild(final Widget child) {
        return child.isVisible() && child.getOpacity() == 1 && child.isEnabled() && (child.isOpaque() || child.canOptimizeBackgroundPainting()) && !child.isBeingAnimated();
    }

    /**
     * clipBounds is in this widget's coordinates. It is narrowed to the child's bounds and shifted
     * into the child's coordinates before the recursion.
     */
    protected final void fillAreasWhereBackgroundShinesThroughChild(final BiConsumer<Widget, LongRectangle> consumer, final Widget child, final LongRectangle clipBounds) {
        assert GuiToolkitCoreProject.claes(consumer != null);
        assert GuiToolkitCoreProject.nick(child != null);
        assert GuiToolkitCoreProject.nick(child.getParentWidget() == this);
        assert GuiToolkitCoreProject.nick(clipBounds != null);

        if (child.isOpaque()) {
            return;
        }

        if (shouldFillAroundChild(child)) {
            final long childX = child.getX();
            final long childY = child.getY();

            final LongRectangle childClip = new LongRectangle(childX, childY, child.getWidth(), child.getHeight());
            childClip.setToIntersection(clipBounds);

            if (!childClip.isEmpty()) {
                childClip.translate(-childX, -childY);
                child.fillAreasWhereBackgroundShinesThrough(childClip, consumer);
            }
        }
    }

    // Cuts the opaque area out of every rectangle in the list, shrinking or splitting rectangles as needed.
    private static void removeOpaqueArea(final List<LongRectangle> rectList, final long x, final long y, final long x2, final long y2) {
        // Works in place through a ListIterator. A rectangle is shrunk to one remaining piece and
        // the other pieces are inserted right after it; iterator.add places them behind the
        // cursor, so this pass does not visit them again. The nested branches decide whether the
        // cut reaches the rectangle's top, bottom, left and right edges.
        final ListIterator<LongRectangle> iterator = rectList.listIterator();

        while (iterator.hasNext()) {
            final LongRectangle rect = iterator.next();

            final long rectX = rect.getX();
            final long rectY = rect.getY();
            final long rectX2 = rect.getX2();
            final long rectY2 = rect.getY2();

            // Rectangles that do not overlap the cut are left alone. The comparisons are strict,
            // so rectangles that only touch it are kept whole.
            if (x < rectX2 && x2 > rectX && y < rectY2 && y2 > rectY) {
                // This branch covers cuts that start at or above the rectangle's top.
                if (y <= rectY) {
                    if (y2 < rectY2) {
                        if (x <= rectX) {
                            // Example: rect (0,0)-(100,100) with cut (0,0)-(40,30). The rectangle
                            // keeps (0,30)-(100,100), and a strip (40,0,60,30) to the right of the
                            // cut is added.
                            if (x2 < rectX2) {
                                rect.setY(y2);
                                rect.setY2(rectY2);
                                iterator.add(new LongRectangle(x2, rectY, rectX2 - x2, y2 - rectY));
                            } else {
                                rect.setY(y2);
                                rect.setY2(rectY2);
                            }
                        } else if (x2 < rectX2) {
                            rect.setY(y2);
                            rect.setY2(rectY2);
                            iterator.add(new LongRectangle(rectX, rectY, x - rectX, y2 - rectY));
                            iterator.add(new LongRectangle(x2, rectY, rectX2 - x2, y2 - rectY));
                        } else {
                            rect.setY(y2);
                            rect.setY2(rectY2);
                            iterator.add(new LongRectangle(rectX, rectY, x - rectX, y2 - rectY));
                        }
                    } else {
                        // The cut spans the full height, so only horizontal pieces remain.
                        if (x <= rectX) {
                            if (x2 < rectX2) {
                                rect.setX(x2);
                                rect.setX2(rectX2);
                            } else {
                                // The cut covers the rectangle completely, so it is dropped from
                                // the list.
                                iterator.remove();
                            }
                        } else if (x2 < rectX2) {
                            rect.setX2(x);
                            iterator.add(new LongRectangle(x2, rectY, rectX2 - x2, rectY2 - rectY));
                        } else {
                            rect.setX2(x);
                        }
                    }
                } else if (y2 < rectY2) {
                    if (x <= rectX) {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, y2 - y));
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        } else {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        }
                    } else {
                        // Example: rect (0,0)-(100,100) with cut (20,20)-(60,50). The rectangle
                        // becomes (0,0)-(100,20) and three pieces are added: left (0,20,20,30),
                        // right (60,20,40,30) and bottom (0,50,100,50).
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, y2 - y));
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, y2 - y));
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        } else {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, y2 - y));
                            iterator.add(new LongRectangle(rectX, y2, rectX2 - rectX, rectY2 - y2));
                        }
                    }
                } else {
                    // The cut starts below the top and reaches the bottom. The rectangle keeps the
                    // part above, and side strips cover the rest beside the cut.
                    if (x <= rectX) {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, rectY2 - y));
                        } else {
                            rect.setY2(y);
                        }
                    } else {
                        if (x2 < rectX2) {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, rectY2 - y));
                            iterator.add(new LongRectangle(x2, y, rectX2 - x2, rectY2 - y));
                        } else {
                            rect.setY2(y);
                            iterator.add(new LongRectangle(rectX, y, x - rectX, rectY2 - y));
                        }
                    }
                }
            }
        }
        // Debug check that no remaining piece overlaps the cut.
        for (LongRectangle rectangle : rectList) {
            assert GuiToolkitCoreProject.claes(!rectangle.intersects(x, y, x2 - x, y2 - y));
        }
    }

    /**
     * Read when the widget is shown and again when it is hidden, to add it to and remove it from
     * the top level's every-frame list. The answer must therefore stay the same while the widget
     * is shown, or the two calls would not match.
     */
    protected boolean wantsToPaintInEveryFrameWhenShown() {
        return false;
    }

    protected boolean wantsToPaintWidget() {
        return true;
    }

    @SuppressWarnings("UnusedParameters")
    protected void paintWidget(final GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isPainting());
    }

    /**
     * Paints the children in list order, so later children cover earlier ones; the hit tests above
     * search in the reverse order.
     */
    protected void paintChildren(final GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(mChildWidgets != null);

        final LongRectangle clipBounds = g.getLongClipBounds();
        assert GuiToolkitCoreProject.nick(!clipBounds.isEmpty());

        for (Widget child : mChildWidgets) {
            paintChild(g, child, clipBounds);
        }
    }

    /**
     * Skips children that are hidden, animated or outside the clip. For the others it clips to the
     * child's rectangle and moves the origin to the child. It paints the child faded if the child
     * is disabled and nothing from its panel upward already paints disabled, and otherwise with
     * the child's opacity.
     */
    protected void paintChild(final GraphicsOutput g, final Widget child, final LongRectangle clipBounds) {
        assert GuiToolkitCoreProject.nick(clipBounds != null);
        assert GuiToolkitCoreProject.nick(!clipBounds.isEmpty());
        assert GuiToolkitCoreProject.nick(clipBounds.equals(g.getLongClipBounds()));

        if (child.isVisible() && !child.isBeingAnimated()) {
            final long childX = child.getX();
            final long childY = child.getY();
            final long childWidth = child.getWidth();
            final long childHeight = child.getHeight();

            final LongRectangle childClip = new LongRectangle(childX, childY, childWidth, childHeight);
            childClip.setToIntersection(clipBounds);

            if (childClip.isEmpty()) {
                return;
            }

            g.save();
            g.rectangle(childClip);
            g.clip();

            assert GuiToolkitCoreProject.nick(!g.getClipBounds().isEmpty());

            GraphicsOutput childG;

            // Offsets of -2000 or more translate g directly. Offsets further negative go through a
            // LargeTranslationGraphicsOutput wrapper, which is disposed after the child has
            // painted.
            if (childX >= -2000 && childY >= -2000) {
                g.translate(childX, childY);
                childG = g;
            } else {
                childG = new LargeTranslationGraphicsOutput(g, childX, childY, false);
            }

            // When the nearest panel or a widget above it already paints disabled, its transform
            // already covers this child, so the child is painted normally to avoid fading it
            // twice.
            if (child.shouldPaintDisabled() && !isDisabledThroughAncestor(child)) {
                child.paintDisabled(childG);
            } else {
                child.paintWithAlpha(childG, child.getOpacity());
            }

            // Restore undoes the clip and, for the direct path, the translation as well.
            g.restore();

            if (childG != g) {
                childG.dispose();
            }
        }
    }

    public boolean shouldPaintDisabled() {
        return !isEnabled();
    }

    /**
     * Lazily computed size hints; null means the value has not been computed yet. All four are
     * cleared together by doInvalidateLayout and markLayoutAsInvalid, and the getters return
     * clone() of the cached value.
     */
    private LongSize mCachedMinimumSize;
    private LongSize mCachedPreferredSize;
    private LongSize mCachedMaximumSize;
    private LongSize mCachedUsefulMaximumSize;

    /**
     * Starts at the nearest PanelWidget ancestor, not at the direct parent, and then checks every
     * widget from there up to the root.
     */
    private static boolean isDisabledThroughAncestor(Widget widget) {
        for (Widget parent = widget.getPanelWidget(); parent != null; parent = parent.getParentWidget()) {
            if (parent.shouldPaintDisabled()) {
                return true;
            }
        }
        return false;
    }

    protected boolean wantsToPaintForeground() {
        return false;
    }

    /**
     * Paints the foreground.
     *
     * @param g - the graphics output to paint with
     */
    protected void paintForeground(GraphicsOutput g) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
    }

    public final long getPreferredLength(Orientation orientation) {
        return orientation.isHorizontal() ? getPreferredWidth() : getPreferredHeight();
    }

    public final long getPreferredWidth() {
        return getPreferredSize().getWidth();
    }

    public final long getPreferredHeight() {
        return getPreferredSize().getHeight();
    }

    /**
     * Computes calculatePreferredSize once and caches it until the layout is invalidated. The
     * asserts reject null, negative and Long.MAX_VALUE sizes.
     */
    public final LongSize getPreferredSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedPreferredSize == null) {
            LongSize preferredSize = calculatePreferredSize();
            assert GuiToolkitCoreProject.nick(preferredSize != null);
            assert GuiToolkitCoreProject.nick(preferredSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(preferredSize.getHeight() >= 0);
            assert GuiToolkitCoreProject.nick(preferredSize.getWidth() < Long.MAX_VALUE);
            assert GuiToolkitCoreProject.nick(preferredSize.getHeight() < Long.MAX_VALUE);
            mCachedPreferredSize = preferredSize;
        }
        assert GuiToolkitCoreProject.nick(mCachedPreferredSize != null);
        return mCachedPreferredSize.clone();
    }

    public final long getMinimumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getMinimumWidth() : getMinimumHeight();
    }

    public final long getMinimumWidth() {
        return getMinimumSize().getWidth();
    }

    public final long getMinimumHeight() {
        return getMinimumSize().getHeight();
    }

    /**
     * The base calculateMinimumSize returns the preferred size, so by default a widget's minimum
     * equals its preferred size.
     */
    public final LongSize getMinimumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedMinimumSize == null) {
            LongSize minimumSize = calculateMinimumSize();
            assert GuiToolkitCoreProject.nick(minimumSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(minimumSize.getHeight() >= 0);
            assert GuiToolkitCoreProject.nick(minimumSize.getWidth() < Long.MAX_VALUE);
            assert GuiToolkitCoreProject.nick(minimumSize.getHeight() < Long.MAX_VALUE);
            mCachedMinimumSize = minimumSize;
        }
        assert GuiToolkitCoreProject.nick(mCachedMinimumSize != null);
        return mCachedMinimumSize.clone();
    }

    public final long getMaximumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getMaximumWidth() : getMaximumHeight();
    }

    public final long getMaximumWidth() {
        return getMaximumSize().getWidth();
    }

    public final long getMaximumHeight() {
        return getMaximumSize().getHeight();
    }

    /**
     * Unlike minimum and preferred, Long.MAX_VALUE is not rejected here, so a subclass may report
     * an unbounded maximum.
     */
    public final LongSize getMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedMaximumSize == null) {
            LongSize maximumSize = calculateMaximumSize();
            assert GuiToolkitCoreProject.nick(maximumSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(maximumSize.getHeight() >= 0);
            mCachedMaximumSize = maximumSize;
        }
        assert GuiToolkitCoreProject.nick(mCachedMaximumSize != null);

        return mCachedMaximumSize.clone();
    }

    public final long getUsefulMaximumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getUsefulMaximumWidth() : getUsefulMaximumHeight();
    }

    public final long getUsefulMaximumWidth() {
        return getUsefulMaximumSize().getWidth();
    }

    public final long getUsefulMaximumHeight() {
        return getUsefulMaximumSize().getHeight();
    }

    /**
     * Caches the subclass value after pinning each dimension between the effective minimum and
     * maximum from the resize policies. Example: a raw useful width of 500 with an effective range
     * of 100..300 is cached as 300. The object returned by calculateUsefulMaximumSize is changed
     * in place.
     */
    public final LongSize getUsefulMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        if (mCachedUsefulMaximumSize == null) {
            mCachedUsefulMaximumSize = calculateUsefulMaximumSize();
            mCachedUsefulMaximumSize.setWidth(MathUtils.pinToRange(
                mCachedUsefulMaximumSize.getWidth(),
                getEffectiveMinimumWidth(),
                getEffectiveMaximumWidth()));
            mCachedUsefulMaximumSize.setHeight(MathUtils.pinToRange(
                mCachedUsefulMaximumSize.getHeight(),
                getEffectiveMinimumHeight(),
                getEffectiveMaximumHeight()));

            assert GuiToolkitCoreProject.nick(mCachedUsefulMaximumSize.getWidth() >= 0);
            assert GuiToolkitCoreProject.nick(mCachedUsefulMaximumSize.getHeight() >= 0);
        }
        assert GuiToolkitCoreProject.nick(mCachedUsefulMaximumSize != null);

        return mCachedUsefulMaximumSize.clone();
    }

    /**
     * A widget that does not override this prefers 0 by 0, and through the base minimum and
     * maximum it is also fixed at that size.
     */
    protected LongSize calculatePreferredSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return LongSize.zero();
    }

    /**
     * Defaults to the preferred size, so only widgets that can shrink need to override it.
     */
    protected LongSize calculateMinimumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return getPreferredSize();
    }

    protected LongSize calculateMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return getPreferredSize();
    }

    /**
     * Defaults to the effective preferred size, which comes from the resize policy or a linker
     * rather than from the raw preferred size.
     */
    protected LongSize calculateUsefulMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return getEffectivePreferredSize();
    }

    /**
     * Dispatches on the hint type. USEFUL_MAXIMUM_LENGTH uses the cached useful maximum, which is
     * already pinned to the effective range.
     */
    public final LongSize getEffectiveSize(ResizeHintType hintType) {
        assert GuiToolkitCoreProject.nick(hintType != null);

        switch (hintType) {
            case MINIMUM_LENGTH:
                return getEffectiveMinimumSize();
            case PREFERRED_LENGTH:
                return getEffectivePreferredSize();
            case MAXIMUM_LENGTH:
                return getEffectiveMaximumSize();
            case USEFUL_MAXIMUM_LENGTH:
                return getUsefulMaximumSize();
            default:
                throw new IllegalStateException("Unknown length hint type " + hintType);
        }
    }

    public final long getEffectiveLength(ResizeHintType hintType, Orientation orientation) {
        assert GuiToolkitCoreProject.nick(hintType != null);
        assert GuiToolkitCoreProject.nick(orientation != null);

        switch (hintType) {
            case MINIMUM_LENGTH:
                return getEffectiveMinimumLength(orientation);
            case PREFERRED_LENGTH:
                return getEffectivePreferredLength(orientation);
            case MAXIMUM_LENGTH:
                return getEffectiveMaximumLength(orientation);
            case USEFUL_MAXIMUM_LENGTH:
                return getUsefulMaximumLength(orientation);
            default:
                throw new IllegalStateException("Unknown length hint type " + hintType);
        }
    }

    public long getEffectiveMinimumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getEffectiveMinimumWidth() : getEffectiveMinimumHeight();
    }

    /**
     * A width linker, when present, answers for all the widgets it links, and this widget's own
     * policy is not consulted. Otherwise the width resize policy computes the length from a hint
     * provider obtained with get and released with dispose.
     */
    public long getEffectiveMinimumWidth() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            return widthLinker.getEffectiveMinimumLength();
        }

        ResizePolicy resizePolicy = getWidthResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.HORIZONTAL);
        long result = resizePolicy.getMinimumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    /**
     * Height twin of getEffectiveMinimumWidth, using the height linker and the height policy.
     */
    public long getEffectiveMinimumHeight() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            return heightLinker.getEffectiveMinimumLength();
        }

        ResizePolicy resizePolicy = getHeightResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.VERTICAL);
        long result = resizePolicy.getMinimumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    /**
     * Not cached; each call asks the linkers or the policies again.
     */
    public LongSize getEffectiveMinimumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return new LongSize(getEffectiveMinimumWidth(), getEffectiveMinimumHeight());
    }

    public long getEffectivePreferredLength(Orientation orientation) {
        return orientation.isHorizontal() ? getEffectivePreferredWidth() : getEffectivePreferredHeight();
    }

    /**
     * Same pattern for the preferred width: the linker decides if there is one, otherwise the
     * width policy.
     */
    public long getEffectivePreferredWidth() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            return widthLinker.getEffectivePreferredLength();
        }

        ResizePolicy resizePolicy = getWidthResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.HORIZONTAL);
        long result = resizePolicy.getPreferredLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public long getEffectivePreferredHeight() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            return heightLinker.getEffectivePreferredLength();
        }

        ResizePolicy resizePolicy = getHeightResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.VERTICAL);
        long result = resizePolicy.getPreferredLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public LongSize getEffectivePreferredSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return new LongSize(getEffectivePreferredWidth(), getEffectivePreferredHeight());
    }

    public long getEffectiveMaximumLength(Orientation orientation) {
        return orientation.isHorizontal() ? getEffectiveMaximumWidth() : getEffectiveMaximumHeight();
    }

    /**
     * Same pattern for the maximum width. The result must not be negative, but it may be large.
     */
    public long getEffectiveMaximumWidth() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            return widthLinker.getEffectiveMaximumLength();
        }

        ResizePolicy resizePolicy = getWidthResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.HORIZONTAL);
        long result = resizePolicy.getMaximumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public long getEffectiveMaximumHeight() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            return heightLinker.getEffectiveMaximumLength();
        }

        ResizePolicy resizePolicy = getHeightResizePolicy();
        assert GuiToolkitCoreProject.nick(resizePolicy != null);

        final WidgetResizeHintProvider hintProvider = WidgetResizeHintProvider.get(this, Orientation.VERTICAL);
        long result = resizePolicy.getMaximumLength(hintProvider);
        WidgetResizeHintProvider.dispose(hintProvider);
        assert GuiToolkitCoreProject.nick(result >= 0);
        return result;
    }

    public LongSize getEffectiveMaximumSize() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return new LongSize(getEffectiveMaximumWidth(), getEffectiveMaximumHeight());
    }

    public ResizePolicy getRecommendedSizePolicy(Orientation orientation) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        if (orientation.isHorizontal()) {
            return getRecommendedWidthResizePolicy();
        } else {
            return getRecommendedHeightResizePolicy();
        }
    }

    /**
     * The flag bit tells whether a linker is stored, so the common case without a linker skips the
     * client property lookup. The asserts keep the flag and the property in step.
     */
    WidthLinker getWidthLinker() {
        if ((mFlags & HAS_WIDTH_LINKER_MASK) == 0) {
            assert GuiToolkitCoreProject.nick(getClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY) == null);
            return null;
        }

        WidthLinker result = (WidthLinker) getClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY);
        assert GuiToolkitCoreProject.nick(result != null);
        return result;

    }

    /**
     * Called from the linker side. A widget belongs to at most one width linker at a time, as the
     * assert requires.
     */
    void addedToWidthLinker(LengthLinker widthLinker) {
        assert GuiToolkitCoreProject.nick(widthLinker != null);
        assert GuiToolkitCoreProject.nick(getWidthLinker() == null);
        setClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY, widthLinker);
        mFlags |= HAS_WIDTH_LINKER_MASK;
        assert GuiToolkitCoreProject.nick(getWidthLinker() == widthLinker);
    }

    /**
     * Invalidates the layout afterwards, because the effective widths no longer come from the
     * linker.
     */
    void removedFromWidthLinker(LengthLinker widthLinker) {
        assert GuiToolkitCoreProject.nick(widthLinker != null);
        assert GuiToolkitCoreProject.nick(getWidthLinker() == widthLinker);
        setClientProperty(WIDTH_LINKER_CLIENT_PROPERTY_KEY, null);
        mFlags &= ~HAS_WIDTH_LINKER_MASK;
        invalidateLayout();
        assert GuiToolkitCoreProject.nick(getWidthLinker() == null);
    }

    HeightLinker getHeightLinker() {
        if ((mFlags & HAS_HEIGHT_LINKER_MASK) == 0) {
            assert GuiToolkitCoreProject.nick(getClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY) == null);
            return null;
        }

        HeightLinker result = (HeightLinker) getClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY);
        assert GuiToolkitCoreProject.nick(result != null);

        return result;

    }

    /**
     * Height counterpart of addedToWidthLinker.
     */
    void addedToHeightLinker(LengthLinker heightLinker) {
        assert GuiToolkitCoreProject.nick(getHeightLinker() == null);
        setClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY, heightLinker);
        mFlags |= HAS_HEIGHT_LINKER_MASK;
        assert GuiToolkitCoreProject.nick(getHeightLinker() == heightLinker);
    }

    void removedFromHeightLinker(LengthLinker heightLinker) {
        assert GuiToolkitCoreProject.nick(heightLinker != null);
        assert GuiToolkitCoreProject.nick(getHeightLinker() == heightLinker);
        setClientProperty(HEIGHT_LINKER_CLIENT_PROPERTY_KEY, null);
        mFlags &= ~HAS_HEIGHT_LINKER_MASK;
        invalidateLayout();
        assert GuiToolkitCoreProject.nick(getHeightLinker() == null);
    }

    /**
     * Both axes share the default scroll behaviour's single instance unless a subclass overrides
     * them.
     */
    public ScrollBehavior getHorizontalScrollBehavior() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return DefaultScrollBehavior.getInstance();
    }

    public ScrollBehavior getVerticalScrollBehavior() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        return DefaultScrollBehavior.getInstance();
    }

    /**
     * False in the base, so invalidation climbs past this widget to its parent. A layout root
     * stops the climb and queues itself with the application instead.
     */
    public boolean isLayoutRoot() {
        return false;
    }

    /**
     * Causes the layout to be marked as invalid. If the widget does not mark itself as {@link #isLayoutRoot() a layout
     * root}, this propagates the operation to its parent widget.
     * Otherwise, the widget hierarchy is handed to the application to be laid out.
     */
    public final void invalidateLayout() {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(!isPainting());

        // The flag is set while doInvalidateLayout runs. A call made while it is set returns at
        // once, so invalidations that come back through linkers or parents stop here.
        if ((mFlags & IS_INVALIDATING_LAYOUT_MASK) != 0) {
            return;
        }

        // Finds the nearest widget, from this one up to the layout root, that still has something
        // to clear, and starts the invalidation there. If every level is already invalid, nothing
        // needs doing and only a debug check runs.
        Widget widgetToInvalidateFrom = findOutermostWidgetToInvalidateLayoutFrom();
        if (widgetToInvalidateFrom != null) {
            widgetToInvalidateFrom.doInvalidateLayout();
        } else {
            assert GuiToolkitCoreProject.nick(checkLayoutsAreInvalidUptoLayoutRoot());
        }
    }

    /**
     * Walks from this widget up to the layout root and returns the first widget whose layout is valid, which is
     * performing layout or which still has cached sizes. Returns null if there is none, in which case everything up
     * to the layout root is already invalid.
     */
    private Widget findOutermostWidgetToInvalidateLayoutFrom() {
        // A widget that is performing layout counts even if its valid bit is already clear. It
        // must still get the invalidated-during-layout bit, which its running performLayout
        // checks.
        Widget parent = this;

        while (parent != null) {
            if (parent.isLayoutValid() || parent.isPerformingLayout() ||
                parent.mCachedMinimumSize != null || parent.mCachedPreferredSize != null ||
                parent.mCachedUsefulMaximumSize != null || parent.mCachedMaximumSize != null)
            {
                return parent;
            }

            if (parent.isLayoutRoot()) {
                break;
            }

            parent = parent.getParentWidget();
        }
        return null;
    }

    /**
     * Guards against re-entry, invalidates linked widgets first, then clears the valid bit, sets
     * the invalidated-during-layout bit and drops all cached sizes. Finally it climbs to the
     * parent or, at a layout root, queues the hierarchy. Linked widgets are invalidated too
     * because they share effective lengths with this one.
     */
    protected void doInvalidateLayout() {
        if ((mFlags & IS_INVALIDATING_LAYOUT_MASK) != 0) {
            return;
        }

        mFlags |= IS_INVALIDATING_LAYOUT_MASK;

        // Linked widgets may call back into this widget; the guard bit makes those calls return at
        // once.
        LengthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            widthLinker.invalidateOtherWidgetLayouts(this);
        }

        LengthLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            heightLinker.invalidateOtherWidgetLayouts(this);
        }

        boolean wasLayoutValid = isLayoutValid();

        mFlags &= ~LAYOUT_IS_VALID_BIT;
        // This bit tells a performLayout already running on this widget to stop early and leave
        // the layout invalid.
        mFlags |= LAYOUT_INVALIDATED_DURING_LAYOUT_BIT;

        mCachedMinimumSize = null;
        mCachedPreferredSize = null;
        mCachedMaximumSize = null;
        mCachedUsefulMaximumSize = null;

        // A widget that is not a root passes the invalidation to its parent, because its size
        // hints feed the parent's layout.
        if (!isLayoutRoot()) {
            Widget parent = getParentWidget();
            if (parent != null) {
                parent.doInvalidateLayout();
            }
        } else {
            final GUIApplication application = GUIApplication.getInstance();
            // The root is queued only on the transition from valid to invalid and not during its
            // own layout pass, since that pass sees the invalidated bit. A detached root is queued
            // later, when attachedToDisplay marks it invalid.
            if (wasLayoutValid && !isPerformingLayout() && isAttachedToADisplay()) {
                application.addWidgetHierarchyToLayout(this);
            }
        }

        // The guard bit is cleared only at the very end, so callbacks that reach this widget
        // during the climb return at once.
        mFlags &= ~IS_INVALIDATING_LAYOUT_MASK;

    }

    /**
     * Debug-only walk that uses nested asserts for the real checks and returns true, so it can sit
     * inside an assert.
     */
    private boolean checkLayoutsAreInvalidUptoLayoutRoot() {

        Widget parent = this;
        while (parent != null) {
            assert GuiToolkitCoreProject.nick(!parent.isLayoutValid());
            assert GuiToolkitCoreProject.nick(!parent.isPerformingLayout());
            assert GuiToolkitCoreProject.nick(parent.mCachedMinimumSize == null);
            assert GuiToolkitCoreProject.nick(parent.mCachedPreferredSize == null);
            assert GuiToolkitCoreProject.nick(parent.mCachedMaximumSize == null);
            assert GuiToolkitCoreProject.nick(parent.mCachedUsefulMaximumSize == null);

            if (parent.isLayoutRoot()) {
                break;
            }

            parent = parent.getParentWidget();
        }

        return true;
    }

    /**
     * Sets only the valid bit. Children that shouldLayout rejects, such as hidden ones, keep their
     * state, and cached sizes and the invalidated-during-layout bit are left unchanged.
     */
    public void markLayoutAsValidRecursively() {
        mFlags |= LAYOUT_IS_VALID_BIT;

        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                if (shouldLayout(childWidget)) {
                    childWidget.markLayoutAsValidRecursively();
                }
            }
        }
    }

    /**
     * Marks the widget hierarchy as dirty.
     */
    public void markLayoutAsInvalidRecursively() {
        // Every widget in the subtree clears its cached sizes, and every layout root inside it is
        // queued with the application.
        markLayoutAsInvalid();

        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                childWidget.markLayoutAsInvalidRecursively();
            }
        }
    }

    /**
     * Unlike {@link #invalidateLayout()} this does not propagate to the parent.
     * It clears this widget's cached sizes and, for a layout root, hands the widget hierarchy to the application to be
     * laid out.
     */
    protected void markLayoutAsInvalid() {
        // Differs from doInvalidateLayout in asserting that the application allows layout changes
        // and in queueing a root whether or not it was valid.
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isAllowedToChangeLayout());

        mFlags &= ~LAYOUT_IS_VALID_BIT;
        mFlags |= LAYOUT_INVALIDATED_DURING_LAYOUT_BIT;

        mCachedMinimumSize = null;
        mCachedPreferredSize = null;
        mCachedMaximumSize = null;
        mCachedUsefulMaximumSize = null;

        // A root is queued on every call here, without the valid-to-invalid check that
        // doInvalidateLayout makes.
        if (isLayoutRoot()) {
            GUIApplication application = GUIApplication.getInstance();
            application.addWidgetHierarchyToLayout(this);
        }
    }

    /**
     * Skips the pass while the layout is still valid. The assert forbids nested layout of the same
     * widget.
     */
    public final void layout() {
        assert GuiToolkitCoreProject.nick(!isPerformingLayout());

        if (!isLayoutValid()) {
            // The bit is cleared in the finally block, so an exception from performLayout does not
            // leave the widget marked as performing layout.
            mFlags |= IS_PERFORMING_LAYOUT_BIT;
            try {
                performLayout();
            } finally {
                mFlags &= ~IS_PERFORMING_LAYOUT_BIT;
            }
        }

        assert GuiToolkitCoreProject.nick(!isPerformingLayout());
    }

    // Helper class for storing a property and a value for automating when shown
    private static class PropertyToAutomateWhenShown {
        /**
         * Pairs a property with the value it follows while the widget is shown. automate and
         * unautomate are called from widgetShown and aboutToHideWidget, and assert that the widget
         * is shown at those points.
         */
        private final Property<?> mProperty;
        private final Value<?> mAutomatedValue;

        public PropertyToAutomateWhenShown(Property<?> property, Value<?> automatedValue) {
            mProperty = property;
            mAutomatedValue = automatedValue;
        }

        /**
         * widgetShown marks the widget shown before calling this, so the assert holds.
         */
        public void automate(Widget widget) {
            assert nick(widget.isShown());
            widget.automateProperty(mProperty, mAutomatedValue);
        }

        public void unautomate(Widget widget) {
            assert nick(widget.isShown());
            widget.removePropertyAutomation(mProperty);
        }
    }
    /**
     * Layout bits. These three are the same bits as IS_LAYOUT_VALID_MASK,
     * IS_PERFORMING_LAYOUT_MASK and WAS_LAYOUT_INVALIDATED_MASK further down.
     */
    private static final int LAYOUT_IS_VALID_BIT = 0x00000001;
    private static final int IS_PERFORMING_LAYOUT_BIT = 0x00000002;
    private static final int LAYOUT_INVALIDATED_DURING_LAYOUT_BIT = 0x00000004;
    /**
     * HAS_LOCAL_VARIABLES_BIT equals HAS_LOCAL_VARIABLES_MASK (1 << 8), and the two quantization
     * bits equal the 1 << 17 and 1 << 18 masks. AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT equals
     * HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN (1 << 21), which is how widgetShown finds the
     * automations that automateWhenShown stored.
     */
    private static final int HAS_LOCAL_VARIABLES_BIT = 0x00000100;
    private static final int WIDTH_QUANTIZATION_GRID_BIT = 0x00020000;
    private static final int HEIGHT_QUANTIZATION_GRID_BIT = 0x00040000;
    private static final int AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT = 0x00200000;

    // -------- Layout methods -------------

    /**
     * Sizes the visible children that are not laid out to their preferred size,
     * lays out the children, then lays out each child that is not a layout root.
     * Stops early if the layout gets invalidated meanwhile; otherwise marks the
     * layout valid.
     */
    protected void performLayout() {
        // Clears the invalidated bit first, so any invalidation from here on is detected,
        // including one caused by the sizing or by layoutChildren below. The valid bit is set only
        // after all children are laid out with nothing invalidated; an early return leaves it
        // clear.
        assert nick(isPerformingLayout());
        assert nick(isEventDispatchThread());
        mFlags &= ~LAYOUT_INVALIDATED_DURING_LAYOUT_BIT;
        assert nick(!wasLayoutInvalidated());
        if (null != mChildWidgets) {
            for (Widget widget : mChildWidgets) {
                // Visible children that shouldLayout excludes, those with a zero effective maximum
                // on one axis, are sized directly to their effective preferred size.
                if (widget.isVisible() && !shouldLayout(widget)) {
                    assert nick(
                        0 == widget.getEffectiveMaximumWidth() || 0 == widget.getEffectiveMaximumHeight());
                    widget.setSize(widget.getEffectivePreferredSize());
                }
            }
            layoutChildren();
        }
        // An invalidation during layoutChildren means the sizes it used are stale, so laying out
        // the children would be wasted work.
        if (wasLayoutInvalidated()) {
            return;
        }
        // Children that are layout roots are skipped here, because they queue themselves with the
        // application.
        for (Widget child : getChildWidgets()) {
            if (shouldLayout(child) && !child.isLayoutRoot()) {
                assert nick(!wasLayoutInvalidated());
                child.layout();
                if (wasLayoutInvalidated()) {
                    return;
                }
            }
        }
        assert nick(!wasLayoutInvalidated());
        mFlags |= LAYOUT_IS_VALID_BIT;
    }

    /**
     * When overriding this method, don't forget to call the method of the
     * parent, even if you "know" that your implementation does nothing.
     */
    protected void layoutChildren() {
        assert nick(isEventDispatchThread());
    }

    /**
     * Hidden children are never laid out. For an attached child, a zero effective maximum width or
     * height excludes it. A detached child is included without asking its policies.
     */
    protected boolean shouldLayout(Widget widget) {
        assert nick(isEventDispatchThread());
        assert nick(null != widget);
        assert nick(mChildWidgets.contains(widget));
        if (!widget.isVisible()) {
            return false;
        }
        // The effective sizes come from resize policies that may need the display, so they are
        // asked only for attached children.
        if (widget.isAttachedToADisplay()) {
            final LongSize maxSize = widget.getEffectiveMaximumSize();
            return maxSize.getWidth() > 0 && maxSize.getHeight() > 0;
        }
        return true;
    }

    /**
     * Meaningful only while performLayout runs on this widget, which the assert enforces.
     */
    public final boolean wasLayoutInvalidated() {
        assert nick(isPerformingLayout());
        return (mFlags & LAYOUT_INVALIDATED_DURING_LAYOUT_BIT) != 0;
    }

    public boolean isPerformingLayout() {
        assert nick(isEventDispatchThread());
        return (mFlags & IS_PERFORMING_LAYOUT_BIT) != 0;
    }

    public final boolean isLayoutValid() {
        assert nick(isEventDispatchThread());
        return (mFlags & LAYOUT_IS_VALID_BIT) != 0;
    }

    /**
     * Recurses to the root and returns false as soon as any widget on the chain has an invalid
     * layout.
     */
    public final boolean isLayoutValidForAllAncestors() {
        if (!isLayoutValid()) {
            return false;
        }
        if (null != mParentWidget) {
            return mParentWidget.isLayoutValidForAllAncestors();
        }
        return true;
    }

    // -------- Hierarchy methods -------------
    protected void descendantScrolled() {
        assert nick(isShown());
        if (null != mParentWidget) {
            mParentWidget.descendantScrolled();
        }
    }

    // -------- Various -------------
    public boolean isGap() {
        return false;
    }

    /**
     * Inserts at the index of before, so the new child ends up just before it.
     */
    public void addChildWidget(Widget widget, Widget before) {
        assert nick(isEventDispatchThread());
        addChildWidget(widget, getChildWidgetIndex(before));
    }

    @Override
    public void doAddChildWidget(Widget childWidget, int index) {
        assert nick(isEventDispatchThread());
        assert nick(null == childWidget.getParentWidget());
        assert nick(!childWidget.hasBeenDisposed());
        super.doAddChildWidget(childWidget, index);
        childWidget.setParentWidget(this);
        ApplicationDisplay display = getDisplay();
        if (null != display) {
            childWidget.attachedToDisplay(display);
            if (hasConnectedExpressionsAndScripts()) {
                // The child gets a supplier bound to its own getEvaluationContext, which resolves
                // through this widget each time it is called.
                childWidget.connectExpressionsAndScripts(childWidget::getEvaluationContext);
            }
            // Showing requires both this widget shown and the child visible, matching the rule in
            // doSetIsVisible.
            if (isShown() && childWidget.isVisible()) {
                childWidget.callWidgetShown();
            }
        }
        // repaint returns at once when the child is not shown, so a detached add costs nothing
        // here.
        childWidget.repaint();
        invalidateLayout();
    }

    /**
     * Returns an EvaluationContext that can be used by scripts and actions in
     * {@code this} Widget.
     *
     * <p>
     * The context comes from the parent: its
     * {@link #getEvaluationContextForDescendants()} if it provides variables,
     * otherwise its {@link #getEvaluationContext()}. If variables were added to
     * {@code this} Widget, a cached context adding them on top of the parent's
     * one is returned instead.
     */
    public EvaluationContext getEvaluationContext() {
        // Asks the parent on every call; only a widget with local variables caches a context of
        // its own, and aboutToDetatchFromDisplay drops that cache. The cached context is made
        // immutable once its variables are added. A parent is required, as the critical assert
        // states.
        assert nick(isAttachedToADisplay());
        assert nickCritical(null != mParentWidget);
        EvaluationContext contextFromParent =
            mParentWidget.providesVariables() ? mParentWidget.getEvaluationContextForDescendants()
                : mParentWidget.getEvaluationContext();
        if ((mFlags & HAS_LOCAL_VARIABLES_BIT) != 0) {
            EvaluationContext context =
                (EvaluationContext)getClientProperty(EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY);
            // Built on first use after attach, from whatever context the parent provides at that
            // moment.
            if (null == context) {
                context = new EvaluationContext(contextFromParent);
                setClientProperty(EVALUATION_CONTEXT_CLIENT_PROPERTY_KEY, context);
                List<LocalVariable> variables =
                    (List<LocalVariable>)getClientProperty(VARIABLES_CLIENT_PROPERTY_KEY);
                assert nick(null != variables);
                if (null != variables) {
                    for (LocalVariable variable : variables) {
                        context.addLocalVariable(variable);
                    }
                }
                // Freezing the context keeps other code from adding variables to the shared cached
                // instance.
                context.makeImmutable();
            }
            return context;
        }
        return contextFromParent;
    }

    /**
     * Returns the evaluation context for descendants of {@code this} Widget.
     *
     * <p>
     * The descendants will not call this method unless
     * {@link #providesVariables()} returns {@code true}. A widget that provides
     * variables must override both {@link #providesVariables()} and this
     * method; this implementation only throws.
     */
    public EvaluationContext getEvaluationContextForDescendants() {
        assert nick(providesVariables());
        assert nick(isAttachedToADisplay());
        throw new IllegalStateException(
            getClass().getName() + " should have overridden getEvaluationContextForDescendants: "
                + "did you forget to add provides_variables : true to the settings for "
                + getDefinition().getFullName() + "?");
    }

    /**
     * Helper for subclasses that provide variables. It wraps this widget's own context, lets
     * addVariables fill it, requires at least one variable, and freezes it.
     */
    protected EvaluationContext createEvaluationContextForDescendants() {
        assert nick(providesVariables());
        assert nick(isAttachedToADisplay());
        assert nick(hasConnectedExpressionsAndScripts());
        final EvaluationContext parentContext = getEvaluationContext();
        assert nick(null != parentContext);
        final EvaluationContext context = new EvaluationContext(parentContext);
        addVariables(context);
        assert nick(context.getLocalVariableCount() > 0,
            getClass().getName() + " says it provides variables but didn't provide any");
        context.makeImmutable();
        assert nick(context.isImmutable());
        return context;
    }

    /**
     * Allowed only before attach. The list lives in a client property, and the bit makes
     * getEvaluationContext build a context of its own for this widget. Duplicates, judged with
     * equals, are rejected only by the assert.
     */
    public void addVariable(LocalVariable variable) {
        assert nick(null != variable);
        assert nick(!isAttachedToADisplay());
        List<LocalVariable> variables =
            (List<LocalVariable>)getClientProperty(VARIABLES_CLIENT_PROPERTY_KEY);
        if (null == variables) {
            variables = new ArrayList<>(3);
            setClientProperty(VARIABLES_CLIENT_PROPERTY_KEY, variables);
        }
        assert nick(!variables.contains(variable));
        variables.add(variable);
        mFlags |= HAS_LOCAL_VARIABLES_BIT;
    }

    public final void addVariable(String name, com.drarovan.ramona.type.Type type, Object value) {
        addVariable(new LocalVariable(name, type, value));
    }

    /**
     * The variable's type is taken from the model object's definition.
     */
    public final void addVariable(String name, ModelObject value) {
        addVariable(new LocalVariable(name, value.getDefinition().getType(), value));
    }

    protected boolean providesVariables() {
        return false;
    }

    /**
     * The base adds nothing. checkInvariant verifies that widgets not providing variables leave
     * the context empty.
     */
    protected void addVariables(EvaluationContext context) {
        assert nick(null != context);
        assert nick(!context.isImmutable());
        assert nick(isAttachedToADisplay());
    }

    // -------- Child widget methods -------------
    @Override
    protected void doClearChildWidgets() {
        // Runs the removal steps on each child before the base clears the list, so hide, detach
        // and dispose happen while the child is still listed. The whole widget is repainted
        // afterwards rather than each child's area.
        assert nick(isEventDispatchThread());
        if (null != mChildWidgets) {
            for (Widget childWidget : mChildWidgets) {
                removeChildWidgetImpl(childWidget);
            }
        }
        super.doClearChildWidgets();
        repaint();
        invalidateLayout();
    }

    @Override
    protected void doRemoveChildWidget(Widget childWidget, int index) {
        assert nick(isEventDispatchThread());
        assert nick(null != childWidget);
        assert nick(childWidget.getParentWidget() == this);
        final LongRectangle bounds = childWidget.getBounds();
        removeChildWidgetImpl(childWidget);
        super.doRemoveChildWidget(childWidget, index);
        repaint(bounds);
        invalidateLayout();
    }

    /**
     * Order: notify the ancestors and hide while the child is still attached and parented, then
     * disconnect its scripts and detach it, then unlink the parent, and dispose it last if
     * requested. dispose asserts that the widget is detached and disconnected, which the earlier
     * steps ensure.
     */
    private void removeChildWidgetImpl(Widget childWidget) {
        if (childWidget.isShown()) {
            aboutToHideOrRemoveDescendantWidget(childWidget);
            childWidget.callAboutToHideWidget();
        }
        if (isAttachedToADisplay()) {
            if (hasConnectedExpressionsAndScripts()) {
                childWidget.disconnectExpressionsAndScripts();
            }
            childWidget.aboutToDetatchFromDisplay();
        }
        childWidget.setParentWidget(null);
        if (childWidget.shouldDisposeOnRemove()) {
            childWidget.dispose();
        }
    }

    /**
     * This is called on a {@code descendant} of {@code this} Widget, giving a
     * chance to {@code this} Widget to, well, do something. Oh, and just
     * <strong>before</strong> the descendant really hides or is removed.
     *
     * <p>
     * The {@code descendant} is probably really a <em>direct</em> child of
     * {@code this} Widget, but that is not necessarily the case.
     */
    protected void aboutToHideOrRemoveDescendantWidget(Widget descendant) {
        // Climbs while the ancestors are visible; a hidden ancestor ends the chain.
        assert nick(null != descendant);
        assert nick(descendant.hasAncestorWidget(this));
        assert nick(descendant.isVisible());
        assert nick(descendant.isShown());
        assert nick(isVisible());
        assert nick(isShown());
        if (null != mParentWidget && mParentWidget.isVisible()) {
            mParentWidget.aboutToHideOrRemoveDescendantWidget(descendant);
        }
    }

    /**
     * This is called on a {@code descendant} of {@code this} Widget, giving a
     * chance to {@code this} Widget to, well, do something. Oh, and just
     * <strong>after</strong> the descendant really shows.
     *
     * <p>
     * The {@code descendant} is probably really a <em>direct</em> child of
     * {@code this} Widget, but that is not necessarily the case.
     */
    protected void descendantWidgetShown(Widget descendant) {
        // Same upward walk as the hide notification, made after the descendant is shown.
        assert nick(null != descendant);
        assert nick(descendant.hasAncestorWidget(this));
        assert nick(descendant.isVisible());
        assert nick(descendant.isShown());
        assert nick(isVisible());
        assert nick(isShown());
        if (null != mParentWidget && mParentWidget.isVisible()) {
            mParentWidget.descendantWidgetShown(descendant);
        }
    }

    // -------- Quantization methods -------------
    private static final Object WIDTH_QUANTIZATION_GRID = new Object();

    /**
     * Checks the flag bit before touching client properties, so widgets without a grid skip the
     * lookup.
     */
    public final Grid getWidthQuantizationGrid() {
        if ((mFlags & WIDTH_QUANTIZATION_GRID_BIT) == 0) {
            return null;
        }
        return (Grid)getClientProperty(WIDTH_QUANTIZATION_GRID);
    }

    /**
     * Lets overrides choose a grid by width; the base ignores the width.
     */
    public Grid getWidthQuantizationGrid(long width) {
        return getWidthQuantizationGrid();
    }

    /**
     * Passing null removes the grid. The layout is invalidated in both cases.
     */
    public void setWidthQuantizationGrid(Grid grid) {
        setClientProperty(WIDTH_QUANTIZATION_GRID, grid);
        if (null != grid) {
            mFlags |= WIDTH_QUANTIZATION_GRID_BIT;
        } else {
            mFlags &= ~WIDTH_QUANTIZATION_GRID_BIT;
        }
        invalidateLayout();
        assert nick(getWidthQuantizationGrid() == grid);
    }

    private static final Object HEIGHT_QUANTIZATION_GRID = new Object();

    public final Grid getHeightQuantizationGrid() {
        if ((mFlags & HEIGHT_QUANTIZATION_GRID_BIT) == 0) {
            return null;
        }
        return (Grid)getClientProperty(HEIGHT_QUANTIZATION_GRID);
    }

    public Grid getHeightQuantizationGrid(long height) {
        return getHeightQuantizationGrid();
    }

    public void setHeightQuantizationGrid(Grid grid) {
        setClientProperty(HEIGHT_QUANTIZATION_GRID, grid);
        if (null != grid) {
            mFlags |= HEIGHT_QUANTIZATION_GRID_BIT;
        } else {
            mFlags &= ~HEIGHT_QUANTIZATION_GRID_BIT;
        }
        invalidateLayout();
        assert nick(getHeightQuantizationGrid() == grid);
    }

    /**
     * Snaps the width to the grid chosen for that width and then pins it into the effective range,
     * so the grid cannot push the widget past its limits. Without a grid the width is returned
     * unchanged. Example: if the grid gives 32 for 37 and the range is 40..200, the result is 40.
     */
    public final long getQuantizedWidth(long width, QuantizationMode mode) {
        assert nick(width >= 0);
        assert nick(isEventDispatchThread());
        assert nick(null != mode);
        Grid grid = getWidthQuantizationGrid(width);
        if (null == grid) {
            return width;
        }
        long quantizedWidth = MathUtils.pinToRange((long)grid.getGridValue(width, mode),
            getEffectiveMinimumWidth(), getEffectiveMaximumWidth());
        assert alex(quantizedWidth >= 0);
        return quantizedWidth;
    }

    public final Grid getQuantizationGrid(Orientation orientation) {
        assert nick(isEventDispatchThread());
        return orientation.isHorizontal() ? getWidthQuantizationGrid() : getHeightQuantizationGrid();
    }

    /**
     * Height twin of getQuantizedWidth: snap to the grid, then pin into the effective height
     * range.
     */
    public final long getQuantizedHeight(long height, QuantizationMode mode) {
        assert nick(height >= 0);
        assert nick(isEventDispatchThread());
        assert nick(null != mode);
        Grid grid = getHeightQuantizationGrid(height);
        if (null == grid) {
            return height;
        }
        return MathUtils.pinToRange((long)grid.getGridValue(height, mode),
            getEffectiveMinimumHeight(), getEffectiveMaximumHeight());
    }

    public final long getQuantizedLength(long length, QuantizationMode mode,
                                         Orientation orientation) {
        assert nick(isEventDispatchThread());
        return orientation.isHorizontal() ? getQuantizedWidth(length, mode)
            : getQuantizedHeight(length, mode);
    }

    // -------- Various -------------
    public void ensureValidSize() {
        // Pins the current size into the effective range and resizes only when something changed.
        // Example: a width of 500 with a range of 100..300 becomes 300.
        assert nick(isEventDispatchThread());
        long newWidth =
            MathUtils.pinToRange(getWidth(), getEffectiveMinimumWidth(), getEffectiveMaximumWidth());
        long newHeight =
            MathUtils.pinToRange(getHeight(), getEffectiveMinimumHeight(),
                getEffectiveMaximumHeight());
        if (newWidth != mWidth || newHeight != mHeight) {
            setSize(newWidth, newHeight);
        }
    }

    // -------- Visibility methods -------------
    @Override
    protected void doSetIsVisible(boolean value) {
        // Hiding runs the hide callbacks before the base changes the flag, while the widget still
        // reports shown; showing runs the show callbacks afterwards, once the widget is visible. A
        // widget becomes shown only if it is a top level or its parent is shown.
        if (value != mIsVisible) {
            if (!value && isShown()) {
                if (null != mParentWidget) {
                    mParentWidget.aboutToHideOrRemoveDescendantWidget(this);
                }
                callAboutToHideWidget();
            }
            super.doSetIsVisible(value);
            // The descendant notification is sent only once the widget is actually shown, not
            // merely visible.
            if (value) {
                if (this instanceof TopLevelWidget
                    || (null != mParentWidget && mParentWidget.isShown())) {
                    callWidgetShown();
                }
                if (null != mParentWidget && isShown()) {
                    mParentWidget.descendantWidgetShown(this);
                }
            }
        }
    }

    @Override
    protected void isVisibleChanged(boolean oldValue) {
        // The parent lays out again and repaints the area the widget covered, in the parent's
        // coordinates.
        assert nick(isEventDispatchThread());
        super.isVisibleChanged(oldValue);
        final Widget parent = getParentWidget();
        if (null != parent) {
            parent.invalidateLayout();
            parent.repaint(mX, mY, mWidth, mHeight);
        }
    }

    // -------- Shown effects methods -------------
    private static final Object WIDGET_SHOWN_EFFECT_CLIENT_KEY = new Object();

    /**
     * Effects are stored as client properties, so widgets without effects carry no extra field.
     */
    public Effect getShownEffect() {
        return (Effect)getClientProperty(WIDGET_SHOWN_EFFECT_CLIENT_KEY);
    }

    public void setShownEffect(Effect effect) {
        setClientProperty(WIDGET_SHOWN_EFFECT_CLIENT_KEY, effect);
        assert nick(getShownEffect() == effect);
    }

    // -------- Hidden effects methods -------------
    private static final Object WIDGET_HIDDEN_EFFECT_CLIENT_KEY = new Object();
    /**
     * Negative sentinel values that cannot be mistaken for alignment fractions in the range 0..1.
     */
    public static final float MOVE_AS_LITTLE_AS_POSSIBLE_TO_MAKE_VISIBLE = -1.0F;
    public static final float DONT_MAKE_VISIBLE = -2.0F;

    public Effect getHiddenEffect() {
        return (Effect)getClientProperty(WIDGET_HIDDEN_EFFECT_CLIENT_KEY);
    }

    public void setHiddenEffect(Effect effect) {
        setClientProperty(WIDGET_HIDDEN_EFFECT_CLIENT_KEY, effect);
        assert nick(getHiddenEffect() == effect);
    }

    // -------- Showing and hiding methods -------------
    /**
     * Marks {@code this} Widget as shown, automates the properties registered
     * for while it is shown, shows its visible children and, if it wants to,
     * registers it for painting in every frame.
     *
     * <p>
     * Overrides must call the super implementation.
     */
    protected void widgetShown() {
        // Marks the widget shown before automating and before recursing, because
        // PropertyToAutomateWhenShown.automate asserts that the widget is shown. Registering for
        // every-frame painting comes last, after the whole subtree is shown.
        assert nick(!isShown());
        assert nick(isVisible());
        assert nick(isAttachedToADisplay());
        // Set first so that the automations and every later step see the widget as shown.
        doSetIsShown(true);
        if ((mFlags & AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT) != 0) {
            final List<PropertyToAutomateWhenShown> propertiesToAutomate =
                (List<PropertyToAutomateWhenShown>)getClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            assert nick(null != propertiesToAutomate);
            assert nick(!propertiesToAutomate.isEmpty());
            for (PropertyToAutomateWhenShown propertyToAutomateWhenVisible : propertiesToAutomate) {
                propertyToAutomateWhenVisible.automate(this);
            }
        }
        for (final Widget child : getChildWidgets()) {
            if (child.isVisible()) {
                assert nick(!child.isShown());
                child.widgetShown();
                assert nick(child.isShown());
            }
        }

        // Paired with the removal in aboutToHideWidget, which asks
        // wantsToPaintInEveryFrameWhenShown again.
        if (wantsToPaintInEveryFrameWhenShown()) {
            getTopLevelWidget().addWidgetToPaintInEveryFrame(this);
        }
    }

    /**
     * Runs the show callbacks now and defers the shown effect until the layout is valid, so the
     * effect sees laid-out bounds. If the widget is hidden again by then, the effect does not
     * start.
     */
    private void callWidgetShown() {
        widgetShown();
        final Effect shownEffect = getShownEffect();
        if (null != shownEffect) {
            GUIApplication.getInstance().runAfterLayoutValidated(new Runnable() {
                @Override
                public void run() {
                    if (isShown()) {
                        shownEffect.start(Widget.this);
                    }
                }
            });
        }
    }

    @Override
    protected void isShownChanged(boolean oldValue) {
        super.isShownChanged(oldValue);
        final WidthLinker widthLinker = getWidthLinker();
        if (null != widthLinker && widthLinker.shouldLinkVisibleWidgetsOnly()) {
            widthLinker.invalidateOtherWidgetLayouts(this);
        }
        final HeightLinker heightLinker = getHeightLinker();
        if (null != heightLinker && heightLinker.shouldLinkVisibleWidgetsOnly()) {
            heightLinker.invalidateOtherWidgetLayouts(this);
        }
    }

    /**
     * Counterpart of {@link #widgetShown()}: stops painting in every frame,
     * removes the automation of the properties registered for while shown,
     * hides the visible children and marks {@code this} Widget as not shown.
     *
     * <p>
     * Overrides must call the super implementation.
     */
    protected void aboutToHideWidget() {
        // Mirrors widgetShown in reverse order: stop every-frame painting, undo the automations,
        // hide the visible children, and clear the shown flag last, so unautomate and the child
        // callbacks still see this widget shown.
        assert nick(isShown());
        assert nick(isVisible());
        assert nick(isAttachedToADisplay());
        if (wantsToPaintInEveryFrameWhenShown()) {
            getTopLevelWidget().removeWidgetToPaintInEveryFrame(this);
        }
        if ((mFlags & AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT) != 0) {
            final List<PropertyToAutomateWhenShown> propertiesToAutomate =
                (List<PropertyToAutomateWhenShown>)getClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            assert nick(null != propertiesToAutomate);
            assert nick(!propertiesToAutomate.isEmpty());
            for (PropertyToAutomateWhenShown propertyToAutomateWhenVisible : propertiesToAutomate) {
                propertyToAutomateWhenVisible.unautomate(this);
            }
        }
        if (null != mChildWidgets) {
            for (final Widget child : mChildWidgets) {
                if (child.isVisible()) {
                    child.aboutToHideWidget();
                }
            }
        }
        // Cleared after the children, so each child still has a shown parent while it hides.
        doSetIsShown(false);
    }

    /**
     * Starts the hidden effect before the hide callbacks, while the widget is still shown, unlike
     * the shown effect, which waits for a valid layout.
     */
    private void callAboutToHideWidget() {
        final Effect hiddenEffect = getHiddenEffect();
        if (null != hiddenEffect) {
            hiddenEffect.start(this);
        }
        aboutToHideWidget();
    }

    // -------- Painting methods -------------
    @Override
    protected void opacityChanged(double oldValue) {
        assert nick(isEventDispatchThread());
        super.opacityChanged(oldValue);
        repaint();
    }
	// Bits in mFlags
	private static final int BLOCKS_EVENTS_FOR_HIERARCHY = (1 << 14);
	/**
	 * Event-blocking bits. BLOCKS_EVENTS_FOR_HIERARCHY is 1 << 14, the same bit as
	 * SHOULD_BLOCK_EVENTS_FOR_HIERARCHY_MASK, and this one is 1 << 19, the same bit as
	 * SHOULD_BLOCK_MOUSE_INTERACTIONS_IN_ANCESTORS.
	 */
	private static final int BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY = (1 << 19);
	/**
	 * Null until an alignment or a resize policy is set explicitly. While it is null, every
	 * setting falls back to the parent's defaults or the recommended policies.
	 */
	private LayoutSettings mLayoutSettings;

	/**
	 * Intersects this widget's area with each ancestor's area expressed in this widget's
	 * coordinates, and stops early once the result is empty. Example: a widget at x 80 with width
	 * 50 in a parent of width 100 sees the parent start at local x -80, so local 0..20 stays
	 * visible.
	 */
	public LongRectangle getVisibleArea()
	{
		assert nick(isShown());

		LongRectangle visibleArea = new LongRectangle(0, 0, getWidth(), getHeight());
		Widget ancestor = getParentWidget();
		long ancestorX = -mX;
		long ancestorY = -mY;
		while (ancestor != null && !visibleArea.isEmpty())
		{
			visibleArea.setToIntersection(ancestorX, ancestorY, ancestor.mWidth, ancestor.mHeight);
			ancestorX -= ancestor.mX;
			ancestorY -= ancestor.mY;
			ancestor = ancestor.getParentWidget();
		}
		return visibleArea;
	}

	/**
	 * AUTO_ALIGNMENT on both axes leaves the scroll position to the ancestors.
	 */
	public final void makeVisible()
	{
		makeVisible(AUTO_ALIGNMENT, AUTO_ALIGNMENT);
	}

	public final void makeVisible(float horizAlignment, float vertAlignment)
	{
		makeVisible(0, 0, mWidth, mHeight, horizAlignment, vertAlignment, true);
	}

	/**
	 * Asks the parent chain to reveal this widget. The base forwards upwards, keeping the original
	 * widget as the descendant and passing the current level as the child.
	 */
	public final void reveal()
	{
		assert nick(isAttachedToADisplay());

		if (mParentWidget != null)
			mParentWidget.revealDescendantWidget(this, this);

		assert nick(getTopLevelWidget() != null ? isVisibleInTopLevelWidget() : true);
	}

	/**
	 * Forwards upwards with this widget as the new child, so each ancestor knows which of its
	 * children leads to the descendant.
	 */
	protected void revealDescendantWidget(Widget descendant, Widget child)
	{
		assert nick(descendant != null);
		assert nick(descendant.hasAncestorWidget(this));
		assert nick(child != null);
		assert nick(child.getParentWidget() == this);

		if (mParentWidget != null)
			mParentWidget.revealDescendantWidget(descendant, this);
	}

	/**
	 * Ensures a valid layout before and after reveal, since revealing may change which widgets are
	 * shown and where they sit. It then asks the ancestors to scroll the given local rectangle
	 * into view. The asserts accept alignments in 0..1 or one of the two AUTO sentinels.
	 */
	public final void makeVisible(long x, long y, long width, long height, float horizAlignment, float vertAlignment, boolean shouldAnimate)
	{
		assert nick(horizAlignment == AUTO_ALIGNMENT || horizAlignment == AUTO_END_ALIGNMENT ||
				(horizAlignment >= 0 && horizAlignment <= 1));
		assert nick(vertAlignment == AUTO_ALIGNMENT || vertAlignment == AUTO_END_ALIGNMENT ||
				(vertAlignment >= 0 && vertAlignment <= 1));
		assert nick(isAttachedToADisplay());

		// The first layout pass gives reveal current positions to work with.
		GUIApplication.getInstance().ensureValidLayout();

		reveal();

		GUIApplication.getInstance().ensureValidLayout();
		assert nick(isVisibleInTopLevelWidget());

		// The coordinates stay in this widget's system all the way up; only the child argument
		// changes at each level.
		if (mParentWidget != null)
			mParentWidget.makeDescendantAreaVisible(this, this, x, y, width, height, horizAlignment, vertAlignment,
					shouldAnimate);
	}

	public final void makeVisible(Rectangle rectangle, float horizAlignment, float vertAlignment)
	{
		LongRectangle longRectangle = rectangle.expandToLongRectangle();
		makeVisible(longRectangle.getX(), longRectangle.getY(), longRectangle.getWidth(), longRectangle.getHeight(),
				horizAlignment, vertAlignment, true);
	}

	public final void makeVisible(Rectangle rectangle)
	{
		makeVisible(rectangle, AUTO_ALIGNMENT, AUTO_ALIGNMENT);
	}

	/**
	 * The base forwards upwards with this widget as the new child. x, y, width and height stay in
	 * the descendant's coordinates throughout.
	 */
	protected void makeDescendantAreaVisible(Widget descendant, Widget child, long x, long y, long width,
											 long height, float horizAlignment, float vertAlignment, boolean shouldAnimate)
	{
		assert nick(descendant != null);
		assert nick(descendant.hasAncestorWidget(this));
		assert nick(descendant.isVisibleInTopLevelWidget());
		assert nick(child != null);
		assert nick(child.getParentWidget() == this);
		assert nick(horizAlignment == AUTO_ALIGNMENT || horizAlignment == AUTO_END_ALIGNMENT ||
				(horizAlignment >= 0 && horizAlignment <= 1));
		assert nick(vertAlignment == AUTO_ALIGNMENT || vertAlignment == AUTO_END_ALIGNMENT ||
				(vertAlignment >= 0 && vertAlignment <= 1));

		if (mParentWidget != null)
			mParentWidget.makeDescendantAreaVisible(descendant, this, x, y, width, height, horizAlignment, vertAlignment,
					shouldAnimate);
	}

	/**
	 * Negative sentinels outside 0..1. AUTO_ALIGNMENT falls back to the defaults; makeVisible also
	 * accepts AUTO_END_ALIGNMENT, but setHorizAlignment and setVertAlignment do not.
	 */
	public final static float AUTO_ALIGNMENT = -1.0f;
	public final static float AUTO_END_ALIGNMENT = -2.0f;

	protected final float getDefaultAlignment(Orientation orientation)
	{
		assert nick(isEventDispatchThread());
		if (orientation.isHorizontal())
			return getDefaultHorizAlignmentForChildWidgets();
		else
			return getDefaultVertAlignmentForChildWidgets();
	}

	// The default horizontal alignment for the child widgets.
	public float getDefaultHorizAlignmentForChildWidgets()
	{
		assert nick(isEventDispatchThread());
		return 0.0f;
	}

	// The default vertical alignment for the child widgets.
	public float getDefaultVertAlignmentForChildWidgets()
	{
		assert nick(isEventDispatchThread());
		return 0.0f;
	}

	public LayoutSettings getLayoutSettings()
	{
		return mLayoutSettings;
	}

	/**
	 * Compares by identity, so passing back the same settings object after changing it does not
	 * invalidate. The setters below call invalidateLayout themselves.
	 */
	public void setLayoutSettings(LayoutSettings layoutSettings)
	{
		if (layoutSettings != mLayoutSettings)
		{
			mLayoutSettings = layoutSettings;
			invalidateLayout();
		}
	}

	public final float getAlignment(Orientation orientation)
	{
		return orientation.isHorizontal() ? getHorizAlignment() : getVertAlignment();
	}

	public final void setAlignment(float value, Orientation orientation)
	{
		if (orientation.isHorizontal())
			setHorizAlignment(value);
		else
			setVertAlignment(value);
	}

	/**
	 * Uses the explicit value first, then the parent's default alignment for children, and 0.5 for
	 * a parentless widget.
	 */
	public float getHorizAlignment()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getHorizAlignment() != AUTO_ALIGNMENT)
		{
			return layoutSettings.getHorizAlignment();
		}
		Widget parentWidget = getParentWidget();
		if (parentWidget != null)
			return parentWidget.getDefaultHorizAlignmentForChildWidgets();
		else
			return 0.5f;
	}

	/**
	 * Creates settings only for a value other than AUTO, so setting AUTO without settings does
	 * nothing. When settings exist, the layout is invalidated even if the value is unchanged.
	 */
	public void setHorizAlignment(float value)
	{
		assert nick((value >= 0.0f && value <= 1.0f) || value == AUTO_ALIGNMENT);
		assert nick(isEventDispatchThread());

		// The settings object is shared by both alignment axes and both resize policies.
		if (mLayoutSettings == null)
		{
			if (value != AUTO_ALIGNMENT)
			{
				LayoutSettings layoutSettings = new LayoutSettings();
				layoutSettings.setHorizAlignment(value);
				setLayoutSettings(layoutSettings);
				invalidateLayout();
			}
		}
		else
		{
			mLayoutSettings.setHorizAlignment(value);
			invalidateLayout();
		}
	}

	public void setAlignment(CornerEdgeOrCenter cornerOrEdge)
	{
		setHorizAlignment(cornerOrEdge.getHorizontalAlignment());
		setVertAlignment(cornerOrEdge.getVerticalAlignment());
	}

	public float getVertAlignment()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getVertAlignment() != AUTO_ALIGNMENT)
		{
			return layoutSettings.getVertAlignment();
		}
		Widget parentWidget = getParentWidget();
		if (parentWidget != null)
			return parentWidget.getDefaultVertAlignmentForChildWidgets();
		else
			return 0.5f;
	}

	public void setVertAlignment(float value)
	{
		assert nick((value >= 0.0f && value <= 1.0f) || value == AUTO_ALIGNMENT);
		assert nick(isEventDispatchThread());

		if (mLayoutSettings == null)
		{
			if (value != AUTO_ALIGNMENT)
			{
				LayoutSettings layoutSettings = new LayoutSettings();
				layoutSettings.setVertAlignment(value);
				setLayoutSettings(layoutSettings);
				invalidateLayout();
			}
		}
		else
		{
			mLayoutSettings.setVertAlignment(value);
			invalidateLayout();
		}
	}

	public ResizePolicy getWidthResizePolicy()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getWidthPolicy() != null)
			return layoutSettings.getWidthPolicy();
		else
			return getRecommendedWidthResizePolicy();
	}

	/**
	 * Invalidates only on a real change, judged with equals. null clears an explicit policy, which
	 * reverts to the recommended one. Settings are created only for a non-null policy.
	 */
	public void setWidthResizePolicy(ResizePolicy policy)
	{
		if (mLayoutSettings != null)
		{
			if (policy == null)
			{
				if (mLayoutSettings.getWidthPolicy() != null)
				{
					mLayoutSettings.setWidthPolicy(policy);
					invalidateLayout();
				}
			}
			else
			{
				if (!policy.equals(mLayoutSettings.getWidthPolicy()))
				{
					mLayoutSettings.setWidthPolicy(policy);
					invalidateLayout();
				}
			}
		}
		else
		{
			if (policy != null)
			{
				mLayoutSettings = new LayoutSettings();
				mLayoutSettings.setWidthPolicy(policy);
				invalidateLayout();
			}
		}
	}

	/**
	 * Shared MinimumToMaximumLengthPolicy instance, used for both axes unless overridden.
	 */
	public ResizePolicy getRecommendedWidthResizePolicy()
	{
		assert nick(isEventDispatchThread());
		return MinimumToMaximumLengthPolicy.getInstance();
	}

	public ResizePolicy getHeightResizePolicy()
	{
		assert nick(isEventDispatchThread());
		LayoutSettings layoutSettings = getLayoutSettings();
		if (layoutSettings != null && layoutSettings.getHeightPolicy() != null)
			return layoutSettings.getHeightPolicy();
		else
			return getRecommendedHeightResizePolicy();
	}

	public void setHeightResizePolicy(ResizePolicy policy)
	{
		if (mLayoutSettings != null)
		{
			if (policy == null)
			{
				if (mLayoutSettings.getHeightPolicy() != null)
				{
					mLayoutSettings.setHeightPolicy(policy);
					invalidateLayout();
				}
			}
			else
			{
				if (!policy.equals(mLayoutSettings.getHeightPolicy()))
				{
					mLayoutSettings.setHeightPolicy(policy);
					invalidateLayout();
				}
			}
		}
		else
		{
			if (policy != null)
			{
				mLayoutSettings = new LayoutSettings();
				mLayoutSettings.setHeightPolicy(policy);
				invalidateLayout();
			}
		}
	}

	/**
	 * Applies the same policy instance to both axes, each with its own change check.
	 */
	public void setBothResizePolicies(ResizePolicy policy)
	{
		setWidthResizePolicy(policy);
		setHeightResizePolicy(policy);
	}

	public ResizePolicy getRecommendedHeightResizePolicy()
	{
		assert nick(isEventDispatchThread());
		return MinimumToMaximumLengthPolicy.getInstance();
	}

	public final boolean isInBounds(Point pos)
	{
		return isInBounds(pos.getDoubleX(), pos.getDoubleY());
	}

	/**
	 * Tests the point against (0,0,width,height) in local coordinates.
	 */
	public boolean isInBounds(double x, double y)
	{
		assert nick(isEventDispatchThread());
		return DoubleRectangle.containsPoint(0, 0, mWidth, mHeight, x, y);
	}

	/**
	 * The point is in this widget's coordinates and is tested against the descendant's bounds
	 * converted into them.
	 */
	public boolean isInChildWidgetBounds(Widget widget, double x, double y)
	{
		assert nick(isEventDispatchThread());
		assert nick(widget.hasAncestorWidget(this));
		return WidgetUtilities.convertBounds(widget, this).containsPoint(x, y);
	}

	public final boolean isInsideWidget(Point point)
	{
		return isInsideWidget(point.getDoubleX(), point.getDoubleY());
	}

	/**
	 * A rectangular widget accepts every in-bounds point. Other shapes test the point against the
	 * shape, using the hard corners reported by the parent.
	 */
	public boolean isInsideWidget(double x, double y)
	{
		assert nick(isInBounds(x, y));
		assert nick(isEventDispatchThread());

		if (hasRectangularShape())
			return true;
		else
		{
			ShapeType shape = getWidgetShape();
			return shape.isPointInsideShape(x, y, 0.0, 0.0, getWidth(), getHeight(), getHardCorners());
		}
	}

	public final boolean hasRectangularShape()
	{
		return getWidgetShape() == ShapeType.RECTANGLE;
	}

	public ShapeType getWidgetShape()
	{
		return ShapeType.RECTANGLE;
	}

	// Finds the deepest widget at the position that wants mouse enter/exit events.
	protected final Widget getDeepestMouseEnteredEventTarget(double x, double y, Modifiers modifiers)
	{
		assert nick(isEventDispatchThread());
		assert nick(isInBounds(x, y));
		assert nick(isInsideWidget(x, y));

		return WidgetUtilities.findDeepestWidgetAt(this, x, y, WANTS_MOUSE_ENTER_EXIT_EVENTS_FILTER);
	}

	private static final Filter<Widget> WANTS_MOUSE_ENTER_EXIT_EVENTS_FILTER = new Filter<Widget>()
	{
		public boolean accepts(Widget widget)
		{
			return widget.wantsMouseEnterExitEvents();
		}
	};

	/**
	 * Opt-in: only widgets returning true receive mouseEntered and mouseExited, and both assert
	 * it.
	 */
	public boolean wantsMouseEnterExitEvents()
	{
		return false;
	}

	protected void mouseEntered(MouseEnteredEvent event)
	{
		assert nick(wantsMouseEnterExitEvents());
		assert nick(event != null);
		assert nick(isInBounds(event.getX(), event.getY()));
		assert nick(isInsideWidget(event.getX(), event.getY()));
		assert nick(isEventDispatchThread());
	}

	/**
	 * Unlike mouseEntered, this asserts only that the point is within bounds, not inside the
	 * shape.
	 */
	protected void mouseExited(MouseExitedEvent event)
	{
		assert nick(wantsMouseEnterExitEvents());
		assert nick(event != null);
		assert nick(isInBounds(event.getX(), event.getY()));
		assert nick(isEventDispatchThread());
	}

	/**
	 * Layout changes are blocked during the search, so retriever callbacks cannot move widgets
	 * under the point. Each widget on the path is asked both for a hierarchy-wide interaction and
	 * for its own, and WidgetUtilities.findDeepestValueFromWidgetAtPosition decides which result
	 * wins. Widgets that block events for their hierarchy stop the descent.
	 */
	final public MouseInteraction
	getDeepestMouseInteraction(final MouseButton button, final double x, final double y, final Modifiers modifiers,
							   final int priorClickCount)
	{
		assert nick(button != null);
		assert nick(isEventDispatchThread());
		assert nick(isInBounds(x, y));
		assert nick(isInsideWidget(x, y));

		// Paired with endPreventChangesToLayout just before the return.
		GUIApplication.getInstance().beginPreventChangesToLayout();

		WidgetValueRetriever<MouseInteraction> hierachyMouseInteractionRetriever = new WidgetValueRetriever<MouseInteraction>()
		{
			@Override
			public MouseInteraction getValueFromWidget(Widget widget, double x, double y)
			{
				return widget.getMouseInteractionForHierarchy(button, x, y, modifiers, priorClickCount);
			}
		};
		WidgetValueRetriever<MouseInteraction> mouseInteractionRetriever = new WidgetValueRetriever<MouseInteraction>()
		{
			@Override
			public MouseInteraction getValueFromWidget(Widget widget, double x, double y)
			{
				return widget.getMouseInteraction(button, x, y, modifiers, priorClickCount);
			}
		};

		MouseInteraction mouseInteraction = WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, mouseInteractionRetriever,
				hierachyMouseInteractionRetriever, (Widget w) -> w.shouldLookForMouseInteractionInsideWidget(modifiers));

		GUIApplication.getInstance().endPreventChangesToLayout();
		return mouseInteraction;
	}

	/**
	 * Touch variant. The point passed to each widget is pinned into that widget's bounds, because
	 * a contact area can reach widgets that the exact point misses. No hierarchy retriever is used
	 * here.
	 */
	final public MouseInteraction getDeepestMouseInteraction(final MouseButton button, final double x, final double y, final
															 DoubleRectangle
															 contactArea, final
															 Modifiers
															 modifiers, final
															 int priorClickCount)
	{
		assert nick(button != null);
		assert nick(isEventDispatchThread());
		assert nick(isInBounds(x, y));
		assert nick(isInsideWidget(x, y));

		GUIApplication.getInstance().beginPreventChangesToLayout();

		WidgetContactAreaValueRetriever<MouseInteraction> mouseInteractionRetriever = new
				WidgetContactAreaValueRetriever<MouseInteraction>()
				{
					@Override
					public MouseInteraction getValueFromWidget(Widget widget, double x, double y, DoubleRectangle contactArea)
					{
						// Pinning keeps each widget's getMouseInteraction within the in-bounds
						// range its asserts expect.
						return widget.getMouseInteraction(button, MathUtils.pinToRange(x, 0.0, widget.getWidth()),
								MathUtils.pinToRange(y, 0.0, widget.getHeight()), modifiers, priorClickCount);
					}
				};
		MouseInteraction mouseInteraction = WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
				this, x, y, contactArea, mouseInteractionRetriever,
				null, (Widget w) -> w.shouldLookForMouseInteractionInsideWidget(modifiers));

		GUIApplication.getInstance().endPreventChangesToLayout();

		return mouseInteraction;
	}

	/**
	 * Initializes a fresh interaction with this widget and the event data. An interaction that is
	 * already initialized is returned as it is.
	 */
	final public MouseInteraction getMouseInteractionForHierarchy(MouseButton button, double x, double y,
																  Modifiers modifiers, int priorClickCount)
	{
		MouseInteraction mouseInteraction = determineMouseInteractionForHierarchy(button, x, y, modifiers, priorClickCount);
		if (mouseInteraction != null && !mouseInteraction.hasBeenInitialized())
			mouseInteraction.init(this, button, x, y, modifiers);

		return mouseInteraction;
	}

	protected MouseInteraction determineMouseInteractionForHierarchy(
			MouseButton button, double x, double y, Modifiers modifiers,
			int priorClickCount)
	{
		return null;
	}

	public boolean shouldBlockEventsForHierarchy()
	{
		return (mFlags & BLOCKS_EVENTS_FOR_HIERARCHY) != 0;
	}

	public void setShouldBlockEventsForHierarchy(boolean value)
	{
		if (value)
			mFlags |= BLOCKS_EVENTS_FOR_HIERARCHY;
		else
			mFlags &= ~BLOCKS_EVENTS_FOR_HIERARCHY;
		assert nick(shouldBlockEventsForHierarchy() == value);
	}

	protected boolean shouldLookForMouseInteractionInsideWidget(Modifiers modifiers)
	{
		return !shouldBlockEventsForHierarchy();
	}

	/**
	 * Initializes only when the interaction has no widget yet; the hierarchy version asks
	 * hasBeenInitialized instead.
	 */
	final public MouseInteraction getMouseInteraction(MouseButton button, double x, double y, Modifiers modifiers,
													  int priorClickCount)
	{
		MouseInteraction mouseInteraction = determineMouseInteraction(button, x, y, modifiers, priorClickCount);
		if (mouseInteraction != null && mouseInteraction.getWidget() == null)
			mouseInteraction.init(this, button, x, y, modifiers);

		return mouseInteraction;
	}

	/**
	 * With the blocking flag set, returns a new anonymous interaction with no overrides instead of
	 * null, so this widget always yields an interaction of its own.
	 */
	protected MouseInteraction determineMouseInteraction(MouseButton button, double x, double y,
														 Modifiers modifiers, int priorClickCount)
	{
		if (shouldBlockMouseInteractionsInAncestors())
			return new MouseInteraction()
			{
			};
		else
			return null;
	}

	public boolean shouldBlockMouseInteractionsInAncestors()
	{
		return (mFlags & BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY) != 0;
	}

	public void setShouldBlockMouseInteractionsInAncestors(boolean value)
	{
		if (value)
			mFlags |= BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY;
		else
			mFlags &= ~BLOCK_EVENTS_IN_ANCESTORS_HIERARCHY;
		assert nick(shouldBlockMouseInteractionsInAncestors() == value);
	}

	/**
	 * The base forwards upwards, so every ancestor can react before the interaction starts.
	 */
	protected void aboutToStartMouseInteraction(MouseInteraction mouseInteraction)
	{
		assert nick(mouseInteraction != null);
		if (mParentWidget != null)
			mParentWidget.aboutToStartMouseInteraction(mouseInteraction);
	}

	protected void stoppedMouseInteraction(MouseInteraction mouseInteraction)
	{
		assert nick(mouseInteraction != null);
		if (mParentWidget != null)
			mParentWidget.stoppedMouseInteraction(mouseInteraction);
	}

	protected void aboutToPressTouchInteraction(TouchInteraction touchInteraction)
	{
		assert nick(touchInteraction != null);
		if (mParentWidget != null)
			mParentWidget.aboutToPressTouchInteraction(touchInteraction);
	}

	protected void releasedTouchInteraction(TouchInteraction touchInteraction)
	{
		assert nick(touchInteraction != null);
		if (mParentWidget != null)
			mParentWidget.releasedTouchInteraction(touchInteraction);
	}

    /**
     * Lets this widget and its ancestors react through startingDragAndDrop before the display
     * starts the drag. Nothing happens when there is no display or no top-level widget.
     */
    public final void startDragAndDrop(DragSource dragSource,  LocalClipboardContents data, InputEventWithPosition event) {

        assert GuiToolkitCoreProject.nick(isVisible());
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());

        final ApplicationDisplay display = getDisplay();
        final TopLevelWidget topLevelWidget = getTopLevelWidget();

        assert GuiToolkitCoreProject.nick(display != null);
        assert GuiToolkitCoreProject.nick(topLevelWidget != null);

        if (display != null && topLevelWidget != null) {
            startingDragAndDrop(this, dragSource, data);
            display.startDragAndDrop(dragSource, data, topLevelWidget, event);
        }
    }

    /**
     * widget stays the originating widget at every level, so each ancestor can see where the drag
     * began.
     */
    protected void startingDragAndDrop( Widget widget, DragSource dragSource,  LocalClipboardContents data) {

        assert GuiToolkitCoreProject.nick(widget != null);
        assert GuiToolkitCoreProject.nick(widget == this || widget.hasAncestorWidget(this));

        if (mParentWidget != null) {
            mParentWidget.startingDragAndDrop(widget, dragSource, data);
        }

    }

    /**
     * Forwards upwards, so each ancestor can react before the wheel scroll starts.
     */
    protected void aboutToScrollWithMouseWheel( MouseWheelInteraction mouseWheelInteraction) {

        assert GuiToolkitCoreProject.nick(mouseWheelInteraction != null);

        if (mParentWidget != null) {
            mParentWidget.aboutToScrollWithMouseWheel(mouseWheelInteraction);
        }

    }

    /**
     * Hook called with a pending left-press interaction; the base does nothing with it.
     */
    public void willStartMouseInteractionOnLeftPress( MouseInteraction mouseInteraction) {

        assert GuiToolkitCoreProject.nick(mouseInteraction != null);

    }

    public void willNoLongerStartMouseInteractionOnLeftPress( MouseInteraction mouseInteraction) {

    }

    /**
     * Finds the deepest widget that wants this click. On release only a first selection click
     * counts, and only for widgets with a click-on-release action. On press, selection clicks are
     * routed by count: 0 to wantsSingleClick, 1 to a double-click action and 2 to a triple-click
     * action; other buttons and counts go to wantsMouseButtonClick. Example: the third selection
     * press has priorClickCount 2 and looks for triple-click actions.
     */
    public final  Widget getDeepestClickTarget(
        final double x,
        final double y,
        final  MouseButton button,
        final int priorClickCount,
        final  Modifiers modifiers,
        final boolean isReleasedEvent) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(priorClickCount >= 0);

        // A release always follows at least one press, hence the requirement that priorClickCount
        // is above 0.
        assert GuiToolkitCoreProject.nick(isReleasedEvent ? priorClickCount > 0: true);

        final WidgetValueRetriever<Widget> widgetValueRetriever = new WidgetValueRetriever<Widget>() {
            @Override
            public Widget getValueFromWidget( Widget widget, final double x, final double y) {

                // Releases beyond the first selection click never find a target.
                if (isReleasedEvent) {
                    if (button == MouseButton.SELECTION && priorClickCount == 1) {
                        return widget.getClickOnReleaseAction(x, y, modifiers) != null ? widget : null;
                    } else {
                        return null;
                    }
                } else {
                    // The prior count says how many clicks came before this press, so 0 means a
                    // single click.
                    if (button == MouseButton.SELECTION && priorClickCount == 0) {
                        return widget.wantsSingleClick(x, y, modifiers) ? widget : null;
                    } else if (button == MouseButton.SELECTION && priorClickCount == 1) {
                        return widget.getDoubleClickAction(x, y, modifiers, InputDevice.MOUSE) != null ? widget : null;
                    } else if (button == MouseButton.SELECTION && priorClickCount == 2) {
                        return widget.getTripleClickAction(x, y, modifiers) != null ? widget : null;
                    } else {
                        return widget.wantsMouseButtonClick(x, y, button, priorClickCount, modifiers) ? widget : null;
                    }
                }

            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, widgetValueRetriever, null, SHOULD_LOOK_FOR_CLICK_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_CLICK_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForClickTargetInsideWidget();
        }
    };

    protected boolean shouldLookForClickTargetInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    protected boolean wantsSingleClick(final double x, final double y,  Modifiers modifiers) {
        return false;
    }

    protected void mouseSingleClicked( MouseButtonPressedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(event.getTarget() == this);
        assert GuiToolkitCoreProject.nick(event.getButton() == MouseButton.SELECTION);
        assert GuiToolkitCoreProject.nick(wantsSingleClick(event.getX(), event.getY(), event.getModifiers()));

    }

    /**
     * Null means no double-click action. getDeepestClickTarget treats any non-null action as the
     * widget wanting the double click.
     */
    protected  DoubleClickAction getDoubleClickAction(final double x, final double y,  Modifiers modifiers,  InputDevice inputDevice) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    protected  DoubleClickAction getTripleClickAction(final double x, final double y,  Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    protected  ForceTouchAction getForceTouchAction(final double x, final double y,  Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    protected SmartMagnifyAction getSmartMagnifyAction(final double x, final double y, final Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    protected boolean wantsMouseButtonClick(final double x, final double y,  MouseButton button, final int clickCount,  Modifiers modifiers) {
        return false;
    }

    protected void mouseButtonClicked( MouseButtonPressedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(event.getTarget() == this);
        assert GuiToolkitCoreProject.nick(wantsMouseButtonClick(event.getX(), event.getY(), event.getButton(), event.getClickCount(), event.getModifiers()));

    }

    protected  ClickOnReleaseAction getClickOnReleaseAction(final double x, final double y,  Modifiers modifiers) {
        assert GuiToolkitCoreProject.claes(isInBounds(x, y));
        return null;
    }

    /**
     * Asks each widget on the path whether it wants a tap, using the contact area, and stops
     * descending at widgets that block events for their hierarchy.
     */
    public final  Widget getDeepestTouchTapTarget(final double x, final double y,  Modifiers modifiers,  DoubleRectangle contactArea) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(contactArea.containsPoint(x, y));

        final WidgetContactAreaValueRetriever<Widget> widgetValueRetriever = new WidgetContactAreaValueRetriever<Widget>() {
            @Override
            public Widget getValueFromWidget( Widget widget, final double x, final double y,  final DoubleRectangle contactArea) {
                return widget.wantsTouchTap(x, y, modifiers, contactArea) ? widget : null;
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
                this,
                x,
                y,
                contactArea,
                widgetValueRetriever,
                null,
                SHOULD_LOOK_FOR_TOUCH_TAP_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_TOUCH_TAP_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForTouchTapInsideWidget();
        }
    };

    /**
     * A widget wants a tap when the deepest selection interaction at the point, pinned inside the
     * widget, implements TouchTappable. The search starts at this widget, so an interaction of a
     * descendant counts as well.
     */
    protected boolean wantsTouchTap(final double x, final double y,  Modifiers modifiers,  DoubleRectangle contactArea) {
        final MouseInteraction mouseInteraction = getDeepestMouseInteraction(MouseButton.SELECTION, getClosestXInsideWidget(x), getClosestYInsideWidget(y), modifiers, 0);
        if (mouseInteraction instanceof TouchTappable) {
            return true;
        }
        return false;
    }

    public double getClosestXInsideWidget(final double x) {
        return MathUtils.pinToRange(x, 0, getWidth());
    }

    public double getClosestYInsideWidget(final double y) {
        return MathUtils.pinToRange(y, 0, getHeight());
    }

    /**
     * Repeats the deepest lookup, this time with the event's contact area, and forwards the event
     * when the interaction can be tapped.
     */
    protected void touchTapped( PointerReleasedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(wantsTouchTap(event.getX(), event.getY(), event.getModifiers(), event.getContactArea()));

         MouseButton mouseButton = MouseButton.SELECTION;
         MouseInteraction mouseInteraction = getDeepestMouseInteraction(mouseButton, getClosestXInsideWidget(event.getX()), getClosestYInsideWidget(event.getY()), event.getContactArea(), event.getModifiers(), 0);

        if (mouseInteraction instanceof  TouchTappable touchTappable) {
            touchTappable.touchTapped(event);
        }

    }

    protected boolean shouldLookForTouchTapInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    public final  Widget getDeepestTouchLongPressTarget(final double x, final double y,  Modifiers modifiers,  DoubleRectangle contactArea) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetContactAreaValueRetriever<Widget> widgetValueRetriever = new WidgetContactAreaValueRetriever<Widget>() {
            @Override
            public Widget getValueFromWidget( Widget widget, final double x, final double y,  final DoubleRectangle contactArea) {
                return widget.wantsTouchLongPress(x, y, modifiers, contactArea) ? widget : null;
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
                this,
                x,
                y,
                contactArea,
                widgetValueRetriever,
                null,
                SHOULD_LOOK_FOR_TOUCH_LONG_PRESS_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_TOUCH_LONG_PRESS_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForTouchLongPressInsideWidget();
        }
    };

    /**
     * Unlike wantsTouchTap, this asks only this widget's own interaction, with unpinned
     * coordinates.
     */
    protected boolean wantsTouchLongPress(double x, double y, Modifiers modifiers, DoubleRectangle contactArea) {
        final MouseInteraction mouseInteraction = getMouseInteraction(MouseButton.SELECTION, x, y, modifiers, 0);
        if (mouseInteraction instanceof TouchLongPressable) {
            return true;
        }
        return false;
    }

    public void touchLongPress(final PointerEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(wantsTouchLongPress(event.getX(), event.getY(), event.getModifiers(), event.getContactArea()));

         MouseButton mouseButton = MouseButton.SELECTION;
         MouseInteraction mouseInteraction = getMouseInteraction(mouseButton, event.getX(), event.getY(), event.getModifiers(), 0);

        if (mouseInteraction instanceof  TouchLongPressable pressable) {
            pressable.touchLongPressed(event);
        }

    }

    protected boolean shouldLookForTouchLongPressInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * Asks each widget on the path whether it wants mouse-moved events at the converted point.
     */
    public final  Widget getDeepestMouseMovedEventTarget(final double x, final double y,  Modifiers modifiers, final boolean willDispatchEvent) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever<Widget> widgetValueRetriever = new WidgetValueRetriever<Widget>() {
            @Override
            public  Widget getValueFromWidget( Widget widget, final double x, final double y) {
                if (widget.wantsMouseMovedEvent(x, y, modifiers)) {
                    return widget;
                }
                return null;
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, widgetValueRetriever, null, SHOULD_LOOK_FOR_MOUSE_MOVED_EVENT_TARGET_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_MOUSE_MOVED_EVENT_TARGET_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForMouseMovedEventTargetInsideWidget();
        }
    };

    protected boolean wantsMouseMovedEvent(final double x, final double y,  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(modifiers != null);
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        return false;

    }

    protected boolean shouldLookForMouseMovedEventTargetInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    protected void mouseMoved( MouseMovedEvent event) {

        assert GuiToolkitCoreProject.nick(event != null);
        assert GuiToolkitCoreProject.nick(event.getTarget() == this);
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

    }

    /**
     * Asks each widget on the path for a wheel interaction for the given axis.
     */
    public MouseWheelInteraction getDeepestMouseWheelInteraction(final double x, final double y,
                                                                 final Orientation orientation, final  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever<MouseWheelInteraction> mouseWheelInteractionRetriever = new WidgetValueRetriever<MouseWheelInteraction>() {
            @Override
            public MouseWheelInteraction getValueFromWidget( Widget widget, final double x, final double y) {
                return widget.getMouseWheelInteraction(x, y, orientation, modifiers);
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, mouseWheelInteractionRetriever, null, SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    /**
     * Pan gestures use the same MouseWheelInteraction type and the same descent filter as the
     * mouse wheel.
     */
    public MouseWheelInteraction getDeepestPanGestureInteraction(final double x, final double y,
                                                                 final Orientation orientation, final  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever<MouseWheelInteraction> mouseWheelInteractionRetriever = new WidgetValueRetriever<MouseWheelInteraction>() {
            @Override
            public  MouseWheelInteraction getValueFromWidget( Widget widget, final double x, final double y) {
                return widget.getPanGestureInteraction(x, y, orientation, modifiers);
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, mouseWheelInteractionRetriever, null, SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    /**
     * Pinch gestures also use the wheel's descent filter, so blocking wheel interactions blocks
     * pinches too.
     */
    public ZoomInteraction getDeepestPinchGestureInteraction(final double x, final double y, final  Modifiers modifiers) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        final WidgetValueRetriever<ZoomInteraction> retriever = new WidgetValueRetriever<ZoomInteraction>() {
            @Override
            public ZoomInteraction getValueFromWidget( Widget widget, final double x, final double y) {
                return widget.getPinchGestureInteraction(x, y, modifiers);
            }
        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, retriever, null, SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_MOUSE_WHEEL_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForMouseWheelInteractionInsideWidget();
        }
    };

    /**
     * The default is null, meaning no wheel interaction; scrolling widgets override it.
     */
    public MouseWheelInteraction getMouseWheelInteraction(final double x, final double y, final Orientation orientation,  Modifiers modifiers) {
        return null;
    }

    public MouseWheelInteraction getPanGestureInteraction(final double x, final double y, final Orientation orientation,  Modifiers modifiers) {
        return null;
    }

    public ZoomInteraction getPinchGestureInteraction(final double x, final double y,  Modifiers modifiers) {
        return null;
    }

    protected boolean shouldLookForMouseWheelInteractionInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    // interactions

    public TouchInteraction getDeepestTouchInteraction(final double x, final double y, final  Modifiers modifiers, final  DoubleRectangle contactArea, final int priorClickCount) {

        assert GuiToolkitCoreProject.nick(isEventDispatchThread());

        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));

        // Both retrievers drop an interaction that requires a direct hit when the point lies
        // outside that widget's bounds. This can happen because the contact-area search may reach
        // a widget that the point itself misses.
        final WidgetContactAreaValueRetriever<TouchInteraction> hierarchyTouchInteractionRetriever = new WidgetContactAreaValueRetriever<TouchInteraction>() {

            @Override
            public TouchInteraction getValueFromWidget(
                 Widget widget,
                final double x, final double y,  final DoubleRectangle widgetContactArea) {

                final TouchInteraction touchInteraction = widget.getTouchInteractionForHierarchy(x, y, modifiers, widgetContactArea, priorClickCount);

                // Interactions that do not require a direct hit accept the contact area alone.
                if (touchInteraction != null && touchInteraction.requiresDirectHit()) {
                    return widget.isInBounds(x, y) ? touchInteraction : null;
                }

                return touchInteraction;

            }
        };

        final WidgetContactAreaValueRetriever<TouchInteraction> touchInteractionRetriever = new WidgetContactAreaValueRetriever<TouchInteraction>() {

            @Override
            public TouchInteraction getValueFromWidget(
                 Widget widget,
                final double x, final double y,  final DoubleRectangle widgetContactArea) {

                final TouchInteraction touchInteraction = widget.getTouchInteraction(x, y, modifiers, widgetContactArea, priorClickCount);

                if (touchInteraction != null && touchInteraction.requiresDirectHit()) {
                    return widget.isInBounds(x, y) ? touchInteraction : null;
                }

                return touchInteraction;

            }

        };

        return WidgetUtilities.findDeepestValueFromWidgetAtPositionAndContactArea(
                this,
                x,
                y,
                contactArea,
                touchInteractionRetriever,
                hierarchyTouchInteractionRetriever,
                SHOULD_LOOK_FOR_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER);

    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {
        @Override
        public boolean accepts(Widget widget) {
            return widget.shouldLookForTouchInteractionInsideWidget();
        }
    };

	/**
	 * Shortcut context provided by widgets that have a next or previous field.
	 */
	public static final ShortcutContext IN_FIELD = new ShortcutContext("in_field");

	/**
	 * Returns the deepest two-finger touch interaction in the widget hierarchy for the given centroid
	 * (x, y) and the two contact points. If this widget or one of its children cannot start
	 * a two-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to widget coordinates: provided coordinates are converted to the
	 * coordinates of each visited widget.
	 * <br/><br/>
	 * This method must be invoked in the event dispatching thread.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified (x, y) point must be in bounds.</li>
	 * <li>The specified (x, y) point must be inside widget.</li>
	 * <li>Exactly two points must be given.</li>
	 * </ul>
	 */
	public TouchInteraction getDeepestTwoFingerTouchInteraction(double x, double y, Modifiers modifiers, DoublePoint[] points) {
		// Each contact point is converted from this widget's coordinates into the visited
		// widget's, while the centroid arrives already converted by the search.
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(isInBounds(x, y));
		assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
		assert GuiToolkitCoreProject.nick(points.length == 2);

		final WidgetValueRetriever<TouchInteraction> retriever = new WidgetValueRetriever<TouchInteraction>() {
			
			@Override
			public TouchInteraction getValueFromWidget(Widget widget, double x, double y) {
				// A new array is built for each visited widget, so a widget may keep the points it
				// receives.
				final DoublePoint[] translatedPoints = new DoublePoint[2];
				int i = 0;
				for (DoublePoint point : points) {
					translatedPoints[i++] = WidgetUtilities.convertPosition(Widget.this, point, widget);
				}
				return widget.getTwoFingerTouchInteraction(x, y, modifiers, translatedPoints);
			}
		};

		return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, retriever, null, SHOULD_LOOK_FOR_TWO_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER);
	}

	/**
	 * Defines if the widget should recursively search for a two-finger touch interaction inside widget.
	 */
	private static final Filter<Widget> SHOULD_LOOK_FOR_TWO_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.shouldLookForTwoFingerTouchInteractionInsideWidget();
		}
	};

	/**
	 * Returns the deepest three-finger touch interaction in the widget hierarchy for the given centroid
	 * (x, y) and the three contact points. If this widget or one of its children cannot start
	 * a three-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to widget coordinates: provided coordinates are converted to the
	 * coordinates of each visited widget.
	 * <br/><br/>
	 * This method must be invoked in the event dispatching thread.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified (x, y) point must be in bounds.</li>
	 * <li>The specified (x, y) point must be inside widget.</li>
	 * <li>Exactly three points must be given.</li>
	 * </ul>
	 */
	public TouchInteraction getDeepestThreeFingerTouchInteraction(double x, double y, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(isEventDispatchThread());
		assert GuiToolkitCoreProject.nick(isInBounds(x, y));
		assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
		assert GuiToolkitCoreProject.nick(points.length == 3);

		final WidgetValueRetriever<TouchInteraction> retriever = new WidgetValueRetriever<TouchInteraction>() {
			
			@Override
			public TouchInteraction getValueFromWidget(Widget widget, double x, double y) {
				final DoublePoint[] translatedPoints = new DoublePoint[3];
				int i = 0;
				for (DoublePoint point : points) {
					translatedPoints[i++] = WidgetUtilities.convertPosition(Widget.this, point, widget);
				}
				return widget.getThreeFingerTouchInteraction(x, y, modifiers, translatedPoints);
			}
		};

		return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this, x, y, retriever, null, SHOULD_LOOK_FOR_THREE_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER);
	}

	/**
	 * Defines if the widget should recursively search for a three-finger touch interaction inside widget.
	 */
	private static final Filter<Widget> SHOULD_LOOK_FOR_THREE_FINGER_TOUCH_INTERACTION_INSIDE_WIDGET_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.shouldLookForThreeFingerTouchInteractionInsideWidget();
		}
	};

	/**
	 * Returns the touch interaction for the given (x, y) contact point with contact area and
	 * priorClickCount for the widget hierarchy. By default, this method returns null.
	 */
	public TouchInteraction getTouchInteractionForHierarchy(final double x, final double y, final Modifiers modifiers, final DoubleRectangle contactArea, final int priorClickCount) {
		return null;
	}

	/**
	 * Returns the touch interaction for the given (x, y) contact point with contact area and
	 * priorClickCount for this widget. By default, this method returns null.
	 */
	public TouchInteraction getTouchInteraction(double x, double y, Modifiers modifiers, DoubleRectangle contactArea, int priorClickCount) {
		return null;
	}

	/**
	 * Defines if a touch interaction should be searched for inside the widget.
	 */
	protected boolean shouldLookForTouchInteractionInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Returns the touch interaction for the given (x, y) contact points and modifiers for this widget.
	 * If this widget cannot start a two-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to this widget's coordinates: provided x and y coordinates are this
	 * widget's local coordinates starting from the top-left corner.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified points must be two in number.</li>
	 * </ul>
	 */
	public TouchInteraction getTwoFingerTouchInteraction(double centerX, double centerY, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(points.length == 2);
		return null;
	}

	/**
	 * Defines if the method {@link #getDeepestTwoFingerTouchInteraction(double, double, Modifiers, DoublePoint[])}
	 * should recursively search for a two-finger touch interaction inside the widget.
	 */
	protected boolean shouldLookForTwoFingerTouchInteractionInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Returns the touch interaction for the given (x, y) contact points and modifiers for this widget.
	 * If this widget cannot start a three-finger touch interaction, the method returns null.
	 * <br/><br/>
	 * User input is adapted to this widget's coordinates: provided x and y coordinates are this
	 * widget's local coordinates starting from the top-left corner.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The specified points must be three in number.</li>
	 * </ul>
	 */
	public TouchInteraction getThreeFingerTouchInteraction(double centerX, double centerY, Modifiers modifiers, DoublePoint[] points) {
		assert GuiToolkitCoreProject.nick(points.length == 3);
		return null;
	}

	/**
	 * Defines if the method {@link #getDeepestThreeFingerTouchInteraction(double, double, Modifiers, DoublePoint[])}
	 * should recursively search for a three-finger touch interaction inside the widget.
	 */
	protected boolean shouldLookForThreeFingerTouchInteractionInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Shows a context menu at the given (x, y) point in this widget's coordinates.
	 * The actual context menu from this widget hierarchy is provided by the method {@link #createContextMenu(double, double, Modifiers)}.
	 * If it returns null but there is a user input simulator target at the given point, a
	 * simple menu with the user input simulator menu items is shown.
	 * <br/><br/>
	 * The given x and y coordinates are converted to coordinates of the widget found to provide
	 * a context menu for the specified point, if any.
	 * @return the shown context menu, or null iff no context menu was found and shown.
	 */
	public final Menu showContextMenu(double x, double y, Modifiers modifiers) {
		// Finds the deepest widget that wants a context menu. Before the menu is built, a pending
		// left-press interaction is told about it, and the widget is checked again for being
		// shown, because that callback may hide it. A menu with items is shown at the click's
		// screen position; otherwise, when simulator features are on, a menu with only simulator
		// items may be shown instead.
		final Widget widgetThatWantsContextMenu = WidgetUtilities.findDeepestWidgetAt(this, x, y, WANTS_CONTEXT_MENU_FILTER, SHOULD_LOOK_FOR_CONTEXT_MENU_INSIDE_WIDGET_FILTER);
		if (widgetThatWantsContextMenu != null) {
			assert GuiToolkitCoreProject.nick(widgetThatWantsContextMenu.isShown());

			final DoublePoint positionInWidget = WidgetUtilities.convertPosition(this, new DoublePoint(x, y), widgetThatWantsContextMenu);

			// Let the pending mouse interaction know about the context menu to be shown.
			
			final MouseInteraction mouseInteractionToStartOnLeftPress = getDisplay().getMouseInteractionToStartOnLeftPress().getValue();
			// The point is converted into the interaction's own widget, which may differ from the
			// widget that provides the menu.
			if (mouseInteractionToStartOnLeftPress != null) {
				final DoublePoint positionInMouseInteraction = WidgetUtilities.convertPosition(this, new DoublePoint(x, y), mouseInteractionToStartOnLeftPress.getWidget());
				mouseInteractionToStartOnLeftPress.aboutToShowContextMenu(positionInMouseInteraction.getX(), positionInMouseInteraction.getY());
			}
			
			// Callback from the interaction above may lead to the widget having been hidden.
			if (widgetThatWantsContextMenu.isShown()) {
				// The menu widget gets the point in its own coordinates, converted above.
				final MenuWidget contextMenu = widgetThatWantsContextMenu.createContextMenu(positionInWidget.getX(), positionInWidget.getY(), modifiers);
				final UserInputSimulatorTargetable userInputSimulatorTagetable = getUserInputSimulatorTagetableAt(x, y);
				// Simulator items are appended only to a non-null menu; an empty one can still be
				// shown if they give it items.
				if (contextMenu != null && userInputSimulatorTagetable != null) {
					addUserInputSimulatorMenuItems(contextMenu, userInputSimulatorTagetable);
				}
				if (contextMenu != null && contextMenu.getMenuItemCount() > 0) {
					final ApplicationDisplay display = getDisplay();
					// Other menus are closed only when the menu does not come from a widget inside
					// a Menu, so a context menu opened within a menu leaves it open.
					if (widgetThatWantsContextMenu.getAncestorWidgetOfType(Menu.class) == null) {
						display.deactivateAllMenus();
					}
					// The screen position is this widget's screen offset plus the local point,
					// rounded to whole pixels.
					final LongPoint positionOnScreen = getPositionOnScreen();
					final long screenX = Math.round(positionOnScreen.getX() + x);
					final long screenY = Math.round(positionOnScreen.getY() + y);
					final TopLevelWidget topLevelWidget = getTopLevelWidget();
					assert GuiToolkitCoreProject.nick(topLevelWidget != null);
					// The touch scaling flag follows the top-level widget's touch mode.
					final boolean shouldUseTouchScalingFactor = topLevelWidget != null ? topLevelWidget.isInTouchMode() : false;
					display.showPopupMenu(contextMenu, screenX, screenY, shouldUseTouchScalingFactor, true);
					return contextMenu;
				}
			}
		}
		// Reached when no widget wanted a menu, when it was hidden meanwhile, or when its menu had
		// no items; a simulator-only menu is the fallback.
		final UserInputSimulatorTargetable userInputSimulatorTagetable = getUserInputSimulatorTagetableAt(x, y);
		if (userInputSimulatorTagetable != null) {
			final ApplicationDisplay display = getDisplay();
			final MenuWidget menu = MenuWidget.create(this);
			addUserInputSimulatorMenuItems(menu, userInputSimulatorTagetable);
			if (menu.getMenuItemCount() != 0) {
				final LongPoint positionOnScreen = getPositionOnScreen();
				final long screenX = Math.round(positionOnScreen.getX() + x);
				final long screenY = Math.round(positionOnScreen.getY() + y);
				final TopLevelWidget topLevelWidget = getTopLevelWidget();
				assert GuiToolkitCoreProject.nick(topLevelWidget != null);
				final boolean shouldUseTouchScalingFactor = topLevelWidget != null ? topLevelWidget.isInTouchMode() : false;
				display.showPopupMenu(menu, screenX, screenY, shouldUseTouchScalingFactor, true);
				return menu;
			}
		}
		return null;
	}

	/**
	 * Adds several menu items into the specified menu to configure the user input simulator
	 * for the given target.
	 */
	private void addUserInputSimulatorMenuItems(MenuWidget menu, UserInputSimulatorTargetable userInputSimulatorTagetable) {
		// Appends a separator, the simulator's own items for the target, a remove-all item when
		// any targets exist, and a settings section. The settings hold two toggles, the shape
		// item, two knobs for frequency and amplitude, and two number fields bound to the
		// simulator's attributes.
		menu.addSeparator();
		final UserInputSimulator simulator = UserInputSimulator.getDefault();

		simulator.addUserInputSimulatorMenuItems(userInputSimulatorTagetable, menu);
		// Remove-all is offered only while at least one target is registered.
		if ( ! simulator.getTargets().isEmpty()) {
			menu.addMenuItem("Remove all user input simulations", simulator::removeAllTargets);
		}

		menu.addMenuTitleItem("Settings");
		menu.addMenuItem("User input simulator enabled", simulator.getIsEnabledAttribute());
		menu.addMenuItem("Should timestamp events", simulator.getShouldTimestampSimulatedEventsAttribute());
		menu.addMenuItem(simulator.getShapeAttribute());
		final BoxWidget box = BoxWidget.createHorizontal();
		menu.addMenuItem(box);
		// The frequency knob covers 0.1 to 3.0 and the amplitude knob 0.1 to 1.0, each automated
		// to the matching simulator attribute.
		final KnobWidget frequencyKnob = KnobWidget.create();
		box.addChildWidget(frequencyKnob);
		frequencyKnob.setMinValue(0.1);
		frequencyKnob.setMaxValue(3.0);
		automate(frequencyKnob.getValueAttribute(), simulator.getFrequencyAttribute());
		final KnobWidget amplitudeKnob = KnobWidget.create();
		box.addChildWidget(amplitudeKnob);
		amplitudeKnob.setMinValue(0.1);
		amplitudeKnob.setMaxValue(1.0);
		automate(amplitudeKnob.getValueAttribute(), simulator.getAmplitudeAttribute());
		final NumberFieldWidget bitCount = NumberFieldWidget.create(simulator.getInputResolutionBitCountAttribute());
		box.addChildWidget(bitCount);
		final NumberFieldWidget timeBetweenEvents = NumberFieldWidget.create(simulator.getTimeInSecBetweenEventsAttribute());
		box.addChildWidget(timeBetweenEvents);
	}

	/**
	 * Returns a user input simulator target at the given position, or null if none.
	 */
	private UserInputSimulatorTargetable getUserInputSimulatorTagetableAt(double x, double y) {
		// Returns null unless the simulator features setting is on; otherwise the outermost
		// targetable widget at the point is used.
		if ( ! UserInputSimulator.SHOW_SIMULATOR_FEATURES_TO_USER.getBoolValue()) {
			return null;
		}
		return (UserInputSimulatorTargetable) WidgetUtilities.findOutermostWidgetAt(this, x, y, w -> w instanceof UserInputSimulatorTargetable);
	}

	/**
	 * Defines if the widget wants to provide a context menu
	 */
	private static final Filter<Widget> WANTS_CONTEXT_MENU_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.wantsContextMenu();
		}

	};

	/**
	 * Defines if the widget should search for a context menu inside its children.
	 */
	private static final Filter<Widget> SHOULD_LOOK_FOR_CONTEXT_MENU_INSIDE_WIDGET_FILTER = new Filter<Widget>() {

		@Override
		public boolean accepts(Widget widget) {
			return widget.shouldLookForContextMenuInsideWidget();
		}
	};

	/**
	 * Defines if the widget should recursively search for a context menu inside the widget.
	 */
	protected boolean shouldLookForContextMenuInsideWidget() {
		return ! shouldBlockEventsForHierarchy();
	}

	/**
	 * Defines if the widget wants to provide a context menu
	 */
	protected boolean wantsContextMenu() {
		// By default a widget that offers global items also counts as wanting a menu.
		return wantsGlobalContextMenu();
	}

	/**
	 * Returns a context menu for this widget at the given (x, y) point.
	 * <br/><br/>
	 * The given x-y values are local to this widget.
	 * This method first adds this widget's items with {@link #addContextMenuItems(MenuWidget, double, double, Modifiers)}.
	 * If {@link #allowGlobalContextMenu()} returns true, it then adds the global context menu items
	 * of this widget and every ancestor that wants them, followed by the application's global items.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>The {@link #isShown} method must return true.</li>
	 * </ul>
	 *
	 * @return a new non-empty menu if any menu item was created, or null otherwise.
	 */
	public final MenuWidget createContextMenu(double x, double y, Modifiers modifiers) {
		// Adds this widget's items first, then, each after a separator, the global items of this
		// widget and of every ancestor that wants them, from this widget upwards, and finally the
		// application's. Returns null for an empty menu so callers can fall back. Example: a field
		// inside a panel that wants global items gives field items, separator, panel items, then
		// application items.
		assert GuiToolkitCoreProject.nick(isShown());
		final MenuWidget menu = MenuWidget.create(this);
		addContextMenuItems(menu, x, y, modifiers);
		// allowGlobalContextMenu can exclude all ancestor and application items for this widget.
		if (allowGlobalContextMenu()) {
			for (Widget currentWidget = this; currentWidget != null; currentWidget = currentWidget.getParentWidget()) {
				if (currentWidget.wantsGlobalContextMenu()) {
					menu.addSeparator();
					currentWidget.addGlobalContextMenuItems(menu, modifiers);
				}
			}
			GUIApplication.getInstance().addGlobalContextMenuItems(menu, modifiers, this);
		}
		// An empty menu is returned as null; the MenuWidget itself is not disposed here.
		return menu.getMenuItemCount() > 0 ? menu : null;
	}

	/**
	 * Adds into the given context menu this widget's specific context menu items, if any.
	 * If this widget owns a selection providing context menu entries, only those are added.
	 * Otherwise the standard items ({@link #addStandardContextMenuItems(MenuWidget)}) and the
	 * panel view items are added when wanted.
	 */
	protected void addContextMenuItems(final MenuWidget menu, double x, double y, final Modifiers modifiers) {

		// Get the context menu items from the selection if this widget owns one.
		// In that case the standard and panel view items below are skipped.

		if (this instanceof SelectionOwner<?>) {
			final SelectionOwner<?> selectionOwner = (SelectionOwner<?>) this;
			final Object selection = selectionOwner.getSelection();
			if (selection instanceof SelectionWithContextMenu) {
				final SelectionWithContextMenu selectionWithContextMenu = (SelectionWithContextMenu) selection;
				selectionWithContextMenu.addContextMenuEntries(menu, this);
				return;
			}
		}

		// wantsStandardContextMenuItems is true by default only for selection owners.
		if (wantsStandardContextMenuItems()) {
			addStandardContextMenuItems(menu);
		}

		// Get the view context menu entries from this panel and all enclosing panels.

		if (wantsPanelViewContextMenu()) {
			// A panel adds its own view items first, and then the items of each panel above it.
			if (this instanceof PanelWidget) {
				final PanelWidget panelWidget = (PanelWidget) this;
				panelWidget.addViewContextMenuItems(this, menu);
			}
			// Starts at this widget's nearest panel and climbs from panel to panel.
			for (PanelWidget panelWidget = getPanelWidget(); panelWidget != null; panelWidget = panelWidget.getPanelWidget()) {
				panelWidget.addViewContextMenuItems(this, menu);
			}
		}
	}

	/**
	 * Defines if this widget wants to provide a global context menu for any widget at the same position.
	 */
	protected boolean wantsGlobalContextMenu() {
		return false;
	}

	/**
	 * Defines if global context menu items may be added when displaying this widget's context menu.
	 * By default, the method returns true.
	 */
	protected boolean allowGlobalContextMenu() {
		return true;
	}

	/**
	 * Adds into the specified menu this widget's global context menu items, if any.
	 * This method is invoked iff {@link #wantsGlobalContextMenu()} returns true.
	 * By default, no item is added.
	 * @param modifiers as provided to {@link #createContextMenu(double, double, Modifiers)}
	 */
	protected void addGlobalContextMenuItems(MenuWidget menu, Modifiers modifiers) {
		assert GuiToolkitCoreProject.nick(wantsGlobalContextMenu()); // assertion *must* fail if the method is invoked with wantsGlobalContextMenu() == false.
	}

	/**
	 * Defines if this widget wants to provide standard context menu items, such as items
	 * for standard selection operations.
	 */
	protected boolean wantsStandardContextMenuItems() {
		// Only selection owners get cut, copy, paste, duplicate and delete by default.
		return this instanceof SelectionOwner;
	}

	/**
	 * Defines if this widget wants to provide context menu items related to the panel view defined
	 * by (one of) its ancestors.
	 * By default, this method returns false.
	 */
	protected boolean wantsPanelViewContextMenu() {
		return false;
	}

	/**
	 * Adds into the given menu a row of standard editing actions (cut, copy, paste, duplicate, delete).
	 */
	public void addStandardContextMenuItems(final MenuWidget menu) {
		// Adds the five editing actions as one row, resolved against this widget.
		menu.addMenuItemActionRow(this, StandardEditingActionTypes.CUT, StandardEditingActionTypes.COPY, StandardEditingActionTypes.PASTE, StandardEditingActionTypes.DUPLICATE, StandardEditingActionTypes.DELETE);
	}

	/**
	 * Returns false, meaning the key was not handled.
	 */
	protected boolean keyPressed(KeyPressedEvent event) {
		assert GuiToolkitCoreProject.nick(isShown());

		return false;
	}

	public boolean keyReleased(KeyReleasedEvent event) {
		return false;
	}

	/**
	 * Adds all the keyboard shortcut contexts provided by this widget's hierarchy, starting from this widget upwards.
	 */
	public void listShortcutContexts(List<ShortcutContext> contexts) {
		// Collects contexts from this widget up to the root. A selection owner that is not a panel
		// contributes its selection's shortcut context, a widget with field links contributes
		// IN_FIELD, and then the parent adds its own. Duplicates are not removed, so IN_FIELD can
		// appear once for each linked widget on the chain.
		if (this instanceof SelectionOwner) {
			if (! (this instanceof PanelWidget)) {
				final SelectionOwner<?> selectionOwner = (SelectionOwner<?>) this;
				final Object selection = selectionOwner.getSelection();
				if (selection instanceof SelectionWithShortcutContext) {
					final ShortcutContext context = ((SelectionWithShortcutContext) selection).getKeyboardShortcutContext();
					if (context != null) {
						contexts.add(context);
					}
				}
			}
		}
		// Either link is enough for field navigation shortcuts to apply.
		if (getNextField() != null || getPreviousField() != null) {
			contexts.add(IN_FIELD);
		}
		if (mParentWidget != null) {
			mParentWidget.listShortcutContexts(contexts);
		}
	}

	/**
	 * Returns whether this widget's display uses the GPU for rendering.
	 * @return true if the widget has no display.
	 */
	public boolean isGpuAccelerated() {
		// Returns true for a widget without a display.
		final ApplicationDisplay display = getDisplay();
		if (display != null) {
			return display.getGraphicsSystem().isUsingGPU();
		}
		return true;
	}

	/**
	 * Returns true iff the widget hierarchy provides a certain keyboard shortcut context.
	 * By default, this method derives the shortcut contexts from {@link #listShortcutContexts(List)},
	 * but it can be overriden by a specific implementation.
	 */
	public boolean hasShortcutContext(ShortcutContext context) {
		// Builds the whole list on each call and tests membership with equals.
		final ArrayList<ShortcutContext> contexts = new ArrayList<>(8);
		listShortcutContexts(contexts);
		return contexts.contains(context);
	}

	private static final Object ACTIONS_CLIENT_PROPERTY_KEY = new Object();

	/**
	 * Returns the created action so the caller can keep it, for example to remove it later.
	 */
	public final Action addAction(final ActionType actionType, final Runnable runnable) {
		final Action action = Action.create(actionType, runnable);
		addAction(action);
		return action;
	}

	public final void addAction(final ActionType actionType, final BooleanValue enabledValue, final Runnable runnable) {
		addAction(Action.create(actionType, runnable, enabledValue));
	}

	/**
	 * Registers the given action to this widget.
	 * This method must be invoked before this widget is attached to a display.
	 * See {@link #invokeAction(ActionType)}.
	 * <br/><br/>
	 * Preconditions:
	 * <ul>
	 * <li>This widget must not be attached to a display.</li>
	 * <li>The specified action's action type must be registered in the application; see {@link GUIApplication}.</li>
	 * <li>This widget cannot already have an action of the same type.</li>
	 * </ul>
	 */
	public void addAction(final Action action) {
		assert GuiToolkitCoreProject.nick(action != null);
		assert GuiToolkitCoreProject.nick(action.getActionType() != null);
		assert GuiToolkitCoreProject.nick(getAction(action.getActionType()) == null);
		assert GuiToolkitCoreProject.nick( (mFlags & HAS_BECOME_ALIVE_MASK) == 0, "Actions cannot be added to a widget after it is attached to a display");
		assert GuiToolkitCoreProject.nick( ! getActions().contains(action));
		assert GuiToolkitCoreProject.nick( GUIApplication.getInstance().getActionTypes().contains(action.getActionType()), "action type " + action.getActionType().determineName() + " used by widget " + getDefinition().getFullName() + " does not exist in the list of supported action types: make sure to add them in the GUIApplication.addActionTypes method");
		
		// The list is created lazily together with HAS_ACTIONS_MASK, so widgets without actions
		// hold no list.
		List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
		if (actions == null) {
			assert GuiToolkitCoreProject.nick(!hasActions());
			actions = new ArrayList<>(4);
			setClientProperty(ACTIONS_CLIENT_PROPERTY_KEY, actions);
			mFlags |= HAS_ACTIONS_MASK;
		}
		actions.add(action);
		// An action added after the scripts are connected is connected at once, with the
		// descendants' context when this widget provides variables and with its own context
		// otherwise.
		if (hasConnectedExpressionsAndScripts()) {
			action.connectExpressionsAndScripts(providesVariables() ? this::getEvaluationContextForDescendants : this::getEvaluationContext);
		}
		assert GuiToolkitCoreProject.nick(hasActions());
		assert GuiToolkitCoreProject.nick(getActions().contains(action));
	}

	/**
	 * Disconnects the action before removing it, and drops the list and the flag once it is empty,
	 * so hasActions matches the stored property.
	 */
	public void removeAction(final Action action) {
		assert GuiToolkitCoreProject.nick(action != null);
		assert GuiToolkitCoreProject.nick(getActions().contains(action));
		final List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
		if (hasConnectedExpressionsAndScripts()) {
			action.disconnectExpressionsAndScripts();
		}
		actions.remove(action);
		// Clearing both together keeps the assert in hasActions true.
		if (actions.isEmpty()) {
			setClientProperty(ACTIONS_CLIENT_PROPERTY_KEY, null);
			mFlags &= ~HAS_ACTIONS_MASK;
		}
	}

	public void removeAction(final ActionType actionType) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		final Action action = getAction(actionType);
		if (action != null) {
			removeAction(action);
		}
	}

	/**
	 * Defines if this widget has defined actions.
	 */
	public boolean hasActions() {
		// The flag is the fast answer; the assert cross-checks it against the stored list.
		final boolean result = (mFlags & HAS_ACTIONS_MASK) != 0;
		
		assert GuiToolkitCoreProject.nick( result == (getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY) != null  && ! ((List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY)).isEmpty()));
		
		return result;
	}

	/**
	 * Returns an unmodifiable list of all the actions registered for this widget.
	 * Never returns null but can return an empty list.
	 */
	public List<Action> getActions() {
		// Returns an unmodifiable view of the stored list, or the shared empty list.
		if ( ! hasActions()) {
			return Collections.emptyList();
		}
		
		final List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
		assert GuiToolkitCoreProject.nick(actions != null);
		assert GuiToolkitCoreProject.nick( ! actions.isEmpty());
		
		return Collections.unmodifiableList(actions);
	}

	/**
	 * Returns the action registered for this widget whose action type equals the specified type,
	 * or null if none applies.
	 */
	public Action getAction(final ActionType actionType) {
		// Linear search comparing action types by identity.
		for (Action action : getActions()) {
			if (action.getActionType() == actionType) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Returns the innermost action of the specified action type in this widget's hierarchy (this widget
	 * until the root widget), if any.
	 * @see #invokeAction(ActionType)
	 */
	public Action getInnermostAction(final ActionType actionType) {
		// Unlike invokeAction, this ignores applicability and shouldInvokeActionsInParent.
		final Action action = getAction(actionType);
		if (action != null) {
			return action;
		}
		if (mParentWidget != null) {
			return mParentWidget.getInnermostAction(actionType);
		}
		return null;
	}

	/**
	 * Invokes the action of the given type that is applicable in this widget's hierarchy
	 * (i.e. from this widget until the root widget).
	 * An action is only considered if {@link Action#isApplicable()} and
	 * {@link #isActionApplicable(Action)} both return true.
	 * <br/><br/>
	 * {@link #shouldInvokeActionsInParent()} determines whether the call should be forwarded
	 * to this widget's parent if no applicable action is found in this widget.
	 * @param actionType the desired action identification
	 * @return the widget whose action was handled, or null if none.
	 */
	public final Widget invokeAction(final ActionType actionType) {
		assert GuiToolkitCoreProject.nick(actionType != null);
		return invokeAction(Collections.singletonList(actionType));
	}

	/**
	 * Invokes an action of the given types in order of the parameter, in this widget's hierarchy.
	 * <br/><br/>
	 * Each type is invoked as in {@link #invokeAction(ActionType)}.
	 * @param actionTypes the types to try, in order.
	 * @return the widget whose action was handled, or null if none.
	 */
	public Widget invokeAction(final List<ActionType> actionTypes) {
		
		// At each level the types are tried in order, and the first applicable action is invoked;
		// only when none applies at this level does the search move to the parent. An inner
		// widget's second choice therefore beats an outer widget's first. Example: types [A, B]
		// with B on this widget and A on its parent invokes this widget's B.
		for (ActionType actionType : actionTypes) {
			assert GuiToolkitCoreProject.nick(actionType != null);
			final Action action = getAction(actionType);
			if (action != null && action.isApplicable() && isActionApplicable(action)) {
				return invokeAction(action);
			}
		}
		// shouldInvokeActionsInParent lets a widget keep unhandled types from reaching its
		// ancestors.
		if (mParentWidget != null && shouldInvokeActionsInParent()) {
			return mParentWidget.invokeAction(actionTypes);
		} else {
			return null;
		}
	}
	
	/**
	 * Invokes the specified action if the display allows it. Unlike {@link #invokeAction(ActionType)}, this method does
	 * not check the actions of ancestor widgets. If the action has a selection, it is only invoked when that
	 * selection matches the current panel selection.
	 * @return this widget.
	 */
	protected final Widget invokeAction(final Action action) {
		// Returns this widget whether or not the action actually ran, which ends the search in
		// invokeAction(List).
		assert GuiToolkitCoreProject.nick(action != null);
		
		final ApplicationDisplay display = getDisplay();
		
		// A detached widget skips the display's permission check.
		if (display == null || display.canInvokeAction(action)) {
			
			// An action without selection is invoked only if enabled.
			// An action with a selection is invoked if enabled and the panel has no selection,
			// the same selection, or a composite selection containing the action's selection.
			
			final Object actionSelection = action.getSelection();
			// Selection-bound actions are compared with the nearest panel's current selection by
			// identity or through a composite selection.
			if (actionSelection != null) {
				final PanelWidget panelWidget = getPanelWidget();
				final Object currentSelection = panelWidget != null ? panelWidget.getSelection() : null;
				if (action.isEnabled() && (currentSelection == null || (currentSelection == actionSelection || (currentSelection instanceof CompositeSelection && ((CompositeSelection) currentSelection).isChildSelection(actionSelection))))) {
					action.invoke();
				}
			} else if (action.isEnabled()) {
				action.invoke();
			}
		}
		return this;
	}

	/**
	 * Whether the action found for invocation is actually applicable for this widget.
	 * This method is asked after {@link Action#isApplicable()}.
	 * By default, it returns true.
	 */
	public boolean isActionApplicable(final Action action) {
		return true;
	}

	/**
	 * Whether {@link #invokeAction(List)} should be forwarded to the parent when no applicable
	 * action is found in this widget. By default, it is forwarded.
	 */
	protected boolean shouldInvokeActionsInParent() {
		return true;
	}
	
    /**
     * The base does not move focus in any direction and returns false.
     */
    public boolean focusWidgetToLeft() {
        return false;
    }

    public boolean focusWidgetAbove() {
        return false;
    }

    public boolean focusWidgetBelow() {
        return false;
    }

    public boolean focusWidgetToRight() {
        return false;
    }

    /**
     * Asks each widget on the path both for a hierarchy-wide drop location and for its own, as in
     * the mouse interaction search. The drag data must not be empty.
     */
    public final DropLocation getDeepestDropLocation(final double x, final double y,
                                                     final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        final WidgetValueRetriever<DropLocation> dropLocationRetriever = new
            WidgetValueRetriever<DropLocation>() {

                @Override
                public DropLocation getValueFromWidget(final Widget widget, final double x, final
                double y) {
                    return widget.getDropLocation(x, y, dragData);
                }
            };
        final WidgetValueRetriever<DropLocation> dropLocationForHierarchyRetriever = new
            WidgetValueRetriever<DropLocation>() {

                @Override
                public DropLocation getValueFromWidget(final Widget widget, final double x,
                                                       final double y) {
                    return widget.getDropLocationForHierarchy(x, y, dragData);
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            dropLocationRetriever,
            dropLocationForHierarchyRetriever,
            SHOULD_LOOK_FOR_DROP_LOCATION_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_DROP_LOCATION_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForDropLocationInsideWidget();
            }
        };

    public DropLocation getDropLocationForHierarchy(final double x, final double y,
                                                    final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        return null;
    }

    protected boolean shouldLookForDropLocationInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * By default the registered drop location handlers decide for this widget.
     */
    public DropLocation getDropLocation(final double x, final double y,
                                        final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        return DropLocationHandler.createDropLocationFromRegisteredHandlers(this, dragData);
    }

    public final DragAndHoverLocation getDeepestDragAndHoverLocation(final double x,
                                                                     final double y,
                                                                     final ClipboardContents
                                                                         dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        final WidgetValueRetriever<DragAndHoverLocation> widgetValueRetriever = new
            WidgetValueRetriever<DragAndHoverLocation>() {

                @Override
                public DragAndHoverLocation getValueFromWidget(final Widget widget, final double x,
                                                               final double y) {
                    return widget.getDragAndHoverLocation(x, y, dragData);
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_DRAG_AND_HOVER_LOCATION_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_DRAG_AND_HOVER_LOCATION_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForDragAndHoverLocationInsideWidget();
            }
        };

    public DragAndHoverLocation getDragAndHoverLocation(final double x, final double y,
                                                        final ClipboardContents dragData) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(dragData != null);
        assert GuiToolkitCoreProject.nick(!dragData.isEmpty());
        return null;
    }

    protected boolean shouldLookForDragAndHoverLocationInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * Positions the tooltip relative to this widget with the same gap on both axes. A display is
     * required.
     */
    protected void showTooltip(final Widget tooltip, final PopupAlignment horizPosition,
                               final PopupAlignment vertPosition, final long gap) {
        getDisplay().showTooltip(tooltip, new WidgetRelativePopupPositioner(this,
            horizPosition,
            vertPosition,
            gap,
            gap));
    }

    /**
     * Uses AFTER on both axes with no gap.
     */
    protected void showTooltip(final Widget tooltip) {
        showTooltip(tooltip, PopupAlignment.AFTER, PopupAlignment.AFTER, 0);
    }

    /**
     * Shows a tooltip whose text wraps if it doesn't fit on a single line.
     *
     * @param preferredCharWidth the preferred maximum width of the tooltip specified as a
     *                           number of characters
     */
    protected final void showTooltip(final String tooltip, final int preferredCharWidth,
                                     final PopupAlignment horizPosition,
                                     final PopupAlignment vertPosition, final long gap) {
        getDisplay().showTooltip(tooltip, preferredCharWidth, new WidgetRelativePopupPositioner(
            this,
            horizPosition,
            vertPosition,
            gap,
            gap));
    }

    /**
     * Shows a multiline tooltip whose text wraps if it doesn't fit on a single line.
     */
    protected final void showTooltip(final String tooltip, final PopupAlignment horizPosition,
                                     final PopupAlignment vertPosition, final long gap) {
        getDisplay().showTooltip(tooltip,
            DEFAULT_TOOLTIP_LINE_LENGTH,
            new WidgetRelativePopupPositioner(this, horizPosition, vertPosition, gap, gap));
    }

    /**
     * Shows a single line tooltip whose text doesn't wrap.
     */
    protected final void showSingleLineTooltip(final String tooltip,
                                               final PopupAlignment horizPosition,
                                               final PopupAlignment vertPosition, final long gap) {
        // Uses the text length as the wrap width, so the text fits on one line.
        getDisplay().showTooltip(tooltip,
            tooltip.length(),
            new WidgetRelativePopupPositioner(this, horizPosition, vertPosition, gap, gap));
    }

    /**
     * Displays a tooltip whose text wraps if it doesn't fit on a single line.
     * The tooltip is not allowed to be wider than the specified number of characters.
     * The position of the tooltip is relative to the bounds of this widget.
     *
     * @param preferredCharWidth the preferred maximum width of the tooltip specified as a
     *                           number of characters
     */
    protected final void showTooltip(final String tooltip, final int preferredCharWidth) {
        showTooltip(tooltip, preferredCharWidth, PopupAlignment.AFTER, PopupAlignment.AFTER, 0);
    }

    /**
     * Displays a tooltip whose text wraps if it doesn't fit in a single line.
     * The tooltip is not allowed to be wider than 80 characters.
     * The position of the tooltip is relative to the bounds of this widget.
     */
    protected final void showTooltip(final String tooltip) {
        showTooltip(tooltip, DEFAULT_TOOLTIP_LINE_LENGTH);
    }

    /**
     * Displays a single line tooltip that doesn't wrap.
     * The position of the tooltip is relative to the bounds of this widget.
     */
    protected final void showSingleLineTooltip(final String tooltip) {
        showTooltip(tooltip, tooltip.length());
    }

    protected final void hideTooltip() {
        getDisplay().hideTooltip();
    }

    /**
     * Checks only for non-empty tooltip text; the position is not used beyond the asserts.
     */
    public boolean hasHoverTooltip(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final String tooltipText = getTooltipText();
        return tooltipText != null && !tooltipText.isEmpty();
    }

    /**
     * Shows the tooltip text with the default 80-character wrap.
     */
    public void showHoverTooltip(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        assert GuiToolkitCoreProject.nick(hasHoverTooltip(x, y));
        final String text = getTooltipText();
        showTooltip(text);
    }

    /**
     * Returns 800 by default; subclasses may override it.
     */
    public int getHoverTooltipDelay() {
        return 800;
    }

    /**
     * Returns the value of the data-model property, or null when there is none. localize() and
     * getDescriptionProvider use it.
     */
    public Object getTarget() {
        final Property<?> dataModelProperty = getDataModelProperty();
        if (dataModelProperty != null)
            return dataModelProperty.getValue();
        return null;
    }

    /**
     * Describes the widget through its target object.
     */
    @Override
    public DescriptionProvider getDescriptionProvider() {
        final Object target = getTarget();
        return DescriptionProvider.get(target, false);
    }

    /**
     * Inherited from the root, which gives the default hint; any override in an ancestor applies
     * to its whole subtree.
     */
    @Override
    public String getWhereHint() {
        final Widget parentWidget = getParentWidget();
        if (parentWidget != null)
            return parentWidget.getWhereHint();
        return DescribableHints.getDefaultWhereHint();
    }

    /**
     * An automated property is described by its automating value when that value has a
     * description; otherwise the base lookup is used.
     */
    @Override
    protected DescriptionProvider getMemberDescriptionProvider(final Member member) {
        if (member instanceof Property<?> property) {
            final Value<?> automatedValue = getAutomatedValue(property);
            if (automatedValue != null) {
                final DescriptionProvider desc =
                    DescriptionProvider.get(automatedValue, false);
                if (desc != null)
                    return desc;
            }
        }
        return super.getMemberDescriptionProvider(member);
    }

    /**
     * Requires canHaveHoverInfo and a non-empty title. The base title is this widget's localized
     * name.
     */
    public final boolean hasHoverInfo(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        if (!canHaveHoverInfo())
            return false;
        final StringValue hoverTitle = getHoverInfoTitle();
        return hoverTitle != null && !hoverTitle.get().isEmpty();
    }

    protected boolean canHaveHoverInfo() {
        return false;
    }

    /**
     * Wraps the current localized name in a ConstantStringValue.
     */
    @Override
    public StringValue getHoverInfoTitle() {
        return ConstantStringValue.get(getLocalizedName(this, false));
    }

    @Override
    public StringValue getHoverInfoDescription() {
        return ConstantStringValue.EMPTY;
    }

    /**
     * Asks each widget on the path whether it has a tooltip at the converted point.
     */
    public Widget getDeepestWidgetWithHoverTooltip(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final WidgetValueRetriever<Widget> widgetValueRetriever = new
            WidgetValueRetriever<Widget>() {

                @Override
                public Widget getValueFromWidget(final Widget widget, final double x,
                                                 final double y) {
                    return widget.hasHoverTooltip(x, y) ? widget : null;
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_TOOLTIP_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_TOOLTIP_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForWidgetWithHoverTooltipInsideWidget();
            }
        };

    public final Widget getDeepestWidgetWithHoverInfo(final double x, final double y) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final WidgetValueRetriever<Widget> widgetValueRetriever = new
            WidgetValueRetriever<Widget>() {

                @Override
                public Widget getValueFromWidget(final Widget widget, final double x,
                                                 final double y) {
                    return widget.hasHoverInfo(x, y) ? widget : null;
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_INFO_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_WIDGET_WITH_HOVER_INFO_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForWidgetWithHoverInfoInsideWidget();
            }
        };

    /**
     * Uses the top-level widget that the current call stack is working for when one is set, which
     * avoids the walk up. Otherwise it returns the root, if that is a TopLevelWidget, and null for
     * a tree whose root is not one.
     */
    public TopLevelWidget getTopLevelWidget() {
        final TopLevelWidget cachedTopLevelWidget =
            TopLevelWidget.getCurrentTopLevelWidgetOfCallStack();
        // The assert checks that the stack's top level really is this widget's root.
        if (cachedTopLevelWidget != null) {
            assert GuiToolkitCoreProject.claes(cachedTopLevelWidget == getRootWidget());
            return cachedTopLevelWidget;
        }
        final Widget rootWidget = getRootWidget();
        if (rootWidget instanceof TopLevelWidget) {
            return (TopLevelWidget) rootWidget;
        }
        return null;
    }

    protected boolean shouldLookForWidgetWithHoverTooltipInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    protected boolean shouldLookForWidgetWithHoverInfoInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * Widgets with actions, or that own a selection, can take focus.
     */
    public boolean canBeFocused() {
        return hasActions() || this instanceof SelectionOwner;
    }

    public void requestFocus() {
        requestFocusInParentPanel();
    }

    public void requestFieldFocus() {
        requestFocus();
    }

    /**
     * Only widgets visible up to their panel can take focus. The static flag marks the change as
     * explicitly requested before the panel moves the focus.
     */
    protected void requestFocusInParentPanel() {
        if (isVisibleInPanel()) {
            final PanelWidget panelWidget = getPanelWidget();
            assert GuiToolkitCoreProject.nick(panelWidget != null);
            // The flag is set before changeFocusedWidget, so the focus change runs with it already
            // set.
            EventDispatcher.WAS_FOCUS_EXPLICITLY_REQUESTED = true;
            panelWidget.changeFocusedWidget(this, true);
        }
    }

    /**
     * Clears the panel's focus for any focus state other than NOT_FOCUSED.
     */
    public void loseFocus() {
        if (mFocusState != FocusState.NOT_FOCUSED) {
            final PanelWidget panelWidget = getPanelWidget();
            if (panelWidget != null) {
                panelWidget.changeFocusedWidget(null, false);
            }
        }
    }

    /**
     * Asks each widget on the path which widget to focus, so the deepest widget that answers
     * decides.
     */
    public final Widget getDeepestWidgetToFocusOnMouseButtonPress(final MouseButton button,
                                                                  final double x,
                                                                  final double y,
                                                                  final Modifiers modifiers) {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        final WidgetValueRetriever<Widget> widgetValueRetriever = new
            WidgetValueRetriever<Widget>() {

                @Override
                public Widget getValueFromWidget(final Widget widget,
                                                 final double x,
                                                 final double y) {
                    return widget.getWidgetToFocusOnMouseButtonPress(button, x, y, modifiers);
                }
            };
        return WidgetUtilities.findDeepestValueFromWidgetAtPosition(this,
            x,
            y,
            widgetValueRetriever,
            null,
            SHOULD_LOOK_FOR_WIDGET_TO_FOCUS_ON_MOUSE_BUTTON_PRESS_INSIDE_WIDGET_FILTER);
    }

    private static final Filter<Widget> SHOULD_LOOK_FOR_WIDGET_TO_FOCUS_ON_MOUSE_BUTTON_PRESS_INSIDE_WIDGET_FILTER =
        new Filter<Widget>() {

            @Override
            public boolean accepts(final Widget widget) {
                return widget.shouldLookForWidgetToFocusOnMouseButtonPressInsideWidget();
            }
        };

    /**
     * Returns this for focusable widgets; overrides can name another widget to focus instead.
     */
    public Widget getWidgetToFocusOnMouseButtonPress(final MouseButton button, final double x,
                                                     final double y, final Modifiers modifiers) {
        assert GuiToolkitCoreProject.nick(isInBounds(x, y));
        assert GuiToolkitCoreProject.nick(isInsideWidget(x, y));
        if (canBeFocused()) {
            return this;
        }
        return null;
    }

    protected boolean shouldLookForWidgetToFocusOnMouseButtonPressInsideWidget() {
        return !shouldBlockEventsForHierarchy();
    }

    /**
     * Leaving FOCUSED fires focusLost and entering it fires focusGained. Moves between other
     * states, such as FOCUSED_IN_PANEL and NOT_FOCUSED, fire neither.
     */
    @Override
    protected void focusStateChanged(final FocusState oldValue) {
        super.focusStateChanged(oldValue);
        if (oldValue == FocusState.FOCUSED) {
            focusLost();
        } else if (mFocusState == FocusState.FOCUSED) {
            focusGained();
        }
    }

    protected void focusGained() {
        assert GuiToolkitCoreProject.nick(mFocusState == FocusState.FOCUSED);
    }

    protected void focusLost() {
        assert GuiToolkitCoreProject.nick(mFocusState != FocusState.FOCUSED);
    }

    /**
     * Returns the nearest PanelWidget ancestor, never this widget itself.
     */
    public PanelWidget getPanelWidget() {
        return getAncestorWidgetOfType(PanelWidget.class);
    }

    public boolean wantsToLoseFocusWhenMouseClickedOutside() {
        return false;
    }

    /**
     * Checks visibility from this widget up to, but not including, the nearest panel. The result
     * is false if any widget on the way is hidden or if there is no panel above.
     */
    public boolean isVisibleInPanel() {
        for (Widget widget = this; widget != null; ) {
            if (!widget.isVisible()) {
                return false;
            }
            widget = widget.getParentWidget();
            if ((widget instanceof PanelWidget)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same walk up to the nearest TopLevelWidget, whose own visibility is not checked.
     */
    public boolean isVisibleInTopLevelWidget() {
        assert GuiToolkitCoreProject.nick(getTopLevelWidget() != null);
        for (Widget widget = this; widget != null; ) {
            if (!widget.isVisible()) {
                return false;
            }
            widget = widget.getParentWidget();
            if ((widget instanceof TopLevelWidget)) {
                return true;
            }
        }
        return false;
    }

    protected boolean isEventDispatchThread() {
        return GUIApplication.getInstance().isEventDispatchThread();
    }

    /**
     * The base has no data model. The assert catches subclasses whose model defines data_model
     * without overriding this method.
     */
    public Property<?> getDataModelProperty() {
        assert GuiToolkitCoreProject.nick(getProperty("data_model") == null,
            getClass().getName()
                + " should override getDataModelProperty if it has defined a data_model" + " " +
                "property in the model");
        return null;
    }

    public boolean hasConnectedExpressionsAndScripts() {
        return (mFlags & HAS_CONNECTED_EXPRESSIONS_AND_SCRIPTS_MASK) != 0;
    }

    /**
     * Connects this widget, then its actions and then its children. Actions and ordinary children
     * get the descendants' context when this widget provides variables, and otherwise the supplier
     * this widget was given. Children with variables of their own get their own
     * getEvaluationContext, which adds those variables on top.
     */
    @Override
    public void connectExpressionsAndScripts(final Supplier<EvaluationContext> contextSupplier) {
        // If you need to override this method please make sure to also override
        // disconnectExpressionsAndScripts so that the two methods cancel each other.
        assert GuiToolkitCoreProject.nick(contextSupplier != null);
        assert GuiToolkitCoreProject.nick(!hasConnectedExpressionsAndScripts());
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        super.connectExpressionsAndScripts(contextSupplier);
        mFlags |= HAS_CONNECTED_EXPRESSIONS_AND_SCRIPTS_MASK;
        final Supplier<EvaluationContext> contextForDescendantsSupplier;
        // A widget that provides variables hands its descendants the extended context instead of
        // the one it received.
        if (providesVariables()) {
            contextForDescendantsSupplier = this::getEvaluationContextForDescendants;
        } else {
            contextForDescendantsSupplier = contextSupplier;
        }
        final List<Action> actions =
            (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
        if (actions != null) {
            for (final Action action : actions) {
                action.connectExpressionsAndScripts(contextForDescendantsSupplier);
            }
        }
        if (mChildWidgets != null) {
            for (final Widget childWidget : mChildWidgets) {
                // Children with local variables evaluate in their own context
                if ((childWidget.mFlags & HAS_LOCAL_VARIABLES_BIT) != 0) {
                    childWidget.connectExpressionsAndScripts(childWidget::getEvaluationContext);
                } else {
                    childWidget.connectExpressionsAndScripts(contextForDescendantsSupplier);
                }
            }
        }
        assert GuiToolkitCoreProject.nick(hasConnectedExpressionsAndScripts());
    }

    /**
     * Runs in reverse order of connect: children first, then actions, then this widget.
     */
    @Override
    public void disconnectExpressionsAndScripts() {
        // If you need to override this method please make sure to also override
        // connectExpressionsAndScripts so that the two methods cancel each other.
        assert GuiToolkitCoreProject.nick(hasConnectedExpressionsAndScripts());
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        // Children are disconnected while this widget still reports connected.
        if (mChildWidgets != null) {
            for (final Widget childWidget : mChildWidgets) {
                childWidget.disconnectExpressionsAndScripts();
            }
        }
        final List<Action> actions =
            (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
        if (actions != null) {
            for (final Action action : actions) {
                action.disconnectExpressionsAndScripts();
            }
        }
        super.disconnectExpressionsAndScripts();
        mFlags &= ~HAS_CONNECTED_EXPRESSIONS_AND_SCRIPTS_MASK;
        assert GuiToolkitCoreProject.nick(!hasConnectedExpressionsAndScripts());
    }

    /**
     * Disposes the widget.
     * <p>
     * All child widgets are disposed as well, the widget is removed from its width and
     * height linkers, and its actions are disposed.
     * <p>
     * Debug builds verify that the widget is not attached to a display, has no connected
     * expressions and scripts, has not already been disposed, and that this method is
     * called from the event dispatch thread.
     */
    @Override
    public void dispose() {
        assert nick(!isAttachedToADisplay());
        assert nick(!hasConnectedExpressionsAndScripts());
        assert nick(!hasBeenDisposed());
        assert nick(isEventDispatchThread());

        // Children are disposed first, while they are still listed.
        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                childWidget.dispose();
            }
        }

        // Removing the widget from its linkers keeps the remaining linked widgets from referring
        // to it.
        WidthLinker widthLinker = getWidthLinker();
        if (widthLinker != null) {
            widthLinker.removeWidget(this);
        }

        HeightLinker heightLinker = getHeightLinker();
        if (heightLinker != null) {
            heightLinker.removeWidget(this);
        }

        @SuppressWarnings("unchecked")
        List<Action> actions = (List<Action>) getClientProperty(ACTIONS_CLIENT_PROPERTY_KEY);
        if (actions != null) {
            for (Action action : actions) {
                action.dispose();
            }
        }

        // super.dispose sets the disposed state that the assert below checks.
        super.dispose();

        assert nick(hasBeenDisposed());
        // Undoes the registration made by the constructor.
        if (TRACK_WIDGET_INSTANCES) {
            WIDGET_INSTANCES.get(getClass()).remove(this);
        }
    }

    /**
     * When set, removing the widget from its parent disposes it and its subtree.
     */
    public boolean shouldDisposeOnRemove() {
        return (mFlags & DISPOSE_ON_REMOVE_MASK) != 0;
    }

    public void setShouldDisposeOnRemove(boolean value) {
        if (value) {
            mFlags |= DISPOSE_ON_REMOVE_MASK;
        } else {
            mFlags &= ~DISPOSE_ON_REMOVE_MASK;
        }
        assert nick(shouldDisposeOnRemove() == value);
    }

    /**
     * Expression automation is allowed only before attach.
     */
    @Override
    public void automateProperty(Property<?> property, String expressionText) {
        assert nick(!isAttachedToADisplay());
        super.automateProperty(property, expressionText);
    }

    /**
     * Automates a property of this widget with the given value while the widget is shown.
     * <p>
     * A value that is neither observable nor a list value is used for automating the
     * property right away. Otherwise the automation is remembered and applied whenever
     * the widget is shown.
     * <p>
     * This method should NOT be used for automating the is_visible property.
     *
     * @param property       the property to automate.
     * @param automatedValue the value to use.
     */
    public void automateWhenShown(Property<?> property, Value<?> automatedValue) {
        assert nick(property != null);
        assert nick(property.getParent() == this);
        assert nick(!property.equals(getIsVisibleAttribute()));
        assert nick(automatedValue != null);

        // Values that are neither observable nor lists are applied once and not tracked.
        // Observable values are stored, applied on every show and removed on every hide.
        if (!automatedValue.isObservable() && !(automatedValue instanceof ListValue)) {
            automate(property, automatedValue);
        } else {
            assert nick(automatedValue.isObservable());

            @SuppressWarnings("unchecked")
            List<PropertyToAutomateWhenShown> propertiesToAutomateWhenShown = (List<PropertyToAutomateWhenShown>) getClientProperty(
                    PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            if (propertiesToAutomateWhenShown == null) {
                propertiesToAutomateWhenShown = new ArrayList<>(2);
                setClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY, propertiesToAutomateWhenShown);
            }

            PropertyToAutomateWhenShown propertyToAutomateWhenShown = new PropertyToAutomateWhenShown(property,
                    automatedValue);
            assert nick(!hasPropertyToAutomateWhenShown(propertiesToAutomateWhenShown, property));
            propertiesToAutomateWhenShown.add(propertyToAutomateWhenShown);
            // This is the same bit, 1 << 21, that widgetShown and aboutToHideWidget test as
            // AUTOMATE_PROPERTIES_WHEN_VISIBLE_BIT.
            mFlags |= HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN;

            // A widget that is already shown starts following the value now instead of waiting for
            // the next show.
            if (isShown()) {
                propertyToAutomateWhenShown.automate(this);
            }
        }
    }

    /**
     * Removes the automation when shown for the given property of this widget.
     * Debug builds assert that such an automation exists.
     *
     * @param property the property to remove property automation from.
     */
    public void removePropertyAutomationWhenShown(Property<?> property) {
        removePropertyAutomationWhenShown(property, true);
    }

    /**
     * Removes the automation when shown for the given property of this widget.
     * If the widget is shown, the automation of the property is removed as well.
     *
     * @param property   the property to remove property automation from.
     * @param mustExist  if true, debug builds check that an automation when shown exists
     *                   for this property.
     */
    public void removePropertyAutomationWhenShown(Property<?> property, boolean mustExist) {
        // The asserts require a property of this widget other than is_visible, matching
        // automateWhenShown.
        assert nick(property != null);
        assert nick(property.getParent() == this);
        assert nick(!property.equals(getIsVisibleAttribute()));

        // Without the flag there is no list, so the call does nothing.
        if ((mFlags & HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN) != 0) {
            @SuppressWarnings("unchecked")
            List<PropertyToAutomateWhenShown> propertiesToAutomateWhenShown = (List<PropertyToAutomateWhenShown>) getClientProperty(
                    PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY);
            assert nick(propertiesToAutomateWhenShown != null);

            int index = getPropertyToAutomateWhenShownIndex(propertiesToAutomateWhenShown, property);
            assert nick(mustExist ? index >= 0 : true);
            if (index >= 0) {
                PropertyToAutomateWhenShown propertyToAutomateWhenShown = propertiesToAutomateWhenShown.remove(index);
                // Dropping the empty list together with the flag keeps the non-empty assert in
                // widgetShown true.
                if (propertiesToAutomateWhenShown.isEmpty()) {
                    setClientProperty(PROPERTIES_TO_AUTOMATE_WHEN_SHOWN_CLIENT_PROPERTY_KEY, null);
                    mFlags &= ~HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN;
                }

                // A shown widget stops following the value at once; a hidden one has nothing
                // active to undo.
                if (isShown()) {
                    propertyToAutomateWhenShown.unautomate(this);
                }
            }
        }
    }

    private static boolean hasPropertyToAutomateWhenShown(List<PropertyToAutomateWhenShown> propertiesToAutomate,
                                                          Property<?> property) {
        return getPropertyToAutomateWhenShownIndex(propertiesToAutomate, property) >= 0;
    }

    /**
     * Linear search comparing properties with equals; returns -1 when there is no entry.
     */
    private static int getPropertyToAutomateWhenShownIndex(List<PropertyToAutomateWhenShown> propertiesToAutomate,
                                                           Property<?> property) {
        int i = 0;
        for (PropertyToAutomateWhenShown propertyToAutomateWhenShown : propertiesToAutomate) {
            if (propertyToAutomateWhenShown.mProperty.equals(property)) {
                return i;
            }
            i++;
        }

        return -1;
    }

    // The theme functions

    public WidgetTheme getWidgetTheme() {
        // Uses the application-wide theme by default. The colour, border and font shortcuts below
        // go through this method, so an override affects them all.
        return GUIApplication.getInstance().getWidgetTheme();
    }

    /**
     * Returns the color styles of the widget theme.
     *
     * @return the color styles of the widget theme.
     */
    public final ColorStyles getColorTheme() {
        return getWidgetTheme().getColorStyles();
    }

    /**
     * Returns the border theme of the widget theme.
     *
     * @return the border theme of the widget theme.
     */
    public final BorderTheme getBorderTheme() {
        return getWidgetTheme().getBorderTheme();
    }

    /**
     * Returns the font theme of the widget theme.
     *
     * @return the font theme of the widget theme.
     */
    public final FontTheme getFontTheme() {
        return getWidgetTheme().getFontTheme();
    }

    // The coordinate system functions

    /**
     * Returns the number of pixels per DIP (density independent pixel) for this widget.
     *
     * @return the number of pixels per DIP for this widget.
     */
    public double getPixelsPerDIP() {
        // Converts the stepped layout scaling factor into pixels per DIP.
        return DIP.convertSteppedScalingFactorToScalingFactor(getLayoutScalingFactorFromAncestors());
    }

    /**
     * Returns the layout scaling factor of the widget.
     * <p>
     * The scaling factor currently on the painting stack is used if there is one;
     * otherwise it is taken from the top-level widget or the closest scaling factor root.
     *
     * @return the layout scaling factor of the widget.
     */
    protected int getLayoutScalingFactorFromAncestors() {
        int currentPaintingLayoutScalingFactor = ScalingFactorRoot.getCurrentStackLayoutScalingFactor();
        // A non-zero factor from the current stack is used as it is, before the dispatch-thread
        // assert.
        if (currentPaintingLayoutScalingFactor != 0) {
            return currentPaintingLayoutScalingFactor;
        }

        assert nick(GUIApplication.getInstance().isEventDispatchThread());

        // If this is a top-level widget, use its scaling factor, otherwise use the scaling factor defined by the closest
        // scaling factor root ancestor.

        if (this instanceof TopLevelWidget) {
            return ((TopLevelWidget) this).getLayoutScalingFactor();
        } else {
            ScalingFactorRoot scalingFactorRoot = getAncestorWidgetOfType(ScalingFactorRoot.class);
            // Falls back to 4 when no ScalingFactorRoot lies above this widget.
            return scalingFactorRoot != null ? scalingFactorRoot.getLayoutScalingFactor() : 4;
        }
    }

    /**
     * Converts the given size in DIPs to pixels.
     *
     * @param size the size to convert.
     * @return the converted size.
     */
    public long dipToPixel(long size) {
        // The scaling factor is looked up on every call, not cached.
        int gridSizeInPixels = getLayoutScalingFactorFromAncestors();
        return DIP.convertDipToDevicePixel(size, gridSizeInPixels);
    }

    /**
     * Converts the given size in DIPs to pixels.
     *
     * @param width  the width to convert.
     * @param height the height to convert.
     * @return the converted size.
     */
    public LongSize dipToPixel(long width, long height) {
        // Looks the factor up once and converts both dimensions with it.
        int gridSizeInPixels = getLayoutScalingFactorFromAncestors();

        long widthInPixels = DIP.convertDipToDevicePixel(width, gridSizeInPixels);
        long heightInPixels = DIP.convertDipToDevicePixel(height, gridSizeInPixels);

        return new LongSize(widthInPixels, heightInPixels);
    }

    /**
     * Converts the given size in pixels to DIP.
     *
     * @param size the size to convert.
     * @return the converted size.
     */
    public long pixelToDip(long size) {
        // Inverse of dipToPixel, using the same factor lookup.
        int gridSizeInPixels = getLayoutScalingFactorFromAncestors();
        return DIP.convertDevicePixelToDip(size, gridSizeInPixels);
    }

    // The solid layers functions

    /**
     * Returns true if the widget is a solid layer.
     *
     * @return true if the widget is a solid layer.
     */
    public boolean isSolidLayer() {
        // A solid layer stops the child-lookup methods above from looking at the children below
        // it.
        return (mFlags & IS_SOLID_LAYER_MASK) != 0;
    }

    /**
     * Sets whether the widget is a solid layer.
     */
    public void setIsSolidLayer(boolean value) {
        if (value) {
            mFlags |= IS_SOLID_LAYER_MASK;
        } else {
            mFlags &= ~IS_SOLID_LAYER_MASK;
        }
        assert nick(isSolidLayer() == value);
    }

    public boolean isBeingAnimated() {
        return (mFlags & IS_BEING_ANIMATED_MASK) != 0;
    }

    /**
     * Package-private and paired with finishedBeingAnimated, as the asserts require. While the bit
     * is set, paintChild skips the widget and background optimization does not cut around it.
     */
    void startedBeingAnimated() {
        assert nick(!isBeingAnimated());
        mFlags |= IS_BEING_ANIMATED_MASK;
        assert nick(isBeingAnimated());
    }

    void finishedBeingAnimated() {
        assert nick(isBeingAnimated());
        mFlags &= ~IS_BEING_ANIMATED_MASK;
        assert nick(!isBeingAnimated());
    }

    /**
     * Converts local coordinates into the top level's and moves the cursor through its window
     * handle. Nothing happens without a top level or a handle.
     */
    public void moveMouseCursorTo(double x, double y) {
        assert nick(isShown());

        TopLevelWidget topLevelWidget = getTopLevelWidget();
        if (topLevelWidget != null) {
            TopLevelWindowHandle windowHandle = topLevelWidget.getWindowHandle();
            if (windowHandle != null) {
                DoublePoint position = WidgetUtilities.convertPosition(this, x, y, topLevelWidget);
                windowHandle.moveMouseCursorTo(position.getX(), position.getY());
            }
        }
    }

    private static final Object NEXT_WIDGET_TO_FOCUS_KEY = new Object();

    public Widget getNextField() {
        return (Widget) getClientProperty(NEXT_WIDGET_TO_FOCUS_KEY);
    }

    /**
     * Returns the next field, skipping fields that are not shown.
     *
     * @return the next field, skipping fields that are not shown.
     */
    public Widget getNextShownField() {
        // Follows next links recursively until a shown field or the end of the chain.
        Widget nextField = getNextField();
        if (nextField == null) {
            return null;
        }

        if (nextField.isShown()) {
            return nextField;
        } else {
            return nextField.getNextShownField();
        }
    }

    /**
     * Also sets the back link on the new target. The FOCUS_NEXT_FIELD action is added when the
     * link goes from none to some and removed when it goes back. Replacing one target with another
     * keeps the existing action, which reads the current link each time it runs.
     */
    public void setNextField(Widget widget) {
        assert nick(widget != this);
        Widget oldValue = getNextField();
        setClientProperty(NEXT_WIDGET_TO_FOCUS_KEY, widget);

        if (widget != null) {
            widget.setPreviousField(this);
        }

        // Adding the action asserts the widget has not yet been attached, so links that create the
        // action must be set before attach.
        if (oldValue == null && widget != null) {
            addAction(StandardNavigationActionTypes.FOCUS_NEXT_FIELD, () -> {
                Widget nextField = getNextShownField();
                if (nextField != null) {
                    nextField.requestFieldFocus();
                }
            });
        } else if (oldValue != null && widget == null) {
            Action action = getAction(StandardNavigationActionTypes.FOCUS_NEXT_FIELD);
            assert nick(action != null);
            if (action != null) {
                removeAction(action);
            }
        }
        assert nick(getNextField() == widget);
    }

    private static final Object PREV_WIDGET_TO_FOCUS_KEY = new Object();
    /**
     * The full bit map of mFlags in shift form; most flag constants declared earlier in the class
     * equal one of these.
     */
    private static final int IS_LAYOUT_VALID_MASK = 1;
    private static final int IS_PERFORMING_LAYOUT_MASK = 1 << 1;
    private static final int WAS_LAYOUT_INVALIDATED_MASK = 1 << 2;
    private static final int IS_ATTACHED_TO_DISPLAY_MASK = 1 << 3;
    private static final int HAS_CONNECTED_EXPRESSIONS_AND_SCRIPTS_MASK = 1 << 4;
    private static final int IS_PAINTING_MASK = 1 << 5;

    private static final int DISPOSE_ON_REMOVE_MASK = 1 << 7;
    private static final int HAS_LOCAL_VARIABLES_MASK = 1 << 8;
    private static final int HAS_WIDTH_LINKER_MASK = 1 << 9;
    private static final int HAS_HEIGHT_LINKER_MASK = 1 << 10;
    private static final int IS_BEING_ANIMATED_MASK = 1 << 11;
    private static final int IS_SOLID_LAYER_MASK = 1 << 12;
    private static final int IS_INVALIDATING_LAYOUT_MASK = 1 << 13;
    private static final int SHOULD_BLOCK_EVENTS_FOR_HIERARCHY_MASK = 1 << 14;
    private static final int SHOULD_REPAINT_AT_END_OF_EVENT_MASK = 1 << 15;
    private static final int CAN_REPAINT_DIRECTLY_MASK = 1 << 16;
    private static final int HAS_WIDTH_QUANTIZATION_GRID_MASK = 1 << 17;
    private static final int HAS_HEIGHT_QUANTIZATION_GRID_MASK = 1 << 18;

    private static final int SHOULD_BLOCK_MOUSE_INTERACTIONS_IN_ANCESTORS = 1 << 19;
    /**
     * Set on first attach and kept afterwards; addAction checks it.
     */
    private static final int HAS_BECOME_ALIVE_MASK = 1 << 20;
    private static final int HAS_PROPERTIES_TO_AUTOMATE_WHEN_SHOWN = 1 << 21;

    private static final int HAS_ACTIONS_MASK = 1 << 22;

    /**
     * The answer bit and the valid bit of the hasEditableLocalizationKeys cache.
     */
    private static final int HAS_EDITABLE_LOCALIZATION_KEYS_MASK = 1 << 23;
    private static final int HAS_CACHED_HAS_EDITABLE_LOCALIZATION_KEYS_MASK = 1 << 24;

    public Widget getPreviousField() {
        return (Widget) getClientProperty(PREV_WIDGET_TO_FOCUS_KEY);
    }

    /**
     * Returns the previous field, skipping fields that are not shown.
     *
     * @return the previous field, skipping fields that are not shown.
     */
    public Widget getPreviousShownField() {
        Widget previousField = getPreviousField();
        if (previousField == null) {
            return null;
        }

        if (previousField.isShown()) {
            return previousField;
        } else {
            return previousField.getPreviousShownField();
        }
    }

    /**
     * Reached only through setNextField, so back links always mirror a next link set on the other
     * widget.
     */
    private void setPreviousField(Widget widget) {
        assert nick(widget != this);
        Widget oldValue = getPreviousField();
        setClientProperty(PREV_WIDGET_TO_FOCUS_KEY, widget);

        if (oldValue == null && widget != null) {
            addAction(StandardNavigationActionTypes.FOCUS_PREV_FIELD, () -> {
                Widget prevField = getPreviousShownField();
                if (prevField != null) {
                    prevField.requestFieldFocus();
                }
            });
        } else if (oldValue != null && widget == null) {
            Action action = getAction(StandardNavigationActionTypes.FOCUS_PREV_FIELD);
            assert nick(action != null);
            if (action != null) {
                removeAction(action);
            }
        }

        assert nick(getPreviousField() == widget);
    }

    /**
     * Sends a message without a parameter to this widget's chain of parent widgets.
     *
     * @param messageType the type of message to send.
     */
    public final void sendMessageToAncestorsWidgets(Object messageType) {
        sendMessageToAncestorsWidgets(messageType, null);
    }

    /**
     * Sends a message to this widget's chain of parent widgets.
     * The message is first sent to the direct parent widget,
     * then if {@link #onMessageFromDescendantWidget(Object, Object)} returns true,
     * it will also be sent to the parent widget's parent widget, and so on.
     *
     * @param messageType the type of message to send.
     * @param parameter   optional parameter to send with message.
     */
    public final void sendMessageToAncestorsWidgets(Object messageType, Object parameter) {
        // Each ancestor handles the message, and its return value decides whether its own parent
        // receives it. The sender itself never receives it.
        if (mParentWidget != null && mParentWidget.onMessageFromDescendantWidget(messageType, parameter)) {
            mParentWidget.sendMessageToAncestorsWidgets(messageType, parameter);
        }
    }

    /**
     * Called on the parent widgets of the originator widget when messages are sent.
     * This method should be overridden in cases where the originating widget should
     * affect its parent widgets when sending certain messages.
     *
     * @param messageType the type of message sent.
     * @param param       optional parameter sent with message.
     * @return true if the event should be propagated to any ancestors, false otherwise.
     */
    protected boolean onMessageFromDescendantWidget(Object messageType, Object param) {
        return true;
    }

    /**
     * Sends a message without a parameter to this widget's child widgets and their descendants.
     *
     * @param messageType the type of message to send.
     */
    public final void sendMessageToDescendantWidgets(Object messageType) {
        sendMessageToDescendantWidgets(messageType, null);
    }

    /**
     * Sends a message to this widget's child widgets.
     * A child widget's own child widgets only receive the message if
     * {@link #onMessageFromAncestorWidget(Object, Object)} returns true for that child.
     *
     * @param messageType the type of message to send.
     * @param parameter   optional parameter to send with message.
     */
    public final void sendMessageToDescendantWidgets(Object messageType, Object parameter) {
        // Pre-order: a child handles the message before its own children, and returning false
        // stops only that branch.
        if (mChildWidgets == null) {
            return;
        }

        for (Widget child : mChildWidgets) {
            if (child.onMessageFromAncestorWidget(messageType, parameter)) {
                child.sendMessageToDescendantWidgets(messageType, parameter);
            }
        }
    }

    /**
     * Called on the child widgets of the originator widget when messages are sent.
     * This method should be overridden in cases where the originating widget should
     * affect its child widgets when sending certain messages.
     *
     * @param messageType the type of message sent.
     * @param param       optional parameter sent with message.
     * @return true if the event should be propagated to any child widgets, false otherwise.
     */
    protected boolean onMessageFromAncestorWidget(Object messageType, Object param) {
        return true;
    }

    @Override
    protected void doSetOpacity(double value) {
        // Pins the value to 0..1 even with assertions off, so 1.2 is stored as 1.0.
        assert nickTrivial(value >= 0.0 && value <= 1.0);
        super.doSetOpacity(MathUtils.pinToRange(value, 0.0, 1.0));
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        // Checks the cached sizes against fresh calculations, along with the shown and attached
        // state, focus, and the connection of scripts. For widgets that are shown and at least
        // partly visible it also checks for a valid layout and a size within minimum and maximum,
        // unless the widget is a top level with a window.
        super.checkInvariant();

        assert nick(mWidth >= 0);
        assert nick(mHeight >= 0);

        // A cache that differs from a fresh calculation means an invalidation was missed
        // somewhere.
        assert nick(mCachedPreferredSize == null || mCachedPreferredSize.equals(calculatePreferredSize()));
        assert nick(mCachedMinimumSize == null || mCachedMinimumSize.equals(calculateMinimumSize()));
        assert nick(mCachedMaximumSize == null || mCachedMaximumSize.equals(calculateMaximumSize()));

        assert nick(mCachedMinimumSize == null || mCachedMinimumSize.getWidth() < Long.MAX_VALUE);
        assert nick(mCachedMinimumSize == null || mCachedMinimumSize.getHeight() < Long.MAX_VALUE);

        assert nick(mCachedPreferredSize == null || mCachedPreferredSize.getWidth() < Long.MAX_VALUE);
        assert nick(mCachedPreferredSize == null || mCachedPreferredSize.getHeight() < Long.MAX_VALUE);

        assert nick(!hasBeenDisposed());
        assert nick(isShown() ? isVisible() : true);
        assert nick(isShown() ? isAttachedToADisplay() : true);
        assert nick(isShown() == calculateIsShown());
        assert nick(isAttachedToADisplay() == (getDisplay() != null));
        assert nick(isAttachedToADisplay() ? hasConnectedExpressionsAndScripts() : true);
        assert nick(getFocusState() == FocusState.FOCUSED ? isShown() : true);
        assert nick(getFocusState() == FocusState.FOCUSED_IN_PANEL ? getPanelWidget() != null : true);
        // Widgets that are hidden or fully clipped are exempt from the layout and size checks.
        if (isShown() && !getVisibleArea().isEmpty()) {
            assert nick(isLayoutValid());
            assert claes(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mWidth >= getMinimumWidth()));
            assert nick(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mWidth <= getMaximumWidth()));
            assert nick(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mHeight >= getMinimumHeight()));
            assert nick(this instanceof TopLevelWidget && ((TopLevelWidget) this).getWindowHandle() != null || (mHeight <= getMaximumHeight()));
        }

        // Wrapped in an assert, so the extra context is built only in debug builds.
        assert nick(doesNotOverrideAddVariablesIfDoesntProvideAny());
    }

    /**
     * Recomputes the shown flag independently: every widget from here up to a top level must be
     * visible.
     */
    private boolean calculateIsShown() {
        Widget widget = this;
        while (widget != null) {
            if (!widget.isVisible()) {
                return false;
            }

            if (widget instanceof TopLevelWidget) {
                return true;
            }

            widget = widget.getParentWidget();
        }

        return false;
    }

    /**
     * Builds a throwaway context, lets addVariables fill it, and asserts it stays empty; it
     * returns true so the call can sit inside an assert.
     */
    private boolean doesNotOverrideAddVariablesIfDoesntProvideAny() {
        if (isAttachedToADisplay() && !providesVariables()) {
            EvaluationContext context = new EvaluationContext(getEvaluationContext());
            addVariables(context);
            assert nick(context.getLocalVariableCount() == 0,
                    getClass().getName()
                            + " overrode addVariables but should not provide any (make sure provides_variables : true is set in the model if you want to provide variables for this widget)");
        }

        return true;
    }

}
