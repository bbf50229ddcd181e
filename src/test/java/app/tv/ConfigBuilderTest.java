/*
 * Checks that ConfigBuilder's no-argument constructor yields an enabled MediaConfig with the
 * shared empty metadata and processor collections, while the int constructor leaves them null and
 * enabled false.
 */
package app.tv;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import collections.ArrayFrozenList;
import collections.ArrayFrozenMap;
import media.MediaConfig;

import org.junit.Test;

public class ConfigBuilderTest {
    @Test
    public void buildCarriesDefaultsOfEachConstructor() {
        ConfigBuilder builder = new ConfigBuilder();
        // A field set on the builder before build must be copied into the config.
        builder.tunneling = true;
        MediaConfig config = builder.build();
        assertTrue(config.enabled);
        assertTrue(config.tunneling);
        // assertSame demands the shared EMPTY instances, not equal empty copies.
        assertSame(ArrayFrozenMap.EMPTY, config.metadataList);
        assertSame(ArrayFrozenList.EMPTY, config.audioProcessors);

        // The int constructor sets none of the defaults checked above.
        MediaConfig bare = new ConfigBuilder(0).build();
        assertFalse(bare.enabled);
        assertNull(bare.metadataList);
        assertNull(bare.audioProcessors);
    }
}
