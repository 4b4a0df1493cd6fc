/*
 * Turns @Check annotations into per-call enhancements: an annotated parameter has its argument
 * validated and filtered by a fresh instance of check.paCla(), and an annotated method has its
 * result handled by check.reCla(). The manager's proxy asks enabled() first and calls enhance()
 * only when it returns true. Checkers are created with their no-arg constructor on every call, so
 * they keep no state between calls.
 */
package top.melledor.rcondavframework.core.enhancer.impl;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;
import java.util.Arrays;

import top.melledor.rcondavframework.core.enhancer.ConsoleEnhancer;
import top.melledor.rcondavframework.core.enhancer.check.CheckLoader;
import top.melledor.rcondavframework.core.enhancer.check.anno.Check;
import top.melledor.rcondavframework.core.enhancer.pr.ParameterEnhance;
import top.melledor.rcondavframework.core.enhancer.pr.ReturnEnhance;

/** 默认命令增强，按 @Check 校验并过滤参数与返回值 */
public class DefaultConsoleEnhancer implements ConsoleEnhancer {

    /**
     * A refusal raises IllegalArgumentException naming the checker class, as when the test's
     * TrimExclaim rejects ""; an accepted argument is replaced by paramFilter's result.
     */
    private final CheckLoader parameterLoader = (check, type, arg) -> {
        var checker = check.paCla().getDeclaredConstructor().newInstance();
        if (!checker.paramCheck(type, arg))
            throw new IllegalArgumentException(check.paCla().getName() + " refused " + arg);
        return checker.paramFilter(arg);
    };

    /**
     * Return refusals use IllegalStateException, which keeps them distinguishable from parameter
     * failures.
     */
    private final CheckLoader returnLoader = (check, type, obj) -> {
        var checker = check.reCla().getDeclaredConstructor().newInstance();
        if (!checker.returnCheck(type, obj))
            throw new IllegalStateException(check.reCla().getName() + " refused " + obj);
        return checker.returnFilter(obj);
    };

    @Override
    public ParameterEnhance parameterEnhance(Method calledMethod, Object[] args) {
        Parameter[] parameters = calledMethod.getParameters();
        return new ParameterEnhance() {
            @Override
            public boolean enabled() {
                // True as soon as one parameter is annotated; for methods with none, the proxy
                // passes its original args.
                return Arrays.stream(parameters).anyMatch(parameter -> parameter.isAnnotationPresent(Check.class));
            }

            @Override
            public Object[] enhance() throws Exception {
                // Filtered values are written back into the caller's args array by index, so args
                // must line up with parameters; unannotated positions keep their value.
                for (int i = 0; i < parameters.length; i++) {
                    Check check = parameters[i].getAnnotation(Check.class);
                    if (check != null)
                        args[i] = parameterLoader.load(check, parameters[i].getType(), args[i]);
                }
                return args;
            }
        };
    }

    @Override
    public ReturnEnhance returnEnhance(Method calledMethod, Object result, Class<?> returnType) {
        // Only a @Check on the method itself enables return handling; parameter annotations do
        // not.
        Check check = calledMethod.getAnnotation(Check.class);
        return new ReturnEnhance() {
            @Override
            public boolean enabled() { return check != null; }

            @Override
            public Object enhance() throws Exception { return returnLoader.load(check, returnType, result); }
        };
    }
}
