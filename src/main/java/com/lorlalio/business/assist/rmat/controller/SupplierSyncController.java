/*
 * Exposes nine POST endpoints for the supplier side. Seven of them write signing info back onto
 * check, lose, order, restitute, settle, start and stop bills, one syncs a pushed delivery bill,
 * and one voids a delivery. Every endpoint except the void passes the raw HttpServletRequest to
 * its service unread, so the service parses the payload. Each result then goes through answer,
 * which treats a non-blank returned string as the failure reason.
 */
package com.lorlalio.business.assist.rmat.controller;

import com.lorlalio.business.assist.rmat.bean.DeliveryEntity;
import com.lorlalio.business.assist.rmat.service.ICheckService;
import com.lorlalio.business.assist.rmat.service.IDeliveryService;
import com.lorlalio.business.assist.rmat.service.ILoseService;
import com.lorlalio.business.assist.rmat.service.IOrderService;
import com.lorlalio.business.assist.rmat.service.IRestituteService;
import com.lorlalio.business.assist.rmat.service.ISettleService;
import com.lorlalio.business.assist.rmat.service.IStartService;
import com.lorlalio.business.assist.rmat.service.IStopService;
import com.lorlalio.business.assist.rmat.utils.EntityUtil;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 辅料中心周转材租赁与供方协同的回调：供方在推送给它的单据上签字后的签字信息回写（验收、遗失、订单、退赔、结算、启用、停用），
 * 以及供方推送来的送货单的同步与作废。
 */
@RestController
public class SupplierSyncController {

    @Autowired
    private ICheckService checkService;
    @Autowired
    private IDeliveryService deliveryService;
    @Autowired
    private ILoseService loseService;
    @Autowired
    private IOrderService orderService;
    @Autowired
    private IRestituteService restituteService;
    @Autowired
    private ISettleService settleService;
    @Autowired
    private IStartService startService;
    @Autowired
    private IStopService stopService;

    /**
     * All seven sign-sync endpoints share this shape and the same success text; only the service
     * they delegate to differs.
     */
    @PostMapping("/check/supSignSync")
    public CommonResponse<String> checkSupSignSync(HttpServletRequest request) {
        return answer(checkService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/lose/supSignSync")
    public CommonResponse<String> loseSupSignSync(HttpServletRequest request) {
        return answer(loseService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/order/supSignSync")
    public CommonResponse<String> orderSupSignSync(HttpServletRequest request) {
        return answer(orderService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/restitute/supSignSync")
    public CommonResponse<String> restituteSupSignSync(HttpServletRequest request) {
        return answer(restituteService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/settle/supSignSync")
    public CommonResponse<String> settleSupSignSync(HttpServletRequest request) {
        return answer(settleService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/start/supSignSync")
    public CommonResponse<String> startSupSignSync(HttpServletRequest request) {
        return answer(startService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/stop/supSignSync")
    public CommonResponse<String> stopSupSignSync(HttpServletRequest request) {
        return answer(stopService.updateBillSupSignSyncInfo(request), "签字状态回写成功！");
    }

    @PostMapping("/delivery/billSync")
    public CommonResponse<String> deliveryBillSync(HttpServletRequest request) {
        return answer(deliveryService.saveSyncBill(request), "单据同步成功！");
    }

    /**
     * Unlike the other endpoints, this one binds the request body to a DeliveryEntity and uses
     * only its sourceId and sourceSystemId.
     */
    @PostMapping("/delivery/billDel")
    public CommonResponse<String> deliveryBillDel(@RequestBody DeliveryEntity vo) {
        // The stored delivery is looked up through its source_id column rather than its own id; a
        // null result stops the call with an error before any service is reached.
        DeliveryEntity entity = EntityUtil.selectOne("source_id", vo.getSourceId(), DeliveryEntity.class);
        if (entity == null) {
            return CommonResponse.error("操作失败，未查到该单据！");
        }
        // Objects.equals treats two nulls as equal, so a stored row and a request that both lack
        // sourceSystemId pass this check; any other difference is refused.
        if (!Objects.equals(entity.getSourceSystemId(), vo.getSourceSystemId())) {
            return CommonResponse.error("操作失败，单据来源系统信息不匹配！");
        }
        // billDel receives the stored entity, not the request body, so no other request field
        // reaches it.
        return answer(deliveryService.billDel(entity), "操作成功！");
    }

    /** 服务返回的非空信息为失败原因 */
    private static CommonResponse<String> answer(String msg, String success) {
        // isNotBlank is false for null, empty and whitespace-only strings. So null or " " yields
        // success with the given text, while "not found" yields error("not found").
        return StringUtils.isNotBlank(msg) ? CommonResponse.error(msg) : CommonResponse.success(success);
    }
}
