package top.melledor.rcondavframework.core.enhancer.check.re.impl;

import top.melledor.rcondavframework.core.enhancer.check.re.ReturnCheck;

/** 默认返回值校验器，接受任何返回值并原样返回 */
public class DefaultReturnCheck implements ReturnCheck {
}
