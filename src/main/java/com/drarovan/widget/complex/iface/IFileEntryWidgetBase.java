package com.drarovan.widget.complex.iface;

/**
 * Declares four String attributes (title, filePath, displayedFilePath, noFilesSelectedText) and
 * three boolean ones (shouldSelectDirectories, canTypeFilePath, showFullPath). Each has a getter,
 * a setter, the raw attribute object, and an add and remove listener pair. filePath and
 * displayedFilePath are independent attributes, and this interface does not derive one from the
 * other. The boolean getters are not named uniformly. shouldSelectDirectories and canTypeFilePath
 * use the attribute name itself, while showFullPath uses getShowFullPath, so code that builds
 * getter names from attribute names must handle both forms. The boolean getters return primitive
 * boolean, but their listeners receive ValueChangedEvent of Boolean. The String attributes carry
 * no declared length or format.
 */
public interface IFileEntryWidgetBase
   extends com.drarovan.widget.base.iface.ICellWidget
{
   /**
    * Narrows getDefinition to IFileEntryWidget. This compiles because IFileEntryWidget extends
    * this interface, which in turn extends ICellWidget.
    */
   @Override
   com.drarovan.ramona.reflection.ObjectClassDefinition< ? extends IFileEntryWidget> getDefinition();

   /**
    * Returns the current value for the 'title' attribute
    */
   java.lang.String getTitle();

   /**
    * Sets the current value for the 'title' attribute
    */
   void setTitle(java.lang.String value);

   /**
    * Returns the 'title' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.StringAttribute getTitleAttribute();

   /**
    * Adds a listener that is called when the value of the 'title' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void addTitleListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Removes a listener that is called when the value of the 'title' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void removeTitleListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Returns the current value for the 'filePath' attribute
    */
   java.lang.String getFilePath();

   /**
    * Sets the current value for the 'filePath' attribute
    */
   void setFilePath(java.lang.String value);

   /**
    * Returns the 'filePath' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.StringAttribute getFilePathAttribute();

   /**
    * Adds a listener that is called when the value of the 'filePath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void addFilePathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Removes a listener that is called when the value of the 'filePath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void removeFilePathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Returns the current value for the 'displayedFilePath' attribute
    */
   java.lang.String getDisplayedFilePath();

   /**
    * Sets the current value for the 'displayedFilePath' attribute
    */
   void setDisplayedFilePath(java.lang.String value);

   /**
    * Returns the 'displayedFilePath' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.StringAttribute getDisplayedFilePathAttribute();

   /**
    * Adds a listener that is called when the value of the 'displayedFilePath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void addDisplayedFilePathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Removes a listener that is called when the value of the 'displayedFilePath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void removeDisplayedFilePathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Returns the current value for the 'noFilesSelectedText' attribute
    */
   java.lang.String getNoFilesSelectedText();

   /**
    * Sets the current value for the 'noFilesSelectedText' attribute
    */
   void setNoFilesSelectedText(java.lang.String value);

   /**
    * Returns the 'noFilesSelectedText' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.StringAttribute getNoFilesSelectedTextAttribute();

   /**
    * Adds a listener that is called when the value of the 'noFilesSelectedText' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void addNoFilesSelectedTextListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Removes a listener that is called when the value of the 'noFilesSelectedText' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.StringAttribute
    */
   void removeNoFilesSelectedTextListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.String>> listener);

   /**
    * Returns the current value for the 'shouldSelectDirectories' attribute
    */
   boolean shouldSelectDirectories();

   /**
    * Sets the current value for the 'shouldSelectDirectories' attribute
    */
   void setShouldSelectDirectories(boolean value);

   /**
    * Returns the 'shouldSelectDirectories' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.BoolAttribute getShouldSelectDirectoriesAttribute();

   /**
    * Adds a listener that is called when the value of the 'shouldSelectDirectories' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void addShouldSelectDirectoriesListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);

   /**
    * Removes a listener that is called when the value of the 'shouldSelectDirectories' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void removeShouldSelectDirectoriesListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);

   /**
    * Returns the current value for the 'canTypeFilePath' attribute
    */
   boolean canTypeFilePath();

   /**
    * Sets the current value for the 'canTypeFilePath' attribute
    */
   void setCanTypeFilePath(boolean value);

   /**
    * Returns the 'canTypeFilePath' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.BoolAttribute getCanTypeFilePathAttribute();

   /**
    * Adds a listener that is called when the value of the 'canTypeFilePath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void addCanTypeFilePathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);

   /**
    * Removes a listener that is called when the value of the 'canTypeFilePath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void removeCanTypeFilePathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);

   /**
    * Returns the current value for the 'showFullPath' attribute
    */
   boolean getShowFullPath();

   /**
    * Sets the current value for the 'showFullPath' attribute
    */
   void setShowFullPath(boolean value);

   /**
    * Returns the 'showFullPath' attribute. Note that it is possible to manipulate the attribute
    * directly, but it generally is not good practice.
    */
   com.drarovan.ramona.core.BoolAttribute getShowFullPathAttribute();

   /**
    * Adds a listener that is called when the value of the 'showFullPath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void addShowFullPathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);

   /**
    * Removes a listener that is called when the value of the 'showFullPath' attribute changes.
    * <p>
   * 
    * @see com.drarovan.ramona.core.BoolAttribute
    */
   void removeShowFullPathListener(com.drarovan.base.values.EventListener< ? super com.drarovan.base.values.ValueChangedEvent<java.lang.Boolean>> listener);
}
