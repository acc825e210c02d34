package com.drarovan.widget.base;

import com.drarovan.base.io.TerminalUserInputProvider;
import com.drarovan.base.io.UnixLineEndingsWriter;
import com.drarovan.base.io.UserInputProvider;
import com.drarovan.base.util.MiscUtilities;
import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.iface.ITerminalWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.text.TextDocument;
import com.drarovan.widget.text.TextDocumentWriter;
import com.drarovan.widget.text.TextEditorWidget;
import com.drarovan.widget.text.TextFieldWidget;
import com.drarovan.widget.text.event.TextFieldWidgetTextEnteredEvent;

import java.io.IOException;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

/**
 * Panel with a read-only text editor for output and a text field for input. Entered lines reach
 * readers through a character pipe.
 */
public class TerminalWidget extends TerminalWidgetBase implements ITerminalWidget
{
	/** 
	 * Create and initialize a new TerminalWidget object.
	 */
	public static TerminalWidget create()
	{
		final TerminalWidget object;
		
		object = new TerminalWidget();
		// Order matters: init builds the children before afterConstruction, and the invariant is
		// checked last, on the finished object.
		object.initTerminalWidget();
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		
		return object;
	}
	
	protected TerminalWidget()
	{
		// No initialization code, but this constructor must be declared protected
		// so instances cannot be constructed directly.
	}
	
	protected final void initTerminalWidget()
	{
		// Panel setup runs before this class's properties and children.
		super.initPanelWidget();
	
		initTerminalWidgetProperties();
		
		final BoxWidget box;
        final TextEditorWidget textEditorWidget;
        final Writer guiOutputWriter0;
        final Writer guiOutputWriter1;
        
        box = BoxWidget.createVertical();
        textEditorWidget = TextEditorWidget.create();
        // Output is read-only but still selectable. Without word wrap, lines are shown as written.
        textEditorWidget.getTextInputWidget().setIsReadOnly(true);
        textEditorWidget.getTextInputWidget().setShouldWordWrap(false);
        textEditorWidget.getTextInputWidget().setCanBeSelectedWhenReadOnly(true);
        box.addChildWidget(textEditorWidget);
        
        guiOutputWriter0 = new TextDocumentWriter(textEditorWidget.getTextDocument());
        
        // On Windows, wrap the output in a writer that takes care of the line endings.
        if (MiscUtilities.isWindows())
        {
        	guiOutputWriter1 = new UnixLineEndingsWriter(guiOutputWriter0);
        }
        else
        {
        	guiOutputWriter1 = guiOutputWriter0;
        }
        
        // All terminal output goes through this PrintWriter into the editor's document.
        mOutputWriter = new PrintWriter(guiOutputWriter1);
        
        mInputWriter = new PipedWriter();
        // A PipedReader is meant to be read on a different thread from the one writing. Here the
        // writes come from the thread that delivers text-entered events.
        mInputReader = new PipedReader();
        // If connecting fails, the error is only logged. Later writes to the unconnected pipe
        // throw IOException, which the enter listener also only logs.
        try
        {
            mInputWriter.connect(mInputReader);
        }
        catch (final IOException exception)
        {
        	GuiToolkitCoreProject.LOG.error(exception);
        }
        
        mInputWidget = TextFieldWidget.create();
        box.addChildWidget(mInputWidget);
        // Each entered line is cleared from the field, then written to the pipe with a trailing
        // newline so line-based reads return it. The flush wakes a blocked reader.
        mInputWidget.addTextEnteredListener
        (
        	new EventListener<TextFieldWidgetTextEnteredEvent>()
            {
                @Override
                public void eventOccurred(final TextFieldWidgetTextEnteredEvent event)
                {
                    final String enteredText;
                    final int length;
                    final TextDocument textDocument;
                    
                    enteredText = event.getText();
                    textDocument = mInputWidget.getTextDocument();
                    length = textDocument.getLength();
                    // deleteText is skipped when the field is already empty.
                    if (length > 0)
                    {
                    	textDocument.deleteText(0, length);
                    }
                    
                    try
                    {
                        mInputWriter.write(enteredText);
                        mInputWriter.write('\n');
                        mInputWriter.flush();
                    }
                    catch (final IOException exception)
                    {
                    	GuiToolkitCoreProject.LOG.error(exception);
                    }
                }
            }
        );
        
        // Prompts are written to the output writer, and answers are read from the pipe reader.
        mUserInputProvider = new TerminalUserInputProvider(mOutputWriter, mInputReader);
        
        setChildWidget(box);
	}
	
	/**
     * @return the output writer which can be used to send text to the terminal that is displayed on screen.
     */
    public PrintWriter getOutputWriter()
    {
        return mOutputWriter;
    }
    
    /**
     * @return the input reader which can be used to read the text typed by the
     * user in the interface.
     */
    public Reader getInputReader()
    {
        return mInputReader;
    }
    
    /**
     * @return a user input provider which can be used to control the user interaction.
     */
    public UserInputProvider getUserInputProvider()
    {
        return mUserInputProvider;
    }
    
    /**
     * Shows the terminal in a separate window.
     * 
     * @param title the window title
     */
    public void showInWindow(final String title)
    {
        showInWindow(title, null);
    }
    
    /**
     * Shows the terminal in a separate window.
     * 
     * @param title the window title
     * @param owner the owning window or null
     */
    public void showInWindow(final String title, final WindowWidget owner)
    {
    	// The terminal becomes the window's content widget, so it must not already have a parent.
    	assert GuiToolkitCoreProject.nick(getParentWidget() == null);
    	
        final WindowWidget outputWindow;
        final long width;
        final long height;
        
        // The window size stays fixed at 1000 by 1000 through FixedDipSizeWindowSizeProvider.
        width = 1000;
        height = 1000;
        
        outputWindow = WindowWidget.create();
        outputWindow.setTitle(title);
        outputWindow.setContentWidget(this);
        outputWindow.setWindowSizeProvider(new FixedDipSizeWindowSizeProvider(width, height));
        outputWindow.setIsVisible(true);
        outputWindow.setShouldDisposeWhenClosed(true);
        outputWindow.setShouldHideWhenCloseRequested(true);
    }
    
    /** The piped writer connected to {@link #mInputReader} which receives the user input from the terminal and sends it to the reader. */
    private PipedWriter mInputWriter;
    
    /** The writer belonging to this terminal to which all output is sent. */
    private PrintWriter mOutputWriter;
    
    /** The piped reader connected to {@link #mInputWriter} which receives user input from the terminal. */
    private PipedReader mInputReader;
    
    /** The text input widget used to get input from the user. */
    private TextFieldWidget mInputWidget;
    
    /** An object used to access the input and output of the terminal. */
    private UserInputProvider mUserInputProvider;
}
