package app.paging;

/**
 * 通用函数式回调接口（支持1~4个参数，静态类型安全）
 */
public interface Callback2<T> {

    void accept(T t);

    /**
     * 2参数回调（first + second）
     *
     * @param <T> 第一个参数类型
     * @param <B> 第二个参数类型
     */
    interface BiCallback<T, B> {
        void accept(T t, B b);
    }

    /**
     * 3参数回调（first + second + third）
     *
     * @param <T> 第一个参数类型
     * @param <B> 第二个参数类型
     * @param <S> 第三个参数类型
     */
    interface TriCallback<T, B, S> {
        void accept(T t, B b, S s);
    }

    /**
     * 4参数回调（first + second + third + fourth）
     *
     * @param <F> 第一个参数类型
     * @param <T> 第二个参数类型
     * @param <B> 第三个参数类型
     * @param <S> 第四个参数类型
     */
    interface QuadCallback<F, T, B, S> {
        void accept(F f, T t, B b, S s);
    }

}
