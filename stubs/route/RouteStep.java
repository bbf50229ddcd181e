// Stand-in for media3's TrackSelectionOverride: the tracks chosen in one group.
package route;

import common.Endpoint;

/**
 * Chooses the tracks at the indices of a group.
 */
public final class RouteStep {
    public final Route route;
    public final Endpoint indices;

    public RouteStep(Route route, Endpoint indices) {
        this.route = route;
        this.indices = indices;
    }
}
