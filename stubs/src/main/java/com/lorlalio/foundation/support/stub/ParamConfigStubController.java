package com.lorlalio.foundation.support.stub;

import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Stand-in for the support centre's open parameter endpoint (ejc-support-web, not part of this
 * program) that the zds suppliers' invoices read their settings from through the supply chain
 * gateway: handed to the parameter stand-in (IParamConfigApi getByCode).
 */
@RestController
public class ParamConfigStubController {

    @Autowired
    private IParamConfigApi paramConfigApi;

    @GetMapping("/api/param/config/getByCode")
    public CommonResponse<ParamRegisterSetVO> getByCode(@RequestParam("code") String code) {
        return paramConfigApi.getByCode(code);
    }
}
