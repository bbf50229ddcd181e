// Stand-in for androidx.lifecycle.ViewModelProvider: one model of each class per owner.
package provider;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps models in a static map keyed weakly by owner, not in the owner's ViewModelStore.
 */
public class ModelProvider {
    private static final WeakHashMap<Object, Map<Class<?>, Object>> stores = new WeakHashMap<>();
    private final Object owner;

    public ModelProvider(Object owner) {
        this.owner = owner;
    }

    public Object get(Class<?> modelClass) {
        synchronized (stores) {
            Map<Class<?>, Object> store = stores.computeIfAbsent(owner, o -> new HashMap<>());
            Object model = store.get(modelClass);
            if (model == null) {
                try {
                    model = modelClass.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("Cannot create " + modelClass, e);
                }
                store.put(modelClass, model);
            }
            return model;
        }
    }
}
