package com.drarovan.base.util;

import java.io.File;

public final class JavaUtilities {

    /**
     * Gets the java file for the classname and base source directory specified as a parameter.
     */
    public static File getJavaSourceFile(File dir, String javaClassName) {
        // For example, dir "src" and "a.b.C", split into a, b and C, give src/a/b/C.java.
        File file = dir;

        String[] classNameParts = StringUtilities.separateString(javaClassName, ".");
        for (int i = 0; i < classNameParts.length - 1; i++) {
            file = new File(file, classNameParts[i]);
        }

        file = new File(file, classNameParts[classNameParts.length - 1] + ".java");

        return file;
    }


    /**
     * Gets the directory for the java code of the package containing a class.
     */
    public static File getPackageDirectory(File baseDir, String packageName) {
        File file = baseDir;

        String[] nameParts = StringUtilities.separateString(packageName, ".");
        for (int i = 0; i < nameParts.length; i++) {
            file = new File(file, nameParts[i]);
        }

        return file;
    }


    /**
     * Appends two Java names. For example <code>JavaUtilities.joinNames("parent.path","child")</code> would return
     * the string &quot;parent.path.child&quot;.
     *
     * @param name1 first name to combine.
     * @param name2 second name to combine.
     * @return the joining of two class names.
     * @throws NullPointerException if <code>name1</code> or <code>name2</code> is null.
     */
    public static String joinNames(String name1, String name2) {
        // If either side is empty, the other is returned with no dot; both empty give "".
        if (name1.isEmpty()) {
            return name2;
        } else if (name2.isEmpty()) {
            return name1;
        } else {
            return name1 + "." + name2;
        }
    }


    /**
     * Gets the name of the parent in the fully qualified Java path name supplied.
     *
     * @param fullName fully qualified path in java syntax.
     * @return the name of the parent path
     * @throws NullPointerException if <code>fullName</code> is null.
     */
    public static String getParentName(String fullName) {
        int index = fullName.lastIndexOf('.');
        // Without a dot the name is top level, giving ""; "a.b.C" gives "a.b".
        if (index == -1) {
            return "";
        } else {
            return fullName.substring(0, index);
        }
    }


    /**
     * Gets the element name of the last element in the fully qualified Java path name supplied.
     *
     * @param fullName fully qualified path in java syntax.
     * @return the name of last element in the path
     * @throws NullPointerException if <code>fullName</code> is null.
     */
    public static String getShortName(String fullName) {
        int index = fullName.lastIndexOf('.');
        // "a.b.C" gives "C"; a trailing dot gives "".
        if (index != -1) {
            return fullName.substring(index + 1);
        } else {
            return fullName;
        }
    }

}
