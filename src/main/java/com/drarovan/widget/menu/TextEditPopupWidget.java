/*
 * Overlays a single-line text field on the owning widget's glass pane, sized and placed over the
 * target's edit rectangle, and passes the result back to the target. show() creates and
 * initialises the popup. It then reveals the owner, scrolls the rectangle into view once
 * animations finish, pins the popup to the rectangle's size and adds it to the glass pane. The
 * stored glass pane also serves as the "shown" flag. Entering text, or losing focus through the
 * keyboard, commits the text and hides the popup. Cancelling, or losing focus while a mouse
 * interaction is in progress, hides it without committing.
 */
package com.drarovan.widget.menu;

import com.drarovan.base.geom.IntRange;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.layout.policy.FixedPixelLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.widget.base.GlassPaneWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.effects.Animation;
import com.drarovan.widget.menu.iface.ITextEditPopupWidget;
import com.drarovan.widget.text.SingleLineTextInputWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.theme.TextInputStyle;
import com.drarovan.widget.util.WidgetUtilities;

public class TextEditPopupWidget extends TextEditPopupWidgetBase implements ITextEditPopupWidget
{
  protected TextEditPopupWidget() { }

  public static void show( TextEditPopupTarget target )
  {
    TextEditPopupWidget widget = create( target );
    widget.showPopup();
  }

  /**
   * Runs initialisation, then afterConstruction, and only then checks the invariant, so the check
   * sees a fully built widget.
   */
  private static TextEditPopupWidget create( TextEditPopupTarget textEditPopupable )
  {
    TextEditPopupWidget object = new TextEditPopupWidget();
    object.initTextEditPopupWidget( textEditPopupable );
    object.afterConstruction();
    assert GuiToolkitCoreProject.nick( object.isInvariantValid() );
    return object;
  }

  protected final void initTextEditPopupWidget( TextEditPopupTarget target )
  {
    super.initBorderedCellWidget();
    initTextEditPopupWidgetProperties();

    mTarget = target;
    TextInputStyle style = target.getTextInputStyle();
    if ( style == null )
    {
      // A target that returns no style gets the theme's text field style named "Text field popup".
      style = getWidgetTheme().getTextFieldStyles().getStyleWithName( "Text field popup" );
    }
    mTextField = TextFieldWidget.create();
    mTextField.setStyle( style );
    mTextField.setText( target.getInitialTextValue() );
    mTextField.setVertAlignment( 0.5f );
    mTextField.addTextEnteredListener( mTextEnteredListener );
    // Routes the input's cancel hook to cancelTextInput, so a cancel discards the text instead of
    // committing it.
    mTextField.getTextInputWidget().setCancelTextInputRunnable( this::cancelTextInput );

    // The field stretches between its minimum and maximum, so it fills the fixed size given to the
    // popup later.
    mTextField.setWidthResizePolicy( MinimumToMaximumLengthPolicy.getInstance() );
    mTextField.setHeightResizePolicy( MinimumToMaximumLengthPolicy.getInstance() );

    setBackgroundColor( getColorTheme().getDisplayBackgroundColor() );
    setMargins( 0 );
    setIsVertExpandable( false );

    setChildWidget( mTextField );
  }

  @Override
  protected void widgetShown()
  {
    super.widgetShown();

    // Reset on every show, so a cancel from an earlier showing does not suppress this commit.
    mWasCanceled = false;

    mTextField.requestFocus();

    SingleLineTextInputWidget textInputWidget = mTextField.getTextInputWidget();

    // Read now and captured, then applied in runLater after focus has moved to the field.
    IntRange initialRangeToSelect = mTarget.getInitialRangeToSelect();
    runLater( () ->
    {
      if ( initialRangeToSelect != null )
      {
        int from = initialRangeToSelect.getMinimum();
        int to = initialRangeToSelect.getMaximum();
        // A range of 2..5 puts the cursor at 2, then moves it to 5 with the second argument true;
        // with no range the whole text is selected.
        textInputWidget.setCursorPosition( from );
        textInputWidget.moveCursor( to, true );
      }
      else
      {
        textInputWidget.selectAll();
      }
    } );
  }

  public void hidePopupMenu()
  {
    // Commits the field's current text to the target unless the edit was cancelled, then removes
    // the popup either way.
    if ( !mWasCanceled )
    {
      assert GuiToolkitCoreProject.nick( mTarget != null );
      assert GuiToolkitCoreProject.nick( mTextField != null );

      String text = mTextField.getCurrentText();
      mTarget.setEditedText( text );
    }

    removeFromGlassPane();
  }

  @Override
  protected void focusLost()
  {
    super.focusLost();

    // Only acts while the popup is on a glass pane; the work is deferred with runLater.
    if ( isPopupMenuShown() )
    {
      runLater( () ->
      {

        ApplicationDisplay display = getDisplay();

        assert GuiToolkitCoreProject.thomas( display != null );
        // Focus lost during a mouse interaction counts as a cancel; any other focus loss commits
        // the text.
        if ( display != null && display.getCurrentMouseInteraction() != null )
        {
          mWasCanceled = true; // cancel text input if we lost focus due to clicking with mouse elsewhere
        }
        hidePopupMenu();
      } );
    }
  }

  private void removeFromGlassPane()
  {
    if ( mGlassPaneShowingPopup != null )
    {
      // The field is cleared before the child is removed, so any focusLost raised during removal
      // sees the popup as hidden and does nothing.
      GlassPaneWidget glassPaneShowingPopup = mGlassPaneShowingPopup;
      mGlassPaneShowingPopup = null;
      glassPaneShowingPopup.removeChildWidget( this );
    }
  }

  public void cancelTextInput()
  {
    mWasCanceled = true;
    hidePopupMenu();
  }

  private void showPopup()
  {
    // Gives up quietly if the owner is still not shown after reveal(); layout is validated first
    // so the edit rectangle is current.
    assert GuiToolkitCoreProject.nick( !isPopupMenuShown() );

    Widget owningWidget = getOwningWidget();
    owningWidget.reveal();
    assert GuiToolkitCoreProject.nick( owningWidget.isShown() );
    if ( !owningWidget.isShown() ) return;

    GUIApplication.getInstance().ensureValidLayout();

    LongRectangle editRectangle = mTarget.getEditRectangle();

    Runnable showPopup = this::showPopupOnceAreaIsVisible;

    // Scrolling the rectangle into view and the follow-up sizing step are both handed to
    // Animation.runAfterAnimationsFinished.
    Animation.runAfterAnimationsFinished( () -> owningWidget.makeVisible( editRectangle ), showPopup );
  }

  private boolean isPopupMenuShown()
  {
    return mGlassPaneShowingPopup != null;
  }

  private void showPopupOnceAreaIsVisible()
  {
    Widget owningWidget = getOwningWidget();
    // Checks again, because the owner may have been hidden between the request and this callback.
    assert GuiToolkitCoreProject.nick( owningWidget.isShown() );
    if ( !owningWidget.isShown() ) return;

    LongRectangle editRectangle = mTarget.getEditRectangle();
    // Fixed pixel policies pin the popup to the rectangle, so a 120x24 rectangle gives a 120x24
    // popup.
    setWidthResizePolicy( new FixedPixelLengthPolicy(  editRectangle.getWidth() ) );
    setHeightResizePolicy( new FixedPixelLengthPolicy( editRectangle.getHeight() ) );
    setSize( editRectangle.getSize() );
    showPopupMenu();
  }

  private void showPopupMenu()
  {
    assert GuiToolkitCoreProject.claes( mGlassPaneShowingPopup == null );
    // If the top-level widget has no glass pane, nothing is added and the popup stays not shown.
    mGlassPaneShowingPopup = getOwningWidget().getTopLevelWidget().getGlassPane();

    LongRectangle editRectangle = mTarget.getEditRectangle();

    if ( mGlassPaneShowingPopup != null )
    {
      mGlassPaneShowingPopup.addChildWidget( this, new GlassPaneWidget.LayoutCallback()
      {
        @Override
        public void layout( Widget popupMenuWidget )
        {
          // Converts the rectangle captured at show time from the owner's coordinates to the glass
          // pane's on each layout, so the popup follows the owner.
          LongRectangle r = WidgetUtilities.convertRectangle( mTarget.getOwningWidget(), editRectangle, mGlassPaneShowingPopup );
          popupMenuWidget.setBounds( r );
        }
      } );
    }
  }

  private Widget getOwningWidget() { return mTarget.getOwningWidget(); }

  private TextFieldWidget mTextField;
  private TextEditPopupTarget mTarget;
  private boolean mWasCanceled;
  private final EventListener<Object> mTextEnteredListener = event -> hidePopupMenu();

  /**
   * Non-null exactly while the popup is added to this glass pane.
   */
  private GlassPaneWidget mGlassPaneShowingPopup;
}
