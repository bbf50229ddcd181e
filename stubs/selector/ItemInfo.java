// Stand-in for a media track dialog's row: the track's index in its group, the group and its name.
package selector;

public final class ItemInfo {
    /** The group of a row: its first track tells the type. */
    public static final class Group {
        public final Track track;

        public Group(Track track) {
            this.track = track;
        }
    }

    /** A track's type (media3's C.TRACK_TYPE_*). */
    public static final class Track {
        public final int type;

        public Track(int type) {
            this.type = type;
        }
    }

    public final int index;
    public final Group group;
    public final String name;

    public ItemInfo(int index, Group group, String name) {
        this.index = index;
        this.group = group;
        this.name = name;
    }
}
