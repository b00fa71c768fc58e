/*
 * Exposes one GET endpoint that passes an initFlag string to the contract service and returns the
 * resulting list of price-library contract records, for rental-in auxiliary turnover materials,
 * inside a success response.
 */
package com.lorlalio.business.assist.rmat.controller.api;

import com.lorlalio.business.assist.rmat.service.IContractService;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/assistRmatIn/")
public class AssistRmatInContractApi {

    @Autowired
    private IContractService service;

    /**
     * 查询周转材价格库所需的辅料周转材租入合同数据
     */
    @GetMapping("getPriceContractDataByAssistRmatIn")
    CommonResponse<List<PriceContractVO>> getPriceContractDataByAssistRmatIn(@RequestParam("initFlag") String initFlag) {
        // initFlag is forwarded unchanged and is not checked here, so any exception from the
        // service reaches the framework instead of producing an error response.
        List<PriceContractVO> priceContractList = service.queryPriceContractDataByAssistRmatIn(initFlag);
        return CommonResponse.success("查询周转材价格库所需-辅料周转才-租入合同-数据结束！", priceContractList);
    }

}
