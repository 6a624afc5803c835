package android.arch.lifecycle;

/**
 * Stand-in for the Architecture Components class that support library 28.0.0 calls and that no
 * served jar holds: state kept by a ViewModelStore, told when the store is cleared.
 */
public abstract class ViewModel {

    protected void onCleared() {
    }
}
