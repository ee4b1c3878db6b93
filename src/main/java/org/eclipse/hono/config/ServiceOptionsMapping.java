package org.eclipse.hono.config;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.nio.charset.StandardCharsets;

/**
 * Registers {@link ServiceOptions_614393504Impl} as the implementation of {@link ServiceOptions}.
 * <p>
 * SmallRye Config looks the implementation of a mapping interface up in that interface's class
 * loader under the interface's name followed by the name's hash code and {@code Impl}, a name that
 * holds a {@code -}, and generates its own class when none is found. A Java source name cannot hold
 * {@code -}, so the class is written with {@code _} and defined here again under the looked-up name.
 * A program calls {@link #register()} once, before it builds the first config that maps
 * {@code ServiceOptions}: after that SmallRye has defined its own class under the name, and
 * defining fails.
 */
public final class ServiceOptionsMapping {

    private ServiceOptionsMapping() {
    }

    /**
     * Defines the class under the name SmallRye Config looks up.
     *
     * @return the defined class.
     */
    public static Class<?> register() {
        final String simpleName = ServiceOptions_614393504Impl.class.getSimpleName();
        final String lookedUpName = "ServiceOptions" + ServiceOptions.class.getName().hashCode() + "Impl";
        try (InputStream in = ServiceOptions_614393504Impl.class.getResourceAsStream(simpleName + ".class")) {
            final String classFile = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
            final byte[] bytes = classFile.replace(simpleName, lookedUpName).getBytes(StandardCharsets.ISO_8859_1);
            return MethodHandles.lookup().defineClass(bytes);
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("cannot define " + lookedUpName, e);
        }
    }
}
