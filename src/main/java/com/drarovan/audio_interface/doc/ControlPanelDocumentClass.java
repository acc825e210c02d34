/*
 * Describes the control panel document type to the model framework: it gives the type's name and
 * id, builds instances and defines the document's one relationship, to audio interfaces. The
 * framework's generic relationship operations arrive with a numeric relationship id. Each routing
 * method switches on that id, sends the audio-interface id to the matching typed method on the
 * document, and passes any other id to the superclass. Documents return the single
 * CLASS_DEFINITION from getDefinition. The relationship definition is built on first request and
 * shared after that. During setup the module calls initParentClass, addMembers and addInvariants
 * in that order.
 */
package com.drarovan.audio_interface.doc;

import com.drarovan.base.values.ListChangedListener;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.model_interface.Ownership;
import com.drarovan.ramona.reflection.MemberDefinition;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class ControlPanelDocumentClass<T extends ControlPanelDocument> extends ObjectClassDefinition<T> {

    public static final String CLASS_NAME = "control_panel_document";
    /**
     * Joins the module name and the class name with a dot.
     */
    public static final String FULL_CLASS_NAME = ControlPanelDocumentModule.NAME + "." + ControlPanelDocumentClass.CLASS_NAME;
    public static final int CLASS_ID = 5118;
    
    /**
     * The one shared definition; the private constructor is used only here, while the protected
     * one lets subclasses supply their own name and id.
     */
    @SuppressWarnings("unchecked")
    public static final ControlPanelDocumentClass<ControlPanelDocument> CLASS_DEFINITION =
        new ControlPanelDocumentClass<ControlPanelDocument>();

    public static final String AUDIO_INTERFACES_RELATIONSHIP_NAME = "audio_interfaces";
    /**
     * Every switch below matches on this id to pick the audio-interface case.
     */
    public static final int AUDIO_INTERFACES_RELATIONSHIP_ID = 14815;

    private ControlPanelDocumentClass() {
        super(ControlPanelDocumentClass.CLASS_NAME, ControlPanelDocumentClass.CLASS_ID);
    }

    protected ControlPanelDocumentClass(String name, int id) {
        super(name, id);
    }

    @Override
    public void initParentClass() {
        // The parent is the core module's base object class, which needs getModel, so this can
        // only run after the module is registered with a model.
        setParentClass(getModel().getCoreModuleDefinition().getObjectClassDefinition());
    }

    @Override
    protected void doAddMembers(List<MemberDefinition> members) {
        super.doAddMembers(members);
        // Superclass members are added before this type's relationship.
        addMember(getAudioInterfacesRelationshipDefinition(), members);
    }

    @SuppressWarnings("RedundantMethodOverride")
    @Override
    public void addInvariants() {
        // Adds only the superclass invariants; this type defines none of its own.
        super.addInvariants();
    }

    @Override
    public Class<? extends ControlPanelDocument> getJavaClass() {
        return ControlPanelDocument.class;
    }

    @Override
    protected ControlPanelDocument allocate() {
        // Builds a bare instance through the constructor, while newInstance goes through the
        // document's create factory.
        return new ControlPanelDocument();
    }

    @Override
    public boolean hasDefaultConstructor() {
        return true;
    }

    @Override
    public ControlPanelDocument newInstance() {
        return ControlPanelDocument.create();
    }

    @Override
    public boolean isAbstract() {
        return false;
    }


    public OneToManyRelationshipDefinition<? extends AudioInterface> getAudioInterfacesRelationshipDefinition() {
        if (ControlPanelDocumentClass.AUDIO_INTERFACES_DEFINITION == null) {
            // The definition is built only on the first call. It links this class to the audio
            // interface class with strong ownership.
            ControlPanelDocumentClass.AUDIO_INTERFACES_DEFINITION = new OneToManyRelationshipDefinition<>(
                ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_NAME, ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID, ControlPanelDocumentClass.CLASS_DEFINITION, AudioInterfaceClass.CLASS_DEFINITION,
                Ownership.STRONG, "audio_interface", 0, null, 385);
        }

        assert ControlPanelDocumentModule.check(ControlPanelDocumentClass.AUDIO_INTERFACES_DEFINITION != null);
        return ControlPanelDocumentClass.AUDIO_INTERFACES_DEFINITION;
    }

    /**
     * Null until the first request for the definition; being static, it is shared by every
     * instance of this class definition.
     */
    private static OneToManyRelationshipDefinition<? extends AudioInterface> AUDIO_INTERFACES_DEFINITION = null;

    @SuppressWarnings("unchecked")
    @Override
    protected void initOneToManyRelationshipValue(T object, int relationshipId, List<? extends ModelObject> value) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // Stores the given list straight into the field, without the insert hooks, parent
            // links or listener notices that doAddAudioInterface applies.
            object.mAudioInterfaces = (List<AudioInterface>) (value);
            break;

        default:
            super.initOneToManyRelationshipValue(object, relationshipId, value);
            break;

        }
    }

    @Override
    public List<? extends ModelObject> getOneToManyRelationshipValue(T object, int relationshipId) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // Gives the document's read-only view, or an empty list when none exists.
            return object.getAudioInterfaces();

        default:
            return super.getOneToManyRelationshipValue(object, relationshipId);

        }
    }

    @Override
    public int getOneToManyRelationshipCount(T object, int relationshipId) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            return object.getAudioInterfaceCount();

        default:
            return super.getOneToManyRelationshipCount(object, relationshipId);

        }
    }

    @Override
    public ModelObject getOneToManyRelationshipItemAt(T object, int relationshipId, int index) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        assert ControlPanelDocumentModule.check(index >= 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // The document's method asserts that the index is below the current count.
            return object.getAudioInterfaceAt(index);

        default:
            return super.getOneToManyRelationshipItemAt(object, relationshipId, index);

        }
    }

    @Override
    public int getOneToManyRelationshipItemIndex(T object, int relationshipId, ModelObject item) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        assert ControlPanelDocumentModule.check(item != null);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // An item that is not an AudioInterface fails here with ClassCastException.
            return object.getAudioInterfaceIndex((AudioInterface) (item));

        default:
            return super.getOneToManyRelationshipItemIndex(object, relationshipId, item);

        }
    }

    @Override
    protected void doAddOneToManyRelationshipItem(T object, int relationshipId, ModelObject itemToInsert, int insertIndex) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        assert ControlPanelDocumentModule.check(itemToInsert != null);
        assert ControlPanelDocumentModule.check(insertIndex >= 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // Calls the document's do-method directly, so an override of the public
            // addAudioInterface is not involved; a null item is still refused there.
            object.doAddAudioInterface((AudioInterface) (itemToInsert), insertIndex);
            break;

        default:
            super.doAddOneToManyRelationshipItem(object, relationshipId, itemToInsert, insertIndex);
            break;

        }
    }

    @Override
    protected void doRemoveOneToManyRelationshipItem(T object, int relationshipId, ModelObject item, int index, boolean isDeleting) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        assert ControlPanelDocumentModule.check(item != null);
        assert ControlPanelDocumentModule.check(index >= 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // The caller supplies the index, and the document asserts that it points at this same
            // item.
            object.doRemoveAudioInterface((AudioInterface) (item), index, isDeleting);
            break;

        default:
            super.doRemoveOneToManyRelationshipItem(object, relationshipId, item, index, isDeleting);
            break;

        }
    }

    @Override
    protected void doRemoveAllItems(T object, int relationshipId) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // Leaves the document's list null, after notifying for the full range.
            object.doClearAudioInterfaces();
            break;

        default:
            super.doRemoveAllItems(object, relationshipId);
            break;

        }
    }

    @Override
    protected void addOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        assert ControlPanelDocumentModule.check(listener != null);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            // The generic cast is not checked at run time, so a listener of the wrong element type
            // is caught only when it is called.
            object.addAudioInterfaceListener((ListChangedListener<? super AudioInterface>) (listener));
            break;

        default:
            super.addOneToManyRelationshipListener(object, relationshipId, listener);
            break;

        }
    }

    @Override
    protected void removeOneToManyRelationshipListener(T object, int relationshipId, ListChangedListener<? extends ModelObject> listener) {
        assert ControlPanelDocumentModule.check(object != null);
        assert ControlPanelDocumentModule.check(relationshipId != 0);
        assert ControlPanelDocumentModule.check(listener != null);
        
        switch (relationshipId) {

        case ControlPanelDocumentClass.AUDIO_INTERFACES_RELATIONSHIP_ID:
            object.removeAudioInterfaceListener((ListChangedListener<? super AudioInterface>) (listener));
            break;

        default:
            super.removeOneToManyRelationshipListener(object, relationshipId, listener);
            break;

        }
    }

}
