/*
 * Accepts the suppliers' side's write-back of an order that was pushed to it. The write-back comes
 * as JSON in the billData form parameter, and IOrderService applies it to the local order that
 * sourceId names.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单: what the suppliers' side writes back of the orders pushed to it.
 */
@RestController
@RequestMapping("order")
public class OrderController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IOrderService service;

    /**
     * 供方订单同步（billData：供方订单，sourceId 为本方订单主键）: its signature, else its delivery state and quantities
     */
    @PostMapping("/supOrderSync")
    public CommonResponse<String> supOrderSync(HttpServletRequest request) {
        String billData = request.getParameter("billData");
        // A blank or missing billData is rejected before parsing, so the service never receives a
        // null order.
        if (StringUtils.isBlank(billData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        // The service result is not used; unless it throws, the reply is always success.
        service.supOrderSync(JSONObject.parseObject(billData, OrderVO.class));
        return CommonResponse.success("单据同步成功！");
    }
}
