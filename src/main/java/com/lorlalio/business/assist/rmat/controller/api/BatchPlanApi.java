/*
 * Exposes a GET endpoint under /api/batPlan/ that passes a list of plan ids and a target plan
 * state to the batch plan service and answers with a fixed success message.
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
@Api(value = "批次计划API接口", tags = "批次计划API接口")
public class BatchPlanApi {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBatchPlanService service;

    /**
     * Spring binds idList from repeated or comma-separated query values, and both parameters are
     * required.
     */
    @ApiOperation("引用/释放/引用完成采购计划")
    @RequestMapping(value = "/updateBatPlanQuote", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> updateBatPlanQuote(@RequestParam("idList") List<String> idList, @RequestParam("planState") Integer planState) {
        // Guards against a null list so logging never throws, though the list is passed on
        // unchanged.
        logger.info("修改采购计划【{}】状态为：[{}](计划状态（0-待采购；1-采购中；2-采购完成）)", idList==null?null:idList.toString(), planState);
        service.updateBatPlanByQuoteType(idList,planState);
        // Returned whenever the service call returns normally, since nothing here checks its
        // outcome.
        return CommonResponse.success("操作成功！");
    }

}
