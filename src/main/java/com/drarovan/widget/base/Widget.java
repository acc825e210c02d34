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

/**
 * Base widget providing instance tracking for leak reports, static mouse-interaction paint state,
 * localization of string attributes and tooltips, and display attachment.
 */
public abstract class Widget extends WidgetBase implements IWidget, HoverInfoProvider, LocalizationKeySource, ObjectLocalizer {

    private int mFlags;

    protected void initWidget() {
        initWidgetProperties();
        // After properties are initialised, the where hint must still equal the default.
        assert GuiToolkitCoreProject.nick(Objects.equals(DescribableHints.getDefaultWhereHint(), getWhereHint()));
    }

    public static boolean TRACK_WIDGET_INSTANCES = false;
    private static Map<Class, List<Widget>> WIDGET_INSTANCES = new HashMap<>();

    /**
     * Instances are grouped by runtime class, so each subclass has its own list. The map holds
     * strong references to every tracked widget. The flag must be set before widgets are created,
     * because earlier ones are not counted.
     */
    protected Widget() {
        if (TRACK_WIDGET_INSTANCES) {
            if (!WIDGET_INSTANCES.containsKey(getClass())) {
                WIDGET_INSTANCES.put(getClass(), new LinkedList<>());
            }
            WIDGET_INSTANCES.get(getClass()).add(this);
        }
    }

    public static void checkForLeaksAtExit() {
        if (!TRACK_WIDGET_INSTANCES) {
            return;
        }
        // Counts, per class, the tracked widgets that have no parent. Top-level widgets without a
        // parent are counted too.
        final LinkedList<IntObjectPair<Class>> widgetClasses = new LinkedList<>();
        for (Map.Entry<Class, List<Widget>> entry : WIDGET_INSTANCES.entrySet()) {
            final List<Widget> widgetList = entry.getValue();
            final int objectsWithNoParent = (int) widgetList.stream().filter(w -> w.getParentWidget() == null).count();
            if (objectsWithNoParent > 0) {
                widgetClasses.add(new IntObjectImmutablePair<>(objectsWithNoParent, entry.getKey()));
            }
        }
        // Sorted by ascending count, so the class with the most parentless instances prints last.
        widgetClasses.sort((o1, o2) -> Integer.compare(o1.firstInt(), o2.firstInt()));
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
        return null;
    }

    @Override
    public EventProcessor getCurrentEventProcessor() {
        // Only valid on the event dispatch thread. The application itself serves as the event
        // processor.
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        return GUIApplication.getInstance();
    }


    /*
     * ---------------------------------------------------------
     *  repainting
     *
     */
    private static Widget WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
    private static MouseInteraction MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;

    static void startedMouseInteractionOnDisplay(final MouseInteraction mouseInteraction) {
        assert GuiToolkitCoreProject.nick(mouseInteraction != null);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        // start and stop must come in pairs: a second start before a stop trips these assertions.
        // Only an interaction that wants to paint is recorded. For others both fields stay null,
        // and stop only clears them.
        assert GuiToolkitCoreProject.nick(WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT == null);
        assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT == null);
        if (mouseInteraction.wantsToPaint()) {
            MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = mouseInteraction;
            WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = mouseInteraction.getWidget();
        }
    }

    static void stoppedMouseInteractionOnDisplay(final MouseInteraction mouseInteraction) {
        assert GuiToolkitCoreProject.nick(mouseInteraction != null);
        assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT != null ? mouseInteraction == MOUSE_INTERACTION_THAT_WANTS_TO_PAINT : true);
        // The widget is repainted once when the interaction ends. The fields are then cleared even
        // when nothing was recorded.
        if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT != null) {
            WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT.repaint();
        }
        MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
        WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT = null;
    }

    private static Widget WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
    private static Widget TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;
    private static MouseInteraction MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = null;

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

    private static MouseInteraction MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR = null;

    static void aboutToPaintTopLevelWidget(final TopLevelWidget topLevelWidget, final FramePaintContext context) {
        assert GuiToolkitCoreProject.nick(topLevelWidget != null);
        assert GuiToolkitCoreProject.nick(context != null);
        // A preview that is no longer wanted gets one more paint update so it can be removed. If
        // its widget is no longer shown, the field stays set and is checked again on every later
        // frame until the widget shows or the interaction becomes current again.
        if (MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR != null) {
            if (MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR != MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW) {
                if (MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR.getWidget().isShown()) { // preview widget may have been deleted
                    MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR.schedulePreviewPaintUpdate(context);
                    MOUSE_INTERACTION_THAT_WE_LAST_PAINTED_PREVIEW_FOR = null;
                }
            }
        }
        if (MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null) {
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.wantsToPaintPreview());
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget() != null);
            assert GuiToolkitCoreProject.nick(MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget().isShown());
            // The widget and its top-level widget are looked up once and cached.
            // setMouseInteractionThatWantsToPaintPreview resets both to null only when the
            // interaction changes.
            if (WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == null) {
                WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getWidget();
            }
            assert GuiToolkitCoreProject.nick(WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null);
            if (TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW == null) {
                TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW = WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null ? WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW.getTopLevelWidget() : null;
            }
            assert GuiToolkitCoreProject.nick(TOP_LEVEL_WIDGET_WITH_MOUSE_INTERACTION_THAT_WANTS_TO_PAINT_PREVIEW != null);
            // Several top-level widgets may be painted. The preview update is scheduled only for
            // the one that holds the interaction's widget, and only then is the interaction
            // remembered as painted.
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
     * These keys are plain objects, equal only to themselves, so they cannot clash with string
     * client property keys such as those ending in "_i18n".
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

    private static final int DEFAULT_TOOLTIP_LINE_LENGTH = 80;

    public String getWidgetPath() {
        StringBuilder pathBuilder = new StringBuilder();
        appendWidgetPath(pathBuilder);
        return pathBuilder.toString();
    }

    /**
     * Parents are appended first, giving root-to-leaf order. A Button inside a parentless Panel
     * gives "Panel/Button". Only simple class names are used, so sibling widgets of the same class
     * share a path.
     */
    private void appendWidgetPath(StringBuilder pathBuilder) {
        if (mParentWidget != null) {
            mParentWidget.appendWidgetPath(pathBuilder);
            pathBuilder.append('/');
        }
        pathBuilder.append(getClass().getSimpleName());
    }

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
        localize(stringAttribute, localizedTextSupplier, true);
    }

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
        assert GuiToolkitCoreProject.nick(stringAttribute != null);
        assert GuiToolkitCoreProject.nick(stringAttribute.getParent() instanceof Widget);
        assert GuiToolkitCoreProject.nick(stringAttribute.getDefinition().isSettable());
        assert GuiToolkitCoreProject.nick(localizedTextSupplier != null);
        final Widget substanceWidget = (Widget) stringAttribute.getParent();
        // The attribute must not be automated when it is localized.
        assert GuiToolkitCoreProject.nick(substanceWidget.getAutomatedValue(stringAttribute) == null);
        String localizedText = localizedTextSupplier.get();
        assert GuiToolkitCoreProject.nick(forceNonEmptyValue ? localizedText != null : true);
        // A null text is asserted against only when forceNonEmptyValue is set. In all cases it is
        // stored as an empty string.
        if (localizedText == null) {
            localizedText = "";
        }
        stringAttribute.setValue(localizedText);
        // Localization development is active when assertions are enabled or the application can
        // edit localization files.
        final boolean isLocalizationDev = DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles();
        if (isLocalizationDev) {
            // The error is logged and asserted only when assertions are enabled. When the
            // application can only edit localization files, an empty text passes silently. The
            // attribute already holds the empty text at this point.
            if (forceNonEmptyValue && localizedText.isEmpty() && DebugUtilities.areAssertionsEnabled()) {
                String errorText = "Missing localization for " + stringAttribute.getName() + " " + "in widget " + substanceWidget.getWidgetPath();
                GuiToolkitCoreProject.LOG.error(errorText);
                assert GuiToolkitCoreProject.nickCritical(errorText);
            }
        }
        if (isLocalizationDev) {
            // The key is the attribute name plus "_i18n", so an attribute named "text" uses
            // "text_i18n". getLocalizedTextSupplier reads the same key, so both must change
            // together. Outside localization development no supplier is stored, and lookups return
            // null.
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
        // The supplier asks the provider again on every call. refreshLocalizedAttributes therefore
        // picks up edited texts without re-localizing.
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
        localizeWithKey(stringAttribute, localizationProvider, localizedTextKey, true, keyValues);
    }

    /**
     * Localize a String property using a key for getting the localized string.
     *
     * @param stringAttribute   The String property that shall be updated with the new localized value.
     * @param localizedTextKey  The localization key for localizing the String property.
     */
    public static void localizeWithKey(StringAttribute stringAttribute, String localizedTextKey) {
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
        localizeWithKey(stringAttribute, GUIApplication.getInstance(), localizedTextKey, keyValues);
    }

    /**
     * Localize the Widget with a key to get the localized string
     *
     * @param localizedTextKey      The key that will be used to get the localized text
     */
    public final void localizeWithKey(String localizedTextKey) {
        // The cast passes keyValues itself as null, not an array holding one null. The call
        // resolves to the LocalizationProvider overload, which passes true to
        // LocalizationKeyDescriptionProvider, unlike localizeWithKey(String, Object...) below.
        localizeWithKey(GUIApplication.getInstance(), localizedTextKey, (Object[]) null);
    }

    /**
     * Localize the Widget with a key to get the localized string.
     *
     * @param localizedTextKey      The key that will be used to get the localized text
     * @param keyValues             Values that resolve Template values inside the localized String.
     */
    public final void localizeWithKey(String localizedTextKey, Object... keyValues) {
        localize(new LocalizationKeyDescriptionProvider(GUIApplication.getInstance(), localizedTextKey, keyValues));
    }

    /**
     * Localize the Widget with a key to get the localized string
     *
     * @param localizationProvider  The provider from which the localized string will be retrieved.
     * @param localizedTextKey      The key that will be used to get the localized text.
     */
    public final void localizeWithKey(LocalizationProvider localizationProvider, String localizedTextKey) {
        // Same cast as above, so keyValues arrives as null rather than as a one-element array.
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
        localize(new LocalizationKeyDescriptionProvider(true, localizationProvider, localizedTextKey, keyValues));
    }

    public final void localize() {
        Object target = getTarget();
        if (target != null) {
            localize(target);
        }
    }

    public void localize(final Object objectToLocalize) {
        localizeTooltip(objectToLocalize);
    }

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
        // Tooltips pass false, so a missing tooltip text leaves the tooltip empty without an
        // assertion.
        localize(getTooltipTextAttribute(), () -> getLocalizedTooltip(objectForTooltip), false);
    }

    public DescriptionProvider createDescribable(String key, Object... templateValues) {
        return createDescribableWithPrefix(getDescribableKeyPrefix(), key, templateValues);
    }

    public static DescriptionProvider createDescribableWithPrefix(String keyPrefix, String key, Object... templateValues) {
        assert GuiToolkitCoreProject.nick(key != null && !key.isBlank());
        // A prefix "mixer" and key "mute" give "mixer.mute", and an empty prefix gives "mute". A
        // null prefix throws here.
        final String fullKey = keyPrefix.isEmpty() ? key : keyPrefix + "." + key;
        return new LocalizationKeyDescriptionProvider(GUIApplication.getInstance(), fullKey, templateValues);
    }

    protected String getDescribableKeyPrefix() {
        return "";
    }

    public final boolean hasEditableLocalizationKeys() {
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());

        GroupedLocalizationKeysVisitor visitor;

        // flag 0x1000000 marks the cached result (flag 0x800000) as valid
        boolean valueWasInvalid = (mFlags & 0x1000000) == 0;
        if (valueWasInvalid) {
            visitor = new CheckIfHasLocalizationKeysVisitor();
            visitLocalizationKeys(visitor);
            final boolean hasLocalizationKeys = ((CheckIfHasLocalizationKeysVisitor)visitor).mHasKeys;
            if (hasLocalizationKeys) {
                mFlags |= 0x800000;
            } else {
                mFlags &= ~0x800000;
            }
            // The cached bit 0x800000 is read only while 0x1000000 is set, and both are written
            // together here. A later change in keys is seen only after 0x1000000 is cleared again.
            mFlags |= 0x1000000;
        }

        return (mFlags & 0x800000) != 0;
    }

    private static class CheckIfHasLocalizationKeysVisitor implements GroupedLocalizationKeysVisitor {
        private boolean mHasKeys;
        private final boolean mCanAddNewKeys;

        public CheckIfHasLocalizationKeysVisitor() {
            mCanAddNewKeys = GUIApplication.getInstance().canAddNewLocalizationKeys();
        }

        @Override
        public void beginGroup(final String groupID, final boolean isMultiLine) {
        }

        @Override
        public void visitKey(final ResourceFilesLocalizationProvider localizationProvider, final String key, final String value, final Object[] keyValues) {
            // A key counts if it has a text, or if new keys may be added at all. That permission
            // is read once, when the visitor is created.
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
        assert GuiToolkitCoreProject.nick(stringAttribute != null);
        assert GuiToolkitCoreProject.nick(stringAttribute.getParent() instanceof Widget);
        assert GuiToolkitCoreProject.nick(stringAttribute.getDefinition().isSettable());
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());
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
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());
        if (canHaveHoverInfo()) {
            visitor.beginGroup("Hover info title", false);
            // Wrapping delays the getHoverInfoTitle call until the visitor invokes the supplier.
            final Supplier<String> titlePhrase = () -> getHoverInfoTitle().get();
            ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor, titlePhrase);
            visitor.beginGroup("Hover info description", false);
            final Supplier<String> descriptionPhrase = () -> getHoverInfoDescription().get();
            ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor, descriptionPhrase);
        }
        for (Attribute<?> attribute : getAttributes()) {
            if (attribute instanceof StringAttribute) {
                final StringAttribute stringAttribute = (StringAttribute) attribute;
                final Supplier<String> localizedTextSupplier = getLocalizedTextSupplier(stringAttribute);
                if (localizedTextSupplier != null) {
                    // Only attributes localized while localization development was active have a
                    // stored supplier and get a group.
                    visitor.beginGroup(attribute.getName(), shouldEditStringAttributeWithMultiLine(stringAttribute));
                    ResourceFilesLocalizationProvider.visitLocalizationKeysUsedBySupplier(visitor, localizedTextSupplier);
                }
            }
        }
    }

    /**
     * Returns whether the given String property should be edited with a multiline field.
     *
     * <p>Returns true only for the String property with definition ID 7607.
     * @param stringAttribute The String property that shall be checked.
     * @return true if the stringAttribute should be edited with a multiline field, false if not.
     */
    public boolean shouldEditStringAttributeWithMultiLine(final StringAttribute stringAttribute) {
        assert GuiToolkitCoreProject.nick(stringAttribute.getParent() == this);
        // Only this one definition ID is edited multi-line. Every other string attribute gets a
        // single-line field.
        if (stringAttribute.getDefinition().getID() == 7607) {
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
        assert GuiToolkitCoreProject.nick(DebugUtilities.areAssertionsEnabled() || GUIApplication.getInstance().canEditLocalizationFiles());
        for (Attribute<?> attribute : getAttributes()) {
            if (attribute instanceof StringAttribute) {
                final StringAttribute stringAttribute = (StringAttribute) attribute;
                final Supplier<String> localizedTextSupplier = getLocalizedTextSupplier(stringAttribute);
                if (localizedTextSupplier != null) {
                    // The supplier result is stored as returned. The null-to-empty mapping and the
                    // empty-text check done in localize are not applied here.
                    final String localizedText = localizedTextSupplier.get();
                    stringAttribute.setValue(localizedText);
                }
            }
        }
        // Recurses through the whole child hierarchy, so the cost grows with the subtree size.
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
        // A widget that is not attached falls back to the application's default display.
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

    public OSType getOSType() {
        ApplicationDisplay display = getDisplay();
        if (display == null) {
            display = GUIApplication.getInstance().getDefaultDisplay();
        }
        // The default display may also be null. The local OS type is used then.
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
        // Must run on the event dispatch thread. Returns null while the widget is not attached.
        // Otherwise the root widget supplies the display, which the assertion requires to be
        // non-null.
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        if (!isAttachedToADisplay()) {
            return null;
        }
        final ApplicationDisplay display = getRootWidget().getDisplay();
        assert GuiToolkitCoreProject.nick(display != null);
        return display;
    }

    public boolean isAttachedToADisplay() {
        final boolean displayIsValid = (mFlags & 8) != 0;
        return displayIsValid;
    }

    protected void attachedToDisplay(ApplicationDisplay display) {
        assert GuiToolkitCoreProject.nick(display != null);
        // Attaching an already attached widget trips this assertion. Since each child runs the
        // same check, no child may be attached before its parent.
        assert GuiToolkitCoreProject.nick(!isAttachedToADisplay());
        assert GuiToolkitCoreProject.nick(getTopLevelWidget() != null);
        // Sets bit 8, which isAttachedToADisplay tests, together with 0x100000. Both are set
        // before the children are visited, so the final assertions, which read getDisplay(), find
        // this widget attached.
        mFlags |= 0x100008;
        markLayoutAsInvalid();
        if (mChildWidgets != null) {
            for (Widget childWidget : mChildWidgets) {
                childWidget.attachedToDisplay(display);
            }
        }
        assert GuiToolkitCoreProject.nick(isAttachedToADisplay());
        assert GuiToolkitCoreProject.nick(getDisplay() == display);
    }

}
