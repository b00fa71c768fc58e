/*
 * Saves, loads and pre-fills supplement agreements attached to a main contract, and builds a
 * contract's supplement history. insertOrUpdate first rejects the save if the same contract
 * already has another open supplement or an open change order. It then gets a bill code when none
 * is given and checks that the code is unique within the tenant. Finally it persists the header
 * and its detail rows and reloads them through queryDetail. addConvertByConId and
 * queryDetailRecord both read the main contract through contractService, one to build an unsaved
 * supplement template and the other to build a history view.
 */
package com.lorlalio.business.inother.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.inother.bean.OtherChangeEntity;
import com.lorlalio.business.inother.bean.OtherContractEntity;
import com.lorlalio.business.inother.bean.OtherSupplementDetailEntity;
import com.lorlalio.business.inother.bean.OtherSupplementEntity;
import com.lorlalio.business.inother.history.OtherSupplementHistoryVO;
import com.lorlalio.business.inother.mapper.OtherSupplementMapper;
import com.lorlalio.business.inother.service.IOtherChangeService;
import com.lorlalio.business.inother.service.IOtherContractService;
import com.lorlalio.business.inother.service.IOtherSupplementDetailService;
import com.lorlalio.business.inother.service.IOtherSupplementService;
import com.lorlalio.business.inother.vo.OtherSupplementDetailVO;
import com.lorlalio.business.inother.vo.OtherSupplementVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("otherSupplementService")
public class OtherSupplementServiceImpl extends BaseServiceImpl<OtherSupplementMapper, OtherSupplementEntity> implements IOtherSupplementService {
	/**
	 * Rule code passed to billCodeApi when a supplement arrives without a bill code.
	 */
	private static final String SUPPLEMENT_BILL_CODE = "OTHER_IN_SUPPLEMENT";
	@Autowired
	private IOtherContractService contractService;

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOtherChangeService changeService;

	@Autowired
	private IOtherSupplementDetailService supplementDetailService;
	@Override
	public OtherSupplementVO insertOrUpdate(OtherSupplementVO supplementVO){
		// Read once here and used by each tenant filter below; the code generation call reads it
		// again from the context.
		Long tenantId = InvocationInfoProxy.getTenantid();
		//校验重复合同补充协议
		OtherSupplementEntity entity = null;
		List<OtherSupplementEntity> entities = null;
		LambdaQueryWrapper<OtherSupplementEntity> lambdaQuery = Wrappers.lambdaQuery();
		lambdaQuery.eq(OtherSupplementEntity::getTenantId, tenantId);
		lambdaQuery.eq(OtherSupplementEntity::getMainContractId,supplementVO.getMainContractId());
		// An id that is null or not positive means a new record; on update the record's own row is
		// excluded so it is not counted against itself.
		if (supplementVO.getId() != null && supplementVO.getId() > 0) {
			lambdaQuery.ne(OtherSupplementEntity::getId, supplementVO.getId());
		}
		// Only rows in neither the passed nor the committed state count, so an existing supplement
		// in any other state blocks this save.
		lambdaQuery.ne(OtherSupplementEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
		lambdaQuery.ne(OtherSupplementEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
		int num = super.count(lambdaQuery);
		if (num > 0){
			throw new BusinessException("该合同已存在未生效的补充协议!");
		}
		//校验重复合同变更单
		LambdaQueryWrapper<OtherChangeEntity> lambdachange = Wrappers.lambdaQuery();
		// Same state filter as above, but change orders link to the contract through contractId
		// rather than mainContractId.
		lambdachange.eq(OtherChangeEntity::getTenantId, tenantId);
		lambdachange.eq(OtherChangeEntity::getContractId,supplementVO.getMainContractId());
		lambdachange.ne(OtherChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
		lambdachange.ne(OtherChangeEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode());
		int changeNum  = changeService.count(lambdachange);
		if (changeNum > 0){
			throw new BusinessException("该合同已存在未生效的变更单!");
		}
		// A code is generated only when blank; a code supplied by the caller is kept and still
		// goes through the uniqueness check below.
		if(StringUtils.isEmpty(supplementVO.getBillCode())){
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(SUPPLEMENT_BILL_CODE,InvocationInfoProxy.getTenantid());
			// A failed response aborts before anything is written.
			if(!billCode.isSuccess()){
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}else{
				supplementVO.setBillCode(billCode.getData());
			}
		}

		//查询是否存在相同的编码补充协议
		if (supplementVO.getId() != null && supplementVO.getId() > 0) {
			// On update the record's own id is excluded, so a save that keeps its existing code
			// does not match itself; for a new record every row with this code in the tenant
			// counts.
			LambdaQueryWrapper<OtherSupplementEntity> lambda = Wrappers.lambdaQuery();
			lambda.eq(OtherSupplementEntity::getBillCode, supplementVO.getBillCode());
			lambda.eq(OtherSupplementEntity::getTenantId, tenantId);
			lambda.ne(OtherSupplementEntity::getId, supplementVO.getId());
			entities = super.list(lambda);
		} else {
			LambdaQueryWrapper<OtherSupplementEntity> lambda = Wrappers.lambdaQuery();
			lambda.eq(OtherSupplementEntity::getBillCode, supplementVO.getBillCode());
			lambda.eq(OtherSupplementEntity::getTenantId, tenantId);
			entities = super.list(lambda);
		}
		// Any match, including a generated code that collides, rejects the save.
		if (entities !=null && entities.size() > 0) {
			throw new BusinessException("存在相同编码，不允许保存!");
		}

		OtherSupplementEntity supplementEntity = BeanMapper.map(supplementVO, OtherSupplementEntity.class);
		// The bill type is fixed here whatever the caller sent.
		supplementEntity.setBillType("other");
		super.saveOrUpdate(supplementEntity, false);

		// Detail rows come from the checkList mapped from the VO and are saved in one batch sized
		// to the list. Rows not in the list are left untouched, and a null or empty list skips the
		// detail save.
		List<OtherSupplementDetailEntity> supplementDetailEntities = supplementEntity.getCheckList();
		if (CollectionUtils.isNotEmpty(supplementDetailEntities)) {
			supplementDetailService.saveOrUpdateBatch(supplementDetailEntities, supplementDetailEntities.size(), false);
		}
		// Relies on the save above having set the id on a new entity.
		return queryDetail(supplementEntity.getId());
	}

	@Override
	public OtherSupplementVO queryDetail (Long id){
		OtherSupplementEntity supplementEntity = super.selectById(id);
		OtherSupplementVO otherSupplementVO = BeanMapper.map(supplementEntity, OtherSupplementVO.class);
		QueryParam queryParam = new QueryParam();
		// Detail rows are matched on contractId equal to this supplement's id and returned newest
		// first by createTime.
		queryParam.getParams().put("contractId", new Parameter("eq", id));
		queryParam.getOrderMap().put("createTime", "desc");
		List<OtherSupplementDetailEntity> detailEntityList = supplementDetailService.queryList(queryParam, false);
		// With no detail rows, checkList keeps whatever the header mapping produced.
		if (CollectionUtils.isNotEmpty(detailEntityList)) {
			List<OtherSupplementDetailVO> resultMapList = BeanMapper.mapList(detailEntityList, OtherSupplementDetailVO.class);
			otherSupplementVO.setCheckList(resultMapList);
		}
		return otherSupplementVO;
	};

	@Override
	public OtherSupplementVO addConvertByConId (Long id){
		// Builds an unsaved template from the main contract, so id and bill code stay empty and a
		// later insertOrUpdate treats it as new and generates a code.
		OtherContractEntity contractVO = contractService.selectById(id);
		OtherSupplementVO otherSupplementVO = new OtherSupplementVO();
		otherSupplementVO.setProjectId(contractVO.getProjectId());
		otherSupplementVO.setProjectName(contractVO.getProjectName());
		otherSupplementVO.setOrgId(contractVO.getOrgId());
		otherSupplementVO.setOrgName(contractVO.getOrgName());
		otherSupplementVO.setContractorUnit(contractVO.getContractorUnit());
		otherSupplementVO.setContractorUnitName(contractVO.getContractorUnitName());
		otherSupplementVO.setCustomerId(contractVO.getCustomerId());
		otherSupplementVO.setCustomerName(contractVO.getCustomerName());
		otherSupplementVO.setTaxRate(contractVO.getTaxRate());
		// Fixed flag values for a new supplement: supplementFlag 1 and contractStatus 2.
		otherSupplementVO.setSupplementFlag(1);
		otherSupplementVO.setContractStatus(2);
		otherSupplementVO.setEmployeeId(Long.valueOf(InvocationInfoProxy.getEmployeeId()));
		otherSupplementVO.setMainContractId(contractVO.getId());
		otherSupplementVO.setMainContractCode(contractVO.getBillCode());
		otherSupplementVO.setMainContractName(contractVO.getContractName());
		otherSupplementVO.setType(contractVO.getType());
		return otherSupplementVO;
	}

	@Override
	public OtherSupplementHistoryVO queryDetailRecord (Long id) {
		OtherContractEntity otherContractEntity = contractService.selectById(id);
		OtherSupplementHistoryVO recordVO = new OtherSupplementHistoryVO();
		// Null amounts default to zero, so the history view always carries numeric totals.
		BigDecimal contractTaxMny = otherContractEntity.getContractTaxMny() == null? BigDecimal.ZERO : otherContractEntity.getContractTaxMny();
		BigDecimal baseTaxMny = otherContractEntity.getBaseTaxMoney() == null? BigDecimal.ZERO : otherContractEntity.getBaseTaxMoney();
		recordVO.setContractId(id);
		recordVO.setContractTaxMny(contractTaxMny);
		recordVO.setBaseTaxMoney(baseTaxMny);
		recordVO.setChangeStatus(otherContractEntity.getChangeStatus());
		recordVO.setIsFinish(otherContractEntity.getIsFinish());
		// Lists every supplement of the contract with no tenant or state filter, ordered by newest
		// sign date first.
		LambdaQueryWrapper<OtherSupplementEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(OtherSupplementEntity::getMainContractId, id);
		lambda.orderByDesc(OtherSupplementEntity::getSignDate);
		List<OtherSupplementEntity> entities = super.list(lambda);
		recordVO.setDetailList(BeanMapper.mapList(entities, OtherSupplementVO.class));
		return recordVO;
	}
}
