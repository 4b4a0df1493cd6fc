/*
 * Optional processing of a method's result, gated by enabled().
 */
package top.melledor.rcondavframework.core.enhancer.pr;

/**
 * 方法返回值加强
 */
public interface ReturnEnhance {

    boolean enabled();

    Object enhance() throws Exception;
}
