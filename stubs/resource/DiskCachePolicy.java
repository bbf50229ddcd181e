package resource;

/** Stand-in for the image loader's disk cache strategy; NONE caches nothing on disk. */
public enum DiskCachePolicy {
    NONE, ALL
}
