/*
 * Registers a workflow callback bean named "order" that receives hooks around submission,
 * withdrawal, approval and abandonment of purchase order bills. Every hook returns success without
 * side effects except two. After approval, it loads the order by bill id and emails the employee
 * who entered it. Before abandonment, it always returns an error, so the bill cannot be withdrawn
 * or unapproved. The order service and the message sender are the only injected collaborators, and
 * only the approval hook uses them.
 */
package com.lorlalio.business.zdsmaterial.service.impl;

import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("order")
public class OrderBpmServiceImpl implements ICommonBusinessService {


    @Autowired
    private IOrderService service;

    @Autowired
    private MsgSendUtil msgSendUtil;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Builds the notice from the stored order, so it reflects the bill as saved at approval time;
     * the state and bill type arguments are not consulted.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        OrderEntity entity = service.selectById(billId);

        StringBuilder content = new StringBuilder();
        content.append(entity.getEmployeeName() + "，您好！\n");
        // The body shows the bill's creation date in yyyy-MM-dd form, while the subject below
        // stamps the current time of approval.
        content.append("您在 " + DateFormatUtil.formatDate("yyyy-MM-dd", entity.getCreateTime()) + " 录入的采购订单审批（代理代工）已通过审批！\n");
        content.append("单据编码：" + entity.getBillCode() + "；" + "采购合同名称：" + entity.getContractName() + "；" + "项目名称：" + entity.getProjectName() + "。");

        StringBuilder subject = new StringBuilder();
        subject.append("【采购订单】，【" + entity.getBillCode() + "】，【" + DateUtil.formatSeconds(new Date()) + "】审批已通过！");

        // The link is a relative front-end route that carries the order id, employee id and tenant
        // id as query parameters.
        String pcUrl = "ejc-zdsmaterial-frontend/#/order?id=" + entity.getId() + "&userid=" + entity.getEmployeeId() + "&tenantId=" + entity.getTenantId();

        // The recipient array holds one entry, the employee id converted to a string; the message
        // type is "notice" and the fifth argument is passed as null.
        msgSendUtil.sendEmail(new String[]{entity.getEmployeeId() + ""}, "notice", subject.toString(), content.toString(), null, pcUrl);
        return CommonResponse.success();
    }

    /**
     * Returning an error here rejects every withdrawal or abandonment request handled by this
     * bean, whatever the bill id or state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据不能撤回/弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
