/*
 * Fragment base whose onCreateView returns the root of getBinding. onViewCreated then calls
 * initView before initData, and every onResume calls refreshButtons. The host getters use
 * requireActivity and requireContext, which throw IllegalStateException when the fragment is not
 * attached.
 */
package base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import V1.a_2;

/** Base of the app's fragments: getBinding, initView, initData; refreshButtons on resume. */
public abstract class BaseFragment extends Fragment {

    public abstract a_2 getBinding(LayoutInflater inflater, ViewGroup container);

    public void initView() {
    }

    public void initData() {
    }

    public void refreshButtons() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getBinding(inflater, container).getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView();
        // initData runs after initView, so data can fill views that are already set up.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshButtons();
    }

    public Activity getHostActivity() {
        return requireActivity();
    }

    public Context getHostContext() {
        return requireContext();
    }

    public Resources getHostResources() {
        return getResources();
    }

    /** "place text min~max°C", leaving out an empty place or text. */
    public String formatWeather(String place, String text, Integer min, Integer max) {
        StringBuilder builder = new StringBuilder();
        // Example: ("City", "Cloudy", 3, 9) gives "City Cloudy 3~9°C", and two empty strings give
        // "3~9°C". A null place or text throws NullPointerException at isEmpty, while a null min
        // or max appends the word null.
        if (!place.isEmpty()) builder.append(place).append(' ');
        if (!text.isEmpty()) builder.append(text).append(' ');
        return builder.append(min).append('~').append(max).append("°C").toString();
    }
}
