/*
 * Takes a raw JSON body with fillingType, billId and status. It finds the filing type row whose
 * contract_sub_type matches fillingType and passes a ContractFilingEntity built from that row to
 * the filing service, which pushes the status to each source bill. Missing keys and an unknown
 * type come back as error responses. Failures inside the service surface as exceptions instead.
 */
package com.lorlalio.business.contractbase.filing.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.contractbase.filing.entity.ContractFilingEntity;
import com.lorlalio.business.contractbase.filing.entity.FilingTypeEntity;
import com.lorlalio.business.contractbase.filing.service.IContractFilingService;
import com.lorlalio.business.contractbase.filing.service.IFilingTypeService;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping
public class ContractFillingApiController {

    @Autowired
    private IFilingTypeService filingTypeService;
    @Autowired
    private IContractFilingService contractFilingService;
    @PostMapping("/api/contractfiling/updateFilingStatus")
    CommonResponse<String> updateFilingStatus(@RequestBody String updateParamJson){
        JSONObject param = JSONObject.parseObject(updateParamJson);
        // Each check tests get(...) for null, so a key sent with a JSON null value also fails,
        // while an empty string passes.
        if(null == param.get("fillingType")) return CommonResponse.error("归档类型参数-【fillingType】为空");
        if(null == param.get("billId")) return CommonResponse.error("归档单据Id参数-【billId】为空");
        if(null == param.get("status")) return CommonResponse.error("归档状态参数-【status】为空");
        QueryWrapper<FilingTypeEntity> query = new QueryWrapper<>();
        // The value is compared through toString, so a numeric 5 and a string "5" both match the
        // stored text "5".
        query.eq("contract_sub_type",param.get("fillingType").toString());
        FilingTypeEntity fillingType = filingTypeService.getOne(query);
        if(null == fillingType) return CommonResponse.error("更新归档状态失败，没有匹配的归档类型！");
        ContractFilingEntity contractFilingEntity = new ContractFilingEntity();
        // billId must parse as a long; a value such as "abc" throws NumberFormatException, and no
        // error response is returned.
        contractFilingEntity.setSourceId(Long.valueOf(param.get("billId").toString()));
        contractFilingEntity.setFilingTypeName(fillingType.getFilingTypeName());
        contractFilingEntity.setUpdateBillType(fillingType.getSourceUpdateBillType());
        // refStatus is fixed at 0 here, whereas creating a new filing in saveOrUpdateFilingVO
        // sends 1.
        contractFilingService.updateFilingStatus(contractFilingEntity, Integer.valueOf(param.get("status").toString()),0);
        return CommonResponse.success("设置归档状态成功！");
    }
}
