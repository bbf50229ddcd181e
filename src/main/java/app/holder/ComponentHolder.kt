/*
 * Bundles unrelated helpers behind one class. A numeric kind, fixed by the constructor, decides
 * what the four untyped slots primary, secondary, tertiary and quaternary hold, and each method
 * casts those slots to the types its kind stored there. Among the uses shown: spider jars loaded
 * into per-key class loaders; child media-source events re-targeted through cached dispatchers and
 * then forwarded; a fragment store with added and active sets; an observable item list; a system
 * volume control; several dialogs; and base-URL choice with timed exclusions and a remembered
 * weighted random pick. Only show, clear, getRoot and toString branch on kind; every other method
 * simply casts, so calling it on the wrong kind fails at run time.
 */
@file:Suppress("UNCHECKED_CAST")

package app.holder

import accessibility.DelegateEntry
import accessibility.DelegateTarget
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioManager
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.emoji2.text.r_2
import androidx.emoji2.text.u_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManagerViewModel
import androidx.fragment.app.FragmentStateManager
import androidx.fragment.app.f_2
import androidx.leanback.widget.D_2
import androidx.leanback.widget.O_2
import androidx.leanback.widget.m0_2
import androidx.leanback.widget.w0_2
import androidx.recyclerview.widget.GridLayoutManager
import net.UrlUtil
import image.ImageUrl
import cache.BoundedCache
import cache.EntryCache
import callback.ArrayDialogCallback
import callback.ItemDialogCallback
import callback.RecyclerDialogCallback
import callback.SelectDialogCallback
import click.DialogClickListener
import collection.ArrayMap
import collection.LongSparseArray
import com.fenviro.android.tv.App
import com.fenviro.android.tv.R
import com.fenviro.android.tv.lvdou.bean.Configs
import com.fenviro.android.tv.lvdou.custom.ProgressTextView
import com.fenviro.android.tv.ui.activity.HistoryActivity
import com.fenviro.android.tv.ui.activity.HomeActivity
import com.fenviro.android.tv.ui.activity.KeepActivity
import com.fenviro.android.tv.ui.activity.LiveActivity
import com.fenviro.android.tv.ui.activity.PushActivity
import com.fenviro.android.tv.ui.activity.SearchActivity
import com.fenviro.android.tv.ui.activity.SettingActivity
import com.fenviro.android.tv.ui.activity.UserActivity
import app.ui.common.MultiModeAdapter as MenuAdapter
import com.fenviro.android.tv.ui.adapter.MenuClickListener
import com.fenviro.android.tv.ui.adapter.ChoiceAdapter as OptionAdapter
import com.fenviro.android.tv.ui.custom.CustomRecyclerView
import com.fenviro.quickjs.crawler.PostTask
import com.github.catvod.utils.b_2
import com.google.common.collect.Iterables
import common.Util
import compare.SortComparator
import remote.RemoteState as ConfigStore
import dalvik.system.DexClassLoader
import dash.BaseUrl
import databinding.DialogExitBinding
import databinding.DialogListBinding
import databinding.DialogRecyclerBinding
import decode.Decoder
import a4.b_2 as DialogBuilder
import drm.DrmEventDispatcher
import drm.DrmSessionEventListener
import flatbuffer.MetadataList
import home.SourceDialog
import http.HttpClient
import log.Logger
import I6.g_2 as ViewLookup
import mediadata.MediaLoadData
import dialog.ChoiceDialog as ActivityDialog
import observable.DataObservable
import request.JsonRequest
import selector.BaseSelector
import server.Server as SessionStore
import server.ServerRegistry
import setting.Setting
import signal.OnCancelListener
import source.CompositeMediaSource
import source.EventDispatcher
import source.LoadEventInfo
import O0.G_2 as MediaPeriodId
import source.MediaSourceEventListener
import source.TrackGroupArray
import task.DialogTask
import util.ImageLoader as AppUtil
import V1.a_2 as ViewBinding
import widget.RowSelector
import decoration.SpaceItemDecoration as SpaceDecoration

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.Random
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

import org.fourthline.cling.model.types.UnsignedIntegerTwoBytes

/**
 * Shared holder whose four slots are used differently depending on [kind].
 */
class ComponentHolder : ViewBinding, MediaSourceEventListener, DrmSessionEventListener, OnCancelListener,
    MenuClickListener {

    /**
     * Set once, only by a constructor. show, clear, getRoot and toString branch on it to decide
     * how the slots are read.
     */
    @JvmField
    var kind: Int

    /**
     * Slot whose meaning depends on kind: for example the item list of kind 20, the DRM dispatcher
     * of kind 12, the added-fragment list of kind 19, or the base-URL selection memo of the
     * default kind.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Slot whose meaning depends on kind: for example the Random of the default kind, the
     * composite media source of kind 12, or the activity of kind 29.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Slot whose meaning depends on kind: usually the root view or binding for views and dialogs.
     * It also holds the loader map of kind 2, the active-fragment map of kind 19, the child id of
     * kind 12 and the service-location exclusions of the default kind.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Slot whose meaning depends on kind: for example the event dispatcher of kind 12, the
     * presenter selector of kind 20, the callback activity of the dialog kinds, or the priority
     * exclusions of the default kind.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Fills the slots with empty containers for kinds 2, 15, 19 and 21. Every other kind falls to
     * the else branch and gets the base-URL selection state, even a kind that later uses the slots
     * differently.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                // For kind 2, tertiary maps a key to its class loader, secondary maps a key to its
                // proxy Method, and primary keeps a further per-key map. All three are concurrent
                // maps.
                tertiary = ConcurrentHashMap<String, DexClassLoader>()
                secondary = ConcurrentHashMap<String, Method>()
                primary = ConcurrentHashMap<String, Any>()
            }
            15 -> {
                tertiary = ArrayMap<Any, Any>()
                secondary = SparseArray<Any>()
                primary = LongSparseArray<Any>()
                quaternary = ArrayMap<Any, Any>()
            }
            19 -> {
                primary = ArrayList<Fragment>()
                tertiary = HashMap<String, FragmentStateManager?>()
                secondary = HashMap<String, Any>()
            }
            21 -> {
                // Two separate w0_2 instances are created. secondary and primary share one of
                // them, and tertiary and quaternary share the other, so a change through either
                // slot of a pair is seen through its twin.
                val vertical = w0_2()
                tertiary = vertical
                val horizontal = w0_2()
                secondary = horizontal
                primary = horizontal
                quaternary = vertical
            }
            else -> {
                val random = Random()
                primary = HashMap<List<Pair<String, Int>>, BaseUrl>()
                quaternary = random
                tertiary = HashMap<String, Long>()
                secondary = HashMap<Int, Long>()
            }
        }
    }

    // Returns a cached-per-key dispatcher refresh; false when the child period has no parent period.
    fun maybeUpdateEventDispatcher(windowIndex: Int, childMediaPeriodId: MediaPeriodId?): Boolean {
        // The child id kept in tertiary by the kind-12 constructor; every mapping call on the
        // composite source is given this id.
        val id = tertiary
        val mediaSource = quaternary as CompositeMediaSource
        val mediaPeriodId: MediaPeriodId?
        if (childMediaPeriodId != null) {
            mediaPeriodId = mediaSource.getMediaPeriodIdForChildMediaPeriodId(id, childMediaPeriodId)
            // The composite source found no parent period for this child period. false tells every
            // listener override to drop the event without forwarding it.
            if (mediaPeriodId == null) {
                return false
            }
        } else {
            mediaPeriodId = null
        }
        val index = mediaSource.getWindowIndexForChildWindowIndex(windowIndex, id)
        val dispatcher = secondary as EventDispatcher
        // The dispatcher is rebuilt only when the mapped window or period differs from the one it
        // already targets, so a run of events for the same period reuses one dispatcher. For
        // example, if the last event mapped to window 0 and this one maps to window 1, a new
        // dispatcher is built on the source's own listener list with window 1.
        if (dispatcher.windowIndex != index || !Util.areEqual(dispatcher.mediaPeriodId, mediaPeriodId)) {
            secondary = EventDispatcher(
                mediaSource.eventDispatcher.listenerAndHandlers,
                index,
                mediaPeriodId
            )
        }
        val drmDispatcher = primary as DrmEventDispatcher
        if (drmDispatcher.windowIndex != index || !Util.areEqual(drmDispatcher.mediaPeriodId, mediaPeriodId)) {
            // The DRM dispatcher in primary follows the same rule as the event dispatcher in
            // secondary, so both always target the same window and period after this method
            // returns true.
            primary = DrmEventDispatcher(mediaSource.drmEventDispatcher.listenerAndHandlers, index, mediaPeriodId)
        }
        return true
    }

    /**
     * Maps the start and end media times from the child timeline to the composite one. If neither
     * time changes, the same object is returned and nothing is allocated. If, say, the mapping
     * turns a start of 0 into 5000 while the end stays the same, a new MediaLoadData is built that
     * carries the mapped times and copies every other field.
     */
    fun maybeUpdateMediaLoadData(mediaLoadData: MediaLoadData, mediaPeriodId: MediaPeriodId?): MediaLoadData {
        val mediaSource = quaternary as CompositeMediaSource
        val id = tertiary
        val mediaStartTimeMs = mediaLoadData.mediaStartTimeMs
        val startMs = mediaSource.getMediaTimeForChildMediaTime(id, mediaStartTimeMs, mediaPeriodId)
        val mediaEndTimeMs = mediaLoadData.mediaEndTimeMs
        val endMs = mediaSource.getMediaTimeForChildMediaTime(id, mediaEndTimeMs, mediaPeriodId)
        if (startMs == mediaStartTimeMs && endMs == mediaEndTimeMs) {
            return mediaLoadData
        }
        val trackType = mediaLoadData.trackType
        val trackFormat = mediaLoadData.trackFormat
        val dataType = mediaLoadData.dataType
        val trackSelectionReason = mediaLoadData.trackSelectionReason
        val trackSelectionData = mediaLoadData.trackSelectionData
        return MediaLoadData(
            dataType,
            trackType,
            trackFormat,
            trackSelectionReason,
            trackSelectionData,
            startMs,
            endMs
        )
    }

    /**
     * Each event override here follows the same order: first re-target the dispatchers, then map
     * the load data, then forward. The dispatcher must be cast only after the refresh, because the
     * refresh can replace the object in the slot.
     */
    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (secondary as EventDispatcher).upstreamDiscarded(maybeUpdateMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * Only notifies observers of the kind-20 list; the held items themselves are not touched.
     */
    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int) {
        (tertiary as DataObservable).notifyItemRangeChanged(positionStart, itemCount)
    }

    /**
     * DRM events use the same refresh step but forward through primary, which the refresh keeps
     * aligned with secondary.
     */
    override fun onDrmSessionReleased(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (primary as DrmEventDispatcher).drmSessionReleased()
        }
    }

    // A source is "url" or "url;md5;checksum"; local, asset and relative sources are resolved first.
    @Synchronized
    fun loadSpiderSource(key: String, source: String) {
        // A key that already has a loader is never loaded again. The @Synchronized lock makes
        // concurrent calls for the same key run one after another, so the second one sees the
        // first one's loader.
        if ((tertiary as ConcurrentHashMap<String, DexClassLoader>).containsKey(key)) {
            return
        }
        // For "a.jar;md5; abc ", parts are "a.jar" and " abc ", which gives url "a.jar" and md5
        // "abc" after trimming. Without the marker, md5 is empty and no check is done.
        val parts = source.split(";md5;")
        val md5 = if (parts.size > 1) parts[1].trim { it <= ' ' } else ""
        val url = parts[0]
        // When an md5 is given and com.github.catvod.utils.d.c accepts the url and md5, the File
        // from b_2.q(url) is loaded directly and nothing is fetched.
        if (md5.length > 0 && com.github.catvod.utils.d.c(url, md5)) {
            loadDexSpider(key, b_2.q(url))
        } else {
            val file: File
            // For an "img+" source, the four-character prefix is stripped, the rest is fetched and
            // extracted by Decoder, and the result is Base64-decoded and written to the File from
            // b_2.q(url). An empty extract writes nothing, and any exception also leaves that File
            // unwritten before the existence check below.
            if (url.startsWith("img+")) {
                file = try {
                    val dex = b_2.q(url)
                    val data = Decoder.extract(Decoder.fetch(url.substring(4)))
                    if (!data.isEmpty()) {
                        b_2.P(dex, Base64.decode(data, Base64.DEFAULT))
                    }
                    dex
                } catch (e: Exception) {
                    b_2.q(url)
                }
            } else {
                // Sources that do not start with "http" are handled before any download. A "file"
                // source is loaded straight from b_2.u(url). Other non-empty sources go through
                // AppUtil.convertUrl and are handled again; an empty source loads nothing.
                if (!url.startsWith("http")) {
                    if (url.startsWith("file")) {
                        loadDexSpider(key, b_2.u(url))
                        return
                    }
                    val converted: String
                    if (url.startsWith("assets")) {
                        converted = AppUtil.convertUrl(url)
                    } else {
                        if (url.isEmpty()) {
                            return
                        }
                        converted = AppUtil.convertUrl(url)
                    }
                    // The recursive call takes the lock again; JVM monitors are reentrant, so
                    // @Synchronized allows it.
                    loadSpiderSource(key, converted)
                    return
                }
                file = try {
                    val dex = b_2.q(url)
                    // The whole HTTP body is written to the jar file. Any failure, including a
                    // missing body hitting !!, drops to the catch branch, which only returns the
                    // File.
                    b_2.P(dex, HttpClient.newCall(url).execute().body!!.bytes())
                    dex
                } catch (e: Exception) {
                    b_2.q(url)
                }
            }
            // A jar that could not be had, or that does not match its md5, is not loaded, so a later call tries again.
            if (!file.exists() || (md5.length > 0 && !com.github.catvod.utils.d.c(url, md5))) {
                return
            }
            loadDexSpider(key, file)
        }
    }

    override fun onDrmSessionAcquired(windowIndex: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (primary as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (primary as DrmEventDispatcher).drmKeysRemoved()
        }
    }

    /**
     * The count is clamped to the items left from position on. With 5 items, position 3 and count
     * 10, two items are removed. If position is at or past the end, nothing is removed and no
     * notification is sent.
     */
    fun removeItems(position: Int, count: Int) {
        val items = primary as ArrayList<Any?>
        val removed = Math.min(count, items.size - position)
        if (removed <= 0) {
            return
        }
        for (i in 0 until removed) {
            // The same index is removed each time because the list shifts left after every
            // removal.
            items.removeAt(position)
        }
        (tertiary as DataObservable).notifyItemRangeRemoved(position, removed)
    }

    /**
     * Works on the candidates left after applyExclusions. Zero candidates give null and one gives
     * that candidate, with no sorting and no randomness.
     */
    fun selectBaseUrl(baseUrls: List<BaseUrl>): BaseUrl? {
        val candidates = applyExclusions(baseUrls)
        if (candidates.size < 2) {
            return Iterables.getFirst(candidates, null)
        }
        Collections.sort(candidates, SortComparator(2))
        val candidateKeys = ArrayList<Pair<String, Int>>()
        // After sorting, the working group is the leading run of candidates that share
        // candidates[0]'s priority; a candidate is compared only against that first value.
        val lowestPriority = candidates[0].priority
        for (i in candidates.indices) {
            val baseUrl = candidates[i]
            if (lowestPriority != baseUrl.priority) {
                // When the leading run holds exactly one candidate, that candidate is returned at
                // once and nothing is stored in the memo.
                if (candidateKeys.size == 1) {
                    return candidates[0]
                }
                break
            }
            candidateKeys.add(Pair(baseUrl.serviceLocation, baseUrl.weight))
        }
        // The memo is keyed by the group's list of (serviceLocation, weight) pairs. A group with
        // the same members in the same order returns its earlier pick, so the choice stays stable
        // across calls.
        val selectionsTaken = primary as HashMap<List<Pair<String, Int>>, BaseUrl>
        var selected = selectionsTaken[candidateKeys]
        if (selected == null) {
            // Weighted random pick among the candidates of the lowest priority.
            val weighted = candidates.subList(0, candidateKeys.size)
            var totalWeight = 0
            for (i in weighted.indices) {
                totalWeight += weighted[i].weight
            }
            // The weights are walked as cumulative ranges. With weights 1 and 3 the total is 4 and
            // nextInt gives 0 to 3: 0 picks the first candidate (0 < 1) and 1 to 3 pick the second
            // (< 4). A total of 0 makes nextInt throw IllegalArgumentException.
            val randomChoice = (quaternary as Random).nextInt(totalWeight)
            var weightSum = 0
            var chosen: BaseUrl? = null
            for (i in weighted.indices) {
                val candidate = weighted[i]
                weightSum += candidate.weight
                if (randomChoice < weightSum) {
                    chosen = candidate
                    break
                }
            }
            // chosen stays null only if no cumulative sum passed the random value, and in that
            // case the last weighted candidate is used. Either way, the pick is stored before it
            // is returned.
            selected = chosen ?: Iterables.getLast(weighted)
            selectionsTaken[candidateKeys] = selected
            return selected
        }
        return selected
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (primary as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    /**
     * The held list instance stays the same: its contents are replaced and a single full-change
     * notification is sent, not per-item ranges.
     */
    fun setItems(items: Collection<*>) {
        val list = primary as ArrayList<Any?>
        list.clear()
        list.addAll(items)
        (tertiary as DataObservable).notifyChanged()
    }

    /**
     * Observers are told only when a selector was already set. In the kind-20 constructors
     * secondary is still null at this point, so the first selector is set silently.
     */
    fun setPresenterSelector(selector: BaseSelector?) {
        val update = secondary != null
        secondary = selector
        if (update) {
            (tertiary as DataObservable).notifyChanged()
        }
    }

    /**
     * The requested value is read as a percentage of the music stream's maximum, using integer
     * division. For a max of 15 and a request of 50, the stream is set to 15 * 50 / 100 = 7.
     * primary keeps the requested value itself, not the rounded stream level.
     */
    fun setVolume(channelName: String, desiredVolume: UnsignedIntegerTwoBytes) {
        val message = "setVolume: " + desiredVolume.value
        Logger.debug(quaternary as Logger, message)
        primary = desiredVolume
        val volume = desiredVolume.value.toInt()
        val audioManager = secondary as AudioManager
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volume / 100, AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND)
    }

    /**
     * Builds and shows the dialog that belongs to kind. Each branch reads the binding, adapter and
     * Dialog from the slots its constructor filled.
     */
    fun show() {
        when (kind) {
            16 -> {
                val dialog = secondary as Dialog
                val window = dialog.window
                Objects.requireNonNull(window)
                val attributes = window!!.attributes
                // The dialog is 70% of the display width, so 1344 px on a 1920 px wide display,
                // with the dim behind it at 0.2.
                attributes.width = (AppUtil.getDisplayMetrics().widthPixels * 0.7f).toInt()
                dialog.window!!.attributes = attributes
                dialog.window!!.setDimAmount(0.2f)
                dialog.show()
                (tertiary as DialogExitBinding).firstButton.setOnClickListener(DialogClickListener(this, 0))
                (tertiary as DialogExitBinding).secondButton.setOnClickListener(DialogClickListener(this, 1))
                // The image URL comes from the JSON stored under "extend_config" (default "{}"). A
                // missing key or a parse failure is swallowed and leaves the URL empty.
                var adUrl = ""
                try {
                    adUrl = b_2.I(
                        b_2.w(com.orhanobut.hawk.c_2.a.k("{}", "extend_config") as String).asJsonObject,
                        "exit_ad_img_url"
                    )
                } catch (e: Exception) {
                    // no ad image configured
                }
                // With no URL the ad image is hidden, not left empty.
                if (adUrl.isEmpty()) {
                    (tertiary as DialogExitBinding).adImage.visibility = View.GONE
                } else {
                    AppUtil.load("", ImageUrl.convert(adUrl), (tertiary as DialogExitBinding).adImage, ImageView.ScaleType.CENTER, true)
                }
                (tertiary as DialogExitBinding).contact.text =
                    (ConfigStore.instance.second as Configs).contact
                val tip = (tertiary as DialogExitBinding).tip
                tip.text = (ServerRegistry.holder.instance as SessionStore).getText(false)
                // When the stored "enter_live" flag is true (default false), the QR code encodes
                // the configured group, and the hint and tip get fixed texts that replace the tip
                // set just above. Otherwise the QR code encodes link 3 from the session store.
                if (com.orhanobut.hawk.c_2.a.k(false, "enter_live") as Boolean) {
                    val group = (ConfigStore.instance.second as Configs).group
                    (tertiary as DialogExitBinding).qrCode.setImageBitmap(AppUtil.createQrCode(80, 0, group))
                    (tertiary as DialogExitBinding).hint.text =
                        "\u6b22\u8fce\u626b\u4e00\u626b\u53f3\u4fa7\u4e8c\u7ef4\u7801\u8fdb\u7fa4\u4e92\u52a8"
                    (tertiary as DialogExitBinding).tip.text =
                        "\u6dfb\u52a0\u5ba2\u670d\u8f7b\u677e\u89e3\u51b3\u60a8\u7684\u95ee\u9898"
                } else {
                    val link = (ServerRegistry.holder.instance as SessionStore).getLink(3)
                    (tertiary as DialogExitBinding).qrCode.setImageBitmap(AppUtil.createQrCode(80, 0, link))
                }
                (tertiary as DialogExitBinding).secondButton.requestFocus()
            }
            // The list is set up every time, but the dialog is shown only when the option adapter
            // has items. An empty adapter leaves nothing on screen. The width is 40% of the
            // display, so 768 px on a 1920 px display.
            28 -> {
                val binding = tertiary as DialogRecyclerBinding
                val list = binding.recycler
                val adapter = primary as OptionAdapter
                list.adapter = adapter
                list.setHasFixedSize(true)
                list.itemAnimator = null
                list.i(SpaceDecoration(1, 16))
                // The task is queued with post, so it runs only after the current layout pass.
                list.post(PostTask(21, this))
                if (adapter.items.size != 0) {
                    val dialog = quaternary as Dialog
                    val attributes = dialog.window!!.attributes
                    attributes.width = (AppUtil.getDisplayMetrics().widthPixels * 0.4f).toInt()
                    dialog.window!!.attributes = attributes
                    dialog.window!!.setDimAmount(0.2f)
                    dialog.show()
                }
            }
            else -> {
                // Kind 29 holds its adapter in secondary and its dialog in primary; 27 and the other list dialogs hold
                // the adapter in primary and the dialog in quaternary, and 26 its dialog in primary with no adapter.
                val list = (tertiary as? DialogListBinding)?.list ?: (tertiary as DialogRecyclerBinding).recycler
                // Kind 26 has no adapter in either slot, so its list keeps whatever adapter it
                // already had.
                val adapter = (if (kind == 29) secondary else primary) as? MenuAdapter
                if (adapter != null) list.adapter = adapter
                list.setHasFixedSize(true)
                list.itemAnimator = null
                list.i(SpaceDecoration(2, 16))
                // Picks the Dialog from whichever slot holds one, matching the layout the
                // constructor used for each kind.
                val dialog = (if (primary is Dialog) primary else quaternary) as Dialog
                list.layoutManager = GridLayoutManager(2)
                list.post(PostTask(22, this))
                val attributes = dialog.window!!.attributes
                // (1 * 0.2 + 0.4) is 0.6, so these dialogs are 60% of the display width, for
                // example 1152 px on a 1920 px display.
                attributes.width = ((1 * 0.2f + 0.4f) * AppUtil.getDisplayMetrics().widthPixels).toInt()
                dialog.window!!.attributes = attributes
                dialog.window!!.setDimAmount(0.2f)
                dialog.show()
                // Focus moves to the list after the dialog is shown, so key navigation starts
                // inside it.
                list.requestFocus()
            }
        }
    }

    /**
     * Builds "/" + tertiary, followed by "[" + primary + "]" unless withoutIndex is set. tertiary
     * "item" and primary "2" give "/item[2]", or "/item" without the index. Both slots must hold
     * strings.
     */
    fun getPath(withoutIndex: Boolean): String {
        val builder = StringBuilder("/")
        builder.append(tertiary as String)
        if (!withoutIndex) {
            builder.append("[")
            builder.append(primary as String)
            builder.append("]")
        }
        return builder.toString()
    }

    /**
     * Gives each recorded view back the delegate saved for it, then empties the map so a second
     * call does nothing. A null map means nothing was recorded and returns at once.
     */
    fun restoreAccessibilityDelegates() {
        val delegates = quaternary as WeakHashMap<View, DelegateEntry>? ?: return
        for (entry in delegates.entries) {
            entry.key.setAccessibilityDelegate(entry.value.delegate)
        }
        delegates.clear()
    }

    /**
     * Always dismisses the menu dialog first, then acts on the clicked position. Positions 0 and 1
     * act only when the activity is a HomeActivity, and positions past 7 do nothing further.
     */
    override fun onItemClick(position: Int) {
        val dialog = primary as Dialog?
        dialog?.dismiss()
        val activity = quaternary as Activity
        if (position == 0 && activity is HomeActivity) {
            val activityDialog = ActivityDialog(activity, 2)
            (activityDialog.binding as app.home2.DialogBinding).root.visibility = View.VISIBLE
            activityDialog.show()
        } else if (position == 1 && activity is HomeActivity) {
            val sourceDialog = SourceDialog(activity)
            sourceDialog.type = 0
            sourceDialog.showDialog()
        } else if (position == 2) {
            // In mode 5 the live screen opens. Otherwise city_data.json is requested and its
            // result is handed to the home fragment's site callback.
            if (Setting.getMode() == 5) {
                LiveActivity.start(activity)
            } else {
                val url = UrlUtil.api("uploads/tvbox/city_data.json")
                JsonRequest(url).enqueue(app.home.SiteLoadCallback((activity as HomeActivity).getHomeFragment(), 0))
            }
        } else if (position == 3) {
            HistoryActivity.start(activity)
        } else if (position == 4) {
            SearchActivity.start(activity)
        } else if (position == 5) {
            PushActivity.start(activity, 2)
        } else if (position == 6) {
            KeepActivity.start(activity)
        } else if (position == 7) {
            // In mode 5 the user screen opens; in any other mode the settings screen opens.
            if (Setting.getMode() == 5) {
                activity.startActivity(Intent(activity, UserActivity::class.java))
            } else {
                SettingActivity.start(activity)
            }
        }
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (primary as DrmEventDispatcher).drmKeysRestored()
        }
    }

    /**
     * Cancels the animation by clearing it from the view and ending the view's transition in its
     * container, so the container can finish removing it. Then d() is called on the f_2 held in
     * primary, and a verbose log line is written when that level is enabled.
     */
    override fun onCancel() {
        val view = tertiary as View
        view.clearAnimation()
        (secondary as ViewGroup).endViewTransition(view)
        (primary as f_2).d()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Animation from operation " + quaternary + " has been cancelled.")
        }
    }

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (secondary as EventDispatcher).loadError(
                loadEventInfo,
                maybeUpdateMediaLoadData(mediaLoadData, mediaPeriodId),
                error,
                wasCanceled
            )
        }
    }

    /**
     * Appends at the end and reports one insertion at the old size: with 3 items, the new one is
     * announced at position 3.
     */
    fun add(item: Any?) {
        val items = primary as ArrayList<Any?>
        val size = items.size
        items.add(size, item)
        (tertiary as DataObservable).notifyItemRangeInserted(size, 1)
    }

    /**
     * Returns the root view held in tertiary for the view-binding kinds. Kind 7 holds a
     * RelativeLayout and kind 9 a FrameLayout, and every other kind is cast to LinearLayout, so a
     * slot holding anything else fails the cast.
     */
    override fun getRoot(): View {
        return when (kind) {
            3 -> tertiary as LinearLayout
            4 -> tertiary as LinearLayout
            5 -> tertiary as LinearLayout
            6 -> tertiary as LinearLayout
            7 -> tertiary as RelativeLayout
            8 -> tertiary as LinearLayout
            9 -> tertiary as FrameLayout
            10 -> tertiary as LinearLayout
            else -> tertiary as LinearLayout
        }
    }

    /**
     * An empty list returns without a notification. The index must lie between 0 and the current
     * size, or ArrayList.addAll throws IndexOutOfBoundsException.
     */
    fun addAll(index: Int, items: List<*>) {
        val size = items.size
        if (size == 0) {
            return
        }
        (primary as ArrayList<Any?>).addAll(index, items)
        (tertiary as DataObservable).notifyItemRangeInserted(index, size)
    }

    /**
     * Adding a fragment that is already in the list throws IllegalStateException. The add itself
     * is done under the list's lock, which is the same lock getFragments takes for its copy.
     */
    fun addFragment(fragment: Fragment) {
        if ((primary as ArrayList<Fragment>).contains(fragment)) {
            throw IllegalStateException("Fragment already added: $fragment")
        }
        synchronized(primary as ArrayList<Fragment>) {
            (primary as ArrayList<Fragment>).add(fragment)
        }
        fragment.mAdded = true
    }

    /**
     * tertiary and secondary are replaced on every call, with the type chosen by enabled. primary
     * and quaternary are created only when null, so a second call keeps the ones made by the
     * first.
     */
    fun setup(enabled: Boolean) {
        tertiary = if (enabled) EntryCache() else com.bumptech.glide.manager.t_2(5, 0.toByte())
        secondary = if (enabled) EntryCache() else com.bumptech.glide.manager.t_2(5, 0.toByte())
        if (primary == null) {
            primary = BoundedCache(5, 0.toByte())
        }
        if (quaternary == null) {
            quaternary = EntryCache()
        }
    }

    /**
     * Exclusion maps hold expiry times in elapsedRealtime milliseconds, and expired entries are
     * pruned first. A base URL is dropped if either its service location or its priority is still
     * excluded. The result is a new list and the input is left as it is.
     */
    fun applyExclusions(baseUrls: List<BaseUrl>): ArrayList<BaseUrl> {
        val nowMs = SystemClock.elapsedRealtime()
        val excludedServiceLocations = tertiary as HashMap<String, Long>
        removeExpiredExclusions(nowMs, excludedServiceLocations)
        val excludedPriorities = secondary as HashMap<Int, Long>
        removeExpiredExclusions(nowMs, excludedPriorities)
        val candidates = ArrayList<BaseUrl>()
        for (i in baseUrls.indices) {
            val baseUrl = baseUrls[i]
            if (!excludedServiceLocations.containsKey(baseUrl.serviceLocation) &&
                !excludedPriorities.containsKey(baseUrl.priority)
            ) {
                candidates.add(baseUrl)
            }
        }
        return candidates
    }

    /**
     * Kind 14 calls a() on each of its four cache slots and skips any that are null. Every other
     * kind empties its item list and reports the removal of the old size; an empty list sends no
     * notification.
     */
    fun clear() {
        when (kind) {
            14 -> {
                val first = tertiary as com.bumptech.glide.manager.t_2?
                first?.a()
                val second = secondary as com.bumptech.glide.manager.t_2?
                second?.a()
                val third: com.bumptech.glide.manager.t_2? = primary as BoundedCache?
                third?.a()
                val fourth = quaternary as EntryCache?
                fourth?.a()
            }
            else -> {
                val items = primary as ArrayList<Any?>
                val size = items.size
                if (size != 0) {
                    items.clear()
                    (tertiary as DataObservable).notifyItemRangeRemoved(0, size)
                }
            }
        }
    }

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (secondary as EventDispatcher).downstreamFormatChanged(maybeUpdateMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * Returns null both for an unknown who and for one that makeInactive has set to null.
     */
    fun findActiveFragment(who: String): Fragment? {
        val manager = (tertiary as HashMap<String, FragmentStateManager?>)[who]
        if (manager != null) {
            return manager.mFragment
        }
        return null
    }

    /**
     * Checks each active fragment and then searches its child fragment manager's store, so nested
     * fragments are found too. The first match in HashMap iteration order is returned.
     */
    fun findFragmentByWho(who: String): Fragment? {
        for (manager in (tertiary as HashMap<String, FragmentStateManager?>).values) {
            if (manager != null) {
                val own = manager.mFragment
                val fragment: Fragment? = if (who == own.mWho) {
                    own
                } else {
                    own.mChildFragmentManager.mFragmentStore.findFragmentByWho(who)
                }
                if (fragment != null) {
                    return fragment
                }
            }
        }
        return null
    }

    /**
     * Skips the null entries that makeInactive leaves behind, so this list can be shorter than the
     * map.
     */
    fun getActiveFragmentStateManagers(): ArrayList<FragmentStateManager> {
        val list = ArrayList<FragmentStateManager>()
        for (manager in (tertiary as HashMap<String, FragmentStateManager?>).values) {
            if (manager != null) {
                list.add(manager)
            }
        }
        return list
    }

    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (secondary as EventDispatcher).loadStarted(loadEventInfo, maybeUpdateMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * Keeps a null for every inactive entry, so the list has one element for each key in the
     * active map.
     */
    fun getActiveFragments(): ArrayList<Fragment?> {
        val list = ArrayList<Fragment?>()
        for (manager in (tertiary as HashMap<String, FragmentStateManager?>).values) {
            list.add(if (manager != null) manager.mFragment else null)
        }
        return list
    }

    /**
     * Returns a copy made under the list's lock, so callers can iterate it while addFragment runs.
     * An empty list returns the shared immutable empty list.
     */
    fun getFragments(): List<Fragment> {
        if ((primary as ArrayList<Fragment>).isEmpty()) {
            return Collections.emptyList()
        }
        synchronized(primary as ArrayList<Fragment>) {
            return ArrayList(primary as ArrayList<Fragment>)
        }
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (secondary as EventDispatcher).loadCanceled(loadEventInfo, maybeUpdateMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * Kind 21 prints both objects, secondary as horizontal and tertiary as vertical. Every other
     * kind uses the default toString.
     */
    override fun toString(): String {
        return when (kind) {
            21 -> "horizontal=" + secondary + "; vertical=" + tertiary
            else -> super.toString()
        }
    }

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData
    ) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (secondary as EventDispatcher).loadCompleted(loadEventInfo, maybeUpdateMediaLoadData(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaPeriodId?) {
        if (maybeUpdateEventDispatcher(windowIndex, mediaPeriodId)) {
            (primary as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    /**
     * The loader is registered before init runs, so even if init or the proxy lookup fails, the
     * key counts as loaded and loadSpiderSource will not try it again. The loader uses b_2.p() as
     * its optimized directory and the app's class loader as its parent.
     */
    fun loadDexSpider(key: String, jar: File) {
        val loaders = tertiary as ConcurrentHashMap<String, DexClassLoader>
        loaders[key] = DexClassLoader(
            jar.absolutePath,
            b_2.p().absolutePath,
            null,
            App.instance.classLoader
        )
        try {
            val clazz: Class<*> = loaders[key]!!.loadClass("com.github.catvod.spider.Init")
            // init is looked up and called with the class object as receiver and the app as its
            // Context. A failure is only printed, and the proxy lookup below still runs.
            clazz.getMethod("init", Context::class.java).invoke(clazz, App.instance)
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        try {
            // On success the proxy Method is stored under the key. If the class or method is
            // missing, the error is printed and no entry is stored.
            val method = loaders[key]!!.loadClass("com.github.catvod.spider.Proxy")
                .getMethod("proxy", Map::class.java)
            (secondary as ConcurrentHashMap<String, Method>)[key] = method
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    /**
     * A who that already has a non-null manager is left as it is. A who whose entry was set to
     * null by makeInactive is filled again.
     */
    fun makeActive(manager: FragmentStateManager) {
        val fragment = manager.mFragment
        val who = fragment.mWho
        val active = tertiary as HashMap<String, FragmentStateManager?>
        if (active[who] != null) {
            return
        }
        active[fragment.mWho] = manager
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Added fragment to active set $fragment")
        }
    }

    /**
     * A retained fragment is first removed from the view model. put then sets the entry to null
     * and keeps the key. The log line is skipped when no previous value was stored.
     */
    fun makeInactive(manager: FragmentStateManager) {
        val fragment = manager.mFragment
        if (fragment.mRetainInstance) {
            (quaternary as FragmentManagerViewModel).removeRetainedFragment(fragment)
        }
        if ((tertiary as HashMap<String, FragmentStateManager?>).put(fragment.mWho, null) == null) {
            return
        }
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.v("FragmentManager", "Removed fragment from active set $fragment")
        }
    }

    /**
     * Sets only kind and leaves all four slots null for the caller to fill.
     */
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 starts with a dispatcher for no period and a DRM dispatcher for window 0 and no
     * period. maybeUpdateEventDispatcher replaces either one on the first event that maps
     * elsewhere.
     */
    constructor(mediaSource: CompositeMediaSource, id: Any?) {
        this.kind = 12
        this.quaternary = mediaSource
        this.secondary = mediaSource.createEventDispatcher(null)
        this.primary = DrmEventDispatcher(mediaSource.drmEventDispatcher.listenerAndHandlers, 0, null)
        this.tertiary = id
    }

    /**
     * Kind 13 keeps the caller's flag array itself in secondary and makes two new all-false
     * arrays, each sized to the track count.
     */
    constructor(tracks: TrackGroupArray, trackFlags: BooleanArray) {
        this.kind = 13
        tertiary = tracks
        this.secondary = trackFlags
        val length = tracks.length
        this.primary = BooleanArray(length)
        quaternary = BooleanArray(length)
    }

    /**
     * Every dialog kind inflates its layout and builds a Dialog around it. Kinds 26, 27, 28 and
     * the default require the activity to implement their callback interface, or the cast throws
     * ClassCastException. Kind 29 keeps the activity itself for onItemClick.
     */
    constructor(activity: Activity, kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> {
                secondary = activity as RecyclerDialogCallback
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_recycler, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val list = view as CustomRecyclerView
                tertiary = DialogRecyclerBinding(list, list, 0)
                primary = DialogBuilder(activity).g(list).create()
                quaternary = DialogTask(this)
            }
            27 -> {
                val entries = AppUtil.getStringArray(R.array.select_list)
                val list = ArrayList<String>(Arrays.asList(*entries))
                secondary = activity as ArrayDialogCallback
                primary = MenuAdapter(this, list, 4)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_list, null, false)
                // The lookup result is nullable; a missing recycler throws with the resource name
                // of the id.
                val recycler = (ViewLookup.p(view, R.id.recycler) as CustomRecyclerView?)
                if (recycler == null) {
                    val resourceName = view.resources.getResourceName(R.id.recycler)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                val layout = view as LinearLayout
                tertiary = DialogListBinding(layout, recycler, 3)
                quaternary = DialogBuilder(activity).g(layout).create()
            }
            28 -> {
                primary = OptionAdapter(this)
                secondary = activity as ItemDialogCallback
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_option, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val list = view as CustomRecyclerView
                tertiary = DialogRecyclerBinding(list, list, 2)
                quaternary = DialogBuilder(activity).g(list).create()
            }
            29 -> {
                // The first string of the home_menu array is removed before the list is handed to
                // the adapter.
                val entries = AppUtil.getStringArray(R.array.home_menu)
                val list = ArrayList<String>(Arrays.asList(*entries))
                list.removeAt(0)
                secondary = MenuAdapter(this, list, 5)
                quaternary = activity
                val binding = DialogListBinding.inflate(LayoutInflater.from(activity))
                tertiary = binding
                primary = DialogBuilder(activity).g(binding.root).create()
            }
            else -> {
                secondary = activity as SelectDialogCallback
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_select, null, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val list = view as CustomRecyclerView
                tertiary = DialogRecyclerBinding(list, list, 1)
                quaternary = DialogBuilder(activity).g(list).create()
                primary = MenuAdapter(1, this)
            }
        }
    }

    /**
     * Each lookup is nested inside the previous one, and id always holds the id tried last. So if
     * exit_qr is missing, the exception below names exit_qr. tertiary stays null unless all seven
     * views are found, and the check after the block relies on that.
     */
    constructor(activity: Activity, item: D_2) {
        this.kind = 16
        this.primary = item
        this.quaternary = activity
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_exit, null, false)
        var id = R.id.exit_title
        val first = (ViewLookup.p(view, R.id.exit_title) as TextView?)
        if (first != null) {
            id = R.id.exit_ad
            val second = (ViewLookup.p(view, R.id.exit_ad) as ImageView?)
            if (second != null) {
                id = R.id.exit_qr
                val third = (ViewLookup.p(view, R.id.exit_qr) as ImageView?)
                if (third != null) {
                    id = R.id.exit_tip
                    val fourth = (ViewLookup.p(view, R.id.exit_tip) as TextView?)
                    if (fourth != null) {
                        id = R.id.exit_message
                        val fifth = (ViewLookup.p(view, R.id.exit_message) as TextView?)
                        if (fifth != null) {
                            id = R.id.exit_confirm
                            val sixth = (ViewLookup.p(view, R.id.exit_confirm) as TextView?)
                            if (sixth != null) {
                                id = R.id.exit_cancel
                                val seventh = (ViewLookup.p(view, R.id.exit_cancel) as TextView?)
                                if (seventh != null) {
                                    val layout = view as LinearLayout
                                    tertiary = DialogExitBinding(layout, first, second, third, fourth, fifth, sixth, seventh)
                                    secondary = DialogBuilder(activity).g(layout).create()
                                }
                            }
                        }
                    }
                }
            }
        }
        if (tertiary == null) {
            val message = "Missing required view with ID: " + view.resources.getResourceName(id)
            throw NullPointerException(message)
        }
    }

    /**
     * Starts with the current music volume as a percentage, using integer division: stream 7 of
     * max 15 gives 700 / 15 = 46. tertiary starts at 0.
     */
    constructor(context: Context) {
        this.kind = 22
        tertiary = UnsignedIntegerTwoBytes(0L)
        val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        secondary = manager
        val streamMaxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        val streamVolume = manager.getStreamVolume(AudioManager.STREAM_MUSIC)
        primary = UnsignedIntegerTwoBytes(streamVolume * 100L / streamMaxVolume)
        quaternary = Logger("AudioRenderController", 2)
    }

    /**
     * Kind 17 reads the length of the vector referenced at metadataList.offset(6). A zero offset
     * means the field is absent and the count is 0. secondary gets two chars for each entry.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) {
        this.kind = 17
        this.quaternary = typeface
        this.tertiary = metadataList
        primary = r_2(1024)
        val listOffset = metadataList.offset(6)
        val count: Int
        if (listOffset != 0) {
            val position = listOffset + metadataList.position
            val vector = metadataList.buffer.getInt(position) + position
            count = metadataList.buffer.getInt(vector)
        } else {
            count = 0
        }
        secondary = CharArray(count * 2)
        val sizeOffset = metadataList.offset(6)
        val size: Int
        if (sizeOffset != 0) {
            val position = sizeOffset + metadataList.position
            val vector = metadataList.buffer.getInt(position) + position
            size = metadataList.buffer.getInt(vector)
        } else {
            size = 0
        }
        for (i in 0 until size) {
            val metadata = u_2(this, i)
            val item = metadata.c()
            val codepointOffset = item.offset(4)
            val codepoint = if (codepointOffset != 0) {
                item.buffer.getInt(codepointOffset + item.position)
            } else {
                0
            }
            val charIndex = i * 2
            // Character.toChars writes one char for a basic-plane code point and two for a
            // supplementary one, so each entry fits in its two-char slot at i * 2.
            Character.toChars(codepoint, secondary as CharArray, charIndex)
            // An entry whose b() is not positive fails the check before the end index b() - 1 is
            // used.
            BaseSelector.checkArgument("invalid metadata codepoint length", metadata.b() > 0)
            val end = metadata.b() - 1
            (primary as r_2).a(metadata, 0, end)
        }
    }

    /**
     * General constructor that stores four objects in fixed slot order under the given kind; the
     * device dialog uses it with kind 7.
     */
    constructor(first: View, second: View, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        tertiary = first
        secondary = second
        primary = third
        quaternary = fourth
    }

    /**
     * Kind 11 stores the root, title, progress and message views; the hint argument is not kept.
     */
    constructor(root: LinearLayout, title: TextView, progress: ProgressTextView, message: TextView, hint: TextView) {
        this.kind = 11
        this.tertiary = root
        this.secondary = title
        this.primary = progress
        this.quaternary = message
    }

    /**
     * The presenter is wrapped in m0_2 and set as the selector. The item list is created
     * afterwards, so it starts empty.
     */
    constructor(presenter: O_2) {
        this.kind = 20
        tertiary = DataObservable(1)
        setPresenterSelector(m0_2(presenter))
        primary = ArrayList<Any?>()
    }

    constructor(selector: RowSelector) {
        this.kind = 20
        tertiary = DataObservable(1)
        setPresenterSelector(selector)
        primary = ArrayList<Any?>()
    }

    /**
     * Kind 24 keeps the reference and target as given. The delegate map is keyed weakly by view,
     * so an entry does not keep its view alive.
     */
    constructor(reference: WeakReference<*>, target: DelegateTarget) {
        this.kind = 24
        this.secondary = reference
        this.primary = target
        quaternary = WeakHashMap<View, DelegateEntry>()
    }

    companion object {
        @JvmStatic
        fun <K> removeExpiredExclusions(nowMs: Long, exclusions: MutableMap<K, Long>) {
            val expired = ArrayList<K>()
            for (entry in exclusions.entries) {
                if (entry.value <= nowMs) {
                    expired.add(entry.key)
                }
            }
            for (i in expired.indices) {
                exclusions.remove(expired[i])
            }
        }

        @JvmStatic
        fun inflateDeviceDialog(inflater: LayoutInflater, parent: ViewGroup?): ComponentHolder {
            val view = inflater.inflate(R.layout.dialog_device, parent, false)
            var viewId = R.id.device
            val device = (ViewLookup.p(view, R.id.device) as TextView?)
            if (device != null) {
                viewId = R.id.llErrResult
                if ((ViewLookup.p(view, R.id.llErrResult) as LinearLayout?) != null) {
                    viewId = R.id.reload
                    val reload = (ViewLookup.p(view, R.id.reload) as TextView?)
                    if (reload != null) {
                        viewId = R.id.share
                        val share = (ViewLookup.p(view, R.id.share) as TextView?)
                        if (share != null) {
                            return ComponentHolder(view as RelativeLayout, device, reload, share, 7)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(viewId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
