/*
 * Exposes one GET endpoint that passes the initFlag request parameter to the material contract
 * service and returns the resulting PriceContractVO list inside a success response.
 */
package com.lorlalio.business.assist.material.controller.api;

import com.lorlalio.business.assist.material.service.IMaterialContractService;
import com.lorlalio.business.promaterial.pricelib.vo.PriceContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName AssistRmatPurchaseContractApi
 * @Description 材料采购价格库所需的辅料周转材采购合同数据接口
 */
@RestController
@RequestMapping("/api/assistRmatPurchase/")
public class AssistRmatPurchaseContractApi {

    @Autowired
    private IMaterialContractService service;


    /**
     * @Description 查询材料采购价格库所需的辅料周转材采购合同数据
     */
    @GetMapping("getPriceContractDataByAssistRmatPurchase")
    CommonResponse<List<PriceContractVO>> getPriceContractDataByAssistRmatPurchase(@RequestParam("initFlag") String initFlag) {
        // initFlag is forwarded exactly as received, and
        // queryPriceContractDataByAssistRmatPurchase decides how it selects rows. This method has
        // no error branch, so a failure reaches the caller only as an exception thrown by the
        // service.
        List<PriceContractVO> priceContractList = service.queryPriceContractDataByAssistRmatPurchase(initFlag);
        return CommonResponse.success("查询材料采购价格库所需-辅料周转才-采购合同-数据结束！", priceContractList);
    }

}
