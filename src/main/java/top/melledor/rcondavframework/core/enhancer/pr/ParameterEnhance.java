package top.melledor.rcondavframework.core.enhancer.pr;

/**
 * 方法参数加强
 */
public interface ParameterEnhance {

    /** 方法加强是否开启 */
    boolean enabled();

    /** 方法加强的最终处理 */
    Object[] enhance() throws Exception;
}
