package android.arch.lifecycle;

/**
 * Stand-in for the Architecture Components class that support library 28.0.0 calls and that no
 * served jar holds: told of each new value of a LiveData.
 */
public interface Observer<T> {

    void onChanged(T t);
}
