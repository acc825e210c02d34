/*
 * A path entry made of a text field and a "..." button, where the field's text is the path. Build
 * it with create(), which lays out the children, runs afterConstruction and then checks the
 * invariant. Clicking the button opens a file dialog set to the current selection mode and file;
 * if the dialog is not canceled, the chosen file's absolute path replaces the field's text.
 * getFile and setFile both go through the text field, so the field is the only store of the path.
 */
package com.drarovan.widget.text;

import com.drarovan.base.layout.policy.FixedLengthPolicy;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.layout.policy.PreferredLengthPolicy;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.structure.BoxWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.text.iface.IFileEntryWidget;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;

public class FileEntryWidget extends FileEntryWidgetBase implements IFileEntryWidget {


    /**
     * The constructor is protected, so this is the way to get a laid-out widget; children must
     * exist before afterConstruction and the invariant check run.
     */
    public static FileEntryWidget create() {
        FileEntryWidget object = new FileEntryWidget();
        object.initFileEntryWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected FileEntryWidget() {
        // nothing
    }

    /**
     * The cell widget is set up first, then this class's properties, and only then the child
     * layout.
     */
    protected final void initFileEntryWidget() {
        super.initCellWidget();
        initFileEntryWidgetProperties();

        BoxWidget mainBox = HardCornerBoxWidget.createHorizontal();
        mainBox.addChildWidget(mTextFieldWidget);
        mTextFieldWidget.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());

        PushButtonWidget pathButton = PushButtonWidget.create("...");
        // The button keeps its preferred width.
        pathButton.setWidthResizePolicy(PreferredLengthPolicy.getInstance());
        pathButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        pathButton.setClickedRunnable(new Runnable()
        {
            @Override
            public void run() {
                FileDialog fileDialog = pathButton.createFileDialog();
                // The mode is read on each click, so calling setSelectionMode after construction
                // affects the next dialog.
                fileDialog.setSelectionMode(mSelectionMode);
                fileDialog.setSelectedFile(getFile());
                fileDialog.addListener((fd) -> {
                    // On cancel the field keeps its previous text.
                    if (!fileDialog.wasCanceled()) {
                        File selectedFile = fileDialog.getFirstSelectedFile();
                        setFile(selectedFile);
                    }
                });
                fileDialog.show();
            }});
        mainBox.addChildWidget(pathButton);

        // The whole row has a fixed height of 21.
        mainBox.setHeightResizePolicy(new FixedLengthPolicy(21));

        setChildWidget(mainBox);
    }

    public File getFile() {
        // A new File is built on every call; an empty field yields a File with an empty path,
        // never null.
        return new File(mTextFieldWidget.getText());
    }

    public void setFile(File file) {
        // Null clears the field instead of storing text.
        if (file == null)
        {
            mTextFieldWidget.setText("");
        }
        else
        {
            // A relative file is stored resolved against the current working directory.
            mTextFieldWidget.setText(file.getAbsolutePath());
        }
    }

    public FileDialog.SelectionMode getSelectionMode() {
        return mSelectionMode;
    }

    public void setSelectionMode(FileDialog.SelectionMode selectionMode) {
        mSelectionMode = selectionMode;
    }

    /**
     * Initialized in the constructor, so it already exists when initFileEntryWidget adds it to the
     * box.
     */
    private TextFieldWidget				mTextFieldWidget = TextFieldWidget.create();
    private FileDialog.SelectionMode	mSelectionMode = FileDialog.SelectionMode.FILE_ONLY;
}
