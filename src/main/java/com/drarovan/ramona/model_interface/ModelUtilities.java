package com.drarovan.ramona.model_interface;

import com.drarovan.projects.RamonaModelDefinitionJavaProject;

import java.util.HashSet;
import java.util.Set;

public final class ModelUtilities {
    /**
     * <p>
     * Searches module definitions for definition with name provided.<br>
     * </p>
     *
     * @param name
     *        Name of the definition to retrieve.
     * @param currentModuleDefinition
     *        Module definition to be searched.
     * @return The found definition or null if not found.
     */
    public static IDefinition getAvailableDefinition(final String name, final IModuleDefinition currentModuleDefinition) {
        // These checks only run when assertions are enabled. Without them, a null name fails at
        // indexOf instead.
        assert RamonaModelDefinitionJavaProject.nick(name != null);
        assert RamonaModelDefinitionJavaProject.nick(!name.isEmpty());
        assert RamonaModelDefinitionJavaProject.nick(currentModuleDefinition != null);
        // A dotted name counts as fully qualified and is resolved model-wide, skipping the local
        // and dependency search.
        if (name.indexOf('.') != -1) {
            return currentModuleDefinition.getModel().getDefinition(name);
        }
        // search local
        final IDefinition definition = currentModuleDefinition.getDefinition(name);
        // A local definition shadows anything of the same name in dependencies.
        if (definition != null) {
            return definition;
        }
        // search in dependencies
        final Set<IDefinition> definitions = new HashSet<IDefinition>();
        for (final IDependency dependency : currentModuleDefinition.getDependencies()) {
            final IModuleDefinition dependencyModuleDefinition = dependency.getModuleDefinition();
            addAvailableDefinitions(name, dependencyModuleDefinition, definitions);
        }
        // only unique results are OK
        if (definitions.size() == 1) {
            return definitions.iterator().next();
        }
        // no unique entity found
        return null;
    }

    /**
     * <p>
     * Adds definitions from the provided module and its dependencies and their dependencies (...) to set.
     * </p>
     */
    private static void addAvailableDefinitions(final String name, final IModuleDefinition currentModuleDefinition,
            final Set<IDefinition> definitions) {
        assert RamonaModelDefinitionJavaProject.nick(currentModuleDefinition != null);
        assert RamonaModelDefinitionJavaProject.nick(definitions != null);
        // search in module
        final IDefinition definition = currentModuleDefinition.getDefinition(name);
        // The search stops descending at the first module that defines the name, so deeper modules
        // do not add more candidates.
        if (definition != null) {
            definitions.add(definition);
        } else {
            for (final IDependency dependency : currentModuleDefinition.getDependencies()) {
                final IModuleDefinition dependencyModuleDefinition = dependency.getModuleDefinition();
                // Only direct self-dependency is asserted against.
                assert RamonaModelDefinitionJavaProject.nick(dependencyModuleDefinition != currentModuleDefinition);
                addAvailableDefinitions(name, dependencyModuleDefinition, definitions);
            }
        }
    }
}
