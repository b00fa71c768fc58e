/*
 * HTTP GET endpoint that looks up company information by name, using an implementation that
 * CompanyCheckFactory picks from the type parameter.
 */
package com.lorlalio.business.suppliercn15.utils.enterprise.controller;

import com.lorlalio.business.suppliercn15.utils.enterprise.dispatch.CompanyCheckFactory;
import com.lorlalio.business.suppliercn15.utils.enterprise.vo.BaseCompanyInfoVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("companyCheck")
public class CompanyCheckController {

    @GetMapping("/test")
    public CommonResponse<BaseCompanyInfoVO> companyCheck(String type, String companyName) {
        // Spring binds type and companyName from query parameters of the same name. The second
        // argument to getCompanyInfo is always null.
        return CommonResponse.success(CompanyCheckFactory.getInstance(type).getCompanyInfo(companyName, null));
    }
}
