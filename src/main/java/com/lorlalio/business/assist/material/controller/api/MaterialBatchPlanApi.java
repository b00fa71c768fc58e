/*
 * Exposes one GET endpoint that sets a single plan state on a list of batch purchase plans through
 * IMaterialBatchPlanService, logging the ids and target state before the update runs.
 */
package com.lorlalio.business.assist.material.controller.api;

import com.lorlalio.business.assist.material.service.IMaterialBatchPlanService;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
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

@RestController
@RequestMapping("/api/materialBatPlan/")
@Api(value = "批次计划API接口", tags = "批次计划API接口")
public class MaterialBatchPlanApi {

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IMaterialBatchPlanService service;

    @ApiOperation(value = "引用/释放/引用完成采购计划")
    @RequestMapping(value = "/updateBatPlanQuote", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateBatPlanQuote(@RequestParam(value = "idList", required = true) List<String> idList,
                                                     @RequestParam(value = "planState", required = true) Integer planState) {
        // The log text documents the state codes: 0 pending, 1 purchasing, 2 completed. Both
        // parameters are required, so Spring rejects a request that lacks either one, and the null
        // check only guards the log argument.
        logger.info("修改采购计划【{}】状态为：[{}]" + "(计划状态（0-待采购；1-采购中；2-采购完成）)", idList == null ? null : idList.toString(), planState);
        // Ids and state are passed on as received, and updateBatPlanByQuoteType decides how a code
        // outside 0 to 2 is handled. Success is returned only when that call completes without
        // throwing.
        service.updateBatPlanByQuoteType(idList, planState);
        return CommonResponse.success("操作成功！");
    }
}
