package widgets;

import com.fenviro.android.tv.bean.Episode;

/** Told when an episode is picked. */
public interface EpisodeClickListener {
    /**
     * Called with the episode that was picked.
     */
    void onItemClick(Episode episode);
}
