package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.file.FileFormatHandler;
import com.drarovan.base.util.Filter;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.Value;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.GUIApplication;
import com.drarovan.windowing_system.OSType;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Each kind of shortcut defines a ShortcutKind object that wires access to its shortcut mappings
 * and shortcuts.
 */
public abstract class ShortcutKind<ShortcutMappingsType extends ShortcutMappings, ShortcutMappingType extends ShortcutMapping, ShortcutType extends Shortcut>
{
   /**
    * The id must be non-empty. It forms the i18n key in getName, so "keyboard" gives
    * "shortcuts.keyboard.name".
    */
   protected ShortcutKind(String id, File defaultDirectory, FileFormatHandler<ShortcutMappingsType> fileFormat)
   {
      assert GuiToolkitCoreProject.nick(id != null && !id.isEmpty());
      
      mId = id;
      mFileFormatHandler = fileFormat;
      mDefaultDirectory = defaultDirectory;
      
      // This runs before any subclass constructor body. The overridable and abstract methods it
      // reaches must not rely on subclass fields. The fields above, and mAvailableMappings through
      // its initializer, are already set.
      listAvailableShortcutMappings(mAvailableMappings);
   }
   
   public String getId()
   {
      return mId;
   }
   
   public final String getName()
   {
      return GUIApplication.i18n("shortcuts." + mId + ".name");
   }
   
   public File getDefaultDirectory()
   {
      return mDefaultDirectory;
   }
   
   public File getShortcutMappingsFile(String fileName)
   {
      // getFileExtension must not include the dot. With name "my" and extension "foo" this gives
      // <dir>/my.foo.
      return new File(mDefaultDirectory, fileName + "." + getFileExtension());
   }
   
   /**
    * (Files storing shortcut mappings should end with this extension.)
    */
   public abstract String getFileExtension();
   
   public FileFormatHandler<ShortcutMappingsType> getFileFormatHandler()
   {
      return mFileFormatHandler;
   }
   
   /**
    * Returns the application's default shortcuts.
    */
   public abstract DefaultAvailableShortcutMappings<ShortcutMappingsType> getDefaultAvailableShortcutMappings();
   
   public  ShortcutMappingsType loadShortcutMappings(File file) throws IOException, SerializationException
   {
      return mFileFormatHandler.readObject(file);
   }
   
   public void saveShortcutMappings(ShortcutMappingsType shortcutMappings, File targetFile) throws IOException
   {
      mFileFormatHandler.writeObject(shortcutMappings, targetFile);
   }
   
   /**
    * Called from the constructor. Adds the default mappings and every visible file with the mappings
    * file extension found in the default directory.
    */
   protected void listAvailableShortcutMappings(List<? super AvailableShortcutMappings<ShortcutMappingsType>> availableMappings)
   {
      // The defaults always come first, so they win name lookups in getAvailableMappingsWithName.
      availableMappings.add(getDefaultAvailableShortcutMappings());
      File[] filesInDefaultDirectory = mDefaultDirectory.listFiles();
      // listFiles returns null when the directory is missing, is not a directory, or cannot be
      // read. In that case only the defaults are listed. Subdirectories are not searched.
      if (filesInDefaultDirectory != null)
      {
         String fileExtension = "." + getFileExtension();
         for (File file : filesInDefaultDirectory)
         {
            if (file.isFile() && !file.isHidden() && ! file.getName().startsWith(".") && file.getName().endsWith(fileExtension))
            {
               availableMappings.add(new AvailableShortcutMappingsFile<ShortcutMappingsType>(this, file, true));
            }
         }
      }
   }
   public void addAvailableShortcutMappingsFile(AvailableShortcutMappingsFile<ShortcutMappingsType> availableShortcutMappingsFile)
   {
      assert GuiToolkitCoreProject.nick(availableShortcutMappingsFile != null);
      // Each file may be listed only once.
      assert GuiToolkitCoreProject.nick(getAvailableShortcutMappingsFile(availableShortcutMappingsFile.getFile()) == null);
      mAvailableMappings.add(availableShortcutMappingsFile);
   }
   
   public AvailableShortcutMappingsFile<ShortcutMappingsType> getAvailableShortcutMappingsFile(File file)
   {
      for (AvailableShortcutMappings<ShortcutMappingsType> availableShortcutMappings : mAvailableMappings)
      {
         if (availableShortcutMappings instanceof AvailableShortcutMappingsFile)
         {
            File mappingsFile = ((AvailableShortcutMappingsFile)availableShortcutMappings).getFile(); 
            // File.equals compares abstract paths without resolving them, so a relative path and
            // an absolute path to the same file do not match.
            if (mappingsFile.equals(file))
            {
               return (AvailableShortcutMappingsFile<ShortcutMappingsType>)availableShortcutMappings;
            }
         }
      }
      return null;
   }
   
   public ListValue<? extends AvailableShortcutMappings<ShortcutMappingsType>> getAvailableMappings()
   {
      // This may only be called on the event dispatch thread. It returns the live list rather than
      // a copy.
      assert GuiToolkitCoreProject.nick(GUIApplication.getInstance().isEventDispatchThread());
      return mAvailableMappings;
   }
   
   
   public AvailableShortcutMappings getAvailableMappingsWithName(String mappingsName)
   {
      for (AvailableShortcutMappings<ShortcutMappingsType> availableShortcutMappings : mAvailableMappings)
      {
         // The first entry whose name matches wins, and null is returned when none matches. Every
         // entry's getName must be non-null.
         if (availableShortcutMappings.getName().equals(mappingsName))
         {
            return availableShortcutMappings;
         }
      }
      return null;
   }
   
   /**
    * Returns a widget that lets the user enter a new shortcut for the passed shortcutMapping.
    */
   protected abstract AddShortcutDialogWidget createAddShortcutDialogWidget(ShortcutMappingType shortcutMapping);

   /**
    * Creates a widget that renders the given shortcut (see ShortcutPillWidget).
    */
   @SuppressWarnings({ "rawtypes", "unchecked" })
   protected ShortcutPillWidget createShortcutPillWidget(ShortcutType shortcut)
   {
      return ShortcutPillWidget.create(shortcut, this);
   }
   
   /**
    * Returns the given shortcut as a simple string for the given OS.
    */
   public abstract String getShortcutText(ShortcutType shortcut, OSType type);
   
   /**
    * Makes the given set of shortcut mappings the new active shortcut mappings.
    */
   public abstract void activateShortcutMappings(ShortcutMappingsType newShortcutMappings);
   
   
   /**
    * Called whenever a value in a ShortcutMapping is modified. Does nothing by default.
    */
   public void shorcutMappingModified()
   {
   }

   /**
    * Creates the column filter widget used in the shortcut settings view.
    */
   protected abstract ShortcutInputWidget createColumnFilterWidget(Value<Filter> filter, ShortcutMappingsType shortcutMappings);
   
   private final FileFormatHandler<ShortcutMappingsType> mFileFormatHandler;
   private final String mId;
   private final File mDefaultDirectory;

   private final SimpleListValue<AvailableShortcutMappings<ShortcutMappingsType>> mAvailableMappings = new SimpleListValue<AvailableShortcutMappings<ShortcutMappingsType>>();
}
