/*
 * Takes in delivery bills and their voids from the suppliers' side as form parameters and hands
 * them to IDeliveryService. A delivery arrives as JSON in billData. A void names the supplier's
 * own delivery key, which is mapped to the local record before the service deletes it.
 */
package com.lorlalio.business.zdsmaterial.erp.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IDeliveryService;
import com.lorlalio.business.zdsmaterial.erp.vo.DeliveryVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 发货单: the deliveries the suppliers' side sends against the orders, and their voids.
 */
@RestController
@RequestMapping("delivery")
public class DeliveryController implements Serializable {

    private static final long serialVersionUID = 1L;

    @Autowired
    private IDeliveryService service;

    /**
     * 接收供方发货单（billData）: booked on its order, the site acceptor told
     */
    @PostMapping("/syncDelivery")
    public CommonResponse<DeliveryVO> syncDelivery(HttpServletRequest request) {
        String billData = request.getParameter("billData");
        // An empty or missing billData is refused before parsing, so the service is never called
        // with a null bill.
        if (StringUtils.isBlank(billData)) {
            return CommonResponse.error("单据同步失败，单据内容为空！");
        }
        // The JSON is bound straight to DeliveryVO; the saved result from the service is sent back
        // in the reply.
        return CommonResponse.success("单据同步成功！", service.saveSupDelivery(JSONObject.parseObject(billData, DeliveryVO.class)));
    }

    /**
     * 供方作废发货单（sourceId：供方发货单主键）；本方没有的单据无需作废
     */
    @PostMapping("/billDel")
    public CommonResponse<String> billDel(HttpServletRequest request) {
        // The local delivery is found by the supplier's key, not by its own id.
        DeliveryEntity delivery = service.getBySourceId(request.getParameter("sourceId"));
        // When no local delivery matches, msg stays null and the void reports success, since there
        // is nothing here to remove.
        String msg = delivery == null ? null : service.billDel(delivery);
        // A non-blank message from billDel is returned as the error text; a blank one counts as
        // success.
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success("操作成功！");
    }
}
