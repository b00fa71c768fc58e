/*
 * Exposes one GET endpoint under /api/assistRmatOut/. It passes the required initFlag query
 * parameter to the lease-out contract service and wraps the returned list of price-contract
 * records in a success response.
 */
package com.lorlalio.business.outrmat.api;

import com.lorlalio.business.outrmat.contract.service.IOutRmatContractService;
import com.lorlalio.business.pro.pricelib.vo.PriceContractVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 辅助周转材-获取出租合同下待绑定价格库的合同主子表数据
 */
@RestController
@RequestMapping("/api/assistRmatOut/")
public class AssistRmatOutContractApi {

    @Autowired
    private IOutRmatContractService service;


    /**
     * 获取出租合同下待绑定价格库的合同主子表数据
     */
    @GetMapping("getPriceContractDataByAssistRmatOut")
    CommonResponse<List<PriceContractVO>> getPriceContractDataByAssistRmatOut(@RequestParam(value = "initFlag") String initFlag) {
        //获取待绑定价格库的合同数据
        List<PriceContractVO> priceContractList = service.queryPriceContractDataByAssistRmatOut(initFlag);
        // The response is always a success with a fixed message. Any failure inside the service
        // surfaces as an exception, not as an error response.
        return CommonResponse.success("查询周转材价格库所需-辅料周转才-租出合同-数据结束！", priceContractList);
    }


}
