package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.dispatch;

import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.processor.ICompanyCheckProcessor;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

/**
 * 企业信息获取工厂类：按实现的 bean 名取企业信息获取实现。
 */
public class CompanyCheckFactory {

    public static ICompanyCheckProcessor getInstance(String checkType) {
        ICompanyCheckProcessor processor = (ICompanyCheckProcessor) ContextUtil.getBean(checkType, ICompanyCheckProcessor.class);
        if (null == processor) {
            throw new BusinessException("没有配置与" + checkType + "对应的企业信息获取实现");
        }
        return processor;
    }
}
