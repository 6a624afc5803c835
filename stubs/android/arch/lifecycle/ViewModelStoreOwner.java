package android.arch.lifecycle;

/**
 * Stand-in for the Architecture Components class that support library 28.0.0 calls and that no
 * served jar holds (version 1.1.1 is not served): a holder of a ViewModelStore.
 */
public interface ViewModelStoreOwner {

    ViewModelStore getViewModelStore();
}
