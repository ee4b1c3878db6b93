package org.eclipse.hono.config;

import io.smallrye.config.WithParentName;

/**
 * A service's options, read through a SmallRye Config mapping under the caller's prefix. Each key
 * is a method name in kebab case, and every key is required.
 */
public interface ServiceOptions {

    String deviceIdPattern();

    String tenantIdPattern();

    long eventLoopBlockedCheckTimeout();

    int maxPayloadSize();

    boolean networkDebugLoggingEnabled();

    boolean waitForDownstreamConnectionEnabled();

    int receiverLinkCredit();

    String corsAllowedOrigin();

    long sendTimeOut();

    @WithParentName
    ServerOptions serverOptions();
}
