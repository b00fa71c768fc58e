/*
 * Provides one GET endpoint that returns rental amount totals for a contract. It takes contractId
 * as a required query parameter and passes it unchanged to the injected rental ledger service.
 */
package com.lorlalio.business.proequipmentcorprent.rent.controller.api;

import com.lorlalio.business.proequipmentcorprent.rent.service.IRentRentalService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentalSumVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 设备租赁台账api
 **/
@RestController
@RequestMapping
public class RentRentalApiController implements Serializable {

    @Autowired
    private IRentRentalService service;

    @GetMapping( "/api/rentRental/queryRentalMnyByContractId")
    @ResponseBody
    CommonResponse<RentalSumVo> queryRentalMnyByContractId(@RequestParam("contractId") Long contractId) {
        // A contractId that cannot be bound as a Long is rejected during Spring's parameter
        // binding, before this service call runs.
        return CommonResponse.success("查询成功", service.queryRentalMnyByContractId(contractId));
    }

}
