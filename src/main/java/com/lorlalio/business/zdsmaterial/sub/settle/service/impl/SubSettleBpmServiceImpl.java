/*
 * Acts as the workflow hook bean "subSettle" for settlement bills: most hooks only log and return
 * success, while submit, final approval and abstaining do real work. After submit it saves a
 * send-instruction record for the session user. After final approval, in one transaction, it marks
 * the bill filled, pushes it, records the step again when state is 1, looks up the subcontract
 * contact and emails that contact a link to the bill. After abstaining it answers with an error.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleRecordEntity;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleRecordService;
import com.lorlalio.business.zdsmaterial.sub.settle.service.ISubSettleService;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.business.zdssupplier.sub.vo.LinkerVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @ClassName SubSettleBpmServiceImpl
 * @Description 供应商结算指令单
 **/
@Service("subSettle")
public class SubSettleBpmServiceImpl implements ICommonBusinessService {
	// 单据类型api
	@Autowired
	private IBillTypeApi billTypeApi;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private ISubSettleService subSettleService;

	@Autowired
	private ISubSettleRecordService subSettleRecordService;

	@Autowired
	private IPushMessageApi pushMessageApi;

	@Value("${common.env.base-host}")
	private String BASE_HOST;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private ISubLinkerApi linkerApi;

	@Value("${eachLink.host}")
	private String host;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("提交前回调");
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("提交完回调afterSubmitProcessor");
		// 记录发送指令环节
		SubSettleRecordEntity subSettleRecordEntity = new SubSettleRecordEntity();
		// The same status code is written again after final approval when state is 1.
		subSettleRecordEntity.setSettleStatus(ZDSMaterialCommonEnums.业务环节_发送指令.getCode());
		subSettleRecordEntity.setSettleId(billId);
		// Employee id, name and code come from the user of the current session.
		UserContext userContextCache = sessionManager.getUserContext();
		subSettleRecordEntity.setEmployeeId(userContextCache.getUserId());
		subSettleRecordEntity.setEmployeeName(userContextCache.getUserName());
		subSettleRecordEntity.setEmployeeCode(userContextCache.getUserCode());
		subSettleRecordService.save(subSettleRecordEntity);

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		logger.info("有审批流的撤回前回调");
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		logger.info("有审批流的撤回后回调");
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		logger.info("审批节点审批中时节点审批前回调");
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("终审审核前回调");
		return CommonResponse.success();
	}

	/**
	 * The fill status update, the push, the optional record and the contact lookup share this
	 * transaction; a BusinessException from the lookup leaves before any email is sent.
	 */
	@Transactional
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("终审审核完回调");
		SubSettleEntity entity = subSettleService.selectById(billId);
		// fillStatus 1 is saved before the push, so pushSubSettleBill gets the updated entity; its
		// String result is not read.
		entity.setFillStatus(1);
		subSettleService.updateById(entity);
		subSettleService.pushSubSettleBill(entity);
		// Only state 1 writes the second send-instruction record; other states skip it but still
		// get the email.
		if(state == 1){
			SubSettleRecordEntity subSettleRecordEntity = new SubSettleRecordEntity();
			subSettleRecordEntity.setSettleStatus(ZDSMaterialCommonEnums.业务环节_发送指令.getCode());
			subSettleRecordEntity.setSettleId(billId);
			UserContext userContextCache = sessionManager.getUserContext();
			subSettleRecordEntity.setEmployeeId(userContextCache.getUserId());
			subSettleRecordEntity.setEmployeeName(userContextCache.getUserName());
			subSettleRecordEntity.setEmployeeCode(userContextCache.getUserCode());
			subSettleRecordService.save(subSettleRecordEntity);
		}

		// 推送邮件通知
		PushMsgParameter pushMsgParameter = new PushMsgParameter();
		// The subject carries the bill code and the current time as yyyy-MM-dd HH:mm:ss, each in
		// 【】 brackets.
		String subject = "【示例公司分包结算通知】，" + "【"+ entity.getBillCode() +"】，" + "【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】需要您审核！";
		pushMsgParameter.setSubject(subject);

		// The body names project, contract and supplier and ends with the card link; host is
		// joined straight onto the path, so it needs a trailing slash: host H and id 42 give H
		// then ejc-zdssupbusiness-frontend/#/subSettle/card?id=42.
		String contentSub = "【"+ entity.getProjectName() + "项目】，" + "-【" + entity.getSubContractName() + "合同】，" + "【" + entity.getSupplierName() + "】合同已发送结算通知，请尽快登录分供方平台！ "+host + "ejc-zdssupbusiness-frontend/#/subSettle/card?id=" + entity.getId().toString() + "地址";
		// 内容
		pushMsgParameter.setContent(contentSub);
		pushMsgParameter.setPcUrl(host + "ejc-zdssupbusiness-frontend/#/subSettle/card?id=" + entity.getId().toString());

		// 获取分包联系人信息
		CommonResponse<LinkerVO> linkerResponse =  linkerApi.getOneById(entity.getSubLinkId());
		// A failed lookup is logged with its message and turned into a BusinessException, after
		// the bill has already been updated and pushed.
		if (!linkerResponse.isSuccess()) {
			logger.info("查询分包联系人网络异常：{}", linkerResponse.getMsg());
			throw new BusinessException("查询分包联系人网络异常!");
		}

		LinkerVO linkerVO = linkerResponse.getData();
		JSONObject params = new JSONObject();
		// The contact's email address and user name go in as the extra mail parameters.
		params.put("userEmails", linkerVO.getElectronicMail());
		params.put("userNames", linkerVO.getUserName());

		pushMsgParameter.setZdsExtEmailParams(params);
		//设置接收人员(用户Id)
		String[] recId = {entity.getSubLinkId().toString()};
		// The single receiver is the contact id as text, the same id used for the lookup.
		pushMsgParameter.setReceivers(recId);
		sendMsg(pushMsgParameter,entity.getId(),"结算指令单向分包联系人发送邮件");



		return CommonResponse.success();
	}
	/**
	 * Fills the shared fields and sends over the email channel only; a failed send is logged with
	 * the whole response as JSON with nulls kept and is not thrown, so the approval hook still
	 * returns success.
	 */
	public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
		parameter.setSaveFlag(true);
		parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
		parameter.setMsgType("notice");//消息类别
		parameter.setChannel(new String[]{"email"});
		CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
		if(!sendResp.isSuccess()){
			logger.error("{}-发送邮件失败，单据Id-{}，发送邮件结果-{}",oprMsg, billId, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
		}else{
			logger.info("{}-发送邮件成功！", oprMsg);
		}
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("弃审前事件回调");
		return CommonResponse.success();
	}

	/**
	 * Unlike every other hook here it returns an error, with the message that the feature is not
	 * supported.
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("弃审后事件回调");
		return CommonResponse.error("该功能不支持!");
	}
}
