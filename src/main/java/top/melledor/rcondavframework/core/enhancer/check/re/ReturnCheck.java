package top.melledor.rcondavframework.core.enhancer.check.re;

/**
 * 方法返回值的校验接口，接口默认实现将返回 true 与原对象。
 * 若要覆写此方法，只需要实现如下接口方法：
 * <p>
 * {@link #returnCheck(Class, Object)}
 * {@link #returnFilter(Object)}
 * <p>
 * 方法用于校验方法的返回值
 * 1、@param Class<?> returnType       校验目标方法的返回值类型
 * 2、@param Object obj                校验目标对象
 * "try-returnCheck(Class, Object)" -> "if true" -> "try-returnFilter(Object)"
 *
 * @see top.melledor.rcondavframework.core.enhancer.check.re.impl.DefaultReturnCheck
 */
public interface ReturnCheck {

    /**
     * Accepts every return value, null included, unless overridden.
     */
    default boolean returnCheck(Class<?> returnClass, Object obj) throws Exception {
        return true;
    }

    /**
     * Identity default: the value passes through unchanged when only returnCheck is overridden.
     */
    default Object returnFilter(Object obj) throws Exception {
        return obj;
    }
}
