/*
 * Describes the InlineChooserStyles collection to the reflection layer, with StylesClass as its
 * parent. It adds no members of its own; instead it overrides the inherited styles relationship
 * getter so the one-to-many "styles" relationship targets InlineChooserStyleClass, with
 * Ownership.STRONG and element name "style". The class reports itself as concrete, and allocate
 * returns a bare InlineChooserStyles.
 */
package com.drarovan.widget.theme;

import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

/**
 * class Styles::InlineChooserStyles
 */
public class InlineChooserStylesClass<T extends InlineChooserStyles> extends StylesClass<T> {
    public static final String CLASS_NAME = "inline_chooser_styles";
    public static final String FULL_CLASS_NAME = "widget_theme." + CLASS_NAME;
    public static final int CLASS_ID = 3923;
    
    /**
     * Shared definition, returned by getDefinition in InlineChooserStylesBase.
     */
    public static final InlineChooserStylesClass<InlineChooserStyles> CLASS_DEFINITION = new InlineChooserStylesClass<InlineChooserStyles>();
    
    private InlineChooserStylesClass() {
        super(CLASS_NAME, CLASS_ID);
    }
    
    protected InlineChooserStylesClass(String name, int id) {
        super(name, id);
    }
    
    @Override
    public void initParentClass() {
        setParentClass(StylesClass.CLASS_DEFINITION);
    }
    
    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        // Adds nothing; the styles member comes from the parent, which reaches it through the
        // overridden getter below.
        super.doAddMembers(members);
    }
    
    @Override
    public void addInvariants() {
        super.addInvariants();
    }
    
    @Override
    public Class<? extends InlineChooserStyles> getJavaClass() {
        return InlineChooserStyles.class;
    }
  
    @Override
    protected InlineChooserStyles allocate() { 
        return new InlineChooserStyles();
    }
    
    @Override
     public boolean isAbstract() {
         // Reports the class as concrete, matching allocate above, which returns a real instance.
         return false;
     }
     
     public static final String STYLES_RELATIONSHIP_NAME = "styles";
     public static final int STYLES_RELATIONSHIP_ID = 7943;
     
     /**
      * Cache kept separate from any definition held by the parent, stays null until first
      * requested.
      */
     private static OneToManyRelationshipDefinition<? extends  InlineChooserStyle> STYLES_DEFINITION = null;
     
     @Override
     public OneToManyRelationshipDefinition<? extends InlineChooserStyle> getStylesRelationshipDefinition() {
         // Built on first request with this definition as the owner and the inline chooser style
         // definition as the element type, so the relationship's element type is
         // InlineChooserStyle.
         if (STYLES_DEFINITION == null)  {
             STYLES_DEFINITION = new OneToManyRelationshipDefinition<>(STYLES_RELATIONSHIP_NAME, STYLES_RELATIONSHIP_ID,  CLASS_DEFINITION, InlineChooserStyleClass.CLASS_DEFINITION, Ownership.STRONG, "style", 0, null, 392);
         }
         assert WidgetThemeModule.check(STYLES_DEFINITION != null);
         return STYLES_DEFINITION;
     }

}
