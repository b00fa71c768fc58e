/*
 * Serves an RPC-style REST endpoint that takes a list of bid-award result (定标结果) ids and returns
 * the matching contracts as SignContractVo items from IPromaterialContractService. Spring binds
 * the ids from the targetResultIdList request parameter, given either repeated or comma-separated.
 * The id list and the service result are both logged as JSON at info level, so each call leaves a
 * pair of log entries around the service call.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 *  消耗材合同、混凝土合同 RPC
 * </p>
 *
 */
@RestController
@RequestMapping("/api/promaterialcontract/")
public class PromaterialContractApi{
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPromaterialContractService service;

    @ApiOperation(value = "根据定标参照id查询对应的合同")
    @RequestMapping(value = "/queryContractByTargetResultId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam("targetResultIdList") List<String> targetResultIdList) {
        logger.info("根据定标结果id查询合同，查询参数：{}", JSONObject.toJSONString(targetResultIdList));
        List<SignContractVo> list = service.queryContractByTargetResultId(targetResultIdList);
        logger.info("根据定标结果id查询合同，查询结果：{}", JSONObject.toJSONString(list));
        // The list goes back unchanged inside a success response, so an empty result still reports
        // success.
        return CommonResponse.success("查询成功", list);
    }

}
