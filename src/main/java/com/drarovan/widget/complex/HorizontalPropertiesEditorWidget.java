/*
 * Builds a horizontal properties editor. For each property that yields an editor widget, it stacks
 * a label over that editor in a vertical column and lines the columns up side by side in a
 * horizontal box, with a divider between neighbouring columns. The label text color and the
 * divider color both come from the theme's light separator line color, through getLabelColor.
 * create() runs the init chain, then afterConstruction, and only then asserts the invariant, so
 * the check sees a fully initialized widget.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.layout.policy.MinimumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredToMaximumLengthPolicy;
import com.drarovan.base.util.NameUtilities;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.Property;
import com.drarovan.widget.base.TextLabelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.complex.iface.IHorizontalPropertiesEditorWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.ColorDividerWidget;
import com.drarovan.widget.theme.ColorStyle;

import java.util.List;

public class HorizontalPropertiesEditorWidget extends HorizontalPropertiesEditorWidgetBase
    implements IHorizontalPropertiesEditorWidget {
    public static HorizontalPropertiesEditorWidget create() {
        final HorizontalPropertiesEditorWidget lObject = new HorizontalPropertiesEditorWidget();
        lObject.initHorizontalPropertiesEditorWidget();
        lObject.afterConstruction();
        assert GuiToolkitCoreProject.nick(lObject.isInvariantValid());
        return lObject;
    }

    protected HorizontalPropertiesEditorWidget() {
    }

    /**
     * The parent's initPropertiesEditorWidget runs before this class's own property initializer,
     * so parent state is set before anything added here.
     */
    protected final void initHorizontalPropertiesEditorWidget() {
        super.initPropertiesEditorWidget();
        this.initHorizontalPropertiesEditorWidgetProperties();
    }

    /**
     * A new divider is made for each gap, and its color is resolved by the ColorStyle against this
     * widget's theme.
     */
    protected Widget createDividerWidget() {
        ColorDividerWidget lDivider = ColorDividerWidget.createHorizontal(1L);
        lDivider.setColor(this.getLabelColor().getColor(this));
        return lDivider;
    }

    protected ColorStyle getLabelColor() {
        return this.getWidgetTheme().getColorStyles().getLightSeparatorLineColor();
    }

    /**
     * Property order is kept: columns appear left to right in list order. An empty list, or one
     * where no property yields an editor, returns a box that holds only the elastic gap.
     */
    @Override
    protected Widget createContentsWidget(
        final Object pDataModel,
        final List<Property<?>> pProperties
        ) {
        BoxWidget lContentsWidget = BoxWidget.createHorizontal();
        lContentsWidget.setGap(6);
        lContentsWidget.setHeightResizePolicy(MinimumLengthPolicy.getInstance());

        // The flag turns false only after a column is added, so properties that yield null add
        // neither a column nor a divider. For example, with A (null), B and C the result is B | C,
        // with one divider and none at the front.
        boolean lIsFirst = true;
        for (Property<?> lProperty : pProperties) {
            Widget lEditorWidget = this.createWidgetForProperty(lProperty);
            if (lEditorWidget != null) {
                if (!lIsFirst) {
                    lContentsWidget.addChildWidget(this.createDividerWidget());
                }
                BoxWidget mlBox = BoxWidget.createVertical();
                mlBox.setGap(1);
                // Columns take their minimum width, while each editor inside gets
                // PreferredToMaximumLengthPolicy for its width.
                mlBox.setWidthResizePolicy(MinimumLengthPolicy.getInstance());
                TextLabelWidget mlLabel =
                    TextLabelWidget.create(NameUtilities.getSpacedName(lProperty.getName(), true, false));
                mlLabel.setTextColorStyle(this.getLabelColor());
                mlBox.addChildWidget(mlLabel);
                mlBox.addChildWidget(lEditorWidget);
                lEditorWidget.setWidthResizePolicy(PreferredToMaximumLengthPolicy.getInstance());
                lContentsWidget.addChildWidget(mlBox);
                lIsFirst = false;
            }
        }
        // The elastic gap after the last column takes up the leftover width, so the columns stay
        // at the start of the box.
        lContentsWidget.addElasticGap();
        return lContentsWidget;
    }
}
