/*
 * Base for description providers that find localized text by walking a model class hierarchy
 * upward, most specific class first. At each step the caller's StringBuilder is rewritten with the
 * key prefix for the current class, either the class name or class name, '.', member name, and the
 * visitor receives that class's module localization provider. The visitor reads the prefix from
 * the builder, so its contents only hold during that callback. Providers and the ignore rule both
 * come from the shared ResourceFilesModelLocalizer.
 */
package com.drarovan.ramona.localization;

import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.localization.ResourceFilesLocalizationProvider;
import com.drarovan.projects.RamonaCoreJavaProject;
import com.drarovan.ramona.core.Member;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ModuleDefinition;

import java.util.function.Consumer;

abstract class ResourceFilesModelLocalizerDescriptionProvider extends DescriptionProvider {

	protected ResourceFilesModelLocalizerDescriptionProvider(final ResourceFilesModelLocalizer aModelLocalizer) {
		mModelLocalizer = aModelLocalizer;
	}

	/**
	 * If Circle's parent is Shape and Shape's parent is the ignored core object class, the visitor
	 * sees prefix "Circle", then "Shape", and the walk stops.
	 */
	protected final void lookupClassDefinition(final ClassDefinition aClassDefinition, final StringBuilder aKeyBuilder,
			final Consumer<LocalizationProvider> aVisitor) {
		ClassDefinition<?> classDef = aClassDefinition;
		while (mModelLocalizer.shouldUseClassForObjectDescriptions(classDef)) {
			final ModuleDefinition moduleDef = classDef.getModuleDefinition();
			final ResourceFilesLocalizationProvider provider = mModelLocalizer.getModuleLocalizationProvider(moduleDef);
			// The builder is reused for every step, so it is cleared before each prefix is
			// written.
			aKeyBuilder.setLength(0);
			aKeyBuilder.append(classDef.getName());

			aVisitor.accept(provider);

			classDef = classDef.getParentClass();
		}
	}

	protected final void lookupMember(final Member aMember, final StringBuilder aKeyBuilder, final Consumer<LocalizationProvider> aVisitor) {
		lookupMember(aMember.getParent().getDefinition(), aMember.getDefinition(), aKeyBuilder, aVisitor);
	}

	protected final void lookupMember(final ClassDefinition aClassDefinition, final MemberDefinition aMemberDefinition,
			final StringBuilder aKeyBuilder, final Consumer<LocalizationProvider> aVisitor) {
		// The caller must pass an empty builder.
		assert RamonaCoreJavaProject.nick(aKeyBuilder.length() == 0);

		// Ancestors are matched by member id, but every prefix uses this starting name, even where
		// an ancestor's definition carries a different one.
		final int memberId = aMemberDefinition.getID();
		final String memberName = aMemberDefinition.getName();
		ClassDefinition<?> classDef = aClassDefinition;
		while (classDef != null) {
			final MemberDefinition memDef = classDef.getMemberDefinition(memberId);
			// The walk ends at the first class lacking the member; unlike lookupClassDefinition,
			// ignored class ids are not consulted. For radius declared on Shape, the prefixes are
			// "Circle.radius", then "Shape.radius".
			if (memDef == null) {
				break;
			}

			final ModuleDefinition moduleDef = classDef.getModuleDefinition();

			aKeyBuilder.setLength(0);
			aKeyBuilder.append(classDef.getName());
			aKeyBuilder.append('.');
			aKeyBuilder.append(memberName);

			final ResourceFilesLocalizationProvider provider = mModelLocalizer.getModuleLocalizationProvider(moduleDef);
			aVisitor.accept(provider);

			classDef = classDef.getParentClass();
		}
	}

	protected final ResourceFilesModelLocalizer mModelLocalizer;

}
