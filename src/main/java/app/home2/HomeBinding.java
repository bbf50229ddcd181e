/*
 * Multiplexes several unrelated helpers behind one class: the int kind picks which constructor ran
 * and what the six Object slots hold. These roles are a city picker dialog, a home card view
 * binding, drawable tint lookup, media source supplier caching, media period timeline tracking, a
 * cached content index and home configuration loading. Each role's methods cast the slots to the
 * types that its constructor stored, so a method only works on an instance built for its role. The
 * configuration path runs loadApi, then parseConfig, then parseHomeConfig, then applyConfigs,
 * reporting progress by posting LoadTask and PendingTask values to App.
 */
package app.home2;

import adapter.ItemAdapter;

import event.RefreshEvent;

import callback.TaskCallback;

import decoration.SpaceItemDecoration;

import event.EventDispatcher;

import app.holder.ComponentHolder;

import http.HttpUtil;

import image.ImageUrl;

import load.LoadTask;

import net.UrlUtil;

import picker.PickerTask;

import setting.Setting;

import task.PendingTask;

import text.StringUtils;

import ui.HomeUiHolder;

import util.ImageLoader;

import view.CollectBinding;

import wall.WallConfig;

import O0.F_2;
import O0.G_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Base64;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.dash.DashMediaSource$Factory;
import androidx.media3.exoplayer.hls.HlsMediaSource$Factory;
import androidx.media3.exoplayer.rtsp.RtspMediaSource$Factory;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource$Factory;
import androidx.media3.ui.PlayerView;

import com.fenviro.android.tv.App;
import com.fenviro.android.tv.R;
import com.fenviro.android.tv.bean.Config;
import com.fenviro.android.tv.lvdou.bean.City;
import com.fenviro.android.tv.lvdou.bean.Configs;
import com.fenviro.android.tv.lvdou.bean.County;
import com.fenviro.android.tv.lvdou.bean.Home;
import com.fenviro.android.tv.lvdou.bean.Notice;
import com.fenviro.android.tv.lvdou.bean.Parses;
import com.fenviro.android.tv.lvdou.bean.Province;
import com.fenviro.android.tv.lvdou.bean.ZBasic;
import com.fenviro.android.tv.ui.custom.CustomRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import n.N0_2;
import n.S0_2;

import n0.O_2;
import n0.S_2;
import n0.U_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q0.y_2;

import tv.danmaku.ijk.media.player.ui.IjkVideoView;

import u4.J_2;
import u4.h0_2;
import u4.m0_2;

import y0.B_2;

public final class HomeBinding implements V1.a_2 {

    /**
     * Set once by every constructor and never changed; getRoot switches on it, and the other
     * methods assume the matching constructor filled the slots.
     */
    public final int kind;
    /**
     * The six slots are untyped; their meaning depends on kind, for example keyToContent, idToKey,
     * removed ids, new ids and two storages for kind 13, or the province, city and county pickers
     * for kind 11.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    /**
     * Fills slots for the kinds that need no arguments: 10 keeps the ZBasic instance in sixth, 12
     * fills all six with drawable id arrays, and any other kind fills them with six decoded
     * strings.
     */
    public HomeBinding(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                sixth = ZBasic.getInstance();
                return;
            case 12:
                // getTintList reads only second, fifth and sixth of these arrays, through
                // arrayContains.
                first = new int[]{R.drawable.ic_tint_74, R.drawable.ic_tint_72, R.drawable.ic_tint_28};
                second = new int[]{R.drawable.ic_tint_40, R.drawable.ic_tint_63, R.drawable.ic_tint_47, R.drawable.ic_tint_42, R.drawable.ic_tint_43, R.drawable.ic_tint_46, R.drawable.ic_tint_45};
                third = new int[]{R.drawable.ic_tint_71, R.drawable.ic_tint_73, R.drawable.ic_tint_39, R.drawable.ic_tint_6d, R.drawable.ic_tint_6e, R.drawable.ic_tint_6f, R.drawable.ic_tint_70};
                fourth = new int[]{R.drawable.ic_tint_59, R.drawable.ic_tint_37, R.drawable.ic_tint_58};
                fifth = new int[]{R.drawable.ic_tint_6b, R.drawable.ic_tint_75};
                sixth = new int[]{R.drawable.ic_tint_2b, R.drawable.ic_tint_31, R.drawable.ic_tint_2c, R.drawable.ic_tint_32};
                return;
            default:
                // hasHomeUi maps the keys "H0" to "H5" onto these six strings in slot order.
                first = new String(Base64.decode("SG9tZS11aS0w", 0));
                second = new String(Base64.decode("SG9tZS11aS0x", 0));
                third = new String(Base64.decode("SG9tZS11aS0y", 0));
                fourth = new String(Base64.decode("SG9tZS11aS0z", 0));
                fifth = new String(Base64.decode("SG9tZS11aS00", 0));
                sixth = new String(Base64.decode("SG9tZS11aS01", 0));
                return;
        }
    }

    /**
     * The four states and colors pair up by index, and ColorStateList uses the first state set
     * that matches, so reordering states[] changes which color wins; colors[3] is the plain color
     * passed in.
     */
    public static ColorStateList createButtonColorStateList(Context context, int color) {
        int[][] states = new int[4][];
        states[0] = S0_2.b;
        states[1] = S0_2.d;
        states[2] = S0_2.c;
        states[3] = S0_2.f_3;
        int baseColor = S0_2.c(context, R.attr.colorControlHighlight);
        int[] colors = new int[4];
        colors[0] = S0_2.b(context, R.attr.colorButtonNormal);
        // colors[1] and colors[2] are the same value, built by E.a_2.b from the control highlight
        // attribute and the given color.
        colors[1] = E.a_2.b(baseColor, color);
        colors[2] = E.a_2.b(baseColor, color);
        colors[3] = color;
        return new ColorStateList(states, colors);
    }

    /**
     * Linear scan; an empty array returns false.
     */
    public static boolean arrayContains(int value, int[] values) {
        for (int item : values) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * The filter comes from N0_2.h with the mode stored in n.r_2.b, and is built inside a lock on
     * n.r_2.class.
     */
    public static void setPorterDuffColorFilter(Drawable drawable, int color) {
        PorterDuff.Mode mode = n.r_2.b;
        // mutate() gives the drawable its own state, so the filter does not tint other drawables
        // loaded from the same resource.
        drawable = drawable.mutate();
        PorterDuffColorFilter filter;
        synchronized (n.r_2.class) {
            filter = N0_2.h(color, mode);
        }
        drawable.setColorFilter(filter);
    }

    /**
     * Generic view binding constructor: first must be the root view whose class getRoot expects
     * for this kind.
     */
    public HomeBinding(ViewGroup rootView, View second, View third, Object fourth, Object fifth, Object sixth, int kind) {
        this.kind = kind;
        this.first = rootView;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    @Override
    public View getRoot() {
        // Each kind's root lives in first; kinds 0 to 6 cast to a fixed layout class, and all
        // others are cast to LinearLayout.
        switch (this.kind) {
            case 0:
                return (FrameLayout) this.first;
            case 1:
                return (LinearLayout) this.first;
            case 2:
                return (RelativeLayout) this.first;
            case 3:
                return (RelativeLayout) this.first;
            case 4:
                return (LinearLayout) this.first;
            case 5:
                return (LinearLayout) this.first;
            case 6:
                return (RelativeLayout) this.first;
            default:
                return (LinearLayout) this.first;
        }
    }

    /**
     * Binding for kind 0; the slots do not follow parameter order, because webView goes to second
     * and vodCollect goes to third.
     */
    public HomeBinding(FrameLayout rootView, CollectBinding vodCollect, PlayerView previewView, IjkVideoView playerView, FrameLayout webView, player.PlayerController floatingPlayerController) {
        this.kind = 0;
        this.first = rootView;
        this.third = vodCollect;
        this.fourth = previewView;
        this.fifth = playerView;
        this.second = webView;
        this.sixth = floatingPlayerController;
    }

    /**
     * Picks which period id in the queue the player is currently on by matching the uid at the
     * current period index plus the ad position; if no queue entry matches, null is returned,
     * unless the queue is empty and playingPeriod matches.
     */
    public static G_2 findCurrentPeriod(O_2 player, J_2 queue, G_2 playingPeriod, S_2 period) {
        B_2 exoPlayer = (B_2) player;
        U_2 timeline = exoPlayer.z();
        int periodIndex = exoPlayer.w();
        // When timeline.q() holds, periodUid stays null, and no entry can then match in
        // isMatchingPeriod.
        Object periodUid = timeline.q() ? null : timeline.m(periodIndex);
        int adGroupIndex;
        // The next ad group index is only looked up when exoPlayer.H() is false and the timeline
        // is non-empty; it is found from the position given by exoPlayer.x(), converted by
        // y_2.msToUs, minus period.g(). Otherwise it is -1.
        if (!exoPlayer.H() && !timeline.q()) {
            adGroupIndex = timeline.f(periodIndex, period).b(y_2.msToUs(exoPlayer.x()) - period.g());
        } else {
            adGroupIndex = -1;
        }
        // Scanned in queue order, so the first matching entry wins if several could match.
        for (int i = 0; i < queue.size(); i++) {
            G_2 periodId = (G_2) queue.get(i);
            if (isMatchingPeriod(periodId, periodUid, exoPlayer.H(), exoPlayer.t(), exoPlayer.u(), adGroupIndex)) {
                return periodId;
            }
        }
        // playingPeriod is a fallback only for an empty queue; with a non-empty queue that has no
        // match the result is null even if playingPeriod would match.
        if (queue.isEmpty() && playingPeriod != null
                && isMatchingPeriod(playingPeriod, periodUid, exoPlayer.H(), exoPlayer.t(), exoPlayer.u(), adGroupIndex)) {
            return playingPeriod;
        }
        return null;
    }

    /**
     * The uid must match first; then, while isPlayingAd, both b and c must equal the ad indexes,
     * otherwise the id must have b == -1 and e equal to nextAdGroupIndex. For example, with
     * isPlayingAd false, b -1 and e 2, it matches only when nextAdGroupIndex is 2.
     */
    public static boolean isMatchingPeriod(G_2 periodId, Object periodUid, boolean isPlayingAd, int adGroupIndex, int adIndexInGroup, int nextAdGroupIndex) {
        return periodId.a.equals(periodUid) && ((isPlayingAd && periodId.b == adGroupIndex && periodId.c == adIndexInGroup) || (!isPlayingAd && periodId.b == -1 && periodId.e == nextAdGroupIndex));
    }

    /**
     * hasHomeUi checks its slot strings against this value with contains.
     */
    public static String getAuthHomeUi() {
        return ZBasic.getInstance().getAuth_home_ui();
    }

    /**
     * Builds a three-layer rating drawable from the full star and half star icons, each sized to
     * the given dimension in pixels.
     */
    public static LayerDrawable getRatingBarLayerDrawable(N0_2 resourceManager, Context context, int dimenId) {
        int size = context.getResources().getDimensionPixelSize(dimenId);
        Drawable starDrawable = resourceManager.f(context, R.drawable.ic_star);
        Drawable halfStarDrawable = resourceManager.f(context, R.drawable.ic_star_half);
        // A full star bitmap that is already exactly size by size is reused directly; any other
        // drawable is drawn into a new ARGB_8888 bitmap of that size.
        BitmapDrawable progressDrawable = (starDrawable instanceof BitmapDrawable) && starDrawable.getIntrinsicWidth() == size && starDrawable.getIntrinsicHeight() == size ? new BitmapDrawable(((BitmapDrawable) starDrawable).getBitmap()) : null;
        if (progressDrawable == null) {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            starDrawable.setBounds(0, 0, size, size);
            starDrawable.draw(canvas);
            // starDrawable is replaced too, so the background layer and the progress layer share
            // the same rasterized bitmap.
            starDrawable = new BitmapDrawable(bitmap);
            progressDrawable = new BitmapDrawable(bitmap);
        }
        // Repeating horizontally makes one star bitmap tile across the full width of the rating
        // bar.
        progressDrawable.setTileModeX(Shader.TileMode.REPEAT);
        // The half star is used as it is when it is a BitmapDrawable of the right size; unlike the
        // progress layer, it gets no tile mode here.
        BitmapDrawable secondaryDrawable = (halfStarDrawable instanceof BitmapDrawable) && halfStarDrawable.getIntrinsicWidth() == size && halfStarDrawable.getIntrinsicHeight() == size ? (BitmapDrawable) halfStarDrawable : null;
        if (secondaryDrawable == null) {
            Bitmap bitmap2 = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap2);
            halfStarDrawable.setBounds(0, 0, size, size);
            halfStarDrawable.draw(canvas2);
            secondaryDrawable = new BitmapDrawable(bitmap2);
        }
        // Layer order and the ids background, secondaryProgress and progress are what ProgressBar
        // and RatingBar look up by id.
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{starDrawable, secondaryDrawable, progressDrawable});
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);
        return layerDrawable;
    }

    /**
     * Builds the kind 11 province, city and county picker: it parses the region JSON, inflates the
     * dialog layout, creates the dialog and makes three adapters whose starting lists come from
     * the saved indexes.
     */
    public HomeBinding(Activity activity, String jsonString) {
        this.kind = 11;
        List<Province> provinceList = new ArrayList<>();
        // Expected shape: CityCode is an array of provinces, each with provinceName and cityList;
        // each city has cityCode, cityName and countyList, and each county has name and code.
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray cityCodeArray = jsonObject.getJSONArray("CityCode");
            for (int i = 0; i < cityCodeArray.length(); i++) {
                Province province = new Province();
                JSONObject cityCodeObj = cityCodeArray.getJSONObject(i);
                String provinceName = cityCodeObj.getString("provinceName");
                List<City> cityList = new ArrayList<>();
                JSONArray cityListArray = cityCodeObj.getJSONArray("cityList");
                for (int j = 0; j < cityListArray.length(); j++) {
                    City city = new City();
                    JSONObject cityObj = cityListArray.getJSONObject(j);
                    String cityCode = cityObj.getString("cityCode");
                    String cityName = cityObj.getString("cityName");
                    List<County> countyList = new ArrayList<>();
                    JSONArray countyListArray = cityObj.getJSONArray("countyList");
                    for (int k = 0; k < countyListArray.length(); k++) {
                        JSONObject countyObj = countyListArray.getJSONObject(k);
                        String countyName = countyObj.getString("name");
                        String countyCode = countyObj.getString("code");
                        County county = new County();
                        county.setCountyName(countyName);
                        county.setCode(countyCode);
                        countyList.add(county);
                    }
                    city.setCode(cityCode);
                    city.setCityName(cityName);
                    city.setCountyList(countyList);
                    cityList.add(city);
                }
                province.setProvinceCode();
                province.setProvinceName(provinceName);
                province.setCityList(cityList);
                provinceList.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Stored before the adapters are made, because getProvinceIndex and getCityIndex read this
        // list.
        this.second = provinceList;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_city, null, false);
        // viewId tracks the last id looked up, so the exception below names the first required
        // view that is missing.
        int viewId = R.id.city_list;
        CustomRecyclerView cityView = (CustomRecyclerView) I6.g_2.p(view, R.id.city_list);
        if (cityView != null) {
            viewId = R.id.county_list;
            CustomRecyclerView countyView = (CustomRecyclerView) I6.g_2.p(view, R.id.county_list);
            if (countyView != null) {
                viewId = R.id.province_list;
                CustomRecyclerView provinceView = (CustomRecyclerView) I6.g_2.p(view, R.id.province_list);
                if (provinceView != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    this.first = new ComponentHolder(linearLayout, cityView, countyView, provinceView, 10);
                    // sixth holds the dialog; setupRecyclers later casts it to g.h to size and
                    // show it, and select dismisses it.
                    this.sixth = new a4.b_2(activity).g(linearLayout).create();
                    this.third = new ItemAdapter(this, provinceList, 2);
                    // The get calls need at least one province; the provinceList.get call throws on an
                    // empty list. A province with no cities shows no counties.
                    List<City> cities = provinceList.get(getProvinceIndex()).getCityList();
                    this.fifth = new ItemAdapter(this, cities, 0);
                    List<County> counties = cities.isEmpty() ? new ArrayList<>() : cities.get(getCityIndex()).getCountyList();
                    this.fourth = new ItemAdapter(this, counties, 1);
                    return;
                }
            }
        }
        // Reached only when one of the three recycler views is absent from the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Kind 8 supplier cache: second maps content types to suppliers, and third is the set of types
     * that got one. fifth is left null, and getSupplier needs it set before it is called.
     */
    public HomeBinding(W0.s_2 loadControl, r2.G_2 bufferedPositionEstimator) {
        this.kind = 8;
        this.first = loadControl;
        this.sixth = bufferedPositionEstimator;
        this.second = new HashMap<>();
        this.third = new HashSet<>();
        this.fourth = new HashMap<>();
    }

    /**
     * Inflates the card layout without attaching it, checks six required views in order, and
     * throws naming the first one missing.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_home_card, viewGroup, false);
        int viewId = R.id.card_image;
        ShapeableImageView image = (ShapeableImageView) I6.g_2.p(view, R.id.card_image);
        if (image != null) {
            viewId = R.id.card_badge;
            ShapeableImageView badge = (ShapeableImageView) I6.g_2.p(view, R.id.card_badge);
            if (badge != null) {
                viewId = R.id.text1;
                TextView text1 = (TextView) I6.g_2.p(view, R.id.text1);
                if (text1 != null) {
                    viewId = R.id.text2;
                    TextView text2 = (TextView) I6.g_2.p(view, R.id.text2);
                    if (text2 != null) {
                        viewId = R.id.text3;
                        TextView text3 = (TextView) I6.g_2.p(view, R.id.text3);
                        if (text3 != null) {
                            viewId = R.id.text4;
                            TextView text4 = (TextView) I6.g_2.p(view, R.id.text4);
                            if (text4 != null) {
                                // text4 must exist in the layout, but only image, badge and text1
                                // to text3 are stored, in slots second to sixth.
                                return new HomeBinding((RelativeLayout) view, image, badge, text1, text2, text3, 2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    /**
     * Reads the format that writeContentMetadata writes: an int entry count, then for each entry a
     * UTF key, an int length and that many bytes.
     */
    public static u0.q readContentMetadata(DataInputStream dataInputStream) throws IOException {
        int count = dataInputStream.readInt();
        HashMap map = new HashMap<>();
        for (int index = 0; index < count; index++) {
            String key = dataInputStream.readUTF();
            int valueSize = dataInputStream.readInt();
            // A negative length stops the read at once with an IOException instead of reading
            // anything.
            if (valueSize < 0) {
                throw new IOException(StringUtils.concat(valueSize, "Invalid value size: "));
            }
            // Reading starts from y_2.f; a valueSize of 0 skips the loop and stores y_2.f as the
            // value.
            byte[] value = y_2.f;
            int offset = 0;
            // grow the buffer in chunks so a corrupt size cannot allocate everything at once
            int chunk = Math.min(valueSize, 10485760);
            // The buffer grows only as bytes actually arrive; for example, a 25 MB value reads
            // chunks of 10485760, 10485760 and 5242880 bytes, and readFully throws if the stream
            // ends early.
            while (offset != valueSize) {
                offset += chunk;
                value = Arrays.copyOf(value, offset);
                dataInputStream.readFully(value, offset - chunk, chunk);
                chunk = Math.min(valueSize - offset, 10485760);
            }
            map.put(key, value);
        }
        return new u0.q(map);
    }

    /**
     * Kind 13 content index: first maps key to content, second maps id to key, third marks ids
     * removed since the last store, and fourth marks ids added since then. fifth is the current
     * storage, and sixth is the file storage under cached_content_index.exi that initialize may
     * migrate from.
     */
    public HomeBinding(s0.b_2 cache, File cacheDir) {
        this.kind = 13;
        this.first = new HashMap<>();
        this.second = new SparseArray<>();
        this.third = new SparseBooleanArray();
        this.fourth = new SparseBooleanArray();
        u0.l_2 databaseStorage = new u0.l_2(cache);
        u0.m_2 legacyStorage = new u0.m_2(new File(cacheDir, "cached_content_index.exi"));
        this.fifth = databaseStorage;
        this.sixth = legacyStorage;
    }

    /**
     * Writes the map in metadata.b as entry count, then UTF key, byte length and bytes for each
     * entry, so readContentMetadata can rebuild it.
     */
    public static void writeContentMetadata(u0.q metadata, DataOutputStream dataOutputStream) throws IOException {
        Set entrySet = metadata.b.entrySet();
        dataOutputStream.writeInt(entrySet.size());
        for (Map.Entry entry : (Set<Map.Entry>) entrySet) {
            dataOutputStream.writeUTF((String) entry.getKey());
            byte[] value = (byte[]) entry.getValue();
            dataOutputStream.writeInt(value.length);
            dataOutputStream.write(value);
        }
    }

    /**
     * holder.quaternary shows provinces, holder.secondary cities and holder.primary counties; each gets its
     * adapter, a spacing decoration and a posted PickerTask.
     */
    public void setupRecyclers() {
        ComponentHolder holder = (ComponentHolder) this.first;
        CustomRecyclerView provinceView = (CustomRecyclerView) holder.quaternary;
        ItemAdapter provinceAdapter = (ItemAdapter) this.third;
        provinceView.setAdapter(provinceAdapter);
        provinceView.setHasFixedSize(true);
        provinceView.i(new SpaceItemDecoration(1, 16));
        provinceView.post(new PickerTask(this, 0));

        ItemAdapter cityAdapter = (ItemAdapter) this.fifth;
        CustomRecyclerView cityView = (CustomRecyclerView) holder.secondary;
        cityView.setAdapter(cityAdapter);
        cityView.setHasFixedSize(true);
        cityView.i(new SpaceItemDecoration(1, 16));
        cityView.post(new PickerTask(this, 1));

        ItemAdapter countyAdapter = (ItemAdapter) this.fourth;
        CustomRecyclerView countyView = (CustomRecyclerView) holder.primary;
        countyView.setAdapter(countyAdapter);
        countyView.setHasFixedSize(true);
        countyView.i(new SpaceItemDecoration(1, 16));
        countyView.post(new PickerTask(this, 2));

        // The dialog is shown only when there is at least one province, sized to the full display
        // width and height with a light 0.2 dim.
        if (provinceAdapter.items.size() != 0) {
            Dialog dialog = (g.h) this.sixth;
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ImageLoader.getDisplayMetrics().widthPixels;
            attributes.height = ImageLoader.getDisplayMetrics().heightPixels;
            dialog.getWindow().setAttributes(attributes);
            dialog.getWindow().setDimAmount(0.2F);
            dialog.show();
        }
    }

    /**
     * Writes keyToContent through the fifth storage before clearing the pending removed and new id
     * sets; if the write throws, both sets are kept, so the next store still sees them.
     */
    public void store() throws IOException {
        HashMap keyToContent = (HashMap) this.first;
        ((u0.n_2) this.fifth).d(keyToContent);
        SparseBooleanArray removedIds = (SparseBooleanArray) this.third;
        // Ids removed by maybeRemove kept a null placeholder in idToKey until now, and the
        // placeholder is dropped only after a store.
        int size = removedIds.size();
        for (int i = 0; i < size; i++) {
            ((SparseArray) this.second).remove(removedIds.keyAt(i));
        }
        // After a store nothing counts as new or removed, so a later maybeRemove takes the
        // placeholder path for every existing id.
        removedIds.clear();
        ((SparseBooleanArray) this.fourth).clear();
    }

    /**
     * Rebuilds third as a map from period id to timeline, covering the queued ids and also fourth,
     * fifth and sixth.
     */
    public void updatePeriodTimelines(U_2 timeline) {
        B0.m_2 builder = new B0.m_2(4, 12);
        J_2 queue = (J_2) this.second;
        // With an empty queue, fifth is always added, then sixth and fourth only when U1.a_2.i
        // does not report them matching an id already added, so none is added twice.
        if (queue.isEmpty()) {
            addTimeline(builder, (G_2) this.fifth, timeline);
            if (!U1.a_2.i((G_2) this.sixth, (G_2) this.fifth)) {
                addTimeline(builder, (G_2) this.sixth, timeline);
            }
            if (!U1.a_2.i((G_2) this.fourth, (G_2) this.fifth) && !U1.a_2.i((G_2) this.fourth, (G_2) this.sixth)) {
                addTimeline(builder, (G_2) this.fourth, timeline);
            }
        } else {
            // With a queued list, every queued id is added in order, and fourth is added only when
            // the queue does not contain it.
            for (int i = 0; i < queue.size(); i++) {
                addTimeline(builder, (G_2) queue.get(i), timeline);
            }
            if (!queue.contains((G_2) this.fourth)) {
                addTimeline(builder, (G_2) this.fourth, timeline);
            }
        }
        // addTimeline reads the old map in third while the builder fills, so the new map must
        // replace it only here, after every add.
        this.third = builder.b();
    }

    /**
     * Brings the adapters' selected positions back in line with the saved indexes after select
     * changes a level, and posts PickerTask values to the recycler views.
     */
    public void onLevelChanged(String level) {
        ComponentHolder holder = (ComponentHolder) this.first;
        ItemAdapter cityAdapter = (ItemAdapter) this.fifth;
        ItemAdapter countyAdapter = (ItemAdapter) this.fourth;
        // A province change resets all three adapters and a city change resets city and county,
        // since their lists depend on the level above; a county change only moves the county
        // selection.
        switch (level) {
            case "county":
                countyAdapter.selected = getCountyIndex();
                ((CustomRecyclerView) holder.primary).post(new PickerTask(this, 5));
                break;
            case "province":
                int provinceIndex = getProvinceIndex();
                ItemAdapter provinceAdapter = (ItemAdapter) this.third;
                provinceAdapter.selected = provinceIndex;
                ((CustomRecyclerView) holder.quaternary).post(new PickerTask(this, 3));
                provinceAdapter.d();
                countyAdapter.selected = getCountyIndex();
                countyAdapter.d();
                cityAdapter.selected = getCityIndex();
                cityAdapter.d();
                break;
            case "city":
                cityAdapter.selected = getCityIndex();
                ((CustomRecyclerView) holder.secondary).post(new PickerTask(this, 4));
                cityAdapter.d();
                countyAdapter.selected = getCountyIndex();
                countyAdapter.d();
                break;
            default:
                break;
        }
    }

    /**
     * Null ids are skipped. The given timeline is used when its b lookup finds the id's uid;
     * otherwise the timeline stored for that id in the current third map is used, and the id is
     * left out when that lookup is also null.
     */
    public void addTimeline(B0.m_2 builder, G_2 periodId, U_2 timeline) {
        if (periodId == null) {
            return;
        }
        if (timeline.b(periodId.a) == -1) {
            timeline = (U_2) ((m0_2) this.third).get(periodId);
            if (timeline == null) {
                return;
            }
        }
        builder.E(periodId, timeline);
    }

    /**
     * Returns whether the auth home UI value contains the string stored in the slot for the key,
     * from "H0" for first to "H5" for sixth; any other key gives false without reading the
     * setting.
     */
    public boolean hasHomeUi(String key) {
        String authHomeUi;
        Object value;
        if (key.equals("H0")) {
            authHomeUi = getAuthHomeUi();
            value = this.first;
        } else if (key.equals("H1")) {
            authHomeUi = getAuthHomeUi();
            value = this.second;
        } else if (key.equals("H2")) {
            authHomeUi = getAuthHomeUi();
            value = this.third;
        } else if (key.equals("H3")) {
            authHomeUi = getAuthHomeUi();
            value = this.fourth;
        } else if (key.equals("H4")) {
            authHomeUi = getAuthHomeUi();
            value = this.fifth;
        } else {
            if (!key.equals("H5")) {
                return false;
            }
            authHomeUi = getAuthHomeUi();
            value = this.sixth;
        }
        // The contains check is a substring test, so a slot string that occurs anywhere inside the
        // setting counts as present.
        return authHomeUi.contains((String) value);
    }

    /**
     * Accepts three shapes of config text: a "data" object is parsed directly, a "urls" array is
     * tried entry by entry, and anything else is taken as the API address and loaded through
     * loadApi.
     */
    public void parseConfig(String config, EventDispatcher eventDispatcher) {
        // LoadTask codes report progress to the dispatcher: 1 on entry, 2 when trying urls, 0 when
        // no url works, 3 when urls cannot be read, and 4 and 5 inside parseHomeConfig.
        App.post(new LoadTask(eventDispatcher, 1));
        JsonObject jsonObject = com.github.catvod.utils.b_2.w(config).getAsJsonObject();
        if (jsonObject.has("data")) {
            parseHomeConfig(jsonObject.getAsJsonObject("data"), eventDispatcher);
        } else if (jsonObject.has("urls")) {
            App.post(new LoadTask(eventDispatcher, 2));
            try {
                // The urls branch parses config a second time with org.json, so the Gson view read
                // above is used only for the has checks.
                JSONArray urls = new JSONObject(config).getJSONArray("urls");
                for (int i = 0; i < urls.length(); i++) {
                    JSONObject entry = urls.getJSONObject(i);
                    String url = entry.getString("url");
                    // first records the url being tried; after a success, parseHomeConfig saves it
                    // under adm_api.
                    this.first = url;
                    String host = UrlUtil.normalize(url);
                    try {
                        String finalSource = HttpUtil.fetch(host);
                        // An empty reply is turned into an exception so the catch below moves on
                        // to the next url.
                        if (finalSource.isEmpty()) {
                            throw new Exception();
                        }
                        String resolved = UrlUtil.resolve(host, finalSource);
                        // The resolved reply is parsed only if com.github.catvod.utils.b_2.O
                        // accepts it; a reply without data also falls through to the next url.
                        if (com.github.catvod.utils.b_2.O(resolved)) {
                            JsonObject resolvedObject = com.github.catvod.utils.b_2.w(resolved).getAsJsonObject();
                            if (resolvedObject.has("data")) {
                                String name = entry.getString("name");
                                App.post(new PendingTask(eventDispatcher, name, 12));
                                parseHomeConfig(resolvedObject.getAsJsonObject("data"), eventDispatcher);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.fillInStackTrace();
                    }
                }
                // No entry gave a usable reply: the request failed, as when the one api fails in loadApi.
                App.post(new LoadTask(eventDispatcher, 0));
            } catch (Exception e) {
                // Reached when the "urls" JSON itself cannot be read.
                App.post(new LoadTask(eventDispatcher, 3));
                e.fillInStackTrace();
            }
        } else {
            ((ZBasic) this.sixth).setApp_api(config);
            loadApi(eventDispatcher);
        }
    }

    /**
     * Plain lookup in keyToContent; it returns null for an unknown key and, unlike getOrAdd, never
     * creates content.
     */
    public u0.k_2 get(String key) {
        return (u0.k_2) ((HashMap) this.first).get(key);
    }

    /**
     * Reads the saved city position and clamps it to 0 when the current province has no city at
     * that position; for example, a stored 5 with 3 cities gives 0.
     */
    public int getCityIndex() {
        int stored = (Integer) com.orhanobut.hawk.c_2.a.k(0, "city");
        return ((Province) ((ArrayList) this.second).get(getProvinceIndex())).getCityList().size() > stored ? stored : 0;
    }

    /**
     * Returns 0 when the current province has no cities, or when the current city has no county at
     * the saved position; otherwise it returns the saved county position.
     */
    public int getCountyIndex() {
        int stored = (Integer) com.orhanobut.hawk.c_2.a.k(0, "county");
        List cities = ((Province) ((ArrayList) this.second).get(getProvinceIndex())).getCityList();
        return !cities.isEmpty() && ((City) cities.get(getCityIndex())).getCountyList().size() > stored ? stored : 0;
    }

    /**
     * Returns the existing content for the key, or creates it with a new id and marks that id as
     * new so the next store persists it.
     */
    public u0.k_2 getOrAdd(String key) {
        HashMap keyToContent = (HashMap) this.first;
        u0.k_2 content = (u0.k_2) keyToContent.get(key);
        if (content == null) {
            SparseArray idToKey = (SparseArray) this.second;
            int size = idToKey.size();
            int index = 0;
            int id;
            if (size == 0) {
                id = 0;
            } else {
                // SparseArray keys are kept in ascending order, so keyAt(size - 1) is the largest
                // id and a new id is one more than it; for ids 0, 1 and 5 the new id is 6.
                id = idToKey.keyAt(size - 1) + 1;
            }
            // on overflow take the lowest id that is not in use
            if (id < 0) {
                // The scan stops at the first position whose key differs from its index; for ids
                // 0, 1 and 3 it stops at 2 and uses id 2.
                for (; index < size && index == idToKey.keyAt(index); index++) {}
                id = index;
            }
            // New content starts with the metadata in u0.q.c and is also handed to the storage's b
            // method right away.
            content = new u0.k_2(id, key, u0.q.c);
            keyToContent.put(key, content);
            idToKey.put(id, key);
            ((SparseBooleanArray) this.fourth).put(id, true);
            ((u0.n_2) this.fifth).b(content);
        }
        return content;
    }

    /**
     * Saved province position, or 0 when it is not below the number of provinces, including when
     * the list is empty.
     */
    public int getProvinceIndex() {
        int stored = (Integer) com.orhanobut.hawk.c_2.a.k(0, "province");
        return ((ArrayList) this.second).size() > stored ? stored : 0;
    }

    /**
     * Maps a drawable resource id to its tint list: specific ids are checked first, then the id
     * arrays from the kind 12 constructor, and null means the drawable gets no tint.
     */
    public ColorStateList getTintList(Context context, int resId) {
        if (resId == R.drawable.ic_tint_3c) {
            return B.i_2.c(context, R.color.tint_icon);
        }
        if (resId == R.drawable.ic_tint_6a) {
            return B.i_2.c(context, R.color.tint_switch);
        }
        if (resId == R.drawable.ic_tint_69) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = S0_2.d(context, R.attr.colorSwitchThumbNormal);
            // If the thumb color attribute is missing or not stateful, all three colors come from
            // theme attributes; otherwise the first and last are taken from that list and the
            // middle from colorControlActivated.
            if (thumbColors == null || !thumbColors.isStateful()) {
                states[0] = S0_2.b;
                colors[0] = S0_2.b(context, R.attr.colorSwitchThumbNormal);
                states[1] = S0_2.e;
                colors[1] = S0_2.c(context, R.attr.colorControlActivated);
                states[2] = S0_2.f_3;
                colors[2] = S0_2.c(context, R.attr.colorSwitchThumbNormal);
            } else {
                states[0] = S0_2.b;
                colors[0] = thumbColors.getColorForState(states[0], 0);
                states[1] = S0_2.e;
                colors[1] = S0_2.c(context, R.attr.colorControlActivated);
                states[2] = S0_2.f_3;
                colors[2] = thumbColors.getDefaultColor();
            }
            return new ColorStateList(states, colors);
        }
        if (resId == R.drawable.ic_tint_30) {
            return createButtonColorStateList(context, S0_2.c(context, R.attr.colorButtonNormal));
        }
        if (resId == R.drawable.ic_tint_2a) {
            return createButtonColorStateList(context, 0);
        }
        if (resId == R.drawable.ic_tint_2f) {
            return createButtonColorStateList(context, S0_2.c(context, R.attr.colorAccent));
        }
        if (resId == R.drawable.ic_tint_65 || resId == R.drawable.ic_tint_66) {
            return B.i_2.c(context, R.color.tint_spinner);
        }
        // The membership checks run in this order, so an id found in more than one array gets the
        // first matching tint.
        if (arrayContains(resId, (int[]) this.second)) {
            return S0_2.d(context, R.attr.colorControlNormal);
        }
        if (arrayContains(resId, (int[]) this.fifth)) {
            return B.i_2.c(context, R.color.tint_light);
        }
        if (arrayContains(resId, (int[]) this.sixth)) {
            return B.i_2.c(context, R.color.tint_dark);
        }
        if (resId == R.drawable.ic_tint_62) {
            return B.i_2.c(context, R.color.tint_seek);
        }
        return null;
    }

    /**
     * Points both storages at the uid, loads the index, and drops the legacy storage, so calling
     * it again never migrates.
     */
    public void initialize(long uid) throws IOException {
        u0.n_2 storage = (u0.n_2) this.fifth;
        storage.e(uid);
        u0.n_2 previousStorage = (u0.n_2) this.sixth;
        if (previousStorage != null) {
            previousStorage.e(uid);
        }
        boolean exists = storage.c();
        SparseArray idToKey = (SparseArray) this.second;
        HashMap keyToContent = (HashMap) this.first;
        u0.n_2 legacyStorage;
        // Migration runs only when the current storage has no data and the legacy one does: the
        // legacy data is loaded into the maps, then written to the current storage with a.
        if (!exists && (legacyStorage = (u0.n_2) this.sixth) != null && legacyStorage.c()) {
            ((u0.n_2) this.sixth).g(keyToContent, idToKey);
            storage.a(keyToContent);
        } else {
            storage.g(keyToContent, idToKey);
        }
        // The legacy storage is deleted and sixth set to null even when nothing was migrated.
        u0.n_2 oldStorage = (u0.n_2) this.sixth;
        if (oldStorage != null) {
            oldStorage.delete();
            this.sixth = null;
        }
    }

    /**
     * Fetches the config from the saved API address and feeds the resolved text back into
     * parseConfig; any failure, including an empty reply, posts LoadTask 0.
     */
    public void loadApi(EventDispatcher eventDispatcher) {
        try {
            String appApiUrl = ((ZBasic) this.sixth).getApp_api();
            this.first = appApiUrl;
            int index = 0;
            int slashCount = 0;
            String baseUrl;
            // an address that already has a path is used as it is, a bare host gets normalized
            while (true) {
                if (index >= appApiUrl.length()) {
                    baseUrl = UrlUtil.normalize((String) this.first);
                    break;
                }
                if (appApiUrl.charAt(index) == '/') {
                    slashCount++;
                }
                if (slashCount > 2) {
                    baseUrl = (String) this.first;
                    break;
                }
                index++;
            }
            // UrlUtil.resolve combines the fetched text with the base address before parsing.
            String finalSource = HttpUtil.fetch(baseUrl);
            if (finalSource.isEmpty()) {
                throw new Exception();
            }
            parseConfig(UrlUtil.resolve(baseUrl, finalSource), eventDispatcher);
        } catch (Throwable th) {
            App.post(new LoadTask(eventDispatcher, 0));
            th.fillInStackTrace();
        }
    }

    /**
     * Returns the cached supplier for a content type or builds one from the data source factory in
     * fifth; types 0 to 4 have builders, and type 4 passes this instance to O0.r_2.
     */
    public t4.s_2 getSupplier(int contentType) {
        HashMap suppliers = (HashMap) this.second;
        if (suppliers.containsKey(contentType)) {
            return (t4.s_2) suppliers.get(contentType);
        }
        t0.g_2 dataSourceFactory = (t0.g_2) this.fifth;
        // Throws here if fifth is null, before any factory is built.
        Objects.requireNonNull(dataSourceFactory);
        t4.s_2 supplier = null;
        // Types 0 to 2 pass the factory class and the data source factory to O0.r_2 with matching
        // codes 0 to 2, while type 3 uses O0.s_2 with only the class.
        if (contentType == 0) {
            Class factoryClass = DashMediaSource$Factory.class.asSubclass(F_2.class);
            supplier = new O0.r_2(factoryClass, dataSourceFactory, 0);
        } else if (contentType == 1) {
            Class factoryClass = SsMediaSource$Factory.class.asSubclass(F_2.class);
            supplier = new O0.r_2(factoryClass, dataSourceFactory, 1);
        } else if (contentType == 2) {
            Class factoryClass = HlsMediaSource$Factory.class.asSubclass(F_2.class);
            supplier = new O0.r_2(factoryClass, dataSourceFactory, 2);
        } else if (contentType == 3) {
            Class factoryClass = RtspMediaSource$Factory.class.asSubclass(F_2.class);
            supplier = new O0.s_2(0, factoryClass);
        } else if (contentType == 4) {
            supplier = new O0.r_2(this, dataSourceFactory, 3);
        }
        // The cache stores null too, so an unknown type such as 7 returns null from the map on
        // later calls, and third records only the types that got a supplier.
        suppliers.put(contentType, supplier);
        if (supplier != null) {
            ((HashSet) this.third).add(contentType);
        }
        return supplier;
    }

    /**
     * Removes content only when its c and d collections are both empty, and tells the storage
     * whether the id was added since the last store.
     */
    public void maybeRemove(String key) {
        HashMap keyToContent = (HashMap) this.first;
        u0.k_2 content = (u0.k_2) keyToContent.get(key);
        if (content != null && content.c.isEmpty() && content.d.isEmpty()) {
            keyToContent.remove(key);
            SparseBooleanArray newIds = (SparseBooleanArray) this.fourth;
            int id = content.a;
            boolean isNew = newIds.get(id);
            ((u0.n_2) this.fifth).f(content, isNew);
            SparseArray idToKey = (SparseArray) this.second;
            // A new id never reached storage, so it is dropped entirely; a stored id keeps a null
            // placeholder and a removed mark, which keeps getOrAdd from reusing it before store
            // runs.
            if (isNew) {
                idToKey.remove(id);
                newIds.delete(id);
            } else {
                idToKey.put(id, null);
                ((SparseBooleanArray) this.third).put(id, true);
            }
        }
    }

    /**
     * Saves the chosen position for a level and updates the lists below it; choosing a county also
     * saves its code and name, posts RefreshEvent(14) on the EventBus and dismisses the dialog.
     */
    public void select(int position, String level) {
        ItemAdapter cityAdapter = (ItemAdapter) this.fifth;
        ItemAdapter countyAdapter = (ItemAdapter) this.fourth;
        switch (level) {
            case "county":
                County county = (County) countyAdapter.items.get(position);
                com.orhanobut.hawk.c_2.a(position, "county");
                com.orhanobut.hawk.c_2.a(county.getCode(), "county_code");
                com.orhanobut.hawk.c_2.a(county.getCountyName(), "county_name");
                org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshEvent(14));
                ((g.h) this.sixth).dismiss();
                break;
            case "province":
                com.orhanobut.hawk.c_2.a(position, "province");
                // The position is saved before getCityIndex runs, so the city index is clamped
                // against the newly chosen province's cities.
                Province province = (Province) ((ArrayList) this.second).get(position);
                cityAdapter.items = province.getCityList();
                // The county list shown is that of the city highlighted in the new province (none without cities).
                countyAdapter.items = province.getCityList().isEmpty() ? new ArrayList<>()
                        : province.getCityList().get(getCityIndex()).getCountyList();
                onLevelChanged("province");
                break;
            case "city":
                // The city comes from the adapter's current items, so position must index the list
                // the user sees.
                City city = (City) cityAdapter.items.get(position);
                com.orhanobut.hawk.c_2.a(position, "city");
                countyAdapter.items = city.getCountyList();
                onLevelChanged("city");
                break;
            default:
                break;
        }
    }

    /**
     * Appends each "home", "parses" and "notice" element to the lists held in third, fourth and
     * fifth, then applies the config block; any error posts PendingTask 13 with the throwable
     * instead of LoadTask 5.
     */
    public void parseHomeConfig(JsonObject object, EventDispatcher eventDispatcher) {
        App.post(new LoadTask(eventDispatcher, 4));
        try {
            // Existing list entries are kept, so calling this twice on one instance appends
            // duplicates.
            for (JsonElement jsonElement : com.github.catvod.utils.b_2.G(object, "home")) {
                Home home = Home.arrayFrom(jsonElement);
                ((ArrayList) this.third).add(home);
            }
            for (JsonElement jsonElement : com.github.catvod.utils.b_2.G(object, "parses")) {
                Parses parses = Parses.arrayFrom(jsonElement);
                ((ArrayList) this.fourth).add(parses);
            }
            for (JsonElement jsonElement : com.github.catvod.utils.b_2.G(object, "notice")) {
                Notice notice = Notice.arrayFrom(jsonElement);
                ((ArrayList) this.fifth).add(notice);
            }
            applyConfigs(object);
            // adm_api is saved from first only after the config is applied, so a failing config
            // never saves the address.
            com.orhanobut.hawk.c_2.a((String) this.first, "adm_api");
            App.post(new LoadTask(eventDispatcher, 5));
        } catch (Throwable th) {
            App.post(new PendingTask(eventDispatcher, th, 13));
            th.fillInStackTrace();
        }
    }

    /**
     * Saves the config block, registers the API depot address twice as Config rows of types 0 and
     * 1, caches the launch and player background images, applies live and network settings from
     * the extend config, and may set the wallpaper.
     */
    public void applyConfigs(JsonObject object) {
        Configs configs = Configs.arrayFrom(object.get("config"));
        this.second = configs;
        com.orhanobut.hawk.c_2.a(configs.getExt(), "extend_config");
        String launchImage = configs.getLaunchimage();
        String backgroundImage = configs.getBackgroundimage();
        String playerBackgroundImage = configs.getPlayerbackgroundimage();
        // Both rows use the same depot address and name and differ only in type.
        new Config().type(0).url(configs.getApi_depot()).name("\u5237\u65b0\u5217\u8868").insert();
        new Config().type(1).url(configs.getApi_depot()).name("\u5237\u65b0\u5217\u8868").insert();
        com.orhanobut.hawk.c_2.a(ImageUrl.convert(configs.getLogoimage()), "picture_logo_img");
        com.orhanobut.hawk.c_2.a(ImageUrl.convert(configs.getWeather_forecast()),
                "addons/lvdoubox/api.extend/weather?location=101010100");
        // Each image url is downloaded in the background to its cache file when it starts with
        // http; any other value deletes the cache file.
        File launchFile = ImageLoader.getCacheFile(8888);
        String launchUrl = ImageUrl.convert(launchImage);
        Objects.requireNonNull(launchUrl);
        if (!launchUrl.startsWith("http")) {
            launchFile.delete();
        } else {
            App.execute(new PendingTask(launchFile, launchUrl, 14));
        }
        File playerFile = ImageLoader.getCacheFile(9999);
        String playerUrl = ImageUrl.convert(playerBackgroundImage);
        Objects.requireNonNull(playerUrl);
        if (!playerUrl.startsWith("http")) {
            playerFile.delete();
        } else {
            App.execute(new PendingTask(playerFile, playerUrl, 14));
        }
        // Without "H5" in the home UI setting, enter_live is set to false and the extend config
        // keys are not read; with it, default_live, proxy and player_ua are read.
        if (!HomeUiHolder.instance.hasHomeUi("H5")) {
            com.orhanobut.hawk.c_2.a(Boolean.FALSE, "enter_live");
        } else {
            String defaultLive = "";
            try {
                defaultLive = com.github.catvod.utils.b_2.I(com.github.catvod.utils.b_2.w((String) com.orhanobut.hawk.c_2.a.k("{}",
                        "extend_config")).getAsJsonObject(), "default_live");
            } catch (Exception e) {}
            // Each extend config value is read in its own try, so a missing key or bad JSON leaves
            // that value empty; enter_live becomes true only for a default_live of "1".
            com.orhanobut.hawk.c_2.a(defaultLive.isEmpty() ? false : defaultLive.equals("1"), "enter_live");
            String proxy = "";
            try {
                proxy = com.github.catvod.utils.b_2.I(com.github.catvod.utils.b_2.w((String) com.orhanobut.hawk.c_2.a.k("{}",
                        "extend_config")).getAsJsonObject(), "proxy");
            } catch (Exception e) {}
            String playerUa = "";
            try {
                playerUa = com.github.catvod.utils.b_2.I(com.github.catvod.utils.b_2.w((String) com.orhanobut.hawk.c_2.a.k("{}",
                        "extend_config")).getAsJsonObject(), "player_ua");
            } catch (Exception e) {}
            // "-1" clears the stored value
            if (!playerUa.isEmpty()) {
                if (playerUa.equals("-1")) {
                    com.github.catvod.utils.b_2.x("", "ua");
                } else {
                    com.github.catvod.utils.b_2.x(playerUa, "ua");
                }
            }
            if (!proxy.isEmpty()) {
                if (proxy.equals("-1")) {
                    com.github.catvod.utils.b_2.x("", "proxy");
                } else {
                    com.github.catvod.utils.b_2.x(proxy, "proxy");
                }
            }
        }
        // Only a background value longer than eight characters changes the wall config; the wall
        // task is started only when the "wall" setting reads 0.
        if (backgroundImage.length() > 8) {
            WallConfig wallConfig = Setting.wallConfig;
            wallConfig.config(Config.find(backgroundImage, "\u9ed8\u8ba4", 2).update());
            if (com.github.catvod.utils.b_2.k("wall", 0) == 0) {
                TaskCallback callback = new TaskCallback(25);
                App.execute(new PendingTask(wallConfig, callback, 8));
            }
        }
    }

    /**
     * Kind 14: first keeps the renderers factory, second starts as h0_2.e, and third starts as
     * m0_2.g, the map that addTimeline looks up until updatePeriodTimelines replaces it.
     */
    public HomeBinding(S_2 renderersFactory) {
        this.kind = 14;
        this.first = renderersFactory;
        this.second = h0_2.e;
        this.third = m0_2.g;
    }
}
