/*
 * Looks up a company-check processor by using the given check type as a bean name, typed as
 * ICompanyCheckProcessor, and returns it; a null lookup is logged and raised as a
 * BusinessException instead.
 */
package com.lorlalio.business.zdssupplier.utils.enterprise.dispatch;

import com.lorlalio.business.zdssupplier.utils.enterprise.processor.ICompanyCheckProcessor;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 企业信息获取工厂类
 */
public class CompanyCheckFactory {

    private static final Logger logger = LoggerFactory.getLogger(CompanyCheckFactory.class);

    /**
     * 根据企业信息获取类型获取对应企业信息获取实现类
     */
    public static ICompanyCheckProcessor getInstance(String checkType) throws BusinessException {
        // The check type is the bean name, so it must match a configured bean name exactly.
        ICompanyCheckProcessor companyCheckHandler = ContextUtil.getBean(checkType, ICompanyCheckProcessor.class);
        // Null is logged and then thrown, so callers never receive null.
        if (null == companyCheckHandler) {
            logger.error("没有配置与{}对应的企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误!", checkType);
            throw new BusinessException("没有配置与" + checkType + "企业信息获取实现。请检查企业信息获取实现配置，或者传入的企业信息获取类型有误");
        }
        return companyCheckHandler;
    }

}
