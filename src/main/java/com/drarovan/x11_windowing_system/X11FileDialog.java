/*
 * Shows a file dialog by running an external helper program on a background thread and waiting for
 * it to exit. The dialog settings become command-line flags, and the helper writes the chosen
 * paths, one per line, to a temporary file. The paths are read back and delivered with
 * filesSelected on the display's thread. A nonzero exit code, no selection, or an I/O or interrupt
 * error all lead to cancel, also run on the display's thread.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.io.LineEndingStyle;
import com.drarovan.base.io.TextDecodingUtilities;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.cpp_framework.PathProvider;
import com.drarovan.projects.X11WindowingSystemProject;
import com.drarovan.windowing_system.FileDialog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class X11FileDialog extends FileDialog {

    public X11FileDialog(X11Display display) {
        super(display);
    }

    @Override
    protected void doShow() {
        // The helper is waited for with a blocking call, so it runs on a new thread and the caller
        // is not held up.
        new Thread(() -> runCommand()).start();
    }

    @Override
    public X11TitledWindowHandle getOwner() {
        // Overridden to force the override of the return type
        return (X11TitledWindowHandle) super.getOwner();
    }

    /**
     * Resolved once when the class loads; a helper installed later is not picked up.
     */
    private static final String SHOW_FILE_DIALOG_EXECUTABLE = getShowFileDialogExecutable();
    /**
     * Absolute paths of added places, in order of addition; null until the first addPlace call.
     */
    private List<String> mPlaceLocations;

    private static String getShowFileDialogExecutable() {
        // Use the executable from the path provider if it can be executed,
        // otherwise fall back to looking up "show-file-dialog-gtk3" by name.
        File showFileDialog = PathProvider.getInstance().getShowFileDialog();
        // If the provided file cannot be executed, the bare name is used, so the process start
        // looks it up on the executable search path.
        if (showFileDialog.canExecute()) {
            return showFileDialog.getAbsolutePath();
        }
        return "show-file-dialog-gtk3";
    }

    @Override
    public void addPlace(File directory) {
        super.addPlace(directory);
        if (mPlaceLocations == null) {
            mPlaceLocations = new ArrayList<>(3);
        }
        mPlaceLocations.add(directory.getAbsolutePath());
    }

    /**
     * Builds the command line from the dialog settings, runs the helper, and posts exactly one
     * result to the display thread: filesSelected or cancel.
     */
    private void runCommand() {
        List<String> command = new ArrayList<>();
        command.add(SHOW_FILE_DIALOG_EXECUTABLE);

        String title = getTitle();
        // Empty titles are left out, just like null ones.
        if (title != null && !title.isEmpty()) {
            command.add("--title");
            command.add(title);
        }

        int width = getWidth();
        // Width and height are passed only when positive, so zero or negative values leave the
        // size to the helper.
        if (width > 0) {
            command.add("--width");
            command.add(String.valueOf(width));
        }

        int height = getHeight();
        if (height > 0) {
            command.add("--height");
            command.add(String.valueOf(height));
        }

        if (getAllowMultiSelection()) {
            command.add("--multiple");
        }

        if (getSelectionMode() == FileDialog.SelectionMode.DIRECTORY_ONLY) {
            command.add("--directory");
        }

        if (isSaveDialog()) {
            command.add("--save");

            if (shouldConfirmOverwrite()) {
                command.add("--confirm-overwrite");
            }
        }

        if (!mAllowedFileTypes.isEmpty()) {
            StringBuilder fileFilter = new StringBuilder(50);

            // With more than one file type, an extra "All Supported" filter comes first, combining
            // every extension; for example, types with extensions {txt} and {md, markdown} give
            // "*.txt|*.md|*.markdown".
            if (mAllowedFileTypes.size() > 1) {
                command.add("--file-filter");
                command.add("All Supported");

                fileFilter.setLength(0);
                for (FileType fileType : mAllowedFileTypes) {
                    for (String extension : fileType.getExtensions()) {
                        if (fileFilter.length() > 0) {
                            fileFilter.append("|");
                        }
                        fileFilter.append("*.");
                        fileFilter.append(extension);
                    }
                }
                command.add(fileFilter.toString());
            }

            // Each type also gets its own filter, labelled with its localized name, with its
            // extensions joined by "|".
            for (FileType fileType : mAllowedFileTypes) {
                command.add("--file-filter");
                command.add(fileType.getLocalizedType());

                fileFilter.setLength(0);
                for (String extension : fileType.getExtensions()) {
                    if (fileFilter.length() > 0) {
                        fileFilter.append("|");
                    }
                    fileFilter.append("*.");
                    fileFilter.append(extension);
                }
                command.add(fileFilter.toString());
            }
        }

        if (mPlaceLocations != null) {
            for (String placeLocation : mPlaceLocations) {
                command.add("--place");
                command.add(placeLocation);
            }
        }

        File selectedFile = getFirstSelectedFile();
        // A preselected file takes priority, and the initial directory is used only when no file
        // is selected.
        if (selectedFile != null) {
            command.add("--filename");
            command.add(selectedFile.getAbsolutePath());
        }
        else if (getInitialDirectory() != null) {
            command.add("--initial-directory");
            String absolutePath = getInitialDirectory().getAbsolutePath();
            command.add(absolutePath);
        }

        X11TitledWindowHandle owner = getOwner();
        if (owner != null) {
            command.add("--attach");
            // The owner's X window id is passed so the helper can attach its dialog to that
            // window.
            command.add(String.valueOf(owner.mWindowId));
        }

        File outputFile = null;
        try {
            // The temporary file carries the results back from the helper; the finally block
            // deletes it on every path.
            outputFile = File.createTempFile("file-dialog", ".txt");
            command.add("--output");
            command.add(outputFile.getAbsolutePath());

            ProcessBuilder processBuilder = new ProcessBuilder(command);
            // The helper shares this process's standard input, output and error.
            processBuilder.inheritIO();

            // If DRAROVAN_EXTERNAL_APP_LIBRARY_PATH is set it becomes the child's
            // LD_LIBRARY_PATH, otherwise LD_LIBRARY_PATH is removed for the child.
            Map<String, String> environment = processBuilder.environment();
            String externalAppLibraryPath = System.getenv("DRAROVAN_EXTERNAL_APP_LIBRARY_PATH");
            if (externalAppLibraryPath != null) {
                environment.put("LD_LIBRARY_PATH", externalAppLibraryPath);
                environment.remove("DRAROVAN_EXTERNAL_APP_LIBRARY_PATH");
            }
            else {
                environment.remove("LD_LIBRARY_PATH");
            }

            Process process = processBuilder.start();
            // Blocks this background thread until the helper exits; only exit code 0 leads to
            // reading results.
            int exitCode = process.waitFor();
            if (exitCode == 0) {
                String output = TextDecodingUtilities.readText(outputFile, StandardCharsets.UTF_8, LineEndingStyle.UNIX);

                // A trailing newline or blank lines produce empty entries, and those are skipped.
                final String[] selectedFilePaths = StringUtilities.separateString(output, "\n");

                final List<File> selectedFiles = new ArrayList<>();
                for (String selectedFilePath : selectedFilePaths) {
                    if (!selectedFilePath.isEmpty()) {
                        selectedFiles.add(new File(selectedFilePath));
                    }
                }
                assert X11WindowingSystemProject.nick(!selectedFiles.isEmpty());
                if (!selectedFiles.isEmpty()) {
                    // Results are delivered on the display's thread, not this one.
                    getDisplay().asyncExec(new Runnable() {
                        @Override
                        public void run() {
                            filesSelected(selectedFiles);
                        }
                    });
                    // Returning here skips the cancel below; the finally block still deletes the
                    // output file.
                    return;
                }
            }
        }
        catch (IOException | InterruptedException e) {
            X11WindowingSystemProject.LOG.error("Error launching show file dialog command", e);
        }
        finally {
            if (outputFile != null) {
                outputFile.delete();
            }
        }

        // If we reach here the command failed or the file selection failed
        getDisplay().asyncExec(new Runnable() {
            @Override
            public void run() {
                cancel();
            }
        });

    }
}
