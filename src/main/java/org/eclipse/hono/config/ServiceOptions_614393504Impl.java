/*
 * Implements ServiceOptions as an object whose values are all read from SmallRyeConfig once, in
 * the constructor taking a ConfigMappingContext. Each property key is built by appending the
 * naming-strategy form of the property name to the prefix already held in the context's shared
 * StringBuilder. The builder is cut back to that prefix after every lookup. Lookup failures are
 * reported to the context instead of thrown, so one bad value does not stop the rest from loading.
 * The nested ServerOptions group is built last, and the getters only return the stored values.
 */
package org.eclipse.hono.config;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.spi.Converter;

public class ServiceOptions_614393504Impl implements ConfigMappingObject, ServiceOptions {

    /**
     * A primitive field whose lookup failed keeps its default of 0 or false, and a String field
     * stays null, because the problem is reported rather than rethrown.
     */
    private String deviceIdPattern;
    private String tenantIdPattern;
    private long eventLoopBlockedCheckTimeout;
    private int maxPayloadSize;
    private boolean networkDebugLoggingEnabled;
    private boolean waitForDownstreamConnectionEnabled;
    private int receiverLinkCredit;
    private String corsAllowedOrigin;
    private long sendTimeOut;
    private ServerOptions serverOptions;

    /**
     * Assigns nothing, so every field keeps its Java default of null, 0 or false.
     */
    public ServiceOptions_614393504Impl() {

    }

    public ServiceOptions_614393504Impl(final ConfigMappingContext mc) {
        StringBuilder b;
        int length;
        b = mc.getStringBuilder();
        // Saves the prefix length so each key can be built on the same base, and so the builder is
        // left as it was found.
        length = b.length();
        // The dot is added only when there is a prefix. With prefix "hono.app" the key becomes
        // "hono.app." plus the converted name; with an empty prefix it is the converted name
        // alone.
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("deviceIdPattern"));
        SmallRyeConfig config = mc.getConfig();
        String fullName = b.toString();
        Converter converter = mc.getValueConverter(ServiceOptions.class, "deviceIdPattern");
        try {
            // A missing value or one the converter rejects raises a RuntimeException here. It is
            // passed to the context so construction continues and later properties are still read.
            deviceIdPattern = (String) config.getValue(fullName, converter);
        } catch (RuntimeException e) {
            mc.reportProblem(e);
        }
        // Cuts the builder back to the saved prefix; without this the next property name would be
        // appended after "deviceIdPattern".
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("tenantIdPattern"));
        String fullName2 = b.toString();
        Converter converter2 = mc.getValueConverter(ServiceOptions.class, "tenantIdPattern");
        try {
            tenantIdPattern = (String) config.getValue(fullName2, converter2);
        } catch (RuntimeException e2) {
            mc.reportProblem(e2);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("eventLoopBlockedCheckTimeout"));
        String fullName3 = b.toString();
        Converter converter3 = mc.getValueConverter(ServiceOptions.class, "eventLoopBlockedCheckTimeout");
        try {
            // The result is cast to Long and unboxed into the primitive field; Integer and Boolean
            // properties below follow the same pattern.
            eventLoopBlockedCheckTimeout = (Long) config.getValue(fullName3, converter3);
        } catch (RuntimeException e3) {
            mc.reportProblem(e3);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("maxPayloadSize"));
        String fullName4 = b.toString();
        Converter converter4 = mc.getValueConverter(ServiceOptions.class, "maxPayloadSize");
        try {
            maxPayloadSize = (Integer) config.getValue(fullName4, converter4);
        } catch (RuntimeException e4) {
            mc.reportProblem(e4);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("networkDebugLoggingEnabled"));
        String fullName5 = b.toString();
        Converter converter5 = mc.getValueConverter(ServiceOptions.class, "networkDebugLoggingEnabled");
        try {
            networkDebugLoggingEnabled = (Boolean) config.getValue(fullName5, converter5);
        } catch (RuntimeException e5) {
            mc.reportProblem(e5);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("waitForDownstreamConnectionEnabled"));
        String fullName6 = b.toString();
        Converter converter6 = mc.getValueConverter(ServiceOptions.class, "waitForDownstreamConnectionEnabled");
        try {
            waitForDownstreamConnectionEnabled = (Boolean) config.getValue(fullName6, converter6);
        } catch (RuntimeException e6) {
            mc.reportProblem(e6);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("receiverLinkCredit"));
        String fullName7 = b.toString();
        Converter converter7 = mc.getValueConverter(ServiceOptions.class, "receiverLinkCredit");
        try {
            receiverLinkCredit = (Integer) config.getValue(fullName7, converter7);
        } catch (RuntimeException e7) {
            mc.reportProblem(e7);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("corsAllowedOrigin"));
        String fullName8 = b.toString();
        Converter converter8 = mc.getValueConverter(ServiceOptions.class, "corsAllowedOrigin");
        try {
            corsAllowedOrigin = (String) config.getValue(fullName8, converter8);
        } catch (RuntimeException e8) {
            mc.reportProblem(e8);
        }
        b.setLength(length);
        if (b.length() != 0) {
            b.append('.');
        }
        b.append(mc.applyNamingStrategy("sendTimeOut"));
        String fullName9 = b.toString();
        Converter converter9 = mc.getValueConverter(ServiceOptions.class, "sendTimeOut");
        try {
            sendTimeOut = (Long) config.getValue(fullName9, converter9);
        } catch (RuntimeException e9) {
            mc.reportProblem(e9);
        }
        // Leaves the builder at the prefix it had on entry, so the nested group is built against
        // this object's prefix and not a leaf key.
        b.setLength(length);
        // The nested group is constructed through the same context, so its own lookup problems are
        // reported there too.
        serverOptions = mc.constructGroup(ServerOptions.class);
        // Records the nested object against this instance's "serverOptions" field in the context.
        mc.registerEnclosedField(ServiceOptions.class, "serverOptions", this, serverOptions);
    }

    /**
     * Assigns no field, since every property of this mapping is set in the constructor.
     */
    public void fillInOptionals(final ConfigMappingContext mc) {
        mc.getStringBuilder();
    }

    public String deviceIdPattern() {
        return deviceIdPattern;
    }

    public String tenantIdPattern() {
        return tenantIdPattern;
    }

    public long eventLoopBlockedCheckTimeout() {
        return eventLoopBlockedCheckTimeout;
    }

    public int maxPayloadSize() {
        return maxPayloadSize;
    }

    public boolean networkDebugLoggingEnabled() {
        return networkDebugLoggingEnabled;
    }

    public boolean waitForDownstreamConnectionEnabled() {
        return waitForDownstreamConnectionEnabled;
    }

    public int receiverLinkCredit() {
        return receiverLinkCredit;
    }

    public String corsAllowedOrigin() {
        return corsAllowedOrigin;
    }

    public long sendTimeOut() {
        return sendTimeOut;
    }

    /**
     * Returns the same group instance built in the constructor on every call, or null when the
     * no-argument constructor was used.
     */
    public ServerOptions serverOptions() {
        return serverOptions;
    }
}
