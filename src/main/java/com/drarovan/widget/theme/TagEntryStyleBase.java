/*
 * Holds the two tag pill styles of a tag entry style as one-to-one relationships owned by this
 * object, on top of a text field style.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.core.ObjectCloner;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.widget.theme.iface.ITagEntryStyleBase;

abstract public class TagEntryStyleBase extends TextFieldStyle implements ITagEntryStyleBase {
   protected TagEntryStyleBase() {
      
   }

   /**
    * Each pill is stored and then given this object as its parent under its own relationship
    * definition, so the model treats both as children of this style. Neither may be null.
    */
   protected final void initTagEntryStyleProperties(TagPillStyle unselectedTagPillStyle, TagPillStyle selectedTagPillStyle) {
      // The unselectedTagPillStyle parameter can't be null.
      assert (WidgetThemeModule.check(unselectedTagPillStyle != null));

      mUnselectedTagPillStyle = unselectedTagPillStyle;
      mUnselectedTagPillStyle.setParentRelationship(getDefinition().getUnselectedTagPillStyleRelationshipDefinition(), this);

      // The selectedTagPillStyle parameter can't be null.
      assert (WidgetThemeModule.check(selectedTagPillStyle != null));

      mSelectedTagPillStyle = selectedTagPillStyle;
      mSelectedTagPillStyle.setParentRelationship(getDefinition().getSelectedTagPillStyleRelationshipDefinition(), this);
   }

   @Override
   public TagEntryStyle clone() {
      // Copies through ObjectCloner. Because of the cast, only an object that is a TagEntryStyle
      // can be cloned this way; any other subclass throws ClassCastException.
      return new ObjectCloner().cloneObject((TagEntryStyle) this);
   }

   @Override
   public TagEntryStyleClass<? extends TagEntryStyle> getDefinition() {
      // Always the shared TagEntryStyleClass definition, which supplies the relationship
      // definitions used during initialization.
      return TagEntryStyleClass.CLASS_DEFINITION;
   }

   // getUnselectedTagPillStyle() returns the current value of the one-to-one
   // association 'unselectedTagPillStyle'.
   @Override
   public com.drarovan.widget.theme.TagPillStyle getUnselectedTagPillStyle() {
      return mUnselectedTagPillStyle;
   }

   // getUnselectedTagPillStyleRelationship() returns the 'unselectedTagPillStyle'
   // relationship.
   @Override
   public OneToOneRelationship<? extends com.drarovan.widget.theme.TagPillStyle> getUnselectedTagPillStyleRelationship() {
      assert (checkIsObjectManagerThread());
      // A new handle is built on each call from this object and the relationship definition.
      return new OneToOneRelationship<TagPillStyle>(this, getDefinition().getUnselectedTagPillStyleRelationshipDefinition());
   }

   // getSelectedTagPillStyle() returns the current value of the one-to-one association
   // 'selectedTagPillStyle'.
   @Override
   public com.drarovan.widget.theme.TagPillStyle getSelectedTagPillStyle() {
      return mSelectedTagPillStyle;
   }

   // getSelectedTagPillStyleRelationship() returns the 'selectedTagPillStyle' relationship.
   @Override
   public OneToOneRelationship<? extends com.drarovan.widget.theme.TagPillStyle> getSelectedTagPillStyleRelationship() {
      assert (checkIsObjectManagerThread());
      return new OneToOneRelationship<TagPillStyle>(this, getDefinition().getSelectedTagPillStyleRelationshipDefinition());
   }

   /**
    * Both fields are set once in initTagEntryStyleProperties, and the getters return them as
    * stored.
    */
   protected TagPillStyle mUnselectedTagPillStyle;
   protected TagPillStyle mSelectedTagPillStyle;
}
