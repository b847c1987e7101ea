package callback;

/**
 * A callback with one value; BiCell and ICell2 carry two and four.
 */
public interface ICell<T> {
    void call(T t);

    interface BiCell<A, B> {
        void call(A a, B b);
    }

    interface ICell2<A, B, C, D> {
        void call(A a, B b, C c, D d);
    }
}
