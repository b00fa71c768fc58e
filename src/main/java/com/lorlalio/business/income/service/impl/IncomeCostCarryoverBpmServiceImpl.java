/*
 * Workflow hooks for the income cost carryover bill: only the after-approval and after-withdrawal
 * hooks do work, and every other hook returns success at once. After approval, a bill whose
 * project has industryIntegrationFlag "1" is turned into an ArBillVO and posted as JSON through
 * ncUtil. The string that comes back is stored as the bill's sourceId. After withdrawal, each id
 * in sourceId is sent as a deletearbill request and sourceId is cleared. So sourceId is the state
 * linking the two hooks: pushToNC writes it and afterAbstainingProcessor reads and empties it.
 */
package com.lorlalio.business.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.income.bean.IncomeCostCarryoverEntity;
import com.lorlalio.business.income.service.IIncomeCostCarryoverService;
import com.lorlalio.business.income.utils.NCUtil;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.business.qdsz.nc.vo.ArBillDetailVO;
import com.lorlalio.business.qdsz.nc.vo.ArBillVO;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.logstash.logback.encoder.org.apache.commons.lang.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("incomeCostCarryover")
public class IncomeCostCarryoverBpmServiceImpl implements ICommonBusinessService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IIncomeCostCarryoverService service;

	@Autowired
	private NCUtil ncUtil;

	@Override
	public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer type, String billType) {

		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterSubmitProcessor(Long billId, Integer type, String billType) {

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

	@Override
	public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
		// Loads the bill and its project; the project lookup takes a list of ids, so a one-element
		// list is passed and the first result is used.
		IncomeCostCarryoverEntity costCarryoverEntity = service.selectById(billId);
		ProjectRegisterVO project = ncUtil.queryProjectByIds(Arrays.asList(costCarryoverEntity.getProjectId())).get(0);
		// The flag is compared as the string "1"; any other value, null included, skips the push
		// and the hook still returns success.
		if("1".equals(project.getIndustryIntegrationFlag())){
			pushToNC(costCarryoverEntity);
		}
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer status, String billCode) {
		return CommonResponse.success();
	}

	@Override
	public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer status, String businessTypeCode) {
		IncomeCostCarryoverEntity costCarryoverEntity = service.selectById(billId);
		// A null or empty sourceId means nothing was pushed, so no delete request is sent and the
		// bill is left unchanged.
		if(StringUtils.isNotEmpty(costCarryoverEntity.getSourceId())){
			// sourceId may hold several ids joined by commas; "a,b" yields two deletearbill posts,
			// one per id, before the field is cleared.
			String[] split = costCarryoverEntity.getSourceId().split(",");
			for (String sourceId : split) {
				JSONObject json = new JSONObject();
				json.put("busitype", "deletearbill");
				json.put("pk_bill", sourceId);
				ncUtil.postByJson(json.toJSONString());
			}
			LambdaUpdateWrapper<IncomeCostCarryoverEntity> wrapper = new LambdaUpdateWrapper<>();
			// Cleared after the deletes so the bill no longer refers to the removed receivables
			// and a second withdrawal sends no requests.
			wrapper.set(IncomeCostCarryoverEntity::getSourceId, null);
			wrapper.eq(BaseEntity::getId, billId);
			service.update(wrapper);
		}
		return CommonResponse.success();
	}

	private void pushToNC(IncomeCostCarryoverEntity entity) {
		ArBillVO vo = transferToNCVO(entity);
		// Whatever string the post returns is written to sourceId unchanged; a later withdrawal
		// splits it on commas.
		String sourceId = ncUtil.postByJson(JSONObject.toJSON(vo).toString());
		LambdaUpdateWrapper<IncomeCostCarryoverEntity> wrapper = new LambdaUpdateWrapper<>();
		wrapper.set(IncomeCostCarryoverEntity::getSourceId, sourceId);
		wrapper.eq(BaseEntity::getId, entity.getId());
		service.update(wrapper);
	}

	/**
	 * Maps the bill to one receivable with a single detail line. The project supplies the dept id
	 * and, through its org, the org code used as pk_org. The customer is read only to set def6.
	 */
	private ArBillVO transferToNCVO(IncomeCostCarryoverEntity entity) {
		logger.info("----应收单传凭证开始:");
		ProjectRegisterVO project = ncUtil.queryProjectByIds(Arrays.asList(entity.getProjectId())).get(0);
		OrgVO orgVO = ncUtil.queryOrgById(project.getOrgId());
		CustomerVO customerVO = ncUtil.queryCustomerById(entity.getCustomerId());
		ArBillVO vo = new ArBillVO();
		vo.setBusitype("arbill");
		// The trade type here and the def21 value below are fixed and sent unchanged for every
		// bill.
		vo.setTradetype("F0-Cxx-003");
		vo.setDef1(false);
		vo.setPk_project(String.valueOf(entity.getProjectId()));
		vo.setPk_dept(String.valueOf(project.getDeptId()));
		// def12 and def19 carry this bill's id and code; def20 carries a link to its card page,
		// built by ncUtil.getWebSite.
		vo.setDef12(String.valueOf(entity.getId()));
		vo.setDef19(entity.getBillCode());
		vo.setPk_org(orgVO.getCode());
		vo.setPk_customer(String.valueOf(entity.getCustomerId()));
		// True when the customer has an insideOrgId, false otherwise.
		vo.setDef6(customerVO.getInsideOrgId() != null);
		vo.setDef20(ncUtil.getWebSite("ejc-income-frontend/#/costCarryover/card?id=" + entity.getId()));
		vo.setDef21("BT211117000000001");
		List<ArBillDetailVO> detailVOS = new ArrayList<>();
		ArBillDetailVO detailVO = new ArBillDetailVO();
		detailVO.setPk_project(String.valueOf(entity.getProjectId()));
		// The cost amount goes into notaxmny and the income amount into totalmny of the one detail
		// line.
		detailVO.setNotaxmny(entity.getTheCostMny());
		detailVO.setTotalmny(entity.getTheIncomeMny());
		detailVOS.add(detailVO);
		vo.setDetail(detailVOS);
		return vo;
	}
}
