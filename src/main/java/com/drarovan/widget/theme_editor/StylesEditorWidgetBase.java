package com.drarovan.widget.theme_editor;

import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.core.Property;
import com.drarovan.ramona.expression.eval.EvaluationContext;
import com.drarovan.widget.base.CellWidget;
import com.drarovan.widget.theme.Styles;
import com.drarovan.widget.theme_editor.iface.IStylesEditorWidgetBase;

public abstract class StylesEditorWidgetBase extends CellWidget implements IStylesEditorWidgetBase {
	/* Storage fields for relationship 'styles_to_edit'. */
	protected Styles mStylesToEdit;

	/* The cached evaluation context object. */
	private EvaluationContext mEvaluationContextForDescendants;

	/**
	 * Use {@link StylesEditorWidget#create} instead.
	 */
	protected StylesEditorWidgetBase() {
		/* Nothing to do */
	}

	/**
	 * Use {@link StylesEditorWidget#create} instead.
	 */
	protected final void initStylesEditorWidgetProperties(Styles stylesToEdit) {
		// A non-null Styles is required here. afterConstruction still checks for null and skips
		// connecting if the field is empty.
		assert WidgetThemeEditorModule.check(stylesToEdit != null);

		this.mStylesToEdit = stylesToEdit;
	}

	public void afterConstruction() {
		super.afterConstruction();
		// Connects only after the superclass has finished construction. This pairs with the
		// disconnect in dispose.
		if (this.mStylesToEdit != null) {
			this.connectToStylesToEdit(this.mStylesToEdit);
		}
	}

	public void dispose() {
		assert WidgetThemeEditorModule.check(!this.hasBeenDisposed());
        // Disconnects before the field is cleared and before super.dispose, so overrides still
        // receive the object they connected to.
        if (this.mStylesToEdit != null) {
            this.disconnectFromStylesToEdit(this.mStylesToEdit);
            this.mStylesToEdit = null;
        }
		super.dispose();
	}

	/**
	 * Creates a clone of this widget.
	 */
	public StylesEditorWidget clone() {
		return new ObjectCloner().cloneObject((StylesEditorWidget) this);
	}

	/**
	 * Returns the class that defines the structure of this object.
	 */
	public StylesEditorWidgetClass<? extends StylesEditorWidget> getDefinition() {
		return StylesEditorWidgetClass.CLASS_DEFINITION;
	}

	public Property<?> getDataModelProperty() {
		return this.getStylesToEditRelationship();
	}

	/**
	 * Override this method to connect listeners to the given object.
	 * 
	 * <p>
	 * Do <b>not</b> call this method explicitly, it is intended to be called
	 * from {@link #afterConstruction}.
	 * </p>
	 */
	protected void connectToStylesToEdit(Styles stylesToEdit) {
		assert stylesToEdit != null;
	}

	/**
	 * Override this method to disconnect listeners you connected in
	 * {@link #connectToStylesToEdit}.
	 */
	protected void disconnectFromStylesToEdit(Styles stylesToEdit) {
		assert stylesToEdit != null;
	}

	/**
	 * Returns the object on the other side of the relationship 'styles_to_edit',
	 */
	public Styles getStylesToEdit() {
		return this.mStylesToEdit;
	}

	/**
	 * Returns a relationship 'styles_to_edit' object we can use to view or
	 * manipulate the relationship between this object and the object at the
	 * other endpoint.
	 */
	public OneToOneRelationship<? extends Styles> getStylesToEditRelationship() {
		assert this.checkIsObjectManagerThread();

		// Builds a new relationship view on every call. It must be called on the object-manager
		// thread.
		return new OneToOneRelationship<>(this, this.getDefinition().getStylesToEditRelationshipDefinition());
	}

	public boolean providesVariables() {
		return true;
	}

	public EvaluationContext getEvaluationContextForDescendants() {
		assert this.isAttachedToADisplay();
		assert this.providesVariables();

		// Built on the first request while attached, then cached until the widget detaches.
		if (this.mEvaluationContextForDescendants == null) {
			this.mEvaluationContextForDescendants = this.createEvaluationContextForDescendants();
		}

		return this.mEvaluationContextForDescendants;
	}

	protected void aboutToDetatchFromDisplay() {
		assert this.providesVariables();

		super.aboutToDetatchFromDisplay();
		// Drops the cached context after detaching, so the next attachment builds a fresh one.
		this.mEvaluationContextForDescendants = null;
	}

	protected void addVariables(EvaluationContext context) {
		super.addVariables(context);
		// Exposes the relationship to descendant expressions under the variable name
		// "styles_to_edit".
		context.addLocalVariable("styles_to_edit", this.getStylesToEditRelationship());
	}

	public void checkInvariant() throws InvariantFailedException {
		super.checkInvariant();

		// Non-null styles are required only while the widget is shown.
		assert WidgetThemeEditorModule
				.check(this.isShown() ? this.getStylesToEdit() != null : true);
	}
}
