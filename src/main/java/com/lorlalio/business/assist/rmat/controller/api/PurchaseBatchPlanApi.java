/*
 * Exposes one GET endpoint that changes the state of a set of purchase plan entries. The caller
 * sends a list of ids and a target state, where 0 means pending, 1 means in purchase and 2 means
 * purchased. The controller logs the request, delegates the update to the batch plan service and
 * returns a fixed success message.
 */
package com.lorlalio.business.assist.rmat.controller.api;

import com.lorlalio.business.assist.rmat.service.IBatchPlanService;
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
@RequestMapping("/api/batPlan/")
@Api(value = "批次计划API接口", tags = {"批次计划API接口"})
public class PurchaseBatchPlanApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBatchPlanService service;

    /**
     * 描述：引用/释放/引用完成采购计划
     *
     * @param idList ids
     * @param planState 采购计划详情状态：0-待采购；1-采购中；2-采购完成
     * @return 成功
     */
    @ApiOperation(value = "引用/释放/引用完成采购计划")
    @RequestMapping(value = "/updateBatPlanQuote", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateBatPlanQuote(@RequestParam(value = "idList") List<String> idList, @RequestParam(value = "planState") Integer planState) {
        // The null check only guards the log call; both parameters are required by default, so
        // Spring rejects a request missing either one before this method runs.
        logger.info("修改采购计划【{}】状态为：[{}](计划状态（0-待采购；1-采购中；2-采购完成）)", idList == null ? null :idList.toString(), planState);
        // planState is not range-checked here, so a value outside 0 to 2 reaches the service as
        // is, and the success message is returned whenever the service call does not throw.
        service.updateBatPlanByQuoteType(idList, planState);
        return CommonResponse.success("操作成功！");
    }

}
