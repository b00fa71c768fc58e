/*
 * Serves a GET endpoint that totals settlement amounts for one project. It queries settlement rows
 * whose contract id is null and whose project id matches the request parameter, sums their
 * settlementTaxMny values, and returns the total under one JSON key inside a CommonResponse. The
 * data access goes through the injected IPromaterialSettlementService.
 */
package com.lorlalio.business.steelstructure.promaterial.settlement.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.settlement.bean.PromaterialSettlementEntity;
import com.lorlalio.business.steelstructure.promaterial.settlement.service.IPromaterialSettlementService;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 项目结算接口
 */
@RestController
@RequestMapping("/api/proMaterialSettle/")
public class ProMaterialSettleApi {


    //region 引用 写日志
    private Logger logger = LoggerFactory.getLogger(getClass());
    //endregion 写日志

    @Autowired
    private IPromaterialSettlementService service;

    @ApiOperation(value = "根据 项目无合同所有状态下材料、混凝土结算金额之和")
    @RequestMapping(value = "/querySettleMnyProjectId", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<JSONObject> querySettleMnyProjectId(@RequestParam(value = "projectId") Long projectId) {
        logger.info("查询项目参数：{}", projectId);
        // The total starts at zero, so a project with no matching rows gets 0 in the response
        // rather than null.
        BigDecimal settleTaxMny = BigDecimal.ZERO;
        LambdaQueryWrapper<PromaterialSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        // The wrapper ANDs both conditions, so only rows that have no contract and belong to this
        // project are loaded.
        wrapper.isNull(PromaterialSettlementEntity::getContractId);
        wrapper.eq(PromaterialSettlementEntity::getProjectId, projectId);
        List<PromaterialSettlementEntity> list = service.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // BigDecimal.ZERO is the identity, so amounts 100.50 and 20 give 120.50, and an empty
            // stream would also give 0.
            settleTaxMny = list.stream().map(PromaterialSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        JSONObject jsonObject = new JSONObject();
        // Callers read the sum from the key "settleTaxMny".
        jsonObject.put("settleTaxMny",settleTaxMny);
        logger.info("查询结果：{}", jsonObject);
        return CommonResponse.success("查询成功",jsonObject);
    }
}
