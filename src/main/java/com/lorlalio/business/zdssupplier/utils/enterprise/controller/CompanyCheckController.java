/*
 * Exposes a GET endpoint that picks a company-information processor by the type parameter and
 * returns that processor's result for the given company name, wrapped in a success response.
 */
package com.lorlalio.business.zdssupplier.utils.enterprise.controller;

import com.lorlalio.business.zdssupplier.utils.enterprise.dispatch.CompanyCheckFactory;
import com.lorlalio.business.zdssupbusiness.sup.utils.enterprise.vo.BaseCompanyInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 企业信息获取控制层
 */
@RestController
@RequestMapping("companyCheck")
public class CompanyCheckController {

    @GetMapping("/test")
    public CommonResponse<BaseCompanyInfoVO> companyCheck(String type, String companyName) {
        // No JSON object is passed. An unknown type makes the factory throw BusinessException
        // before getCompanyInfo is called.
        BaseCompanyInfoVO baseCompanyInfoVO = CompanyCheckFactory.getInstance(type).getCompanyInfo(companyName, null);
        return CommonResponse.success(baseCompanyInfoVO);
    }

}
