package com.drarovan.widget.text;

import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToPreferredLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.layout.policy.ResizePolicy;
import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.text.event.SingleLineTextInputWidgetTextEnteredEvent;
import com.drarovan.widget.text.iface.ITextFieldWidget;
import com.drarovan.widget.theme.BorderStyle;
import com.drarovan.widget.theme.TextFieldStyle;
import com.drarovan.widget.theme.TextInputStyle;

/**
 * A single line text input with styleable stroke and fill.
 * <p>
 * This widget is resizeable as follows:
 * </p>
 * <ul>
 * <li>horizontal size: minimum to maximum -- expands to allow up to {@link #getMaxCharWidth()}
 * chars to be displayed without scrolling</li>
 * <li>vertical size: preferred</li>
 * </ul>
 */
public class TextFieldWidget extends TextFieldWidgetBase implements ITextFieldWidget {
	/**
	 * Creates a new text field widget with the given document used for text storage.
	 * 
	 * @param textDocument
	 *            storage for the text
	 * @return the newly created text field widget
	 */
	public static TextFieldWidget create(final TextDocument textDocument) {
		// The widget is fully initialised before afterConstruction runs. The invariant check runs
		// only when assertions are enabled.
		final TextFieldWidget object = new TextFieldWidget();
		object.initTextFieldWidget(textDocument);
		object.afterConstruction();
		assert GuiToolkitCoreProject.nick(object.isInvariantValid());
		return object;
	}

	/**
	 * Creates a new text field widget with the given attribute used for text storage.
	 * 
	 * @param textAttribute
	 *            storage for the text, and possible other objects listening to changes of the field
	 * @return the newly created text field widget
	 */
	public static TextFieldWidget create(final StringValue textAttribute) {
		// The attribute is wrapped in a StringValueTextDocument, which lets getTarget return the
		// same StringValue later.
		return create(new StringValueTextDocument(textAttribute));
	}

	/**
	 * Creates a new text field widget with the given attribute used for text storage and set to
	 * localized.
	 * 
	 * @param textAttribute
	 *            storage for the text, and possible other objects listening to changes of the field
	 * @return the newly created text field widget
	 */
	public static TextFieldWidget createLocalized(final StringValue textAttribute) {
		// Localisation is applied only after create has finished, so it works on a fully
		// constructed widget.
		TextFieldWidget object = create(textAttribute);
		object.localize();
		return object;
	}

	/**
	 * Creates a text field widget.
	 * 
	 * @return the newly created widget.
	 */
	public static TextFieldWidget create() {
		return create(new DefaultTextDocument(20));
	}

	/**
	 * The order matters. initTextWidget must come first, because everything below reads
	 * getTextInputWidget. configureFromStyle must come last, because it writes to
	 * mBorderedCellWidget, which is null until that widget is created below.
	 */
	protected final void initTextFieldWidget(final TextDocument textDocument) {
		initTextWidget(textDocument);
		initTextFieldWidgetProperties();

		// The viewport is built from the current min, preferred and max char widths, so it starts
		// with the same limits as this widget.
		final Widget contentWidget = createContentWidget();

		// Text entered in the inner input is re-fired as this widget's own textEntered signal, so
		// listeners only need to attach to the field.
		getTextInputWidget().addTextEnteredListener(new EventListener<SingleLineTextInputWidgetTextEnteredEvent>() {
			@Override
			public void eventOccurred(SingleLineTextInputWidgetTextEnteredEvent event) {
				fireTextEntered(event.getText());
			}
		});

		// Ties the inner input's textToShowWhenEmpty attribute to this widget's attribute of the
		// same name.
		automate(getTextInputWidget().getTextToShowWhenEmptyAttribute(), getTextToShowWhenEmptyAttribute());

		mBorderedCellWidget = BorderedCellWidget.create();
		mBorderedCellWidget.setChildWidget(contentWidget);
		// The content is centred vertically within the bordered cell.
		mBorderedCellWidget.setIgnoreBorderMargins(true);
		mBorderedCellWidget.setIsVertExpandable(true);
		contentWidget.setVertAlignment(0.5f);

		setChildWidget(mBorderedCellWidget);
		// The inner input may shrink below its preferred height, while the field as a whole
		// recommends a preferred-only height.
		getTextInputWidget().setHeightResizePolicy(MinimumToPreferredLengthPolicy.getInstance());

		configureFromStyle(getStyle());
	}

	@Override
	public void requestFieldFocus() {
		// Everything is selected before focus is taken, so typing replaces the existing text.
		getTextInputWidget().selectAll();
		super.requestFieldFocus();
	}

	@Override
	protected SingleLineTextInputWidget createTextInputWidget(final TextDocument textDocument) {
		return SingleLineTextInputWidget.create(textDocument);
	}

	@Override
	public Object getTarget() {
		// Fields created from a StringValue report that value as their target; others fall back to
		// the superclass.
		if (getTextDocument() instanceof StringValueTextDocument) {
			return ((StringValueTextDocument)getTextDocument()).getStringValue();
		}
		return super.getTarget();
	}

	@Override
	public StringValue getHoverInfoDescription() {
		return getTextAttribute();
	}

	/**
	 * Creates the content of the text field widget.
	 * 
	 * @return the content widget of the text field widget
	 */
	protected Widget createContentWidget() {
		mTextViewportWidget = TextViewportWidget.create();
		mTextViewportWidget.setChildWidget(createViewportContentWidget());
		mTextViewportWidget.setIsVertScrollable(false);
		mTextViewportWidget.setMinCharWidth(mMinCharWidth);
		mTextViewportWidget.setPreferredCharWidth(mPreferredCharWidth);
		mTextViewportWidget.setMaxCharWidth(mMaxCharWidth);
		return mTextViewportWidget;
	}

	/**
	 * Creates the argument for a scroll viewport widget that should be used within the text field
	 * widget for text input.
	 * 
	 * @return the text input widget to be displayed within a scroll view port widget
	 */
	protected Widget createViewportContentWidget() {
		return getTextInputWidget();
	}

	protected TextFieldWidget() {
	}

	@Override
	public TextFieldStyle getStyle() {
		// With no style set, the theme's default text field style is used. Any explicitly set
		// style must be a TextFieldStyle or the cast fails.
		return (TextFieldStyle) (mStyle == null ? getDefaultStyle() : mStyle);
	}

	protected TextFieldStyle getDefaultStyle() {
		return getWidgetTheme().getTextFieldStyles().getDefault();
	}

	@Override
	protected void configureFromStyle(final TextInputStyle style) {
		// Inherited style settings are applied first. A missing border style clears the border
		// rather than keeping the old one.
		super.configureFromStyle(style);
		BorderStyle borderStyle = style.getBorder();
		mBorderedCellWidget.setBackgroundColor(style.getBackgroundColor());
		mBorderedCellWidget.setBorder(borderStyle != null ? borderStyle.getBorder() : null);
		mBorderedCellWidget.setMargins(style.getMargins());
	}

	@Override
	public SingleLineTextInputWidget getTextInputWidget() {
		// This cast holds as long as createTextInputWidget returns a SingleLineTextInputWidget.
		return (SingleLineTextInputWidget) super.getTextInputWidget();
	}

	@Override
	public ResizePolicy getRecommendedHeightResizePolicy() {
		return PreferredLengthPolicy.getInstance();
	}

	@Override
	public ResizePolicy getRecommendedWidthResizePolicy() {
		return MinimumToMaximumLengthPolicy.getInstance();
	}

	/**
	 * Each char width change is mirrored into the viewport, which computes the actual sizes from
	 * these limits.
	 */
	@Override
	protected void minCharWidthChanged(final int oldValue) {
		super.minCharWidthChanged(oldValue);
		mTextViewportWidget.setMinCharWidth(mMinCharWidth);
	}

	@Override
	protected void preferredCharWidthChanged(final int oldValue) {
		super.preferredCharWidthChanged(oldValue);
		mTextViewportWidget.setPreferredCharWidth(mPreferredCharWidth);
	}

	@Override
	protected void maxCharWidthChanged(final int oldValue) {
		super.maxCharWidthChanged(oldValue);
		mTextViewportWidget.setMaxCharWidth(mMaxCharWidth);
	}

	/**
	 * Gets the bordered cell widget.
	 * 
	 * @return the bordered cell widget
	 */
	public BorderedCellWidget getBorderedCellWidget() {
		return mBorderedCellWidget;
	}

	private BorderedCellWidget mBorderedCellWidget;
	private TextViewportWidget mTextViewportWidget;
}
