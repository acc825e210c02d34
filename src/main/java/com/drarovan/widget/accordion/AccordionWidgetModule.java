/*
 * Registers the accordion widget module with a Model. register makes sure the base widgets module
 * is present, then builds one AccordionWidgetModule, whose constructor registers the accordion and
 * accordion section class definitions. It then hands the module to the model and runs init.
 * INSTANCE holds the first instance built, so getInstance is only valid after register has run.
 * check forwards boolean conditions to the project's assertion checker for use in assert
 * statements.
 */
package com.drarovan.widget.accordion;

import com.drarovan.base.JavaProject;
import com.drarovan.base.debug.AssertionChecker;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.ramona.reflection.ModuleDefinition;
import com.drarovan.widget.base.BaseWidgetsModule;

import java.util.Arrays;

public class AccordionWidgetModule extends ModuleDefinition
{
    private static final JavaProject MODULE_JAVA_PROJECT =
        new JavaProject ( "accordion_widget" )
        {
        };
    private static final AssertionChecker ASSERTION_CHECKER =
        MODULE_JAVA_PROJECT.getAssertionChecker ( );

    private static AccordionWidgetModule INSTANCE = null;

    public static final String NAME =
        "accordion_widget";

    /**
     * Reports the condition to the assertion checker at MAJOR severity, under the ramona-code-gen
     * category with an empty message, and returns the checker's result. Callers wrap it in assert,
     * so it is evaluated only when Java assertions are enabled.
     */
    public static boolean check (
        final boolean evaluatedExpression)
    {
        return ASSERTION_CHECKER.check (
            "ramona-code-gen",
            AssertionSeverity.MAJOR,
            evaluatedExpression,
            "" );
    }

    public static boolean hasBeenRegistered ()
    {
        return INSTANCE != null;
    }

    public static void register (
        final Model model)
    {
        assert check ( model != null );

        // The lookup by NAME means a second call finds the module already in the model and does
        // nothing. Base widgets are registered first because init adds that module as a
        // dependency.
        if ( model.getModuleDefinition ( NAME ) == null )
        {
            BaseWidgetsModule.register ( model );

            final AccordionWidgetModule module = new AccordionWidgetModule ( );

            model.registerModule ( module );
            // init is called after registerModule and reaches the base_widgets module through
            // getModel.
            module.init ( );
        }
    }

    public static final AccordionWidgetModule getInstance ()
    {
        assert check ( hasBeenRegistered ( ) );
        assert check ( INSTANCE != null );

        return INSTANCE;
    }

    private AccordionWidgetModule ()
    {
        super ( NAME );

        // Only the first instance constructed becomes the singleton; later instances leave
        // INSTANCE unchanged.
        if ( INSTANCE == null )
        {
            INSTANCE = this;
        }

        final Runnable[] registerTasks =
            new Runnable[]
            {
                this::register0,
                this::register1,
                this::register2,
                this::register3,
                this::register4,
                this::register5,
                this::register6,
                this::register7
            };

        // The registration tasks run on a parallel stream, so their order is not fixed and they
        // may run on different threads. forEach returns only after every task has run.
        Arrays.stream ( registerTasks ).parallel ( ).forEach ( Runnable::run );
    }

    private void register0 ()
    {
        registerClass ( AccordionWidgetClass.CLASS_DEFINITION );
    }

    private void register1 ()
    {
        registerClass ( AccordionSectionWidgetClass.CLASS_DEFINITION );
    }

    private void register2 ()
    {
    }

    private void register3 ()
    {
    }

    private void register4 ()
    {
    }

    private void register5 ()
    {
    }

    private void register6 ()
    {
    }

    private void register7 ()
    {
    }

    private void init ()
    {
        // Initialisation is phased: both classes get their parent class, then both get their
        // members, then both get their invariants. Each phase finishes over both definitions
        // before the next phase begins.
        addDependency ( getModel ( ).getModuleDefinition ( "base_widgets" ) );

        AccordionWidgetClass.CLASS_DEFINITION.initParentClass ( );
        AccordionSectionWidgetClass.CLASS_DEFINITION.initParentClass ( );
        AccordionWidgetClass.CLASS_DEFINITION.addMembers ( );
        AccordionSectionWidgetClass.CLASS_DEFINITION.addMembers ( );
        AccordionWidgetClass.CLASS_DEFINITION.addInvariants ( );
        AccordionSectionWidgetClass.CLASS_DEFINITION.addInvariants ( );
    }
}
