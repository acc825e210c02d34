/*
 * Defines the base_widgets module of a reflection model and the one-time steps that fill it.
 * register adds the theme and preferences modules first, then builds this module. The constructor
 * registers 58 class definitions in eight concurrently run groups, then four enum definitions.
 * register then attaches the module to the model and runs init. init records the two dependencies
 * and walks all 58 classes three times in one fixed order: parent classes, then members, then
 * invariants. The first module built is kept in a static field for getInstance, and check sends
 * assertion results to this project's assertion checker.
 */
package com.drarovan.widget.base;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.prefs.GuiPreferencesModule;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.Arrays;

public class BaseWidgetsModule extends ModuleDefinition
{
    /**
     * Names this module's Java project with the same string as NAME; in this class it serves only
     * to obtain the assertion checker below.
     */
    private static final JavaProject MODULE_JAVA_PROJECT 
        = new JavaProject("base_widgets") {};

    /**
     * Fetched once when the class loads; every check call reports through this one checker.
     */
    private static final AssertionChecker ASSERTION_CHECKER
        = MODULE_JAVA_PROJECT.getAssertionChecker();

    /**
     * Returns the checker's verdict on evaluatedExpression, reported under the category
     * "ramona-code-gen" at MAJOR severity with an empty message. Callers wrap it in assert, so
     * with Java assertions disabled the argument is not evaluated at all, and with them enabled a
     * false result raises an AssertionError.
     */
    public static boolean check(boolean evaluatedExpression)
    {
        return ASSERTION_CHECKER
            .check("ramona-code-gen", AssertionSeverity.MAJOR,
                   evaluatedExpression, "");
    }

    /**
     * True once any BaseWidgetsModule has been constructed, for any model; INSTANCE is set in the
     * constructor and never cleared, so this stays true even after the model that held the module
     * is dropped.
     */
    public static boolean hasBeenRegistered()
    {
        return INSTANCE != null;
    }

    public static void register(Model model)
    {
        // The null check is only an assertion; with assertions disabled a null model fails with a
        // NullPointerException on the next line instead.
        assert check(model != null);

        // Registration is idempotent per model: if a module named NAME is already present, nothing
        // happens, so several callers may call register for the same model.
        if (model.getModuleDefinition(NAME) == null)
        {
            // Both prerequisite modules are registered before this one is built, so they are
            // already in the model when init looks them up by name to add them as dependencies.
            WidgetThemeModule.register(model);
            GuiPreferencesModule.register(model);

            // Construction alone registers all classes and enums; init runs last, after the module
            // has been attached to the model, since init reads that model through getModel().
            BaseWidgetsModule module = new BaseWidgetsModule();
            model.registerModule(module);
            module.init();
        }
    }

    public static final BaseWidgetsModule getInstance()
    {
        // Both assertions test the same condition; with assertions disabled, calling this before
        // register returns null instead of failing.
        assert check(hasBeenRegistered());

        assert check(INSTANCE != null);
        return INSTANCE;
    }

    /**
     * Private, so instances come only from register. Only the first instance ever built is stored
     * in INSTANCE; a later one, for example for a second Model, still registers its own classes,
     * but getInstance keeps returning the first.
     */
    private BaseWidgetsModule()
    {
        super(NAME);
        if (INSTANCE == null)
            INSTANCE = this;
        // The 58 class definitions are split into eight fixed groups of seven or eight. Each group
        // registers its classes in the listed order, but the groups run concurrently, so
        // registerClass is called from several threads at once and the overall registration order
        // is not fixed.
        Runnable [] registerTasks = {
            this::register0,
            this::register1,
            this::register2,
            this::register3,
            this::register4,
            this::register5,
            this::register6,
            this::register7,
        };
        // forEach on a parallel stream returns only after every task has finished, and an
        // exception from any task is rethrown here, so the enum registrations below run only after
        // all class registrations have completed.
        Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
        // The four enum definitions are registered one after another on the constructing thread.
        registerEnum(FocusStateDefinition.ENUM_DEFINITION);
        registerEnum(IconTextModeDefinition.ENUM_DEFINITION);
        registerEnum(TextTruncationModeDefinition.ENUM_DEFINITION);
        registerEnum(RelativePositionDefinition.ENUM_DEFINITION);
    }
    /**
     * First group of eight classes; it may run at the same time as the other seven groups, so
     * nothing in it may rely on a class from another group being registered first.
     */
    private void register0()
    {
        registerClass(PinnableActionsClass.CLASS_DEFINITION);
        registerClass(HelpDialogWidgetClass.CLASS_DEFINITION);
        registerClass(PopupOverlayWidgetClass.CLASS_DEFINITION);
        registerClass(ColorTransformingCellWidgetClass.CLASS_DEFINITION);
        registerClass(ConnectionWidgetClass.CLASS_DEFINITION);
        registerClass(IconTextLabelWidgetClass.CLASS_DEFINITION);
        registerClass(SvgIconWidgetClass.CLASS_DEFINITION);
        registerClass(WindowWidgetClass.CLASS_DEFINITION);
    }
    /**
     * Second group of eight; a class added to any group must also be added to all three passes in
     * init, or init will not call initParentClass, addMembers and addInvariants for it.
     */
    private void register1()
    {
        registerClass(ClickableCellWidgetClass.CLASS_DEFINITION);
        registerClass(SimpleMessageDialogWidgetClass.CLASS_DEFINITION);
        registerClass(CustomWindowDragAreaWidgetClass.CLASS_DEFINITION);
        registerClass(GlassPaneWidgetClass.CLASS_DEFINITION);
        registerClass(InvisibleTopLevelWidgetClass.CLASS_DEFINITION);
        registerClass(TopLevelWidgetClass.CLASS_DEFINITION);
        registerClass(TextLabelWidgetClass.CLASS_DEFINITION);
        registerClass(CellWidgetClass.CLASS_DEFINITION);
    }
    private void register2()
    {
        registerClass(KeyboardShortcutWidgetClass.CLASS_DEFINITION);
        registerClass(ActionClass.CLASS_DEFINITION);
        registerClass(ProxyActionClass.CLASS_DEFINITION);
        registerClass(StandardDialogWidgetClass.CLASS_DEFINITION);
        registerClass(DoubleBufferedCellWidgetClass.CLASS_DEFINITION);
        registerClass(FocusProxyToggleActionClass.CLASS_DEFINITION);
        registerClass(FocusProxyActionClass.CLASS_DEFINITION);
    }
    private void register3()
    {
        registerClass(TooltipBorderWidgetClass.CLASS_DEFINITION);
        registerClass(InteractionDescriptionsWidgetClass.CLASS_DEFINITION);
        registerClass(PreviewImageWidgetClass.CLASS_DEFINITION);
        registerClass(MainPanelWidgetClass.CLASS_DEFINITION);
        registerClass(TerminalWidgetClass.CLASS_DEFINITION);
        registerClass(ContentLoadingWidgetClass.CLASS_DEFINITION);
        registerClass(DialogWidgetClass.CLASS_DEFINITION);
    }
    private void register4()
    {
        registerClass(BorderedCellWidgetClass.CLASS_DEFINITION);
        registerClass(RenamableCellWidgetClass.CLASS_DEFINITION);
        registerClass(PopupInsertOverlayWidgetClass.CLASS_DEFINITION);
        registerClass(BorderWidgetClass.CLASS_DEFINITION);
        registerClass(ImageWidgetClass.CLASS_DEFINITION);
        registerClass(CustomWindowDecorationsLayoutWidgetClass.CLASS_DEFINITION);
        registerClass(GradientWidgetClass.CLASS_DEFINITION);
    }
    private void register5()
    {
        registerClass(ArrowWidgetClass.CLASS_DEFINITION);
        registerClass(SingleChildWidgetClass.CLASS_DEFINITION);
        registerClass(PanelWidgetClass.CLASS_DEFINITION);
        registerClass(WidgetClass.CLASS_DEFINITION);
        registerClass(AutomatableClass.CLASS_DEFINITION);
        registerClass(ScalingFactorOverrideCellWidgetClass.CLASS_DEFINITION);
        registerClass(WindowPaneTitleWidgetClass.CLASS_DEFINITION);
    }
    private void register6()
    {
        registerClass(PinnableActionClass.CLASS_DEFINITION);
        registerClass(PinnableActionGroupClass.CLASS_DEFINITION);
        registerClass(PopupWindowWidgetClass.CLASS_DEFINITION);
        registerClass(DataSourceDropAreaWidgetClass.CLASS_DEFINITION);
        registerClass(IconWidgetClass.CLASS_DEFINITION);
        registerClass(VerticalTextLabelWidgetClass.CLASS_DEFINITION);
        registerClass(ExpandableCellWidgetClass.CLASS_DEFINITION);
    }
    /**
     * Last group; with register0 and register1 holding eight classes each and the other six
     * holding seven each, the groups cover exactly the 58 classes that init processes.
     */
    private void register7()
    {
        registerClass(DraggableCellWidgetClass.CLASS_DEFINITION);
        registerClass(TruncatingTextLabelWidgetClass.CLASS_DEFINITION);
        registerClass(SpaceFillerWidgetClass.CLASS_DEFINITION);
        registerClass(ToggleActionClass.CLASS_DEFINITION);
        registerClass(DialogWindowWidgetClass.CLASS_DEFINITION);
        registerClass(ClippableAndExpandableCellWidgetClass.CLASS_DEFINITION);
        registerClass(QuantizedVertClippingWidgetClass.CLASS_DEFINITION);
    }
    /**
     * Called once per new module from register, after the module has been attached to the model.
     * It first records the theme and preferences modules as dependencies, looked up by name in
     * that model, and then makes three full passes over the same 58 classes in the same order.
     */
    private void init()
    {
        // The lookup names must match the names the two prerequisite modules register under; for
        // an absent name the lookup yields null, the same result register tests for, and that null
        // is what addDependency would receive.
        addDependency(getModel().getModuleDefinition("widget_theme"));
        addDependency(getModel().getModuleDefinition("gui_preferences"));
        // Pass one sets up every class's parent. It finishes for all 58 classes before any
        // addMembers call, so member setup for any class can rely on the parent link of every
        // class in this module, whatever order they are listed in.
        PinnableActionsClass.CLASS_DEFINITION.initParentClass();
        ClickableCellWidgetClass.CLASS_DEFINITION.initParentClass();
        KeyboardShortcutWidgetClass.CLASS_DEFINITION.initParentClass();
        TooltipBorderWidgetClass.CLASS_DEFINITION.initParentClass();
        BorderedCellWidgetClass.CLASS_DEFINITION.initParentClass();
        ArrowWidgetClass.CLASS_DEFINITION.initParentClass();
        PinnableActionClass.CLASS_DEFINITION.initParentClass();
        DraggableCellWidgetClass.CLASS_DEFINITION.initParentClass();
        HelpDialogWidgetClass.CLASS_DEFINITION.initParentClass();
        SimpleMessageDialogWidgetClass.CLASS_DEFINITION.initParentClass();
        ActionClass.CLASS_DEFINITION.initParentClass();
        InteractionDescriptionsWidgetClass.CLASS_DEFINITION.initParentClass();
        RenamableCellWidgetClass.CLASS_DEFINITION.initParentClass();
        SingleChildWidgetClass.CLASS_DEFINITION.initParentClass();
        PinnableActionGroupClass.CLASS_DEFINITION.initParentClass();
        TruncatingTextLabelWidgetClass.CLASS_DEFINITION.initParentClass();
        PopupOverlayWidgetClass.CLASS_DEFINITION.initParentClass();
        CustomWindowDragAreaWidgetClass.CLASS_DEFINITION.initParentClass();
        ProxyActionClass.CLASS_DEFINITION.initParentClass();
        PreviewImageWidgetClass.CLASS_DEFINITION.initParentClass();
        PopupInsertOverlayWidgetClass.CLASS_DEFINITION.initParentClass();
        PanelWidgetClass.CLASS_DEFINITION.initParentClass();
        PopupWindowWidgetClass.CLASS_DEFINITION.initParentClass();
        SpaceFillerWidgetClass.CLASS_DEFINITION.initParentClass();
        ColorTransformingCellWidgetClass.CLASS_DEFINITION.initParentClass();
        GlassPaneWidgetClass.CLASS_DEFINITION.initParentClass();
        StandardDialogWidgetClass.CLASS_DEFINITION.initParentClass();
        MainPanelWidgetClass.CLASS_DEFINITION.initParentClass();
        BorderWidgetClass.CLASS_DEFINITION.initParentClass();
        WidgetClass.CLASS_DEFINITION.initParentClass();
        DataSourceDropAreaWidgetClass.CLASS_DEFINITION.initParentClass();
        ToggleActionClass.CLASS_DEFINITION.initParentClass();
        ConnectionWidgetClass.CLASS_DEFINITION.initParentClass();
        InvisibleTopLevelWidgetClass.CLASS_DEFINITION.initParentClass();
        DoubleBufferedCellWidgetClass.CLASS_DEFINITION.initParentClass();
        TerminalWidgetClass.CLASS_DEFINITION.initParentClass();
        ImageWidgetClass.CLASS_DEFINITION.initParentClass();
        AutomatableClass.CLASS_DEFINITION.initParentClass();
        IconWidgetClass.CLASS_DEFINITION.initParentClass();
        DialogWindowWidgetClass.CLASS_DEFINITION.initParentClass();
        IconTextLabelWidgetClass.CLASS_DEFINITION.initParentClass();
        TopLevelWidgetClass.CLASS_DEFINITION.initParentClass();
        FocusProxyToggleActionClass.CLASS_DEFINITION.initParentClass();
        ContentLoadingWidgetClass.CLASS_DEFINITION.initParentClass();
        CustomWindowDecorationsLayoutWidgetClass.CLASS_DEFINITION.initParentClass();
        ScalingFactorOverrideCellWidgetClass.CLASS_DEFINITION.initParentClass();
        VerticalTextLabelWidgetClass.CLASS_DEFINITION.initParentClass();
        ClippableAndExpandableCellWidgetClass.CLASS_DEFINITION.initParentClass();
        SvgIconWidgetClass.CLASS_DEFINITION.initParentClass();
        TextLabelWidgetClass.CLASS_DEFINITION.initParentClass();
        FocusProxyActionClass.CLASS_DEFINITION.initParentClass();
        DialogWidgetClass.CLASS_DEFINITION.initParentClass();
        GradientWidgetClass.CLASS_DEFINITION.initParentClass();
        WindowPaneTitleWidgetClass.CLASS_DEFINITION.initParentClass();
        ExpandableCellWidgetClass.CLASS_DEFINITION.initParentClass();
        QuantizedVertClippingWidgetClass.CLASS_DEFINITION.initParentClass();
        WindowWidgetClass.CLASS_DEFINITION.initParentClass();
        CellWidgetClass.CLASS_DEFINITION.initParentClass();
        // Pass two adds members to each class, once all parent links from pass one exist.
        PinnableActionsClass.CLASS_DEFINITION.addMembers();
        ClickableCellWidgetClass.CLASS_DEFINITION.addMembers();
        KeyboardShortcutWidgetClass.CLASS_DEFINITION.addMembers();
        TooltipBorderWidgetClass.CLASS_DEFINITION.addMembers();
        BorderedCellWidgetClass.CLASS_DEFINITION.addMembers();
        ArrowWidgetClass.CLASS_DEFINITION.addMembers();
        PinnableActionClass.CLASS_DEFINITION.addMembers();
        DraggableCellWidgetClass.CLASS_DEFINITION.addMembers();
        HelpDialogWidgetClass.CLASS_DEFINITION.addMembers();
        SimpleMessageDialogWidgetClass.CLASS_DEFINITION.addMembers();
        ActionClass.CLASS_DEFINITION.addMembers();
        InteractionDescriptionsWidgetClass.CLASS_DEFINITION.addMembers();
        RenamableCellWidgetClass.CLASS_DEFINITION.addMembers();
        SingleChildWidgetClass.CLASS_DEFINITION.addMembers();
        PinnableActionGroupClass.CLASS_DEFINITION.addMembers();
        TruncatingTextLabelWidgetClass.CLASS_DEFINITION.addMembers();
        PopupOverlayWidgetClass.CLASS_DEFINITION.addMembers();
        CustomWindowDragAreaWidgetClass.CLASS_DEFINITION.addMembers();
        ProxyActionClass.CLASS_DEFINITION.addMembers();
        PreviewImageWidgetClass.CLASS_DEFINITION.addMembers();
        PopupInsertOverlayWidgetClass.CLASS_DEFINITION.addMembers();
        PanelWidgetClass.CLASS_DEFINITION.addMembers();
        PopupWindowWidgetClass.CLASS_DEFINITION.addMembers();
        SpaceFillerWidgetClass.CLASS_DEFINITION.addMembers();
        ColorTransformingCellWidgetClass.CLASS_DEFINITION.addMembers();
        GlassPaneWidgetClass.CLASS_DEFINITION.addMembers();
        StandardDialogWidgetClass.CLASS_DEFINITION.addMembers();
        MainPanelWidgetClass.CLASS_DEFINITION.addMembers();
        BorderWidgetClass.CLASS_DEFINITION.addMembers();
        WidgetClass.CLASS_DEFINITION.addMembers();
        DataSourceDropAreaWidgetClass.CLASS_DEFINITION.addMembers();
        ToggleActionClass.CLASS_DEFINITION.addMembers();
        ConnectionWidgetClass.CLASS_DEFINITION.addMembers();
        InvisibleTopLevelWidgetClass.CLASS_DEFINITION.addMembers();
        DoubleBufferedCellWidgetClass.CLASS_DEFINITION.addMembers();
        TerminalWidgetClass.CLASS_DEFINITION.addMembers();
        ImageWidgetClass.CLASS_DEFINITION.addMembers();
        AutomatableClass.CLASS_DEFINITION.addMembers();
        IconWidgetClass.CLASS_DEFINITION.addMembers();
        DialogWindowWidgetClass.CLASS_DEFINITION.addMembers();
        IconTextLabelWidgetClass.CLASS_DEFINITION.addMembers();
        TopLevelWidgetClass.CLASS_DEFINITION.addMembers();
        FocusProxyToggleActionClass.CLASS_DEFINITION.addMembers();
        ContentLoadingWidgetClass.CLASS_DEFINITION.addMembers();
        CustomWindowDecorationsLayoutWidgetClass.CLASS_DEFINITION.addMembers();
        ScalingFactorOverrideCellWidgetClass.CLASS_DEFINITION.addMembers();
        VerticalTextLabelWidgetClass.CLASS_DEFINITION.addMembers();
        ClippableAndExpandableCellWidgetClass.CLASS_DEFINITION.addMembers();
        SvgIconWidgetClass.CLASS_DEFINITION.addMembers();
        TextLabelWidgetClass.CLASS_DEFINITION.addMembers();
        FocusProxyActionClass.CLASS_DEFINITION.addMembers();
        DialogWidgetClass.CLASS_DEFINITION.addMembers();
        GradientWidgetClass.CLASS_DEFINITION.addMembers();
        WindowPaneTitleWidgetClass.CLASS_DEFINITION.addMembers();
        ExpandableCellWidgetClass.CLASS_DEFINITION.addMembers();
        QuantizedVertClippingWidgetClass.CLASS_DEFINITION.addMembers();
        WindowWidgetClass.CLASS_DEFINITION.addMembers();
        CellWidgetClass.CLASS_DEFINITION.addMembers();
        // Pass three adds invariants last, after every class in the module has both its parent and
        // its members.
        PinnableActionsClass.CLASS_DEFINITION.addInvariants();
        ClickableCellWidgetClass.CLASS_DEFINITION.addInvariants();
        KeyboardShortcutWidgetClass.CLASS_DEFINITION.addInvariants();
        TooltipBorderWidgetClass.CLASS_DEFINITION.addInvariants();
        BorderedCellWidgetClass.CLASS_DEFINITION.addInvariants();
        ArrowWidgetClass.CLASS_DEFINITION.addInvariants();
        PinnableActionClass.CLASS_DEFINITION.addInvariants();
        DraggableCellWidgetClass.CLASS_DEFINITION.addInvariants();
        HelpDialogWidgetClass.CLASS_DEFINITION.addInvariants();
        SimpleMessageDialogWidgetClass.CLASS_DEFINITION.addInvariants();
        ActionClass.CLASS_DEFINITION.addInvariants();
        InteractionDescriptionsWidgetClass.CLASS_DEFINITION.addInvariants();
        RenamableCellWidgetClass.CLASS_DEFINITION.addInvariants();
        SingleChildWidgetClass.CLASS_DEFINITION.addInvariants();
        PinnableActionGroupClass.CLASS_DEFINITION.addInvariants();
        TruncatingTextLabelWidgetClass.CLASS_DEFINITION.addInvariants();
        PopupOverlayWidgetClass.CLASS_DEFINITION.addInvariants();
        CustomWindowDragAreaWidgetClass.CLASS_DEFINITION.addInvariants();
        ProxyActionClass.CLASS_DEFINITION.addInvariants();
        PreviewImageWidgetClass.CLASS_DEFINITION.addInvariants();
        PopupInsertOverlayWidgetClass.CLASS_DEFINITION.addInvariants();
        PanelWidgetClass.CLASS_DEFINITION.addInvariants();
        PopupWindowWidgetClass.CLASS_DEFINITION.addInvariants();
        SpaceFillerWidgetClass.CLASS_DEFINITION.addInvariants();
        ColorTransformingCellWidgetClass.CLASS_DEFINITION.addInvariants();
        GlassPaneWidgetClass.CLASS_DEFINITION.addInvariants();
        StandardDialogWidgetClass.CLASS_DEFINITION.addInvariants();
        MainPanelWidgetClass.CLASS_DEFINITION.addInvariants();
        BorderWidgetClass.CLASS_DEFINITION.addInvariants();
        WidgetClass.CLASS_DEFINITION.addInvariants();
        DataSourceDropAreaWidgetClass.CLASS_DEFINITION.addInvariants();
        ToggleActionClass.CLASS_DEFINITION.addInvariants();
        ConnectionWidgetClass.CLASS_DEFINITION.addInvariants();
        InvisibleTopLevelWidgetClass.CLASS_DEFINITION.addInvariants();
        DoubleBufferedCellWidgetClass.CLASS_DEFINITION.addInvariants();
        TerminalWidgetClass.CLASS_DEFINITION.addInvariants();
        ImageWidgetClass.CLASS_DEFINITION.addInvariants();
        AutomatableClass.CLASS_DEFINITION.addInvariants();
        IconWidgetClass.CLASS_DEFINITION.addInvariants();
        DialogWindowWidgetClass.CLASS_DEFINITION.addInvariants();
        IconTextLabelWidgetClass.CLASS_DEFINITION.addInvariants();
        TopLevelWidgetClass.CLASS_DEFINITION.addInvariants();
        FocusProxyToggleActionClass.CLASS_DEFINITION.addInvariants();
        ContentLoadingWidgetClass.CLASS_DEFINITION.addInvariants();
        CustomWindowDecorationsLayoutWidgetClass.CLASS_DEFINITION.addInvariants();
        ScalingFactorOverrideCellWidgetClass.CLASS_DEFINITION.addInvariants();
        VerticalTextLabelWidgetClass.CLASS_DEFINITION.addInvariants();
        ClippableAndExpandableCellWidgetClass.CLASS_DEFINITION.addInvariants();
        SvgIconWidgetClass.CLASS_DEFINITION.addInvariants();
        TextLabelWidgetClass.CLASS_DEFINITION.addInvariants();
        FocusProxyActionClass.CLASS_DEFINITION.addInvariants();
        DialogWidgetClass.CLASS_DEFINITION.addInvariants();
        GradientWidgetClass.CLASS_DEFINITION.addInvariants();
        WindowPaneTitleWidgetClass.CLASS_DEFINITION.addInvariants();
        ExpandableCellWidgetClass.CLASS_DEFINITION.addInvariants();
        QuantizedVertClippingWidgetClass.CLASS_DEFINITION.addInvariants();
        WindowWidgetClass.CLASS_DEFINITION.addInvariants();
        CellWidgetClass.CLASS_DEFINITION.addInvariants();
    }
    
    /**
     * Used both for the superclass constructor and for register's lookup, so the existence test in
     * register always matches the name the module is created under.
     */
    public static final String NAME = "base_widgets";
    
    /**
     * Set by the first constructor call and never reset; read by hasBeenRegistered and
     * getInstance.
     */
    private static BaseWidgetsModule INSTANCE;
}
