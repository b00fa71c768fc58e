package com.lorlalio.business.suppliercn15.utils.enterprise.dispatch;

import com.lorlalio.business.suppliercn15.utils.enterprise.processor.ICompanyCheckProcessor;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业信息获取工厂类: the source of company information of a type is the bean of that name.
 */
public class CompanyCheckFactory {

    private static final Logger logger = LoggerFactory.getLogger(CompanyCheckFactory.class);

    /**
     * 根据企业信息获取类型获取对应企业信息获取实现类; a type with no such bean is an error.
     */
    public static ICompanyCheckProcessor getInstance(String checkType) throws BusinessException {
        ICompanyCheckProcessor processor = ContextUtil.getBean(checkType, ICompanyCheckProcessor.class);
        if (processor == null) {
            logger.error("没有配置与{}对应的企业信息获取实现", checkType);
            throw new BusinessException("没有配置与" + checkType + "企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误");
        }
        return processor;
    }
}
