/*
 * Read-only GET endpoint that returns the rental money totals for one contract. It hands the
 * contract id to the rental service and wraps the RentalSumVo in a success response. The
 * class-level mapping has no path, so the method declares the full route.
 */
package com.lorlalio.business.rent.controller.api;

import com.lorlalio.business.rent.service.IRentRentalService;
import com.lorlalio.business.rent.vo.RentalSumVo;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class RentRentalApiController implements Serializable {


    @Autowired
    private IRentRentalService service;

    @GetMapping(value = "/api/rentRental/queryRentalMnyByContractId")
    @ResponseBody
    CommonResponse<RentalSumVo> queryRentalMnyByContractId(@RequestParam(value = "contractId") Long contractId){
        return CommonResponse.success("查询成功", service.queryRentalMnyByContractId(contractId));
    }
}
