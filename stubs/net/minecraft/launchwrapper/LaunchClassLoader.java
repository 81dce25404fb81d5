// Mojang LaunchWrapper stand-in; the system class loader here.
package net.minecraft.launchwrapper;

import java.io.*;
import java.util.*;

public class LaunchClassLoader extends ClassLoader {
    private final List<IClassTransformer> transformers = new ArrayList<>();
    private final Map<String, Class<?>> cachedClasses = new HashMap<>();

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
        Launch.classLoader = this;
    }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        Class<?> c = cachedClasses.get(name);
        byte[] b;
        if (c == null && !name.matches("(java|jdk|sun|org|net\\.minecraft\\.launchwrapper)\\..*") && (b = getClassBytes(name)) != null) {
            if (transformers.isEmpty()) {
                Launch.launch();
            }
            for (var transformer : transformers) {
                b = transformer.transform(name, name, b);
            }
            cachedClasses.put(name, c = defineClass(name, b, 0, b.length));
        }
        return c != null ? c : super.loadClass(name, resolve);
    }

    public byte[] getClassBytes(String name) {
        try (var in = getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            return null;
        }
    }

    public void registerTransformer(String name) throws ReflectiveOperationException {
        transformers.add((IClassTransformer) Class.forName(name).getConstructor().newInstance());
    }

    public List<IClassTransformer> getTransformers() { return transformers; }
    /**
     * Empty here, while LaunchWrapper returns its classpath URLs.
     */
    public List<java.net.URL> getSources() { return List.of(); }
    /**
     * Ignores the name here, while LaunchWrapper adds it to the prefixes left to the parent
     * loader.
     */
    public void addClassLoaderExclusion(String name) { }
}
