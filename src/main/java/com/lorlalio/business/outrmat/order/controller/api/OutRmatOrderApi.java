/*
 * Exposes three POST endpoints under /api/OutRmatOrder/ that receive pushed order data as a JSON
 * body bound to OutRmatOrderVO. Each handler logs the body re-serialized with fastjson, passes it
 * to the injected order service, and returns a fixed success message. The success response is
 * built only after the service call returns, so any exception the service throws skips it.
 */
package com.lorlalio.business.outrmat.order.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.outrmat.order.service.IOutRmatOrderService;
import com.lorlalio.business.outrmat.order.vo.OutRmatOrderVO;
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

@RestController
@RequestMapping("/api/OutRmatOrder/")
@Api(value = "辅料中心租出订单API接口", tags = "辅料中心租出订单API接口")
public class OutRmatOrderApi {

    /**
     * Per-instance logger named after the runtime class.
     */
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Injected by Spring; every handler delegates its work to this service.
     */
    @Autowired
    private IOutRmatOrderService service;

    @ApiOperation("保存推送的订单数据")
    @RequestMapping(value = "/saveOrder", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> saveOrder(@RequestBody OutRmatOrderVO saveOrUpdateVO) {
        logger.info("订单数据--" + JSONObject.toJSONString(saveOrUpdateVO));
        // The service call returns nothing here, so the response carries only the message.
        service.saveOrder(saveOrUpdateVO);
        return CommonResponse.success("操作成功！");
    }

    @ApiOperation("删除推送的订单数据")
    @RequestMapping(value = "/deleteOrder", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> deleteOrder(@RequestBody OutRmatOrderVO saveOrUpdateVO) {
        logger.info("订单数据--" + JSONObject.toJSONString(saveOrUpdateVO));
        service.deleteOrder(saveOrUpdateVO);
        return CommonResponse.success("操作成功！");
    }

    @ApiOperation("订单关闭")
    @RequestMapping(value = "/updateOrderCloseFlag", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateOrderCloseFlag(@RequestBody OutRmatOrderVO saveOrUpdateVO) {
        logger.info("订单数据--" + JSONObject.toJSONString(saveOrUpdateVO));
        // Unlike the other two handlers, this passes the service's string result back to the
        // caller as the response data.
        String result = service.updateOrderCloseFlag(saveOrUpdateVO);
        return CommonResponse.success("操作成功！", result);
    }
}
