/*
 * Runs workflow callbacks for compensation bills, keeping the local bill, its flow entries and the
 * supplier-side copy in step. On submit it turns confirm flag 2 into 0 and records the submitting
 * user. On approval it writes flow marked YES when the bill has detail lines, gets an access token
 * into a header map, pushes the bill to the supplier and saves it, inside one transaction. Before
 * abstaining it validates the contract and the time and refuses if the supplier has confirmed
 * (flag 1). After abstaining it pushes a delete to the supplier, then writes flow marked NO.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.rmat.bean.RestituteEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.service.CommonSupportService;
import com.lorlalio.business.rmat.service.IMaterialService;
import com.lorlalio.business.rmat.service.IRestituteService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.business.rmat.vo.RestituteVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description: 赔偿单实现类
 */
@Service("restitute")
public class RestituteBpmServiceImpl implements ICommonBusinessService {

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IRestituteService service;

	@Autowired
	private IMaterialService materialService;

	@Autowired
	private IRmatFlowService flowService;

	@Autowired
	private CommonSupportService commonSupportService;
	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
		RestituteEntity restituteEntity = service.selectById(billId);
		// Only flag 2 is reset to 0; any other value is saved unchanged, for example 1 stays 1.
		if(2 == restituteEntity.getConfirmFlag()){
			restituteEntity.setConfirmFlag(0);
		}
		//把提交人的ID记录下来
		restituteEntity.setCommitId(InvocationInfoProxy.getUserid().toString());
		service.saveOrUpdate(restituteEntity, false);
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
	public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		return CommonResponse.success();
	}

	/**
	 * rollbackFor = Exception.class makes checked exceptions roll back too, so any throw below
	 * also undoes the flow written by insertRestFlow.
	 */
	@Transactional(rollbackFor = Exception.class)
	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		//审批推送账簿
		RestituteEntity entity = service.selectById(billId);
		// A bill with no detail lines skips the flow write but is still pushed and saved.
		if(CollectionUtils.isNotEmpty(entity.getRestituteDetailList())){
			//推送账簿
			if(!flowService.insertRestFlow(entity, billTypeCode, RmatCommonConsts.YES)){
				// Returning here rather than throwing is possible because nothing has been written
				// yet in this method.
				return CommonResponse.error("审批回调失败，单据推送流水失败！");
			}
		}
		Map<String, String> headers = new HashMap<>();
		// getAccessToken fills the headers map in place, which pushConfirmEntity then uses; only
		// the header names are logged, not their values.
		CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
		if(tokenres.isSuccess()) {
			logger.info("获取供方token--" + headers.keySet());
			// The logged JSON is the RestituteVO mapping of the bill, while the push itself is
			// given the entity.
			logger.info("赔偿单推送供方JSON------" + JSONObject.toJSONString(BeanMapper.map(entity, RestituteVO.class)));
			CommonResponse<String> pushres = service.pushConfirmEntity(headers, entity);
			logger.info("获取推送供方结果--" + pushres);
			if(pushres.isSuccess()) {
				// When the state argument equals the committed state code, the flag reset and
				// committer id from afterSubmitProcessor are applied again before the save.
				if(BillStateEnum.COMMITED_STATE.getBillStateCode() == state){
					if(2 == entity.getConfirmFlag()){
						entity.setConfirmFlag(0);
					}
					entity.setCommitId(InvocationInfoProxy.getUserid().toString());
				}
				// The bill is saved only after a successful push. On failure its message is thrown,
				// so the flow written above is rolled back and nothing is saved here.
				service.saveOrUpdate(entity, false);
			}else{
				throw new BusinessException(pushres.getMsg());
			}
		}else{
			// Token failure also throws, so nothing is pushed and the flow write is rolled back.
			throw new BusinessException(tokenres.getMsg());
		}

		return CommonResponse.success("审批回调成功！");
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		//前置校验 校验供方是否确认了 确认的不能接挂
		RestituteEntity entity = service.selectById(billId);
		// Runs before the confirm check, so its validation and the time validation apply even to
		// bills the supplier has confirmed.
		materialService.validateContract(entity.getContractId(), "BT221025000000001", billId, "弃审");

		// 校验时间是否可以操作
		service.validateTime(BeanMapper.map(entity, RestituteVO.class), "弃审");

		// Flag 1 returns an error response rather than throwing; for example, flag 0 or 2 passes
		// and the success message is returned.
		if(entity.getConfirmFlag() == 1){
			return CommonResponse.error("赔偿单供方已确认不支持撤回!");
		}
		return CommonResponse.success("弃审前回调成功！");
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
		RestituteEntity entity = service.selectById(billId);
		Map<String, String> headers = new HashMap<>();
		CommonResponse<String> tokenres = commonSupportService.getAccessToken(headers);
		if(tokenres.isSuccess()) {
			logger.info("获取供方token--" + headers.keySet());
			// The supplier-side delete comes first; if it fails, its response is returned as is
			// and no reversing flow is written.
			CommonResponse<String> pushres = service.pushDelete(headers, entity);
			logger.info("获取推送供方结果--" + pushres);
			if(pushres.isSuccess()) {
				if(CollectionUtils.isNotEmpty(entity.getRestituteDetailList())){
					//推送账簿
					if(!flowService.insertRestFlow(entity, billTypeCode, RmatCommonConsts.NO)){
						return CommonResponse.error("弃审后回调失败，单据推送流水失败！");
					}
				}
			}else{
				return pushres;
			}
		}else{
			// A token failure returns its own response, so neither the delete push nor the flow
			// write happens.
			return tokenres;
		}


		return CommonResponse.success("弃审后回调成功！");
	}
}
