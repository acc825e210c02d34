/*
 * Builds a terminal-style one-line input. A SingleLineTextInputWidget sits inside a
 * TextViewportWidget, which sits inside a BorderedCellWidget styled from the theme. When the inner
 * widget reports entered text, the widget fires its own text-entered event, stores the line in
 * history and empties the document. Two actions step through that history and put the chosen line
 * back into the field. Instances come from create, which runs the init step and afterConstruction
 * before checking the invariant.
 */
package com.drarovan.widget.text;

import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.EventListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Action;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.text.event.SingleLineTextInputWidgetTextEnteredEvent;
import com.drarovan.widget.text.iface.IConsoleTextInputWidget;
import com.drarovan.widget.theme.TextInputStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * A ConsoleTextInputWidget is a widget that looks like a terminal.
 * The user can enter one line of text. When they press enter,
 * the 'textEntered' event is fired, and the text is cleared.
 */

public class ConsoleTextInputWidget extends ConsoleTextInputWidgetBase implements
        IConsoleTextInputWidget {
    public static final ActionType PREVIOUS_HISTORY_ENTRY = new ActionType("Previous history entry");
    public static final ActionType NEXT_HISTORY_ENTRY = new ActionType("Next history entry");
    public static final ShortcutContext IN_CONSOLE = new ShortcutContext("in_console");

    /**
     * Callers are expected to use this factory. The protected constructor alone leaves the widget
     * without its child widgets.
     */
    public static ConsoleTextInputWidget create(TextDocument textDocument) {
        final ConsoleTextInputWidget object = new ConsoleTextInputWidget();
        object.initConsoleTextInputWidget(textDocument);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected ConsoleTextInputWidget() {

    }

    private List<String> mHistory = new ArrayList<>();
    /**
     * The history cursor. After each entered line it equals the history size, one past the last
     * entry, which stands for the empty edit line. Before any entry it is -1.
     */
    private int mHistoryIndex = -1;
    private BorderedCellWidget mBorderedCellWidget;
    private TextViewportWidget mTextViewportWidget;

    public static ConsoleTextInputWidget create() {
        // Uses a fresh DefaultTextDocument constructed with 30.
        return create(new DefaultTextDocument(30));
    }

    protected final void initConsoleTextInputWidget(final TextDocument textDocument) {
        super.initTextWidget(textDocument);
        initConsoleTextInputWidgetProperties();
        // Runs after initTextWidget because the content widget wraps getTextInputWidget().
        final Widget contentWidget = createContentWidget();
        getTextInputWidget().addTextEnteredListener(new EventListener<SingleLineTextInputWidgetTextEnteredEvent>() {
            @Override
            public void eventOccurred(final SingleLineTextInputWidgetTextEnteredEvent event) {
                // Listeners get the text before history is updated and before the document is
                // cleared.
                fireTextEntered(event.getText());
                mHistory.add(event.getText());
                mHistoryIndex = mHistory.size();
                // Clears the document this widget was initialized with, so the field is empty for
                // the next line.
                textDocument.deleteText(0, textDocument.getLength());
            }
        });
        addAction(Action.create(NEXT_HISTORY_ENTRY, new Runnable() {
            @Override
            public void run() {
                activateHistory(1);
            }
        }));
        addAction(Action.create(PREVIOUS_HISTORY_ENTRY, new Runnable() {
            @Override
            public void run() {
                activateHistory(-1);
            }
        }));
        // The bordered cell must exist before configureFromStyle below, because that method writes
        // colors, border and margins into it.
        mBorderedCellWidget = BorderedCellWidget.create();
        mBorderedCellWidget.setChildWidget(contentWidget);
        mBorderedCellWidget.setIgnoreBorderMargins(true);
        mBorderedCellWidget.setIsVertExpandable(true);
        contentWidget.setVertAlignment(0.5f);
        setChildWidget(mBorderedCellWidget);
        configureFromStyle(getStyle());
    }

    @Override
    public void listShortcutContexts(final List<ShortcutContext> list) {
        super.listShortcutContexts(list);
        list.add(IN_CONSOLE);
    }

    @Override
    public TextInputStyle getStyle() {
        // Without an explicit style, the theme's console input style is used.
        return mStyle == null ? getWidgetTheme().getTextFieldStyles().getConsoleInputStyle() : mStyle;
    }

    @Override
    protected void configureFromStyle(final TextInputStyle style) {
        super.configureFromStyle(style);
        mBorderedCellWidget.setBackgroundColor(style.getBackgroundColor());
        mBorderedCellWidget.setBorder(style.getBorder().getBorder());
        mBorderedCellWidget.setLeftMargin(style.getMargins().getLeft());
        mBorderedCellWidget.setRightMargin(style.getMargins().getRight());
    }

    /**
     * Moves the history cursor by offset, which is -1 or +1 from the actions. For example, with
     * history ["a","b"] and the cursor at 2, -1 shows "b" and another -1 shows "a". Going below 0
     * is ignored. Going +1 from the last entry returns to the empty line with the cursor at 2, and
     * going past that does nothing.
     */
    private void activateHistory(final int offset) {
        final int newIndex = mHistoryIndex + offset;
        if (newIndex >= 0 && newIndex < mHistory.size()) {
            mHistoryIndex = newIndex;
            setText(mHistory.get(newIndex));
        } else if (newIndex == mHistory.size()) {
            mHistoryIndex = mHistory.size();
            setText("");
        }
    }

    @Override
    protected SingleLineTextInputWidget createTextInputWidget(TextDocument document) {
        final SingleLineTextInputWidget singleLineTextInputWidget = SingleLineTextInputWidget.create(document);
        // The field is asked to keep focus, so the console input holds keyboard focus.
        singleLineTextInputWidget.setShouldKeepFocus(true);
        return singleLineTextInputWidget;
    }

    protected Widget createContentWidget() {
        mTextViewportWidget = TextViewportWidget.create();
        mTextViewportWidget.setChildWidget(getTextInputWidget());
        // Only one line is shown, so vertical scrolling is turned off. The width limits are copied
        // from this widget, and the *CharWidthChanged overrides keep them in sync afterwards.
        mTextViewportWidget.setIsVertScrollable(false);
        mTextViewportWidget.setMinCharWidth(mMinCharWidth);
        mTextViewportWidget.setPreferredCharWidth(mPreferredCharWidth);
        mTextViewportWidget.setMaxCharWidth(mMaxCharWidth);
        return mTextViewportWidget;
    }

    @Override
    public SingleLineTextInputWidget getTextInputWidget() {
        // The cast holds because createTextInputWidget always builds a SingleLineTextInputWidget.
        return (SingleLineTextInputWidget) super.getTextInputWidget();
    }

    @Override
    public ResizePolicy getRecommendedHeightResizePolicy() {
        // The height follows the preferred length, while the width may stretch between its minimum
        // and maximum.
        return PreferredLengthPolicy.getInstance();
    }

    @Override
    public ResizePolicy getRecommendedWidthResizePolicy() {
        return MinimumToMaximumLengthPolicy.getInstance();
    }

    @Override
    protected void minCharWidthChanged(final int oldValue) {
        super.minCharWidthChanged(oldValue);
        mTextViewportWidget.setMinCharWidth(mMinCharWidth);
    }

    @Override
    protected void preferredCharWidthChanged(int oldValue) {
        super.preferredCharWidthChanged(oldValue);
        mTextViewportWidget.setPreferredCharWidth(mPreferredCharWidth);
    }

    @Override
    protected void maxCharWidthChanged(final int oldValue) {
        super.maxCharWidthChanged(oldValue);
        mTextViewportWidget.setMaxCharWidth(mMaxCharWidth);
    }
}
