/*
 * Exposes one POST endpoint that hands a list of tenant ids to the purchase contract service and
 * wraps the returned EquipmentWarnVo list in a success response.
 */
package com.lorlalio.business.rmat.controller.api;

import com.lorlalio.business.rmat.service.IPurchaseContractService;
import com.lorlalio.business.rmat.vo.warn.EquipmentWarnVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/equipmentApi/")
public class EquipmentWarnApi {

    @Autowired
    private IPurchaseContractService purchaseContractService;


    /**
     * tenantIds is a required request parameter, so Spring rejects a request that lacks it before
     * the service is called. The list is passed on unchanged.
     */
    @PostMapping("equipmentProjectOutMny")
    public CommonResponse<List<EquipmentWarnVo>> equipmentProjectOutMny(@RequestParam("tenantIds") List<Long> tenantIds) {
        return CommonResponse.success("获取物资合同支出累计", purchaseContractService.equipmentProjectOutMny(tenantIds));
    }
}
