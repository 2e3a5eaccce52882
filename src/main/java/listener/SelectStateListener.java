package listener;

/** Listener type a list adapter accepts for selection changes of its items of type T. */
public interface SelectStateListener<T> {
}
