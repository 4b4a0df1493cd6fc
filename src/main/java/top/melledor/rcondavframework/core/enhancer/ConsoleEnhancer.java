/*
 * Contract for building the parameter and return enhancements around a console method call.
 */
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
     * Receives the result together with its declared type.
     */
    ReturnEnhance returnEnhance(Method calledMethod, Object result, Class<?> returnType) throws Exception;
}
