package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.material.bean.MatFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatFeeApplyService;
import com.lorlalio.business.zdssupbusiness.sub.subvisa.enums.InstructionStatusEnum;
import com.lorlalio.business.zdsmaterial.util.DateUtil;
import com.lorlalio.business.zdsmaterial.util.MsgSendUtil;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.orgcenter.api.IEmployeeApi;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("matFeeApply")
public class MatFeeApplyBpmServiceImpl implements ICommonBusinessService {

    /**
     * Fixed bill type passed to sendTodo in place of the billTypeCode argument the hooks receive.
     */
    private final static String BILL_TYPE_CODE = "EJCBT202403000028";

    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IMessageInfoService messageInfoService;

    @Autowired
    private IMatFeeApplyService service;

    @Autowired
    private MsgSendUtil messageSendUtility;

    @Autowired
    private IEmployeeApi employeeApi;

    @Autowired
    private IUserApi userApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill must exist, because the result is dereferenced without a null check.
        MatFeeApplyEntity matFeeApplyEntity = service.selectById(billId);
        // Every label is always written and a null field becomes empty text. For example, name "X"
        // with all other fields null gives "单位名称:X;开户银行:;银行账号:;联系人:;联系方式:;".
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("单位名称:")
                .append(null == matFeeApplyEntity.getSupplierName() ? "" : matFeeApplyEntity.getSupplierName())
                .append(";")
                .append("开户银行:")
                .append(null == matFeeApplyEntity.getContactBank() ? "" : matFeeApplyEntity.getContactBank())
                .append(";")
                .append("银行账号:")
                .append(null == matFeeApplyEntity.getContactBankAccount() ? "" : matFeeApplyEntity.getContactBankAccount())
                .append(";")
                .append("联系人:")
                .append(null == matFeeApplyEntity.getSupplierManagerName() ? "" : matFeeApplyEntity.getSupplierManagerName())
                .append(";")
                .append("联系方式:")
                .append(null == matFeeApplyEntity.getSupplierManagerPhone() ? "" : matFeeApplyEntity.getSupplierManagerPhone())
                .append(";");
        matFeeApplyEntity.setSupplierMemo(stringBuffer.toString());
        service.saveOrUpdate(matFeeApplyEntity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatFeeApplyEntity matFeeApplyEntity = service.selectById(billId);
        // Submission moves the receive status to in-review and the pay progress to the approval
        // stage, saved with the one-argument saveOrUpdate.
        matFeeApplyEntity.setReceiveStatus(InstructionStatusEnum.审核中.getStatus());
        matFeeApplyEntity.setPayProgress("审批阶段");
        service.saveOrUpdate(matFeeApplyEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        MatFeeApplyEntity matFeeApplyEntity = service.selectById(billId);
        // Withdrawal before any approval resets pay progress to the application stage; receive
        // status is left unchanged.
        matFeeApplyEntity.setPayProgress("申请");
        service.saveOrUpdate(matFeeApplyEntity);
        return CommonResponse.success();
    }

    /**
     * Nothing further is done after a withdrawal.
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


    /**
     * Rollback during approval is allowed with no change to the bill.
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatFeeApplyEntity matFeeApplyEntity = service.selectById(billId);
        // Same memo format as beforeSubmitProcessor; a change to the format must be made in both
        // places.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("单位名称:")
                .append(null == matFeeApplyEntity.getSupplierName() ? "" : matFeeApplyEntity.getSupplierName())
                .append(";")
                .append("开户银行:")
                .append(null == matFeeApplyEntity.getContactBank() ? "" : matFeeApplyEntity.getContactBank())
                .append(";")
                .append("银行账号:")
                .append(null == matFeeApplyEntity.getContactBankAccount() ? "" : matFeeApplyEntity.getContactBankAccount())
                .append(";")
                .append("联系人:")
                .append(null == matFeeApplyEntity.getSupplierManagerName() ? "" : matFeeApplyEntity.getSupplierManagerName())
                .append(";")
                .append("联系方式:")
                .append(null == matFeeApplyEntity.getSupplierManagerPhone() ? "" : matFeeApplyEntity.getSupplierManagerPhone())
                .append(";");
        matFeeApplyEntity.setSupplierMemo(stringBuffer.toString());
        matFeeApplyEntity.setPayProgress("批准");
        // The whole approved amount starts out unpaid, so approveMny 1000 gives unPayMny 1000.
        matFeeApplyEntity.setUnPayMny(matFeeApplyEntity.getApproveMny());
        service.saveOrUpdate(matFeeApplyEntity,false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		MatFeeApplyEntity entity = service.selectById(billId);
		// The status change is only in memory until the save below, so a push failure leaves the
		// stored bill unchanged.
		entity.setReceiveStatus(InstructionStatusEnum.已审核.getStatus());
		if(!"1".equals(entity.getSourceType())) {
			// 发消息给采购员
			if(null != entity.getPurchaseWorkerId()) {
				PushMsgParameter busSendMsgParam = new PushMsgParameter();
				// Subject carries the bill code and the current time to the second.
				busSendMsgParam.setSubject("【采购费用审核】：【"+ entity.getBillCode() +"】，【"+ DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) +"】需要您审核！！");
				StringBuilder content = new StringBuilder();
				content.append("【").append(entity.getBillCode()).append("】，【").append(entity.getProjectName()).
						append("】，【").append(entity.getContractName()).append("】，【").append(entity.getSupplierName()).append("】提交了采购费用申请，请您审核！");
				busSendMsgParam.setContent(content.toString());
				busSendMsgParam.setPcUrl(BASE_HOST + "ejc-zdsmaterial-frontend/#/purCostApply/card?id=" + entity.getId().toString());
				String[] recIds = {entity.getPurchaseWorkerId().toString()};
				busSendMsgParam.setReceivers(recIds);
				// The purchase worker's id is used as the single receiver and again as the handler
				// argument; the link is read back from busSendMsgParam.
				messageInfoService.sendTodo(Arrays.asList(new String[]{entity.getPurchaseWorkerId().toString()}), entity.getId().toString(), BILL_TYPE_CODE,content.toString(),
						entity.getPurchaseWorkerId().toString(), busSendMsgParam.getPcUrl(), null, "已办",
						"1", "采购费用申请转签", "采购费用申请转签", "1");
			}
			// pushBill reports failure by returning a message; blank or null means success.
			String s = service.pushBill(entity);
			if(StringUtils.isNotBlank(s)){
				// The exception aborts the hook before the save, so the approved status is not
				// persisted.
				throw new BusinessException(s);
			}
		}
		// Saved before the creator lookup, so a failed lookup below still leaves the bill approved
		// and, where pushed, sent on.
		service.saveOrUpdate(entity,false);

        // The creator is found by user code; a failed call or empty data goes to the error branch.
        CommonResponse<UserVO> empResp =  userApi.queryUserByUserCode(entity.getCreateUserCode());
        if(empResp.isSuccess() && null != empResp.getData()){
            UserVO emp = empResp.getData();
            StringBuilder content = new StringBuilder();
            // The greeting uses the creator's name and the bill's creation date (day only),
            // followed by bill, contract, supplier and project details.
            content.append(emp.getUserName() + "，您好！\n" + "您在 " + DateFormatUtil.formatDate("yyyy-MM-dd",entity.getCreateTime()) + " 录入的采购费用支出（代理代工）" + "已通过审批！\n");
            content.append("单据编码：" + entity.getBillCode() + "；合同名称：" + entity.getContractName() + "；供应商名称：" + entity.getSupplierName()+ "；项目名称：" + entity.getProjectName() + "。");

            //邮箱消息
            StringBuilder subject = new StringBuilder();
            subject.append("【采购费用支出】，【" + entity.getBillCode() + "】，【" + DateUtil.formatSeconds(new java.util.Date()) + "】审批已通过！");
            // A relative link without BASE_HOST, carrying bill id, the creator's user id and the
            // tenant id as query parameters.
            String pcUrl = "ejc-zdsmaterial-frontend/#/purCostApply?id=" + entity.getId() +"&userid="+emp.getId()+ "&tenantId=" + entity.getTenantId();
            // One email of type "notice" to the creator's user id.
            messageSendUtility.sendEmail(new String[]{String.valueOf(emp.getId())},"notice", subject.toString(),content.toString(),null,pcUrl );
            return CommonResponse.success();
        }else {
            logger.error("操作失败，获取对应创建人信息失败！");
            // The error response is returned after the bill has already been saved above.
            return CommonResponse.error("操作失败，获取对应创建人信息失败！");
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstaining is refused for every bill, whatever its state.
        return CommonResponse.error("当前单据不能弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Never does anything, since the before hook already refuses abstaining.
        return CommonResponse.success();

    }


}
