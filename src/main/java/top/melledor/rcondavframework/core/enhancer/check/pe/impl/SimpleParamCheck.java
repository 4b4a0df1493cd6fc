package top.melledor.rcondavframework.core.enhancer.check.pe.impl;

import top.melledor.rcondavframework.core.enhancer.check.pe.ParameterCheck;

/** 默认参数校验器，接受任何参数并原样返回 */
public class SimpleParamCheck implements ParameterCheck {
}
