/*
 * Holds the widget theme being edited and ties it into the widget lifecycle and the model's
 * reflection layer. The theme is stored by initWidgetThemeEditorWidgetProperties, connected in
 * afterConstruction, and disconnected and cleared in dispose. Connect and disconnect are protected
 * hooks that subclasses can override. The theme is also exposed as a relationship: as the data
 * model property, and as the variable widget_theme_to_edit in an evaluation context that
 * descendants share, which is built lazily and dropped on detach.
 */
package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.WidgetTheme;
import com.drarovan.widget.theme_editor.iface.IWidgetThemeEditorWidgetBase;

public abstract class WidgetThemeEditorWidgetBase extends CellWidget implements IWidgetThemeEditorWidgetBase
{

    protected WidgetThemeEditorWidgetBase()
    {
    }

    protected WidgetTheme mWidgetThemeToEdit;

    /**
     * Must run before afterConstruction, which connects only a theme already stored here. A null
     * theme fails the check when assertions are enabled.
     */
    protected final void initWidgetThemeEditorWidgetProperties(WidgetTheme widgetThemeToEdit)
    {
        assert(WidgetThemeEditorModule.check(widgetThemeToEdit != null));
        mWidgetThemeToEdit = widgetThemeToEdit;
    }

    @Override
    public void afterConstruction()
    {
        super.afterConstruction();
        if (mWidgetThemeToEdit != null)
            connectToWidgetThemeToEdit(mWidgetThemeToEdit);
    }

    @Override
    public void dispose()
    {
        assert(WidgetThemeEditorModule.check(!hasBeenDisposed()));
        // The hook runs before the field is cleared, so it still receives the theme. A widget
        // whose theme was never set skips the hook.
        if (mWidgetThemeToEdit != null)
        {
            disconnectFromWidgetThemeToEdit(mWidgetThemeToEdit);
            mWidgetThemeToEdit = null;
        }
        super.dispose();
    }

    @Override
    public WidgetThemeEditorWidget clone()
    {
        return new ObjectCloner().cloneObject((WidgetThemeEditorWidget) this);
    }

    @Override
    public WidgetThemeEditorWidgetClass<? extends WidgetThemeEditorWidget> getDefinition()
    {
        return WidgetThemeEditorWidgetClass.CLASS_DEFINITION;
    }

    @Override
    public Property<?> getDataModelProperty()
    {
        return getWidgetThemeToEditRelationship();
    }

    protected void connectToWidgetThemeToEdit(WidgetTheme object)
    {
        assert(object != null);

    }

    protected void disconnectFromWidgetThemeToEdit(WidgetTheme object)
    {
        assert(object != null);

    }

    @Override
    public WidgetTheme getWidgetThemeToEdit()
    {
        return mWidgetThemeToEdit;
    }

    @Override
    public OneToOneRelationship<? extends WidgetTheme> getWidgetThemeToEditRelationship()
    {
        assert(checkIsObjectManagerThread());
        // Each call builds a new relationship object from this widget and the class's relationship
        // definition. The assertion requires the caller to be on the object manager thread.
        return new OneToOneRelationship<>(this, getDefinition().getWidgetThemeToEditRelationshipDefinition());
    }

    /*==================================================================================
    ========== LocalVariableProvider Functions
    ====================================================================================
    */
    @Override
    public boolean providesVariables()
    {
        // We want this to be found by our descendants
        return true;
    }

    private EvaluationContext mEvaluationContextForDescendants;

    /**
     * @category LocalVariableProvider
     */
    @Override
    public EvaluationContext getEvaluationContextForDescendants()
    {
        assert(isAttachedToADisplay());
        assert(providesVariables());

        // Built once per attachment and cached. aboutToDetatchFromDisplay clears it, so the first
        // call after reattaching builds a fresh context.
        if (mEvaluationContextForDescendants == null)
            mEvaluationContextForDescendants = createEvaluationContextForDescendants();

        return mEvaluationContextForDescendants;
    }

    @Override
    protected void aboutToDetatchFromDisplay()
    {
        assert(providesVariables());

        super.aboutToDetatchFromDisplay();
        mEvaluationContextForDescendants = null;
    }

    @Override
    protected void addVariables(EvaluationContext evaluationContext)
    {
        super.addVariables(evaluationContext);
        // Makes the theme relationship visible to descendant expressions under the name
        // widget_theme_to_edit, after the variables the superclass adds.
        evaluationContext.addLocalVariable("widget_theme_to_edit", getWidgetThemeToEditRelationship());
    }

    /*================================================================================================================
    ====================================================================================================================
    ========== Invariant
    ====================================================================================================================
    ================================================================================================================*/
    @Override
    public void checkInvariant() throws InvariantFailedException
    {
        super.checkInvariant();
        // A shown editor must have a theme. A hidden one, for example after dispose has cleared
        // the field, may have none.
        assert(WidgetThemeEditorModule.check(isShown() ? getWidgetThemeToEdit() != null : true));
    }

}
