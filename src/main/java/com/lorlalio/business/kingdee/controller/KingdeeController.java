/*
 * REST controller with one GET endpoint under /api/kingdee. It takes a bill id from the path and
 * passes it to KingdeeService to push a labour settlement bill as a payable bill. It then wraps
 * the service's result in a success CommonResponse.
 */
package com.lorlalio.business.kingdee.controller;

import com.lorlalio.business.kingdee.service.KingdeeService;
import com.lorlalio.business.kingdee.vo.LabSettle2NeedPayOrderResultVO;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "金蝶-接口对接调试")
@RestController
@RequestMapping("/api/kingdee")
public class KingdeeController {

    @Autowired
    private KingdeeService kingdeeService;

    /**
     * @discription 金蝶-劳务结算单-应付单-推送
     */
    @ApiOperation(value = "金蝶-劳务结算单->应付单-推送")
    @GetMapping("/saveLabSettle2NeedPayOrder/{billId}")
    public CommonResponse<LabSettle2NeedPayOrderResultVO> saveLabSettle2NeedPayOrder(@PathVariable Long billId) {
        // The path id is passed through unchanged. If the service throws, the exception leaves
        // this method and the success line below is not reached, so a response is only built once
        // the service returns.
        LabSettle2NeedPayOrderResultVO labSettle2NeedPayOrderResultVO = kingdeeService.saveLabSettle2NeedPayOrder(billId);
        return CommonResponse.success(labSettle2NeedPayOrderResultVO);
    }
}
