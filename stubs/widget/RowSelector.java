// Stand-in for leanback's class presenter selector.
package widget;

import androidx.leanback.widget.C_2;
import androidx.leanback.widget.O_2;

import java.util.LinkedHashMap;
import java.util.List;

import selector.BaseSelector;

/** Items get the presenter added for their class (or a superclass); rows (C_2), the one for their items' presenter. */
public class RowSelector extends BaseSelector {
    private final LinkedHashMap<Class<?>, O_2> classPresenters = new LinkedHashMap<>();
    private final LinkedHashMap<Class<?>, O_2> rowPresenters = new LinkedHashMap<>();

    public void addClassPresenter(Class<?> itemClass, O_2 presenter) {
        classPresenters.put(itemClass, presenter);
    }

    public void addPresenter(O_2 rowPresenter, Class<?> itemPresenterClass) {
        rowPresenters.put(itemPresenterClass, rowPresenter);
    }

    @Override
    public O_2 getPresenter(Object item) {
        if (item instanceof C_2) {
            C_2 row = (C_2) item;
            List<?> items = (List<?>) row.a.primary;
            O_2 inner = ((BaseSelector) row.a.secondary).getPresenter(items.isEmpty() ? null : items.get(0));
            O_2 presenter = inner == null ? null : rowPresenters.get(inner.getClass());
            if (presenter != null) {
                return presenter;
            }
        }
        for (Class<?> c = item == null ? null : item.getClass(); c != null; c = c.getSuperclass()) {
            O_2 presenter = classPresenters.get(c);
            if (presenter != null) {
                return presenter;
            }
        }
        return null;
    }
}
