package com.drarovan.widget.base;
import com.drarovan.base.background_task.BackgroundTask;
import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.download.DefaultDownloadManager;
import com.drarovan.base.download.DownloadListener;
import com.drarovan.base.download.DownloadManager;
import com.drarovan.base.file_notification.FileNotificationEventThread;
import com.drarovan.base.file_type.FileType;
import com.drarovan.base.insert_actions.DataSource;
import com.drarovan.base.insert_actions.InsertModifier;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.io.LocalFileProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.base.platform.Platform;
import com.drarovan.base.platform.email.EMailMessage;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleObjectValue;
import com.drarovan.base.vfs.URIResolverRegistry;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.dnd.DataSourceDropLocation;
import com.drarovan.widget.dnd.DataSourceDropTarget;
import com.drarovan.widget.dnd.DropLocation;
import com.drarovan.widget.dnd.PreferredKeyboardModifiers;
import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.windowing_system.DisplayableApplication;
import com.drarovan.windowing_system.FileDialog;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.RunnableEvent;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Locale;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public abstract class GUIApplication extends Application
        implements BackgroundTaskManager, EventProcessor, DelayScheduler, FileNotificationEventThread,
                   DisplayableApplication, DownloadManager, LocalizationProvider
{
    public void openFileWithDefaultApplication( Widget widget, LocalFileProvider fileToOpen,
                                                String errorDialogLocalizationKey,
                                                boolean isFileThatShouldBeInstalled )
    {
        new BackgroundTask( this, BackgroundTask.NEW_THREAD_EXECUTOR )
        {
            @Override
            protected void visitLocalizationKeys( final LocalizationKeyVisitor visitor )
            {
                visitor.visitLocalizationKey( GuiToolkitCoreProject.INSTANCE, "open_file" );
            }


            @Override
            protected void listLocalizationParams( final Consumer< Object > args )
            {
                // The location is appended after the superclass's parameters, so it follows them
                // in the localized text.
                super.listLocalizationParams( args );
                args.accept( fileToOpen.getHumanFriendlyLocation() );
            }


            @Override
            public void run()
            {
                File file = null;
                try
                {
                    file = fileToOpen.provideFile();
                    assert GuiToolkitCoreProject.nick( file != null );
                    // A missing file that did not throw is only logged; no dialog is shown on this
                    // path.
                    if( file.exists() )
                    {
                        Platform.openFileWithDefaultApplication( file );
                    }
                    else
                    {
                        GuiToolkitCoreProject.LOG.error( "Could not open file " + file + " with default application because it does not exist" );
                    }
                }
                catch( final IOException e )
                {
                    GuiToolkitCoreProject.LOG.error( "Error opening file with default application" + ( file != null ? ": " + file.getPath() : "" ), e );
                    final String fileName = fileToOpen.getProvidedFileName();
                    final FileType fileType = FileType.getForFileName( fileName );
                    // Falls back to the bare extension when the file type is not known.
                    final String fileTypeName = ( fileType != null ) ? fileType.getLocalizedType() : FileUtilities.getFileExtension( fileName );
                    String hint;
                    // The hint depends on the cause. A file that was provided but is missing gets
                    // a not-found hint, or an installed-file hint if the caller said it should
                    // have been installed. Any other failure suggests installing an app for the
                    // file type.
                    if( file != null && !file.exists() )
                    {
                        if( isFileThatShouldBeInstalled )
                        {
                            hint = GUIApplication.i18n( "file_that_should_be_installed_not_found", GUIApplication.this.getName(),
                                    fileToOpen.getHumanFriendlyLocation() );
                        }
                        else
                        {
                            hint = GUIApplication.i18n( "file_not_found", new Object[] { fileToOpen.getHumanFriendlyLocation() } );
                        }
                    }
                    else
                    {
                        hint = GUIApplication.i18n( "check_app_for_file_type_is_installed", new Object[] { fileTypeName } );
                    }

                    final String localizedMessage = e.getLocalizedMessage();
                    final String errorMessage;
                    // The exception text goes on a second line only when there is one; otherwise
                    // the hint is the whole message.
                    if( localizedMessage == null )
                    {
                        errorMessage = hint;
                    }
                    else
                    {
                        errorMessage = hint + "\n" + localizedMessage;
                    }
                    GUIApplication.this.showErrorMessage( widget, errorDialogLocalizationKey, new Object[] { errorMessage } );
                }
            }
        }.start();
    }




    public void revealFileInOS( Widget widget, LocalFileProvider fileToOpen )
    {
        new BackgroundTask( this, BackgroundTask.NEW_THREAD_EXECUTOR )
        {
            @Override
            protected void visitLocalizationKeys( final LocalizationKeyVisitor visitor )
            {
                visitor.visitLocalizationKey( GuiToolkitCoreProject.INSTANCE, "reveal_file" );
            }


            @Override
            protected void listLocalizationParams( final Consumer< Object > args )
            {
                super.listLocalizationParams( args );
                args.accept( fileToOpen.getHumanFriendlyLocation() );
            }


            @Override
            public void run()
            {
                File file = null;
                try
                {
                    file = fileToOpen.provideFile();
                    assert GuiToolkitCoreProject.nick( file != null );
                    if( file != null )
                    {
                        Platform.revealFileInOS( file );
                    }
                }
                catch( final IOException e )
                {
                    // Shows the absolute path when the file was obtained before the failure, else
                    // the provider's readable location.
                    GUIApplication.this.showErrorMessage( widget, "could_not_open_file",
                            new Object[] { file != null ? file.getAbsolutePath() : fileToOpen.getHumanFriendlyLocation() } );
                }
            }
        }.start();

    }




    /**
     * URIs that resolve to a local file open with the default application. Everything else,
     * including VFS entries without a local file, goes to the browser.
     */
    public void openURI( Widget widget, String URI )
    {
        final VFSFile vfsFile = VFSFile.get( URI );
        if( vfsFile != null )
        {
            final File localFile = vfsFile.asFile();
            if( localFile != null )
            {
                openFileWithDefaultApplication( widget, localFile );
                return;
            }
        }
        openLocationInBrowser( widget, URI );
    }


    /** open a file or web page in the default application installed
     * for the file or web page
     * @param location URL or file path
     */
    public void openLocationInBrowser( final Widget widget, final String location )
    {
        assert GuiToolkitCoreProject.alex( location != null && !location.isEmpty() );
        try
        {
            Platform.openLocationInBrowser( location );
        }
        catch( final IOException e )
        {
            SimpleMessageDialogWidget.showOk( widget, "could_not_open_location_in_browser",
                    new Object[] { location, e.getLocalizedMessage() } );
        }
    }




    public void sendEmailMessage( final Widget widget, final EMailMessage message )
    {
        if( isEventDispatchThread() )
        {
            // Sending may block, so keep it off the event dispatch thread.
            new Thread()
            {
                @Override
                public final void run()
                {
                    GUIApplication.this.sendEMailMessageOnBackgroundThread( widget, message );
                }
            }.start();
        }
        else
        {
            sendEMailMessageOnBackgroundThread( widget, message );
        }
    }




    /**
     * Blocks the calling thread while sending. Failures are reported through an error dialog, not
     * thrown.
     */
    private void sendEMailMessageOnBackgroundThread( final Widget widget, final EMailMessage message )
    {
        assert GuiToolkitCoreProject.nick( !isEventDispatchThread() );
        try
        {
            message.send();
        }
        catch( final IOException e )
        {
            showErrorMessage( widget, "could_not_open_email_client", new Object[] { e.getLocalizedMessage() } );
        }
    }




    public boolean isShowingPopupOverlays()
    {
        return mPopupOverlapCount > 0;
    }




    /**
     * The hook fires only on the change from zero to one open overlay, not for each nested
     * overlay.
     */
    void startedShowingPopupOverlay()
    {
        mPopupOverlapCount++;
        if( mPopupOverlapCount == 1 )
        {
            startedShowingPopupOverlays();
        }
    }




    protected void startedShowingPopupOverlays()
    {
    }




    /**
     * Every call must match an earlier startedShowingPopupOverlay. The hook fires only when the
     * last overlay closes.
     */
    void closedPopupOverlay()
    {
        assert GuiToolkitCoreProject.nick( mPopupOverlapCount > 0 );
        mPopupOverlapCount--;
        if( mPopupOverlapCount == 0 )
        {
            closedAllPopupOverlays();
        }
    }




    protected void closedAllPopupOverlays()
    {
    }




    /**
     * The default ignores the owning widget and uses the dialog's own window displayer.
     */
    public DialogDisplayer getDefaultDialogDisplayer( final Widget owningWidget, final DialogWidget dialogWidget )
    {
        return dialogWidget.getWindowDialogDisplayer();
    }




    public void addGlobalContextMenuItems( final MenuWidget menu, final Modifiers modifiers,
                                           final Widget widget )
    {
    }




    protected void aboutToHideOrRemoveWidget( final Widget widget )
    {
    }




    /**
     * Must be called on the event thread. That is what makes the lazy creation below safe without
     * locking, and the manager is created on first use and then reused.
     */
    @Override
    public void download( URI uri, DownloadListener listener )
    {
        assert GuiToolkitCoreProject.nick( isEventDispatchThread() );

        if( mDownloadManager == null )
        {
            mDownloadManager = createDownloadManager();
        }
        assert GuiToolkitCoreProject.nick( mDownloadManager != null );

        mDownloadManager.download( uri, listener );
    }




    /**
     * Override to change the directory or resolver; the default downloads into
     * getDownloadDirectory.
     */
    protected DownloadManager createDownloadManager()
    {
        return new DefaultDownloadManager( getDownloadDirectory(), URIResolverRegistry.getDefault(), this, 4 );
    }




    /**
     * For example, a home directory of /home/u gives /home/u/Downloads.
     */
    protected File getDownloadDirectory()
    {
        return new File( FileUtilities.getUserHomeDir(), "Downloads" );
    }




    public boolean isInternalDevelopmentBuild()
    {
        return false;
    }




    /**
     * The object must not be null, since toString and hashCode are called on it. Output goes to
     * standard out.
     */
    public void inspectInDebugger( final Object object )
    {
        System.out.println( "inspecting object " + object.toString() + " hash=" + object.hashCode() );
    }




    public boolean isMouseInAbsoluteMode()
    {
        return false;
    }




    public boolean shouldActivateWindowsWhenFocusRequested()
    {
        return true;
    }




    /**
     * True on Windows and Linux, false on every other platform.
     */
    public boolean shouldActivateNewWindowsByDefault()
    {
        return MiscUtilities.isWindows() || MiscUtilities.isLinux();
    }




    public boolean shouldReverseZoomDirection()
    {
        return false;
    }




    public boolean shouldNavigateByPan2DByDefault()
    {
        return false;
    }




    /**
     * Registers the localization editing actions only when canEditLocalizationFiles is true, which
     * by default it is not.
     */
    public void addGlobalActions( final TopLevelWidget topLevelWidget )
    {
        if( canEditLocalizationFiles() )
        {
            topLevelWidget.addAction( TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE, mIsEditingLocalizationValue::toggle );
            topLevelWidget.addAction( TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE,
                    mIsEditingMouseLocalizationValue::toggle );
            topLevelWidget.addAction( RELOAD_LOCALIZATION_FILES_ACTION_TYPE, this::reloadLocalizationFiles );
        }
    }




    /**
     * Refreshes the localization caches and then calls localeChanged. purgeResources only
     * refreshes and skips that call.
     */
    public void reloadLocalizationFiles()
    {
        ResourceFilesLocalizationProvider.refreshAll();
        localeChanged();
    }




    public void purgeResources()
    {
        ResourceFilesLocalizationProvider.refreshAll();
    }




    public boolean canEditLocalizationFiles()
    {
        return false;
    }




    public boolean canAddNewLocalizationKeys()
    {
        return false;
    }




    public void setPreferredKeyboardModifiersForInsertModifiers(
        PreferredKeyboardModifiers preferredKeyboardModifiers,
        OSType osType )
    {
        preferredKeyboardModifiers.set( InsertModifier.COPY, osType.getDragCopyModifiers() );
    }




    public DropLocation createDataSourceDropLocation( DataSource dataSource, DataSourceDropTarget dropTarget )
    {
        return new DataSourceDropLocation( dataSource, dropTarget );
    }




    public SimpleBooleanValue getBypassAssertionsValue()
    {
        return mBypassAssertions;
    }




    /**
     * Event thread only. Subclasses add their entries through addPlacesToFileDialog.
     */
    protected void initFileDialog( final FileDialog fileDialog, final Widget invokingWidget )
    {
        assert GuiToolkitCoreProject.nick( isEventDispatchThread() );
        addPlacesToFileDialog( fileDialog );
    }




    protected void addPlacesToFileDialog( final FileDialog fileDialog )
    {
    }




    public boolean alwaysUsePanWhenUsingMacTrackpad()
    {
        return true;
    }




    public BooleanValue getShowFpsValue()
    {
        return mShowFps;
    }




    /**
     * Only sets the quit flag, on the event thread, when the queue processes this event.
     */
    private final class QuitEvent extends RunnableEvent
    {
        @Override
        public void run()
        {
            GUIApplication.this.mShouldQuit = true;
        }
    }




    private class ApplicationTimerTask extends TimerTask
    {
        public ApplicationTimerTask( final Runnable runnable )
        {
            assert GuiToolkitCoreProject.nick( runnable != null );
            mRunnable = runnable;
        }




        /**
         * Clearing the runnable makes an event that is already queued do nothing when it runs,
         * since TimerTask.cancel cannot take back a posted event.
         */
        @Override
        public boolean cancel()
        {
            mRunnable = null;
            return super.cancel();
        }




        /**
         * Runs on the timer thread; the runnable itself always runs later on the event thread
         * through the queue.
         */
        @Override
        public void run()
        {
            GUIApplication.this.getEventQueue().postEvent( mEvent );
        }




        private Runnable mRunnable;

        private final RunnableEvent mEvent = new RunnableEvent()
        {
            @Override
            public void run()
            {
                // Read once into a local so a cancel between the null check and the call cannot
                // cause a null dereference.
                final Runnable runnable = ApplicationTimerTask.this.mRunnable;
                if( runnable != null )
                {
                    runnable.run();
                }
            }
        };
    }




    private class RepeatingApplicationTimerTask extends TimerTask
    {
        public RepeatingApplicationTimerTask( final Runnable runnable )
        {
            assert GuiToolkitCoreProject.nick( runnable != null );
            mRunnable = runnable;
        }




        @Override
        public boolean cancel()
        {
            mRunnable = null;
            return super.cancel();
        }




        /**
         * Runs on the timer thread. At most one event from this task waits in the queue at a time:
         * a tick that fires while the last one is still unprocessed is dropped, so a slow event
         * thread gets no backlog.
         */
        @Override
        public void run()
        {
            if( mHasEventThatHasNotBeenProcessed.get() )
            {
                return;
            }
            mHasEventThatHasNotBeenProcessed.set( true );
            GUIApplication.this.getEventQueue().postEvent( mEvent );
        }




        private Runnable mRunnable;

        /**
         * Shared between the timer thread, which sets it, and the event thread, which clears it in
         * endProcessing, hence atomic.
         */
        private final AtomicBoolean mHasEventThatHasNotBeenProcessed = new AtomicBoolean( false );
        private final RunnableEvent mEvent = new RunnableEvent()
        {
            @Override
            public void run()
            {
                final Runnable runnable = RepeatingApplicationTimerTask.this.mRunnable;
                if( runnable != null )
                {
                    runnable.run();
                }
            }




            @Override
            public void endProcessing()
            {
                // Clearing the flag only after processing ends lets the next tick post again; if
                // it were never cleared, the task would stop firing for good.
                super.endProcessing();
                assert GuiToolkitCoreProject.nick( RepeatingApplicationTimerTask.this.mHasEventThatHasNotBeenProcessed.get() );
                RepeatingApplicationTimerTask.this.mHasEventThatHasNotBeenProcessed.set( false );
            }
        };
    }




    public final class LocaleValue extends SimpleObjectValue< Locale >
    {
        private LocaleValue( final Locale value, final Locale osValue )
        {
            super( value );
            mOSLocale = osValue;
        }




        /**
         * Outside callers go through the application's setLocale instead of storing the value
         * directly.
         */
        @Override
        public void setValue( final Locale newValue )
        {
            GUIApplication.this.setLocale( newValue );
        }




        /**
         * Stores the value and also changes the JVM-wide default Locale, which affects every
         * Locale-sensitive call in the process.
         */
        public void doSetValue( final Locale value )
        {
            super.setValue( value );
            Locale.setDefault( value );
        }




        /**
         * The system locale, kept apart from the current value so it survives user changes.
         */
        public Locale getOSLocale()
        {
            return mOSLocale;
        }




        private final Locale mOSLocale;
    }




    private static GUIApplication INSTANCE;

    public static final ActionType TOGGLE_EDIT_LOCALIZATION_ACTION_TYPE;
    public static final ActionType TOGGLE_EDIT_MOUSE_LOCALIZATION_ACTION_TYPE;
    public static final ActionType RELOAD_LOCALIZATION_FILES_ACTION_TYPE;

    private final BooleanValue mIsEditingMouseLocalizationValue = new SimpleBooleanValue( false );

    private boolean mShouldQuit;

    private DownloadManager mDownloadManager;

    /**
     * Number of popup overlays currently open; asserted never to go below zero.
     */
    private int mPopupOverlapCount;
    private final SimpleBooleanValue mBypassAssertions = new SimpleBooleanValue( false );

    private final BooleanValue mShowFps = new SimpleBooleanValue( false );

}
