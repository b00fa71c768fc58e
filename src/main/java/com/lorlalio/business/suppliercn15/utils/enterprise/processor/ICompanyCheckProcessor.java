package com.lorlalio.business.suppliercn15.utils.enterprise.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseCompanyInfoVO;

/**
 * 企业信息获取接口: one source of company information, a bean named after its type.
 */
public interface ICompanyCheckProcessor {

    /**
     * 获取企业信息
     * @param companyName 公司名称
     */
    BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject obj);
}
