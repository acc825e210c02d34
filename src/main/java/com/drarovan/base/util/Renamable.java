package com.drarovan.base.util;

public interface Renamable {

    /**
     * Returns a Renamable that always refuses with the given reason; rename and
     * getInitialTextForRenaming throw if called anyway.
     */
    static Renamable notAllowed(final String reason) {
        return new Renamable() {
            @Override public void checkRenameIsAllowed() throws RenameNotAllowedException {
                throw new RenameNotAllowedException(reason);
            }

            @Override
            public void rename(final String newName) {
                throw new IllegalStateException();
            }

            @Override
            public String getInitialTextForRenaming() {
                throw new IllegalStateException();
            }
        };
    }

    /**
     * By default renaming is allowed; implementations throw to refuse.
     */
    default void checkRenameIsAllowed() throws RenameNotAllowedException {
    }

    /**
     * Call this method only when checkRenameIsAllowed() does not throw.
     */
    void rename(String newName);

    /**
     * Call this method only when checkRenameIsAllowed() does not throw.
     */
    String getInitialTextForRenaming();
}
