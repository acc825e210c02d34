/*
 * Handles a failed assertion by printing a report to standard error and then showing it in a
 * dialog through a UserInputProvider, whose buttons are a list of Option handlers. The constructor
 * fills that list via addOptions. assertionFailed first honours two shortcuts: a bypass-all flag
 * and a set of call sites chosen for always skipping. It then builds the report, asks the user,
 * and hands the call to the chosen Option. Options whose shouldAskAgain is true, such as Break,
 * run and then show the dialog again; any other option's return value becomes the result.
 */
package com.drarovan.base.debug;

import com.drarovan.base.JavaProject;
import com.drarovan.base.deobfuscator.Deobfuscator;
import com.drarovan.projects.BaseDeobfuscatorProject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks the user how to handle a failed assertion.
 */
public class AskUserAssertionFailedHandler extends AssertionFailedHandler
{
    /**
     * Pairs a button label with handling logic; the label must be non-null and non-empty, which
     * only assertions check.
     */
    public static abstract class Option extends AssertionFailedHandler
    {
        public Option(final String buttonText)
        {
            assert BaseDeobfuscatorProject.nick(buttonText != null);
            assert BaseDeobfuscatorProject.nick(buttonText.length() > 0);

            mButtonText = buttonText;
        }
        
        public String getButtonText()
        {
            return mButtonText;
        }
        
        public boolean shouldAskAgain()
        {
            return false;
        }
        
        private final String mButtonText;
    }

    /**
     * addOptions runs inside this constructor, so a subclass override executes before the
     * subclass's own fields are initialized.
     */
    public AskUserAssertionFailedHandler(final UserInputProvider userInputProvider)
    {
        assert BaseDeobfuscatorProject.nick(userInputProvider != null);
        mUserInputProvider = userInputProvider;
        
        addOptions();
    }
    
    public UserInputProvider getUserInputProvider()
    {
        return mUserInputProvider;
    }
    
    /**
     * Button order follows the order of these calls: Ignore, Ignore Always, Break, Throw, Bypass
     * All. Throw is preselected.
     */
    protected void addOptions()
    {
        addOption("Ignore", AssertionFailedHandler.IGNORE);
        addOption("Ignore Always", new AssertionFailedHandler() {
            @Override
            public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity,
                    final String message, final StackTraceElement[] stackTrace)
            {
                // Marks this call site, so later failures at the same place make assertionFailed
                // return false without showing the dialog.
                final String id = getId(stackTrace);
                synchronized (mAssertionsToAlwaysSkip)
                {
                    mAssertionsToAlwaysSkip.add(id);
                }
                return false;
            }
        });
        addOption(new Option("Break") {
            @Override
            public boolean shouldAskAgain()
            {
                return true;
            }

            @Override
            public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity,
                    final String message, final StackTraceElement[] stackTrace)
            {
                DebugUtilities.breakInDebugger();
                return false;
            }});
        final Option throwOption = addOption("Throw", AssertionFailedHandler.THROW);
        
        addOption(new Option("Bypass All") {
            @Override
            public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity,
                    final String message, final StackTraceElement[] stackTrace)
            {
                // Sets a flag on this handler instance only. From then on, assertionFailed returns
                // false for every assertion before building the report.
                setShouldIgnoreAllAssertions(true);
                return false;
            }});
        
        setDefaultOption(throwOption);
    }
    
    protected boolean shouldIgnoreAllAssertions()
    {
        return mShouldIgnoreAllAssertions;
    }
    
    protected void setShouldIgnoreAllAssertions(final boolean shouldIgnoreAllAssertions)
    {
        mShouldIgnoreAllAssertions = shouldIgnoreAllAssertions;
    }
    
    public final Option addOption(final String buttonText, final AssertionFailedHandler assertionFailedHandler)
    {
        return addOption(buttonText, assertionFailedHandler, false);
    }
    
    /**
     * Wraps a plain handler in an Option that delegates to it, appends it to the list and returns
     * it, so the caller can, for example, make it the default.
     */
    public final Option addOption(final String buttonText, final AssertionFailedHandler assertionFailedHandler, final boolean shouldAskAgain)
    {
        final Option option = new Option(buttonText)
        {
            @Override
            public boolean shouldAskAgain()
            {
                return shouldAskAgain;
            }
            
            @Override
            public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity,
                    final String message, final StackTraceElement[] stackTrace)
            {
                return assertionFailedHandler.assertionFailed(author, module, severity, message, stackTrace);
            }
        };
        addOption(option);
        return option;
    }
    
    public void addOption(final Option option)
    {
        mOptions.add(option);
    }
    
    public Option getDefaultOption()
    {
        return mDefaultOption;
    }
    
    public void setDefaultOption(final Option defaultOption)
    {
        mDefaultOption = defaultOption;
    }

    @Override
    public boolean assertionFailed(final String author, final JavaProject module, final AssertionSeverity severity,
            String message, final StackTraceElement[] stackTrace)
    {
        assert BaseDeobfuscatorProject.nick(module != null);
        assert BaseDeobfuscatorProject.nick(severity != null);
        assert BaseDeobfuscatorProject.nick(stackTrace != null);
        
        if (shouldIgnoreAllAssertions())
        {
            return false;
        }

        // The set is guarded by its own monitor because Ignore Always may add to it while another
        // thread checks it.
        synchronized (mAssertionsToAlwaysSkip)
        {
            if (!mAssertionsToAlwaysSkip.isEmpty())
            {
                final String id = getId(stackTrace);
                if (mAssertionsToAlwaysSkip.contains(id))
                {
                    return false;
                }
            }
        }
        
        final StringBuilder s = new StringBuilder();
        s.append("Assertion by ");
        s.append(author);
        s.append(" failed in module ");
        s.append(module.getName());
        s.append("\n\n");
        if (message != null && !message.isEmpty())
        {
            s.append(message);
            s.append("\n\n");
        }
        
        s.append("Thread name: ");
        s.append(Thread.currentThread().getName());
        s.append("\n\n");
        
        s.append(Deobfuscator.deobfuscate(stackTrace));
        System.err.println(s);
        // From here on, the message is the full report, so the dialog and the chosen option's
        // handler both receive it instead of the caller's text.
        message = s.toString();

        final String[] buttonTexts = new String[mOptions.size()];
        for (int i = 0; i < mOptions.size(); ++i)
        {
            final Option option = mOptions.get(i);
            buttonTexts[i] = option.getButtonText();
        }
        
        int defaultOption = 0;
        if (mDefaultOption != null)
        {
            // indexOf gives -1 when the default Option was never added to the list, and that value
            // is then passed to askUser.
            defaultOption = mOptions.indexOf(mDefaultOption);
        }
        
        // Called before the dialog blocks this thread for as long as the user takes to answer.
        DebugUtilities.timingHasBeenAffectedByDebugging();
        
        while (true)
        {
            final int optionIndex = mUserInputProvider.askUser("Assertion Failed (" + severity + ")", message, buttonTexts, defaultOption);
            // An index outside the button list trips an assertion, and the dialog is shown again.
            if (optionIndex < 0 || optionIndex >= mOptions.size())
            {
                assert BaseDeobfuscatorProject.nick(false);
                continue;
            }
            final Option option = mOptions.get(optionIndex);
            final boolean result = option.assertionFailed(author, module, severity, message, stackTrace);
            if (!option.shouldAskAgain())
            {
                return result;
            }
        }
    }
    
    /**
     * Builds the key from the top stack frame as class name, method name and line number joined
     * with no separator; for example, com.x.Foo, bar and 42 give com.x.Foobar42. stackTrace must
     * hold at least one element.
     */
    private String getId(final StackTraceElement[] stackTrace) {
        final StackTraceElement topElement = stackTrace[0];
        return topElement.getClassName() + topElement.getMethodName() + topElement.getLineNumber();
    }
    
    private boolean mShouldIgnoreAllAssertions = false;
    private final UserInputProvider mUserInputProvider;
    private final Set<String> mAssertionsToAlwaysSkip = new HashSet<>();
    private final List<Option> mOptions = new ArrayList<>(6);
    private Option mDefaultOption;
}
