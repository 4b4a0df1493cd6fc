package top.melledor.rcondavframework.core.enhancer;

import java.lang.reflect.Method;

import top.melledor.rcondavframework.core.enhancer.pr.ParameterEnhance;
import top.melledor.rcondavframework.core.enhancer.pr.ReturnEnhance;

/**
 * 命令增强
 */
public interface ConsoleEnhancer {

    ParameterEnhance parameterEnhance(Method calledMethod, Object[] args) throws Exception;

    /**
     * Receives the called method's result as execute, with returnType as the type to check
     * against.
     */
    ReturnEnhance returnEnhance(Method calledMethod, Object execute, Class<?> returnType) throws Exception;
}
