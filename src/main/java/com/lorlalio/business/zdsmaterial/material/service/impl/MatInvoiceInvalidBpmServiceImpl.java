/*
 * Connects invoice invalidation bills to the bill-state framework's approval callbacks, and only
 * two of the callbacks do real work. When approval finishes, afterApprovalProcessor has
 * IMatInvoiceInvalidService write the outcome back first. It then reloads the bill, looks up its
 * creator by user code and emails that user a notice with a link back to the bill.
 * beforeAbstainingProcessor refuses to let the bill be un-approved, and the remaining hooks return
 * success with no side effects.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceInvalidEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceInvalidService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发票作废处理登记审批回调
 */
@Service("matInvoiceInvalid")
public class MatInvoiceInvalidBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IMatInvoiceInvalidService service;
    @Autowired
    private IMatInvoiceService matInvoiceService;
    @Autowired
    private IErpInvoiceService erpInvoiceService;
    @Autowired
    private MsgSendUtil msgSendUtil;
    @Autowired
    private IEmployeeApi employeeApi;
    @Autowired
    private IUserApi userApi;


    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Each no-op hook returns success, so the framework continues the submit, send-back and
     * in-approval steps unchanged.
     */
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
     * The write-back runs before the reload, so the reload sees any change the write-back saved.
     * If the write-back throws, the exception leaves this method and no email is sent.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //回写发票聚合库状态
        service.invalidBpmReview(billId,billTypeCode);
        MatInvoiceInvalidEntity entity = service.selectById(billId);
        // 通知创建人 发票登记作废处理完成
        CommonResponse<UserVO> empResp = userApi.queryUserByUserCode(entity.getCreateUserCode());
        // A failed lookup or an empty user returns an error response. The write-back above has
        // already run by then, so only the notice is lost.
        if(!empResp.isSuccess()||null==empResp.getData()){
            logger.error("操作失败，获取对应创建人信息失败！");
            return CommonResponse.error("操作失败，获取对应创建人信息失败！");
        }
        UserVO emp = empResp.getData();
        StringBuilder content = new StringBuilder();
        content.append(emp.getUserName() + "，您好！\n");
        // Only the day part of the creation time, formatted as yyyy-MM-dd, appears in the message.
        content.append("您在 " + DateFormatUtil.formatDate("yyyy-MM-dd",entity.getCreateTime()) +" 录入的发票作废处理登记（代理代工）已通过审批！\n");
        content.append("发票登记编号："+entity.getMatInvoiceName()+"；合同名称："+entity.getContractName()+
                "；供应商名称："+entity.getSupplierName()+"；项目名称："+entity.getProjectName()+";发票录入人："+entity.getAdminName()+"。");

        StringBuilder subject = new StringBuilder();
        // The timestamp in the subject is the time the notice is built, formatted by
        // DateUtil.formatSeconds.
        subject.append("【发票作废处理登记】，【"+entity.getBillCode() +"】，【"+ DateUtil.formatSeconds(new Date())+"】审批已通过！");
        // A relative front-end link whose query string carries the bill id, the recipient's user
        // id and the bill's tenant id.
        String pcUrl = "ejc-zdsmaterial-frontend/#/matInvoiceInvalid?id="+entity.getId()+"&userid="+emp.getId()+"&tenantId="
                + entity.getTenantId();

        // The recipient array holds exactly one entry, the creator's user id as a string. This
        // method returns success whatever sendEmail does.
        msgSendUtil.sendEmail(

                new String[]{String.valueOf(emp.getId())},
                "notice",
                subject.toString(),
                content.toString(),
                null,
                pcUrl);
        return CommonResponse.success();
    }

    /**
     * Always returns an error, which is how this callback blocks un-approving an approved
     * invalidation bill.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }
}
