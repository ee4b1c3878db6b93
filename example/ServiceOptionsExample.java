/*
 * Reads a service's options from the properties file named by the first argument and prints each
 * one. It first registers the ServiceOptions implementation. It then builds a SmallRye config with
 * that file as its source and ServiceOptions mapped under "app". Finally it fetches the mapped
 * instance and reads each of its getters.
 */
import io.smallrye.config.PropertiesConfigSource;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;
import java.nio.file.Path;
import org.eclipse.hono.config.ServiceOptions;
import org.eclipse.hono.config.ServiceOptionsMapping;

/**
 * Reads the service options from the properties file named by the first argument, under the
 * prefix "app", and prints each value.
 */
public class ServiceOptionsExample {

    public static void main(final String[] args) throws Exception {
        // This must run before the builder below maps ServiceOptions, because once SmallRye has
        // defined its own class under the looked-up name, defining this one fails.
        ServiceOptionsMapping.register();
        final SmallRyeConfig config = new SmallRyeConfigBuilder()
                .withSources(new PropertiesConfigSource(Path.of(args[0]).toUri().toURL()))
                .withMapping(ServiceOptions.class, "app")
                .build();
        // Under prefix "app" each key is read as app.<kebab-name>, for example
        // app.max-payload-size for maxPayloadSize.
        final ServiceOptions options = config.getConfigMapping(ServiceOptions.class, "app");
        System.out.println("device-id-pattern=" + options.deviceIdPattern());
        System.out.println("tenant-id-pattern=" + options.tenantIdPattern());
        System.out.println("event-loop-blocked-check-timeout=" + options.eventLoopBlockedCheckTimeout());
        System.out.println("max-payload-size=" + options.maxPayloadSize());
        System.out.println("network-debug-logging-enabled=" + options.networkDebugLoggingEnabled());
        System.out.println("wait-for-downstream-connection-enabled=" + options.waitForDownstreamConnectionEnabled());
        System.out.println("receiver-link-credit=" + options.receiverLinkCredit());
        System.out.println("cors-allowed-origin=" + options.corsAllowedOrigin());
        System.out.println("send-time-out=" + options.sendTimeOut());
    }
}
