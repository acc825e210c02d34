/*
 * Holds the names visible while an expression is checked: local variables, the models used to look
 * up class, interface and enum names, the enclosing class and module, and a cache of expressions
 * already checked. Contexts form a chain through a parent, and each lookup tries the current
 * context first and then asks the parent, so an inner declaration hides an outer one with the same
 * name. A child is only meant to be built over a parent that has been made immutable, so the outer
 * scope is complete before inner scopes open. Declaring a variable also registers the model of its
 * type, so that model's definitions become resolvable by name.
 */
package com.drarovan.ramona.expression;

import com.drarovan.base.collection.SingleArrayMap;
import com.drarovan.projects.RamonaModelDefinitionJavaProject;
import com.drarovan.ramona.model_interface.IClassDefinition;
import com.drarovan.ramona.model_interface.IClassOrInterfaceDefinition;
import com.drarovan.ramona.model_interface.IEnumDefinition;
import com.drarovan.ramona.model_interface.IInterfaceDefinition;
import com.drarovan.ramona.model_interface.IModel;
import com.drarovan.ramona.model_interface.IModuleDefinition;
import com.drarovan.ramona.type.Type;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SemanticContext {

    /**
     * Root context; both arguments may be null. The "this" variable is declared first, which
     * registers the model of the class type. The module's model is then added only if hasModel
     * does not already find it, because addModel expects no duplicates.
     */
    public SemanticContext(final IClassOrInterfaceDefinition thisClassDefinition,
                           final IModuleDefinition currentModuleDefinition) {

        mParent = null;
        mThisClassDefinition = thisClassDefinition;
        mCurrentModuleDefinition = currentModuleDefinition;
        if (thisClassDefinition != null) {
            addLocalVariableDeclaration("this", thisClassDefinition.getType());
        }
        if (currentModuleDefinition != null) {
            if (!hasModel(currentModuleDefinition.getModel())) {
                addModel(currentModuleDefinition.getModel());
            }
        }
    }

    public SemanticContext(final IClassDefinition thisClassDefinition) {
        this(thisClassDefinition, null);
    }

    /**
     * The cast picks the single-argument class constructor, since a bare null would match both it
     * and the parent constructor.
     */
    public SemanticContext() {
        this((IClassDefinition) null);
    }

    /**
     * The module is left null so getCurrentModuleDefinition falls through to the parent. No "this"
     * variable is declared here, so a lookup of "this" by variable name reaches the parent's
     * declaration.
     */
    public SemanticContext(final SemanticContext parent,
                           final IClassDefinition thisClassDefinition) {

        assert RamonaModelDefinitionJavaProject.nick(parent != null);
        assert RamonaModelDefinitionJavaProject.nick(parent.mIsImmutable);

        mParent = parent;
        mThisClassDefinition = thisClassDefinition;
        mCurrentModuleDefinition = null;
    }

    public SemanticContext(final SemanticContext parent) {
        this(parent, null);
    }

    /**
     * Walks up the chain until a context with a non-null class is found. Returns null when none
     * has one.
     */
    public IClassOrInterfaceDefinition getThisClassDefinition() {
        if (mThisClassDefinition == null && mParent != null) {
            return mParent.getThisClassDefinition();
        }
        return mThisClassDefinition;
    }

    /**
     * Resolves the module through the parent chain in the same way as the enclosing class.
     */
    public IModuleDefinition getCurrentModuleDefinition() {
        if (mCurrentModuleDefinition == null && mParent != null) {
            return mParent.getCurrentModuleDefinition();
        }
        return mCurrentModuleDefinition;
    }

    /**
     * The duplicate check only looks at this context's map, so a name already declared in a parent
     * can be declared again here to shadow it.
     */
    private void addLocalVariableDeclaration(final LocalVariableDeclaration localVariable) {
        assert RamonaModelDefinitionJavaProject.nick(localVariable != null);
        assert RamonaModelDefinitionJavaProject.nick(!mLocalVariables
                .containsKey(localVariable.getName()));
        assert RamonaModelDefinitionJavaProject.nick(!mIsImmutable);

        mLocalVariables.put(localVariable.getName(), localVariable);
    }

    /**
     * The name must be non-empty and the context still mutable. After the variable is stored, the
     * model of its type is added unless this context or any ancestor already has it. For example,
     * declaring two variables whose types share one model registers that model only once.
     */
    public void addLocalVariableDeclaration(final String name, final Type type) {

        assert RamonaModelDefinitionJavaProject.nick(name != null);
        assert RamonaModelDefinitionJavaProject.nick(!name.isEmpty());
        assert RamonaModelDefinitionJavaProject.nick(type != null);
        assert RamonaModelDefinitionJavaProject.nick(!mIsImmutable);

        addLocalVariableDeclaration(new LocalVariableDeclaration(name, type));

        IModel model = type.getModel();
        if (model != null) {
            if (!hasModel(model))
                addModel(model);
        }
    }

    /**
     * This context's map is searched before the parent's, so the innermost declaration wins.
     * Returns null if no context in the chain declares the name.
     */
    public LocalVariableDeclaration getLocalVariableDeclaration(final String name) {

        assert RamonaModelDefinitionJavaProject.nick(name != null);
        assert RamonaModelDefinitionJavaProject.nick(!name.isEmpty());

        LocalVariableDeclaration variableDeclaration = mLocalVariables.get(name);

        if (variableDeclaration == null && mParent != null) {
            variableDeclaration = mParent.getLocalVariableDeclaration(name);
        }

        return variableDeclaration;
    }

    /**
     * Models are tried in the order they were added, and the first model that knows the name wins.
     * The parent is only consulted when none of this context's models match.
     */
    public IClassDefinition getClassDefinition(final String name) {

        if (mModels != null) {
            for (final IModel model : mModels) {
                final IClassDefinition classDefinition = model.getClassDefinition(name);
                if (classDefinition != null) {
                    return classDefinition;
                }
            }
        }

        if (mParent != null) {
            return mParent.getClassDefinition(name);
        }

        return null;
    }

    /**
     * Uses the same search order as getClassDefinition: own models in insertion order, then the
     * parent chain.
     */
    public IInterfaceDefinition getInterfaceDefinition(final String name) {

        if (mModels != null) {
            for (IModel model : mModels) {
                final IInterfaceDefinition classDefinition = model.getInterfaceDefinition(name);
                if (classDefinition != null) {
                    return classDefinition;
                }
            }
        }

        if (mParent != null) {
            return mParent.getInterfaceDefinition(name);
        }

        return null;
    }

    /**
     * Uses the same search order as the other definition lookups.
     */
    public IEnumDefinition getEnumDefinition(final String name) {

        if (mModels != null) {
            for (IModel model : mModels) {
                final IEnumDefinition enumDefinition = model.getEnumDefinition(name);
                if (enumDefinition != null) {
                    return enumDefinition;
                }
            }
        }

        if (mParent != null) {
            return mParent.getEnumDefinition(name);
        }

        return null;
    }

    /**
     * Also searches every ancestor. Callers use it before addModel so that a model already visible
     * from an outer scope is not added again.
     */
    public boolean hasModel(final IModel model) {
        assert RamonaModelDefinitionJavaProject.nick(model != null);

        if (mModels != null && mModels.contains(model)) {
            return true;
        }

        if (mParent != null) {
            return mParent.hasModel(model);
        }

        return false;
    }

    /**
     * The duplicate check only covers this context's own list. The list is created on first use,
     * so a context with no models keeps it null.
     */
    public void addModel(final IModel model) {
        assert RamonaModelDefinitionJavaProject.nick(model != null);
        assert RamonaModelDefinitionJavaProject.nick(mModels == null || !mModels.contains(model));

        if (mModels == null) {
            mModels = new ArrayList<>(2);
        }

        mModels.add(model);
    }

    public boolean isImmutable() {
        return mIsImmutable;
    }

    /**
     * One-way switch; nothing in this class sets the flag back to false.
     */
    public void makeImmutable() {
        mIsImmutable = true;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        appendVariables(builder);
        return builder.toString();
    }

    /**
     * Each line holds a variable name, five spaces and its type. The parent's variables follow
     * after a dashed separator, so scopes print innermost first.
     */
    private void appendVariables(final StringBuilder builder) {
        for (final LocalVariableDeclaration variable : mLocalVariables.values()) {
            builder.append(variable.getName());
            builder.append("     ");
            builder.append(variable.getType().toString());
            builder.append("\n");
        }

        if (mParent != null) {
            builder.append("------------------\n");
            mParent.appendVariables(builder);
        }
    }

    private final SemanticContext mParent;
    private final IClassOrInterfaceDefinition mThisClassDefinition;
    private final IModuleDefinition mCurrentModuleDefinition;
    /**
     * Variables declared in this scope only, keyed by name; outer scopes are reached through
     * mParent.
     */
    private final Map<String, LocalVariableDeclaration> mLocalVariables = new SingleArrayMap<>();
    /**
     * Null until the first addModel call, which is why every reader tests it for null.
     */
    private List<IModel> mModels;
    private boolean mIsImmutable;

    /**
     * Maps an expression to the checked expression that replaced it. It is allocated lazily, and
     * only this context's map is read; the parent's map is never consulted.
     */
    private Map<Expression, Expression> mPreviouslyCheckedExpressionsMap;

    /**
     * Returns null when nothing was recorded, including when the map was never allocated.
     */
    Expression getPreviouslyCheckedExpression(final Expression expression) {
        if (mPreviouslyCheckedExpressionsMap == null) {
            return null;
        }
        return mPreviouslyCheckedExpressionsMap.get(expression);
    }

    /**
     * Both expressions are expected to be locally scoped, and each key is stored at most once per
     * context.
     */
    void rememberCheckedException(final Expression expression,
                                  final Expression checkedExpression) {
        assert RamonaModelDefinitionJavaProject.claes(expression != null);
        assert RamonaModelDefinitionJavaProject.claes(checkedExpression != null);
        assert RamonaModelDefinitionJavaProject.claes(expression.isLocallyScoped());
        assert RamonaModelDefinitionJavaProject.claes(checkedExpression.isLocallyScoped());

        if (mPreviouslyCheckedExpressionsMap == null) {
            mPreviouslyCheckedExpressionsMap = new SingleArrayMap<>();
        }
        assert RamonaModelDefinitionJavaProject.claes(!mPreviouslyCheckedExpressionsMap
                .containsKey(expression));
        mPreviouslyCheckedExpressionsMap.put(expression, checkedExpression);
    }

}
