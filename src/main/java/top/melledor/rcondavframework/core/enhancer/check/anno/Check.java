package top.melledor.rcondavframework.core.enhancer.check.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import top.melledor.rcondavframework.core.enhancer.check.pe.ParameterCheck;
import top.melledor.rcondavframework.core.enhancer.check.pe.impl.SimpleParamCheck;
import top.melledor.rcondavframework.core.enhancer.check.re.ReturnCheck;
import top.melledor.rcondavframework.core.enhancer.check.re.impl.DefaultReturnCheck;

/**
 * 命令增强：参数与返回值校验
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.METHOD})
public @interface Check {

    /** 指定参数校验类 */
    Class<? extends ParameterCheck> paCla() default SimpleParamCheck.class;

    /** 指定返回值校验类 */
    Class<? extends ReturnCheck> reCla() default DefaultReturnCheck.class;
}
