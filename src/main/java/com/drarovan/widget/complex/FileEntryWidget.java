/*
 * Builds a file or directory picker: a horizontal box holding a bordered label that shows the
 * displayed path, next to a "..." push button. Construction goes through create, which runs
 * initFileEntryWidget and then afterConstruction. The directory factories then tie the file path
 * and displayed path attributes to caller values through automate, and the localized variant also
 * calls localize. A button click opens a file dialog set up from the title, the directory flag, an
 * optional configurer and the current path. Unless the dialog is canceled, the chosen file's
 * absolute path is written back with setFilePath.
 */
package com.drarovan.widget.complex;

import com.drarovan.base.layout.policy.CommonLengths;
import com.drarovan.base.layout.policy.MinimumToMaximumLengthPolicy;
import com.drarovan.base.values.StringValue;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.widget.base.Automatable;
import com.drarovan.widget.base.BorderedCellWidget;
import com.drarovan.widget.base.ExpandableCellWidget;
import com.drarovan.widget.base.TextTruncationMode;
import com.drarovan.widget.base.TruncatingTextLabelWidget;
import com.drarovan.widget.button.PushButtonWidget;
import com.drarovan.widget.complex.iface.IFileEntryWidget;
import com.drarovan.widget.structure.HardCornerBoxWidget;
import com.drarovan.widget.theme.ColorStyle;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.util.function.Consumer;

/**
 * Widget for selecting a file.
 */
public class FileEntryWidget extends FileEntryWidgetBase implements IFileEntryWidget {

    /**
     * Read on every click, so setting it after construction affects later dialogs. Null means no
     * extra dialog setup.
     */
    private Consumer<FileDialog> mFileDialogConfigurer;

    /**
     * The order is fixed: init builds the children, afterConstruction follows, and the invariant
     * is asserted last.
     */
    public static FileEntryWidget create(String title, boolean directory) {
        FileEntryWidget object = new FileEntryWidget();
        object.initFileEntryWidget(title, directory);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    public static FileEntryWidget createDirectoryEntryWidget(String title, StringValue value) {
        // The same value backs both the stored path and the displayed path.
        return createDirectoryEntryWidget(title, value, value);
    }

    public static FileEntryWidget createLocalizedDirectoryEntryWidget(StringAttribute value) {
        return createLocalizedDirectoryEntryWidget(value, value);
    }

    public static FileEntryWidget createLocalizedDirectoryEntryWidget(StringAttribute value, StringAttribute displayValue) {
        // The title is empty here, and localize is given the stored value afterwards.
        FileEntryWidget fileEntryWidget = createDirectoryEntryWidget("", value, displayValue);
        fileEntryWidget.localize(value);
        return fileEntryWidget;
    }

    public static FileEntryWidget createDirectoryEntryWidget(String title, StringValue value, StringValue displayValue) {
        final FileEntryWidget fileEntryWidget = create(title, true);
        automate(fileEntryWidget.getFilePathAttribute(), value);
        automate(fileEntryWidget.getDisplayedFilePathAttribute(), displayValue);
        return fileEntryWidget;
    }

    protected FileEntryWidget() {
    }

    /**
     * Final, so subclasses cannot change this build sequence. The click handler captures title and
     * directory, so every dialog uses the values given at construction.
     */
    protected final void initFileEntryWidget(String title, boolean directory) {
        super.initCellWidget();
        initFileEntryWidgetProperties(title, directory);
        HardCornerBoxWidget box = HardCornerBoxWidget.createHorizontal();

        final ColorStyle displayBackgroundColor = box.getColorTheme().getDisplayBackgroundColor();
        final TruncatingTextLabelWidget pathLabel = TruncatingTextLabelWidget.create();
        pathLabel.setTextTruncationMode(TextTruncationMode.MIDDLE);
        pathLabel.setTextColorStyle(pathLabel.getColorTheme().getSubtleLightTextColor());
        pathLabel.setVertAlignment(0.5f);
        // The label follows the displayed path attribute, not the stored file path, so the two can
        // differ.
        Automatable.automate(pathLabel.getTextAttribute(), getDisplayedFilePathAttribute());

        final BorderedCellWidget borderedCellWidget = BorderedCellWidget.create();
        borderedCellWidget.setBorder(borderedCellWidget.getBorderTheme().getPanelSinkBorder().getBorder());
        borderedCellWidget.setBackgroundColor(displayBackgroundColor);
        borderedCellWidget.setChildWidget(ExpandableCellWidget.create(pathLabel, true, true));
        borderedCellWidget.setLeftMargin(5);
        borderedCellWidget.setTopMargin(1);
        borderedCellWidget.setBottomMargin(1);

        box.addChildWidget(borderedCellWidget);

        final PushButtonWidget pathButton = PushButtonWidget.create("...");
        // The width uses the same length constant as the box height set below.
        pathButton.setWidthResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        pathButton.setHeightResizePolicy(MinimumToMaximumLengthPolicy.getInstance());
        pathButton.setClickedRunnable(() -> {
            final FileDialog fileDialog = pathButton.createFileDialog();
            fileDialog.setTitle(title);
            fileDialog.setSelectionMode(directory ? FileDialog.SelectionMode.DIRECTORY_ONLY : FileDialog.SelectionMode.FILE_ONLY);
            // The configurer runs after the title and selection mode are set, so it can override
            // them. The initial directory and selected file are applied after it, so they take
            // precedence.
            if (mFileDialogConfigurer != null) {
                mFileDialogConfigurer.accept(fileDialog);
            }
            // An empty path skips any preset. A path that is neither an existing directory nor an
            // existing file leaves the dialog at its defaults. For example, an existing file
            // /tmp/a.txt opens the dialog in /tmp with a.txt selected.
            String filePath = getFilePath();
            if (!filePath.isEmpty()) {
                final File file = new File(filePath);
                if (file.isDirectory()) {
                    fileDialog.setInitialDirectory(file);
                } else if (file.isFile()) {
                    fileDialog.setInitialDirectory(file.getParentFile());
                    fileDialog.setSelectedFile(file);
                }
            }

            // The listener is registered before show so it sees the result. A canceled dialog
            // leaves the current path unchanged.
            fileDialog.addListener(d -> {
                if (!fileDialog.wasCanceled()) {
                    final File selectedFile = fileDialog.getFirstSelectedFile();
                    setFilePath(selectedFile.getAbsolutePath());
                }
            });
            fileDialog.show();
        });
        box.addChildWidget(pathButton);

        box.setHeightResizePolicy(CommonLengths.BUTTON_HEIGHT_MEDIUM);
        // The tooltip repeats the title, which is empty for the localized factories.
        box.setTooltipText(title);

        // The box becomes this widget's single child.
        setChildWidget(box);
    }

    public void setFileDialogConfigurer(Consumer<FileDialog> fileDialogConfigurer) {
        mFileDialogConfigurer = fileDialogConfigurer;
    }
}
