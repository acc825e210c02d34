/*
 * Edits a color style. A top strip holds a Mode label, a chooser for the style's mode and a
 * chooser for a reference color. Below the strip, a card layout shows either the absolute editor
 * or the relative editor, and both editors are bound to this widget's style. When a style is
 * connected, a mode chooser is built for it and a mode listener calls modeChanged, which picks the
 * card and shows, binds or unbinds the reference chooser.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.base.values.ValueChangedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.chooser.PopupChooserWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.CardLayoutWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.widget.theme.ColorStyleMode;
import com.drarovan.widget.theme.Style;
import com.drarovan.widget.theme_editor.iface.IColorStyleEditorWidget;

public class ColorStyleEditorWidget
extends ColorStyleEditorWidgetBase
 implements IColorStyleEditorWidget
{
    
    
    
    
    public static ColorStyleEditorWidget create() {
        ColorStyleEditorWidget result = new ColorStyleEditorWidget();
        result.initColorStyleEditorWidget();
        result.afterConstruction();
        assert GuiToolkitCoreProject.nick(result.isInvariantValid());
        return result;
    }
    
    protected ColorStyleEditorWidget() {
    
    }
    
    /**
     * mRelativeColorChooser already exists here because its field initializer runs in the
     * constructor, before create calls this method.
     */
    protected final void initColorStyleEditorWidget() {
        super.initCellWidget();
        this.initColorStyleEditorWidgetProperties();
        BoxWidget mainBoxWidget = BoxWidget.createVertical();
        setChildWidget(mainBoxWidget);
        
        mModeChooserCell = CellWidget.create();
        BoxWidget modeChooserStripWidget = BoxWidget.createHorizontal();
        TextLabelWidget modeLabelWidget = TextLabelWidget.createLight("Mode");
        modeChooserStripWidget.addChildWidget(modeLabelWidget);
        modeChooserStripWidget.addChildWidget(mModeChooserCell);
        modeChooserStripWidget.addChildWidget(mRelativeColorChooser);
        mainBoxWidget.addChildWidget(modeChooserStripWidget);
        
        AbsoluteColorStyleEditor absoluteColorStyleEditor = AbsoluteColorStyleEditor.create();
        RelativeColorStyleEditor relativeColorStyleEditor = RelativeColorStyleEditor.create();
        mCardLayoutWidget = CardLayoutWidget.create();
        mCardLayoutWidget.setShouldReserveSpaceForInvisibleWidgets(true);
        mCardLayoutWidget.addChildWidget(absoluteColorStyleEditor);
        // The order of insertion fixes the card indexes used by modeChanged: 0 is the absolute
        // editor and 1 the relative editor.
        mCardLayoutWidget.addChildWidget(relativeColorStyleEditor);
        mainBoxWidget.addChildWidget(mCardLayoutWidget);
        
        this.automate(absoluteColorStyleEditor.getColorStyleRelationship(), this.getStyleRelationship());
        this.automate(relativeColorStyleEditor.getColorStyleRelationship(), this.getStyleRelationship());
        
        this.setWidthResizePolicy(new FixedLengthPolicy(380L));
        this.setHeightResizePolicy(new FixedLengthPolicy(280L));
        
        
    }
    
    @Override
    protected void connectToStyle(Style style) {
        super.connectToStyle(style);
        // The cast requires every style given to this widget to be a ColorStyle.
        ColorStyle colorStyle = (ColorStyle)style;
        PopupChooserWidget popupChooserWidget = PopupChooserWidget.create(colorStyle.getModeAttribute());
        popupChooserWidget.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        // The chooser is marked for disposal on removal; disconnectFromStyle removes it, and each
        // connect builds a new chooser bound to the new style's mode attribute.
        popupChooserWidget.setShouldDisposeOnRemove(true);
        mModeChooserCell.setChildWidget(popupChooserWidget);
        colorStyle.addModeListener(mModeChangedListener);
        // Calling modeChanged with a null old mode brings the card and reference chooser in line
        // with the current mode at once, since the listener reports only later changes.
        modeChanged(colorStyle.getMode(), null);
    }
    
    @Override
    protected void disconnectFromStyle(Style style) {
        ColorStyle colorStyle = (ColorStyle)style;
        // Teardown runs before the superclass's, the reverse of connectToStyle, which calls the
        // superclass first.
        mModeChooserCell.setChildWidget(null);
        colorStyle.removeModeListener(mModeChangedListener);
        super.disconnectFromStyle(colorStyle);
    }
    
    private void modeChanged(ColorStyleMode mode, ColorStyleMode oldMode) {
        // ABSOLUTE and BLENDED_ON_BACKGROUND use the absolute card and every other mode uses the
        // relative card. For example, switching from RELATIVE_TO_COLOR to ABSOLUTE selects card 0,
        // hides the reference chooser and unbinds its selection.
        boolean showRelativeValueCardLayoutIndex = (mode != ColorStyleMode.ABSOLUTE &&
            mode != ColorStyleMode.BLENDED_ON_BACKGROUND);
        mCardLayoutWidget.setActiveChildIndex(showRelativeValueCardLayoutIndex ? 1 : 0);
        mRelativeColorChooser.setIsVisible(mode == ColorStyleMode.RELATIVE_TO_COLOR);
        
        if (mode == ColorStyleMode.RELATIVE_TO_COLOR) {
            this.automate(mRelativeColorChooser.getSelectedChoiceAttribute(), this.getStyle().getReferenceColorRelationship());
        } else if (oldMode == ColorStyleMode.RELATIVE_TO_COLOR) {
            this.unautomate(mRelativeColorChooser.getSelectedChoiceAttribute());
        }
        
    }
    
    private CellWidget mModeChooserCell;
    private CardLayoutWidget mCardLayoutWidget;
    private ColorStylePopupChooserWidget mRelativeColorChooser = ColorStylePopupChooserWidget.create();
    private ValueChangedListener<ColorStyleMode> mModeChangedListener = new ValueChangedListener<ColorStyleMode>() {
        @Override
        public void eventOccurred(ValueChangedEvent<? extends ColorStyleMode> event) {
            modeChanged(event.getNewValue(), event.getOldValue());
        }
    };
}
