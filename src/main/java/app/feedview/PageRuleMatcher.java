/*
 * Walks a view tree depth-first and builds each view's class-and-index path. It tags and collects
 * every view other than the root that a LayoutRule matches by resource entry name or by path, or
 * every view when matchAll is set.
 */
package app.feedview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/** Marks the views a page's rules select (id name or path like "LinearLayout[0]/TextView[1]"). */
public final class PageRuleMatcher {
    public ArrayList rules;
    public String pageName;
    public Object holder;
    public boolean autoTrace;
    public boolean matchAll;
    /**
     * Grows across match calls and is never cleared here.
     */
    public final ArrayList<View> matched = new ArrayList<>();

    /** Walks view and its children; parentPath is null for the page root. */
    public void match(Activity activity, View view, String parentPath, View root) {
        if (view == null) {
            return;
        }
        String path = "";
        // The root gets path "" and its direct children get paths without a leading slash, such as
        // "LinearLayout[0]"; a grandchild then becomes "LinearLayout[0]/TextView[1]".
        if (parentPath != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            String step = view.getClass().getSimpleName() + "[" + parent.indexOfChild(view) + "]";
            path = parentPath.isEmpty() ? step : parentPath + "/" + step;
        }
        if (view != root && (matchAll || matches(activity, view, path))) {
            view.setTag(-97002, Boolean.TRUE);
            matched.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                match(activity, group.getChildAt(i), path, root);
            }
        }
    }

    private boolean matches(Activity activity, View view, String path) {
        String idName = null;
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that have no resource entry; idName then stays
            // null, and only path rules can match.
            try {
                idName = activity.getResources().getResourceEntryName(view.getId());
            } catch (Exception ignored) {
            }
        }
        for (Object item : rules) {
            LayoutRule rule = (LayoutRule) item;
            if (rule.layout == null) {
                continue;
            }
            if (rule.layout.equals(idName)) {
                return true;
            }
            // With ignoreCellIndex set, every bracketed index is stripped from both sides, so
            // "ListView[0]/TextView[3]" and "ListView[2]/TextView[0]" both become
            // "ListView/TextView".
            String wanted = rule.ignoreCellIndex ? rule.layout.replaceAll("\\[\\d+]", "") : rule.layout;
            String actual = rule.ignoreCellIndex ? path.replaceAll("\\[\\d+]", "") : path;
            if (wanted.equals(actual)) {
                return true;
            }
        }
        return false;
    }
}
