package top.melledor.rcondavframework.core.enhancer.check;

import top.melledor.rcondavframework.core.enhancer.check.anno.Check;

/**
 * 从@{@link top.melledor.rcondavframework.core.enhancer.check.anno.Check}定义的信息中加载相应的参数校验器
 * 或返回值校验器，并对传入的object进行相应的校验。
 *
 * @see top.melledor.rcondavframework.core.enhancer.check.pe.ParameterCheck
 * @see top.melledor.rcondavframework.core.enhancer.check.re.ReturnCheck
 */
public interface CheckLoader {

    /**
     * 加载校验器并执行校验
     *
     * @param check     checkAnn
     * @param type      参数或返回值的类型
     * @param object    参数或返回值对象
     * @return 校验结果
     */
    Object load(Check check, Class<?> type, Object object) throws Exception;
}
