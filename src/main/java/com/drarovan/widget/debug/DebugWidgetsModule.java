/*
 * Defines and registers the debug_widgets module in a Model. register adds it only when the model
 * lacks a module of that name, registering the base widgets and debugger widget state modules
 * first, then constructing, registering and initialising this one. The constructor registers six
 * widget class definitions concurrently and then one enum, and init links dependencies and
 * finishes the classes in three passes. A static singleton records the first instance ever
 * constructed, and the assertion checker built in the static block backs the check helper.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;

import java.util.Arrays;
import java.util.stream.Stream;

// Module Definition class for debug_widgets module
public class DebugWidgetsModule extends ModuleDefinition {

    // Fields
    // ------
    
    private static final JavaProject MODULE_JAVA_PROJECT;
    private static final AssertionChecker ASSERTION_CHECKER;
    private static DebugWidgetsModule INSTANCE;
    public static final String NAME = "debug_widgets";
    
    // Static Methods
    // --------------
    
    public static boolean check(boolean evaluatedExpression)
    {
        // Passes the evaluated condition to the module's checker under a fixed tag and MAJOR
        // severity and returns its result; callers wrap it in assert, so nothing runs unless
        // assertions are enabled.
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
    }
    
    public static boolean hasBeenRegistered()
    {
        // Becomes true on the first construction and stays true, whichever model that instance
        // went into.
        return INSTANCE != null;
    }
    
    public static void register(Model model)
    {
        assert check(model != null);
        
        // A second register call on the same model does nothing; with assertions off, a null model
        // fails here with a NullPointerException.
        if (model.getModuleDefinition(NAME) == null)
        {
            BaseWidgetsModule.register(model);
            DebuggerWidgetStateModule.register(model);
            DebugWidgetsModule module = new DebugWidgetsModule();
            model.registerModule(module);
            // init runs once the module is registered with the model, whose modules it looks up
            // through getModel().
            module.init();
        }
    }
    
    public final static DebugWidgetsModule getInstance()
    {
        assert check(hasBeenRegistered());
        assert check(INSTANCE != null);
        return INSTANCE;
    }
    
    // Constructors
    // ------------
    
    private DebugWidgetsModule()
    {
        super(NAME);
        
        // Only the first instance is kept as the singleton; later instances for other models do
        // not replace it.
        if (INSTANCE == null)
            INSTANCE = this;
        
        Stream<Runnable> stream;
        stream = Arrays.stream(new Runnable[] {this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7});
        stream = stream.parallel();
        // The parallel stream may run the registerN methods on several threads in any order, so
        // registration must not rely on class order; forEach returns only after all have run.
        stream.forEach(Runnable::run);
        
        // The enum is registered on the calling thread after every class registration has
        // finished.
        registerEnum(SimulatedUserInputShapeDefinition.ENUM_DEFINITION);
    }
    
    private void register0()
    {
        registerClass(ExpressionEvaluatorWidgetClass.CLASS_DEFINITION);
    }
    
    private void register1()
    {
        registerClass(EvaluationContextInspectorWidgetClass.CLASS_DEFINITION);
    }
    
    private void register2()
    {
        registerClass(UserInputSimulatorClass.CLASS_DEFINITION);
    }
    
    private void register3()
    {
        registerClass(WidgetDebuggerWidgetClass.CLASS_DEFINITION);
    }
    
    private void register4()
    {
        registerClass(NativeMemoryUsageWidgetClass.CLASS_DEFINITION);
    }
    
    private void register5()
    {
        registerClass(DocumentDebuggerWidgetClass.CLASS_DEFINITION);
    }
    
    private void register6()
    {
        // Nothing to register
    }
    
    private void register7()
    {
        // Nothing to register
    }
    
    // Methods
    // -------
    
    private void init()
    {
        // Module Dependencies
        addDependency(getModel().getModuleDefinition("base_widgets"));
        addDependency(getModel().getModuleDefinition(DebuggerWidgetStateModule.NAME));
        
        // Each step runs for all six classes before the next begins: parent classes, then members,
        // then invariants.
        ExpressionEvaluatorWidgetClass.CLASS_DEFINITION.initParentClass();
        EvaluationContextInspectorWidgetClass.CLASS_DEFINITION.initParentClass();
        UserInputSimulatorClass.CLASS_DEFINITION.initParentClass();
        WidgetDebuggerWidgetClass.CLASS_DEFINITION.initParentClass();
        NativeMemoryUsageWidgetClass.CLASS_DEFINITION.initParentClass();
        DocumentDebuggerWidgetClass.CLASS_DEFINITION.initParentClass();
        
        ExpressionEvaluatorWidgetClass.CLASS_DEFINITION.addMembers();
        EvaluationContextInspectorWidgetClass.CLASS_DEFINITION.addMembers();
        UserInputSimulatorClass.CLASS_DEFINITION.addMembers();
        WidgetDebuggerWidgetClass.CLASS_DEFINITION.addMembers();
        NativeMemoryUsageWidgetClass.CLASS_DEFINITION.addMembers();
        DocumentDebuggerWidgetClass.CLASS_DEFINITION.addMembers();
        
        ExpressionEvaluatorWidgetClass.CLASS_DEFINITION.addInvariants();
        EvaluationContextInspectorWidgetClass.CLASS_DEFINITION.addInvariants();
        UserInputSimulatorClass.CLASS_DEFINITION.addInvariants();
        WidgetDebuggerWidgetClass.CLASS_DEFINITION.addInvariants();
        NativeMemoryUsageWidgetClass.CLASS_DEFINITION.addInvariants();
        DocumentDebuggerWidgetClass.CLASS_DEFINITION.addInvariants();
        
    }
    
    // Static Initialization Block
    // ---------------------------
    
    static
    {
        MODULE_JAVA_PROJECT = new JavaProject(NAME) {};
        ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
    }
}
