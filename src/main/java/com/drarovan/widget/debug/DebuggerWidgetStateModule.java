/*
 * Defines and registers the debugger_widget_state module, which holds one class definition and
 * depends only on the model's core module. register creates, registers and initialises the module
 * only when the model has no module of that name, and unlike the debug widgets module it registers
 * no other modules first. The constructor keeps the first instance as the static singleton and
 * runs eight registration steps through a parallel stream, of which only the first registers a
 * class.
 */
package com.drarovan.widget.debug;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.Arrays;
import java.util.stream.Stream;

// Module Definition class for debugger_widget_state module
public class DebuggerWidgetStateModule extends ModuleDefinition {

    // Fields
    // ------
    
    private static final JavaProject MODULE_JAVA_PROJECT;
    private static final AssertionChecker ASSERTION_CHECKER;
    private static DebuggerWidgetStateModule INSTANCE;
    public static final String NAME = "debugger_widget_state";
    
    // Static Methods
    // --------------
    
    public static boolean check(boolean evaluatedExpression)
    {
        // Hands the condition to this module's own checker, built in the static block, with a
        // fixed tag and MAJOR severity.
        return ASSERTION_CHECKER.check("ramona-code-gen", AssertionSeverity.MAJOR, evaluatedExpression, "");
    }
    
    public static boolean hasBeenRegistered()
    {
        return INSTANCE != null;
    }
    
    public static void register(Model model)
    {
        assert check(model != null);
        
        // Repeat calls for a model that already has the module are ignored, so DebugWidgetsModule
        // can call this unconditionally.
        if (model.getModuleDefinition(NAME) == null)
        {
            DebuggerWidgetStateModule module = new DebuggerWidgetStateModule();
            model.registerModule(module);
            module.init();
        }
    }
    
    public final static DebuggerWidgetStateModule getInstance()
    {
        // With assertions disabled these checks are skipped, and null is returned if no instance
        // was constructed.
        assert check(hasBeenRegistered());
        assert check(INSTANCE != null);
        return INSTANCE;
    }
    
    // Constructors
    // ------------
    
    private DebuggerWidgetStateModule()
    {
        super(NAME);
        
        if (INSTANCE == null)
            INSTANCE = this;
        
        Stream<Runnable> stream;
        stream = Arrays.stream(new Runnable[] {this::register0, this::register1, this::register2, this::register3, this::register4, this::register5, this::register6, this::register7});
        stream = stream.parallel();
        // forEach blocks until every step has run, so the class is registered before the
        // constructor returns.
        stream.forEach(Runnable::run);
    }
    
    private void register0()
    {
        registerClass(WidgetDebuggerStateClass.CLASS_DEFINITION);
    }
    
    private void register1()
    {
        // Nothing to register
    }
    
    private void register2()
    {
        // Nothing to register
    }
    
    private void register3()
    {
        // Nothing to register
    }
    
    private void register4()
    {
        // Nothing to register
    }
    
    private void register5()
    {
        // Nothing to register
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
        addDependency(getModel().getCoreModuleDefinition());
        
        // The class is finished in the same order as in the debug widgets module: parent class,
        // then members, then invariants.
        WidgetDebuggerStateClass.CLASS_DEFINITION.initParentClass();
        
        WidgetDebuggerStateClass.CLASS_DEFINITION.addMembers();
        
        WidgetDebuggerStateClass.CLASS_DEFINITION.addInvariants();
        
    }
    
    // Static Initialization Block
    // ---------------------------
    
    static
    {
        MODULE_JAVA_PROJECT = new JavaProject(NAME) {};
        ASSERTION_CHECKER = MODULE_JAVA_PROJECT.getAssertionChecker();
    }
}
