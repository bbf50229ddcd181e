package media;

import app.tv.ConfigBuilder;

/** Stand-in for the media engine's immutable playback configuration, taken from a ConfigBuilder. */
public final class MediaConfig {
    public final boolean offload;
    public final boolean enabled;
    public final boolean tunneling;
    public final Object headers;
    public final Object extractors;
    public final Object streams;
    public final Object audioProcessors;
    public final Object metadataList;

    public MediaConfig(ConfigBuilder builder) {
        this.offload = builder.offload;
        this.enabled = builder.enabled;
        this.tunneling = builder.tunneling;
        this.headers = builder.headers;
        this.extractors = builder.extractors;
        this.streams = builder.streams;
        this.audioProcessors = builder.audioProcessors;
        this.metadataList = builder.metadataList;
    }
}
