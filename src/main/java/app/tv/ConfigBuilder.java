/*
 * Collects media settings in public fields, which callers set directly, and turns them into a
 * MediaConfig through build. build passes the builder itself to the MediaConfig constructor.
 */
package app.tv;

import collections.ArrayFrozenList;
import collections.ArrayFrozenMap;
import media.MediaConfig;

public final class ConfigBuilder {
    public boolean offload;
    public boolean enabled;
    public boolean tunneling;
    public Object headers;
    public Object extractors;
    public Object streams;
    public Object audioProcessors;
    public Object metadataList;

    public ConfigBuilder() {
        this.metadataList = ArrayFrozenMap.EMPTY;
        this.enabled = true;
        this.audioProcessors = ArrayFrozenList.EMPTY;
    }

    public MediaConfig build() {
        return new MediaConfig(this);
    }

    /**
     * Ignores its argument and leaves every field at its Java default, so enabled is false and the
     * list and map fields are null.
     */
    public ConfigBuilder(int marker) {}
}
