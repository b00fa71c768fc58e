/*
 * Serves finish settlements of subcontract contracts, where contract type 0 takes the labour path
 * and any other value the professional one. queryUnusedContract runs a chain of blocking checks on
 * a contract and, if none fires, prefills a new settlement form with a start date, process
 * amounts, a detail tree and sub-lists. mnyCtrl and numCtrl compare the settlement's amount or
 * per-item quantity with limits from org-level bill parameters, and mnyCtrl also asks the target
 * cost service for its own checks. Both reduce their findings to one ParamsCheckVO at the most
 * severe level found. saveFinishSettle assigns a bill code, relinks the detail tree and pushes the
 * result to target cost, and delBatch deletes settlements only after their contract's performance
 * state has been reset.
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.process.bean.DeductionEntity;
import com.lorlalio.business.process.bean.MeasureEntity;
import com.lorlalio.business.process.bean.PicKingEntity;
import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.service.IDeductionService;
import com.lorlalio.business.process.service.IMeasureService;
import com.lorlalio.business.process.service.IPickingService;
import com.lorlalio.business.process.service.IRegistrationService;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.mapper.ContractDetailMapper;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.utils.TreeNodeBUtil;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.settle.mapper.SettleMapper;
import com.lorlalio.business.settle.service.IFinishSettleService;
import com.lorlalio.business.settle.service.ISettleDeductService;
import com.lorlalio.business.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.service.ISettleOddjobService;
import com.lorlalio.business.settle.service.ISettlePickingService;
import com.lorlalio.business.settle.service.ISettleSalaryService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleOddjobVO;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.business.settle.vo.SettleSalaryVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered as a Spring bean under the explicit name "FinishSettleService", so injection or
 * lookup by name must use that exact string.
 */
@Service("FinishSettleService")
public class FinishSettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements IFinishSettleService {

    @Autowired
    private ISettleService settleService;
    @Autowired
    private ISettleDetailService settleDetailService;
    @Autowired
    private IMeasureService measureService;
    @Autowired
    private IPickingService pickingService;
    /**
     * Although typed IRegistrationService, this field is named oddjobService, and
     * queryUnusedContract uses it to find odd-job registration bills that are still in approval.
     */
    @Autowired
    private IRegistrationService oddjobService;
    @Autowired
    private IDeductionService deductService;
    @Autowired
    private IDutyApi dutyApi;
    @Autowired
    private ISettleOddjobService settleOddjobService;
    @Autowired
    private ISettleDeductService settleDeductService;
    @Autowired
    private ISettlePickingService settlePickingService;
    @Autowired
    private ISettleSalaryService settleSalaryService;
    @Autowired
    private IContractService contractService;
    @Value("${common.env.base-host}")
    private String BaseHost;
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ContractDetailMapper contractDetailMapper;
    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IExecutionApi executionApi;
    /**
     * saveFinishSettle uses this bill code rule when contractType is 0 and PRO_SUB_BILL_CODE for
     * any other value.
     */
    private static final String BILL_CODE = "FINISH_SETTLE";
    private static final String PRO_SUB_BILL_CODE = "PRO_FINISH_SETTLE";
    /**
     *  劳务分包-合同完工结算-累计最终结算量参数
     */
    private static final String LAB_FINISH_NUM_CHECK_PARAM_CODE="P-T8i61981";
    /**
     *   专业分包-合同完工结算-累计最终结算量参数
     */
    private static final String PRO_FINISH_NUM_CHECK_PARAM_NAME="P-7qkB6680";
    /**
     *   劳务分包-目标成本金额控制-参数
     */
    private static final String LAB_CHECK_PARAM_CODE= "P-FWAwT442";
    /**
     * 专业分包-目标成本金额控制-参数
     */
    private static final String PRO_CHECK_PARAM_NAME="P-LkI10x45";

    /**
     * 根据合同id 查询合同是否可用
     */
    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate,Integer settleType) {
        // Returns an error response at the first check that fails. If none fails, the returned VO
        // carries the earliest allowed settle date, process amounts with nulls replaced by zero,
        // the settlement detail tree and the picking, odd-job, deduct and salary lists.
        SettleVO settleVO = new SettleVO();
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId,contractId);
        // This first query counts only finish-type settlements, whereas the second query below
        // matches settlements of any type.
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        // A passed or committed finish settlement of this contract blocks the request.
        lambda.and(c->c.in(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        // The count is narrowed to int. Any value above zero means the contract already has a
        // passed or committed finish settlement.
        int resultCount = (int) super.count(lambda);
        if(resultCount>0) return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        // Any settlement of this contract, of any type, that is neither passed nor committed
        // blocks the contract. Only the first row's type is named in the message, and a row with a
        // null type gives an empty type name.
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId,contractId);
        settleLambda.and(c->c.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = super.list(settleLambda);
        if(resultList.size() > 0 && null != resultList.get(0)) {
            String settleTypeName = null != resultList.get(0).getSettleType()?SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription():"";
            return CommonResponse.error("当前合同有未审批的"+ settleTypeName + "结算单，请选择其他合同。");
        }
        // The four in-approval checks run only for a finish request. A null or other settleType
        // skips them and goes straight to the date logic.
        if( null != settleType && SettleTypeEnum.完工.getCode().equals(settleType)){
            // A single QueryParam (contract_id equal to the contract, bill_state equal to
            // APPROVING_HAS_STATE) is reused for measure, picking, registration and deduction
            // bills, so changing it affects all four checks.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE.getBillStateCode()));
            List<MeasureEntity> measureEntityList = measureService.queryList(queryParam, Boolean.FALSE);
            if(CollectionUtils.isNotEmpty(measureEntityList)) return CommonResponse.error("当前合同在分包计量还有正在审批中的单据，请选择其他合同。");
            List<PicKingEntity> picKingEntityList = pickingService.queryList(queryParam, Boolean.FALSE);
            if(CollectionUtils.isNotEmpty(picKingEntityList)) return CommonResponse.error("当前合同在领料结算还有正在审批中的单据，请选择其他合同。");
            List<RegistrationEntity>  registrationEntityList = oddjobService.queryList(queryParam, Boolean.FALSE);
            if(CollectionUtils.isNotEmpty(registrationEntityList)) return CommonResponse.error("当前合同在零工登记还有正在审批中的单据，请选择其他合同。");
            List<DeductionEntity> deductionEntityList = deductService.queryList(queryParam, Boolean.FALSE);
            if(CollectionUtils.isNotEmpty(deductionEntityList)) return CommonResponse.error("当前合同在奖罚扣款单还有正在审批中的单据，请选择其他合同。");
        }
        // If the last settlement ended on day D, the minimum date becomes D+1. A requested
        // settleDate later than D+1 is kept, and an earlier or equal one is replaced by D+1. With
        // no earlier settlement, the requested date is used, or the current time if none was
        // given, and no minimum is set.
        Date resultDate = settleService.queryMaxSettleDate(contractId);
        if(null == resultDate) {
            resultDate = null != settleDate ? settleDate : new Date();
            settleVO.setMinSettleDate(null);
        } else {
            resultDate = DateUtils.addDays(resultDate, 1);
            settleVO.setMinSettleDate(resultDate);
            if(null != settleDate && settleDate.compareTo(resultDate) > 0){//大于
                resultDate = settleDate;
            }
        }
        settleVO.setSettleDate(resultDate);
        // 根据合同id，查询各类子表数据
        SettleVO processPickingVO = settleService.selectPickingProcessTaxMny(contractId);
        SettleVO processOddjobVO = settleService.selectOddjobProcessTaxMny(contractId);
        SettleVO processOtherVO = settleService.selectOtherProcessTaxMny(contractId);
        // Each pair of tax-inclusive and tax-exclusive process amounts falls back to zero, both
        // when the query returns no VO and when a single field is null, so the form never gets a
        // null amount.
        if(null != processPickingVO) {
            settleVO.setPickingProcessTaxMny(null != processPickingVO.getPickingProcessTaxMny() ? processPickingVO.getPickingProcessTaxMny() : BigDecimal.ZERO);
            settleVO.setPickingProcessMny(null != processPickingVO.getPickingProcessMny() ? processPickingVO.getPickingProcessMny() : BigDecimal.ZERO);
        } else {
            settleVO.setPickingProcessTaxMny(BigDecimal.ZERO);
            settleVO.setPickingProcessMny(BigDecimal.ZERO);
        }
        if(null != processOddjobVO) {
            settleVO.setOddjobProcessTaxMny(null != processOddjobVO.getOddjobProcessTaxMny() ? processOddjobVO.getOddjobProcessTaxMny() : BigDecimal.ZERO);
            settleVO.setOddjobProcessMny(null != processOddjobVO.getOddjobProcessMny() ? processOddjobVO.getOddjobProcessMny() : BigDecimal.ZERO);
        } else {
            settleVO.setOddjobProcessTaxMny(BigDecimal.ZERO);
            settleVO.setOddjobProcessMny(BigDecimal.ZERO);
        }
        if(null != processOtherVO) {
            settleVO.setOtherProcessTaxMny(null != processOtherVO.getOtherProcessTaxMny() ? processOtherVO.getOtherProcessTaxMny() : BigDecimal.ZERO);
            settleVO.setOtherProcessMny(null != processOtherVO.getOtherProcessMny() ? processOtherVO.getOtherProcessMny() : BigDecimal.ZERO);
        } else {
            settleVO.setOtherProcessTaxMny(BigDecimal.ZERO);
            settleVO.setOtherProcessMny(BigDecimal.ZERO);
        }
        //查询结算明细集合
        List<SettleDetailVO> settleDetailList = settleDetailService.selectDetailRecordAndTotalProcessNum(contractId);
        //获取合同节点总量集合，与结算明细中的数据合并
        List<SettleDetailVO> settleDetailNodeNumList = settleDetailService.selectDetailTotalNodeNum(contractId);
        // Maps a detail id to its total node quantity. If an id appears twice, the later row wins
        // because HashMap.put overwrites.
        Map<Long,BigDecimal> settleDetailNodeNumMap = new HashMap<>();
        settleDetailNodeNumList.forEach(settleDetailVO -> {settleDetailNodeNumMap.put(settleDetailVO.getId(),settleDetailVO.getTotalNodeNum());});
        if(CollectionUtils.isNotEmpty(settleDetailList)){
            settleDetailList.forEach(settleDetail -> {
                // Details with no node total get zero instead of null.
                settleDetail.setTotalNodeNum(null != settleDetailNodeNumMap.get(settleDetail.getId())? settleDetailNodeNumMap.get(settleDetail.getId()):BigDecimal.ZERO);
                settleDetail.setTotalProcessNum(null != settleDetail.getTotalProcessNum() ? settleDetail.getTotalProcessNum() : BigDecimal.ZERO);
                // saveFinishSettle later turns tpid back into parentId through the tid of the
                // parent row, so these strings must mirror id and parentId. A root row has a null
                // tpid.
                settleDetail.setTid(settleDetail.getId().toString());
                settleDetail.setTpid(settleDetail.getParentId()!=null? settleDetail.getParentId().toString():null);
                settleDetail.setRowState("edit");
            });
            // The tree is attached only when details exist. Otherwise settleDetailList stays unset
            // on the VO rather than becoming an empty list.
            settleVO.setSettleDetailList(TreeNodeBUtil.buildTree(settleDetailList));
        }
        // Each sub-list is queried with the finish type, this contract and a null third argument,
        // then mapped element by element to its VO class.
        settleVO.setSettlePickingList(BeanMapper.mapList(settlePickingService.queryPickingList(SettleTypeEnum.完工.getCode(), contractId, null), SettlePickingVO.class));
        settleVO.setSettleOddjobList(BeanMapper.mapList(settleOddjobService.queryOddjobList(SettleTypeEnum.完工.getCode(), contractId, null), SettleOddjobVO.class));
        settleVO.setSettleDeductList(BeanMapper.mapList(settleDeductService.queryDeductList(SettleTypeEnum.完工.getCode(), contractId, null), SettleDeductVO.class));
        settleVO.setSettleSalaryList(BeanMapper.mapList(settleSalaryService.querySalaryList(SettleTypeEnum.完工.getCode(), contractId, null), SettleSalaryVO.class));
        return CommonResponse.success("当前合同可用！", settleVO);
    }

    @Override
    public CommonResponse queryFinishFlag(Long contractId) {
        // Unlike queryUnusedContract, this counts finish settlements in every bill state, so even
        // an unapproved or rejected finish settlement makes the result an error.
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getSettleType,SettleTypeEnum.完工.getCode());
        lambda.eq(SettleEntity::getContractId,contractId);
        int resultCount = (int) super.count(lambda);
        if(resultCount>0) return CommonResponse.error("当前合同已进行完工结算 不能进行领料结算");
        return CommonResponse.success("当前合同可以进行结算");
    }

    @Override
    public SettleVO getPushTargetCostSettleVO(SettleEntity settleEntity) {
        // Builds the payload from the settlement minus the contract. The header mny and taxMny,
        // and each matched detail's num, mny and taxMny, are each passed with the contract's value
        // through ComputeUtil.safeSub.
        SettleVO settleVO = BeanMapper.map(settleEntity, SettleVO.class);
        // Details with a null settleNum are dropped from the payload. The kept ones are the same
        // objects as in the entity's list, so the adjustments below also change settleEntity's
        // details.
        List<SettleDetailEntity> settleDetailList =
                settleEntity.getSettleDetailList().stream().filter(e -> e.getSettleNum() != null)
                        .collect(Collectors.toList());
        // 合同处理逻辑
        ContractEntity ce = contractService.selectById(settleEntity.getContractId());
        // Contract details with a null detailNum are left out. A settlement row whose sourceId
        // points to one of them is therefore passed through unadjusted.
        List<ContractDetailEntity> ceDetailList =
                ce.getDetailList().stream().filter(e -> e.getDetailNum() != null).collect(Collectors.toList());
        settleVO.setMny(ComputeUtil.safeSub(settleEntity.getMny(), ce.getContractMny()));
        settleVO.setTaxMny(ComputeUtil.safeSub(settleEntity.getTaxMny(), ce.getContractTaxMny()));
        List<SettleDetailVO> sdList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(settleDetailList)) {
            // A row is adjusted only when its sourceId is the id of a kept contract detail. Every
            // kept row is mapped into the result, whether or not it was adjusted.
            List<Long> contractIds =
                    ceDetailList.stream().map(e -> e.getId()).collect(Collectors.toList());
            for (SettleDetailEntity sd : settleDetailList) {
                if (contractIds.contains(sd.getSourceId())) {
                    for (ContractDetailEntity cd : ceDetailList) {
                        if (sd.getSourceId().equals(cd.getId())) {
                            sd.setSettleNum(ComputeUtil.safeSub(sd.getSettleNum(), cd.getDetailNum()));
                            sd.setSettleMny(ComputeUtil.safeSub(sd.getSettleMny(), cd.getDetailMny()));
                            sd.setSettleTaxMny(ComputeUtil.safeSub(sd.getSettleTaxMny(), cd.getDetailTaxMny()));
                        }
                    }
                }
                sdList.add(BeanMapper.map(sd, SettleDetailVO.class));
            }
        }
        settleVO.setSettleDetailList(sdList);
        return settleVO;
    }

    @Override
    public ExecutionVO targetCost(SettleVO settleVO,String linkUrl,Integer contractType) {
        // Builds a header and one line per leaf detail. Bill type, business type and doc type are
        // chosen by contractType: 0 gives the labour values and any other value the professional
        // ones.
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(settleVO.getId());
        totalVO.setTenantId(settleVO.getTenantId());
        totalVO.setBillCode(settleVO.getBillCode());
        totalVO.setOrgId(settleVO.getOrgId());
        if(contractType.intValue()==0){
            totalVO.setBillType("BT220114000000004");
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包合同.getCode());
        }else{
            //专业分包合同完工结算
            totalVO.setBillType("BT220307000000009");
            totalVO.setBussinessType(BussinessTypeEnum.专业分包合同.getCode());
        }
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // A missing projectId or orgId aborts the push with the same message for both.
        if (settleVO.getProjectId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setProjectId(settleVO.getProjectId());
        if (settleVO.getOrgId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setOrgId(settleVO.getOrgId());
        totalVO.setMoney(settleVO.getMny());// 不含税金额
        totalVO.setTaxMoney(settleVO.getTaxMny());// 含税金额
        totalVO.setLinkUrl(linkUrl);
        if (CollectionUtils.isNotEmpty(settleVO.getSettleDetailList())) {
            // Only rows with a detailNum, treated as leaves in the error text, become lines. A
            // non-empty detail list with no such row throws, while an empty or null list yields a
            // header with no lines.
            List<SettleDetailVO> settleDetailVOS =
                    settleVO.getSettleDetailList().stream().filter(item -> item.getDetailNum() != null).collect(Collectors.toList());
            if (CollectionUtils.isEmpty(settleDetailVOS)) {
                throw new BusinessException("目标成本推送失败，结算明细没有叶子结点！");
            }
            for (SettleDetailVO settleDetailVO : settleDetailVOS) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(settleDetailVO.getId());
                detailExecutionVO.setSourceBillId(settleDetailVO.getSettleId());
                detailExecutionVO.setCategoryId(settleDetailVO.getDocCategoryId());
                // categoryFlag is set before the null docId check. Because a null docId throws two
                // checks below, every line that is added ends up with categoryFlag false.
                detailExecutionVO.setCategoryFlag(settleDetailVO.getDocId() == null);
                detailExecutionVO.setCode(settleDetailVO.getSourceBillCode());
                detailExecutionVO.setCategoryContainFlag(false);
                if (null == settleDetailVO.getDocCategoryId()) {
                    throw new BusinessException("档案分类id不能为空");
                }
                if (settleDetailVO.getDocId() == null) {
                    throw new BusinessException("档案id不能为空");
                }
                detailExecutionVO.setDocId(settleDetailVO.getDocId());
                if(contractType.intValue()==0){
                    detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                }else{
                    detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                }
                detailExecutionVO.setCode(settleDetailVO.getSourceBillCode());
                detailExecutionVO.setName(settleDetailVO.getDetailName());
                detailExecutionVO.setUnitName(settleDetailVO.getDetailUnit());
                // Lines carry the settled quantity and amounts, not the contract ones, together
                // with the detail's unit prices and measurement rule.
                detailExecutionVO.setNum(settleDetailVO.getSettleNum());
                detailExecutionVO.setTaxPrice(settleDetailVO.getDetailTaxPrice());
                detailExecutionVO.setPrice(settleDetailVO.getDetailPrice());
                detailExecutionVO.setSpec(settleDetailVO.getDetailMeasurementRules());
                detailExecutionVO.setMemo(settleDetailVO.getMemo());
                detailExecutionVO.setMoney(settleDetailVO.getSettleMny());
                detailExecutionVO.setTaxMoney(settleDetailVO.getSettleTaxMny());
                detailList.add(detailExecutionVO);
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO) {
        // A parameter's controlType is used as an index into this array: 0 gives none, 1 gives
        // warn and 2 gives alert.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        // The project check runs only when both projectId and orgId are present. If it returns
        // anything, its first entry is returned whatever its warnType, and all the checks below
        // are skipped.
        if(null != settleVO.getProjectId() && null != settleVO.getOrgId()) {
            List<ParamsCheckVO> paramsCheckVOS = costProjectCheckParams(settleVO); // 必传条件：项目Id、组织Id
            if (CollectionUtils.isNotEmpty(paramsCheckVOS) && paramsCheckVOS.size() > 0) {
                return paramsCheckVOS.get(0);
            }
        }

        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        // A contractType other than 0 or 1 leaves this default response in place, and no parameter
        // is requested.
        CommonResponse<List<BillParamVO>> billParamByCode = new CommonResponse();
        //劳务分包
        if (0 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        //专业分包
        if (1 == settleVO.getContractType()){
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_CHECK_PARAM_NAME, settleVO.getOrgId());
        }
        ContractEntity contract = contractService.selectById(settleVO.getContractId());
        // Parameter control is skipped and a blank result returned when the parameter lookup
        // fails, when it returns no data, or when the contract's pricing type id equals the fixed
        // id in this condition.
        if (!(billParamByCode.isSuccess() && null != billParamByCode.getData()) || (null != contract && Long.valueOf(2026479390632300545L).equals(contract.getPricingTypeId()))) {// 如果参数没有配置，直接跳过参数控制
            return paramsCheckVO;
        }
        List<BillParamVO> data = billParamByCode.getData();
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        // Each returned parameter row is checked on its own with its roleValue and its control
        // level.
        for (BillParamVO billParamVO : data) {// 参数控制
            List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            if (1 == billParamVO.getControlType()) {
                paramsCheck.setWarnType(paramsArray[1]);
            } else {
                paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            if (!"none".equals(paramsCheck.getWarnType())) {// 增加参数控制
                if (null == contract) {
                    logger.info("获取合同信息失败！");
                    throw new BusinessException("获取合同信息失败！");
                }
                BigDecimal taxMny = settleVO.getTaxMny();
                // The limit comes from settleService.getContractTaxMny with the rule value, which
                // the message presents as the contract amount times roleValue percent.
                BigDecimal contractTaxMny = settleService.getContractTaxMny(contract.getContractTaxMny(), roleValue);
                // A check is added to the list only when the settled tax amount exceeds the limit.
                // Otherwise its level is downgraded to none and it is not added.
                if (taxMny.compareTo(contractTaxMny) > 0) {
                    BigDecimal overTaxMny = settleService.getOverTaxMny(taxMny, contractTaxMny);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("合同超结");
                    paramsCheckDsVO.setWarnName("累计最终结算金额大于合同金额");
                    StringBuffer stringBuffer = new StringBuffer();
                    // Shown amounts are cut to two decimals with RoundingMode.DOWN, so 123.456 is
                    // shown as 123.45 and is never rounded up.
                    stringBuffer.append("最终结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN))
                            .append("，合同金额*").append(roleValue).append("%：")
                            .append(contractTaxMny.setScale(2, RoundingMode.DOWN))
                            .append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                    paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    checkDsVOS.add(paramsCheckDsVO);
                    paramsCheck.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheck);
                } else {
                    paramsCheck.setWarnType(paramsArray[0]);
                }
            }
        }
        //目标成本接口
        if (null == settleVO.getId()){
            // A new settlement gets an id from IdWorker here, and new detail rows get ids and the
            // settleId below, so the target cost payload can refer to them. These ids are written
            // into the caller's VO.
            settleVO.setId(IdWorker.getId());
        }
        List<SettleDetailVO> settlementDetailList = settleVO.getSettleDetailList();
        List<SettleDetailVO> settlementDetailListNew = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(settlementDetailList)) {
            for (SettleDetailVO cdEntity : settlementDetailList) {
                if (null == cdEntity.getId()) {
                    cdEntity.setId(IdWorker.getId());
                    cdEntity.setSettleId(settleVO.getId());
                }
                // Rows marked del are left out of the payload. The VO's detail list is replaced by
                // the filtered list, which also changes the caller's object.
                if (!"del".equals(cdEntity.getRowState())) {
                    settlementDetailListNew.add(cdEntity);
                }
            }
            settleVO.setSettleDetailList(settlementDetailListNew);
        }
        ExecutionVO executionVO = settleService.prepareExecutionVO(BeanMapper.map(settleVO, SettleEntity.class));
        logger.error("目标成本控制推送传参：" + com.alibaba.fastjson.JSONObject.toJSONString(executionVO));

        // A failed call to the target cost check aborts with the remote message. A successful call
        // with null data adds nothing.
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本控制失败,"+response.getMsg());
        }
        ParamsCheckVO tarRes = response.getData();
       if(null != tarRes){
           paramsCheckVOList.add(tarRes);
       }

        //成本科目接口
        CostCtrlVO costCtrlVO = settleService.sjCost(settleVO);
        // sjCost may return null, in which case no cost subject check is made.
        if(null !=costCtrlVO){
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            if(!costResponse.isSuccess()){
                throw new BusinessException("成本科目控制失败,"+costResponse.getMsg());
            }
            ParamsCheckVO costRes = costResponse.getData();
            if(null != costRes){
                paramsCheckVOList.add(costRes);
            }
        }

        // Only checks that carry at least one item count. Alert wins over warn, and the items of
        // every check at the winning level are merged. For example, one warn check with two items
        // and one alert check with one item give an alert result with one item, and the warn items
        // are dropped.
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        if (null != checkListMap.get("alert")) {
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        } else if (null != checkListMap.get("warn")) {
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        } else {
            paramsCheckVO.setWarnType("none");
        }
        for (ParamsCheckVO p : result) {
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }
        return paramsCheckVO;
    }

    /**
     * 合同量控制完工结算最终结算量
     *
     * @param settleVO
     * @return
     */
    @Override
    public ParamsCheckVO numCtrl(SettleVO settleVO, Boolean flag) {
        // Limits each contract item's settled quantity in this request, summed over all rows of
        // that item, to the item's contract quantity times roleValue percent. This runs once per
        // parameter row returned for the org.
        logger.info("FinishSettleServiceImpl--numCtrl()--begin--当前为完工结算，【合同量】控【最终结算量】--入参：settleVO={}",JSONObject.toJSONString(settleVO));
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        CommonResponse<List<BillParamVO>> billParamByCode =  new CommonResponse();

        //劳务分包-合同完工结算-累计最终结算量参数
        if (0 == settleVO.getContractType()){
            // The labour and professional cumulative quantity parameters are picked by
            // contractType. A missing parameter leaves a blank result, which means no control.
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(LAB_FINISH_NUM_CHECK_PARAM_CODE, settleVO.getOrgId());
        }
        //专业分包
        if (1 == settleVO.getContractType()){
            //专业分包-合同完工结算-累计最终结算量参数
            billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(PRO_FINISH_NUM_CHECK_PARAM_NAME, settleVO.getOrgId());
        }

        if (!(billParamByCode.isSuccess() && null != billParamByCode.getData())) {
            return paramsCheckVO;
        }
        List<BillParamVO> data = billParamByCode.getData();
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        for (BillParamVO billParamVO : data) {// 参数控制
            List<ParamsCheckDsVO> dataSource = new ArrayList<>();
            ParamsCheckVO paramsCheck = new ParamsCheckVO();
            BigDecimal roleValue = billParamVO.getRoleValue();
            if (1 == billParamVO.getControlType()) {
                paramsCheck.setWarnType(paramsArray[1]);
            } else {
                paramsCheck.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            if (!"none".equals(paramsCheck.getWarnType())) {// 增加参数控制
                //获取租户id
                Long tenantid = InvocationInfoProxy.getTenantid();
                // The tenant id read just above scopes the contract detail query, so the method
                // depends on the invocation context being set.
                List<SettleDetailVO> settleDetailList = settleVO.getSettleDetailList();
                //合同清单id集合
                HashMap<Long, SettleDetailVO> settleDetailMap = new HashMap<>();
                HashMap<Long, BigDecimal> settleNumMap = new HashMap<>();
                //此处获取到的是清单，即：存在同一清单下的多次结算
                if (CollectionUtils.isNotEmpty(settleDetailList)) {
                    for (SettleDetailVO settleDetailVO : settleDetailList) {
                        // Only leaf rows that are not deleted are summed per contractDetailId. For
                        // example, two rows on item 7 with 3 and 4.5 give 7.5. settleDetailMap
                        // keeps the last row seen for each item and is used only for its keys.
                        if (settleDetailVO.getDetailNum() != null && !"del".equals(settleDetailVO.getRowState())) {
                            //清单信息
                            settleDetailMap.put(settleDetailVO.getContractDetailId(), settleDetailVO);
                            //结算量
                            BigDecimal settleNum = settleDetailVO.getSettleNum() == null ? BigDecimal.ZERO : settleDetailVO.getSettleNum();
                            //key=清单id value=结算量（同一合同清单下的多次结算量）
                            BigDecimal settleNumTotalOld = settleNumMap.get(settleDetailVO.getContractDetailId());
                            settleNumTotalOld = settleNumTotalOld == null ? BigDecimal.ZERO : settleNumTotalOld;
                            settleNumMap.put(settleDetailVO.getContractDetailId(),settleNumTotalOld.add(settleNum));
                        }
                    }
                }
                //同一个合同清单下的结算量集合 打印日志(待保存数据的同一合同清单下的本期结算量)
                logger.info("待保存数据同一合同清单下的本期结算量的为：map={}", JSONObject.toJSONString(settleNumMap));
                //通过清单集合查询清单数据（合同清单的信息）
                List<ContractDetailEntity> contractDetailEntityList = new ArrayList<>();
                QueryWrapper<ContractDetailEntity> cdWrapper = new QueryWrapper<>();
                Set<Long> settleNumMapKeySet = settleNumMap.keySet();
                // The contract details are queried only when some item was summed, limited to rows
                // with dr equal to 0 in the current tenant.
                if(MapUtils.isNotEmpty(settleNumMap)){
                    cdWrapper = new QueryWrapper<>();
                    cdWrapper.eq("dr", 0).eq("tenant_id", tenantid).in("id", settleNumMapKeySet);
                    contractDetailEntityList = contractDetailMapper.selectList(cdWrapper);
                }
                //通过清单id和查询到的数据 打印日志（待保存数据所在的合同清单数据）
                logger.info("查询到的待保存数据所属的合同清单数据：list={}", JSONObject.toJSONString(contractDetailEntityList));

                //合同清单数据
                HashMap<Long,ContractDetailEntity> contractDetailEntityMap = new HashMap<>();
                if(CollectionUtils.isNotEmpty(contractDetailEntityList)){
                    for(ContractDetailEntity contractDetailEntity:contractDetailEntityList){
                        contractDetailEntityMap.put(contractDetailEntity.getId(),contractDetailEntity);
                    }

                }

                if (MapUtils.isNotEmpty(settleDetailMap)) {
                    //合同清单
                    Set<Long> keySet = settleDetailMap.keySet();
                    if (keySet.size() > 0) {
                        logger.info("参数控制----begin");
                        for (Long key : keySet) {
                            logger.info("当前合同清单id：id={}",JSONObject.toJSONString(key));

                            BigDecimal settleNum = settleNumMap.get(key);
                            settleNum = settleNum == null ? BigDecimal.ZERO : settleNum;
                            logger.info("待保存的结算清单同一合同清单下的本期结算量为:settleNum={}",settleNum);
                            ContractDetailEntity cdEntiey = contractDetailEntityMap.get(key);
                            // Items whose contract detail was not found, for instance because it
                            // was deleted or belongs to another tenant, are skipped without any
                            // warning.
                            if(cdEntiey == null){
                                continue;
                            }

                            logger.info("当前合同清单数据：contractDetailVO={}",JSONObject.toJSONString(cdEntiey));

                            String detailName = cdEntiey.getDetailName();
                            detailName = StringUtils.isBlank(detailName) ? "" : detailName;

                            logger.info("当前合同清单名称：detailName={}",detailName);

                            String detailRule = cdEntiey.getDetailMeasurementRules();
                            detailRule = StringUtils.isBlank(detailRule) ? "" : detailRule;
                            logger.info("当前计量规则：detailRule={}",detailRule);

                            BigDecimal detailNum = cdEntiey.getDetailNum() == null? BigDecimal.ZERO : cdEntiey.getDetailNum();
                            logger.info("当前合同量：detailNum={}",detailNum);

                            // Scale 8 with rounding mode 4 (BigDecimal.ROUND_HALF_UP). For
                            // example, a detailNum of 100 with a roleValue of 110 gives
                            // 110.00000000, so a settled 115 is over by 5.
                            BigDecimal conNum = detailNum.multiply(roleValue).divide(new BigDecimal(100), 8, 4);
                            logger.info("当前合同量*"+roleValue.toString()+"%：conNum={}",conNum);
                            logger.info("再次打印日志，本期结算量 = {}，合同量*"+roleValue.toString()+"% = {}",settleNum,conNum);

                            if (settleNum.compareTo(conNum) > 0) {
                                BigDecimal overNum = (settleNum).subtract(conNum);
                                logger.info("超出数量={}",overNum);

                                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                                // The item label joins the detail name and measurement rule with
                                // no separator, and either one is blank-safe as an empty string.
                                paramsCheckDsVO.setWarnItem(detailName + detailRule);
                                paramsCheckDsVO.setWarnName("最终结算数量大于合同数量");
                                StringBuffer stringBuffer = new StringBuffer();
                                stringBuffer.append("合同最终结算数量：").append((settleNum).setScale(2, RoundingMode.DOWN))
                                    .append("，合同数量*").append(roleValue).append("%：")
                                    .append(conNum.setScale(2, RoundingMode.DOWN))
                                    .append("。超出数量：").append(overNum.setScale(2, RoundingMode.DOWN));
                                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                                dataSource.add(paramsCheckDsVO);
                                // One dataSource list collects every over-limit item of this
                                // parameter row, so a single check can hold several items.
                                paramsCheck.setDataSource(dataSource);
                            }


                        }
                        logger.info("参数控制--end");
                    }else{
                        paramsCheck.setWarnType(paramsArray[0]);
                    }
                }else{
                    paramsCheck.setWarnType(paramsArray[0]);
                }
            }
            logger.info("FinishSettleServiceImpl--numCtrl()--end--当前为完工结算，【合同量】控【最终结算量】--返回结果：paramsCheckVO={}",JSONObject.toJSONString(paramsCheck));

            // Every parameter row's check is added, including those with no over-limit item. Those
            // are removed by the dataSource-size filter below.
            paramsCheckVOList.add(paramsCheck);
        }

        // Same reduction as in mnyCtrl: alert wins over warn, and all items at the winning level
        // are merged into the single result.
        Map<String, List<ParamsCheckVO>> checkListMap = paramsCheckVOList.stream().filter(e -> e.getDataSource().size() > 0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        if (null != checkListMap.get("alert")) {
            result = checkListMap.get("alert");
            paramsCheckVO.setWarnType("alert");
        } else if (null != checkListMap.get("warn")) {
            result = checkListMap.get("warn");
            paramsCheckVO.setWarnType("warn");
        } else {
            paramsCheckVO.setWarnType("none");
        }
        for (ParamsCheckVO p : result) {
            paramsCheckVO.getDataSource().addAll(p.getDataSource());
        }
        return paramsCheckVO;
    }


    /**
     * 3段式结算项目控制
     *
     * @param vo
     * @return 控制结果
     */
    public List<ParamsCheckVO> costProjectCheckParams(SettleVO vo) {
        // Returns an empty list when the project has a duty cost according to dutyApi. Otherwise
        // it returns one fixed blocking message per parameter row, at that row's control level.
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();

        // A failed duty lookup aborts the save check instead of letting it pass.
        CommonResponse<Boolean> booleanCommonResponse = dutyApi.queryDutyByProjectId(vo.getProjectId());
        if (!booleanCommonResponse.isSuccess()) {
            throw new BusinessException("网络异常，请联系管理员！");
        }
        if (booleanCommonResponse.getData()) {
            return paramsCheckVOList;
        }
        // Unlike the parameter lookups in mnyCtrl and numCtrl, a failed or empty-data response
        // here throws rather than skipping control.
        CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId("P-ilUA850193", vo.getOrgId());
        if (!billParamByCodeAndOrgId.isSuccess() || null == billParamByCodeAndOrgId.getData()) {
            logger.info(billParamByCodeAndOrgId.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        List<BillParamVO> data = billParamByCodeAndOrgId.getData();
        // An empty parameter list means no control is configured, so nothing blocks.
        if (CollectionUtils.isEmpty(data)) return paramsCheckVOList;
        for (BillParamVO billParamByCode : data) {
            ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
            String orgName = billParamByCode.getOrgName();
            List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();

            // controlType indexes none, warn and alert directly, so a row with controlType 0 still
            // yields an entry with warnType none, and mnyCtrl returns that entry as it stands.
            paramsCheckVO.setWarnType(paramsArray[billParamByCode.getControlType()]);
            ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
            paramsCheckDsVO.setWarnItem("无目标成本控结算");
            paramsCheckDsVO.setOrgName(orgName);
            paramsCheckDsVO.setWarnName("该项目没有编制目标责任成本");
            paramsCheckDsVO.setContent("该项目没有编制目标责任成本，不允许保存结算单");
            checkDsVOS.add(paramsCheckDsVO);
            paramsCheckVO.setDataSource(checkDsVOS);
            paramsCheckVOList.add(paramsCheckVO);
        }
        return paramsCheckVOList;
    }

    /**
     * 保存完工结算
     *
     * @param saveOrUpdateVO
     * @return 保存后的结算单
     */
    @Override
    public SettleVO saveFinishSettle(SettleVO saveOrUpdateVO) {
        // For a new bill (id null or 0), this assigns a bill code and default flags and marks the
        // contract as 已终止 before saving. Every save then rebuilds the detail parent links from tid
        // and tpid, resets the signature status and pushes to target cost and cost.
        SettleEntity entity = BeanMapper.map(saveOrUpdateVO, SettleEntity.class);

        if (entity.getId() == null || entity.getId() == 0) {
            //劳务分包合同
            BillCodeParam billCodeParam = BillCodeParam.build(saveOrUpdateVO.getContractType()==0 ? BILL_CODE : PRO_SUB_BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // Bill code generation failure aborts before anything is saved or any contract state
            // is changed.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // New bills start with filing status 0, supplier sign status 乙方未签字, the current user
            // as creator, and relation and proportion flags "0".
            entity.setFilingStatus(0);
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方未签字.getCode());
            //取当前用户id
            entity.setCreateUserId(InvocationInfoProxy.getUserid());
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
            // 更新合同履约状态
            String updateMsg = contractService.changePerformanceStatus(entity.getContractId(), ContractPerformanceStateEnum.已终止.getStateCode());
            // 如果返回值不为空，则表示出错
            if (StringUtils.isNotBlank(updateMsg)) throw new BusinessException("保存失败，更新合同履约状态失败！");
        }
        List<SettleDetailEntity> detailList = entity.getSettleDetailList();
        // Two passes are needed because a child can come before its parent in the list. All new
        // ids must exist before any tpid can be resolved.
        if (!detailList.isEmpty()) {
            Map<String, Long> idMap = new HashMap<>();
            //存入id 和tid的关系.
            for (SettleDetailEntity sd : detailList) {
                if (!"del".equals(sd.getRowState())) {
                    // When the settlement itself has a null id, every non-deleted row gets a fresh
                    // id, even if one came from the client. A bill with id 0 keeps its rows' ids.
                    if (sd.getId() == null || entity.getId() == null) {
                        sd.setId(IdWorker.getId());
                    }
                    // Maps each row's tid to its final id and clears parentId, so only a tpid that
                    // resolves can restore a parent.
                    idMap.put(sd.getTid(), sd.getId());
                    sd.setParentId(null);
                }
            }
            //更新pid
            for (SettleDetailEntity sd : detailList) {
                // A tpid pointing to a deleted row or an unknown tid resolves to null, which makes
                // that row a root. For example, a row with tid "a" and id 11 makes a child with
                // tpid "a" get parentId 11.
                if (!"del".equals(sd.getRowState()) && org.apache.commons.lang3.StringUtils.isNotEmpty(sd.getTpid())) {
                    sd.setParentId(idMap.get(sd.getTpid()));
                }
            }
        }

        // The signature status is reset to 未签章 on every save, updates included, before the entity
        // is written.
        entity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
        // The settlement is stored before the two pushes that follow, so they receive the saved
        // entity with its ids.
        super.saveOrUpdate(entity, false);

        //推送目标成本
        settleService.pushSettle2TargetCost(entity);

        //成本接口推送
        settleService.saveCost(entity, 0);

        // Returns the saved entity, with its bill code, ids and parent links, mapped back to a VO.
        return BeanMapper.map(entity, SettleVO.class);
    }

    @Override
    public String delBatch(List<Long> billIds) {
        // Only ids that exist are processed, and unknown ids are ignored. A settlement is removed
        // only if resetting its contract to 履约中 returned a blank message.
        StringBuilder sp = new StringBuilder();
        List<Long> delIds = new ArrayList<>();
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.in("id", billIds);
        List<SettleEntity> settleList = settleService.list(query);
        for (SettleEntity settle : settleList) {
            // The contract state is changed before the row is removed, one settlement at a time,
            // so settlements earlier in the list are already deleted when a later one fails.
            String msg = contractService.changePerformanceStatus(settle.getContractId(), ContractPerformanceStateEnum.履约中.getStateCode());
            if (StringUtils.isBlank(msg)) {
                delIds.add(settle.getId());
                super.removeById(settle.getId());
            } else {
                // Each failure appends "name、[code]" with no separator between failures, for
                // example "A、[C1]B、[C2]".
                sp.append(settle.getContractName()).append("、")
                        .append("[").append(settle.getContractCode()).append("]");
            }
        }
        // null means every found settlement was deleted. Otherwise the text lists the contracts
        // whose settlements were kept.
        return sp.toString().length()>0 ? sp.toString():null;
    }

}
