/*
 * Binds a Vod to one of three item layouts and wires focus, click and long-click handling. Each
 * constructor stores its binding, sets kind to match that binding's type, and registers a
 * FocusListener of the same kind on the root view it passes to the superclass. bindData later
 * casts binding back according to kind, so the two must always agree. bindData also stores the Vod
 * in vod, which FocusListener reads when focus is gained.
 */
package app.ui.vod;

import app.log.Logger;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.N_2;

import app.holder.ComponentHolder;
import app.home2.HomeBinding;
import app.ui.common.ActionClickListener;

import com.fenviro.android.tv.bean.Vod;
import com.fenviro.android.tv.ui.adapter.ItemLongClickListener;
import com.google.android.material.imageview.ShapeableImageView;

import app.presenter.VodCallback;

import util.ImageLoader;

import app.cards.CardViewBinding;

import V1.a_2;

public final class VodViewHolder extends N_2 {
    /**
     * Declared as a_2 so one field can hold any of the three binding types; kind tells which one
     * it is.
     */
    public final a_2 binding;
    /**
     * Null until the first bindData call, and replaced on every later call.
     */
    public Vod vod;
    // Selects the layout held in binding: 0 component, 1 card, 2 home.
    public final int kind;
    public final VodCallback presenter;

    /**
     * Component layout: primary is the root FrameLayout, secondary the image, tertiary the name
     * and quaternary the remarks.
     */
    public VodViewHolder(ComponentHolder binding, VodCallback presenter) {
        super((FrameLayout) binding.primary);
        this.kind = 0;
        this.binding = binding;
        this.presenter = presenter;
        ((FrameLayout) binding.primary).setOnFocusChangeListener(new FocusListener(0, this));
    }

    public VodViewHolder(CardViewBinding binding, VodCallback presenter) {
        super(binding.root);
        this.kind = 1;
        this.binding = binding;
        this.presenter = presenter;
        binding.root.setOnFocusChangeListener(new FocusListener(1, this));
    }

    /**
     * Home layout: first is the root RelativeLayout, second the image, and third, fourth, fifth
     * and sixth hold the remarks, name, year and site.
     */
    public VodViewHolder(HomeBinding binding, VodCallback presenter) {
        super((RelativeLayout) binding.first);
        this.kind = 2;
        this.binding = binding;
        this.presenter = presenter;
        ((RelativeLayout) binding.first).setOnFocusChangeListener(new FocusListener(2, this));
    }

    /**
     * vod must not be null, since every branch dereferences it immediately. The click codes 10, 11
     * and 12 and the long-click codes 2, 3 and 4 differ per layout.
     */
    public final void bindData(Vod vod) {
        switch (this.kind) {
            case 0:
                {
                    this.vod = vod;
                    ComponentHolder views = (ComponentHolder) this.binding;
                    ((TextView) views.tertiary).setText(vod.getVodName());
                    TextView remarks = (TextView) views.quaternary;
                    remarks.setText(vod.getVodRemarks());
                    ((TextView) views.tertiary).setVisibility(vod.getNameVisible());
                    remarks.setVisibility(vod.getRemarkVisible());
                    View root = (FrameLayout) views.primary;
                    root.setOnClickListener(new ActionClickListener(this, vod, 10));
                    root.setOnLongClickListener(new ItemLongClickListener(this, vod, 2));
                    // The component image uses FIT_CENTER, while the card and home layouts use
                    // CENTER.
                    ImageLoader.load(vod.getVodName(), vod.getVodPic(), (ShapeableImageView) views.secondary, ImageView.ScaleType.FIT_CENTER, true);
                    // Only the first bound item is remembered and logged.
                    if (com.github.catvod.utils.b_2.n("init_vod_info", "").isEmpty()) {
                        com.github.catvod.utils.b_2.x(this.vod.getVodName(), "init_vod_info");
                        Logger.d(this.vod.getVodName() + "|" + this.vod.getVodContent() + "|" + this.vod.getVodRemarks() + "|" + this.vod.getVodPic());
                    }
                    return;
                }
            case 1:
                {
                    this.vod = vod;
                    CardViewBinding views = (CardViewBinding) this.binding;
                    views.nameText.setText(vod.getVodName());
                    views.nameText.setVisibility(vod.getNameVisible());
                    views.root.setOnClickListener(new ActionClickListener(this, vod, 11));
                    views.root.setOnLongClickListener(new ItemLongClickListener(this, vod, 3));
                    // Unlike the other two layouts, the card passes false as the last argument to
                    // ImageLoader.load.
                    ImageLoader.load(vod.getVodName(), vod.getVodPic(), views.image, ImageView.ScaleType.CENTER, false);
                    // This is the same first-item check as in the component branch: the name is
                    // written and the fields are logged only while the value read for
                    // init_vod_info is empty.
                    if (com.github.catvod.utils.b_2.n("init_vod_info", "").isEmpty()) {
                        com.github.catvod.utils.b_2.x(this.vod.getVodName(), "init_vod_info");
                        Logger.d(this.vod.getVodName() + "|" + this.vod.getVodContent() + "|" + this.vod.getVodRemarks() + "|" + this.vod.getVodPic());
                    }
                    return;
                }
            // Handles kind 2, and would also take any other kind, casting binding to HomeBinding.
            default:
                {
                    this.vod = vod;
                    HomeBinding views = (HomeBinding) this.binding;
                    ((TextView) views.fourth).setText(vod.getVodName());
                    TextView year = (TextView) views.fifth;
                    year.setText(vod.getVodYear());
                    TextView site = (TextView) views.sixth;
                    site.setText(vod.getSiteName());
                    TextView remarks = (TextView) views.third;
                    remarks.setText(vod.getVodRemarks());
                    site.setVisibility(vod.getSiteVisible());
                    year.setVisibility(vod.getYearVisible());
                    ((TextView) views.fourth).setVisibility(vod.getNameVisible());
                    remarks.setVisibility(vod.getRemarkVisible());
                    View root = (RelativeLayout) views.first;
                    root.setOnClickListener(new ActionClickListener(this, vod, 12));
                    root.setOnLongClickListener(new ItemLongClickListener(this, vod, 4));
                    ImageLoader.load(vod.getVodName(), vod.getVodPic(), (ShapeableImageView) views.second, ImageView.ScaleType.CENTER, true);
                    // Same first-item check. this.vod is the vod assigned just above, so the field
                    // and the parameter give the same values.
                    if (com.github.catvod.utils.b_2.n("init_vod_info", "").isEmpty()) {
                        com.github.catvod.utils.b_2.x(this.vod.getVodName(), "init_vod_info");
                        Logger.d(this.vod.getVodName() + "|" + this.vod.getVodContent() + "|" + this.vod.getVodRemarks() + "|" + this.vod.getVodPic());
                    }
                    return;
                }
        }
    }
}
