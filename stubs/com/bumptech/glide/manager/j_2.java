package com.bumptech.glide.manager;

import pool.Pools;
import resource.LockedResource;

/**
 * Stand-in for Glide's factory of pooled objects, chosen by kind: kind 13 makes LockedResources.
 */
public final class j_2 implements Pools.Factory {
    public final int kind;

    public j_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        switch (kind) {
            case 13:
                return new LockedResource();
            default:
                throw new IllegalArgumentException("No pooled object of kind " + kind);
        }
    }
}
