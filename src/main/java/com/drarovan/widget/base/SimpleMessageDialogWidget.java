/*
 * Builds modal message dialogs from a localization key and runs the caller's callbacks according
 * to the exit code the dialog closes with. Every ask and show helper calls create, which builds
 * the widget and runs initSimpleMessageDialogWidget to look up "<key>.message" and "<key>.title"
 * and assemble an icon beside a scrolling read-only text body. The helper then picks the buttons,
 * attaches a closed listener that maps the exit code to a Runnable, and calls show. The shorter
 * overloads forward null for the omitted message parameters or callbacks.
 * askYesNoOnBackgroundThread parks a worker thread on a semaphore until the dialog, posted to the
 * event thread, is answered.
 */
package com.drarovan.widget.base;

import com.drarovan.base.layout.policy.FixedPreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToFixedMaximumLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ISimpleMessageDialogWidget;
import com.drarovan.widget.scroller.ButtonScrollableViewportWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.MultiLineTextInputWidget;
import com.drarovan.widget.theme.DialogStyle;

import java.util.concurrent.Semaphore;

public class SimpleMessageDialogWidget extends SimpleMessageDialogWidgetBase
	implements ISimpleMessageDialogWidget
{
	/**
	 * Kept after construction so getButtonText can build per-dialog keys such as "<key>.yes".
	 */
	private String mLocalizationKey;
	
	public static void
	askYesNoCancel( Widget anchor, String localizationKey, Object[] messageParams, Runnable yesRunnable, Runnable noRunnable, Runnable cancelRunnable )
	{
		// The yes and no callbacks are required because the listener calls them unguarded; the
		// cancel callback may be null.
		assert GuiToolkitCoreProject.nick( yesRunnable != null );
		assert GuiToolkitCoreProject.nick( noRunnable != null );
		SimpleMessageDialogWidget dialog = create( localizationKey, messageParams );
		dialog.setHasYesButton( true );
		dialog.setHasNoButton( true );
		dialog.setHasCancelButton( true );
		dialog.addDialogClosedListener( (event) -> {
			int exitCode = event.getExitCode();
			if ( exitCode == StandardDialogWidget.ExitCode.YES.ordinal() ) {
				yesRunnable.run();
			} else if ( exitCode == StandardDialogWidget.ExitCode.NO.ordinal() ) {
				noRunnable.run();
			} else {
				if ( cancelRunnable != null ) {
					cancelRunnable.run();
				}
			}
		} );
		dialog.show( anchor );
	}
	
	public static void
	askYesNoCancel( Widget anchor, String localizationKey, Runnable yesRunnable, Runnable noRunnable, Runnable cancelRunnable )
	{
		askYesNoCancel( anchor, localizationKey, null, yesRunnable, noRunnable, cancelRunnable );
	}
	
	public static void
	askYesNoCancel( Widget anchor, String localizationKey, Runnable yesRunnable, Runnable noRunnable )
	{
		askYesNoCancel( anchor, localizationKey, yesRunnable, noRunnable, (Runnable)null );
	}
	
	public static void
	askYesNo( Widget anchor, String localizationKey, Object[] messageParams, Runnable yesRunnable, Runnable noRunnable )
	{
		assert GuiToolkitCoreProject.nick( yesRunnable != null );
		SimpleMessageDialogWidget dialog = create( localizationKey, messageParams );
		dialog.setHasYesButton( true );
		dialog.setHasNoButton( true );
		// OK is cleared explicitly so the dialog offers only Yes and No.
		dialog.setHasOkButton( false );
		dialog.addDialogClosedListener( (event) -> {
			int exitCode = event.getExitCode();
			if ( exitCode == StandardDialogWidget.ExitCode.YES.ordinal() ) {
				yesRunnable.run();
			} else {
				if ( noRunnable != null ) {
					noRunnable.run();
				}
			}
		} );
		dialog.show( anchor );
	}
	
	public static void
	askYesNo( Widget anchor, String localizationKey, Object[] messageParams, Runnable yesRunnable )
	{
		askYesNo( anchor, localizationKey, messageParams, yesRunnable, null );
	}
	
	public static void
	askYesNo( Widget anchor, String localizationKey, Runnable yesRunnable, Runnable noRunnable )
	{
		askYesNo( anchor, localizationKey, null, yesRunnable, noRunnable );
	}
	
	public static void
	askYesNo( Widget anchor, String localizationKey, Runnable yesRunnable )
	{
		askYesNo( anchor, localizationKey, yesRunnable, null );
	}
	
	public static void
	askOkCancel( Widget anchor, String localizationKey, Object[] messageParams, Runnable okRunnable, Runnable cancelRunnable )
	{
		assert GuiToolkitCoreProject.nick( okRunnable != null );
		SimpleMessageDialogWidget dialog = create( localizationKey, messageParams );
		dialog.setHasOkButton( true );
		dialog.setHasCancelButton( true );
		dialog.addDialogClosedListener( (event) -> {
			int exitCode = event.getExitCode();
			if ( exitCode == StandardDialogWidget.ExitCode.OK.ordinal() ) {
				okRunnable.run();
			} else {
				if ( cancelRunnable != null ) {
					cancelRunnable.run();
				}
			}
		} );
		dialog.show( anchor );
	}
	
	public static void
	askOkCancel( Widget anchor, String localizationKey, Object[] messageParams, Runnable yesRunnable )
	{
		askOkCancel( anchor, localizationKey, messageParams, yesRunnable, null );
	}
	
	public static void
	askOkCancel( Widget anchor, String localizationKey, Runnable okRunnable, Runnable cancelRunnable )
	{
		askOkCancel( anchor, localizationKey, null, okRunnable, cancelRunnable );
	}
	
	public static void
	askOkCancel( Widget anchor, String localizationKey, Runnable okRunnable )
	{
		askOkCancel( anchor, localizationKey, okRunnable, null );
	}
	
	public static boolean
	askYesNoOnBackgroundThread( String localizationKey, Object[] messageParams )
	{
		// The caller must not be the event thread: it would block in acquire while the dialog that
		// releases it waits to run on that same thread.
		assert GuiToolkitCoreProject.nick( ! GUIApplication.getInstance().isEventDispatchThread() );
		// One-element array because the lambdas can only capture effectively final locals; the
		// callbacks write the answer into it.
		final boolean[] result = new boolean[1];
		// Starts with zero permits, so acquire blocks until either callback releases one.
		Semaphore semaphore = new Semaphore( 0 );
		Runnable yesRunnable = () -> {
			result[0] = true;
			semaphore.release();
		};
		Runnable noRunnable = () -> {
			result[0] = false;
			semaphore.release();
		};
		// The dialog is created and shown on the event thread with no anchor widget.
		GUIApplication.getInstance().asyncExec( () -> askYesNo( null, localizationKey, messageParams, yesRunnable, noRunnable ) );
		try {
			// The release in a callback happens-before this acquire returns, so the read of
			// result[0] below sees the value the callback wrote.
			semaphore.acquire();
		}
		catch ( InterruptedException e ) {
			// An interrupted wait reports false, the same as No; a later answer from the
			// still-open dialog is then ignored.
			return false;
		}
		return result[0];
	}
	
	public static boolean
	askYesNoOnBackgroundThread( String localizationKey )
	{
		return askYesNoOnBackgroundThread( localizationKey, null );
	}
	
	public static void
	showContinue( Widget anchor, String localizationKey, Object[] messageParams, Runnable continueRunnable, String iconName )
	{
		SimpleMessageDialogWidget dialog = create( localizationKey, messageParams );
		dialog.setHasOkButton( false );
		dialog.setHasContinueButton( true );
		dialog.setTitleIconName( iconName );
		// The callback runs for any exit code, since Continue is the only button this helper
		// enables.
		dialog.addDialogClosedListener( event -> {
			if ( continueRunnable != null ) {
				continueRunnable.run();
			}
		} );
		dialog.show( anchor );
	}
	
	public static void
	showOk( Widget anchor, String localizationKey, Object[] messageParams, Runnable okRunnable )
	{
		// Must be called on the event thread; the shorter overloads repeat this check before
		// forwarding.
		assert GuiToolkitCoreProject.nick( GUIApplication.getInstance().isEventDispatchThread() );
		SimpleMessageDialogWidget dialog = create( localizationKey, messageParams );
		dialog.setHasOkButton( true );
		dialog.addDialogClosedListener( (event) -> {
			if ( okRunnable != null ) {
				okRunnable.run();
			}
		} );
		dialog.show( anchor );
	}
	
	public static void
	showOk( Widget anchor, String localizationKey, Object[] messageParams )
	{
		assert GuiToolkitCoreProject.nick( GUIApplication.getInstance().isEventDispatchThread() );
		showOk( anchor, localizationKey, messageParams, null );
	}
	
	public static void
	showOk( Widget anchor, String localizationKey, Runnable okRunnable )
	{
		assert GuiToolkitCoreProject.nick( GUIApplication.getInstance().isEventDispatchThread() );
		showOk( anchor, localizationKey, null, okRunnable );
	}
	
	public static void
	showOk( Widget anchor, String localizationKey )
	{
		assert GuiToolkitCoreProject.nick( GUIApplication.getInstance().isEventDispatchThread() );
		showOk( anchor, localizationKey, null, null );
	}
	
	private static String
	getLocalizedMessage( String localizationKey, Object[] messageParams )
	{
		// For key "save", looks up "save.message" and fills in messageParams, which may be null.
		return GUIApplication.i18n( localizationKey + ".message", messageParams );
	}
	
	private static String
	getLocalizedTitle( String localizationKey )
	{
		// For key "save", looks up "save.title"; titles take no parameters.
		return GUIApplication.i18n( localizationKey + ".title" );
	}
	
	/**
	 * Order matters: the widget is initialised before afterConstruction runs, and the invariant is
	 * checked on the finished object.
	 */
	static public SimpleMessageDialogWidget
	create( String localizationKey, Object[] messageParams )
	{
		SimpleMessageDialogWidget object = new SimpleMessageDialogWidget();
		object.initSimpleMessageDialogWidget( localizationKey, messageParams );
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
		return object;
	}
	
	protected
	SimpleMessageDialogWidget()
	{
		super();
	}
	
	final protected void
	initSimpleMessageDialogWidget( String localizationKey, Object[] messageParams )
	{
		// Stored before anything else in setup, so any later getButtonText lookup finds the key.
		mLocalizationKey = localizationKey;
		super.initStandardDialogWidget();
		// The message is localised once: it is kept as the message property and also becomes the
		// text shown in the body.
		String message = getLocalizedMessage( localizationKey, messageParams );
		initSimpleMessageDialogWidgetProperties( message );
		// Makes the dialog modal with respect to the application's other windows.
		setShouldBlockInputInOtherWindows( true );
		setTitle( getLocalizedTitle( localizationKey ) );
		IconWidget iconWidget = IconWidget.create( "alert.svg" );
		iconWidget.setVertAlignment( .5f );
		iconWidget.setIconScale( getDialogStyle().getTitleIconScale() );
		MultiLineTextInputWidget messageWidget = MultiLineTextInputWidget.create( message );
		messageWidget.setFontStyle( getDialogStyle().getNormalBodyFont() );
		// The text takes its preferred height; the scroller below decides how much of it is
		// visible.
		messageWidget.setHeightResizePolicy( PreferredLengthPolicy.getInstance() );
		messageWidget.setIsReadOnly( true );
		messageWidget.setVertAlignment( .5f );
		ButtonScrollableViewportWidget messageScroller = ButtonScrollableViewportWidget.create( messageWidget );
		messageScroller.setShouldOneFingerScroll( true );
		messageScroller.setShadowColor( getColorTheme().getWindowBackgroundColor() );
		// With horizontal scrolling off, only vertical scrolling remains.
		messageScroller.setIsHorizScrollable( false );
		// The scroller grows to the text's preferred height up to 500, then scrolls; a text
		// preferring 800 gets a 500-tall viewport.
		messageScroller.setHeightResizePolicy( new PreferredToFixedMaximumLengthPolicy( 500 ) );
		BoxWidget hbox = BoxWidget.createHorizontal();
		hbox.setGap( 23 );
		hbox.addChildWidget( iconWidget );
		hbox.addChildWidget( messageScroller );
		ExpandableCellWidget cell = ExpandableCellWidget.create( hbox, true, false );
		setContentWidget(cell);
		// Each helper creates a fresh dialog, so it is disposed on close, which also drops any
		// message listeners registered for it.
		setShouldDisposeWhenClosed(true);
		setWidthResizePolicy( new FixedPreferredLengthPolicy( 400 ) );
	}
	
	@Override
	public DialogStyle
	getDialogStyle()
	{
		// Supplies the title icon scale and the body font used during setup.
		return getWidgetTheme().getDialogStyles().getMessageDialogStyle();
	}
	
	@Override
	protected String
	getButtonText( String buttonId )
	{
		// For key "save" and button id "yes", looks up "save.yes".
		String specializedButtonText = GUIApplication.i18n( mLocalizationKey + "." + buttonId, false );
		// A null or empty lookup falls back to the inherited button text.
		if ( specializedButtonText != null && ! specializedButtonText.isEmpty() ) {
			return specializedButtonText;
		} else {
			return super.getButtonText( buttonId );
		}
	}
	
}
