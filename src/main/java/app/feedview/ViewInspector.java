package app.feedview;

import android.app.Activity;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;

/** Reads what the crawler and the event paths need from views: paths, texts, visibility. */
public final class ViewInspector {

    /**
     * Null when there is no window yet or the call throws.
     */
    public static View getRootView(Activity activity) {
        try {
            return activity.getWindow().getDecorView();
        } catch (Exception e) {
            return null;
        }
    }

    /** The extras as JSON text, "" when there are none. */
    public static String serializeExtras(JSONArray extras) {
        // Null and an empty array both give "", never "[]".
        return extras == null || extras.length() == 0 ? "" : extras.toString();
    }

    /** The screen a view belongs to: its activity's class name. */
    public static String screenOf(Activity activity) {
        // The full class name with package, so two screens with the same simple name stay apart.
        return activity == null ? "" : activity.getClass().getName();
    }

    /** The view's place in its window: "/Class[index]" for each level from the root down. */
    public static String indexPath(View view) {
        StringBuilder path = new StringBuilder();
        View current = view;
        while (current != null) {
            ViewParent parent = current.getParent();
            // The top view, whose parent is not a ViewGroup, gets index 0.
            int index = parent instanceof ViewGroup ? ((ViewGroup) parent).indexOfChild(current) : 0;
            // Built bottom-up by inserting at the front, e.g.
            // "/FrameLayout[0]/LinearLayout[1]/TextView[2]".
            path.insert(0, "/" + current.getClass().getSimpleName() + "[" + index + "]");
            // Stops at the first parent that is not a View, so the path ends at the window's top
            // view.
            current = parent instanceof View ? (View) parent : null;
        }
        return path.toString();
    }

    /** The view's path on its screen; "" for no view. */
    public static String pathOf(View view, String screen) {
        // A null screen is left out, leaving just the index path.
        return view == null ? "" : (screen == null ? "" : screen) + indexPath(view);
    }

    /** The view's path below a root whose index path is given. */
    public static String elementPath(View view, String rootPath) {
        String path = indexPath(view);
        // The root path is added only when the index path does not already start with it.
        return path.startsWith(rootPath) ? path : rootPath + path;
    }

    /** The view's id name and class, as the element's attributes. */
    public static JSONArray elementAttributes(Activity activity, View view) {
        JSONArray attrs = new JSONArray();
        if (view == null) {
            return attrs;
        }
        // Only views with an id; when the name cannot be looked up, the class alone is sent.
        if (view.getId() != View.NO_ID && activity != null) {
            try {
                attrs.put(activity.getResources().getResourceEntryName(view.getId()));
            } catch (Exception ignored) {
            }
        }
        // The class always comes last, so the array is never empty for a view.
        attrs.put(view.getClass().getName());
        return attrs;
    }

    /** "title": the view's text or description (or, deep, the first text below it); "content": its description. */
    public static HashMap textsOf(View view, boolean deep) {
        HashMap texts = new HashMap();
        if (view == null) {
            return texts;
        }
        String title = ownText(view);
        // Children are searched only when the view has no text of its own; the first title found,
        // depth first in child order, wins.
        if (TextUtils.isEmpty(title) && deep && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount() && TextUtils.isEmpty(title); i++) {
                title = (String) textsOf(group.getChildAt(i), true).get("title");
            }
        }
        texts.put("title", title == null ? "" : title);
        CharSequence desc = view.getContentDescription();
        texts.put("content", desc == null ? "" : desc.toString());
        return texts;
    }

    private static String ownText(View view) {
        // A TextView's text wins over its description; an empty text falls back to the
        // description.
        if (view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText())) {
            return ((TextView) view).getText().toString();
        }
        CharSequence desc = view.getContentDescription();
        return desc == null ? "" : desc.toString();
    }

    public static boolean isClickable(View view) {
        // Either one counts: the clickable flag or an attached click listener.
        return view != null && (view.isClickable() || view.hasOnClickListeners());
    }

    /** The SDK's own overlay views are left out of crawling. */
    public static boolean isFiltered(Activity activity, View view) {
        // The activity is not used; only the view's tag under key -5000 decides.
        return "baidu_mtj_edit_txtview".equals(view.getTag(-5000));
    }

    /** Shown on screen with some part of it inside the window. */
    public static boolean isVisible(View view) {
        // getGlobalVisibleRect is false when no part of the view is within the window; the rect
        // itself is not kept.
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    /** A view worth tracking: visible and laid out with a size. */
    public static boolean isEligible(View view) {
        // Unlike isVisible, only the view's own visibility and size count, not its parents; a view
        // not yet measured has width 0 and fails.
        return view != null && view.getVisibility() == View.VISIBLE && view.getWidth() > 0 && view.getHeight() > 0;
    }
}
