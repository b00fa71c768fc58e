/*
 * Exposes REST endpoints under api/priceFlow for other services to add or remove price flow
 * records. Both take a PriceFlowApiVO: insertion reads its flow list, and deletion reads its
 * source ids and bill type code. Each hands these straight to IPriceFlowService.
 */
package com.lorlalio.business.rmat.controller.api;

import com.lorlalio.business.rmat.service.IPriceFlowService;
import com.lorlalio.business.rmat.vo.PriceFlowApiVO;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <单价流水API接口>
 *
 */
@RestController
@RequestMapping("/api/priceFlow/")
@Api(value = "单价流水API接口", tags = "单价流水API接口")
public class PriceFlowApi {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPriceFlowService service;

    @ApiOperation("插入流水操作")
    @RequestMapping(value = "/insertFlow", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<Boolean> insertFlow(@RequestBody PriceFlowApiVO vo){
        // The service's Boolean is returned as data inside a success response, so a false result
        // still arrives marked as success.
        return CommonResponse.success("插入流水数据成功！", service.insertFlow(vo.getFlowList()));
    }

    @ApiOperation("删除流水操作")
    @RequestMapping(value = "/delFlow", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<Boolean> delFlow(@RequestBody PriceFlowApiVO vo){
        // Flow rows are chosen by both the source ids and the bill type code, and the Boolean
        // comes back inside a success response whatever its value.
        return CommonResponse.success("删除流水数据成功！", service.delFlow(vo.getSourceIds(), vo.getBillTypeCode()));
    }
}
