/*
 * Shows a window for driving tests against a separate application through a TestExecutor. init
 * creates the executor and a connection establisher supplied by a subclass, builds a window titled
 * from the executor's application details, then connects on a background task. Each connection
 * that succeeds is handed back to the event dispatch thread and added to the executor. The first
 * one also enables the Add Tester button, which starts further connections the same way. On
 * shutdown the establisher's connections are closed after the superclass has shut down.
 */
package com.drarovan.widget.testing;

import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.descriptions.NotLocalizedDescriptionProvider;
import com.drarovan.base.file_type.FileType;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.test.client.TestClient;
import com.drarovan.base.test.client.TestClientConnectionEstablisher;
import com.drarovan.base.test.client.TestExecutor;
import com.drarovan.base.values.adapt.string.ConcatenatedStringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.reflection.Model;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.chooser.ChooserWidgetsModule;
import com.drarovan.widget.debug.DebugWidgetsModule;
import com.drarovan.widget.prefs.monitors.MonitorPreferences;
import com.drarovan.widget.splitter.SplitterWidgetModule;
import com.drarovan.widget.tree.TreeWidgetModule;

import java.io.IOException;

public abstract class TestRunnerGUIApplication extends GUIApplication
{
    protected TestRunnerGUIApplication(String id, String name, String version, String[] args)
    {
        super(id, name, version, args);
    }
    
    /**
     * Uses a fixed id, display name and version.
     */
    protected TestRunnerGUIApplication(String args[])
    {
        super("com.drarovan.TestRunner", "Test Runner", "0.1", args);
    }
    
    public TestExecutor getTestExecutor()
    {
        // Null until init runs; the assertion catches any use before then.
        assert GuiToolkitCoreProject.nick(mTestExecutor != null);
        return mTestExecutor;
    }

    @Override
    public MonitorPreferences getMonitorPreferences(final ApplicationDisplay display)
    {
        // The display argument is ignored; every display shares the one preferences object created
        // with the application.
        return mMonitorPreferences;
    }
    
    @Override
    protected void registerWidgetModules(Model model)
    {
        // Superclass modules are registered first, then the tree, chooser, splitter, testing and
        // debug modules in that order.
        super.registerWidgetModules(model);
        
        TreeWidgetModule.register(model);
        ChooserWidgetsModule.register(model);
        SplitterWidgetModule.register(model);
        TestingWidgetsModule.register(model);
        DebugWidgetsModule.register(model);
    }
    
    @Override
    protected void init()
    {
        // init must run only once. The executor has to exist before the title and the window
        // contents are built, since both read it. The establisher must exist before
        // addInitialConnection, whose background task uses it.
        assert GuiToolkitCoreProject.nick(mTestExecutor == null);
        
        FileType.registerAll();
        
        mTestExecutor = createTestExecutor();
        assert GuiToolkitCoreProject.nick(mConnectionEstablisher == null);
        mConnectionEstablisher = createConnectionEstablisher();
        
        final WindowWidget window = WindowWidget.create();
        window.setTitle(getName());
        // The title reads the application's own name, ": ", then the tested application's name,
        // version, branch and revision number separated by spaces, then its revision id in
        // parentheses.
        final ConcatenatedStringValue title = new ConcatenatedStringValue(getName(), ": ", mTestExecutor.getApplicationName(), " ",
                mTestExecutor.getApplicationVersion(), " ", mTestExecutor.getApplicationBranchName(), " ", mTestExecutor.getApplicationRevisionNumber(),
                " (", mTestExecutor.getApplicationRevisionId(), ")");
        Automatable.automate(window.getTitleAttribute(), title);
        window.setContentWidget(createWindowContents());
        window.setIsVisible(true);
        // A close request on the window quits the application.
        window.addCloseRequestedListener(e -> quit());
        
        addInitialConnection();
    }
    
    protected Widget createWindowContents()
    {
        final TestRunnerWidget testRunnerWidget = createTestRunnerWidget();
        mAddConnectionButton = PushButtonWidget.create("Add Tester");
        mAddConnectionButton.setClickedRunnable(this::addAdditionalConnection);
        mAddConnectionButton.setTooltipText("Adds a new instance of the application that can be used to run tests in parallel");
        // Stays disabled until initAfterInitialConnectionEstablished runs, so no extra tester can
        // be requested before the first connection exists; if that connection fails the button is
        // never enabled.
        mAddConnectionButton.setIsEnabled(false);
        mAddConnectionButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        mAddConnectionButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        testRunnerWidget.addToolbarWidget(mAddConnectionButton);
        return testRunnerWidget;
    }
    
    protected TestRunnerWidget createTestRunnerWidget()
    {
        return TestRunnerWidget.create(mTestExecutor);
    }
    
    @Override
    protected void shutdown()
    {
        super.shutdown();
        
        // Connections are closed only after the superclass shutdown has finished.
        mConnectionEstablisher.shutdownConnections();
    }
    
    private void addInitialConnection()
    {
        // Runs on the event dispatch thread and moves the blocking connect into a BackgroundTask
        // so that thread is not held up.
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        
        new BackgroundTask(this, new NotLocalizedDescriptionProvider("Connecting to application..."))
        {
            @Override
            protected void visitLocalizationKeys(final LocalizationKeyVisitor visitor)
            {
            }
            
            @Override
            public void run()
            {
                establishInitialClientConnection();
            }
        }.start();
    }
    
    protected void establishInitialClientConnection()
    {
        assert GuiToolkitCoreProject.nick(!isEventDispatchThread());
        
        try
        {
            final TestClient client = mConnectionEstablisher.establishConnection(this);
            // The client is handed over through asyncExec because addInitialConnection(TestClient)
            // asserts it runs on the event dispatch thread.
            asyncExec(() -> addInitialConnection(client));
        }
        catch(IOException e)
        {
            // On failure only a log entry is written; no client is added and the Add Tester button
            // stays disabled.
            GuiToolkitCoreProject.LOG.error("Could not establish connection to application", e);
        }
    }
    
    private void addInitialConnection(TestClient client)
    {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        assert GuiToolkitCoreProject.nick(client != null);
        
        mTestExecutor.addTestClient(client);
        initAfterInitialConnectionEstablished();
    }
    
    /**
     * An override that does not call this method leaves the Add Tester button disabled.
     */
    protected void initAfterInitialConnectionEstablished()
    {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        
        mAddConnectionButton.setIsEnabled(true);
    }
    
    /**
     * Bound to the Add Tester button. Each click starts one more background connection, and clicks
     * made while a connection is still pending start further ones that run in parallel.
     */
    public void addAdditionalConnection()
    {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        
        new BackgroundTask(this, new NotLocalizedDescriptionProvider("Connecting additional application..."))
        {
            @Override
            protected void visitLocalizationKeys(final LocalizationKeyVisitor visitor)
            {
            }
            
            @Override
            public void run()
            {
                establishAdditionalClientConnection();
            }
        }.start();
    }
    
    protected void establishAdditionalClientConnection()
    {
        assert GuiToolkitCoreProject.nick(!isEventDispatchThread());
        
        try
        {
            final TestClient client = mConnectionEstablisher.establishConnection(this);
            asyncExec(() -> addAdditionalConnection(client));
        }
        catch(IOException e)
        {
            // A failed extra connection is only logged; clients already added to the executor are
            // unaffected.
            GuiToolkitCoreProject.LOG.error("Could not establish additional connection to application", e);
        }
    }
    
    private void addAdditionalConnection(TestClient client)
    {
        assert GuiToolkitCoreProject.nick(isEventDispatchThread());
        
        mTestExecutor.addTestClient(client);
    }
    
    /**
     * Called once from init; the returned establisher opens every connection and is shut down when
     * the application exits.
     */
    protected abstract TestClientConnectionEstablisher createConnectionEstablisher();
    
    protected Widget createWindowContentsWidget()
    {
        return TestRunnerWidget.create(getTestExecutor());
    }
    
    protected TestExecutor createTestExecutor()
    {
        // Called once from init; a subclass can override this to return its own executor.
        return new TestExecutor(this);
    }
    
    /**
     * Created along with the application and returned for every display.
     */
    private final MonitorPreferences mMonitorPreferences = MonitorPreferences.create();
    private TestExecutor mTestExecutor;
    private TestClientConnectionEstablisher mConnectionEstablisher;
    private PushButtonWidget mAddConnectionButton;
}
