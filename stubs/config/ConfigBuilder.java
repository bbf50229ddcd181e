// Stand-in for media3's TrackSelectionParameters.Builder: addStep sets a group's override, setType turns a type on.
package config;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import route.Route;
import route.RouteStep;

/** Starts from a copy of other choices. */
public final class ConfigBuilder {
    final Map<Route, RouteStep> overrides = new LinkedHashMap<>();
    final Set<Integer> disabledTypes = new TreeSet<>();

    public ConfigBuilder(Config from) {
        if (from == null) return;
        overrides.putAll(from.overrides);
        disabledTypes.addAll(from.disabledTypes);
    }

    public ConfigBuilder addStep(RouteStep step) {
        overrides.put(step.route, step);
        return this;
    }

    public ConfigBuilder setType(int type) {
        disabledTypes.remove(type);
        return this;
    }
}
