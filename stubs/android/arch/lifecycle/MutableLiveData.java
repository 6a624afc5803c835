package android.arch.lifecycle;

/**
 * Stand-in for the Architecture Components class that support library 28.0.0 calls and that no
 * served jar holds: a LiveData whose value anyone may set.
 */
public class MutableLiveData<T> extends LiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
