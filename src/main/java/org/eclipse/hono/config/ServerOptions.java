package org.eclipse.hono.config;

/**
 * The server options group nested in {@link ServiceOptions}. It declares no members; SmallRye
 * Config generates its implementation when the group is constructed.
 */
public interface ServerOptions {
}
