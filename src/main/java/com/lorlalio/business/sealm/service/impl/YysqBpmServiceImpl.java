package com.lorlalio.business.sealm.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.sealm.api.IInstoreApi;
import com.lorlalio.business.sealm.bean.YysqEntity;
import com.lorlalio.business.sealm.service.IYysqService;
import com.lorlalio.business.sealm.utils.IQunjieRequestService;
import com.lorlalio.business.sealm.utils.SMS;
import com.lorlalio.business.sealm.vo.dto.ApplyData;
import com.lorlalio.business.sealm.vo.dto.ApplyResponse;
import com.lorlalio.business.sealm.vo.dto.SafeCodeInfo;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.api.IThirdSystemApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Only afterApprovalProcessor does real work. Every other callback returns success without checks.
 */
@Service("yysq")
public class YysqBpmServiceImpl implements ICommonBusinessService {

	@Autowired
	private IYysqService service;

	@Autowired
	private IInstoreApi instoreApi;

	@Autowired
	private IUserApi userApi;

	@Autowired
	private IThirdSystemApi thirdSystemApi;


	@Autowired
	private IQunjieRequestService iQunjieRequestService;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * 提交回调(操作按钮：提交)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 提交回调(操作按钮：提交)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("项目用印申请--提交完回调开始");
		logger.info("项目用印申请--提交完回调结束");
		return CommonResponse.success();
	}

	/**
	 * 撤回回调(流程发起人操作按钮：撤回)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 撤回回调(流程发起人操作按钮：撤回)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 驳回回调(流程审批人操作按钮：驳回)
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @param sign 回调标识
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
		return CommonResponse.success();
	}

	/**
	 * 审批回调(流程审批人操作按钮：审批)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 审批回调(流程审批人操作按钮：审批)-后处理
	 * 指定印章类别时向群杰发起用印授权，并将验证码短信发送给用章人
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		logger.info("项目用印申请--终审审核完回调开始");
		YysqEntity yysqEntity = service.selectById(billId);
		// Authorization is requested only when the bill exists and its seal category id, compared
		// as a string, equals this fixed id. Any other category falls through to success without a
		// remote call.
		if (yysqEntity != null && "1472850976309252098".equals(String.valueOf(yysqEntity.getYzlbId()))) {
			JSONObject jsonObject = new JSONObject();
			// The same getYzcyrId value is used as applyUserId and as the only entry in
			// useSealUserIdList.
			jsonObject.put("applyUserId",yysqEntity.getYzcyrId().toString());
			List<String> useSealUserIdList = new ArrayList<>();
			useSealUserIdList.add(yysqEntity.getYzcyrId().toString());
			jsonObject.put("useSealUserIdList",useSealUserIdList);
			List<JSONObject> objectList = new ArrayList<>();
			JSONObject object = new JSONObject();
			object.put("applyCount",yysqEntity.getYycs());
			// Cross-page sealing is always requested as 0. A single seal detail carries the count
			// from getYycs and the seal from getYzbhCode.
			object.put("applyCrossPageSealCount",0);
			object.put("sealId",yysqEntity.getYzbhCode());
			objectList.add(object);
			jsonObject.put("sealDetailList",objectList);

			// This is a blocking call. Its raw string result is parsed below as ApplyResponse.
			String result = iQunjieRequestService.sendPostRequest("use_seal/authorize",jsonObject);
			logger.info("发起用印，已收到返回结果");
			try {
				ObjectMapper mapper = new ObjectMapper();
				ApplyResponse response = mapper.readValue(result, ApplyResponse.class);
				// Code 0 means the remote side accepted the request. Any other code returns an
				// error at once, and the bill is left unchanged.
				if(response.getCode()==0){
					ApplyData data = response.getData();
					yysqEntity.setBidCode(data.getSystemApplyId());
					// Only the first safe code is kept, and that same code is the one sent by SMS.
					yysqEntity.setYzm(data.getSafeCodeList().get(0).getSafeCode());
					// The row is written before the user lookup and the SMS. An exception in those
					// later steps still reaches the catch below and yields an error response.
					service.updateById(yysqEntity);
					String context = "您的电子签署验证码为：" + data.getSafeCodeList().get(0).getSafeCode() + " 【示例建设】";
					CommonResponse<UserVO> vo =userApi.findUserByUserId(yysqEntity.getYzcyrId());
					UserVO user = vo.getData();
					String moblie = user.getUserMobile();
					SMS.setSendSms(moblie, context);
				}else{
					// The single "!" marks a non-zero remote code. The "!!" below marks an
					// exception, which lets the two failures be told apart.
					return CommonResponse.error("群杰接口调用失败!");
				}
			} catch (Exception e) {
				// Any exception, including a failure to parse result, ends up here. The stack
				// trace goes to stderr, not to logger.
				e.printStackTrace();
				return CommonResponse.error("群杰接口调用失败!!");
			}
		}

		logger.info("项目用印申请--终审审核完回调结束");
		return CommonResponse.success();
	}

	/**
	 * 弃权回调(流程审批人操作按钮：弃权)-前处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * 弃权回调(流程审批人操作按钮：弃权)-后处理
	 * @param billId 表单ID
	 * @param state 表单状态
	 * @param billTypeCode 表单类型编码
	 * @return 处理结果
	 */
	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

}
