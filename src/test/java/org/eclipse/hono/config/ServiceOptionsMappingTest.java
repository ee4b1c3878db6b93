/*
 * Checks that ServiceOptions values mapped by SmallRye Config come through the class that
 * ServiceOptionsMapping registers. That class is registered once, before all tests. Each test then
 * builds a fresh config from an in-memory map through map. properties supplies one valid value for
 * every key under a given prefix, and the tests change that map to check prefixes and error
 * reporting.
 */
package org.eclipse.hono.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.smallrye.config.ConfigValidationException;
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;
import java.util.HashMap;
import java.util.Map;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ServiceOptionsMappingTest {

    /**
     * Holds the class returned by register, so tests can check that mapped instances are exactly
     * of that class.
     */
    private static Class<?> registered;

    /**
     * BeforeAll runs once for the class, which matches register's once-only rule and puts it ahead
     * of every config built here.
     */
    @BeforeAll
    static void register() {
        registered = ServiceOptionsMapping.register();
    }

    /**
     * The prefix is prepended as given, so it carries its own trailing dot: "app." yields
     * app.device-id-pattern, while "" yields the bare device-id-pattern.
     */
    private static Map<String, String> properties(final String prefix) {
        final Map<String, String> properties = new HashMap<>();
        properties.put(prefix + "device-id-pattern", "[a-z]+");
        properties.put(prefix + "tenant-id-pattern", "[A-Z]+");
        // Five billion is above the int range, so the value only parses because the getter is a
        // long.
        properties.put(prefix + "event-loop-blocked-check-timeout", "5000000000");
        properties.put(prefix + "max-payload-size", "2048");
        properties.put(prefix + "network-debug-logging-enabled", "true");
        properties.put(prefix + "wait-for-downstream-connection-enabled", "false");
        properties.put(prefix + "receiver-link-credit", "100");
        properties.put(prefix + "cors-allowed-origin", "*");
        properties.put(prefix + "send-time-out", "1500");
        return properties;
    }

    /**
     * The map is the only source, named "test" with ordinal 100, and the prefix is passed without
     * a trailing dot.
     */
    private static ServiceOptions map(final Map<String, String> properties, final String prefix) {
        return new SmallRyeConfigBuilder()
                .withSources(new PropertiesConfigSource(properties, "test", 100))
                .withMapping(ServiceOptions.class, prefix)
                .build()
                .getConfigMapping(ServiceOptions.class, prefix);
    }

    @Test
    void mapsEveryValueThroughTheRegisteredClass() {
        final ServiceOptions options = map(properties("app."), "app");
        // Sameness of the class shows SmallRye used the registered implementation instead of
        // defining its own.
        assertSame(registered, options.getClass());
        assertEquals("[a-z]+", options.deviceIdPattern());
        assertEquals("[A-Z]+", options.tenantIdPattern());
        assertEquals(5_000_000_000L, options.eventLoopBlockedCheckTimeout());
        assertEquals(2048, options.maxPayloadSize());
        assertTrue(options.networkDebugLoggingEnabled());
        assertFalse(options.waitForDownstreamConnectionEnabled());
        assertEquals(100, options.receiverLinkCredit());
        assertEquals("*", options.corsAllowedOrigin());
        assertEquals(1500L, options.sendTimeOut());
        assertNotNull(options.serverOptions());
        // Both calls return the same instance, so the nested group is held by the mapping rather
        // than rebuilt on each call.
        assertSame(options.serverOptions(), options.serverOptions());
    }

    @Test
    void readsKeysWithoutDotUnderEmptyPrefix() {
        // With an empty prefix the keys have no leading dot, so properties("") supplies
        // device-id-pattern directly.
        final ServiceOptions options = map(properties(""), "");
        assertSame(registered, options.getClass());
        assertEquals("[a-z]+", options.deviceIdPattern());
        assertEquals(1500L, options.sendTimeOut());
    }

    @Test
    void reportsEveryBadOrMissingValue() {
        final Map<String, String> properties = properties("app.");
        properties.put("app.max-payload-size", "big");
        properties.remove("app.cors-allowed-origin");
        final ConfigValidationException e = assertThrows(ConfigValidationException.class,
                () -> map(properties, "app"));
        // Both problems land in one exception, one unparsable int and one missing key, so the
        // count is exactly 2. Their order is not relied on, which is why the two messages are
        // joined before each key is searched for.
        assertEquals(2, e.getProblemCount());
        final String messages = e.getProblem(0).getMessage() + "\n" + e.getProblem(1).getMessage();
        assertTrue(messages.contains("app.max-payload-size"), messages);
        assertTrue(messages.contains("app.cors-allowed-origin"), messages);
    }
}
