package com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.processor;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;

/**
 * 企业信息获取接口
 */
public interface ICompanyCheckProcessor {

    /**
     * 获取企业信息
     * @param companyName 公司名称
     * @param extParams infoTypeList：要取的信息类型编码
     */
    BaseCompanyInfoVO getCompanyInfo(String companyName, JSONObject extParams);
}
