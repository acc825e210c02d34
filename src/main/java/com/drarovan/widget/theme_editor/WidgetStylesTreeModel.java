/*
 * Presents a widget theme as a tree whose nodes are style objects, computing children afresh on
 * each call. Under the theme, the children are its strongly owned one-to-one relationships whose
 * names end in "_style", sorted by relationship name ignoring case. Under any other node, they are
 * all its strongly owned one-to-one relationship values, in definition order. A node is a leaf
 * when it has no such children.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.base.tree.TreeModel;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.constant.ConstantListValue;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.OneToOneRelationshipDefinition;
import com.drarovan.ramona.reflection.RelationshipDefinition;
import com.drarovan.widget.theme.WidgetTheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WidgetStylesTreeModel implements TreeModel<ModelObject> {
    public WidgetStylesTreeModel(WidgetTheme widgetTheme) {
        mWidgetTheme = widgetTheme;
    }

    @Override
    public ModelObject getRoot() {
        return mWidgetTheme;
    }

    @Override
    public ListValue<? extends ModelObject> getChildren(ModelObject parent) {
        return new ConstantListValue<>(getStyles(parent));
    }

    @Override
    public boolean isLeaf(ModelObject node) {
        return getStyles(node).isEmpty();
    }

    @Override
    public boolean canContainOnlyLeafs(ModelObject container) {
        return false;
    }

    private List<ModelObject> getStyles(ModelObject modelObject) {
        List<ModelObject> result = new ArrayList<>(5);

        boolean isWidgetTheme = modelObject instanceof WidgetTheme;

        for (RelationshipDefinition relationshipDefinition : modelObject.getDefinition().getRelationshipDefinitions()) {
            // Only STRONG, one-to-one relationships can hold styles; every other kind of
            // relationship is skipped.
            if (relationshipDefinition.getOwnership() != Ownership.STRONG
                    || !(relationshipDefinition instanceof OneToOneRelationshipDefinition)) {
                continue;
            }

            // On the theme itself only the "_style" relationships are styles
            if (!isWidgetTheme || relationshipDefinition.getName().endsWith("_style")) {
                final ModelObject style = (ModelObject) relationshipDefinition.getValue(modelObject);
                // Empty slots are left out, so a theme whose style relationships are all null
                // shows no children.
                if (style != null) {
                    result.add(style);
                }
            }
        }

        if (isWidgetTheme) {
            Collections.sort(result, new Comparator<ModelObject>() {
                @Override
                public int compare(ModelObject o1, ModelObject o2) {
                    // For example, relationships named Label_style and button_style sort as
                    // button_style, then Label_style.
                    return o1.getParentRelationship().getName().compareToIgnoreCase(o2.getParentRelationship().getName());
                }
            });
        }

        return result;
    }

    private final WidgetTheme mWidgetTheme;
}
