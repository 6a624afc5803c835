package android.arch.lifecycle;

import java.util.HashMap;

/**
 * Stand-in for the Architecture Components class that support library 28.0.0 calls and that no
 * served jar holds: keeps view models by key and clears them all at once.
 */
public class ViewModelStore {

    private final HashMap<String, ViewModel> viewModels = new HashMap<>();

    final void put(String key, ViewModel viewModel) {
        ViewModel old = viewModels.put(key, viewModel);
        if (old != null) {
            old.onCleared();
        }
    }

    final ViewModel get(String key) {
        return viewModels.get(key);
    }

    public final void clear() {
        for (ViewModel viewModel : viewModels.values()) {
            viewModel.onCleared();
        }
        viewModels.clear();
    }
}
