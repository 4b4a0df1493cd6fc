/*
 * Strips every § plus the one character after it from String results, e.g. "§6hi§r" becomes "hi";
 * other objects pass through unchanged.
 */
package top.melledor.rcondavframework.core.enhancer.check.re.impl;

import top.melledor.rcondavframework.core.enhancer.check.re.ReturnCheck;

/** 去除返回文本中的颜色与格式代码（§ 及其后一个字符） */
public class DiscolorCodeReturnCheck implements ReturnCheck {

    @Override
    public Object returnFilter(Object obj) {
        return obj instanceof String text ? text.replaceAll("§.", "") : obj;
    }
}
