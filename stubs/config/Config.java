// Stand-in for media3's TrackSelectionParameters: the chosen track per group and the enabled types.
package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import route.Route;
import route.RouteStep;

public final class Config {
    public final Map<Route, RouteStep> overrides;
    public final Set<Integer> disabledTypes;

    public Config() {
        this(new ConfigBuilder(null));
    }

    public Config(ConfigBuilder builder) {
        overrides = Collections.unmodifiableMap(new LinkedHashMap<>(builder.overrides));
        disabledTypes = Collections.unmodifiableSet(new TreeSet<>(builder.disabledTypes));
    }
}
