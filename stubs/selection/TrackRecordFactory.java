package selection;

import java.util.List;

import media.TrackGroupInfo;

/** Stand-in for the track selector's factory of per-track records for one group. */
public interface TrackRecordFactory {
    List createRecords(int rendererIndex, TrackGroupInfo group, int[] supports);
}
