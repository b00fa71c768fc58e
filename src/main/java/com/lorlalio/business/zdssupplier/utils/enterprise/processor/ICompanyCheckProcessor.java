package com.lorlalio.business.zdssupplier.utils.enterprise.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;

/**
 * 企业信息获取接口
 */
public interface ICompanyCheckProcessor {

    /**
     * 获取企业信息
     * @param companyName 公司名称
     */
    public BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject obj);

}
