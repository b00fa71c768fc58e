package com.lorlalio.business.zdsmaterial.pick.controller;

import com.lorlalio.business.zdsmaterial.pick.service.IProPickSettingService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目领用设置: the suppliers' side asks it over HTTP at the open API's own path (openapi/proPickSetting).
 */
@RestController
@RequestMapping("openapi/proPickSetting")
public class ProPickSettingController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IProPickSettingService service;

    /**
     * 可退库的合同: the contracts the account (supUserId of tenant supTenant) is a picker of.
     */
    @PostMapping("/queryContractIds")
    public CommonResponse<List<Long>> queryContractIds(@RequestBody Map<String, Object> params) {
        return CommonResponse.success("查询成功！", service.queryContractIds(params));
    }
}
