/*
 * Manages settlement bills for other-expenditure contracts and keeps the settle pool, the
 * target-cost service and the cost center in step with them. Before a bill is created,
 * queryUnusedContract and beforeNewSettleCheck look for completion settlements, unfinished bills
 * and pending contract changes. mnyCtrl then gathers amount-limit, duty-cost, target-cost and
 * cost-subject warnings and reduces them to one level. saveOrUpdateSettle stores the bill, records
 * its rows as pre-accept cost entries, updates the contract's performance state and pushes a
 * target-cost header built by settleCost. On approval costPush sets the relation flag and posts
 * formal entries, costDeletePush reverses that, and delBatch removes bills together with their
 * cost records.
 */
package com.lorlalio.business.proother.settle.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractFlagEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proother.contract.bean.ChangeEntity;
import com.lorlalio.business.proother.contract.bean.ContractEntity;
import com.lorlalio.business.proother.contract.service.IChangeService;
import com.lorlalio.business.proother.contract.service.IContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.enums.ProotherBillTypeEnum;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.business.proother.settle.bean.SettleEntity;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.business.proother.settle.mapper.SettleMapper;
import com.lorlalio.business.proother.settle.service.ISettleService;
import com.lorlalio.business.proother.settle.vo.SettleDetailVO;
import com.lorlalio.business.proother.settle.vo.SettleOtherVO;
import com.lorlalio.business.proother.settle.vo.SettleRecordVO;
import com.lorlalio.business.proother.settle.vo.SettleVO;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.targetcost.api.IDutyApi;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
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
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 其他支出合同结算
 *
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {

    @Autowired
    private IChangeService changeService;
    @Autowired
    private IDutyApi dutyApi;
    /**
     * Cost-center service: saveCost posts entries to it, while costDeletePush and delBatch delete
     * them by settle id.
     */
    @Autowired
    private ICostDetailApi costDetailApi;
    @Autowired
    private IContractService contractService;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * Target-cost service used for the limit check, the cost-subject check, header pushes and
     * batch deletes.
     */
    @Autowired
    private IExecutionApi executionApi;

    /**
     * Fallback host for the front-end links built in mnyCtrl and pushSettleToCost, used when
     * BASE_HOST_FRONTEND is unset.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    /**
     * When the property is absent, this field holds the literal text "null". That is why the link
     * code tests for that string as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Reference to this service as a Spring bean. Calls to list, selectById and settleCost made
     * through it go via the container's proxy rather than the plain this reference.
     */
    @Autowired
    private ISettleService settleService;

    private static final String PRO_OTHER_CHECK_PARAM_NAME = "P-C4JSb946"; // 其他支出合同 目标成本合同金额校验参数
    private static final String PRO_OTHER_CHECK_PARAM_NAME_FINAL = "P-A352K50163"; // 其他支出合同-最终结算 目标成本合同金额校验参数

    @Autowired
    private IParamConfigApi paramConfigApi;
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code handed to the bill-code service when a new bill arrives without a code.
     */
    private static final String BILL_CODE = "OTH_SET";

    /**
     * 校验合同是否可用
     *
     * @param settleType 结算类型
     */
    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType) {
        // Runs three checks in order and returns the message of the first one that fails. Only
        // when all three pass does it fill in the previous cumulative scale and amounts and the
        // settlement count. settleType is compared as a primitive with 1, so callers must pass a
        // non-null value.
        SettleVO settleVO = new SettleVO();
        //1、校验合同是否已经存在完工结算
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        // Counts completion settlements of this contract that are passed or committed. Any hit
        // rejects the contract.
        lambda.eq(SettleEntity::getContractId, contractId);
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        lambda.and(c -> c.in(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        long resultCount = super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        }
        //2、判断当前合同是否存在变更且变更未处于终态
        QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
        contractQuery.eq("contract_id", contractId);
        ContractEntity contractEntity = contractService.selectById(contractId);
        // The change check applies only to completion settlements (settleType 1). A change bill
        // counts as unfinished while it is in either approving state.
        if (null != contractEntity && null != contractEntity.getChangeId() && settleType == 1) {
            LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
            changeContractLambda.eq(BaseEntity::getId, contractEntity.getChangeId());
            changeContractLambda.and(c -> c.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
            long changeResultCount = changeService.count(changeContractLambda);
            if (changeResultCount > 0) {
                return CommonResponse.error("当前合同正在进行变更，不可以进行完工结算！");
            }
        }

        //3、判断当前合同是否存在未审批通过的结算单据
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, contractId);
        // Any bill of this contract outside passed and committed blocks, whatever its settle type.
        // The message names the type of the first bill returned.
        settleLambda.and(c -> c.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = super.list(settleLambda);
        if (resultList.size() > 0 && null != resultList.get(0)) {
            String settleTypeName = null != resultList.get(0).getSettleType() ?
                    SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，请选择其他合同。");
        }
        //4、判断当前合同是否已经存在结算单据
        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.eq("settle_type", settleType);
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()); //已通过、审批中的
        listQuery.orderByDesc("create_time");
        // Newest passed or committed bill of the same type comes first, so index 0 carries the
        // latest running totals.
        List<SettleEntity> list = super.list(listQuery);
        //若存在，赋值上一期相关的值
        BigDecimal settleScale = BigDecimal.ZERO; //累计结算比例
        if (list.size() > 0) {
            // The previous bill's cumulative totals become this bill's starting values, and
            // lastTaxMny takes the old totalTaxMny. Every absent value, and the case with no
            // earlier bill, becomes zero.
            settleVO.setSettleScale(list.get(0).getTotalSettleScale() == null ? BigDecimal.ZERO : list.get(0).getTotalSettleScale());
            settleVO.setLastTaxMny(list.get(0).getTotalTaxMny() == null ? BigDecimal.ZERO : list.get(0).getTotalTaxMny());
            settleVO.setLastMny(list.get(0).getTotalMny() == null ? BigDecimal.ZERO : list.get(0).getTotalMny());
        } else {
            settleVO.setLastTaxMny(BigDecimal.ZERO);
            settleVO.setLastMny(BigDecimal.ZERO);
            settleVO.setSettleScale(BigDecimal.ZERO);
        }

        //获取结算次数
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // Counts every bill of the contract in the current tenant, whatever its type or state.
        // Three earlier bills give settleTimes 3.
        List<SettleEntity> settleEntityList = super.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(settleEntityList)) {
            //结算次数
            settleVO.setSettleTimes(settleEntityList.size());
        } else {
            settleVO.setSettleTimes(0);
        }

        return CommonResponse.success("当前合同可用！", settleVO);
    }

    /**
     * 根据合同id查询合同已结算记录
     *
     * @param contractId
     * @return
     */
    @Override
    public SettleRecordVO queryDetailRecord(Long contractId, Integer settleType) {
        // Requires the contract to exist, since its fields are read without a null check. The
        // record list holds passed and committed bills, newest first, and the add flag reuses
        // beforeNewSettleCheck.
        SettleRecordVO settleRecordVO = new SettleRecordVO();
        // 查询合同信息
        ContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractMny(contract.getContractMny());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());
        // 查询以往结算记录
        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()); //已通过、审批中的
        listQuery.orderByDesc("create_time");
        List<SettleEntity> list = super.list(listQuery);
        List<SettleVO> settleVOS = BeanMapper.mapList(list, SettleVO.class);
        settleVOS.forEach(vo -> {
            // Only types 0 and 1 get a label; other codes leave settleTypeStr unset.
            if (vo.getSettleType() == 1) {
                vo.setSettleTypeStr("完工结算");
            } else if (vo.getSettleType() == 0) {
                vo.setSettleTypeStr("过程结算");
            }
            if (vo.getTotalSettleScale() != null) {
                // Cuts the scale text to two decimals without rounding. For 33.3333 the point is
                // at index 2, so substring(0, 5) gives 33.33 and the label 33.33%.
                int i = vo.getTotalSettleScale().toString().indexOf(".");
                String substring = vo.getTotalSettleScale().toString().substring(0, i + 3);
                vo.setTotalSettleScaleStr(substring + '%');
            }
        });
        settleRecordVO.setSettleList(settleVOS);

        // 以最近一次结算记录的累计金额、累计比例作为合同的累计结算信息，没有结算记录时默认0
        SettleEntity lastSettleRecord = CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
        // The list is ordered newest first, so the latest bill of any type supplies the running
        // total and ratio.
        if (lastSettleRecord != null) {
            settleRecordVO.setTotalSettleMny(lastSettleRecord.getTotalTaxMny());
            settleRecordVO.setSettleRatio(lastSettleRecord.getTotalSettleScale());
        } else {
            settleRecordVO.setTotalSettleMny(BigDecimal.ZERO);
            settleRecordVO.setSettleRatio(BigDecimal.ZERO);
        }

        //设置前端是否允许新增结算单
        String filingTypeFlag = contractService.getFilingTypeConfig();
        // With the filing flag at "0", only the open-bill check decides; otherwise the contract's
        // filing status must also equal 1. beforeNewSettleCheck returns null when nothing blocks,
        // and isBlank treats that as allowed.
        if ("0".equals(filingTypeFlag)) {
            settleRecordVO.setCanAddNewSettleFlag(StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)));
        } else {
            if (StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)) && 1 == contract.getFilingStatus()) {
                settleRecordVO.setCanAddNewSettleFlag(true);
            } else {
                settleRecordVO.setCanAddNewSettleFlag(false);
            }
        }
        return settleRecordVO;
    }

    /**
     * 根据合同id查询当前合同下 未生效完工结算(待提交、审批不通过、审批中)
     *
     * @param contractId
     * @return
     */
    @Override
    public String beforeNewSettleCheck(Long contractId, Integer settleType) {
        // The filter reads contract_id = id AND ((type in node, process AND state in the four
        // unfinished states) OR type = completion). So any completion bill in any state matches,
        // as does any node or process bill not yet passed or committed.
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        query.and(q ->
                q.in("settle_type", SettleTypeEnum.节点.getCode(), SettleTypeEnum.过程.getCode())
                        .in("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                                BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())
                        .or().eq("settle_type", SettleTypeEnum.完工.getCode()));
        List<SettleEntity> billList = super.list(query);
        if (CollectionUtils.isNotEmpty(billList)) {
            // When a completion settlement is requested, any matching bill yields the completion
            // message, even when the hit was an unfinished process bill.
            if (SettleTypeEnum.完工.getCode().equals(settleType)) {
                return "合同已经生成了完工结算，不可以进行 " + SettleTypeEnum.getDescriptionByCode(settleType) + "结算";
            }

            return "有未生效的过" + SettleTypeEnum.getDescriptionByCode(SettleTypeEnum.节点.getCode())
                    + "算单据，不可以进行" + SettleTypeEnum.getDescriptionByCode(settleType) + "结算";
        }

        //1、当前合同是否存在变更且变更未处于终态
        if (SettleTypeEnum.完工.getCode().equals(settleType)) {
            StringBuffer stringBuffer = new StringBuffer();
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));
            //1、判断合同是否存在变更单且变更单是否未到终态
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id", contractId);
            ContractEntity contractEntity = contractService.selectById(contractId);
            // Only a completion request reaches this change check, and a change bill in either
            // approving state blocks it.
            if (null != contractEntity && null != contractEntity.getChangeId()) {
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(BaseEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(c -> c.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                long changeResultCount = changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return "当前合同正在进行变更，不可以进行完工结算！";
                }
            }
        }

        // Null, not an empty string, signals that nothing blocks; callers test the result with
        // isBlank.
        return null;
    }

    /**
     * 推送结算单至结算池
     *
     * @param settleVO
     * @return
     */
    @Override
    public boolean pushSettleToPool(SettleVO settleVO) {
        // Copies matching properties automatically, then overrides the pool-specific fields by
        // hand. Every failure, including an exception, is logged and reported as false, so callers
        // never receive an exception from here.
        SettlePoolVO poolVO = new SettlePoolVO();
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            BeanConvertorUtil.convert(settleVO, poolVO);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");

            //手动转换
            convertSettleVOToSettlePoolVO(settleVO, poolVO);

            // Link back to the bill's card page, keyed by the settle id.
            poolVO.setBillCodeUrl("/ejc-proother-frontend/#/settleList/card?id=" + settleVO.getId());

            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(poolVO);
            if (res.isSuccess()) {
                logger.info("结算单推送至结算池成功！结算单id-{}", settleVO.getId());
                return true;
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", settleVO.getId(), JSONObject.toJSONString(res));
            }
        } catch (Exception e) {
            logger.error("合同-{}推送合同池失败，", settleVO.getId(), e);
        }
        return false;
    }

    @Override
    public void convertSettleVOToSettlePoolVO(SettleVO settleVO, SettlePoolVO poolVO) {
        // Sets pool fields the automatic copy cannot derive. Settle type 0 maps to the
        // process-settlement source, and every other value maps to the final one.
        if (null == settleVO || null == poolVO) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        //字段赋值
        //结算池字段 source_type 获取
        poolVO.setSourceType(settleVO.getSettleType() == 0 ? SettleSourceTypeEnum.其他支出合同过程结算.getCode() : SettleSourceTypeEnum.其他支出合同最终结算.getCode());
        //源单类型名称
        poolVO.setSourceTypeName(settleVO.getSettleType() == 0 ? SettleSourceTypeEnum.其他支出合同过程结算.getName() : SettleSourceTypeEnum.其他支出合同最终结算.getName());
        //结算属性统一给 0 未达到终态
        poolVO.setSettleProperty(0);//（0-未达到终态 1-已达到终态）
        //是否是最终结算的标识
        poolVO.setUltimateFlag(settleVO.getSettleType() == 1 ? 1 : 0);
        //本次结算金额（含税）
        poolVO.setLastTaxMny(settleVO.getLastTaxMny());
        //本次结算金额（不含税）
        poolVO.setLastMny(settleVO.getLastMny());
        //税额 = 本次结算金额（含税） - 本次结算金额（不含税）
        poolVO.setLastTax(getSubStractAbs(settleVO.getLastTaxMny(), settleVO.getLastMny()));
        //合同类型（其他支出合同）
        poolVO.setContractType(ContractTypeEnum.其他支出.getTypeCode());
        poolVO.setContractTypeName(ContractTypeEnum.其他支出.getTypeName());
        //此处根据合同的相关数据进行赋值
        ContractEntity ce = contractService.selectById(settleVO.getContractId());
        logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}", settleVO.getContractId());
        // Without a contract, the pool record keeps only the source, type, amount and
        // contract-type fields set above. The contract-derived, audit, handle-type and flag fields
        // stay unset.
        if (ce == null) {
            logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}，未查询到合同信息，故结算单的 主合同/甲方/乙方/签订日期/创建时间和人员/更新时间和人员 等信息无法推送至结算池", settleVO.getContractId());
            return;
        }
        //主合同id
        poolVO.setMaiContractId(ce.getMainContractId());
        //主合同名称
        poolVO.setMaiContractName(ce.getMainContractName());
        //主合同编号
        poolVO.setMaiContractCode(ce.getMainContractCode());
        //甲方id
        poolVO.setPartyaId(ce.getFirstPartyId());
        //甲方名称
        poolVO.setPartyaName(ce.getFirstPartyName());
        //签订日期
        poolVO.setSignDate(ce.getSignDate());
        //创建时间
        poolVO.setCreateTime(settleVO.getCreateTime());
        //创建人员code
        poolVO.setCreateUserCode(settleVO.getCreateUserCode());
        //-更新时间
        poolVO.setUpdateTime(settleVO.getUpdateTime());
        poolVO.setUpdateUserCode(settleVO.getUpdateUserCode());
        //其他字段
        //-0新增 1更新
        poolVO.setHandleType(0);
        //合同类型标识
        poolVO.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());
        poolVO.setContractTypeName(ContractFlagEnum.有合同结算.getContractFlagCodeName());
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");

    }

    @Override
    public String delSettleFromPool(Long id) {
        // Deletes the pool record whose sourceId is the settle id. Returns null on success;
        // otherwise it returns the service message, or a default network-failure text when that
        // message is blank.
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id); //结算单id
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if (res.isSuccess()) {
            logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return null;
        } else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
            return StringUtils.isNotBlank(res.getMsg()) ? res.getMsg() : "网络问题，删除失败！";
        }
    }

    /**
     * Absolute difference of two amounts, or null if either is null. Both 113 and 100, and 100 and
     * 113, give 13.
     */
    private BigDecimal getSubStractAbs(BigDecimal a, BigDecimal b) {
        if (a == null || b == null)
            return null;
        BigDecimal subtract = a.subtract(b);
        if (subtract == null)
            return null;
        return subtract.abs();
    }

    @Override
    public ExecutionVO targetCost(SettleVO settleVO, String linkUrl) {
        // Builds a target-cost header whose amounts are the gap between the contract's non-deleted
        // committed and passed settlements and the contract amounts; the detail list stays empty.
        // Bills of 60000 and 50000 on a contract of 100000 give 10000.
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        //主表信息
        totalVO.setSourceId(settleVO.getId());
        totalVO.setTenantId(settleVO.getTenantId());
        totalVO.setBillCode(settleVO.getBillCode());
        totalVO.setOrgId(settleVO.getOrgId());
        totalVO.setProjectId(settleVO.getProjectId());
        totalVO.setBillType("BT220317000000001");
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());

        //获取合同金额
        ContractEntity contract = contractService.selectById(settleVO.getContractId());

        // 差额计算
        ArrayList<Integer> list = new ArrayList<>();
        list.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        list.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.in(SettleEntity::getBillState, list);
        wrapper.eq(SettleEntity::getContractId, settleVO.getContractId());
        // Queried through the bean reference; dr = 0 keeps only rows not logically deleted.
        List<SettleEntity> settleList = settleService.list(wrapper);
        BigDecimal totalMny = settleList.stream()
                .map(SettleEntity::getMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalTaxMny = settleList.stream()
                .map(SettleEntity::getTaxMny)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        totalVO.setMoney(ComputeUtil.safeSub(totalMny, contract.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalTaxMny, contract.getContractTaxMny()));
        totalVO.setLinkUrl(linkUrl);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean flag) {
        // Maps a control type code to a level by index: 0 none, 1 warn, 2 alert.
        String[] paramsArray = {"none", "warn", "alert"};
        ParamsCheckVO resp = new ParamsCheckVO();
        //查询其他支出合同单据的金额控制规则参数
        CommonResponse<List<BillParamVO>> paramListResp = null;
        // Process settlements (type 0) read the process rule, and all other types read the
        // final-settlement rule.
        if (settleVO.getSettleType() == 0) {
            paramListResp = paramConfigApi.getBillParamByCodeAndOrgId(PRO_OTHER_CHECK_PARAM_NAME, settleVO.getOrgId());
        } else {
            paramListResp = paramConfigApi.getBillParamByCodeAndOrgId(PRO_OTHER_CHECK_PARAM_NAME_FINAL, settleVO.getOrgId());
        }

        // A failed rule lookup returns an empty result at once. This skips the project,
        // target-cost and cost-subject checks entirely.
        if (!paramListResp.isSuccess()) {
            logger.error("获取其他支出合同参数-[{}]控制规则失败， {}", PRO_OTHER_CHECK_PARAM_NAME, JSONObject.toJSONString(paramListResp));
            return resp;
        }
        //查询合同
        ContractEntity contract = contractService.selectById(settleVO.getContractId());
        if (null == contract) {
            logger.info("获取合同信息失败！");
            throw new BusinessException("获取合同信息失败！");
        }
        List<ParamsCheckVO> checkVOList = new ArrayList<>();
        //校验项目是否已编制目标责任成本
        if (null != settleVO.getProjectId() && null != settleVO.getOrgId()) {
            checkVOList.addAll(costProjectCheckParams(settleVO));
        }
        //合同超结校验
        BigDecimal roleValue = null;
        ParamsCheckVO paramsCheckVO = null;
        List<ParamsCheckDsVO> checkDsVOS = null;
        // Each rule row returned by the config service produces its own check, labelled with that
        // row's org name. roleValue is the percentage of the contract amount that the cumulative
        // total may reach.
        for (BillParamVO billParamVO : paramListResp.getData()) {
            checkDsVOS = new ArrayList<>();
            paramsCheckVO = new ParamsCheckVO();
            roleValue = billParamVO.getRoleValue();
            if (1 == billParamVO.getControlType()) {//状态控制需进行转换
                paramsCheckVO.setWarnType(paramsArray[1]);
            } else {
                paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
            }

            //　当控制级别为无需控制时，跳过后续判断
            if ("none".equals(paramsCheckVO.getWarnType())) {
                continue;
            }

            //本期结算金额（含税）
            BigDecimal taxMny = settleVO.getTaxMny();
            //含本期的累计结算金额（含税）
            BigDecimal totalTaxMny = getLastTaxMny(settleVO.getContractId(), taxMny, flag);

            // 判断含本期累计结算金额（含税）> 合同金额（含税）* 控制规则值%
            BigDecimal contractTaxMny = getContractTaxMny(contract.getContractTaxMny(), roleValue);
            // Contract 200000 and rule 105 give a limit of 210000. Earlier bills of 150000 plus
            // this 70000 make 220000, which exceeds the limit by 10000 and adds the
            // over-settlement item. Amounts in the message are cut, not rounded, to two decimals.
            if (totalTaxMny.compareTo(contractTaxMny) > 0) {
                //计算超结金额
                BigDecimal overTaxMny = getOverTaxMny(totalTaxMny, contractTaxMny);

                ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                paramsCheckDsVO.setWarnItem("合同超结");
                paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("本次结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN))//保留两位小数，向下舍入
                        .append("，含本次累计结算金额：")
                        .append(totalTaxMny.setScale(2, RoundingMode.DOWN))
                        .append("，合同金额*")
                        .append(roleValue)
                        .append("%：")
                        .append(contractTaxMny.setScale(2, RoundingMode.DOWN))
                        .append("。超结金额：")
                        .append(overTaxMny.setScale(2, RoundingMode.DOWN));
                paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                checkDsVOS.add(paramsCheckDsVO);
                paramsCheckVO.setDataSource(checkDsVOS);
            } else {
                // Within the limit, the row's level is reset to none, so it cannot raise the
                // overall level.
                paramsCheckVO.setWarnType(paramsArray[0]);
            }
            checkVOList.add(paramsCheckVO);
        }

        //目标成本
        if (null == settleVO.getId()) {
            // A new bill gets its id here so the link and the target-cost record can refer to it.
            // The id is written into the caller's settleVO.
            settleVO.setId(IdWorker.getId());
        }

        String frontendBaseHost = "";
        // A blank or literal "null" front-end host falls back to BaseHost. The path is appended
        // with no separator, so the host value must end with a slash.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else{
            frontendBaseHost = BaseHost;
        }
        String linkUrl = frontendBaseHost+ "ejc-proother-frontend/#/settle/card?id=" + settleVO.getId();
        ExecutionVO executionVO = settleCost(settleVO, linkUrl);
        logger.error("目标成本控制推送传参：" + JSONObject.toJSONString(executionVO));
        // The target-cost service checks the header built by settleCost. Its verdict joins the
        // list, and a failed call aborts with an exception.
        CommonResponse<ParamsCheckVO> response = executionApi.ctrlCheckVO(executionVO);
        if (response.isSuccess()) {
            ParamsCheckVO tarRes = response.getData();
            if (null != tarRes) {
                checkVOList.add(tarRes);
            }
        } else {
            throw new BusinessException("目标成本控制失败," + response.getMsg());
        }
        //实际成本推送
        CostCtrlVO costCtrlVO = sjCost(settleVO);
        if (null != costCtrlVO) {
            CommonResponse<ParamsCheckVO> costResponse = executionApi.ctrlCost(costCtrlVO);
            if (costResponse.isSuccess()) {
                ParamsCheckVO costRes = costResponse.getData();
                if (null != costRes) {
                    checkVOList.add(costRes);
                }
            } else {
                throw new BusinessException("成本科目控制失败," + costResponse.getMsg());
            }
        }

        // Only checks with at least one data item count, and alert outranks warn. All items of the
        // winning level are merged into the single response; with nothing left, the level is none.
        Map<String, List<ParamsCheckVO>> checkListMap = checkVOList.stream().filter(e -> e.getDataSource().size() > 0)
                .collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        if (null != checkListMap.get("alert")) {
            result = checkListMap.get("alert");
            resp.setWarnType("alert");
        } else if (null != checkListMap.get("warn")) {
            result = checkListMap.get("warn");
            resp.setWarnType("warn");
        } else {
            resp.setWarnType("none");
        }
        if (CollectionUtils.isNotEmpty(result)) {
            for (ParamsCheckVO p : result) {
                resp.getDataSource().addAll(p.getDataSource());
            }
        }
        return resp;
    }

    public List<ParamsCheckVO> costProjectCheckParams(SettleVO vo) {
        // Asks the duty service whether the project has a target duty cost. Only when it has none
        // does each row of the fixed rule produce a check at that row's level, with one item
        // saying the bill may not be saved. Otherwise the list is empty, and failed calls throw.
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        CommonResponse<Boolean> booleanCommonResponse = dutyApi.queryDutyByProjectId(vo.getProjectId());
        if (!booleanCommonResponse.isSuccess()) {
            throw new BusinessException("网络异常，请联系管理员！");
        }
        Boolean duty = booleanCommonResponse.getData();
        if (!duty) {
            CommonResponse<List<BillParamVO>> billParamByCodeAndOrgId = paramConfigApi.getBillParamByCodeAndOrgId("P-ilUA850193", vo.getOrgId());
            if (!billParamByCodeAndOrgId.isSuccess() || null == billParamByCodeAndOrgId.getData()) {
                logger.info(billParamByCodeAndOrgId.getMsg());
                throw new BusinessException("获取控制参数失败");
            }
            List<BillParamVO> data = billParamByCodeAndOrgId.getData();
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO billParamByCode : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    String orgName = billParamByCode.getOrgName();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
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
            }
        }
        return paramsCheckVOList;
    }

    public CostCtrlVO sjCost(SettleVO vo) {
        // Totals settle amounts per subject id across detail and other rows. Rows without a
        // subject or marked "del" are skipped, and absent amounts count as zero. Detail rows of
        // 100 and 50 and an other row of 30, all on subject 7, give one entry of 180.
        List<SettleDetailVO> detailVOList = vo.getDetailList();
        List<SettleOtherVO> otherList = vo.getOtherList();
        Map<Long, CostCtrlDetailVO> map = new HashMap<>();
        if (CollectionUtils.isNotEmpty(detailVOList)) {
            for (SettleDetailVO detailVO : detailVOList) {
                if (null != detailVO.getDetailSubjectId() && !"del".equals(detailVO.getRowState())) {
                    BigDecimal mny = detailVO.getSettleMny() == null ? BigDecimal.ZERO : detailVO.getSettleMny();
                    BigDecimal taxMny = detailVO.getSettleTaxMny() == null ? BigDecimal.ZERO : detailVO.getSettleTaxMny();
                    if (map.containsKey(detailVO.getDetailSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(detailVO.getDetailSubjectId());
                        costCtrlDetailVO.setMny(ComputeUtil.safeAdd(costCtrlDetailVO.getMny(), mny));
                        costCtrlDetailVO.setTaxMny(ComputeUtil.safeAdd(costCtrlDetailVO.getTaxMny(), taxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(detailVO.getDetailSubjectId());
                        costCtrlDetailVO.setMny(mny);
                        costCtrlDetailVO.setTaxMny(taxMny);
                        map.put(detailVO.getDetailSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherVO otherVO : otherList) {
                if (null != otherVO.getOtherSubjectId() && !"del".equals(otherVO.getRowState())) {
                    BigDecimal mny = otherVO.getMny() == null ? BigDecimal.ZERO : otherVO.getMny();
                    BigDecimal taxMny = otherVO.getTaxMny() == null ? BigDecimal.ZERO : otherVO.getTaxMny();
                    if (map.containsKey(otherVO.getOtherSubjectId())) {
                        CostCtrlDetailVO costCtrlDetailVO = map.get(otherVO.getOtherSubjectId());
                        costCtrlDetailVO.setMny(ComputeUtil.safeAdd(costCtrlDetailVO.getMny(), mny));
                        costCtrlDetailVO.setTaxMny(ComputeUtil.safeAdd(costCtrlDetailVO.getTaxMny(), taxMny));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(otherVO.getOtherSubjectId());
                        costCtrlDetailVO.setMny(mny);
                        costCtrlDetailVO.setTaxMny(taxMny);
                        map.put(otherVO.getOtherSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (null != map && !map.isEmpty()) {
            CostCtrlVO ctrlVO = new CostCtrlVO();
            // A bill without an id sends no source id.
            if (vo.getId() != null) {
                ctrlVO.setSourceId(vo.getId());
            }
            ctrlVO.setOrgId(vo.getOrgId());
            ctrlVO.setProjectId(vo.getProjectId());
            ctrlVO.setDetailList(new ArrayList<CostCtrlDetailVO>(map.values()));
            return ctrlVO;
        } else {
            return null;
        }
    }

    /**
     * 获取含本期累计结算金额（含税）
     *
     * @param contractId 合同id【必填】
     * @param taxMny     本次结算金额
     * @return
     */
    @Override
    public BigDecimal getLastTaxMny(Long contractId, BigDecimal taxMny, Boolean flag) {
        // Assert throws IllegalArgumentException with the given message when either argument is
        // null.
        Assert.notNull(contractId, "合同id不能为空");
        Assert.notNull(taxMny, "本期结算金额不能为空");
        //根据合同ID查询对应已审批结算单含税累计结算金额
        ArrayList<Integer> billState = new ArrayList<>();
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());

        // Takes committed and passed bills of every settle type on the contract.
        QueryWrapper<SettleEntity> qw = new QueryWrapper<>();
        qw.eq("contract_id", contractId);
        qw.in("bill_state", billState);
        List<SettleEntity> settles = super.list(qw);

        // With no such bills, the current amount is returned as is, whatever the flag.
        if (CollectionUtils.isEmpty(settles))
            return taxMny; //累计结算金额为空

        //含本期累计结算金额 = 已审批结算单累计结算金额 + 本次结算单金额（flag 为 true 时不计本次金额）
        if (Boolean.TRUE.equals(flag)) {
            taxMny = BigDecimal.ZERO;
        }
        // Stored bills of 80000 and 50000 with a current 30000 give 160000. With flag true the
        // reduction starts from zero, and the result is 130000.
        return settles.stream()
                .map(SettleEntity::getTaxMny)
                .reduce(taxMny, BigDecimal::add);
    }

    @Override
    public BigDecimal getOverTaxMny(BigDecimal totalTaxMny, BigDecimal contractTaxMny) {
        // Plain difference. mnyCtrl calls this only when the total is above the limit, so there
        // the result is positive.
        Assert.notNull(totalTaxMny, "含本期累计结算金额不能为空");
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        return totalTaxMny.subtract(contractTaxMny);
    }

    @Override
    public BigDecimal getContractTaxMny(BigDecimal contractTaxMny, BigDecimal roleValue) {
        // Dividing by 100 always terminates, so divide without a scale or rounding mode cannot
        // throw here.
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        Assert.notNull(roleValue, "控制规则值不能为空");
        // The rule value is a percentage of the contract amount, without rounding. 105 on a
        // contract of 200000 allows 210000, and 102.5 allows 205000.
        return contractTaxMny.multiply(roleValue).divide(BigDecimal.valueOf(100));
    }

    /**
     * 审批通过推送成本中心
     *
     * @param settleEntity
     */
    @Override
    public void costPush(SettleEntity settleEntity) {
        // Approval step. It writes the relation flag computed from the rows to the stored bill,
        // then records the rows as formal entries (status 1) in the cost center. The in-memory
        // entity keeps its old relationFlag.
        logger.info("开始costPush");
        String newRelationFlag = associatedFlag(settleEntity);
        logger.info("开始costPush newRelationFlag:" + newRelationFlag);
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        String relationFlag = settleEntity.getRelationFlag(); // 本期状态
        saveCost(settleEntity, 1);
    }

    /**
     * 弃审释放推送成本中心
     *
     * @param settleEntity
     */
    @Override
    public void costDeletePush(SettleEntity settleEntity) {
        // Reverse of costPush: removes the cost-center entries of this bill and resets the stored
        // relation flag to "0". A failed delete throws before the flag is touched.
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-结算单Id---{}", settleEntity.getId());
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(settleEntity.getId());
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, "0"); // 弃审修改成本关联状态为未关联
        super.update(updateWrapper);
    }

    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO settleVO) {
        // Loads the stored bill and replaces its detail and other rows with those in the request,
        // when the request has any. It then saves the bill and runs the approval push. The bill
        // must exist, since it is used without a null check.
        SettleEntity settleEntity = baseMapper.selectById(settleVO.getId());
        if (CollectionUtils.isNotEmpty(settleVO.getDetailList())) {
            List<SettleDetailEntity> storeSubEntityList = BeanMapper.mapList(settleVO.getDetailList(), SettleDetailEntity.class);
            settleEntity.setDetailList(storeSubEntityList);
        }
        if (CollectionUtils.isNotEmpty(settleVO.getOtherList())) {
            List<SettleOtherEntity> otherEntities = BeanMapper.mapList(settleVO.getOtherList(), SettleOtherEntity.class);
            settleEntity.setOtherList(otherEntities);
        }
        super.saveOrUpdate(settleEntity, false);
        costPush(settleEntity);
        return CommonResponse.success(BeanMapper.map(settleEntity, SettleVO.class));
    }

    @Override
    public SettleVO saveOrUpdateSettle(SettleVO saveOrUpdateVO) {
        // A new bill (no id) gets its code from the bill-code service when the code is blank;
        // otherwise the code must be unused in the tenant. Its flags start at "0", and settleTimes
        // counts the bills already on the contract, so the first bill gets 0. An existing bill
        // keeps its stored code when none is sent.
        SettleEntity entity = BeanMapper.map(saveOrUpdateVO, SettleEntity.class);
        SettleEntity oldSettleEntity = null;
        if (entity.getId() == null) {
            if (StringUtils.isBlank(entity.getBillCode())) {
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setBillCode(billCode.getData());
            } else {
                if (checkSameBillCode(BeanMapper.map(entity, ContractVO.class))) {
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }
            entity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
            entity.setRelationFlag("0"); // 成本关联状态默认为未关联
            entity.setProportionFlag("0");//是否存在占比从无，默认无占比
            //获取结算次数
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            queryParam.getParams().put("contractId", new Parameter("eq", saveOrUpdateVO.getContractId()));
            List<SettleEntity> settleEntityList = super.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(settleEntityList)) {
                entity.setSettleTimes(settleEntityList.size());
            } else {
                entity.setSettleTimes(0);
            }
        } else {
            oldSettleEntity = super.selectById(entity.getId());
            if (StringUtils.isBlank(entity.getBillCode())) {
                entity.setBillCode(oldSettleEntity.getBillCode());
            } else {
                if (checkSameBillCode(BeanMapper.map(entity, ContractVO.class))) {
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }
        }
        super.saveOrUpdate(entity, false);
        //处理是否需要推送成本
        saveCost(entity, 0); //保存单据先推送到 成本预受（0-预受 1-正式记账）

        // Saving a completion bill, whether new or switched from another type, marks the contract
        // terminated. Switching a stored completion bill back to process returns the contract to
        // in performance. Other saves leave the state alone, and the request's settle type must be
        // non-null.
        if (saveOrUpdateVO.getSettleType() == 1 && (saveOrUpdateVO.getId() == null ||
                (saveOrUpdateVO.getId() != null && !saveOrUpdateVO.getSettleType().equals(oldSettleEntity.getSettleType())))) {
            contractService.changeContractPerformanceState(ContractPerformanceStateEnum.已终止.getStateCode(), entity.getContractId());
        } else if (saveOrUpdateVO.getId() != null && saveOrUpdateVO.getSettleType() == 0
                && oldSettleEntity.getSettleType() == 1) {
            contractService.changeContractPerformanceState(ContractPerformanceStateEnum.履约中.getStateCode(), entity.getContractId());
        }

        // pushSettleToCost reloads the bill by id, so the target-cost record reflects what was
        // just stored. Its response is not checked here.
        pushSettleToCost(BeanMapper.map(entity, SettleVO.class));
        return BeanMapper.map(entity, SettleVO.class);
    }

    @Override
    public String delBatch(List<SettleVO> vos) {
        // Loads the requested bills; ids with no stored bill are ignored.
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.in("id", vos.stream().map(SettleVO::getId).collect(Collectors.toList()));
        List<SettleEntity> settleList = super.list(query);
        StringBuilder sp = new StringBuilder();
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        if (ListUtil.isNotEmpty(settleList)) {
            for (SettleEntity vo : settleList) {
                // Target-cost records of every removed bill are collected and deleted together in
                // one aggDel after the loop.
                ExecutionVO executionVO = settleService.settleCost(BeanMapper.map(vo, SettleVO.class), "");
                logger.info("目标成本删除数据" + JSON.toJSONString(executionVO));
                // 改变合同履约状态
                if (vo.getSettleType().equals(1)) {
                    boolean result = contractService.changeContractPerformanceState(ContractPerformanceStateEnum.履约中.getStateCode(), vo.getContractId());
                    if (result) {
                        super.removeById(vo.getId());
                    } else {
                        sp.append("、").append(vo.getContractName())
                                .append("[").append(vo.getContractCode()).append("]");
                        continue;
                    }
                } else {
                    super.removeById(vo.getId());
                }
                totalExecutionVOList.add(executionVO.getTotalVO());

                //处理成本中心
                CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(vo.getId());
                logger.info("删除实际成本结果" + JSONObject.toJSONString(stringCommonResponse));
                if (!stringCommonResponse.isSuccess()) {
                    throw new BusinessException(stringCommonResponse.getMsg());
                }


            }
            //处理目标成本
            if (ListUtil.isNotEmpty(totalExecutionVOList)) {
                CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
                logger.info("目标成本删除数据结果---:{}", JSONObject.toJSONString(response));
                if (!response.isSuccess()) {
                    throw new BusinessException("目标成本删除失败," + response.getMsg());
                }
            }

        }
        // Names are joined with a leading separator, which substring(1) removes: "、A[C1]、B[C2]"
        // becomes "A[C1]、B[C2]". When every bill was removed, the result is null.
        if (sp.toString().length() > 0) {
            return sp.substring(1);
        } else {
            return null;
        }
    }

    @Override
    public CommonResponse<String> pushSettleToCost(SettleVO settleVO) {
        // Only the argument's id is used; the bill is reread through the bean reference. The
        // aggregate push response goes back to the caller unchecked, and a failure raises no
        // exception here.
        SettleEntity settleEntity = settleService.selectById(settleVO.getId());
        SettleVO vo = BeanMapper.map(settleEntity, SettleVO.class);

        String frontendBaseHost = "";
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else{
            frontendBaseHost = BaseHost;
        }
        String linkUrl = frontendBaseHost+ "ejc-proother-frontend/#/settle/card?id=" + settleEntity.getId();
        ExecutionVO executionVO = settleService.settleCost(vo, linkUrl);
        logger.info("手动推送 其他支出合同结算目标成本推送数据" + JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        logger.info("手动推送 其他支出合同结算目标成本推送结果---:{}", JSONObject.toJSONString(response));
        return response;
    }

    @Override
    public ExecutionVO settleCost(SettleVO settleVO, String linkUrl) {
        // Builds only the header record: bill identity, project, contract, date as yyyy-MM-dd and
        // this bill's own amounts. The detail list is always empty.
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        //主表信息
        totalVO.setSourceId(settleVO.getId());
        totalVO.setTenantId(settleVO.getTenantId());
        totalVO.setBillCode(settleVO.getBillCode());
        totalVO.setOrgId(settleVO.getOrgId());
        totalVO.setProjectId(settleVO.getProjectId());
        totalVO.setContractId(settleVO.getContractId());
        totalVO.setBillDate(DateFormatUtil.formatDate("yyyy-MM-dd", settleVO.getSettleDate()));
        totalVO.setMoney(settleVO.getMny());
        totalVO.setTaxMoney(settleVO.getTaxMny());
        totalVO.setBillType(ProotherBillTypeEnum.其他支出合同结算.getBillTypeCode());
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同结算.getCode());
        totalVO.setBillCategory(BillCategoryEnum.结算.getCode());
        totalVO.setLinkUrl(linkUrl);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    private Boolean checkSameBillCode(ContractVO contractVO) {
        // Reports whether another bill in the current tenant already uses the code. An id above
        // zero excludes the bill itself, so saving a bill with its own code passes. The entity is
        // mapped to ContractVO only to carry the code and id.
        Long tenantId = InvocationInfoProxy.getTenantid();
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getBillCode, contractVO.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        if (null != contractVO.getId() && contractVO.getId() > 0) {
            lambda.ne(BaseEntity::getId, contractVO.getId());
        }
        return super.list(lambda).size() > 0;
    }


    private String associatedFlag(SettleEntity settleEntity) {
        // Returns "1" only when every detail and other row has both a WBS id and a subject id. One
        // absent id in either list gives "0", and bills without rows give "1".
        List<SettleDetailEntity> detailList = settleEntity.getDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getOtherList();
        String newRelationFlag = "1"; // 本期状态
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                if (null == detailEntity.getDetailWbsId() || null == detailEntity.getDetailSubjectId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherEntity otherEntity : otherList) {
                if (null == otherEntity.getOtherWbsId() || null == otherEntity.getOtherSubjectId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        return newRelationFlag;
    }


    private void saveCost(SettleEntity settleEntity, Integer effectiveStatus) {
        // Turns rows into cost-center entries and sends them in one saveSubject call. Nothing is
        // sent when no entry is built, and a failed call throws.
        logger.info("推送结算实体：" + JSONObject.toJSONString(settleEntity));
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettleDetailEntity> detailList = settleEntity.getDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getOtherList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                // Detail rows without a settle quantity are not sent; other rows are always sent.
                if (detailEntity.getSettleNum() != null) {
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSubjectId(detailEntity.getDetailSubjectId());
                    costDetailVO.setSubjectCode(detailEntity.getDetailSubjectCode());
                    costDetailVO.setSubjectName(detailEntity.getDetailSubjectName());
                    costDetailVO.setWbsId(detailEntity.getDetailWbsId());
                    costDetailVO.setWbsCode(detailEntity.getDetailWbsCode());
                    costDetailVO.setWbsName(detailEntity.getDetailWbsName());
                    costDetailVO.setSourceId(detailEntity.getSettleId());
                    costDetailVO.setSourceDetailId(detailEntity.getId());
                    costDetailVO.setHappenTaxMny(detailEntity.getSettleTaxMny());
                    costDetailVO.setHappenMny(detailEntity.getSettleMny());
                    costDetailVO.setSourceTabType("SET_OTHER_DETAIL");
                    // Type 1 gives the FIN_OTHER_DE source and type 0 gives PRO_OTHER_DE. Any
                    // other type leaves the source type unset.
                    if (settleEntity.getSettleType() == 1) {
                        costDetailVO.setSourceType("FIN_OTHER_DE");
                    }
                    if (settleEntity.getSettleType() == 0) {
                        costDetailVO.setSourceType("PRO_OTHER_DE");
                    }
                    costDetailVO.setHappenDate(detailEntity.getSettleDate());
                    costDetailVO.setCreateUserName(detailEntity.getCreateUserCode());
                    costDetailVO.setProjectId(settleEntity.getProjectId());
                    costDetailVO.setSourceBillUrl("/ejc-proother-frontend/#/settleList/costCard?id=" + settleEntity.getId());
                    costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                    costDetailVO.setSourceBillName(SourceTypeEnum.其他支出合同结算.getTypeName());
                    costDetailVO.setEffectiveStatus(effectiveStatus);
                    costDetailVOList.add(costDetailVO);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherEntity otherEntity : otherList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(otherEntity.getOtherSubjectId());
                costDetailVO.setSubjectCode(otherEntity.getOtherSubjectCode());
                costDetailVO.setSubjectName(otherEntity.getOtherSubjectName());
                costDetailVO.setWbsId(otherEntity.getOtherWbsId());
                costDetailVO.setWbsCode(otherEntity.getOtherWbsCode());
                costDetailVO.setWbsName(otherEntity.getOtherWbsName());
                costDetailVO.setSourceId(otherEntity.getSettleId());
                costDetailVO.setSourceDetailId(otherEntity.getId());
                costDetailVO.setHappenTaxMny(otherEntity.getTaxMny());
                costDetailVO.setHappenMny(otherEntity.getMny());
                // Other rows use their creation time as the happen date, whereas detail rows use
                // their settle date.
                costDetailVO.setHappenDate(otherEntity.getCreateTime());
                costDetailVO.setCreateUserName(otherEntity.getCreateUserCode());
                // Same type rule as the detail rows, using FIN_OTHER_OT and PRO_OTHER_OT.
                if (settleEntity.getSettleType() == 1) {
                    costDetailVO.setSourceType("FIN_OTHER_OT");
                }
                if (settleEntity.getSettleType() == 0) {
                    costDetailVO.setSourceType("PRO_OTHER_OT");
                }
                costDetailVO.setSourceBillUrl("/ejc-proother-frontend/#/settleList/costCard?id=" + settleEntity.getId());
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.其他支出合同结算.getTypeName());
                costDetailVO.setSourceTabType("SET_OTHER_OTHER");
                costDetailVO.setProjectId(settleEntity.getProjectId());
                costDetailVO.setEffectiveStatus(effectiveStatus);
                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------：{}", JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------: {}", JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }


}
