/*
 * Exposes the supplier sign write-back as a POST endpoint. The service reads its parameters,
 * header and files from the raw request, and any non-blank message it returns becomes an error
 * response.
 */
package com.lorlalio.business.proequipmentcorppur.settlement.controller;

import com.lorlalio.business.proequipmentcorppur.settlement.service.IPurchaseSettlementService;
import com.lorlalio.framework.core.response.CommonResponse;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 设备采购结算单：供方签字后的签字信息回写
 */
@RestController
public class PurchaseSettlementSignController {

    @Autowired
    private IPurchaseSettlementService service;

    @PostMapping("/purchaseSettlement/supSignSync")
    public CommonResponse<String> supSignSync(HttpServletRequest request) {
        String msg = service.updateBillSupSignSyncInfo(request);
        // Null, empty or whitespace-only messages count as success. The service returns null when
        // the write-back completes.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("签字状态回写成功！");
    }
}
