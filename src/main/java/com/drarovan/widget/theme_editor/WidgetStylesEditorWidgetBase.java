/*
 * Holds the theme being edited and ties it into the widget's lifecycle and model metadata.
 * afterConstruction connects to the theme when one is set, and dispose disconnects and clears it.
 * Both go through two hooks that here only assert a non-null theme. The theme is exposed as a
 * one-to-one relationship that serves as the data model property. It is also the local variable
 * widget_theme_to_edit for expressions in descendant widgets, whose evaluation context is built
 * lazily while the widget is attached to a display.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.theme_editor.iface.IWidgetStylesEditorWidgetBase;

public abstract class WidgetStylesEditorWidgetBase extends CellWidget implements IWidgetStylesEditorWidgetBase {
    protected WidgetStylesEditorWidgetBase() {}

    protected final void initWidgetStylesEditorWidgetProperties(WidgetTheme widgetThemeToEdit) {
        // Only a non-null theme is accepted here, though afterConstruction and dispose still
        // tolerate a null field, as for an instance allocated without this call.
        assert WidgetThemeEditorModule.check(widgetThemeToEdit != null);

        mWidgetThemeToEdit = widgetThemeToEdit;
    }

    @Override
    public void afterConstruction() {
        super.afterConstruction();

        if (mWidgetThemeToEdit != null) {
            connectToWidgetThemeToEdit(mWidgetThemeToEdit);
        }
    }

    @Override
    public void dispose() {
        assert WidgetThemeEditorModule.check(!hasBeenDisposed());

        // Disconnecting before super.dispose and then nulling the field keeps a second disconnect
        // from running; the assertion above rejects disposing twice.
        if (mWidgetThemeToEdit != null) {
            disconnectFromWidgetThemeToEdit(mWidgetThemeToEdit);
            mWidgetThemeToEdit = null;
        }

        super.dispose();
    }

    @Override
    public WidgetStylesEditorWidget clone() {
        // Copying is left to ObjectCloner; the cast to the concrete class fixes the declared
        // return type.
        return new ObjectCloner().cloneObject((WidgetStylesEditorWidget) this);
    }

    @Override
    public WidgetStylesEditorWidgetClass<? extends WidgetStylesEditorWidget> getDefinition() {
        return WidgetStylesEditorWidgetClass.CLASS_DEFINITION;
    }


    @Override
    public Property<?> getDataModelProperty() {
        return getWidgetThemeToEditRelationship();
    }

    protected void connectToWidgetThemeToEdit(WidgetTheme newTarget) {
        assert newTarget != null;
    }

    protected void disconnectFromWidgetThemeToEdit(WidgetTheme oldTarget) {
        assert oldTarget != null;
    }

    @Override
    public WidgetTheme getWidgetThemeToEdit() {
        return mWidgetThemeToEdit;
    }

    @Override
    public OneToOneRelationship<? extends WidgetTheme> getWidgetThemeToEditRelationship() {
        // A new relationship wrapper is built on each call from this widget and the class's shared
        // definition, and the call must come from the object manager thread.
        assert checkIsObjectManagerThread();
        return new OneToOneRelationship<WidgetTheme>(this, getDefinition().getWidgetThemeToEditRelationshipDefinition());
    }

    @Override
    public boolean providesVariables() {
        return true;
    }

    @Override
    public EvaluationContext getEvaluationContextForDescendants() {
        assert isAttachedToADisplay();
        assert providesVariables();

        // The context is built on first use and cached until the widget is about to detach from
        // its display, which clears it so the next attach builds a fresh one.
        if (mEvaluationContextForDescendants == null) {
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();
        }

        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay() {
        assert providesVariables();

        super.aboutToDetatchFromDisplay();
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(EvaluationContext context) {
        super.addVariables(context);
        context.addLocalVariable("widget_theme_to_edit", getWidgetThemeToEditRelationship());
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        // A shown widget must have a theme; a hidden one may have none.
        assert WidgetThemeEditorModule.check(isShown() ? getWidgetThemeToEdit() != null : true);
    }

    protected WidgetTheme mWidgetThemeToEdit;
    private EvaluationContext mEvaluationContextForDescendants;
}
