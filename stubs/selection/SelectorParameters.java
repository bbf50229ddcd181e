package selection;

/** Stand-in for the track selector's parameters that a track record checks. */
public final class SelectorParameters {
    public final boolean exceedRendererCapabilitiesIfNecessary;

    public SelectorParameters(boolean exceedRendererCapabilitiesIfNecessary) {
        this.exceedRendererCapabilitiesIfNecessary = exceedRendererCapabilitiesIfNecessary;
    }
}
