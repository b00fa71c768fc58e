/*
 * Handles contract settlement bills: it checks whether a contract may take a new settlement,
 * reports its settlement history, and checks cumulative settled amounts against a percentage of
 * the contract amount. It also sends settlements to three outside services: the settlement pool
 * through ISettlePoolApi, target-cost execution totals, and cost detail records through
 * ICostDetailApi. Most reads filter settlements by contract id and by bill state, usually
 * committed or passed, so only those settlements count toward totals. Cost pushing keeps a "0"/"1"
 * relation flag on the settlement row. costPush compares the flag the caller loaded with a freshly
 * computed one to decide whether to push, re-push or delete cost records.
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proother.bean.ChangeEntity;
import com.lorlalio.business.proother.bean.ContractEntity;
import com.lorlalio.business.proother.service.IChangeService;
import com.lorlalio.business.proother.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.mapper.SettleMapper;
import com.lorlalio.business.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.service.ISettleOtherService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleRecordVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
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

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring bean named "settleService". Most CRUD and query calls go to the BaseServiceImpl
 * superclass over SettleMapper.
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {

    @Autowired
    private IChangeService changeService;

    @Autowired
    private SettleMapper settleMapper;
    @Autowired
    private ICostDetailApi costDetailApi;
    @Autowired
    private IContractService contractService;

    @Autowired
    private ISettleDetailService detailService;

    @Autowired
    private ISettleOtherService otherService;
    /**
     * 日志记录器
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * The bean's own service interface, injected into itself; targetCost runs its settlement list
     * query through this reference rather than through super.
     */
    @Autowired
    private ISettleService settleService;

    /**
     * Code of the bill parameter that mnyCtrl reads to get the control type and the percentage
     * rule value.
     */
    private static final String PRO_OTHER_CHECK_PARAM_NAME = "P-C4JSb946";

    /**
     * Bill type code set on the target-cost totals in targetCost; saveCost sends the same literal
     * as the source bill code of each cost record.
     */
    private static final String BILL_TYPE = "BT220317000000001";


    @Autowired
    private IParamConfigApi paramConfigApi;

    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType) {
        SettleVO settleVO = new SettleVO();
        // A completion settlement that is committed or passed blocks any new settlement
        // on this contract.
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<SettleEntity>();
        lambda.eq(SettleEntity::getContractId, contractId);
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        lambda.and(c -> c.in(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        int resultCount = super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        }
        QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
        contractQuery.eq("contract_id", contractId);
        // The QueryWrapper built just above is never passed to this lookup; the contract is
        // fetched by its primary key alone.
        ContractEntity contractEntity = contractService.selectById(contractId);
        if (null != contractEntity && null != contractEntity.getChangeId()) {
            // The check for a change in approval applies only when settleType is 1, the code that
            // queryDetailRecord labels 完工结算; other types skip it.
            if (settleType == 1) {
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(ChangeEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(
                        c -> c.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                int changeResultCount = changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return CommonResponse.error("当前合同正在进行变更，不可以进行完工结算！");
                }
            }
        }
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<SettleEntity>();
        settleLambda.eq(SettleEntity::getContractId, contractId);
        // Any settlement on this contract whose state is neither passed nor committed blocks the
        // request, whatever its type, so drafts and rejected bills count too.
        settleLambda.and(c -> c.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = super.list(settleLambda);
        if (resultList.size() > 0 && null != resultList.get(0)) {
            // The error message names the type of the first blocking bill, or an empty string if
            // that bill has no type.
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，请选择其他合同。");
        }
        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.eq("settle_type", settleType);
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("create_time");// 按创建时间倒序
        // Newest first, so element 0 is the latest committed or passed settlement of the requested
        // type and carries the running totals.
        List<SettleEntity> list = super.list(listQuery);
        BigDecimal settleScale = BigDecimal.ZERO;
        if (list.size() > 0) {
            // Running totals are copied from that latest bill, with a null mapped to zero. With no
            // earlier bill of this type, all three values start at zero.
            settleVO.setSettleScale(list.get(0).getTotalSettleScale() == null ? BigDecimal.ZERO : list.get(0).getTotalSettleScale());
            settleVO.setLastTaxMny(list.get(0).getTotalTaxMny() == null ? BigDecimal.ZERO : list.get(0).getTotalTaxMny());
            settleVO.setLastMny(list.get(0).getTotalMny() == null ? BigDecimal.ZERO : list.get(0).getTotalMny());
        } else {
            settleVO.setLastTaxMny(BigDecimal.ZERO);
            settleVO.setLastMny(BigDecimal.ZERO);
            settleVO.setSettleScale(BigDecimal.ZERO);
        }

        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("contractId", new Parameter("eq", contractId));
        // No state or type filter is added, so settleTimes is the size of whatever queryList
        // returns for this tenant and contract.
        List<SettleEntity> settleEntityList = super.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(settleEntityList)) {
            settleVO.setSettleTimes(settleEntityList.size());
        } else {
            settleVO.setSettleTimes(0);
        }
        return CommonResponse.success("当前合同可用！", settleVO);
    }

    @Override
    public SettleRecordVO queryDetailRecord(Long contractId, Integer settleType) {
        SettleRecordVO settleRecordVO = new SettleRecordVO();
        ContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractMny(contract.getContractMny());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());

        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("create_time");// 按创建时间倒序
        List<SettleEntity> list = super.list(listQuery);

        List<SettleVO> settleVOS = BeanMapper.mapList(list, SettleVO.class);
        settleVOS.forEach(vo -> {
            if (vo.getSettleType() == 1) {
                vo.setSettleTypeStr("完工结算");
            } else if (vo.getSettleType() == 0) {
                vo.setSettleTypeStr("过程结算");
            }
            // Truncates the scale to two decimals and appends a percent sign. For example, 12.3456
            // becomes "12.34%", cut without rounding.
            if (vo.getTotalSettleScale() != null) {
                int i = vo.getTotalSettleScale().toString().indexOf(".");
                String substring = vo.getTotalSettleScale().toString().substring(0, i + 3);
                vo.setTotalSettleScaleStr(substring + '%');
            }
        });

        settleRecordVO.setSettleList(settleVOS);

        // The list is sorted by create_time descending, so the first element holds the contract's
        // current cumulative tax amount and ratio. An empty history reports zero for both.
        SettleEntity lastSettleRecord = CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
        if (lastSettleRecord != null) {
            settleRecordVO.setTotalSettleMny(lastSettleRecord.getTotalTaxMny());
            settleRecordVO.setSettleRatio(lastSettleRecord.getTotalSettleScale());
        } else {
            settleRecordVO.setTotalSettleMny(BigDecimal.ZERO);
            settleRecordVO.setSettleRatio(BigDecimal.ZERO);
        }

        // 是否可新增结算
        settleRecordVO.setCanAddNewSettleFlag(StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)));
        return settleRecordVO;
    }

    @Override
    public String beforeNewSettleCheck(Long contractId, Integer settleType) {

        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        // Inside and(...), the chained conditions read as (type in 节点/过程 AND state in
        // uncommitted/approving/unapproved) OR type = 完工. A contract matches if it has a node or
        // process settlement that is still not in effect, or a 完工 settlement in any state.
        query.and(q -> q.in("settle_type", SettleTypeEnum.节点.getCode(), SettleTypeEnum.过程.getCode()).in("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()).or().eq("settle_type", SettleTypeEnum.完工.getCode()));

        List<SettleEntity> billList = super.list(query);

        if (CollectionUtils.isNotEmpty(billList)) {
            // When the requested type is 完工, any matching bill returns the first message; for
            // every other requested type the second message is returned.
            if (SettleTypeEnum.完工.getCode().equals(settleType)) {
                return "合同已经生成了完工结算，不可以进行 " + SettleTypeEnum.getDescriptionByCode(settleType) + "结算";
            }
            return "有未生效的过"
                    + SettleTypeEnum.getDescriptionByCode(SettleTypeEnum.节点.getCode())
                    + "算单据，不可以进行" + SettleTypeEnum.getDescriptionByCode(settleType) + "结算";
        }
        // Only a requested 完工 settlement also needs the contract's linked change to be out of
        // approval. The contract's changeId is looked up in the change table with the approving
        // states.
        if (SettleTypeEnum.完工.getCode().equals(settleType)) {

            StringBuffer stringBuffer = new StringBuffer();

            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));
            // 合同存在审批中的变更时，不可以新增完工结算
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id", contractId);
            ContractEntity contractEntity = contractService.selectById(contractId);
            if (null != contractEntity && null != contractEntity.getChangeId()) {
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(ChangeEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(
                        c -> c.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                int changeResultCount = changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return "当前合同正在进行变更，不可以进行完工结算！";
                }
            }
        }
        return null;
    }

    @Override
    public boolean pushSettleToPool(SettleVO settleVO) {
        SettlePoolVO poolVO = new SettlePoolVO();
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            BeanConvertorUtil.convert(settleVO, poolVO);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            // The manual conversion runs after the automatic bean copy, so the fields it sets
            // replace whatever the copy produced.
            convertSettleVOToSettlePoolVO(settleVO, poolVO);
            poolVO.setBillCodeUrl("/ejc-proother-frontend/#/settleList/card?id=" + settleVO.getId());
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(poolVO);
            if (res.isSuccess()) {
                logger.info("结算单推送至结算池成功！结算单id-{}", settleVO.getId());
                return true;
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}", settleVO.getId(), res.getMsg());
            }
        } catch (Exception e) {
            logger.error("合同-{}推送合同池失败，", settleVO.getId(), e);
        }
        return false;
    }

    @Override
    public void convertSettleVOToSettlePoolVO(SettleVO settleVO, SettlePoolVO poolVO) {
        if (null == settleVO || null == poolVO) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        // A settleType of 0 maps to the pool's process source type, and any other value maps to
        // the final source type. ultimateFlag is 0 only for type 1 and null otherwise.
        poolVO.setSourceType(settleVO.getSettleType() == 0 ? SettleSourceTypeEnum.其他支出合同过程结算.getCode()
                : SettleSourceTypeEnum.其他支出合同最终结算.getCode()
        );
        poolVO.setSettleProperty(0);
        poolVO.setUltimateFlag(settleVO.getSettleType() == 1 ? 0 : null);
        poolVO.setLastTaxMny(settleVO.getLastTaxMny());
        poolVO.setLastMny(settleVO.getLastMny());
        // Derives the previous tax as the absolute difference between the previous tax-included
        // and tax-excluded amounts. For example, 113 and 100 give 13; a null in either gives null.
        poolVO.setLastTax(getSubStractAbs(settleVO.getLastTaxMny(), settleVO.getLastMny()));
        poolVO.setContractType("otherOut");
        ContractEntity ce = contractService.selectById(settleVO.getContractId());
        logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}", settleVO.getContractId());
        if (ce == null) {
            logger.info("结算单推送至结算池过程中，根据合同id查询合同，" +
                    "合同id-{}，未查询到合同信息，" +
                    "故结算单的 主合同/甲方/乙方/签订日期/创建时间和人员/更新时间和人员 等信息无法推送至结算池", settleVO.getContractId());
            // Returning here skips the contract-derived fields and also the create and update
            // audit fields below, which then keep the values from the automatic copy.
            return;
        }
        poolVO.setMaiContractId(ce.getMainContractId());
        poolVO.setMaiContractName(ce.getMainContractName());
        poolVO.setMaiContractCode(ce.getMainContractCode());
        poolVO.setPartyaId(ce.getFirstPartyId());
        poolVO.setPartyaName(ce.getFirstPartyName());
        poolVO.setSignDate(ce.getSignDate());
        poolVO.setCreateTime(settleVO.getCreateTime());
        poolVO.setCreateUserCode(settleVO.getCreateUserCode());
        poolVO.setUpdateTime(settleVO.getUpdateTime());
        poolVO.setUpdateUserCode(settleVO.getUpdateUserCode());
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if (res.isSuccess()) {
            logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return true;
        } else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
        }
        return false;
    }

    private BigDecimal getSubStractAbs(BigDecimal a, BigDecimal b) {
        if (a == null || b == null) return null;
        BigDecimal subtract = a.subtract(b);
        if (subtract == null) return null;
        return subtract.abs();
    }

    @Override
    public ExecutionVO targetCost(SettleVO settleVO, String linkUrl) {
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(settleVO.getId());
        totalVO.setTenantId(settleVO.getTenantId());
        totalVO.setBillCode(settleVO.getBillCode());
        totalVO.setOrgId(settleVO.getOrgId());
        totalVO.setProjectId(settleVO.getProjectId());
        totalVO.setBillType(BILL_TYPE);
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        ContractEntity contract = contractService.selectById(settleVO.getContractId());

        ArrayList<Integer> list = new ArrayList<>();
        list.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        list.add(BillStateEnum.PASSED_STATE.getBillStateCode());

        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getDr, 0);
        wrapper.in(SettleEntity::getBillState, list);
        wrapper.eq(SettleEntity::getContractId, settleVO.getContractId());

        List<SettleEntity> settleList = settleService.list(wrapper);
        // Both sums start from zero, so a contract with no qualifying settlements passes zero as
        // the first argument to safeSub.
        BigDecimal totalMny = settleList.stream().map(SettleEntity::getMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalTaxMny = settleList.stream().map(SettleEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        totalVO.setMoney(ComputeUtil.safeSub(totalMny, contract.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalTaxMny, contract.getContractTaxMny()));

        totalVO.setLinkUrl(linkUrl);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean flag) {
        String[] paramsArray = new String[]{"none", "warn", "alert"};
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
        CommonResponse<BillParamVO> billParamByCode = paramConfigApi.getBillParamByCode(PRO_OTHER_CHECK_PARAM_NAME);
        // If the parameter lookup fails or returns no data, the returned ParamsCheckVO has neither
        // a warn type nor a data source set.
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            BillParamVO billParamVO = billParamByCode.getData();
            BigDecimal roleValue = billParamVO.getRoleValue();
            // The control type is used as an index into paramsArray: 0 gives "none", 1 gives
            // "warn" and 2 gives "alert".
            if (1 == billParamVO.getControlType()) {
                paramsCheckVO.setWarnType(paramsArray[1]);
            } else {
                paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            // 累计结算含税金额超过合同含税金额*roleValue%时给出提示
            if (!"none".equals(paramsCheckVO.getWarnType())) {
                ContractEntity contract = contractService.selectById(settleVO.getContractId());
                if (null == contract) {
                    logger.info("获取合同信息失败！");
                    throw new BusinessException("获取合同信息失败！");
                }
                BigDecimal taxMny = settleVO.getTaxMny();

                //累计结算含税金额
                BigDecimal totalTaxMny = getLastTaxMny(settleVO.getContractId(), taxMny, flag);

                BigDecimal contractTaxMny = getContractTaxMny(contract.getContractTaxMny(), roleValue);

                // Example: contract 1000 and roleValue 110 give a limit of 1100. Earlier
                // settlements of 900 plus 300 now make 1200, which exceeds the limit and yields an
                // overage of 200. A total of exactly 1100 would not warn.
                if (totalTaxMny.compareTo(contractTaxMny) > 0) {
                    // 超结金额
                    BigDecimal overTaxMny = getOverTaxMny(totalTaxMny,contractTaxMny);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("合同超结");
                    paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                    StringBuffer stringBuffer = new StringBuffer();
                    // Each amount in the message is cut to two decimals with RoundingMode.DOWN, so
                    // 12.349 is shown as 12.34. roleValue is printed as stored.
                    stringBuffer.append("本次结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN))
                            .append("，含本次累计结算金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN))
                            .append("，合同金额*").append(roleValue).append("%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN))
                            .append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                    paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                    checkDsVOS.add(paramsCheckDsVO);
                    paramsCheckVO.setDataSource(checkDsVOS);

                } else {
                    // When the total stays within the limit, a "warn" or "alert" type set above is
                    // reset to "none", and no data source is attached.
                    paramsCheckVO.setWarnType(paramsArray[0]);
                }
            }
            return paramsCheckVO;
        }
        return paramsCheckVO;
    }

    /**
     * 获取当前合同结算记录，加上当前页面录入的本次结算含税金额
     *
     * @param contractId 合同ID
     * @param taxMny     当前结算录入的本次结算含税金额
     */
    @Override
    public BigDecimal getLastTaxMny(Long contractId, BigDecimal taxMny, Boolean flag) {
        Assert.notNull(contractId, "合同id不能为空");
        Assert.notNull(taxMny, "本期结算金额不能为空");
        List<Integer> billState = new ArrayList<>();
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        QueryWrapper<SettleEntity> qw = new QueryWrapper<SettleEntity>();
        qw.eq("contract_id", contractId);
        qw.in("bill_state", billState);
        // Only committed and passed settlements of the contract count. Bills in any other state
        // are left out of the cumulative amount.
        List<SettleEntity> settles = super.list(qw);
        if (CollectionUtils.isEmpty(settles)) {
            // With no earlier settlements, the entered amount is returned even when flag is true.
            return taxMny;
        } else {
            // flag 为 true 时累计金额不再计入本次录入的金额
            if (Boolean.TRUE.equals(flag)) {
                taxMny = BigDecimal.ZERO;
            }
            // taxMny is the starting value of the sum. Earlier amounts 400 and 500 with 300
            // entered give 1200, or 900 when flag is true.
            return settles.stream().map(SettleEntity::getTaxMny).reduce(taxMny, BigDecimal::add);
        }
    }

    /**
     *  计算超结金额
     * @param totalTaxMny
     * @param contractTaxMny
     * @return
     */
    @Override
    public BigDecimal getOverTaxMny(BigDecimal totalTaxMny, BigDecimal contractTaxMny) {
        Assert.notNull(totalTaxMny, "含本期累计结算金额不能为空");
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        return totalTaxMny.subtract(contractTaxMny);
    }

    /**
     * 获取按控制规则值折算后的合同含税金额
     * @param contractTaxMny 合同含税金额
     * @param roleValue 控制规则值（百分比）
     * @return contractTaxMny * roleValue /100
     */
    @Override
    public BigDecimal getContractTaxMny(BigDecimal contractTaxMny, BigDecimal roleValue) {
        // The limit is the contract amount times roleValue divided by 100, without rounding.
        // roleValue 110 gives a limit of 1100 on a contract of 1000. roleValue 33.333 gives a
        // limit of 333.33.
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        Assert.notNull(roleValue, "控制规则值不能为空");
        //合同含税金额*roleValue /100
        return contractTaxMny.multiply(roleValue).divide(BigDecimal.valueOf(100));
    }

    @Override
    public void costPush(SettleEntity settleEntity) {
        logger.info("开始costPush");
        // 明细是否都已关联WBS和成本科目
        String newRelationFlag = associatedFlag(settleEntity);
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, newRelationFlag);
        // The update writes only the relation flag, for this id, and is issued before any cost
        // call. A BusinessException thrown below from a failed cost call still follows this write.
        super.update(updateWrapper);
        String oldRelationFlag = settleEntity.getRelationFlag();
        if ("1".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                //再跟成本推一次
                saveCost(settleEntity);
            }
            if (!"1".equals(newRelationFlag)) {
                //把以前的数据删除
                logger.info("删除成本中心之前的数据-领料出库Id---{}", settleEntity.getId());
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(settleEntity.getId());
                logger.info("结果" + JSONObject.toJSONString(commonResponse));
                // A failed delete in the cost API is raised as a BusinessException carrying the
                // API's message.
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        if ("0".equals(oldRelationFlag) && "1".equals(newRelationFlag)) {
            saveCost(settleEntity);
        }
    }


    @Override
    public void costDeletePush(SettleEntity settleEntity) {
        /**
         * 弃审成本推送（删除）
         */
        logger.info("弃审推送成本---");
        //把以前的数据删除
        logger.info("删除成本中心之前的数据-结算单Id---{}", settleEntity.getId());
        CommonResponse<String> stringCommonResponse = costDetailApi.deleteSubject(settleEntity.getId());
        logger.info("结果" + JSONObject.toJSONString(stringCommonResponse));
        if (!stringCommonResponse.isSuccess()) {
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }

    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO settleVO) {
        SettleEntity settleEntity = this.baseMapper.selectById(settleVO.getId());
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

    /**
     * 判断明细和其他费用是否都已关联WBS和成本科目，返回关联标识
     *
     * @param settleEntity
     */
    private String associatedFlag(SettleEntity settleEntity) {
        // Returns "1" only when at least one of the two lists has items and every item in a
        // non-empty list has both a WBS id and a subject id. Example: two linked details and no
        // other fees give "1". No items at all, or one detail without a subject, give "0".
        List<SettleDetailEntity> detailList = settleEntity.getDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getOtherList();

        String newRelationFlag = "1";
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
        if (CollectionUtils.isEmpty(otherList) && CollectionUtils.isEmpty(detailList)) {
            newRelationFlag = "0";
        }
        return newRelationFlag;
    }


    private void saveCost(SettleEntity settleEntity) {
        // Turns the settlement's lines into cost detail records and saves them in one API call.
        // Nothing is sent when no records are built, and a failed save throws a BusinessException.
        logger.info("推送结算实体：" + JSONObject.toJSONString(settleEntity));
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettleDetailEntity> detailList = settleEntity.getDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getOtherList();
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                // Detail lines with a null settleNum are skipped. Other-fee lines are all
                // included, so an empty record list comes only from having no usable lines.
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
                    // sourceType depends on the settlement type, with the DE suffix for detail
                    // lines: 1 gives the FIN prefix and 0 the PRO prefix. Any other type leaves
                    // sourceType unset.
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
                    costDetailVO.setSourceBillCode("BT220317000000001");
                    costDetailVO.setSourceBillName(SourceTypeEnum.其他支出合同结算.getTypeName());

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
                // Other-fee records use the line's create time as the happen date, while detail
                // records use the detail's settleDate.
                costDetailVO.setHappenDate(otherEntity.getCreateTime());
                costDetailVO.setCreateUserName(otherEntity.getCreateUserCode());
                if (settleEntity.getSettleType() == 1) {
                    costDetailVO.setSourceType("FIN_OTHER_OT");
                }
                if (settleEntity.getSettleType() == 0) {
                    costDetailVO.setSourceType("PRO_OTHER_OT");
                }
                costDetailVO.setSourceBillUrl("/ejc-proother-frontend/#/settleList/costCard?id=" + settleEntity.getId());
                costDetailVO.setSourceBillCode("BT220317000000001");
                costDetailVO.setSourceBillName(SourceTypeEnum.其他支出合同结算.getTypeName());

                // sourceTabType tells the two kinds of record apart: SET_OTHER_DETAIL for detail
                // lines and SET_OTHER_OTHER for other-fee lines.
                costDetailVO.setSourceTabType("SET_OTHER_OTHER");
                costDetailVO.setProjectId(settleEntity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }

        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

}
