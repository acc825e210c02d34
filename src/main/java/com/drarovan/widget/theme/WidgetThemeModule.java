/*
 * Builds and registers a reflection module named widget_theme that holds 73 style class
 * definitions and three enum definitions. register is the entry point: it creates the module only
 * when the model has none by that name. The private constructor keeps the first instance in a
 * static field, registers the classes in eight groups run on a parallel stream, and then registers
 * the enums. Once the model has accepted the module, init adds a dependency on the core module and
 * takes every class definition through three passes: parent classes, then members, then
 * invariants. getInstance hands back the stored instance, and check routes assertion results to
 * the project's assertion checker.
 */
package com.drarovan.widget.theme;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.Arrays;

/**
 * Silences every compiler warning for the whole class, so warnings raised by any of the members
 * below are not reported.
 */
@SuppressWarnings("all")
public class WidgetThemeModule extends ModuleDefinition {
    /**
     * Built as an anonymous subclass with the same name as the module, and used here only to
     * obtain the assertion checker below.
     */
    private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("widget_theme") {};
    /**
     * Static and final, so every call to check goes to this one checker, shared by every instance
     * of the module.
     */
    private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
    /**
     * Written only by the constructor and only while null, so the first module ever constructed
     * keeps this slot. It is never cleared or replaced, even when a second model registers its own
     * module.
     */
    private static WidgetThemeModule INSTANCE;
    /**
     * The same string is passed to the superclass constructor and used as the lookup key in
     * register. If the two ever differed, register could not find the existing module and would
     * build another one.
     */
    public final static String NAME = "widget_theme";

    /**
     * Passes the outcome to the shared checker with the tag ramona-code-gen, major severity and an
     * empty message, and returns whatever the checker returns. Every caller here wraps it in an
     * assert statement, so it runs only when Java assertions are enabled.
     */
    public static boolean check(final boolean evaluatedExpression) {
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
    }

    /**
     * True once any WidgetThemeModule has been constructed, in any model. It does not say whether
     * a given model holds the module.
     */
    public static boolean hasBeenRegistered() {
        return INSTANCE != null;
    }

    /**
     * Idempotent per model. The first call for a model finds no module named widget_theme, so it
     * builds, registers and initialises one. A second call with the same model finds that module
     * and does nothing.
     */
    public static void register(final Model model) {
        // Guarded by assert, so with assertions disabled a null model is not caught here and fails
        // at the lookup on the next line instead.
        assert check(model != null);
        if (model.getModuleDefinition(NAME) == null) {
            // All class and enum registration happens inside this constructor, before the model
            // sees the module.
            final WidgetThemeModule module = new WidgetThemeModule();
            // Registration has to come before init, because init reads the model through
            // getModel() to find the core module it depends on.
            model.registerModule(module);
            // Runs exactly once for each module created here, and only for a module that register
            // built, never for one already in the model.
            module.init();
        }
    }

    /**
     * The module must have been registered first. With assertions disabled, calling this before
     * register returns null and no check is raised.
     */
    public static final WidgetThemeModule getInstance() {
        assert check(hasBeenRegistered());
        assert check(INSTANCE != null);
        // Returns the first module ever constructed, even if the caller works with a different
        // model. Example: register(modelA) and then register(modelB) each build a module, and this
        // still returns modelA's module.
        return INSTANCE;
    }

    /**
     * Private, so register is the only path that creates an instance, and the registration steps
     * below run once for each instance.
     */
    private WidgetThemeModule() {
        super(NAME);
        // First writer wins: a later instance for another model leaves INSTANCE pointing at the
        // earlier one.
        if (INSTANCE == null) {
            INSTANCE = this;
        }
        // Splits the 73 class registrations into eight tasks. register0 takes ten classes and each
        // of the others takes nine.
        final Runnable[] registerTasks = new Runnable[]{this::register0, this::register1, this::register2, this::register3
            , this::register4, this::register5, this::register6, this::register7};
        // The parallel stream may run these tasks at the same time on common-pool threads and the
        // calling thread, so registerClass can be called concurrently. The order of registration
        // across groups is not fixed. forEach returns only after every task has finished, so all
        // classes are registered before the enums below.
        Arrays.stream(registerTasks).parallel().forEach(Runnable::run);
        // The three enums are registered one after another on the constructing thread, after all
        // class registration has completed.
        registerEnum(ColorStyleModeDefinition.ENUM_DEFINITION);
        registerEnum(WidgetShapeDefinition.ENUM_DEFINITION);
        registerEnum(BorderTypeDefinition.ENUM_DEFINITION);
    }

    /**
     * First of the eight registration groups. Each group only calls registerClass on its own
     * definitions, and no class appears in two groups.
     */
    private void register0() {
        registerClass(KnobSizeStylesClass.CLASS_DEFINITION);
        registerClass(ShortcutPillStyleClass.CLASS_DEFINITION);
        registerClass(TextFieldStyleClass.CLASS_DEFINITION);
        registerClass(KnobStyleClass.CLASS_DEFINITION);
        registerClass(StylesClass.CLASS_DEFINITION);
        registerClass(PopupChooserStylesClass.CLASS_DEFINITION);
        registerClass(BorderThemeClass.CLASS_DEFINITION);
        registerClass(PanelStyleClass.CLASS_DEFINITION);
        registerClass(TextInputStyleClass.CLASS_DEFINITION);
        registerClass(WidgetThemeClass.CLASS_DEFINITION);
    }

    /**
     * Second group, nine classes, run as one task on the parallel stream.
     */
    private void register1() {
        registerClass(MarginsClass.CLASS_DEFINITION);
        registerClass(AccordionStyleClass.CLASS_DEFINITION);
        registerClass(DialogStyleClass.CLASS_DEFINITION);
        registerClass(TextFieldStylesClass.CLASS_DEFINITION);
        registerClass(TagEntryStylesClass.CLASS_DEFINITION);
        registerClass(TreeStyleClass.CLASS_DEFINITION);
        registerClass(KnobSizeStyleClass.CLASS_DEFINITION);
        registerClass(ButtonStyleClass.CLASS_DEFINITION);
        registerClass(InlineChooserStyleClass.CLASS_DEFINITION);
    }

    /**
     * Third group, nine classes. Its order relative to the other groups depends on how the
     * parallel stream schedules its tasks.
     */
    private void register2() {
        registerClass(ProgressBarStyleClass.CLASS_DEFINITION);
        registerClass(ButtonGroupChooserStyleClass.CLASS_DEFINITION);
        registerClass(FoldButtonStyleClass.CLASS_DEFINITION);
        registerClass(LedStyleClass.CLASS_DEFINITION);
        registerClass(PushToggleButtonStylesClass.CLASS_DEFINITION);
        registerClass(TabSelectorStyleClass.CLASS_DEFINITION);
        registerClass(NumberFieldStylesClass.CLASS_DEFINITION);
        registerClass(IconToggleButtonStyleClass.CLASS_DEFINITION);
        registerClass(PopupChooserStyleClass.CLASS_DEFINITION);
    }

    /**
     * Fourth group, nine classes.
     */
    private void register3() {
        registerClass(DialogStylesClass.CLASS_DEFINITION);
        registerClass(ButtonGroupChooserStylesClass.CLASS_DEFINITION);
        registerClass(ButtonStateStyleClass.CLASS_DEFINITION);
        registerClass(ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION);
        registerClass(TooltipStyleClass.CLASS_DEFINITION);
        registerClass(PushButtonStylesClass.CLASS_DEFINITION);
        registerClass(PopupButtonStyleClass.CLASS_DEFINITION);
        registerClass(PopupColorChooserButtonStyleClass.CLASS_DEFINITION);
        registerClass(AreaStyleClass.CLASS_DEFINITION);
    }

    /**
     * Fifth group, nine classes.
     */
    private void register4() {
        registerClass(KnobStylesClass.CLASS_DEFINITION);
        registerClass(CheckboxStyleClass.CLASS_DEFINITION);
        registerClass(ColorStylesClass.CLASS_DEFINITION);
        registerClass(NumberFieldStyleClass.CLASS_DEFINITION);
        registerClass(BorderStyleClass.CLASS_DEFINITION);
        registerClass(PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION);
        registerClass(TreeStylesClass.CLASS_DEFINITION);
        registerClass(FontThemeClass.CLASS_DEFINITION);
        registerClass(BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION);
    }

    /**
     * Sixth group, nine classes.
     */
    private void register5() {
        registerClass(ScrollbarStyleClass.CLASS_DEFINITION);
        registerClass(MeterStyleClass.CLASS_DEFINITION);
        registerClass(BackgroundTaskListStyleClass.CLASS_DEFINITION);
        registerClass(RadioButtonStyleClass.CLASS_DEFINITION);
        registerClass(IconButtonStyleClass.CLASS_DEFINITION);
        registerClass(CheckboxStylesClass.CLASS_DEFINITION);
        registerClass(ActivityIndicatorStyleClass.CLASS_DEFINITION);
        registerClass(TextEditorStyleClass.CLASS_DEFINITION);
        registerClass(SliderStyleClass.CLASS_DEFINITION);
    }

    /**
     * Seventh group, nine classes.
     */
    private void register6() {
        registerClass(TagPillStyleClass.CLASS_DEFINITION);
        registerClass(PushToggleButtonStyleClass.CLASS_DEFINITION);
        registerClass(ColorStyleClass.CLASS_DEFINITION);
        registerClass(MenuStyleClass.CLASS_DEFINITION);
        registerClass(AccordionStylesClass.CLASS_DEFINITION);
        registerClass(ProgressBarStylesClass.CLASS_DEFINITION);
        registerClass(ToggleButtonStyleClass.CLASS_DEFINITION);
        registerClass(FontStyleClass.CLASS_DEFINITION);
        registerClass(InlineChooserStylesClass.CLASS_DEFINITION);
    }

    /**
     * Eighth group, nine classes. Its definitions, like every group's, appear again in each of
     * init's three passes.
     */
    private void register7() {
        registerClass(ShortcutMappingsEditorStyleClass.CLASS_DEFINITION);
        registerClass(PushButtonStyleClass.CLASS_DEFINITION);
        registerClass(ModulatablePushToggleButtonStylesClass.CLASS_DEFINITION);
        registerClass(StyleClass.CLASS_DEFINITION);
        registerClass(StatusBarStyleClass.CLASS_DEFINITION);
        registerClass(ToolbarStyleClass.CLASS_DEFINITION);
        registerClass(TagEntryStyleClass.CLASS_DEFINITION);
        registerClass(BackgroundTaskStyleClass.CLASS_DEFINITION);
        registerClass(TextEditorStylesClass.CLASS_DEFINITION);
    }

    /**
     * Called only from register, after the model has accepted the module. Each class definition
     * registered in the constructor goes through three passes, and each pass lists the 73
     * definitions in the same order. That order takes the first class of each group in turn, then
     * the second of each, and so on.
     */
    private void init() {
        // Records that this module depends on the model's core module. It runs before the class
        // passes, which all come after it.
        addDependency(getModel().getCoreModuleDefinition());

        // First pass: every definition gets its parent class set up before any definition is given
        // members.
        KnobSizeStylesClass.CLASS_DEFINITION.initParentClass();
        MarginsClass.CLASS_DEFINITION.initParentClass();
        ProgressBarStyleClass.CLASS_DEFINITION.initParentClass();
        DialogStylesClass.CLASS_DEFINITION.initParentClass();
        KnobStylesClass.CLASS_DEFINITION.initParentClass();
        ScrollbarStyleClass.CLASS_DEFINITION.initParentClass();
        TagPillStyleClass.CLASS_DEFINITION.initParentClass();
        ShortcutMappingsEditorStyleClass.CLASS_DEFINITION.initParentClass();
        ShortcutPillStyleClass.CLASS_DEFINITION.initParentClass();
        AccordionStyleClass.CLASS_DEFINITION.initParentClass();
        ButtonGroupChooserStyleClass.CLASS_DEFINITION.initParentClass();
        ButtonGroupChooserStylesClass.CLASS_DEFINITION.initParentClass();
        CheckboxStyleClass.CLASS_DEFINITION.initParentClass();
        MeterStyleClass.CLASS_DEFINITION.initParentClass();
        PushToggleButtonStyleClass.CLASS_DEFINITION.initParentClass();
        PushButtonStyleClass.CLASS_DEFINITION.initParentClass();
        TextFieldStyleClass.CLASS_DEFINITION.initParentClass();
        DialogStyleClass.CLASS_DEFINITION.initParentClass();
        FoldButtonStyleClass.CLASS_DEFINITION.initParentClass();
        ButtonStateStyleClass.CLASS_DEFINITION.initParentClass();
        ColorStylesClass.CLASS_DEFINITION.initParentClass();
        BackgroundTaskListStyleClass.CLASS_DEFINITION.initParentClass();
        ColorStyleClass.CLASS_DEFINITION.initParentClass();
        ModulatablePushToggleButtonStylesClass.CLASS_DEFINITION.initParentClass();
        KnobStyleClass.CLASS_DEFINITION.initParentClass();
        TextFieldStylesClass.CLASS_DEFINITION.initParentClass();
        LedStyleClass.CLASS_DEFINITION.initParentClass();
        ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION.initParentClass();
        NumberFieldStyleClass.CLASS_DEFINITION.initParentClass();
        RadioButtonStyleClass.CLASS_DEFINITION.initParentClass();
        MenuStyleClass.CLASS_DEFINITION.initParentClass();
        StyleClass.CLASS_DEFINITION.initParentClass();
        StylesClass.CLASS_DEFINITION.initParentClass();
        TagEntryStylesClass.CLASS_DEFINITION.initParentClass();
        PushToggleButtonStylesClass.CLASS_DEFINITION.initParentClass();
        TooltipStyleClass.CLASS_DEFINITION.initParentClass();
        BorderStyleClass.CLASS_DEFINITION.initParentClass();
        IconButtonStyleClass.CLASS_DEFINITION.initParentClass();
        AccordionStylesClass.CLASS_DEFINITION.initParentClass();
        StatusBarStyleClass.CLASS_DEFINITION.initParentClass();
        PopupChooserStylesClass.CLASS_DEFINITION.initParentClass();
        TreeStyleClass.CLASS_DEFINITION.initParentClass();
        TabSelectorStyleClass.CLASS_DEFINITION.initParentClass();
        PushButtonStylesClass.CLASS_DEFINITION.initParentClass();
        PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION.initParentClass();
        CheckboxStylesClass.CLASS_DEFINITION.initParentClass();
        ProgressBarStylesClass.CLASS_DEFINITION.initParentClass();
        ToolbarStyleClass.CLASS_DEFINITION.initParentClass();
        BorderThemeClass.CLASS_DEFINITION.initParentClass();
        KnobSizeStyleClass.CLASS_DEFINITION.initParentClass();
        NumberFieldStylesClass.CLASS_DEFINITION.initParentClass();
        PopupButtonStyleClass.CLASS_DEFINITION.initParentClass();
        TreeStylesClass.CLASS_DEFINITION.initParentClass();
        ActivityIndicatorStyleClass.CLASS_DEFINITION.initParentClass();
        ToggleButtonStyleClass.CLASS_DEFINITION.initParentClass();
        TagEntryStyleClass.CLASS_DEFINITION.initParentClass();
        PanelStyleClass.CLASS_DEFINITION.initParentClass();
        ButtonStyleClass.CLASS_DEFINITION.initParentClass();
        IconToggleButtonStyleClass.CLASS_DEFINITION.initParentClass();
        PopupColorChooserButtonStyleClass.CLASS_DEFINITION.initParentClass();
        FontThemeClass.CLASS_DEFINITION.initParentClass();
        TextEditorStyleClass.CLASS_DEFINITION.initParentClass();
        FontStyleClass.CLASS_DEFINITION.initParentClass();
        BackgroundTaskStyleClass.CLASS_DEFINITION.initParentClass();
        TextInputStyleClass.CLASS_DEFINITION.initParentClass();
        InlineChooserStyleClass.CLASS_DEFINITION.initParentClass();
        PopupChooserStyleClass.CLASS_DEFINITION.initParentClass();
        AreaStyleClass.CLASS_DEFINITION.initParentClass();
        BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION.initParentClass();
        SliderStyleClass.CLASS_DEFINITION.initParentClass();
        InlineChooserStylesClass.CLASS_DEFINITION.initParentClass();
        TextEditorStylesClass.CLASS_DEFINITION.initParentClass();
        WidgetThemeClass.CLASS_DEFINITION.initParentClass();


        // Second pass: runs only after every initParentClass call above has finished, so no
        // addMembers call comes before any parent setup, whatever the position of a class in the
        // list.
        KnobSizeStylesClass.CLASS_DEFINITION.addMembers();
        MarginsClass.CLASS_DEFINITION.addMembers();
        ProgressBarStyleClass.CLASS_DEFINITION.addMembers();
        DialogStylesClass.CLASS_DEFINITION.addMembers();
        KnobStylesClass.CLASS_DEFINITION.addMembers();
        ScrollbarStyleClass.CLASS_DEFINITION.addMembers();
        TagPillStyleClass.CLASS_DEFINITION.addMembers();
        ShortcutMappingsEditorStyleClass.CLASS_DEFINITION.addMembers();
        ShortcutPillStyleClass.CLASS_DEFINITION.addMembers();
        AccordionStyleClass.CLASS_DEFINITION.addMembers();
        ButtonGroupChooserStyleClass.CLASS_DEFINITION.addMembers();
        ButtonGroupChooserStylesClass.CLASS_DEFINITION.addMembers();
        CheckboxStyleClass.CLASS_DEFINITION.addMembers();
        MeterStyleClass.CLASS_DEFINITION.addMembers();
        PushToggleButtonStyleClass.CLASS_DEFINITION.addMembers();
        PushButtonStyleClass.CLASS_DEFINITION.addMembers();
        TextFieldStyleClass.CLASS_DEFINITION.addMembers();
        DialogStyleClass.CLASS_DEFINITION.addMembers();
        FoldButtonStyleClass.CLASS_DEFINITION.addMembers();
        ButtonStateStyleClass.CLASS_DEFINITION.addMembers();
        ColorStylesClass.CLASS_DEFINITION.addMembers();
        BackgroundTaskListStyleClass.CLASS_DEFINITION.addMembers();
        ColorStyleClass.CLASS_DEFINITION.addMembers();
        ModulatablePushToggleButtonStylesClass.CLASS_DEFINITION.addMembers();
        KnobStyleClass.CLASS_DEFINITION.addMembers();
        TextFieldStylesClass.CLASS_DEFINITION.addMembers();
        LedStyleClass.CLASS_DEFINITION.addMembers();
        ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION.addMembers();
        NumberFieldStyleClass.CLASS_DEFINITION.addMembers();
        RadioButtonStyleClass.CLASS_DEFINITION.addMembers();
        MenuStyleClass.CLASS_DEFINITION.addMembers();
        StyleClass.CLASS_DEFINITION.addMembers();
        StylesClass.CLASS_DEFINITION.addMembers();
        TagEntryStylesClass.CLASS_DEFINITION.addMembers();
        PushToggleButtonStylesClass.CLASS_DEFINITION.addMembers();
        TooltipStyleClass.CLASS_DEFINITION.addMembers();
        BorderStyleClass.CLASS_DEFINITION.addMembers();
        IconButtonStyleClass.CLASS_DEFINITION.addMembers();
        AccordionStylesClass.CLASS_DEFINITION.addMembers();
        StatusBarStyleClass.CLASS_DEFINITION.addMembers();
        PopupChooserStylesClass.CLASS_DEFINITION.addMembers();
        TreeStyleClass.CLASS_DEFINITION.addMembers();
        TabSelectorStyleClass.CLASS_DEFINITION.addMembers();
        PushButtonStylesClass.CLASS_DEFINITION.addMembers();
        PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION.addMembers();
        CheckboxStylesClass.CLASS_DEFINITION.addMembers();
        ProgressBarStylesClass.CLASS_DEFINITION.addMembers();
        ToolbarStyleClass.CLASS_DEFINITION.addMembers();
        BorderThemeClass.CLASS_DEFINITION.addMembers();
        KnobSizeStyleClass.CLASS_DEFINITION.addMembers();
        NumberFieldStylesClass.CLASS_DEFINITION.addMembers();
        PopupButtonStyleClass.CLASS_DEFINITION.addMembers();
        TreeStylesClass.CLASS_DEFINITION.addMembers();
        ActivityIndicatorStyleClass.CLASS_DEFINITION.addMembers();
        ToggleButtonStyleClass.CLASS_DEFINITION.addMembers();
        TagEntryStyleClass.CLASS_DEFINITION.addMembers();
        PanelStyleClass.CLASS_DEFINITION.addMembers();
        ButtonStyleClass.CLASS_DEFINITION.addMembers();
        IconToggleButtonStyleClass.CLASS_DEFINITION.addMembers();
        PopupColorChooserButtonStyleClass.CLASS_DEFINITION.addMembers();
        FontThemeClass.CLASS_DEFINITION.addMembers();
        TextEditorStyleClass.CLASS_DEFINITION.addMembers();
        FontStyleClass.CLASS_DEFINITION.addMembers();
        BackgroundTaskStyleClass.CLASS_DEFINITION.addMembers();
        TextInputStyleClass.CLASS_DEFINITION.addMembers();
        InlineChooserStyleClass.CLASS_DEFINITION.addMembers();
        PopupChooserStyleClass.CLASS_DEFINITION.addMembers();
        AreaStyleClass.CLASS_DEFINITION.addMembers();
        BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION.addMembers();
        SliderStyleClass.CLASS_DEFINITION.addMembers();
        InlineChooserStylesClass.CLASS_DEFINITION.addMembers();
        TextEditorStylesClass.CLASS_DEFINITION.addMembers();
        WidgetThemeClass.CLASS_DEFINITION.addMembers();


        // Third pass: invariants are added only after every definition has its members, so an
        // invariant step for one class runs after the members of all 73 classes have been added.
        KnobSizeStylesClass.CLASS_DEFINITION.addInvariants();
        MarginsClass.CLASS_DEFINITION.addInvariants();
        ProgressBarStyleClass.CLASS_DEFINITION.addInvariants();
        DialogStylesClass.CLASS_DEFINITION.addInvariants();
        KnobStylesClass.CLASS_DEFINITION.addInvariants();
        ScrollbarStyleClass.CLASS_DEFINITION.addInvariants();
        TagPillStyleClass.CLASS_DEFINITION.addInvariants();
        ShortcutMappingsEditorStyleClass.CLASS_DEFINITION.addInvariants();
        ShortcutPillStyleClass.CLASS_DEFINITION.addInvariants();
        AccordionStyleClass.CLASS_DEFINITION.addInvariants();
        ButtonGroupChooserStyleClass.CLASS_DEFINITION.addInvariants();
        ButtonGroupChooserStylesClass.CLASS_DEFINITION.addInvariants();
        CheckboxStyleClass.CLASS_DEFINITION.addInvariants();
        MeterStyleClass.CLASS_DEFINITION.addInvariants();
        PushToggleButtonStyleClass.CLASS_DEFINITION.addInvariants();
        PushButtonStyleClass.CLASS_DEFINITION.addInvariants();
        TextFieldStyleClass.CLASS_DEFINITION.addInvariants();
        DialogStyleClass.CLASS_DEFINITION.addInvariants();
        FoldButtonStyleClass.CLASS_DEFINITION.addInvariants();
        ButtonStateStyleClass.CLASS_DEFINITION.addInvariants();
        ColorStylesClass.CLASS_DEFINITION.addInvariants();
        BackgroundTaskListStyleClass.CLASS_DEFINITION.addInvariants();
        ColorStyleClass.CLASS_DEFINITION.addInvariants();
        ModulatablePushToggleButtonStylesClass.CLASS_DEFINITION.addInvariants();
        KnobStyleClass.CLASS_DEFINITION.addInvariants();
        TextFieldStylesClass.CLASS_DEFINITION.addInvariants();
        LedStyleClass.CLASS_DEFINITION.addInvariants();
        ModulatablePushToggleButtonStyleClass.CLASS_DEFINITION.addInvariants();
        NumberFieldStyleClass.CLASS_DEFINITION.addInvariants();
        RadioButtonStyleClass.CLASS_DEFINITION.addInvariants();
        MenuStyleClass.CLASS_DEFINITION.addInvariants();
        StyleClass.CLASS_DEFINITION.addInvariants();
        StylesClass.CLASS_DEFINITION.addInvariants();
        TagEntryStylesClass.CLASS_DEFINITION.addInvariants();
        PushToggleButtonStylesClass.CLASS_DEFINITION.addInvariants();
        TooltipStyleClass.CLASS_DEFINITION.addInvariants();
        BorderStyleClass.CLASS_DEFINITION.addInvariants();
        IconButtonStyleClass.CLASS_DEFINITION.addInvariants();
        AccordionStylesClass.CLASS_DEFINITION.addInvariants();
        StatusBarStyleClass.CLASS_DEFINITION.addInvariants();
        PopupChooserStylesClass.CLASS_DEFINITION.addInvariants();
        TreeStyleClass.CLASS_DEFINITION.addInvariants();
        TabSelectorStyleClass.CLASS_DEFINITION.addInvariants();
        PushButtonStylesClass.CLASS_DEFINITION.addInvariants();
        PushToggleIndicatorButtonStyleClass.CLASS_DEFINITION.addInvariants();
        CheckboxStylesClass.CLASS_DEFINITION.addInvariants();
        ProgressBarStylesClass.CLASS_DEFINITION.addInvariants();
        ToolbarStyleClass.CLASS_DEFINITION.addInvariants();
        BorderThemeClass.CLASS_DEFINITION.addInvariants();
        KnobSizeStyleClass.CLASS_DEFINITION.addInvariants();
        NumberFieldStylesClass.CLASS_DEFINITION.addInvariants();
        PopupButtonStyleClass.CLASS_DEFINITION.addInvariants();
        TreeStylesClass.CLASS_DEFINITION.addInvariants();
        ActivityIndicatorStyleClass.CLASS_DEFINITION.addInvariants();
        ToggleButtonStyleClass.CLASS_DEFINITION.addInvariants();
        TagEntryStyleClass.CLASS_DEFINITION.addInvariants();
        PanelStyleClass.CLASS_DEFINITION.addInvariants();
        ButtonStyleClass.CLASS_DEFINITION.addInvariants();
        IconToggleButtonStyleClass.CLASS_DEFINITION.addInvariants();
        PopupColorChooserButtonStyleClass.CLASS_DEFINITION.addInvariants();
        FontThemeClass.CLASS_DEFINITION.addInvariants();
        TextEditorStyleClass.CLASS_DEFINITION.addInvariants();
        FontStyleClass.CLASS_DEFINITION.addInvariants();
        BackgroundTaskStyleClass.CLASS_DEFINITION.addInvariants();
        TextInputStyleClass.CLASS_DEFINITION.addInvariants();
        InlineChooserStyleClass.CLASS_DEFINITION.addInvariants();
        PopupChooserStyleClass.CLASS_DEFINITION.addInvariants();
        AreaStyleClass.CLASS_DEFINITION.addInvariants();
        BackgroundTasksIndicatorStyleClass.CLASS_DEFINITION.addInvariants();
        SliderStyleClass.CLASS_DEFINITION.addInvariants();
        InlineChooserStylesClass.CLASS_DEFINITION.addInvariants();
        TextEditorStylesClass.CLASS_DEFINITION.addInvariants();
        // Last call of the last pass. When it returns, init is done and register returns to its
        // caller.
        WidgetThemeClass.CLASS_DEFINITION.addInvariants();

    }
}
