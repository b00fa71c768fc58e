/*
 * Manages change bills for material and concrete contracts, from drafting a change through
 * applying it onto the contract. insertOrUpdate validates and saves a draft and writes its change
 * fields onto the contract; deleteById undoes that write-back and removes the draft. When a change
 * becomes signed, changeSignStatus calls effectiveSaveWriteContract, which snapshots the contract
 * into a record, copies attachments through copyFile, overwrites the contract from the change and
 * then refreshes the contract pool totals via updateTotalChangeDataByContractId.
 * queryChangeCompare diffs a change against that snapshot or the live contract. targetCostCtrl and
 * viewTargetCostCtrlInfo merge an external target-cost check with three local amount checks
 * through checkParams.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.contractbase.api.IParamCheckApi;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.signaturemanage.api.ISignatureCommonApi;
import com.lorlalio.business.signaturemanage.vo.WatermarkVO;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractAdmixtureEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeAdmixtureEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractClauseEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRecordEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractStageEntity;
import com.lorlalio.business.prosub.enums.ChangeStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.ChangeTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.DraftTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.MaterialContractTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PurchaseTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractChangeMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractAdmixtureService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeAsyncService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractChangeService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractClauseService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractDetailService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractFeeService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRecordService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractStageService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeAdmixtureVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeClauseVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeCompareVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeDetailVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeFeeVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeStageVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractChangeVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.business.steelstructure.promaterial.settlement.vo.PromaterialSettlementVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * The class reads and writes changes both through its inherited super methods and through the
 * injected IPromaterialContractChangeService field contractChangeService. Calls through that field
 * go to whichever bean Spring wires in, while super calls run directly on this instance.
 */
@Service("promaterialContractChangeService")
public class PromaterialPromaterialContractChangeServiceImpl extends BaseServiceImpl<PromaterialContractChangeMapper, PromaterialContractChangeEntity> implements IPromaterialContractChangeService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	//    钢结构合同变更
	private final static String CONTRACT_CHANGE = "CONTRACT_CHANGE";
	private final static String CONTRACT_CONCRETE_CHANGE = "CONTRACT_CONCRETE_CHANGE";
	//	合同附件editor
	private final String CONTRACT_FILE_SOURCE_TYPE = "mContractFile";
	//	合同附件管理
	private final String CONTRACT_ATTACH_SOURCE_TYPE = "proMaterialContractBill";
	//	合同单据类型
	private final static String CONTRACT_MATERIAL = "BT211227000000003";
	/**
	 * Record bill type paired with CONTRACT_MATERIAL. effectiveSaveWriteContract copies
	 * attachments from a contract filed under the first code to its snapshot record filed under
	 * this one. It switches both codes to the concrete pair below when the contract type matches
	 * MaterialContractTypeEnum.混凝土.
	 */
	private final static String CONTRACT_MATERIAL_RECORD = "BT220105000000028";
	private final static String CONTRACT_CONCRETE = "BT220215000000001";
	private final static String CONTRACT_CONCRETE_RECORD = "BT220215000000003";
	//	合同交易总额控制象限
	private final static String CHECK_PARAM_CODE = "P-434f5499";

	private final static Integer CONTRACT_TYPE_0 = 0;
	private final static Integer CONTRACT_TYPE_1 = 1;

	//	合同变更签章水印控制
	private final static String WATERMARK_CHECK_PARAM_NAME = "P-00a9W886";

	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IAttachmentApi attachmentApi;
	@Autowired
	private IPromaterialContractService contractService;
	@Autowired
	private PromaterialContractMapper PromaterialContractMapper;
	@Autowired
	private IParamCheckApi paramCheckApi;
	@Autowired
	private IPromaterialContractChangeService contractChangeService;
	@Autowired
	private IPromaterialContractClauseService contractClauseService;
	@Autowired
	private IPromaterialContractFeeService contractFeeService;
	@Autowired
	private IPromaterialContractStageService contractStageService;
	@Autowired
	private IPromaterialContractDetailService contractDetailService;
    @Autowired
    private IPromaterialContractAdmixtureService contractAdmixtureService;
	@Autowired
	private IContractPoolApi contractPoolApi;
	@Autowired
	private IPromaterialContractRecordService contractRecordService;
	@Autowired
	private IExecutionApi executionApi;
	/**
	 * Prefix of every link URL sent with target-cost payloads. It is concatenated directly with a
	 * path starting "ejc-steelstructure-frontend/", so the configured value needs its own trailing
	 * slash.
	 */
	@Value("${common.env.base-host}")
	private String BaseHost;
	@Autowired
	private IMasterPlanService masterPlanService;
    @Autowired
    ISignatureCommonApi signatureCommonApi;
	@Autowired
	private IPromaterialContractChangeAsyncService contractChangeAsyncService;
	/**
	 * Source of all control parameters here. getBillParamByCodeAndOrgId returns the rows for the
	 * four codes below (amount and plan controls, one of each per contract type) and for
	 * CHECK_PARAM_CODE; getByCode returns the watermark switch.
	 */
	@Autowired
	private IParamConfigApi paramConfigApi;
	//	材料合同变更同步目标成本 - P-合同金额控制
	private final static String M_PARAM_CODE = "P-bGD9cO62";
	//	混合凝土合同变更同步目标成本 - P-合同金额控制
	private final static String C_PARAM_CODE = "P-715t0u63";
	//	材料合同变更同步目标成本 - P-总计划金额控制
	private final static String M_PLAN_CODE = "P-CcZ6rO87";
	//	混合凝土合同变更同步目标成本 - P-总计划金额控制
	private final static String C_PLAN_CODE = "P-00g5A089";

	/**
	 * With isControl false, the change is saved and the contract's change fields are updated. With
	 * isControl true, the same validations and duplicate-code checks run but nothing is written,
	 * and the mapped change is returned for targetCostCtrl to price. A failed validation throws
	 * BusinessException before any write.
	 */
	@Override
	public PromaterialContractChangeVO insertOrUpdate(PromaterialContractChangeVO promaterialContractChangeVO, Boolean isControl) {
		PromaterialContractEntity contract = contractService.selectById(promaterialContractChangeVO.getContractId());
		// The contract's own main file must not be listed among the change's attachments, so its
		// id is dropped from attachIds when both are present.
		if (CollectionUtils.isNotEmpty(promaterialContractChangeVO.getAttachIds())) {
			if (null != contract.getContractFileId())
				promaterialContractChangeVO.getAttachIds().remove(contract.getContractFileId());
		}

		Long tenantId = InvocationInfoProxy.getTenantid();
		PromaterialContractChangeEntity entity = null;
		List<PromaterialContractEntity> entitiesc = null;
		List<PromaterialContractChangeEntity> entities = null;
//		校验合同相关列表
		contractService.checkContract(promaterialContractChangeVO.getContractId(), promaterialContractChangeVO.getId());

		// Any other change of the same contract in this tenant that is not yet effective blocks
		// the save. A change counts as effective only when it is 已签章 and its bill state is PASSED
		// or COMMITED; a signed change in another bill state blocks, and so does a passed change
		// that is not signed. On update the change itself is excluded by id.
		LambdaQueryWrapper<PromaterialContractChangeEntity> lambdachange = Wrappers.lambdaQuery();
		lambdachange.eq(BaseEntity::getTenantId, tenantId);
		lambdachange.eq(PromaterialContractChangeEntity::getContractId, promaterialContractChangeVO.getContractId());
		if (promaterialContractChangeVO.getId() != null && promaterialContractChangeVO.getId() > 0) {
			lambdachange.ne(BaseEntity::getId, promaterialContractChangeVO.getId());
		}
		lambdachange.and(andWrapper -> andWrapper
				.ne(PromaterialContractChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
				.or(orWrapper -> orWrapper
						.notIn(PromaterialContractChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode())));
		int num = (int) super.count(lambdachange);
		if (num > 0) {
			throw new BusinessException("该合同已存在未生效的变更单!");
		}
		// The same effectiveness rule is applied to contracts whose mainContractId points at this
		// contract, so an unfinished supplementary agreement also blocks a new change.
		LambdaQueryWrapper<PromaterialContractEntity> lambdaQuery2 = Wrappers.lambdaQuery();
		lambdaQuery2.eq(BaseEntity::getTenantId, tenantId);
		lambdaQuery2.eq(PromaterialContractEntity::getMainContractId, promaterialContractChangeVO.getContractId());
		lambdaQuery2.and(andWrapper -> andWrapper
				.ne(PromaterialContractEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
				.or(orWrapper -> orWrapper
						.notIn(PromaterialContractEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode())));
		int nums = (int) contractService.count(lambdaQuery2);
		if (nums > 0) {
			throw new BusinessException("该合同已存在未生效的补充协议!");
		}
		// A second, separate load of the contract. This copy is the one whose change fields are
		// set and written back, while contract above is only read.
		PromaterialContractEntity pcentity = contractService.selectById(promaterialContractChangeVO.getContractId());
		// Outside control mode a code is generated when none was given or when the client sent the
		// contract's own code. The suffix is the count of this contract's changes in COMMITED or
		// PASSED state plus one, zero-padded only for counts below 9. With 3 such changes the code
		// becomes contractCode-1-04, with 9 it becomes contractCode-1-10, and with 120 it becomes
		// contractCode-1-121. In control mode the supplied code is kept.
		if (!isControl && (StringUtils.isBlank(promaterialContractChangeVO.getBillCode()) || contract.getBillCode().equals(promaterialContractChangeVO.getBillCode()))) {
			QueryParam billCodeParam = new QueryParam();
			billCodeParam.getParams().put("contract_id", new Parameter("eq", promaterialContractChangeVO.getContractId()));
			List<Integer> billStateList = new ArrayList<>();
			billStateList.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
			billStateList.add(BillStateEnum.PASSED_STATE.getBillStateCode());
			billCodeParam.getParams().put("bill_state", new Parameter("in", billStateList));
			List<PromaterialContractChangeEntity> billCodeChangeEntityList = super.queryList(billCodeParam, false);
			String changeNum = "";
			if (billCodeChangeEntityList.size() < 9) {
				changeNum += "0" + (billCodeChangeEntityList.size() + 1);
			} else {
				changeNum += (billCodeChangeEntityList.size() + 1);
			}
			String type = "-1-";
			promaterialContractChangeVO.setBillCode(contract.getBillCode() + type + changeNum);
		}

		// Both branches look for the same code on changes of other contracts and on contracts
		// other than this one; changes of this same contract that share the code are not counted.
		// Only the insert branch raises the change version.
		if (promaterialContractChangeVO.getId() != null && promaterialContractChangeVO.getId() > 0) {
			LambdaQueryWrapper<PromaterialContractChangeEntity> lambda = Wrappers.lambdaQuery();
			lambda.eq(PromaterialContractChangeEntity::getBillCode, promaterialContractChangeVO.getBillCode());
			lambda.eq(BaseEntity::getTenantId, tenantId);
			lambda.ne(PromaterialContractChangeEntity::getContractId, promaterialContractChangeVO.getContractId());
			entities = super.list(lambda);
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("tenant_id", new Parameter("eq", tenantId));
			queryParam.getParams().put("bill_code", new Parameter("eq", promaterialContractChangeVO.getBillCode()));
			queryParam.getParams().put("id", new Parameter("ne", promaterialContractChangeVO.getContractId()));
			entitiesc = contractService.queryList(queryParam, false);
			pcentity.setId(promaterialContractChangeVO.getContractId());
		} else {
			LambdaQueryWrapper<PromaterialContractChangeEntity> lambda = Wrappers.lambdaQuery();
			lambda.eq(BaseEntity::getTenantId, tenantId);
			lambda.eq(PromaterialContractChangeEntity::getBillCode, promaterialContractChangeVO.getBillCode());
			lambda.ne(PromaterialContractChangeEntity::getContractId, promaterialContractChangeVO.getContractId());
			entities = super.list(lambda);
			QueryParam queryParam = new QueryParam();
			queryParam.getParams().put("tenant_id", new Parameter("eq", tenantId));
			queryParam.getParams().put("bill_code", new Parameter("eq", promaterialContractChangeVO.getBillCode()));
			queryParam.getParams().put("id", new Parameter("ne", promaterialContractChangeVO.getContractId()));
			entitiesc = contractService.queryList(queryParam, false);
			pcentity.setId(promaterialContractChangeVO.getContractId());
			// Contract and change both get the incoming changeVersion plus one; a VO carrying 2
			// stores 3 on each. In control mode the new change is given an IdWorker id here, so
			// the link URL built later has an id to point at.
			pcentity.setChangeVersion(promaterialContractChangeVO.getChangeVersion() + 1);
			promaterialContractChangeVO.setChangeVersion(promaterialContractChangeVO.getChangeVersion() + 1);
			if (isControl) {
				promaterialContractChangeVO.setId(IdWorker.getId());
			}
		}
		// Rows marked "add" are tied to the contract id. For a new change (id null or 0) the row
		// ids are cleared, because rows built by addConvertByConId still carry the ids of the
		// contract's own rows; srcTblId keeps that link. In control mode a new change already
		// holds an id from the step above, so its row ids are kept. Fees, clauses, stages and
		// admixtures get the same handling below.
		if (CollectionUtils.isNotEmpty(promaterialContractChangeVO.getContractDetailList())) {
			promaterialContractChangeVO.getContractDetailList().forEach(
					vo -> {
						if ("add".equals(vo.getRowState())) {
							vo.setContractId(promaterialContractChangeVO.getContractId());
						}
						if (isInsertContractChange(promaterialContractChangeVO)) {
							vo.setId(null);
						}
					}
			);
		}
		if (CollectionUtils.isNotEmpty(promaterialContractChangeVO.getContractFeeList())) {
			promaterialContractChangeVO.getContractFeeList().forEach(
					vo -> {
						if ("add".equals(vo.getRowState())) {
							vo.setContractId(promaterialContractChangeVO.getContractId());
						}
						if (isInsertContractChange(promaterialContractChangeVO)) {
							vo.setId(null);
						}
					}
			);
		}
		if (CollectionUtils.isNotEmpty(promaterialContractChangeVO.getContractClauseList())) {
			promaterialContractChangeVO.getContractClauseList().forEach(
					vo -> {
						if ("add".equals(vo.getRowState())) {
							vo.setContractId(promaterialContractChangeVO.getContractId());
						}
						if (isInsertContractChange(promaterialContractChangeVO)) {
							vo.setId(null);
						}
					}
			);
		}
		if (CollectionUtils.isNotEmpty(promaterialContractChangeVO.getContractStageList())) {
			promaterialContractChangeVO.getContractStageList().forEach(
					vo -> {
						if ("add".equals(vo.getRowState())) {
							vo.setContractId(promaterialContractChangeVO.getContractId());
						}
						if (isInsertContractChange(promaterialContractChangeVO)) {
							vo.setId(null);
						}
					}
			);
		}
		if (CollectionUtils.isNotEmpty(promaterialContractChangeVO.getContractAdmixtureList())) {
			promaterialContractChangeVO.getContractAdmixtureList().forEach(
					vo -> {
						if ("add".equals(vo.getRowState())) {
							vo.setContractId(promaterialContractChangeVO.getContractId());
						}
						if (isInsertContractChange(promaterialContractChangeVO)) {
							vo.setId(null);
						}
					}
			);
		}
		// Rejected when either list is non-empty: another contract's change has this code, or a
		// contract other than this one has it.
		if ((entities != null && entities.size() > 0) || (entitiesc != null && entitiesc.size() > 0)) {
			throw new BusinessException("存在相同编码，不允许保存!");
		}

		// A null filingRef is stored as 0, the same value effectiveSaveWriteContract sets when it
		// files the change.
		entity = BeanMapper.map(promaterialContractChangeVO, PromaterialContractChangeEntity.class);
		if (entity.getFilingRef() == null) {
			entity.setFilingRef(0);
		}
		// Runs only when a non-control save has no change id yet and purchaseType is "1". A
		// target-cost payload is built before the save from the newest existing change of the
		// contract in mode 1, or, when there is none, from the contract itself in mode 0. The
		// result is only logged.
		if (!isControl){
			if (entity.getId()==null&&entity.getPurchaseType().equals("1")){
				QueryWrapper<PromaterialContractChangeEntity> wrapper = new QueryWrapper<>();
				wrapper.eq("contract_id", entity.getContractId())
						.eq("dr", 0)
						.orderByDesc("create_time");
				// Ordered newest first by create_time, so index 0 is the most recently created
				// undeleted change of the contract.
				List<PromaterialContractChangeEntity> list = contractChangeService.list(wrapper);
				List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
				ExecutionVO targetCostVO;
				if (list.size()>0){
					int type = 1;
					targetCostVO = contractService.targetCost(BeanMapper.map(list.get(0), PromaterialContractVO.class),"",type,list.get(0).getContractType());
				}else {
					int type = 0;
					PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
					targetCostVO = contractService.targetCost(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class),"",type,promaterialContractEntity.getContractType());
				}
				totalExecutionVOList.add(targetCostVO.getTotalVO());
				logger.info("目标成本推送数据"+ JSON.toJSONString(totalExecutionVOList));
			}
			super.saveOrUpdate(entity, false);
		}

		// 回写主合同的变更信息
		pcentity.setChangeStatus(ChangeStatusEnum.变更中.getCode());
		pcentity.setChangingMny(entity.getContractMny());
		pcentity.setChangingMnyWithTax(entity.getContractTaxMny());
		pcentity.setChangeDate(entity.getChangeDate());
		pcentity.setChangeCode(entity.getBillCode());
		pcentity.setChangeId(entity.getId());
		// The change keeps signatureStatus as a string and the contract keeps it as an Integer, so
		// a null or non-numeric value makes Integer.valueOf throw here.
		pcentity.setChangeContractSignatureStatus(Integer.valueOf(entity.getSignatureStatus()));
		pcentity.setChangeFileId(entity.getChangeFileId());
		pcentity.setChangeContractName(entity.getContractName());
		if (!isControl){
			contractService.update(pcentity, new QueryWrapper<PromaterialContractEntity>().eq("id", pcentity.getId()), false);
		}

		PromaterialContractChangeVO res = BeanMapper.map(entity, PromaterialContractChangeVO.class);
		//目标成本同步数据
		BigDecimal contractTaxMny = res.getContractTaxMny()==null?BigDecimal.ZERO:res.getContractTaxMny();
		BigDecimal beforeChangeTaxMny = pcentity.getBeforeChangeMnyWithTax()==null?BigDecimal.ZERO:pcentity.getBeforeChangeMnyWithTax();
		contractTaxMny.subtract(beforeChangeTaxMny);
		// After saving a purchaseType "1" change, the target cost is recalculated from the saved
		// change with a link to its card. Contract type 0 picks the material card path and any
		// other value the concrete path. The returned ExecutionVO is only logged.
		if (!isControl && res.getPurchaseType().equals("1")){
			String linkUrl;
			if(res.getContractType() == 0) {
				linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractMaterial/contractChange/card?id="+res.getId();
			}else {
				linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractConcrete/contractChange/card?id="+res.getId();
			}
			ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(res, PromaterialContractVO.class),linkUrl,1,res.getContractType());
			logger.info("目标成本推送数据"+ JSON.toJSONString(executionVO));
		}
		return res;
	}

	/**
	 * Both null and 0 ids mean a change that has not been stored yet.
	 */
	private boolean isInsertContractChange(PromaterialContractChangeVO promaterialContractChangeVO) {
		return promaterialContractChangeVO.getId() == null || promaterialContractChangeVO.getId() == 0;
	}

	/**
	 * Builds a change summary for a contract, not for a change: id and contractId are both the
	 * contract id. allChangeAmt is the contract amount minus the base amount. changeAmtRate is
	 * that difference over the base times 100, divided at scale 8 with HALF_DOWN, so a base of
	 * 1000 and a current amount of 1100 give 100 and 10.00000000. A zero difference or a zero base
	 * yields a rate of 0 instead of dividing. changeList holds only changes that are signed and
	 * PASSED or COMMITED.
	 */
	@Override
	public PromaterialContractChangeVO queryDetailRecord(Long id) {
		PromaterialContractEntity promaterialContractEntity = contractService.selectById(id);
		PromaterialContractChangeVO changeVO = new PromaterialContractChangeVO();
		BigDecimal baseTaxMoney = promaterialContractEntity.getBaseMoneyWithTax() == null ? BigDecimal.ZERO : promaterialContractEntity.getBaseMoneyWithTax();
		BigDecimal contractTaxMny = promaterialContractEntity.getContractTaxMny() == null ? BigDecimal.ZERO : promaterialContractEntity.getContractTaxMny();

		changeVO.setId(id);
		changeVO.setContractId(id);
		changeVO.setBaseMoneyWithTax(baseTaxMoney);
		changeVO.setContractTaxMny(contractTaxMny);
		changeVO.setAllChangeAmt(contractTaxMny.subtract(baseTaxMoney));
		changeVO.setOrgId(promaterialContractEntity.getParentOrgId());
		if (changeVO.getAllChangeAmt().compareTo(BigDecimal.ZERO) == 0 ||
				baseTaxMoney.compareTo(BigDecimal.ZERO) == 0) {
			changeVO.setChangeAmtRate(BigDecimal.ZERO);
		} else {
			changeVO.setChangeAmtRate(new BigDecimal(100).multiply(changeVO.getAllChangeAmt().divide(baseTaxMoney, 8, BigDecimal.ROUND_HALF_DOWN)));
		}
		LambdaQueryWrapper<PromaterialContractChangeEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(PromaterialContractChangeEntity::getContractId, id);
		lambda.eq(PromaterialContractChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode());
		lambda.in(PromaterialContractChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
		List<PromaterialContractChangeEntity> entities = super.list(lambda);
		if (CollectionUtils.isNotEmpty(entities)) {
			changeVO.setChangeList(BeanMapper.mapList(entities, PromaterialContractChangeVO.class));
			changeVO.setChangeNum(entities.size());
		} else {
			changeVO.setChangeNum(0);
		}
		changeVO.setSupplementFlag(promaterialContractEntity.getSupplementFlag());
		// editFlag is computed only when the contract itself is signed and PASSED or COMMITED;
		// otherwise it is left unset.
		if (SignatureStatusEnum.已签章.getCode().equals(promaterialContractEntity.getSignatureStatus()) &&
				(BillStateEnum.PASSED_STATE.getBillStateCode().equals(promaterialContractEntity.getBillState())
						|| BillStateEnum.COMMITED_STATE.getBillStateCode().equals(promaterialContractEntity.getBillState()))) {
			changeVO.setEditFlag(editChangeFlag(id));
		}
		return changeVO;
	}

	/**
	 * Returns the newest snapshot record saved for this contract and change, mapped to a change
	 * VO, or an empty VO when there is none. effectiveSaveWriteContract writes such a record just
	 * before it applies a change, so the record holds the contract as it stood before that change
	 * took effect.
	 */
	@Override
	public PromaterialContractChangeVO queryChangeRecord(Long contractId, Long changeId) {
		PromaterialContractEntity promaterialContractEntity = contractService.selectById(contractId);
		QueryParam queryParam = new QueryParam();
		queryParam.getParams().put("contract_id", new Parameter("eq", promaterialContractEntity.getId()));
		queryParam.getParams().put("change_id", new Parameter("eq", changeId));
		queryParam.getOrderMap().put("createTime", "desc");
		List<PromaterialContractRecordEntity> recordList = contractRecordService.queryList(queryParam);
		PromaterialContractChangeVO changeVO = new PromaterialContractChangeVO();
		if (CollectionUtils.isNotEmpty(recordList)) {
			changeVO = BeanMapper.map(recordList.get(0), PromaterialContractChangeVO.class);
		}
		return changeVO;
	}

	/**
	 * 钢结构合同变更发起时复制合同数据
	 */
	@Override
	public PromaterialContractChangeVO addConvertByConId(Long contractId, Long changeId) {
		// The draft starts as a field-for-field copy of the contract, including the child lists
		// BeanMapper carries over. contractId takes the contract id, and the id and audit fields
		// are cleared so the draft is saved as a new change. The before* fields keep the
		// contract's current name, amounts and tax for later comparison. Statuses start as 未签章,
		// 未签订 and 线下签订, with no change file and filing status 未归档. Nothing is saved here.
		PromaterialContractEntity entity = contractService.selectById(contractId);
		PromaterialContractChangeVO purchaseChangeVo = BeanMapper.map(entity, PromaterialContractChangeVO.class);
		purchaseChangeVo.setContractId(purchaseChangeVo.getId());
		//清除主键id
		purchaseChangeVo.setId(null);
		purchaseChangeVo.setBillState(null);
		purchaseChangeVo.setCreateUserCode(null);
		purchaseChangeVo.setCreateTime(null);
		purchaseChangeVo.setUpdateUserCode(null);
		purchaseChangeVo.setUpdateTime(null);
		purchaseChangeVo.setChangeDate(new Date());
		purchaseChangeVo.setBeforeContractName(entity.getContractName());
		purchaseChangeVo.setBeforeChangeMny(entity.getContractMny());
		purchaseChangeVo.setBeforeChangeMnyWithTax(entity.getContractTaxMny());
		purchaseChangeVo.setBeforeContractName(purchaseChangeVo.getContractName());
		purchaseChangeVo.setBeforeChangeTax(entity.getContractTax());
		purchaseChangeVo.setSignatureStatus(SignatureStatusEnum.未签章.getCode().toString());
		purchaseChangeVo.setPerformanceStatus(PerformanceStatusEnum.未签订.getCode().toString());
		purchaseChangeVo.setChangeDraftType(DraftTypeEnum.线下签订.getCode().toString());
		purchaseChangeVo.setChangeFileId(null);
		purchaseChangeVo.setChangeFilePath(null);
		purchaseChangeVo.setWatermarkContractFileId(null);
		purchaseChangeVo.setContractType(entity.getContractType());
		purchaseChangeVo.setChangeFilingStatus(FilingStatusEnum.未归档.getTypeCode());
		List<PromaterialContractDetailEntity> details = null;
		// Details are reloaded from the detail service with a change-type filter instead of taken
		// from the copied list. Each row keeps its id and also records it as contractDetailId and
		// srcTblId, gets change type "0" and row state "add". insertOrUpdate later clears row ids
		// on a new change, so contractDetailId and srcTblId carry the link back to the contract
		// row.
		LambdaQueryWrapper<PromaterialContractDetailEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(PromaterialContractDetailEntity::getContractId, contractId);
		lambda.ne(PromaterialContractDetailEntity::getChangeType, ChangeTypeEnum.中止项);
		details = contractDetailService.list(lambda);
		if (CollectionUtils.isNotEmpty(details)) {
			purchaseChangeVo.setContractDetailList(BeanMapper.mapList(details, PromaterialContractChangeDetailVO.class));
			purchaseChangeVo.getContractDetailList().forEach(
					vo -> {
						vo.setContractDetailId(vo.getId());
						vo.setContractId(purchaseChangeVo.getContractId());
						vo.setChangeType("0");
						vo.setRowState("add");
						vo.setSrcTblId(vo.getId());
					}
			);
		} else {
			purchaseChangeVo.setContractDetailList(null);
		}
		// Fee, clause, stage and admixture rows come from the copied contract. Each is tied to the
		// contract, marked "add" and records its original id as srcTblId, which queryChangeCompare
		// uses to pair it with the before state.
		if (CollectionUtils.isNotEmpty(purchaseChangeVo.getContractFeeList())) {
			purchaseChangeVo.getContractFeeList().forEach(
					vo -> {
						vo.setContractId(purchaseChangeVo.getContractId());
						vo.setRowState("add");
						vo.setSrcTblId(vo.getId());
					}
			);
		}
		if (CollectionUtils.isNotEmpty(purchaseChangeVo.getContractClauseList())) {
			purchaseChangeVo.getContractClauseList().forEach(
					vo -> {
						vo.setContractId(purchaseChangeVo.getContractId());
						vo.setRowState("add");
						vo.setSrcTblId(vo.getId());
					}
			);
		}
		if (CollectionUtils.isNotEmpty(purchaseChangeVo.getContractStageList())) {
			purchaseChangeVo.getContractStageList().forEach(
					vo -> {
						vo.setContractId(purchaseChangeVo.getContractId());
						vo.setRowState("add");
						vo.setSrcTblId(vo.getId());
					}
			);
		}
		if (CollectionUtils.isNotEmpty(purchaseChangeVo.getContractAdmixtureList())) {
			purchaseChangeVo.getContractAdmixtureList().forEach(
					vo -> {
						vo.setContractId(purchaseChangeVo.getContractId());
						vo.setRowState("add");
						vo.setSrcTblId(vo.getId());
					}
			);
		}
		return purchaseChangeVo;
	}

	/**
	 * Returns true only when the contract is 履约中 and none of its changes is still pending. A
	 * change is pending under the same rule insertOrUpdate uses: not signed, or in a bill state
	 * other than PASSED and COMMITED.
	 */
	public Boolean editChangeFlag(Long contractId) {
		PromaterialContractEntity promaterialContractEntity = contractService.selectById(contractId);
		if (!PerformanceStatusEnum.履约中.getCode().equals(promaterialContractEntity.getPerformanceStatus())) {
			return false;
		} else {
			LambdaQueryWrapper<PromaterialContractChangeEntity> lambda = new LambdaQueryWrapper<>();
			lambda.eq(PromaterialContractChangeEntity::getContractId, contractId);
			lambda.and(andWrapper -> andWrapper
					.ne(PromaterialContractChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode())
					.or(orWrapper -> orWrapper
							.notIn(PromaterialContractChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode())));
			List<PromaterialContractChangeEntity> changeList = super.list(lambda);
			if (changeList.size() > 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns a map with "newData", the change reduced to its differing rows, and "oldData", the
	 * before state, or an empty map when either side is null. The change's detail rows are loaded
	 * ordered by treeIndex ascending.
	 */
	@Override
	public Map<String, Object> queryChangeCompare(Long id) {
		LinkedHashMap<String, String> orderByParams = new LinkedHashMap<>();
		orderByParams.put("treeIndex", "asc");
		Map<String, LinkedHashMap<String, String>> orders = new HashMap<>();
		orders.put("detailList", orderByParams);

		PromaterialContractChangeEntity changeEntity = super.selectById(id, orders);
		PromaterialContractChangeCompareVO changeCompareVO = BeanMapper.map(changeEntity, PromaterialContractChangeCompareVO.class);
		PromaterialContractEntity promaterialContractEntity = contractService.selectById(changeEntity.getContractId());
		PromaterialContractChangeCompareVO beforeChangeVO = new PromaterialContractChangeCompareVO();
		Map<Long, PromaterialContractChangeDetailVO> beforeDetailMap = new HashMap<>();
		Map<Long, PromaterialContractChangeFeeVO> beforeFeeMap = new HashMap<>();
		Map<Long, PromaterialContractChangeClauseVO> beforeClauseMap = new HashMap<>();
		Map<Long, PromaterialContractChangeStageVO> beforeStageMap = new HashMap<>();
		Map<Long, PromaterialContractChangeAdmixtureVO> beforAdminxtureMap = new HashMap<>();
		// The before state depends on the change's signature status. For a signed change it is the
		// newest snapshot record for this change, keyed by srcTblId; effectiveSaveWriteContract
		// set srcTblId to the contract row ids at snapshot time. For an unsigned change it is the
		// live contract, keyed by row id. Either way the change's rows are matched through their
		// own srcTblId, and duplicate keys keep the later row. If a signed change has no record,
		// every map stays empty.
		if (SignatureStatusEnum.已签章.getCode().equals(changeEntity.getSignatureStatus())) {
			LambdaQueryWrapper<PromaterialContractRecordEntity> lambda = Wrappers.lambdaQuery();
			lambda.eq(PromaterialContractRecordEntity::getChangeId, id).eq(PromaterialContractRecordEntity::getContractId, changeEntity.getContractId())
					.orderByDesc(BaseEntity::getCreateTime);
			List<PromaterialContractRecordEntity> recordList = contractRecordService.list(lambda);
			if (recordList != null && recordList.size() > 0 && recordList.get(0) != null) {
				Long recordId = recordList.get(0).getId();
				// The record is reloaded by id after the list query, so the snapshot used is the
				// one selectById returns rather than the list row.
				PromaterialContractRecordEntity recordEntity = contractRecordService.selectById(recordId);
				beforeChangeVO = BeanMapper.map(recordEntity, PromaterialContractChangeCompareVO.class);
				beforeDetailMap = beforeChangeVO.getContractDetailList().stream().collect(Collectors.toMap(PromaterialContractChangeDetailVO::getSrcTblId, detail -> detail, (v1, v2) -> v2));
				beforeFeeMap = beforeChangeVO.getContractFeeList().stream().collect(Collectors.toMap(PromaterialContractChangeFeeVO::getSrcTblId, fee -> fee, (v1, v2) -> v2));
				beforeClauseMap = beforeChangeVO.getContractClauseList().stream().collect(Collectors.toMap(PromaterialContractChangeClauseVO::getSrcTblId, clause -> clause, (v1, v2) -> v2));
				beforeStageMap = beforeChangeVO.getContractStageList().stream().collect(Collectors.toMap(PromaterialContractChangeStageVO::getSrcTblId, item -> item, (v1, v2) -> v2));
                // Before-state admixtures are collected only in the signed branch, and only for
                // concrete records that have admixtures. In the unsigned branch the admixture map
                // stays empty, so only admixtures without a srcTblId show up in the comparison.
                if (MaterialContractTypeEnum.混凝土.getCode().equals(recordList.get(0).getContractType()) &&
                        CollectionUtils.isNotEmpty(beforeChangeVO.getContractAdmixtureList())) {
                    beforAdminxtureMap = beforeChangeVO.getContractAdmixtureList().stream()
							.collect(Collectors.toMap(PromaterialContractChangeAdmixtureVO::getSrcTblId, item -> item, (v1, v2) -> v2));
                }
			}

		} else {
			beforeChangeVO = BeanMapper.map(promaterialContractEntity, PromaterialContractChangeCompareVO.class);
			beforeDetailMap = beforeChangeVO.getContractDetailList().stream().collect(Collectors.toMap(BaseVO::getId, detail -> detail, (v1, v2) -> v2));
			beforeFeeMap = beforeChangeVO.getContractFeeList().stream().collect(Collectors.toMap(BaseVO::getId, fee -> fee, (v1, v2) -> v2));
			beforeClauseMap = beforeChangeVO.getContractClauseList().stream().collect(Collectors.toMap(BaseVO::getId, clause -> clause, (v1, v2) -> v2));
			beforeStageMap = beforeChangeVO.getContractStageList().stream().collect(Collectors.toMap(BaseVO::getId, item -> item, (v1, v2) -> v2));
		}
		Map<String, Object> returnMap = new HashMap<>();
		if (changeCompareVO != null && beforeChangeVO != null) {
//			合同明细的比较处理
			List<PromaterialContractChangeDetailVO> newDetail = new ArrayList<>();
			// Details with change type 未变更 are skipped. A row without srcTblId is listed as new. A
			// row found in the before map gets the before tax rate, price and quantity and is
			// listed, and its key is removed, so a second row with the same srcTblId does not
			// match again. Before rows that are never matched are not listed, unlike clauses and
			// stages.
			Map<Long, PromaterialContractChangeDetailVO> finalBeforeDetailMap = beforeDetailMap;
			if (CollectionUtils.isNotEmpty(changeCompareVO.getContractDetailList())) {
				changeCompareVO.getContractDetailList().stream().forEach(detail -> {
					if (!detail.getChangeType().equals(String.valueOf(ChangeTypeEnum.未变更.getCode()))) {
						if (detail.getSrcTblId() == null) {
							newDetail.add(detail);
						}
						if (finalBeforeDetailMap.containsKey(detail.getSrcTblId())) {
							detail.setBeforeChangeRate(finalBeforeDetailMap.get(detail.getSrcTblId()).getDetailTaxRate());
							detail.setBeforeChangePrice((finalBeforeDetailMap.get(detail.getSrcTblId()).getPrice()));
							detail.setBeforeChangeNum((finalBeforeDetailMap.get(detail.getSrcTblId()).getNum()));
							newDetail.add(detail);
							finalBeforeDetailMap.remove(detail.getSrcTblId());
						}
					}
				});
			}
			changeCompareVO.setContractDetailList(newDetail);
//			合同费用的比较处理
			List<PromaterialContractChangeFeeVO> newFee = new ArrayList<>();
			// Fees follow the detail rule, taking their before values from freeTaxRate, freePrice
			// and freeNum. Here the constant sits on the left of equals, so a fee with a null
			// change type counts as changed.
			Map<Long, PromaterialContractChangeFeeVO> finalBeforeFeeMap = beforeFeeMap;
			if (CollectionUtils.isNotEmpty(changeCompareVO.getContractFeeList())) {
				changeCompareVO.getContractFeeList().stream().forEach(fee -> {
					if (!String.valueOf(ChangeTypeEnum.未变更.getCode()).equals(fee.getChangeType())) {
						if (fee.getSrcTblId() == null) {
							newFee.add(fee);
						}
						if (finalBeforeFeeMap.containsKey(fee.getSrcTblId())) {
							fee.setBeforeChangeCostRate(finalBeforeFeeMap.get(fee.getSrcTblId()).getFreeTaxRate());
							fee.setBeforeChangeCostPrice(finalBeforeFeeMap.get(fee.getSrcTblId()).getFreePrice());
							fee.setBeforeChangeCostNum(finalBeforeFeeMap.get(fee.getSrcTblId()).getFreeNum());
							newFee.add(fee);
							finalBeforeFeeMap.remove(fee.getSrcTblId());
						}
					}
				});
			}
			changeCompareVO.setContractFeeList(newFee);
//			合同条款的比较处理
			List<PromaterialContractChangeClauseVO> newClauses = new ArrayList<>();
			// Clauses with no srcTblId become 增补项. A matched clause is listed as 内容变更 with its old
			// text only when the content differs, and is dropped when the content is equal. With
			// before clauses A, B and C, and a change holding an edited A, an unchanged B and a
			// new D, the list becomes A 内容变更, D 增补项, then C 删除项 from the step below.
			Map<Long, PromaterialContractChangeClauseVO> finalBeforeClauseMap = beforeClauseMap;
			if (CollectionUtils.isNotEmpty(changeCompareVO.getContractClauseList())) {
				changeCompareVO.getContractClauseList().stream().forEach(clause -> {
					if (clause.getSrcTblId() == null) {
						clause.setChangeType("增补项");
						newClauses.add(clause);
					} else if (finalBeforeClauseMap.containsKey(clause.getSrcTblId())) {
						if (!finalBeforeClauseMap.get(clause.getSrcTblId()).getClauseContent().equals(clause.getClauseContent())) {
							clause.setBeforeChangeClauseContent(finalBeforeClauseMap.get(clause.getSrcTblId()).getClauseContent());
							clause.setChangeType("内容变更");
							newClauses.add(clause);
						}
						finalBeforeClauseMap.remove(clause.getSrcTblId());
					}
				});
			}
			// The before clauses left unmatched are appended as 删除项. They are the same objects
			// held in oldData's clause list, so they carry the 删除项 type there as well; the stage
			// and admixture deletions below behave the same way.
			if (MapUtils.isNotEmpty(finalBeforeClauseMap)) {
				finalBeforeClauseMap.values().forEach(c -> {
					c.setChangeType("删除项");
					newClauses.add(c);
				});
			}
			changeCompareVO.setContractClauseList(newClauses);
//			付款计划数据比较
			List<PromaterialContractChangeStageVO> newStageList = new ArrayList<>();
			// Stages follow the clause rule. A difference in stageName or stageScale, compared
			// with equals, makes the stage 内容变更 and records the old name and scale.
			Map<Long, PromaterialContractChangeStageVO> finalBeforeStageMap = beforeStageMap;
			if (CollectionUtils.isNotEmpty(changeCompareVO.getContractStageList())) {
				PromaterialContractChangeStageVO beforeItem = null;
				PromaterialContractChangeStageVO curItem = null;
				for (PromaterialContractChangeStageVO item : changeCompareVO.getContractStageList()) {
					curItem = item;
					if (curItem.getSrcTblId() == null) {
						curItem.setChangeType("增补项");
						newStageList.add(curItem);
						continue;
					}
					if (finalBeforeStageMap.containsKey(curItem.getSrcTblId())) {
						beforeItem = finalBeforeStageMap.get(curItem.getSrcTblId());
						if (!beforeItem.getStageName().equals(curItem.getStageName()) ||
								!beforeItem.getStageScale().equals(curItem.getStageScale())) {
							curItem.setBeforePaymentName(beforeItem.getStageName());
							curItem.setBeforePaymentScale(beforeItem.getStageScale());
							curItem.setChangeType("内容变更");
							newStageList.add(curItem);
						}
						finalBeforeStageMap.remove(curItem.getSrcTblId());
					}
				}
			}
			if (MapUtils.isNotEmpty(finalBeforeStageMap)) {
				finalBeforeStageMap.values().forEach(c -> {
					c.setChangeType("删除项");
					newStageList.add(c);
				});
			}
			changeCompareVO.setContractStageList(newStageList);
//			外加剂比较处理
            if (MaterialContractTypeEnum.混凝土.getCode().equals(changeEntity.getContractType())) {
                // Admixtures are compared only when the change's contract type is concrete; for
                // other types the change's admixture list is returned as loaded. Prices are
                // compared with compareTo, and a differing price records the old price through
                // setBeforPrice and marks the row 内容变更.
                List<PromaterialContractChangeAdmixtureVO> newAdminxtureList = new ArrayList<>();
                Map<Long, PromaterialContractChangeAdmixtureVO> finalbeforAdminxtureMap = beforAdminxtureMap;
                if (CollectionUtils.isNotEmpty(changeCompareVO.getContractAdmixtureList())) {
                    changeCompareVO.getContractAdmixtureList().forEach(adminxture -> {
                        if (adminxture.getSrcTblId() == null) {
                            adminxture.setChangeType("增补项");
                            newAdminxtureList.add(adminxture);
                        } else if (finalbeforAdminxtureMap.containsKey(adminxture.getSrcTblId())) {
							PromaterialContractChangeAdmixtureVO beforeAdmixture = finalbeforAdminxtureMap.get(adminxture.getSrcTblId());
							if (beforeAdmixture.getPrice().compareTo(adminxture.getPrice()) != 0) {
								adminxture.setBeforPrice(beforeAdmixture.getPrice());
								adminxture.setChangeType("内容变更");
								newAdminxtureList.add(adminxture);
							}
                            finalbeforAdminxtureMap.remove(adminxture.getSrcTblId());
                        }
                    });
                }
                if (MapUtils.isNotEmpty(finalbeforAdminxtureMap)) {
                    finalbeforAdminxtureMap.values().forEach(c -> {
                        c.setChangeType("删除项");
                        newAdminxtureList.add(c);
                    });
                }
                changeCompareVO.setContractAdmixtureList(newAdminxtureList);
            }
			returnMap.put("newData", changeCompareVO);
			returnMap.put("oldData", beforeChangeVO);
		}
		return returnMap;
	}

	/**
	 * Drives the apply step from a signature callback. A 已签章 status runs
	 * effectiveSaveWriteContract with the concrete or material change bill type and filing
	 * enabled; an error response is turned into BusinessException, so the transaction rolls back,
	 * including the snapshot record already saved. Any other status is stored on the change and
	 * mirrored to the contract's changeContractSignatureStatus. Returns false only when the change
	 * is not found.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Boolean changeSignStatus(Long billId, int status, String refCode) {
		PromaterialContractChangeEntity changeEntity = super.selectById(billId);
		if (changeEntity != null) {
			if (status == Integer.valueOf(SignatureStatusEnum.已签章.getCode())) {
				String changeBillType = MaterialContractTypeEnum.混凝土.getCode().equals(changeEntity.getContractType()) ? "BT220215000000002" : "BT211227000000004";
				CommonResponse<String> writeResp = effectiveSaveWriteContract(billId, changeBillType, false, true);
				if (!writeResp.isSuccess()) {
					throw new BusinessException(writeResp.getMsg());
				}
			} else {
				changeEntity.setSignatureStatus(String.valueOf(status));
				super.saveOrUpdate(changeEntity);
				logger.info("变更合同签章状态已修改---------------->");
				LambdaUpdateWrapper<PromaterialContractEntity> updateWrapper = new LambdaUpdateWrapper();
				updateWrapper.eq(BaseEntity::getId, changeEntity.getContractId());
				updateWrapper.set(PromaterialContractEntity::getChangeContractSignatureStatus, Integer.valueOf(changeEntity.getSignatureStatus()));
				contractService.update(contractService.selectById(changeEntity.getContractId()), updateWrapper, false);
				logger.info("签章状态为已签章，回写主合同签章状态---------------->");
			}
			return true;
		}
		return false;

	}

	/**
	 * Applies a change onto its contract, and the order of steps matters. The contract is first
	 * copied into a snapshot record, so the pre-change state survives, and its attachments are
	 * copied to that record. Then the contract is overwritten from the change, the change is
	 * marked signed and 履约中, and the contract is saved, pushed and its pool totals refreshed. A
	 * failed attachment copy returns the error response before the contract is saved, but the
	 * record may already be stored. The method reports success only if the contract save returns
	 * true.
	 */
	@Override
	public CommonResponse<String> effectiveSaveWriteContract(Long billId, String billTypeCode, Boolean commitState, Boolean filingFlag) {
		PromaterialContractChangeEntity changeEntity = super.selectById(billId);
		CommonResponse<String> resp;
		PromaterialContractEntity contractEntity;
		PromaterialContractRecordEntity recordEntity;

		contractEntity = contractService.selectById(changeEntity.getContractId());
		recordEntity = BeanMapper.map(contractEntity, PromaterialContractRecordEntity.class);

		logger.info("进入审批同意后回写--- changeEntity:" + changeEntity + "  contractEntity:" + contractEntity);

		// Each copied child row stores its source row id in its own *Id field and in srcTblId,
		// then loses its id. The record therefore gets fresh rows, while queryChangeCompare can
		// still key them by the contract row ids. Admixture rows store the source id in changeId.
		recordEntity.setContractId(recordEntity.getId());
		recordEntity.setId(null);
		if (CollectionUtils.isNotEmpty(recordEntity.getContractDetailList())) {
			recordEntity.getContractDetailList().forEach(entry -> {
				entry.setContractDetailId(entry.getId());
				entry.setSrcTblId(entry.getId());
				entry.setId(null);
			});
		}
		if (CollectionUtils.isNotEmpty(recordEntity.getContractFeeList())) {
			recordEntity.getContractFeeList().forEach(entry -> {
				entry.setContractFeeId(entry.getId());
				entry.setSrcTblId(entry.getId());
				entry.setId(null);
			});
		}
		if (CollectionUtils.isNotEmpty(recordEntity.getContractClauseList())) {
			recordEntity.getContractClauseList().forEach(entry -> {
				entry.setContractClauseId(entry.getId());
				entry.setSrcTblId(entry.getId());
				entry.setId(null);
			});
		}
		if (CollectionUtils.isNotEmpty(recordEntity.getContractStageList())) {
			recordEntity.getContractStageList().forEach(entry -> {
				entry.setContractStageId(entry.getId());
				entry.setSrcTblId(entry.getId());
				entry.setId(null);
			});
		}
		if (CollectionUtils.isNotEmpty(recordEntity.getContractAdmixtureList())) {
			recordEntity.getContractAdmixtureList().forEach(entry -> {
				entry.setChangeId(entry.getId());
				entry.setSrcTblId(entry.getId());
				entry.setId(null);
			});
		}

		// copyFile below targets recordEntity.getId(), so it reads whatever id the record holds
		// after this save.
		contractRecordService.saveOrUpdate(recordEntity, false);

		String contractBillType = CONTRACT_MATERIAL;
		String contractRecordBillType = CONTRACT_MATERIAL_RECORD;
		// Concrete contracts switch both the contract and the record bill types; every other type
		// uses the material pair.
		if (MaterialContractTypeEnum.混凝土.getCode().equals(contractEntity.getContractType())) {
			contractBillType = CONTRACT_CONCRETE;
			contractRecordBillType = CONTRACT_CONCRETE_RECORD;
		}

//        复制合同快照变更附件
		resp = copyFile(contractEntity.getId().toString(), contractBillType,
				recordEntity.getId().toString(), contractRecordBillType, CONTRACT_ATTACH_SOURCE_TYPE);
		// copyFile returns null on success and an error response on failure, so a non-null value
		// ends the apply step here, before the contract is touched.
		if (resp != null) {
			return resp;
		}
		// Only the listed header fields are taken from the change; every other contract field
		// keeps its current value. The contract is marked 已变更 and its changing amounts are
		// cleared, ending the state that insertOrUpdate set.
		contractEntity.setContractMny(changeEntity.getContractMny());
		contractEntity.setContractTaxMny(changeEntity.getContractTaxMny());
		contractEntity.setContractTax(changeEntity.getContractTax());
		contractEntity.setDetailTaxMny(changeEntity.getDetailTaxMny());
		contractEntity.setDetailMny(changeEntity.getDetailMny());
		contractEntity.setDetailTax(changeEntity.getDetailTax());
		contractEntity.setFreeTaxMny(changeEntity.getFreeTaxMny());
		contractEntity.setFreeMny(changeEntity.getFreeMny());
		contractEntity.setFreeTax(changeEntity.getFreeTax());
		contractEntity.setMemo(changeEntity.getMemo());
		contractEntity.setSignDate(changeEntity.getSignDate());
		contractEntity.setCustomerId(changeEntity.getCustomerId());
		contractEntity.setCustomerName(changeEntity.getCustomerName());
		contractEntity.setSupplierId(changeEntity.getSupplierId());
		contractEntity.setSupplierName(changeEntity.getSupplierName());
		contractEntity.setContractName(changeEntity.getContractName());
		contractEntity.setTaxRate(changeEntity.getTaxRate());
		contractEntity.setPayScale(changeEntity.getPayScale());
		contractEntity.setEmployeeId(changeEntity.getEmployeeId());
		contractEntity.setEmployeeName(changeEntity.getEmployeeName());
		contractEntity.setPricingType(changeEntity.getPricingType());
		contractEntity.setSupplierEmployeeName(changeEntity.getSupplierEmployeeName());
		contractEntity.setSupplierEmployeeMobile(changeEntity.getSupplierEmployeeMobile());
		contractEntity.setProjectPlace(changeEntity.getProjectPlace());
		contractEntity.setSignPlace(changeEntity.getSignPlace());
		contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
		contractEntity.setChangingMny(null);
		contractEntity.setChangingMnyWithTax(null);
		contractEntity.setInvoiceTypeId(changeEntity.getInvoiceTypeId());
		contractEntity.setInvoiceTypeName(changeEntity.getInvoiceTypeName());
		contractEntity.setSettlementPayment(changeEntity.getSettlementPayment());
		contractEntity.setPriceFloatType(changeEntity.getPriceFloatType());
		logger.info("1212-进入变更终审审核完回调------>合同提交，线下签订直接修改签章状态");
		// The change becomes 已签章 and 履约中 with today as its effective date. When filingFlag is true
		// it is also marked 已归档, and filingRef is reset to 0.
		changeEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
		changeEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
		changeEntity.setEffectiveDate(new Date());
		if (filingFlag) {
			changeEntity.setChangeFilingStatus(FilingStatusEnum.已归档.getTypeCode());
			changeEntity.setFilingRef(0);
		}
//			复制变更附件至正文附件
		resp = copyFile(billId.toString(), billTypeCode, contractEntity.getId().toString(), contractBillType, "materialChangeContractFile");

		// The change's attachments under source type materialChangeContractFile have just been
		// copied to the contract's attachment-management files, and the change's body file to the
		// contract's body file, both under the contract bill type.
		if (resp != null) {
			return resp;
		}
		// The change date is reset to the moment the change is applied, replacing the date set
		// when the draft was created.
		changeEntity.setChangeDate(new Date());
		contractChangeService.saveOrUpdate(changeEntity);
		logger.info("进入审批同意后回写--2");

//		改合同主表
		contractClauseService.deleteByContractId(changeEntity.getContractId());
		// Clauses, fees and stages are replaced wholesale: the contract's rows are deleted, and
		// the change's rows are copied with null ids so the save inserts them anew. If the change
		// has none of a kind, the contract ends with none, because its lists were set to null.
		// Details are not deleted; they are merged by id below.
		contractFeeService.deleteByContractId(changeEntity.getContractId());
		contractStageService.deleteByContractId(changeEntity.getContractId());
		contractEntity.setContractClauseList(null);
		contractEntity.setContractFeeList(null);
		contractEntity.setContractStageList(null);
		if (CollectionUtils.isNotEmpty(changeEntity.getContractDetailList())) {
			logger.info("复制子表开始--" + changeEntity.getContractDetailList());
			changeEntity.getContractDetailList().forEach(entry -> {
				logger.info("复制子表--" + entry.getContractDetailId() + "---type" + entry.getChangeType());
				if (null != entry.getContractDetailId()) {
					// A change detail linked by contractDetailId takes the contract row's id and
					// current version, so the save updates that row in place; a detail without the
					// link keeps whatever id it carries. The id-to-version map is rebuilt for each
					// linked row. Collectors.toMap without a merge function throws on a duplicate
					// id and on a null version.
					Map<Long, Integer> map = contractEntity.getContractDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
					entry.setId(entry.getContractDetailId());
					entry.setVersion(map.get(entry.getContractDetailId()));
				}
			});
			contractEntity.setContractDetailList(BeanMapper.mapList(changeEntity.getContractDetailList(), PromaterialContractDetailEntity.class));
		}
		if (CollectionUtils.isNotEmpty(changeEntity.getContractFeeList())) {
			changeEntity.getContractFeeList().forEach(entry -> {
				entry.setId(null);
			});
			contractEntity.setContractFeeList(BeanMapper.mapList(changeEntity.getContractFeeList(), PromaterialContractFeeEntity.class));
		}
		if (CollectionUtils.isNotEmpty(changeEntity.getContractClauseList())) {
			changeEntity.getContractClauseList().forEach(entry -> {
				entry.setId(null);
			});
			contractEntity.setContractClauseList(BeanMapper.mapList(changeEntity.getContractClauseList(), PromaterialContractClauseEntity.class));
		}
//		付款计划
		if (CollectionUtils.isNotEmpty(changeEntity.getContractStageList())) {
			changeEntity.getContractStageList().forEach(entry -> {
				entry.setId(null);
			});
			contractEntity.setContractStageList(BeanMapper.mapList(changeEntity.getContractStageList(), PromaterialContractStageEntity.class));
		}
//		外加剂
		if (MaterialContractTypeEnum.混凝土.getCode().equals(contractEntity.getContractType())) {
			// Admixtures are replaced only for concrete contracts, using the same
			// delete-and-reinsert steps as clauses.
			contractAdmixtureService.deleteByContractId(changeEntity.getContractId());
			contractEntity.setContractAdmixtureList(null);
			if (CollectionUtils.isNotEmpty(changeEntity.getContractAdmixtureList())) {
				for (PromaterialContractChangeAdmixtureEntity vo : changeEntity.getContractAdmixtureList()) {
					vo.setId(null);
				}
				contractEntity.setContractAdmixtureList(BeanMapper.mapList(changeEntity.getContractAdmixtureList(), PromaterialContractAdmixtureEntity.class));
			}
		}
		// Pool totals are refreshed only when pushContract returns true, and the returned response
		// depends only on the save flag. The change was saved as 履约中 above, so the refreshed
		// totals include it.
		boolean flag = contractService.saveOrUpdate(contractEntity, false);
		boolean pushFlag = contractService.pushContract(BeanMapper.map(contractEntity, PromaterialContractVO.class));
		if (pushFlag) {
			updateTotalChangeDataByContractId(changeEntity, "approve");
		}

		logger.info("业务逻辑完成--返回" + flag);
		if (flag) {
			return CommonResponse.success();
		} else {
			return CommonResponse.error("审批回写异常!");
		}
	}


	/**
	 * Removes a change and undoes its write-back on the contract. For purchaseType "1" it first
	 * recalculates the target cost: the deleted change is priced in mode 1, then the contract's
	 * changes are listed newest first, still including this one. With more than one change, the
	 * one at index 1 is priced with its card link; otherwise the contract itself is priced in mode
	 * 0. All results are only logged.
	 */
	@Override
	public CommonResponse<String> deleteById(Long changeBillId) {
		PromaterialContractChangeEntity entity = super.selectById(changeBillId);
		//目标成本同步变更删除数据
		List<PromaterialContractChangeEntity> promaterialContractChangeEntityList;
		if (entity.getPurchaseType().equals("1")){
			List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
			// This list holds only the one contract added below, so the loop body runs once.
			List<PromaterialContractEntity> promaterialContractEntityList = new ArrayList<>();
			ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(entity, PromaterialContractVO.class),"",1,entity.getContractType());
			totalExecutionVOList.add(executionVO.getTotalVO());
			promaterialContractEntityList.add(contractService.selectById(entity.getContractId()));
			logger.info("目标成本删除数据"+ JSON.toJSONString(totalExecutionVOList));
			for (PromaterialContractEntity promaterialContractEntity : promaterialContractEntityList){
				promaterialContractChangeEntityList = contractChangeService.list(
						new QueryWrapper<PromaterialContractChangeEntity>()
								.eq("contract_id",promaterialContractEntity.getId())
								.orderByDesc("create_time")
				);
				ExecutionVO targetCostVO;
				if (promaterialContractChangeEntityList.size()>1){
					String linkUrl;
					if (entity.getContractType() == 0){
						linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractMaterial/contractChange/card?id="+promaterialContractChangeEntityList.get(1).getId();
					}else {
						linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractConcrete/contractChange/card?id="+promaterialContractChangeEntityList.get(1).getId();
					}
					targetCostVO = contractService.targetCost(BeanMapper.map(promaterialContractChangeEntityList.get(1), PromaterialContractVO.class),linkUrl,1,promaterialContractChangeEntityList.get(1).getContractType());
				}else {
					String linkUrl;
					if (entity.getContractType() == 0){
						linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractMaterial/card?id="+promaterialContractEntity.getId();
					}else {
						linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractConcrete/card?id="+promaterialContractEntity.getId();
					}
					targetCostVO = contractService.targetCost(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class),linkUrl,0,entity.getContractType());
				}
				logger.info("目标成本推送数据"+ JSON.toJSONString(targetCostVO));
			}
		}
		// The contract's change fields are reset. changeVersion drops by one, and the status
		// becomes 已变更 if any other undeleted change remains, 未变更 otherwise; with two other
		// undeleted changes it stays 已变更. The changing amounts become 0, and the code, id, date,
		// draft type, signature status, file and name become null.
		PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
		QueryWrapper<PromaterialContractChangeEntity> query = new QueryWrapper<>();
		query.eq("contract_id", promaterialContractEntity.getId());
		query.eq("dr", BaseVO.DR_UNDELETE);
		query.ne("id", changeBillId);
		int count = (int) super.count(query);
		promaterialContractEntity.setChangeVersion(promaterialContractEntity.getChangeVersion() - 1);
		promaterialContractEntity.setChangeStatus(count > 0 ? ChangeStatusEnum.已变更.getCode() : ChangeStatusEnum.未变更.getCode());
		promaterialContractEntity.setChangingMny(BigDecimal.ZERO);
		promaterialContractEntity.setChangingMnyWithTax(BigDecimal.ZERO);
		promaterialContractEntity.setChangeCode(null);
		promaterialContractEntity.setChangeId(null);
		promaterialContractEntity.setChangeDate(null);
		promaterialContractEntity.setChangeDraftType(null);
		promaterialContractEntity.setChangeContractSignatureStatus(null);
		promaterialContractEntity.setChangeFileId(null);
		promaterialContractEntity.setChangeContractName(null);
		contractService.update(promaterialContractEntity, new QueryWrapper<PromaterialContractEntity>().eq("id", promaterialContractEntity.getId()), false);

		// The change row is removed only after the contract update.
		super.removeById(changeBillId, false);
		return CommonResponse.success("删除成功！");
	}

	/**
	 * 拷贝合同附件及正文附件，失败时返回错误响应，成功返回null
	 */
	private CommonResponse copyFile(String srcBillId, String srcBillTypeCode, String targetBillId, String targetBillTypeCode, String srcAttachSourceType) {

//        复制合同附件
		CommonResponse copyContractAttachResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode, srcAttachSourceType,
				targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE);

		// The first copy reads the source bill's files under srcAttachSourceType and files them on
		// the target under CONTRACT_ATTACH_SOURCE_TYPE. The second copy moves
		// CONTRACT_FILE_SOURCE_TYPE files to the same type. A failure in the first copy skips the
		// second, and files already copied are not undone here.
		if (!copyContractAttachResp.isSuccess()) {
			logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
					srcBillId, srcBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE,
					targetBillId, targetBillTypeCode, CONTRACT_ATTACH_SOURCE_TYPE, copyContractAttachResp.getMsg());
			logger.info("同步附件管理中的附件失败--------------->失败信息------------>：{}", copyContractAttachResp.getMsg());
			return CommonResponse.error("审批失败，同步附件失败，错误信息：" + copyContractAttachResp.getMsg());
		}

//        复制正文附件
		CommonResponse copyContractFileResp = attachmentApi.copyFilesFromSourceBillToTargetBill(srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE,
				targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE);
		if (!copyContractFileResp.isSuccess()) {
			logger.info("同步合同文件失败--------------->srcBillId-{},srcBillTypeCode-{},srcSourceType-{},targetBillId-{},targetBillTypeCode-{},targetSourceType-{},：{}",
					srcBillId, srcBillTypeCode, CONTRACT_FILE_SOURCE_TYPE,
					targetBillId, targetBillTypeCode, CONTRACT_FILE_SOURCE_TYPE, copyContractFileResp.getMsg());
			return CommonResponse.error("审批失败，同步合同文件失败，错误信息：" + copyContractFileResp.getMsg());
		}

		return null;
	}

	/**
	 * A dry run. insertOrUpdate with isControl true performs all its validations, which may throw,
	 * but saves nothing, and a new change comes back with a generated id for the link.
	 * mainContractId on the payload is set to the newest existing change of the contract, or to
	 * the contract id when there is none. The target-cost service's verdict then joins the local
	 * checks in checkParams; a null data field adds nothing.
	 */
	@Override
	public ParamsCheckVO targetCostCtrl(PromaterialContractChangeVO promaterialContractChangeVO){
		PromaterialContractChangeVO changeVO = insertOrUpdate(promaterialContractChangeVO,true);
		String linkUrl;
		if(changeVO.getContractType() == 0) {
			linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractMaterial/contractChange/card?id="+changeVO.getId();
		}else {
			linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractConcrete/contractChange/card?id="+changeVO.getId();
		}
		QueryWrapper<PromaterialContractChangeEntity> wrapper = new QueryWrapper<>();
		wrapper.eq("contract_id", changeVO.getContractId())
				.eq("dr", 0)
				.orderByDesc("create_time");
		List<PromaterialContractChangeEntity> list = contractChangeService.list(wrapper);
		if (list.size()>0){
			changeVO.setMainContractId(list.get(0).getId());
		}else {
			changeVO.setMainContractId(promaterialContractChangeVO.getContractId());
		}
		ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(changeVO, PromaterialContractVO.class),linkUrl,1,changeVO.getContractType());
		logger.error("目标成本推送控制"+ JSONObject.toJSONString(executionVO));
		CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
		logger.info("目标成本控制返回信息："+JSONObject.toJSONString(response));
		return checkParams(changeVO, response.getData());
	}

	/**
	 * Runs the same check for a stored change loaded by id, without the mainContractId step, and
	 * saves nothing.
	 */
	@Override
	public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
		PromaterialContractChangeVO changeVO = queryDetail(id);
		String linkUrl;
		if(changeVO.getContractType() == 0) {
			linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractMaterial/contractChange/card?id="+changeVO.getId();
		}else {
			linkUrl = BaseHost +"ejc-steelstructure-frontend/#/contractConcrete/contractChange/card?id="+changeVO.getId();
		}
		ExecutionVO executionVO = contractService.targetCost(BeanMapper.map(changeVO, PromaterialContractVO.class),linkUrl,1,changeVO.getContractType());
		logger.error("目标成本推送控制"+ JSONObject.toJSONString(executionVO));
		CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
		return checkParams(changeVO, response.getData());
	}

	@Override
	public PromaterialContractChangeVO queryDetail(Long id){
		PromaterialContractChangeEntity entity = contractChangeService.selectById(id);
        return BeanMapper.map(entity, PromaterialContractChangeVO.class);
	}

	/**
	 * Merges four sources of ParamsCheckVO: the construction check, the accumulated change check,
	 * the external result when present, and the plan check. The plan check is skipped for 消耗材
	 * contracts whose property code is proMaterial-2. Entries are grouped by warn type, and the
	 * first of alert, warn and none whose group has entries wins. Groups warn=[x] and alert=[]
	 * return warn with [x]; if every group is empty, the result has type none.
	 */
	@Override
	public ParamsCheckVO checkParams(PromaterialContractChangeVO vo,ParamsCheckVO extraCheckVO){

		List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
		ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
		paramsCheckVO.setWarnType("none");
		paramsCheckVOS.addAll(checkParamsConstruction(vo));
		paramsCheckVOS.addAll(checkParamsMny(vo));
		if (extraCheckVO!=null){
			paramsCheckVOS.add(extraCheckVO);
		}
		if (!("proMaterial-2".equals(vo.getContractPropertyCode())&&MaterialContractTypeEnum.消耗材.getCode().equals(vo.getContractType()))){
			paramsCheckVOS.addAll(checkParamsMnyPlan(vo));
		}
		Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
		String[] paramsArray={"alert", "warn", "none"};
		if (CollectionUtils.isNotEmpty(paramsCheckVOS)){
			for (ParamsCheckVO checkVO : paramsCheckVOS) {
				String warnType = checkVO.getWarnType();
				List<ParamsCheckDsVO> dataSource = checkVO.getDataSource() == null ? new ArrayList<>() : checkVO.getDataSource();
				// The first list seen for a warn type is that check's own dataSource list, and
				// later entries are appended into it; a null dataSource counts as empty. Warn
				// types other than the three names are grouped but never chosen.
				if (map.containsKey(warnType)){
					List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
					checkDsVOS.addAll(dataSource);
					map.put(warnType,checkDsVOS);
				}else{
					map.put(warnType,dataSource);
				}
			}
		}
		for (String s : paramsArray) {
			if (map.containsKey(s)){
				paramsCheckVO.setWarnType(s);
				paramsCheckVO.setDataSource(map.get(s));
				if (CollectionUtils.isEmpty(paramsCheckVO.getDataSource())){
					paramsCheckVO.setWarnType("none");
					continue;
				}
				return paramsCheckVO;
			}
		}

		return paramsCheckVO;
	}

	/**
	 * 合同变更单累计变更金额大于合同金额（含税）的校验
	 *
	 * @param vo
	 */
	@Override
	public List<ParamsCheckVO> checkParamsMny(PromaterialContractChangeVO vo) {
		// The array index is the parameter row's controlType: 0 is none, 1 is warn, 2 is alert. A
		// value outside 0 to 2 throws.
		String[] paramsArray={"none", "warn", "alert"};
		List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
		// Changes whose purchase type is PurchaseTypeEnum.公司集采 get no check and an empty list.
		if (PurchaseTypeEnum.公司集采.getCode().equals(vo.getPurchaseType())) {
			return paramsCheckVOS;
		}
		// 本次变更金额
		BigDecimal changeMoney = vo.getChangeMoney() == null ? BigDecimal.ZERO : vo.getChangeMoney();
		BigDecimal contractTaxMny = vo.getBaseMoneyWithTax() == null ? BigDecimal.ZERO : vo.getBaseMoneyWithTax();
		// 累计变更金额 = 本次变更金额+已签章生效的所有变更的变更金额
		BigDecimal totalChangeMoney = changeMoney;
		// The accumulated change money is this change's changeMoney plus that of every effective
		// change of the contract, meaning every change that is signed and PASSED or COMMITED.
		LambdaQueryWrapper<PromaterialContractChangeEntity> lambda = Wrappers.lambdaQuery();
		lambda.eq(PromaterialContractChangeEntity::getContractId, vo.getContractId());
		lambda.eq(PromaterialContractChangeEntity::getSignatureStatus, SignatureStatusEnum.已签章.getCode());
		lambda.in(PromaterialContractChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
		List<PromaterialContractChangeEntity> list = super.list(lambda);
		if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(list)) {
			for (PromaterialContractChangeEntity changeEntity : list) {
				totalChangeMoney = ComputeUtil.safeAdd(changeEntity.getChangeMoney(), totalChangeMoney);
			}
		}
		// This local shadows the class constant of the same name. Contract type 0 selects
		// M_PARAM_CODE, 1 selects C_PARAM_CODE, and any other type leaves it empty.
		String CHECK_PARAM_CODE = "";
		switch (vo.getContractType()) {
			case 0:
				CHECK_PARAM_CODE = M_PARAM_CODE;
				break;
			case 1:
				CHECK_PARAM_CODE = C_PARAM_CODE;
				break;
			default:
				break;
		}
		CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
		if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
			logger.info(billParamByCode.getMsg());
			throw new BusinessException("获取控制参数失败");
		}
		List<BillParamVO> data = billParamByCode.getData();
		logger.info("累计变更金额控制信息返回：" + JSONObject.toJSONString(data));


		// One ParamsCheckVO is built per parameter row, carrying that row's warn type and an entry
		// only when the limit is exceeded. The limit is baseMoneyWithTax times roleValue over 100,
		// rounded to 2 decimals HALF_UP. A base of 1,000,000 with roleValue 10 gives 100,000.00,
		// so prior changes of 80,000 plus this change of 30,000 exceed it by 10,000.00.
		if (CollectionUtils.isNotEmpty(data)) {
			for (BillParamVO datum : data) {
				ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
				List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
				BigDecimal roleValue = datum.getRoleValue();
				BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractTaxMny, roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
				paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
				if (totalChangeMoney.compareTo(comMny) > 0) {
					ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
					paramsCheckDsVO.setOrgName(datum.getOrgName());
					paramsCheckDsVO.setWarnItem("变更超合同金额");
					paramsCheckDsVO.setWarnName("累计变更金额大于合同金额");
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("本次变更金额：").append(changeMoney.setScale(2,BigDecimal.ROUND_HALF_UP)).append("元，")
							.append("含本次累计变更金额：").append(totalChangeMoney.setScale(2,BigDecimal.ROUND_HALF_UP)).append("元，")
							.append("合同金额*").append(roleValue).append("%:").append(comMny.setScale(2,BigDecimal.ROUND_HALF_UP)).append("元。")
							.append("超出金额：").append(ComputeUtil.safeSub(totalChangeMoney, comMny).setScale(2,BigDecimal.ROUND_HALF_UP)).append("元");
					paramsCheckDsVO.setContent(stringBuffer.toString());
					checkDsVOS.add(paramsCheckDsVO);
				}
				paramsCheckVO.setDataSource(checkDsVOS);
				paramsCheckVOS.add(paramsCheckVO);
			}
		}

		return paramsCheckVOS;
	}

	/**
	 * 合同金额超总计划金额的校验
	 *
	 * @param vo
	 */
	@Override
	public List<ParamsCheckVO> checkParamsMnyPlan(PromaterialContractChangeVO vo) {
		// Compares the accumulated contract amount of a project against its total plan. The plan
		// amount sums totalPlanAmt over the project's undeleted master plans with bill state 1 or
		// 3 and a plan type equal to the contract type. With no such plans the check is skipped
		// and an empty list is returned.
		String[] paramsArray={"none", "warn", "alert"};
		List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
		if (PurchaseTypeEnum.公司集采.getCode().equals(vo.getPurchaseType())) {
			return paramsCheckVOS;
		}
		// 本次合同金额
		BigDecimal contractTaxMny = vo.getContractTaxMny() == null ? BigDecimal.ZERO : vo.getContractTaxMny();
		//获得工程计划金额
		BigDecimal planTaxMny = BigDecimal.ZERO;
		// 累计合同金额 = 本次合同金额+项目下其他合同的合同金额
		BigDecimal totalMoney = contractTaxMny;
		LambdaQueryWrapper<MasterPlanEntity> planLambda = new LambdaQueryWrapper<>();
		planLambda.eq(MasterPlanEntity::getProjectId, vo.getProjectId());
		planLambda.in(MasterPlanEntity::getBillState, 1, 3);
		planLambda.eq(BaseEntity::getDr, 0);
		planLambda.eq(MasterPlanEntity::getPlanType, vo.getContractType());
		List<MasterPlanEntity> planList = masterPlanService.list(planLambda);
		if (CollectionUtils.isNotEmpty(planList)) {
			planTaxMny = planList.stream().filter(e -> e.getTotalPlanAmt() != null).map(MasterPlanEntity::getTotalPlanAmt).reduce(BigDecimal.ZERO, BigDecimal::add);
			// Other contracts of the same project and type are added in, excluding this contract
			// and, for 消耗材, those with property proMaterial-2. A contract that is 已封账 or 已解除
			// contributes its settlement amount, or nothing if no settlement is found. Any other
			// contract contributes the amount from its getContractChangeList entry if present,
			// otherwise its own contract amount.
			LambdaQueryWrapper<PromaterialContractEntity> Lambda = new LambdaQueryWrapper<>();
			Lambda.eq(PromaterialContractEntity::getProjectId, vo.getProjectId());
			Lambda.orderByDesc(BaseEntity::getCreateTime);
			Lambda.eq(PromaterialContractEntity::getContractType, vo.getContractType());
			if (MaterialContractTypeEnum.消耗材.getCode().equals(vo.getContractType())) {
				Lambda.ne(PromaterialContractEntity::getContractPropertyCode, "proMaterial-2");
			}
			Lambda.ne(BaseEntity::getId, vo.getContractId());
			List<PromaterialContractEntity> list = contractService.list(Lambda);
			if (CollectionUtils.isNotEmpty(list)) {
				List<Long> collect = list.stream().map(BaseEntity::getId).collect(Collectors.toList());
				List<PromaterialContractChangeVO> contractChangeList = PromaterialContractMapper.getContractChangeList(collect);
				// When the mapper returns several rows for one contract, the later row is kept;
				// rows without a contractId are dropped.
				Map<Long, PromaterialContractChangeVO> mapChange = contractChangeList.stream().filter(t -> t.getContractId() != null).collect(Collectors.toMap(PromaterialContractChangeVO::getContractId, item -> item, (v1, v2) -> v2));

				List<PromaterialSettlementVO> settlementList = PromaterialContractMapper.getSettlementList(collect);
				Map<Long, PromaterialSettlementVO> mapSettle = settlementList.stream().filter(t -> t.getContractId() != null).collect(Collectors.toMap(PromaterialSettlementVO::getContractId, item -> item, (v1, v2) -> v2));
				for (PromaterialContractEntity entity : list) {
					BigDecimal zero = BigDecimal.ZERO;
					if (PerformanceStatusEnum.已封账.getCode().equals(entity.getPerformanceStatus()) || PerformanceStatusEnum.已解除.getCode().equals(entity.getPerformanceStatus())) {
						//如果合同已经结算则取结算价
						if (mapSettle.containsKey(entity.getId())) {
							zero = mapSettle.get(entity.getId()).getCurrentSettlementTaxMny();
						}
					} else {
						if (mapChange.containsKey(entity.getId())) {
							zero = mapChange.get(entity.getId()).getContractTaxMny();
						} else {
							zero = entity.getContractTaxMny();
						}
					}
					totalMoney = ComputeUtil.safeAdd(zero, totalMoney);
				}
			}
			// The plan codes are chosen the same way as in checkParamsMny, again through a local
			// that shadows the class constant.
			String CHECK_PARAM_CODE = "";
			switch (vo.getContractType()) {
				case 0:
					CHECK_PARAM_CODE = M_PLAN_CODE;
					break;
				case 1:
					CHECK_PARAM_CODE = C_PLAN_CODE;
					break;
				default:
					break;
			}
			CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
			if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
				logger.info(billParamByCode.getMsg());
				throw new BusinessException("获取控制参数失败");
			}
			List<BillParamVO> data = billParamByCode.getData();
			logger.info("总计划金额控制信息返回：" + JSONObject.toJSONString(data));
			// The limit is the plan amount times roleValue over 100. A plan of 2,000,000 with
			// roleValue 100 gives 2,000,000.00; this change at 500,000 plus 1,600,000 from other
			// contracts totals 2,100,000 and exceeds it by 100,000.00.
			if (CollectionUtils.isNotEmpty(data)) {
				for (BillParamVO datum : data) {
					ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
					List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
					BigDecimal roleValue = datum.getRoleValue();
					BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(planTaxMny, roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
					paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
					if (totalMoney.compareTo(comMny) > 0) {
						ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
						paramsCheckDsVO.setOrgName(datum.getOrgName());
						paramsCheckDsVO.setWarnItem("采购金额超总计划金额");
						paramsCheckDsVO.setWarnName("采购金额超总计划金额");
						StringBuffer stringBuffer = new StringBuffer();
						stringBuffer.append("本次合同金额：").append(contractTaxMny.setScale(2,BigDecimal.ROUND_HALF_UP)).append("元，")
								.append("含本次累计合同金额：").append(totalMoney.setScale(2,BigDecimal.ROUND_HALF_UP)).append("元，")
								.append("总计划金额*").append(roleValue).append("%:").append(comMny.setScale(2,BigDecimal.ROUND_HALF_UP)).append("元。")
								.append("超出金额：").append(ComputeUtil.safeSub(totalMoney, comMny).setScale(2,BigDecimal.ROUND_HALF_UP)).append("元");
						paramsCheckDsVO.setContent(stringBuffer.toString());
						checkDsVOS.add(paramsCheckDsVO);
					}
					paramsCheckVO.setDataSource(checkDsVOS);
					paramsCheckVOS.add(paramsCheckVO);
				}
			}
		}
		return paramsCheckVOS;
	}

	/**
	 * 支出超过施工合同一定比例的校验
	 *
	 * @param vo
	 * @return
	 */
	@Override
	public List<ParamsCheckVO> checkParamsConstruction(PromaterialContractChangeVO vo) {
		// Compares all expense contracts of the project plus this change against a share of the
		// construction contract total from the contract pool. A failed or empty pool answer
		// throws. A zero total skips the check with an empty list. This check uses the class-level
		// CHECK_PARAM_CODE.
		CommonResponse<BigDecimal> contractionData = contractPoolApi.queryContractionTaxMny(vo.getProjectId());
		if (!contractionData.isSuccess() || null == contractionData.getData()) {
			logger.info(contractionData.getMsg());
			throw new BusinessException("获取施工合同信息失败！");
		}

		// 拿到施工合同总金额【合同池-施工合单】
		BigDecimal contractionTaxMny = new BigDecimal(String.valueOf(contractionData.getData()));
		logger.info("获取项目：{}下，施工合同总金额：{}", vo.getProjectId(), contractionTaxMny);
		String[] paramsArray = {"none", "warn", "alert"};
		List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
		if (BigDecimal.ZERO.compareTo(contractionTaxMny) == 0) {
			return paramsCheckVOList;
		}

		CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
		if (!billParamByCode.isSuccess() || null == billParamByCode.getData()) {
			logger.info(billParamByCode.getMsg());
			throw new BusinessException("获取控制参数失败");
		}

		List<BillParamVO> data = billParamByCode.getData();
		if (CollectionUtils.isNotEmpty(data)) {

			// The expense total comes from the target-cost service and is fetched only when
			// parameter rows exist; a failed or empty answer throws.
			CommonResponse<BigDecimal> projectData = executionApi.queryTotalContMny(vo.getProjectId());
			if (!projectData.isSuccess() || null == projectData.getData()) {
				logger.info(projectData.getMsg());
				throw new BusinessException("获取目标成本项目信息失败！");
			}
			//获取项目下，所有支出合同总金额
			BigDecimal allExpenseContractTaxMny = new BigDecimal(String.valueOf(projectData.getData()));
			logger.info("获取目标成本项目：{}下，所有支出合同总金额：{}", vo.getProjectId(), allExpenseContractTaxMny);
			//本次变动金额
			BigDecimal thisTimeChangeTaxMny = vo.getChangeMoney();
			logger.info("本次变动金额：{}", thisTimeChangeTaxMny);
			for (BillParamVO billParamVO : data) {
				ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
				List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
				BigDecimal roleValue = billParamVO.getRoleValue();
				//施工合同金额*该比例后金额
				BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractionTaxMny, roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
				logger.info("施工合同金额*比例后金额：{}",comMny);
				//所有支出合同总金额+本次变动金额
				BigDecimal sumPayContractTaxMny = ComputeUtil.safeAdd(allExpenseContractTaxMny, thisTimeChangeTaxMny).setScale(2, BigDecimal.ROUND_HALF_UP);
				logger.info("含本次合同金额：{}",sumPayContractTaxMny);
				// Each exceeded row adds its own result. The first row that is not exceeded adds a
				// none result and returns at once, so later rows are not checked.
				if (sumPayContractTaxMny.compareTo(comMny) > 0) {

					paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
					ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
					paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
					paramsCheckDsVO.setWarnItem("支出超施工合同");
					paramsCheckDsVO.setWarnName("累计支出合同金额大于施工合同金额");
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append("本次合同金额：").append(vo.getContractTaxMny()).append("元，")
							.append("含本次合同金额：").append(sumPayContractTaxMny).append("元，")
							.append("施工合同金额*").append(roleValue).append("% = ").append(comMny).append("元。")
							.append("超出金额：").append(ComputeUtil.safeSub(sumPayContractTaxMny, comMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append("元");
					paramsCheckDsVO.setContent(stringBuffer.toString());
					checkDsVOS.add(paramsCheckDsVO);
					logger.info("paramsCheckDsVO:{}", JSONObject.toJSONString(paramsCheckDsVO));

					paramsCheckVO.setDataSource(checkDsVOS);
					paramsCheckVOList.add(paramsCheckVO);
				} else {
					paramsCheckVO.setWarnType(paramsArray[0]);
					paramsCheckVOList.add(paramsCheckVO);
					return paramsCheckVOList;
				}
			}
        }

		return paramsCheckVOList;
	}

	/**
	 * Recomputes the contract's accumulated change totals and sends them to the contract pool. The
	 * sums run over undeleted changes of the contract in this tenant that are 履约中. For type "back"
	 * the given change is left out; for any other type it stays in. change_money sums to the
	 * tax-inclusive total, change_rate to the tax, and their difference to the tax-exclusive
	 * total, with ifnull treating missing values as 0.
	 */
	@Override
	public void updateTotalChangeDataByContractId(PromaterialContractChangeEntity changeEntity, String type) {
		logger.info("合同变更" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，开始，changeEntity={}，type={}",
                JSONObject.toJSONString(changeEntity), type);
		QueryWrapper<PromaterialContractChangeEntity> wrapper = new QueryWrapper<>();
		wrapper.eq("dr", 0).eq("tenant_id", InvocationInfoProxy.getTenantid())
			.eq("contract_id", changeEntity.getContractId())
            .eq("performance_status", PerformanceStatusEnum.履约中.getCode());
		if ("back".equals(type)) {
		    wrapper.ne("id", changeEntity.getId());
		}
		wrapper.select("sum(ifnull(change_money, 0)) as totalChangeTaxMny, sum(ifnull(change_money, 0) - ifnull(change_rate, 0)) as totalChangeMny, sum(ifnull(change_rate, 0)) as totalChangeTax");

		Map<String,Object> totalChangeMap = this.getMap(wrapper);
		logger.info("查询当前合同的本次变更金额（含税、无税、税额）的累加值作为累计变更金额（含税、无税、税额），查询结果：{}",totalChangeMap);

		BigDecimal totalChangeTaxMny = BigDecimal.ZERO;//累计变更金额（含税）
		BigDecimal totalChangeMny = BigDecimal.ZERO;//累计变更金额（无税）
		BigDecimal totalChangeTax = BigDecimal.ZERO;//累计变更金额（税额）
		BigDecimal totalChangeRate = BigDecimal.ZERO;//累计变更比例

		if (MapUtils.isNotEmpty(totalChangeMap)) {
			totalChangeTaxMny = totalChangeMap.get("totalChangeTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTaxMny").toString());
            totalChangeMny = totalChangeMap.get("totalChangeMny") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeMny").toString());
            totalChangeTax = totalChangeMap.get("totalChangeTax") == null ? BigDecimal.ZERO : new BigDecimal(totalChangeMap.get("totalChangeTax").toString());

			// The rate is the total over the change's baseMoneyWithTax, divided at scale 8
			// HALF_DOWN and then multiplied by 100, so 300,000 over 2,000,000 gives 15.00000000. A
			// missing or non-positive base leaves the rate at 0.
			if (null != changeEntity.getBaseMoneyWithTax() && changeEntity.getBaseMoneyWithTax().compareTo(BigDecimal.ZERO) > 0) {
			    totalChangeRate = totalChangeTaxMny.divide(changeEntity.getBaseMoneyWithTax(), 8, BigDecimal.ROUND_HALF_DOWN).multiply(new BigDecimal(100));
            }
			logger.info("计算：累计变更比例 = 累计变更金额（含税） / 合同初始金额（含税） = {}", totalChangeRate);

			ContractPoolVO contractPoolVO = new ContractPoolVO();
			contractPoolVO.setTotalChangeTaxMny(totalChangeTaxMny);
			contractPoolVO.setTotalChangeMny(totalChangeMny);
			contractPoolVO.setTotalChangeTax(totalChangeTax);
			contractPoolVO.setTaotalChangeScale(totalChangeRate);
			contractPoolVO.setSourceId(changeEntity.getContractId());

			// The pool response is only logged, so a failed update does not reach the caller.
			CommonResponse<ContractPoolVO> saveAfterChangeRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("合同变更" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计变更金额（含税、无税、税额）和累计变更比例，结束，接口返回结果：{}", JSONObject.toJSONString(saveAfterChangeRes));
        }
	}

    /**
     * Watermarking is triggered only when the parameter value is "0". Any other non-blank value
     * does nothing, and a blank one fails the Assert. Concrete changes use their own bill type and
     * source type; all others use the material pair.
     */
    @Override
    public void asyncWatermarkById(Long id) {
        PromaterialContractChangeEntity changeEntity = this.selectById(id);
        logger.info("开始获取水印参数信息，变更合同id：{}--------", id);
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(WATERMARK_CHECK_PARAM_NAME);
        logger.info("获取水印系统参数请求结果：{}", JSONObject.toJSONString(response));
        if (!response.isSuccess() || null == response.getData()){
            throw new BusinessException("获取水印系统参数请求失败，失败原因：" + response.getMsg());
        }
        String valueData = response.getData().getValueData();
        Assert.hasText(valueData, "获取的水印系统参数不能为空!");
        if ("0".equals(valueData)) {
            String billType = "BT211227000000004";
            String sourceType = "contractMaterial";
            if (MaterialContractTypeEnum.混凝土.getCode().equals(changeEntity.getContractType())) {
                billType = "BT220215000000002";
                sourceType = "contractConcrete";
            }
            WatermarkVO watermarkVO = signatureCommonApi.fetchWatermarkConfig(changeEntity.getChangeFileId(), changeEntity.getId(), changeEntity.getBillCode(), billType, sourceType);
            Assert.notNull(watermarkVO, "获取水印系统参数失败!");

            // Needs a thread bound to an HTTP request, because it reads the authority and
            // ejc-token headers from the current request. It hands those headers, with the
            // watermark config, to the async service.
            HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.getRequestAttributes()).getRequest();
            HashMap<String, String> headers = new HashMap<>();
            headers.put("authority", request.getHeader("authority"));
            headers.put("ejc-token", request.getHeader("ejc-token"));
            contractChangeAsyncService.fetchWatermarkAttachment(headers, watermarkVO);
        }
    }

}
