/*
 * Exposes one supplier-facing endpoint under /api/supplier that returns a link for signing a
 * contract on the public cloud. The contract id and contact from the request body are passed to
 * the sign service, and the returned link is wrapped in a success response.
 */
package com.lorlalio.business.signaturemanage.controller.api;

import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.vo.SupplierCloudSignUrlVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 供应商接口
 */
@RestController
@RequestMapping("/api/supplier")
public class SupplierApi {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    ISignMgrService signMgrService;

    @PostMapping(value = "/getCloudSignUrl")
    public CommonResponse<String> cloudSignUrl(@RequestBody SupplierCloudSignUrlVO supplierCloudSignUrlVO) {
        // The body is not validated here, so both values are forwarded as received; any exception
        // from the service propagates unchanged.
        String cloudSignUrl = signMgrService.createCloudSignUrl(supplierCloudSignUrlVO.getContractId(), supplierCloudSignUrlVO.getContact());
        return CommonResponse.success("获取公有云合同签署短链接，成功！",cloudSignUrl);
    }

}
