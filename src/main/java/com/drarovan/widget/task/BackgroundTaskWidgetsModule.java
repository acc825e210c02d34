/*
 * Defines the background_task_widgets module and registers it into a Model. register first
 * registers the base, button, display and theme modules, and then builds this module. The
 * constructor records the first instance and registers the widget class definitions through
 * runnables. register then adds the module to the model and calls init, which adds the four
 * dependencies and sets up the classes in three phases.
 */
package com.drarovan.widget.task;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;
import com.drarovan.widget.button.ButtonWidgetsModule;
import com.drarovan.widget.display.DisplayWidgetsModule;
import com.drarovan.widget.theme.WidgetThemeModule;

import java.util.Arrays;

/**
 * Class representing the {@code background_task_widgets} module.
 */
public class BackgroundTaskWidgetsModule extends ModuleDefinition {

    private static final JavaProject MODULE_JAVA_PROJECT = new JavaProject("background_task_widgets") {};
    private static final AssertionChecker ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
    /**
     * Returns the checker's verdict for the expression under the "ramona-code-gen" tag at MAJOR
     * severity; callers wrap it in assert, so it is evaluated only when Java assertions are
     * enabled.
     */
    public static boolean check(boolean pExpression) {
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, pExpression, "");
    }

    private static BackgroundTaskWidgetsModule INSTANCE = null;
    public static final String NAME = "background_task_widgets";
    public static boolean hasBeenRegistered() {
        // True once any module object has been constructed, because the constructor sets INSTANCE.
        return INSTANCE != null;
    }

    public static void register(Model pModel) {
        assert check(pModel != null);
        // A second call finds the module by NAME and leaves the model unchanged; dependency
        // modules are registered first so that init's name lookups find them.
        if (pModel.getModuleDefinition(NAME) == null) {
            BaseWidgetsModule.register(pModel);
            ButtonWidgetsModule.register(pModel);
            DisplayWidgetsModule.register(pModel);
            WidgetThemeModule.register(pModel);

            // init runs only after registerModule, and it uses getModel() to look up the
            // dependency modules.
            BackgroundTaskWidgetsModule _module = new BackgroundTaskWidgetsModule();
            pModel.registerModule(_module);
            _module.init();

        }
    }

    public static final BackgroundTaskWidgetsModule getInstance() {
        assert check(hasBeenRegistered());
        assert check(INSTANCE != null);
        return INSTANCE;
    }

    private BackgroundTaskWidgetsModule() {
        super(NAME);
        // Only the first constructed module becomes INSTANCE; a later one still registers its
        // classes, but getInstance keeps returning the first.
        if (INSTANCE == null) {
            INSTANCE = this;
        }


        Runnable[] _registerTasks = {
        this::register0, this::register1, this::register2, this::register3,
        this::register4, this::register5, this::register6, this::register7
        };


        // The tasks run through a parallel stream, so their order is not fixed; forEach returns
        // only after every task has run.
        Arrays
            .stream(_registerTasks)
            .parallel()
            .forEach(Runnable::run);
    }


    private void register0() {
        //com.drarovan.widget.task.BackgroundTaskStatusBarMessageWidget
        registerClass(BackgroundTaskStatusBarMessageWidgetClass.CLASS_DEFINITION);
    }

    private void register1() {
        //com.drarovan.widget.task.BackgroundTasksListWidget
        registerClass(BackgroundTasksListWidgetClass.CLASS_DEFINITION);
    }

    private void register2() {
        //com.drarovan.widget.task.BackgroundTaskWidget
        registerClass(BackgroundTaskWidgetClass.CLASS_DEFINITION);
    }

    private void register3() {
        //com.drarovan.widget.task.BackgroundTasksIndicatorWidget
        registerClass(BackgroundTasksIndicatorWidgetClass.CLASS_DEFINITION);
    }

    private void register4() {

    }

    private void register5() {

    }

    private void register6() {

    }

    private void register7() {

    }

    private void init() {
        addDependency(getModel().getModuleDefinition("base_widgets"));
        addDependency(getModel().getModuleDefinition("button_widgets"));
        addDependency(getModel().getModuleDefinition("display_widgets"));
        addDependency(getModel().getModuleDefinition("widget_theme"));

        // Each phase runs for all four classes before the next phase starts: parent classes first,
        // then members, then invariants.
        BackgroundTaskStatusBarMessageWidgetClass.CLASS_DEFINITION.initParentClass();
        BackgroundTasksListWidgetClass.CLASS_DEFINITION.initParentClass();
        BackgroundTaskWidgetClass.CLASS_DEFINITION.initParentClass();
        BackgroundTasksIndicatorWidgetClass.CLASS_DEFINITION.initParentClass();
        BackgroundTaskStatusBarMessageWidgetClass.CLASS_DEFINITION.addMembers();
        BackgroundTasksListWidgetClass.CLASS_DEFINITION.addMembers();
        BackgroundTaskWidgetClass.CLASS_DEFINITION.addMembers();
        BackgroundTasksIndicatorWidgetClass.CLASS_DEFINITION.addMembers();
        BackgroundTaskStatusBarMessageWidgetClass.CLASS_DEFINITION.addInvariants();
        BackgroundTasksListWidgetClass.CLASS_DEFINITION.addInvariants();
        BackgroundTaskWidgetClass.CLASS_DEFINITION.addInvariants();
        BackgroundTasksIndicatorWidgetClass.CLASS_DEFINITION.addInvariants();
    }
}
