/*
 * Provides one callback object for many unrelated listener interfaces, from subtitle decoding,
 * codec scoring and track selection to permission results, DNS lookup and fragment page loading.
 * Each instance holds a kind code and a target, and every callback casts the target to the type it
 * needs and acts on it. A caller must therefore pair the target with the interface it registers
 * the adapter under, or a ClassCastException follows. The methods shared by several uses, namely
 * accept, onResult, invoke and m, branch on kind, and their last branch takes every code not
 * listed.
 */
package app.tv;

import android.app.Dialog;
import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputConnection;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.GridLayoutManager;

import com.fenviro.android.tv.bean.Collect;
import com.fenviro.android.tv.bean.Episode;
import com.fenviro.android.tv.bean.Page;
import com.fenviro.android.tv.bean.Result;
import com.fenviro.android.tv.bean.Style;
import com.fenviro.android.tv.bean.Sub;
import com.fenviro.android.tv.ui.activity.CollectActivity;
import com.fenviro.android.tv.ui.activity.SettingCustomActivity;
import com.fenviro.android.tv.ui.activity.UserActivity;
import com.fenviro.android.tv.ui.custom.CustomMic;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;
import com.fenviro.android.tv.ui.custom.CustomViewPager;
import com.fenviro.quickjs.crawler.PostTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import account.CancelListener;
import base.BaseDialog;
import buffers.OutputBuffer;
import buffers.OutputBufferOwner;
import chooser.ChooserDialog;
import collections.ArrayFrozenList;
import collections.CapacityMath;
import collections.Checks;
import collections.FrozenList;
import collections.ListCollector;
import config.VodConfig;
import content.LegacyContentBuilder;
import content.ViewSupport;
import cues.CueSet;
import databinding.DialogListBinding;
import decoder.CuesDecoder;
import decoder.CuesOutputBuffer;
import dialog.ListDialog;
import extractor.FlacInfo;
import extractor.TimestampConverter;
import filters.FilterAdapter;
import filters.FilterCallback;
import app.home.CollectFragment;
import fragment.TypeFragment;
import app.media.player.DelegatingHolder;
import input.InputContentWrapper;
import com.google.common.collect.Iterables;
import media.MediaInfo;
import media.PlaybackListener;
import media.TrackFormat;
import media.TrackGroupInfo;
import media.VideoDimensions;
import mediacodec.CodecInfo;
import mediacodec.CodecLookup;
import mediacodec.CodecScorer;
import nodes.DocNode;
import nodes.TextCollector;
import okhttp3.AsyncDns;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.EventListener;
import okhttp3.internal.Util;
import permission.RequestCallback;
import picker.SubtitlePicker;
import popups.EpisodeDialog;
import popups.HintDialog;
import util.ImageLoader;
import selection.SelectorParameters;
import selection.TrackRecord;
import selection.TrackRecordFactory;
import app.holder.ComponentHolder;
import subtitle.SubtitleBuffer;
import subtitle.SubtitleReader;
import subtitle.SubtitleSample;
import subtitle.TimedCues;
import text.CueSerializer;
import com.google.common.base.Function;
import traversal.NodeWalker;
import util.ListenerEvent;
import util.Logger;
import util.MathUtil;
import util.ValueConsumer;
import video.FrameReleaseHelper;
import widgets.EpisodeClickListener;
import widgets.ItemListener;
import decoration.SpaceItemDecoration;

public final class ListenerAdapter implements NodeWalker, CodecScorer, TrackRecordFactory, TimestampConverter, androidx.lifecycle.z_2, RequestCallback, CancelListener, FilterCallback,
        EpisodeClickListener, ItemListener, Dns, EventListener.Factory, Function<Object, Object>, ValueConsumer, OutputBufferOwner, ListenerEvent {
    /**
     * Selects the branch inside the multi-use callbacks; callbacks with a single behaviour ignore
     * it.
     */
    public final int kind;
    /**
     * Object the callbacks act on; the type it must have depends on which interface method is
     * invoked.
     */
    public final Object target;

    public ListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Receives decoded cues: kind 24 turns them into a subtitle sample kept by a SubtitleReader,
     * and every other kind appends them to a ListCollector target.
     */
    @Override
    public void accept(Object value) {
        TimedCues cues = (TimedCues) value;
        switch (kind) {
            case 24: {
                SubtitleReader reader = (SubtitleReader) target;
                long startTimeUs = cues.startTimeUs;
                FrozenList list = cues.cues;
                // The cue list is serialized together with its duration, so the sample carries
                // both in one byte array.
                byte[] data = CueSerializer.encode(cues.durationUs, list);
                SubtitleSample sample = new SubtitleSample(startTimeUs, data);
                // Every sample is added to the reader's list before the seek check, including
                // samples that are not written now.
                reader.samples.add(sample);
                long seekTimeUs = reader.seekTimeUs;
                // Writes when seekTimeUs is -9223372036854775807 (Long.MIN_VALUE + 1) or the cue
                // starts at or after the seek time; with seekTimeUs 5,000,000 a cue at 4,000,000
                // is only stored, while one at 6,000,000 is also written.
                if (seekTimeUs == -9223372036854775807L || cues.startTimeUs >= seekTimeUs) {
                    reader.writeSample(sample);
                }
                return;
            }
            default:
                ((ListCollector) target).add(cues);
                return;
        }
    }

    /**
     * Identity function: returns its input unchanged.
     */
    @Override
    public Object apply(Object o1) {
        return o1;
    }

    /**
     * Recycles a subtitle output buffer; clearing it before it goes back on the decoder's free
     * list means whoever takes it next gets an empty buffer.
     */
    @Override
    public void releaseOutputBuffer(OutputBuffer buffer) {
        SubtitleBuffer subtitleBuffer = (CuesOutputBuffer) buffer;
        CuesDecoder decoder = (CuesDecoder) target;
        subtitleBuffer.clear();
        decoder.freeOutputBuffers.add(subtitleBuffer);
    }

    /**
     * Selects the clicked episode unless the host is fullscreen and the episode is already
     * activated, then dismisses the dialog in both cases.
     */
    @Override
    public void onItemClick(Episode episode) {
        EpisodeDialog dialog = (EpisodeDialog) target;
        if (!dialog.host.fullscreen || !episode.isActivated()) {
            dialog.host.onEpisodeSelected(episode);
        }
        dialog.dismiss();
    }

    @Override
    public void cancel() {
        ((UserActivity) target).finish();
    }

    /**
     * Util.asFactory wraps the single target EventListener, so every call gets that same listener.
     */
    @Override
    public EventListener create(Call call) {
        return Util.asFactory((EventListener) target).create(call);
    }

    /**
     * Converts microseconds to a FLAC sample index, multiplying before dividing to keep sub-second
     * precision; at 44,100 Hz, 2,000,000 µs gives 2,000,000 × 44,100 / 1,000,000 = 88,200, which
     * with 50,000 total samples clamps to 49,999, and negative times clamp to 0.
     */
    @Override
    public long timeUsToTargetTime(long timeUs) {
        FlacInfo info = (FlacInfo) target;
        return MathUtil.constrainValue(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
    }

    /**
     * Scores a codec 1 when its MIME type equals the format's sample MIME type or the alternative
     * type from CodecLookup and it reports support for the format, otherwise 0.
     */
    @Override
    public int score(Object codec) {
        CodecInfo info = (CodecInfo) codec;
        TrackFormat format = (TrackFormat) target;
        String sampleMimeType = format.sampleMimeType;
        String mimeType = info.mimeType;
        boolean matches = mimeType.equals(sampleMimeType) || mimeType.equals(CodecLookup.alternativeMimeType(format));
        return matches && info.supportsFormat(format, false) ? 1 : 0;
    }

    /**
     * Does nothing on leaving a node, so text is gathered only in head.
     */
    @Override
    public void tail(DocNode node, int depth) {}

    /**
     * Handles a permission result: kind 10 opens a chooser dialog only when granted, kind 12
     * forwards to CustomMic, and any other kind toggles a HintDialog hint.
     */
    @Override
    public void onResult(boolean granted, ArrayList grantedList, ArrayList deniedList) {
        switch (kind) {
            case 10: {
                SettingCustomActivity activity = (SettingCustomActivity) target;
                if (granted) {
                    ChooserDialog chooser = new ChooserDialog(activity, 1);
                    DialogListBinding binding = chooser.binding;
                    binding.list.setAdapter(chooser.adapter);
                    CustomRecyclerView list = binding.list;
                    list.setHasFixedSize(true);
                    list.setItemAnimator(null);
                    list.i(new SpaceItemDecoration(1, 16));
                    Dialog dialog = chooser.dialog;
                    list.setLayoutManager(new GridLayoutManager(1));
                    list.post(new PostTask(16, chooser));
                    WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                    // The factor evaluates to 0 × 0.2 + 0.7 = 0.7, so the dialog takes 70% of the
                    // display width, e.g. 1,344 px on a 1,920 px wide screen.
                    attributes.width = (int) ((0 * 0.2F + 0.7F) * ImageLoader.getDisplayMetrics().widthPixels);
                    dialog.getWindow().setAttributes(attributes);
                    dialog.getWindow().setDimAmount(0.2F);
                    dialog.show();
                }
                return;
            }
            case 12:
                CustomMic.onPermissionResult((CustomMic) target, granted);
                return;
            default:
                ((HintDialog) target).binding.hint.setVisibility(granted ? View.GONE : View.VISIBLE);
                return;
        }
    }

    /**
     * Builds one TrackRecord per track in the group, each pairing the track index and its entry in
     * supports with the target selector parameters; supports needs at least group.length entries.
     */
    @Override
    public ArrayFrozenList createRecords(int rendererIndex, TrackGroupInfo group, int[] supports) {
        Checks.checkNonNegative(4, "initialCapacity");
        Object[] items = new Object[4];
        int index = 0;
        int count = 0;
        while (index < group.length) {
            int support = supports[index];
            SelectorParameters parameters = (SelectorParameters) target;
            TrackRecord record = new TrackRecord(rendererIndex, group, index, parameters, support);
            // Grows the array only when the next record would not fit; with six tracks, the fifth
            // record needs 5 slots and triggers the first expansion through CapacityMath.
            int needed = count + 1;
            if (items.length < needed) {
                items = Arrays.copyOf(items, CapacityMath.expandedCapacity(items.length, needed));
            }
            items[count++] = record;
            index++;
        }
        // Only the first count slots are wrapped, so spare capacity is not part of the list, and
        // an empty group yields an empty list.
        return FrozenList.asList(count, items);
    }

    /**
     * Loads the chosen file as a subtitle on the picker's player by absolute path, then dismisses
     * the list dialog and the parent dialog when each exists.
     */
    public void importFile(File file) {
        SubtitlePicker picker = (SubtitlePicker) target;
        picker.player.setSub(Sub.from(file.getAbsolutePath()));
        ListDialog listDialog = picker.listDialog;
        if (listDialog != null) {
            listDialog.dialog.dismiss();
        }
        BaseDialog parent = picker.parent;
        if (parent != null) {
            parent.dismiss();
        }
    }

    /**
     * Notifies one PlaybackListener of the target value: kind 27 as media metadata, kind 28 as
     * video size, and any other kind as cues.
     */
    @Override
    public void invoke(Object value) {
        PlaybackListener listener = (PlaybackListener) value;
        switch (kind) {
            case 27:
                listener.onMediaMetadataChanged((MediaInfo) target);
                return;
            case 28:
                listener.onVideoSizeChanged((VideoDimensions) target);
                return;
            default:
                listener.onCues((CueSet) target);
                return;
        }
    }

    /**
     * Hands content committed by an input method to the target view, returning false when it
     * cannot be delivered.
     */
    public boolean commitContent(DelegatingHolder holder, int flags, Bundle extras) {
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 and later with the grant-read flag set, URI permission is requested first; if
        // that throws, a warning is logged and false is returned before any content is built.
        if (sdk >= Build.VERSION_CODES.N_MR1 && (flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentWrapper) holder.delegate).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentWrapper) holder.delegate).unwrap();
            // Extras are copied rather than modified, so the caller's Bundle stays unchanged, and
            // a null Bundle is replaced by a fresh one.
            if (extras == null) {
                extras = new Bundle();
            } else {
                extras = new Bundle(extras);
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentWrapper content = (InputContentWrapper) holder.delegate;
        // The clip carries the content's description and its content URI as the single item.
        ClipData data = new ClipData(content.getDescription(), new ClipData.Item(content.getContentUri()));
        N.c_2 builder;
        // API 31 and later use DelegatingHolder; older versions fill a LegacyContentBuilder by
        // hand with the same clip and input-method source.
        if (sdk >= Build.VERSION_CODES.S) {
            builder = new DelegatingHolder(data, ContentInfo.SOURCE_INPUT_METHOD);
        } else {
            LegacyContentBuilder legacy = new LegacyContentBuilder();
            builder = legacy;
            legacy.clip = data;
            legacy.source = ContentInfo.SOURCE_INPUT_METHOD;
        }
        builder.k(content.getLinkUri());
        builder.i(extras);
        N.f_2 received = builder.g();
        // Returns true only when performReceiveContent returns null; any other result yields
        // false.
        return ViewSupport.performReceiveContent((View) target, received) == null;
    }

    /**
     * Derives vsync timing from the display: the frame duration is 1e9 ns divided by the refresh
     * rate, and the offset is 80% of it. At 60 Hz the duration is 16,666,666 ns and the offset is
     * 16,666,666 × 80 / 100 = 13,333,332 ns.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseHelper helper = (FrameReleaseHelper) target;
        long offset;
        if (display != null) {
            offset = (helper.vsyncDurationNs = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
        } else {
            // Without a display, both duration and offset are set to -9223372036854775807
            // (Long.MIN_VALUE + 1).
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            offset = -9223372036854775807L;
            helper.vsyncDurationNs = -9223372036854775807L;
        }
        helper.vsyncOffsetNs = offset;
    }

    /**
     * Resolves the host through the AsyncDns array held in target.
     */
    @Override
    public List lookup(String host) throws java.net.UnknownHostException {
        return AsyncDns.Companion.a((AsyncDns[]) target, host);
    }

    /**
     * Handles a loaded Result: kind 9 fills a CollectActivity, kind 16 a CollectFragment, and any
     * other kind appends results to a TypeFragment.
     */
    @Override
    public void m(Object value) {
        Result result = (Result) value;
        switch (kind) {
            case 9: {
                // The same result list is loaded into a CollectFragment taken from the pager's
                // adapter and also added to collectAdapter as a Collect entry.
                CollectActivity activity = (CollectActivity) target;
                ((CollectFragment) ((CustomViewPager) activity.binding.pager).getAdapter().c((CustomViewPager) activity.binding.pager, 0)).loadRows(result.getList());
                activity.collectAdapter.add(Collect.create(result.getList()));
                ((CustomViewPager) activity.binding.pager).getAdapter().d();
                return;
            }
            case 16: {
                CollectFragment fragment = (CollectFragment) target;
                // The selection listener receives the whole result before its rows are loaded.
                fragment.selectionListener.update(result);
                fragment.loadRows(result.getList());
                return;
            }
            default: {
                TypeFragment fragment = (TypeFragment) target;
                // Read before pager.update runs, so changes that update makes do not affect it.
                boolean firstPage = fragment.pager.page == 1;
                int size = result.getList().size();
                // An empty result adds no items but still updates the pager and the restore state
                // below.
                if (size > 0) {
                    // getStyle receives a fallback: list style when the folder argument is set,
                    // otherwise the site's style looked up with the last loaded page's style, or
                    // with the style argument when no page is loaded yet.
                    Style style = result.getStyle(fragment.getArguments().getBoolean("folder") ? Style.list()
                            : VodConfig.instance.getSite(fragment.getKey())
                            .getStyle(fragment.pages.isEmpty() ? (Style) fragment.getArguments().getParcelable("style")
                            : Iterables.getLast(fragment.pages).getStyle()));
                    // List styles append at the end of the adapter's primary list; other styles go
                    // through addItems with the chosen style.
                    if (style.isList()) {
                        ComponentHolder adapter = fragment.adapter;
                        adapter.addAll(((ArrayList) adapter.primary).size(), result.getList());
                    } else {
                        fragment.addItems(result.getList(), style);
                    }
                }
                fragment.pager.update(result);
                Page restore = fragment.restorePage;
                // A saved position above 0 hides the grid's header views, while a position below 1
                // shows them again.
                if (restore != null && restore.getPosition() > 0) {
                    List views = fragment.binding.grid.headerViews;
                    if (views != null) {
                        for (View view : (List<View>) views) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
                Page current = fragment.restorePage;
                if (current != null && current.getPosition() < 1) {
                    fragment.binding.grid.showHeaders();
                }
                // A saved page restores its selected position; without one, the first page moves
                // the grid to the top unless keepFocus is set.
                Page selected = fragment.restorePage;
                if (selected != null) {
                    fragment.binding.grid.setSelectedPosition(selected.getPosition());
                } else if (firstPage && !fragment.keepFocus) {
                    fragment.binding.grid.moveToTop();
                }
                // Clearing restorePage makes the restore apply to this one result only.
                fragment.restorePage = null;
                // Loads the next page automatically while more pages exist, this result was not
                // empty and fewer than 5 items are shown; a first page of 3 items with hasMore
                // requests "2", since page is incremented before it becomes a string.
                if (fragment.pager.hasMore && size != 0 && ((ArrayList) fragment.adapter.primary).size() < 5) {
                    fragment.loadPage(fragment.getTypeId(), String.valueOf(++fragment.pager.page));
                }
                ((ProgressBar) fragment.binding.progress.delegate).setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Appends each node's text to the StringBuilder target on entering the node.
     */
    @Override
    public void head(DocNode node, int depth) {
        TextCollector.appendText(node, (StringBuilder) target);
    }

    /**
     * Fixes kind 19 and keeps only the FilterAdapter; the type argument is not stored.
     */
    public ListenerAdapter(FilterAdapter adapter, com.fenviro.android.tv.bean.Class type) {
        kind = 19;
        this.target = adapter;
    }
}
