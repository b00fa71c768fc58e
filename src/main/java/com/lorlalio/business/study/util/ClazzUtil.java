/*
 * Turns a dotted package name into a resource path and asks the context class loader for every
 * root holding it. Jar roots are scanned entry by entry, and folder roots recursively. The classes
 * come back in the order found, and a ClassNotFoundException on any class aborts the whole scan.
 */
package com.lorlalio.business.study.util;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Finds the classes of a package and its sub-packages on the class path, in folders and in jars,
 * for the study container (ApplicationContext).
 */
public final class ClazzUtil {

    private ClazzUtil() {
    }

    /**
     * Returns an empty list when no root holds the package.
     */
    public static List<Class<?>> getClasses(String packageName) throws IOException, ClassNotFoundException {
        List<Class<?>> classes = new ArrayList<>();
        String path = packageName.replace('.', '/');
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // A package may sit in several folders or jars, and each one is scanned.
        Enumeration<URL> resources = loader.getResources(path);
        while (resources.hasMoreElements()) {
            URL url = resources.nextElement();
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    Enumeration<JarEntry> entries = jar.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement().getName();
                        // Scans every entry of the jar and keeps those under the path,
                        // sub-packages included. Example: com/a/b/C.class minus its 6-character
                        // suffix becomes com.a.b.C.
                        if (name.startsWith(path + "/") && name.endsWith(".class")) {
                            // loadClass loads without initializing, so static initializers don't
                            // run here.
                            classes.add(loader.loadClass(name.substring(0, name.length() - 6).replace('/', '.')));
                        }
                    }
                }
            } else {
                // The URL path is decoded first so that escaped characters such as %20 match the
                // real folder name.
                addClasses(new File(URLDecoder.decode(url.getFile(), "UTF-8")), packageName, loader, classes);
            }
        }
        return classes;
    }

    private static void addClasses(File dir, String packageName, ClassLoader loader, List<Class<?>> classes)
            throws ClassNotFoundException {
        File[] files = dir.listFiles();
        // listFiles returns null when the path is not a readable folder, and that root then adds
        // nothing.
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (file.isDirectory()) {
                // Each folder level appends its name to the package. Example: sub/A.class under
                // com.x loads com.x.sub.A.
                addClasses(file, packageName + "." + name, loader, classes);
            } else if (name.endsWith(".class")) {
                classes.add(loader.loadClass(packageName + "." + name.substring(0, name.length() - 6)));
            }
        }
    }
}
