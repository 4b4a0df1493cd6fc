package top.melledor.rcondavframework.core.enhancer.check.pe;

/**
 * 简单方法参数的校验接口，接口默认实现将返回 true 与原对象。
 * 若要覆写此方法，只需要实现如下接口方法：
 * <p>
 * {@link #paramCheck(Class, Object)}
 * {@link #paramFilter(Object)}
 * <p>
 * 方法用于校验单个参数
 * 1、@param Class<?> paramType       校验目标方法的参数类型
 * 2、@param Object arg               校验目标对象
 * "try-paramCheck(Class, Object)" -> "if true" -> "try-paramFilter(Object)"
 */
public interface ParameterCheck {

    /**
     * 简单参数校验
     *
     * @param paramClass 参数类型
     * @param arg 参数值
     */
    default boolean paramCheck(Class<?> paramClass, Object arg) throws Exception {
        // Accepts any argument, null included, so an implementation that only filters need not
        // override this.
        return true;
    }

    /**
     * 简单参数过滤，修改或处理参数值，例如将参数值进行 * 处理等以保存相关信息
     *
     * @param arg 参数值
     */
    default Object paramFilter(Object arg) throws Exception {
        // Identity by default, so overriding only paramCheck leaves argument values untouched.
        return arg;
    }
}
