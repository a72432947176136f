/*
 * A Robolectric shadow of DexFile whose getClassNameList ignores its cookie and lists the classes
 * directly in ARouter's routes package on the test class path, reading a directory listing for
 * file URLs and the entries for jar URLs.
 */
package com.belviren.famousreader;

import dalvik.system.DexFile;
import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Makes ARouter's own dex scan work under Robolectric, as on a device: DexFile's native
 * getClassNameList (a no-op returning null under Robolectric) answers with the classes of
 * package com.alibaba.android.arouter.routes found on the test class path.
 * Use with @Config(shadows = RouteIndexDexFileShadow.class) or shadows= in robolectric.properties.
 */
@Implements(DexFile.class)
public class RouteIndexDexFileShadow {
    private static final String PKG = "com/alibaba/android/arouter/routes";

    @Implementation
    protected static String[] getClassNameList(Object cookie) {
        List<String> names = new ArrayList<>();
        try {
            // getResources can give several URLs, one per class path root holding the package, and
            // each one is scanned.
            Enumeration<URL> urls = RouteIndexDexFileShadow.class.getClassLoader().getResources(PKG);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    File[] files = new File(url.toURI()).listFiles();
                    if (files == null) continue;
                    for (File f : files) {
                        if (f.getName().endsWith(".class")) {
                            names.add(PKG.replace('/', '.') + "." + f.getName().replace(".class", ""));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String n = e.nextElement().getName();
                            // Keeps only classes directly in the package: for routes/A.class the
                            // search for a slash past the prefix finds none, but
                            // routes/sub/B.class has one and is skipped.
                            if (n.startsWith(PKG + "/") && n.endsWith(".class") && n.indexOf('/', PKG.length() + 1) < 0) {
                                // Drops the six characters of .class and dots the path, so
                                // routes/A.class becomes com.alibaba.android.arouter.routes.A.
                                names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        // With no match this is an empty array, not null.
        return names.toArray(new String[0]);
    }
}
