/*
 * Manages settlements of other-expenditure contracts. It gates new settlements against a
 * contract's completion settlements, unapproved settlements and changes under approval, and builds
 * the contract's settlement history. It maps settlements into settlement pool records and pushes
 * or deletes them through the pool API, and reports cumulative settled amounts for target cost. It
 * checks cumulative tax-inclusive totals against org-level control rules, assigns bill codes and
 * settle counts on save, and moves the contract's performance state when completion settlements
 * are saved or deleted. For cost linkage, the relation flag is recomputed from the detail and
 * other rows held in memory, written back, then compared with the flag the entity carried before.
 */
package com.lorlalio.business.steelstructure.proother.settle.service.impl;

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
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherChangeService;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.proother.settle.bean.SettleDetailEntity;
import com.lorlalio.business.steelstructure.proother.settle.bean.ProotherSettleEntity;
import com.lorlalio.business.proother.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.steelstructure.proother.settle.mapper.ProotherSettleMapper;
import com.lorlalio.business.steelstructure.proother.settle.service.IProotherSettleService;
import com.lorlalio.business.proother.settle.vo.SettleRecordVO;
import com.lorlalio.business.proother.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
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
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * Spring bean named "prootherSettleService"; the MyBatis-Plus based BaseServiceImpl supplies
 * count, list, queryList, selectById, saveOrUpdate and removeById over ProotherSettleMapper.
 */
@Service("prootherSettleService")
public class ProotherProotherSettleServiceImpl extends BaseServiceImpl<ProotherSettleMapper,ProotherSettleEntity> implements IProotherSettleService {

    /**
     * Used only to count the contract's current change bill while it sits in one of the two
     * approving states.
     */
    @Autowired
    private IProotherChangeService changeService;

    /**
     * Loads contracts by id, reads the filing configuration flag and changes a contract's
     * performance state.
     */
    @Autowired
    private IProotherContractService contractService;

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Remote settlement pool endpoint; its responses are checked with isSuccess and never assumed
     * to succeed.
     */
    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * Injected through the settlement service interface; targetCost lists settlements through it
     * instead of the inherited list method.
     */
    @Autowired
    private IProotherSettleService settleService;

    /**
     * Parameter code looked up by mnyCtrl for process settlements, settleType 0.
     */
    private static final String PRO_OTHER_CHECK_PARAM_NAME = "P-C4JSb946";

    /**
     * Parameter code looked up by mnyCtrl for every settleType other than 0.
     */
    private static final String PRO_OTHER_CHECK_PARAM_NAME_FINAL = "P-A352K50163";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Rule code handed to the bill code service when a new settlement arrives without a bill code.
     */
    private static final String BILL_CODE = "OTH_SET";

    /**
     * 用于获取合同可添加记录
     * @param contractId 合同id
     */
    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType) {
        // The checks below return an error at the first failure, in this order: an approved or
        // submitted completion settlement exists, a change is under approval (completion requests
        // only), or any settlement is still unfinished; only then are the seed values filled.
        SettleVO settleVO = new SettleVO();
        LambdaQueryWrapper<ProotherSettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ProotherSettleEntity::getContractId, contractId);
        // Any committed or passed completion settlement blocks the contract for every requested
        // settleType, not just completion.
        lambda.eq(ProotherSettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        // 已审核、已提交的
        lambda.and(c -> c.in(ProotherSettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        long resultCount = super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        }
        // 查询此合同是否有正在执行的变更，如果有变更执行中
        QueryWrapper<ProotherContractEntity> contractQuery = new QueryWrapper<>();
        contractQuery.eq("contract_id",contractId);
        // The change check runs only when the contract exists, points at a current change and
        // settleType is 1; it counts that one change bill in either approving state.
        ProotherContractEntity prootherContractEntity = contractService.selectById(contractId);
        if(null != prootherContractEntity && null != prootherContractEntity.getChangeId()){
            if(settleType==1){
                LambdaQueryWrapper<ProotherChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(BaseEntity::getId,prootherContractEntity.getChangeId());
                changeContractLambda.and(c -> c.in(ProotherChangeEntity::getBillState,BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                long changeResultCount = changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return CommonResponse.error("当前合同正在进行变更，不可以进行完工结算！");
                }
            }
        }


        LambdaQueryWrapper<ProotherSettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(ProotherSettleEntity::getContractId,contractId);
        // 排除已审核、已提交的
        settleLambda.and(c -> c.notIn(ProotherSettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<ProotherSettleEntity> resultList = super.list(settleLambda);
        if(resultList.size() > 0 && null != resultList.get(0)){
            // The message names the type of the first unfinished row, or nothing when that row has
            // no type.
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription():"";
            return CommonResponse.error("当前合同有未审批的"+settleTypeName+"结算单，请选择其他合同。");
        }


        // Newest passed or committed settlement of the requested type, by create_time; its
        // cumulative figures seed the new one, e.g. a latest totalTaxMny of 500 makes lastTaxMny
        // 500, and a missing value becomes zero.
        QueryWrapper<ProotherSettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id",contractId);
        listQuery.eq("settle_type",settleType);
        listQuery.in("bill_state",BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("create_time");
        List<ProotherSettleEntity> list = super.list(listQuery);
        BigDecimal settleScale = BigDecimal.ZERO;
        if(list.size() > 0){
            settleVO.setSettleScale(list.get(0).getTotalSettleScale()==null?BigDecimal.ZERO:list.get(0).getTotalSettleScale());
            settleVO.setLastTaxMny(list.get(0).getTotalTaxMny()==null?BigDecimal.ZERO:list.get(0).getTotalTaxMny());
            settleVO.setLastMny(list.get(0).getTotalMny()==null?BigDecimal.ZERO:list.get(0).getTotalMny());
        }else{
            settleVO.setLastTaxMny(BigDecimal.ZERO);
            settleVO.setLastMny(BigDecimal.ZERO);
            settleVO.setSettleScale(BigDecimal.ZERO);
        }

        // settleTimes counts every settlement of the contract in the current tenant, whatever its
        // type or state, so it is 0 for a contract never settled.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        queryParam.getParams().put("contractId", new Parameter("eq",contractId));
        List<ProotherSettleEntity> prootherSettleEntityList = super.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(prootherSettleEntityList)) {
            settleVO.setSettleTimes(prootherSettleEntityList.size());
        } else {
            settleVO.setSettleTimes(0);
        }

        return CommonResponse.success("当前合同可用！", settleVO);
    }

    @Override
    public SettleRecordVO queryDetailRecord(Long contractId, Integer settleType) {
        // The contract id must resolve to a contract, since its fields are read without a null
        // check.
        SettleRecordVO settleRecordVO = new SettleRecordVO();
        ProotherContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractMny(contract.getContractMny());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());

        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());

        // History covers passed and committed settlements of every type, newest first, so the
        // first row holds the latest cumulative totals.
        QueryWrapper<ProotherSettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id",contractId);
        listQuery.in("bill_state",BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("create_time");
        List<ProotherSettleEntity> list = super.list(listQuery);
        List<SettleVO> settleVOS = BeanMapper.mapList(list, SettleVO.class);
        settleVOS.forEach(vo -> {
            // Type 1 is labelled as a completion settlement and 0 as a process settlement; any
            // other code leaves the label unset.
            if(vo.getSettleType() == 1){
                vo.setSettleTypeStr("完工结算");
            }else if(vo.getSettleType() == 0){
                vo.setSettleTypeStr("过程结算");
            }
            if(vo.getTotalSettleScale() != null){
                // Cuts the plain string two characters past the decimal point instead of rounding,
                // e.g. 33.3366 becomes "33.33%".
                int i = vo.getTotalSettleScale().toString().indexOf(".");
                String substring = vo.getTotalSettleScale().toString().substring(0, i+3);
                vo.setTotalSettleScaleStr(substring+'%');
            }
        });
        settleRecordVO.setSettleList(settleVOS);
        // Totals come from the latest row only, because each settlement stores running totals;
        // note the settled amount shown is the tax-inclusive total.
        ProotherSettleEntity lastSettleRecord = CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
        if(lastSettleRecord != null){
            settleRecordVO.setTotalSettleMny(lastSettleRecord.getTotalTaxMny());
            settleRecordVO.setSettleRatio(lastSettleRecord.getTotalSettleScale());
        }else{
            settleRecordVO.setTotalSettleMny(BigDecimal.ZERO);
            settleRecordVO.setSettleRatio(BigDecimal.ZERO);
        }
        // Filing flag "0" means filing is ignored; otherwise the contract's filingStatus must also
        // be 1 before a new settlement may be added.
        String filingTypeFlag = contractService.getFilingTypeConfig();
        if("0".equals(filingTypeFlag)){
            settleRecordVO.setCanAddNewSettleFlag(StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)));
        }else{
            if(StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)) && 1 == contract.getFilingStatus()){
                settleRecordVO.setCanAddNewSettleFlag(true);
            }else{
                settleRecordVO.setCanAddNewSettleFlag(false);
            }
        }
        return settleRecordVO;
    }

    @Override
    public String beforeNewSettleCheck(Long contractId, Integer settleType) {
        // Matches, for this contract, node or process settlements in any of four unfinished
        // states, or completion settlements in any state at all, because the nested or splits the
        // two branches.
        QueryWrapper<ProotherSettleEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        query.and(q -> q.in("settle_type", SettleTypeEnum.节点.getCode(),SettleTypeEnum.过程.getCode())
                .in("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                        BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())
                .or().eq("settle_type", SettleTypeEnum.完工.getCode()));
        List<ProotherSettleEntity> billList = super.list(query);
        if(CollectionUtils.isNotEmpty(billList)){
            // The message is picked by the requested settleType, not by which branch of the query
            // matched.
            if(SettleTypeEnum.完工.getCode().equals(settleType)){
                return "合同已经生成了完工结算，不可以进行 " +SettleTypeEnum.getDescriptionByCode(settleType) +"结算";
            }else{
                return "有未生效的过"+ SettleTypeEnum.getDescriptionByCode(SettleTypeEnum.节点.getCode())+"算单据，不可以进行" +SettleTypeEnum.getDescriptionByCode(settleType) +"结算";
            }
        }
        //完工结算时校验是否有正在执行的变更
        if(SettleTypeEnum.完工.getCode().equals(settleType)){
            StringBuffer  message = new StringBuffer();
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));
            // 查询此合同是否有正在执行的变更，如果有变更执行中
            QueryWrapper<ProotherContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id",contractId);
            // Same current-change check as queryUnusedContract, applied only to completion
            // requests.
            ProotherContractEntity prootherContractEntity = contractService.selectById(contractId);
            if(null != prootherContractEntity && null != prootherContractEntity.getChangeId()){
                LambdaQueryWrapper<ProotherChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(BaseEntity::getId,prootherContractEntity.getChangeId());
                changeContractLambda.and(c -> c.in(ProotherChangeEntity::getBillState,BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                long changeResultCount = changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return "当前合同正在进行变更，不可以进行完工结算！";
                }
            }
        }
        // Null means a new settlement of the requested type may be added; callers test the result
        // with isBlank.
        return null;
    }

    @Override
    public boolean pushSettleToPool(SettleVO settleVO) {
        // Returns true only when the pool accepts the record; a failed response or any exception
        // is logged and yields false, so callers never see an exception from here.
        SettlePoolVO poolVO = new SettlePoolVO();
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            // The generic bean copy runs first so the manual mapping that follows overwrites any
            // fields the two objects share by name.
            BeanConvertorUtil.convert(settleVO, poolVO);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            convertSettleVOToSettlePoolVO(settleVO, poolVO);
            poolVO.setBillCodeUrl("/ejc-steelstructure-frontend/#/settleList/card?id=" + settleVO.getId());
            // The pool saves or updates, so pushing the same settlement again refreshes its record
            // instead of adding a second one.
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(poolVO);
            if (res.isSuccess()) {
                logger.info("结算单推送至结算池成功！结算单id-{}",settleVO.getId());
                return true;
            } else {
                logger.error("结算单推送合同池失败！结算单id-{}，{}",settleVO.getId(), JSONObject.toJSONString(res));
            }
        } catch (Exception e) {
            logger.error("合同-{}推送合同池失败，",settleVO.getId(), e);
        }
        return false;
    }

    /**
     * 结算单对象 -> 结算池对象转化方法
     * @param settleVO settleVO   结算单对象
     * @param poolVO poolVO   结算池对象
     */
    @Override
    public void convertSettleVOToSettlePoolVO(SettleVO settleVO, SettlePoolVO poolVO) {
        // With either argument null nothing is mapped and the caller's pool object keeps only what
        // was copied before.
        if(null == settleVO || null == poolVO) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");

        // settleVO.settleType -> poolVO.sourceType ("其他支出合同过程结算" / "其他支出合同最终结算")
        poolVO.setSourceType(settleVO.getSettleType()==0 ? SettleSourceTypeEnum.其他支出合同过程结算.getCode() : SettleSourceTypeEnum.其他支出合同最终结算.getCode());

        poolVO.setSourceTypeName(settleVO.getSettleType()==0 ? SettleSourceTypeEnum.其他支出合同过程结算.getName() : SettleSourceTypeEnum.其他支出合同最终结算.getName());

        // poolVO.settleProperty (结算属性，固定传0)
        poolVO.setSettleProperty(0);

        // settleVO.settleType -> poolVO.ultimateFlag (是否最终结算；过程结算传0  最终结算传1)
        poolVO.setUltimateFlag(settleVO.getSettleType()==1 ? 1 : 0);

        // settleVO.lastTaxMny -> poolVO.lastTaxMny (最终含税金额)
        poolVO.setLastTaxMny(settleVO.getLastTaxMny());

        // settleVO.lastMny -> poolVO.lastMny (最终未税金额)
        poolVO.setLastMny(settleVO.getLastMny());

        // |settleVO.lastTaxMny - settleVO.lastMny| -> poolVO.lastTax (最终税额)
        poolVO.setLastTax(getSubStractAbs(settleVO.getLastTaxMny(), settleVO.getLastMny()));

        // poolVO.contractType (合同类型) -> ContractTypeEnum.钢构公司其他合同
        poolVO.setContractType(ContractTypeEnum.钢构公司其他合同.getTypeCode());

        poolVO.setContractTypeName(ContractTypeEnum.钢构公司其他合同.getTypeName());

        // settleVO.contractId -> 查询ProotherContractEntity对象(用于查询合同从而取得合同 主合同id/主合同名称/主合同编号/甲方id/甲方名称/合同签订日期)
        ProotherContractEntity ce = contractService.selectById(settleVO.getContractId());
        logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}",settleVO.getContractId());

        if(ce == null) {
            logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}，未查询到合同信息，故结算单的 主合同/甲方/乙方/签订日期/创建时间和人员/更新时间和人员 等信息无法推送至结算池",settleVO.getContractId());
            return;
        }

        // ce.mainContractId,mainContractName,mainContractCode -> poolVO.maiContractId,maiContractName,maiContractCode (主合同id，名称和编码)
        poolVO.setMaiContractId(ce.getMainContractId());
        poolVO.setMaiContractName(ce.getMainContractName());
        poolVO.setMaiContractCode(ce.getMainContractCode());

        // ce.firstPartyId,firstPartyName -> poolVO.partyaId,partyaName (甲方id和名称)
        poolVO.setPartyaId(ce.getFirstPartyId());
        poolVO.setPartyaName(ce.getFirstPartyName());

        // ce.signDate -> poolVO.signDate (合同签订时间)
        poolVO.setSignDate(ce.getSignDate());

        // settleVO.createTime,createUserCode -> poolVO.createTime,createUserCode (创建时间和人员)
        poolVO.setCreateTime(settleVO.getCreateTime());
        poolVO.setCreateUserCode(settleVO.getCreateUserCode());

        // settleVO.updateTime,updateUserCode -> poolVO.updateTime,updateUserCode   (更新时间和人员)
        poolVO.setUpdateTime(settleVO.getUpdateTime());
        poolVO.setUpdateUserCode(settleVO.getUpdateUserCode());

        // Handle type is fixed at 0 for every pushed settlement.
        poolVO.setHandleType(0);

        poolVO.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());

        // Replaces the contract type name set earlier, so a record whose contract was found
        // carries the contract flag's name there.
        poolVO.setContractTypeName(ContractFlagEnum.有合同结算.getContractFlagCodeName());

        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    /**
     * 将结算池中对应的结算单删除
     * @param id 结算单id
     * @return 删除成功返回null，失败返回失败原因
     */
    @Override
    public String delSettleFromPool(Long id) {
        // The pool finds the record by sourceId, which holds the settlement id.
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if(res.isSuccess()) {
            logger.info("将结算单从结算池中删除成功！结算单id-{}",id);
            return null;
        }else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}",id,res.getMsg());
            // Null signals success; on failure the pool's message is returned, or a fixed network
            // message when that message is blank.
            return StringUtils.isNotBlank(res.getMsg()) ? res.getMsg() : "网络问题，删除失败！";
        }
    }

    /**
     * 获取两个BigDecimal相减后的绝对值
     * @param a 用于相减的BigDecimal对象a
     * @param b 用于相减的BigDecimal对象b
     */
    private BigDecimal getSubStractAbs(BigDecimal a, BigDecimal b) {
        // Either operand null yields null rather than treating it as zero.
        if(a == null || b == null) {
            return null;
        }
        BigDecimal subtract = a.subtract(b);
        if(subtract == null) {
            return null;
        }
        return subtract.abs();
    }

    @Override
    public ExecutionVO targetCost(SettleVO settleVO, String linkUrl) {
        // Only the totals part is filled; the detail list stays empty.
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(settleVO.getId());
        totalVO.setTenantId(settleVO.getTenantId());
        totalVO.setBillCode(settleVO.getBillCode());
        totalVO.setOrgId(settleVO.getOrgId());
        totalVO.setProjectId(settleVO.getProjectId());
        totalVO.setBillType("BT220317000000001");// 单据类型
        totalVO.setBussinessType(BussinessTypeEnum.其他支出合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // The contract must exist, since its amounts are read without a null check.
        ProotherContractEntity contract = contractService.selectById(settleVO.getContractId());
        ArrayList<Integer> list = new ArrayList<>();
        list.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        list.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        LambdaQueryWrapper<ProotherSettleEntity> wrapper = new LambdaQueryWrapper<>();
        // Sums cover non-deleted (dr 0), submitted or passed settlements of this contract,
        // whatever their type.
        wrapper.eq(BaseEntity::getDr, 0);
        wrapper.in(ProotherSettleEntity::getBillState, list);
        wrapper.eq(ProotherSettleEntity::getContractId, settleVO.getContractId());
        List<ProotherSettleEntity> settleList = settleService.list(wrapper);
        // Both sums start from zero, so a contract with no matching settlements yields zero
        // totals.
        BigDecimal totalMny = settleList.stream().map(ProotherSettleEntity::getMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalTaxMny = settleList.stream().map(ProotherSettleEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        // ComputeUtil.safeSub combines the settled sum with the contract amount, settled sum
        // first, for both net and tax-inclusive money.
        totalVO.setMoney(ComputeUtil.safeSub(totalMny, contract.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalTaxMny, contract.getContractTaxMny()));
        totalVO.setLinkUrl(linkUrl);
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * 结算金额管控规则
     */
    @Override
    public ParamsCheckVO mnyCtrl(SettleVO settleVO, Boolean flag) {
        // Indexed by the rule's control type: 0 none, 1 warn, 2 alert.
        String [] paramsArray = {"none","warn","alert"};
        ParamsCheckVO resp = new ParamsCheckVO();
        CommonResponse<List<BillParamVO>> paramListResp = null;
        // The rule set depends on settleType: 0 reads the process code, any other value the final
        // one.
        if(settleVO.getSettleType() == 0){
            paramListResp = paramConfigApi.getBillParamByCodeAndOrgId(PRO_OTHER_CHECK_PARAM_NAME, settleVO.getOrgId());
        }else {
            paramListResp = paramConfigApi.getBillParamByCodeAndOrgId(PRO_OTHER_CHECK_PARAM_NAME_FINAL, settleVO.getOrgId());
        }

        // Without rules the response is returned with no warnType set and no details.
        if (!paramListResp.isSuccess()) {
            logger.error("获取其他支出合同参数-[{}]控制规则失败， {}", PRO_OTHER_CHECK_PARAM_NAME, JSONObject.toJSONString(paramListResp));
            return resp;
        }
        // A missing contract aborts the check with a BusinessException.
        ProotherContractEntity contract = contractService.selectById(settleVO.getContractId());
        if (null == contract) {
            logger.info("获取合同信息失败！");
            throw new BusinessException("获取合同信息失败！");
        }
        List<ParamsCheckVO> checkVOList = new ArrayList<>();
        BigDecimal roleValue = null;
        ParamsCheckVO paramsCheckVO = null;
        List<ParamsCheckDsVO> checkDsVOS = null;
        for(BillParamVO billParamVO : paramListResp.getData()){
            checkDsVOS = new ArrayList<>();
            paramsCheckVO = new ParamsCheckVO();
            roleValue = billParamVO.getRoleValue();
            // Control type 1 sets warn directly; other values index the array, so 0 gives none and
            // 2 gives alert.
            if(1==billParamVO.getControlType()){
                paramsCheckVO.setWarnType(paramsArray[1]);
            }else {
                paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
            }
            // Rules of type none are skipped entirely and never reach checkVOList.
            if(!"none".equals(paramsCheckVO.getWarnType())){
                BigDecimal taxMny = settleVO.getTaxMny();
                // Cumulative total: stored committed and passed amounts plus this settlement,
                // unless flag is true; limit: contract tax amount times roleValue over 100.
                BigDecimal totalTaxMny = getLastTaxMny(settleVO.getContractId(), taxMny, flag);
                BigDecimal contractTaxMny = getContractTaxMny(contract.getContractTaxMny(), roleValue);

                // 累计结算含税金额 > 合同金额*系数值
                if (totalTaxMny.compareTo(contractTaxMny) > 0) {
                    BigDecimal overTaxMny = getOverTaxMny(totalTaxMny, contractTaxMny);
                    ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                    paramsCheckDsVO.setWarnItem("合同超结");
                    paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("本次结算金额：").append(taxMny.setScale(2, RoundingMode.DOWN))
                            .append("，含本次累计结算金额：").append(totalTaxMny.setScale(2, RoundingMode.DOWN))
                            .append("，合同金额*").append(roleValue).append("%：").append(contractTaxMny.setScale(2, RoundingMode.DOWN))
                            .append("。超结金额：").append(overTaxMny.setScale(2, RoundingMode.DOWN));
                    paramsCheckDsVO.setContent(String.valueOf(stringBuffer));
                    paramsCheckDsVO.setOrgName(billParamVO.getOrgName());
                    checkDsVOS.add(paramsCheckDsVO);
                    paramsCheckVO.setDataSource(checkDsVOS);
                }else {
                    // Within the limit the rule is downgraded to none and carries no details.
                    paramsCheckVO.setWarnType(paramsArray[0]);
                }
                checkVOList.add(paramsCheckVO);
            }
        }
        // Only entries carrying details are grouped by warn type, so downgraded rules drop out
        // here.
        Map<String, List<ParamsCheckVO>> checkListMap = checkVOList.stream()
                .filter(e -> e.getDataSource().size()>0).collect(Collectors.groupingBy(ParamsCheckVO::getWarnType));
        List<ParamsCheckVO> result = new ArrayList<>();
        // Alert outranks warn: if any alert rule was exceeded, only alert details are returned,
        // even when warn rules were exceeded too.
        if(null != checkListMap.get("alert")){//拦截

            result = checkListMap.get("alert");
            resp.setWarnType(paramsArray[2]);
        }else if(null != checkListMap.get("warn")){//预警

            result = checkListMap.get("warn");
            resp.setWarnType(paramsArray[1]);
        }else{
            resp.setWarnType(paramsArray[0]);
        }
        // Details of every rule in the winning group are merged into one list on the response.
        if(CollectionUtils.isNotEmpty(result)){
            for(ParamsCheckVO p : result){
                resp.getDataSource().addAll(p.getDataSource());
            }
        }
        return resp;
    }

    /**
     * 累计结算含税金额
     * @param contractId 合同id
     * @param taxMny 本期结算含税金额
     * @param flag 为true时不计入本期结算金额
     */
    @Override
    public BigDecimal getLastTaxMny(Long contractId, BigDecimal taxMny, Boolean flag) {
        // Spring's Assert throws IllegalArgumentException with these messages when either argument
        // is null.
        Assert.notNull(contractId, "合同id不能为空");
        Assert.notNull(taxMny, "本期结算金额不能为空");

        List<Integer> billState = new ArrayList<>();
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());

        QueryWrapper<ProotherSettleEntity> qw = new QueryWrapper<>();
        qw.eq("contract_id", contractId);
        qw.in("bill_state",billState);
        // History counts submitted and passed settlements of this contract of every type.
        List<ProotherSettleEntity> settles = super.list(qw);
        // With no history the given amount is returned before flag is read, so flag has no effect
        // here.
        if (CollectionUtils.isEmpty(settles)) {
            return taxMny;
        }
        // flag true leaves only history: e.g. history 500 and 300 with taxMny 200 gives 1000, or
        // 800 when flag is true.
        if(Boolean.TRUE.equals(flag)) {
            taxMny = BigDecimal.ZERO;
        }
        //累计结算金额等于历史结算金额加本次结算金额
        return settles.stream().map(ProotherSettleEntity::getTaxMny).reduce(taxMny,BigDecimal::add);

    }
    /**
     * 获取超结金额
     * @param totalTaxMny  累计结算含税金额
     * @param contractTaxMny 合同金额*系数值
     */
    @Override
    public BigDecimal getOverTaxMny(BigDecimal totalTaxMny, BigDecimal contractTaxMny){
        // The result is negative when the total is below the limit, e.g. 1200 and 1100 give 100
        // while 1000 and 1100 give -100.
        Assert.notNull(totalTaxMny, "含本期累计结算金额不能为空");
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        return totalTaxMny.subtract(contractTaxMny);
    }

    /**
     * 合同金额*系数值
     * @param contractTaxMny 合同金额
     * @param roleValue      控制规则值
     */
    @Override
    public BigDecimal getContractTaxMny(BigDecimal contractTaxMny,BigDecimal roleValue){
        // Both arguments must be non-null or Spring's Assert throws IllegalArgumentException.
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        Assert.notNull(roleValue, "控制规则值不能为空");
        // The limit is the contract amount times roleValue divided by 100, without rounding, so
        // roleValue 110 on a contract of 1000 gives 1100 and 33.333 gives 333.33.
        return contractTaxMny.multiply(roleValue).divide(BigDecimal.valueOf(100));
    }

    /**
     *  保存或提交页面调用此方法
     *  因为关联的明细构成规则会变化的，每次都判断
     * @param prootherSettleEntity
     *          1.之前关联关系为0，现在提交过来的数据都是有关联的，那么保存都是同步的
     *          2.之前关联关系为1，现在提交过来的数据都是有关联的，那么保存和提交都是同步的
     *          3.之前关联关系为1，现在提交过来的数据都是有关联的，也有没有关联的，那么保存和提交都是不同步的
     */
    @Override
    public void costPush(ProotherSettleEntity prootherSettleEntity) {
        logger.info("开始costPush");
        // The new flag is derived from the detail and other lists the caller attached to the
        // entity, not from the database.
        String newRelationFlag = associatedFlag(prootherSettleEntity);
        logger.info("开始costPush newRelationFlag:"+newRelationFlag);
        LambdaUpdateWrapper<ProotherSettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Writes the new flag by id through an update wrapper, which leaves the in-memory entity
        // untouched, so the next line still sees the old flag.
        updateWrapper.in(BaseEntity::getId,prootherSettleEntity.getId());
        updateWrapper.set(ProotherSettleEntity::getRelationFlag,newRelationFlag);
        super.update(updateWrapper);
        String oldRelationFlag = prootherSettleEntity.getRelationFlag();
        // Old flag "1": costs are rebuilt only when the new flag is also "1"; otherwise only a log
        // line records the removal.
        if("1".equals(oldRelationFlag) ){
            if("1".equals(newRelationFlag)){
                // 推送成本数据
                saveCost(prootherSettleEntity);
            }
            if(!"1".equals(newRelationFlag)) {
                logger.info("删除成本中心之前的数据-领料出库Id---{}",prootherSettleEntity.getId());
            }
        }
        // Old flag "0" builds costs only when every row is now linked; a null or other old flag
        // builds nothing.
        if("0".equals(oldRelationFlag) ) {
            if ("1".equals(newRelationFlag)) {
                // 推送成本数据
                saveCost(prootherSettleEntity);
            }
        }
    }

    @Override
    public void costDeletePush(ProotherSettleEntity prootherSettleEntity) {
        // Only resets the stored relation flag to "0" by id, so the next costPush treats the
        // settlement as previously unlinked.
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-结算单Id---{}",prootherSettleEntity.getId());
        LambdaUpdateWrapper<ProotherSettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId,prootherSettleEntity.getId());
        updateWrapper.set(ProotherSettleEntity::getRelationFlag,"0");
        super.update(updateWrapper);
    }

    /**
     * 推送成本
     */
    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO settleVO) {
        // Loads the stored settlement by id; its detail and other lists are replaced only when the
        // VO supplies non-empty ones.
        ProotherSettleEntity prootherSettleEntity = baseMapper.selectById(settleVO.getId());
        if (CollectionUtils.isNotEmpty(settleVO.getDetailList())) {
            List<SettleDetailEntity> storeSubEntityList = BeanMapper.mapList(settleVO.getDetailList(), SettleDetailEntity.class);
            prootherSettleEntity.setDetailList(storeSubEntityList);
        }
        if (CollectionUtils.isNotEmpty(settleVO.getOtherList())) {
            List<SettleOtherEntity> otherEntities = BeanMapper.mapList(settleVO.getOtherList(), SettleOtherEntity.class);
            prootherSettleEntity.setOtherList(otherEntities);
        }
        super.saveOrUpdate(prootherSettleEntity, false);
        // Runs after the save so the flag comparison works on the entity as just stored.
        costPush(prootherSettleEntity);
        return CommonResponse.success(BeanMapper.map(prootherSettleEntity, SettleVO.class));
    }

    /**
     * 保存及更新
     */
    @Override
    public SettleVO saveOrUpdateSettle(SettleVO saveOrUpdateVO) {
        // A null id means a new settlement; otherwise the stored row is updated.
        ProotherSettleEntity entity = BeanMapper.map(saveOrUpdateVO, ProotherSettleEntity.class);
        ProotherSettleEntity oldProotherSettleEntity = null;
        if(entity.getId() == null) {
            // A blank bill code is generated from BILL_CODE for the current tenant; a failed
            // generation aborts the save with a BusinessException.
            if(StringUtils.isBlank(entity.getBillCode())){
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if(!billCode.isSuccess()){
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setBillCode(billCode.getData());
            } else {
                // A caller-supplied code must not already be used by another settlement of the
                // same tenant.
                if (checkSameBillCode(BeanMapper.map(entity, ContractVO.class))) {
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }
            // New settlements start unfiled, with relation and proportion flags "0".
            entity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");

            // 给结算计次赋值
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            queryParam.getParams().put("contractId", new Parameter("eq",saveOrUpdateVO.getContractId()));
            List<ProotherSettleEntity> prootherSettleEntityList = super.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(prootherSettleEntityList)) {
                entity.setSettleTimes(prootherSettleEntityList.size());
            } else {
                entity.setSettleTimes(0);
            }

        } else {
            // On update a blank code keeps the stored one, and the stored row is kept to compare
            // settleType afterwards.
            oldProotherSettleEntity = super.selectById(entity.getId());
            if(StringUtils.isBlank(entity.getBillCode())) {
                entity.setBillCode(oldProotherSettleEntity.getBillCode());
            } else {
                if (checkSameBillCode(BeanMapper.map(entity, ContractVO.class))) {
                    throw new BusinessException("编码重复，不允许保存!");
                }
            }
        }
        super.saveOrUpdate(entity, false);
        // A new completion settlement terminates the contract; an update that keeps its type sets
        // terminated for type 1 and back to in-performance otherwise; a new process settlement
        // leaves the state alone.
        if((saveOrUpdateVO.getId() == null && saveOrUpdateVO.getSettleType() == 1) ||
                (saveOrUpdateVO.getId() != null && saveOrUpdateVO.getSettleType().equals(oldProotherSettleEntity.getSettleType()))) {
            contractService.changeContractPerformanceState(saveOrUpdateVO.getSettleType().equals(1) ? ContractPerformanceStateEnum.已终止.getStateCode() : ContractPerformanceStateEnum.履约中.getStateCode(), entity.getContractId());
        }

        return BeanMapper.map(entity,SettleVO.class);
    }

    @Override
    public String delBatch(List<SettleVO> vos) {
        // Ids that match no row are skipped without notice.
        QueryWrapper<ProotherSettleEntity> query = new QueryWrapper<>();
        query.in("id",vos.stream().map(SettleVO::getId).collect(Collectors.toList()));
        List<ProotherSettleEntity> settleList = super.list(query);
        StringBuilder sp = new StringBuilder();
        if(ListUtil.isNotEmpty(settleList)){
            for(ProotherSettleEntity vo : settleList){
                // A completion settlement is removed only after the contract is successfully set
                // back to in-performance; otherwise its contract name and code are collected
                // instead.
                if (vo.getSettleType().equals(1)) {
                    boolean result = contractService.changeContractPerformanceState(ContractPerformanceStateEnum.履约中.getStateCode(), vo.getContractId());
                    if (result) {
                        super.removeById(vo.getId());
                    } else {
                        sp.append("、").append(vo.getContractName()).append("、[").append(vo.getContractCode()).append("]");
                    }
                } else {
                    super.removeById(vo.getId());
                }
            }
        }
        if (sp.toString().length() > 0) {
            // Each failure is prefixed with "、", so the first one is stripped, e.g.
            // "、A、[c1]、B、[c2]" returns "A、[c1]、B、[c2]"; null means every found row was removed.
            return sp.substring(1);
        }
        return null;
    }

    /**
     * True when another settlement in the current tenant uses the same bill code; a positive id
     * excludes the settlement's own row, so re-saving it unchanged passes.
     */
    private Boolean checkSameBillCode(ContractVO contractVO) {
        Long tenantId = InvocationInfoProxy.getTenantid();
        LambdaQueryWrapper<ProotherSettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(ProotherSettleEntity::getBillCode, contractVO.getBillCode());
        lambda.eq(BaseEntity::getTenantId, tenantId);
        if (null != contractVO.getId() && contractVO.getId() > 0L) {
            lambda.ne(BaseEntity::getId, contractVO.getId());
        }
        return super.list(lambda).size() > 0;
    }

    /**
     * 判断是否关联
     */
    private String associatedFlag(ProotherSettleEntity prootherSettleEntity) {
        // Result is "1" only when at least one list is non-empty and every row in both lists has
        // both a WBS id and a subject id; e.g. one detail row missing its subject gives "0".
        List<SettleDetailEntity> detailList = prootherSettleEntity.getDetailList();// 其他费用支出的明细
        List<SettleOtherEntity> otherList = prootherSettleEntity.getOtherList();// 其他费用支出的下游要素
        String newRelationFlag = "1";
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                if (null != detailEntity.getDetailWbsId() && null != detailEntity.getDetailSubjectId()) {
                    //有关联 不做操作
                } else {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherEntity otherEntity : otherList) {
                if (null != otherEntity.getOtherWbsId() && null != otherEntity.getOtherSubjectId()) {
                    //有关联 不做操作
                } else {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // Two empty lists count as unlinked rather than trivially linked.
        if (CollectionUtils.isEmpty(otherList) && CollectionUtils.isEmpty(detailList)) {
            newRelationFlag = "0";
        }
        return newRelationFlag;
    }

    /**
     * 保存成本
     *
     * @param prootherSettleEntity 结算单实体
     */
    private void saveCost(ProotherSettleEntity prootherSettleEntity) {
        // Builds one cost row per detail row that has a settle quantity and per other row;
        // settleType 1 and 0 choose the final and process source types, other values leave it
        // unset.
        logger.info("推送结算实体：" + JSONObject.toJSONString(prootherSettleEntity));
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettleDetailEntity> detailList = prootherSettleEntity.getDetailList();// 其他费用支出的明细
        List<SettleOtherEntity> otherList = prootherSettleEntity.getOtherList();// 其他费用支出的下游要素
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                // Detail rows with a null settle quantity are left out of the cost rows.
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
                    // The table tag tells detail rows from other rows, and detail rows take their
                    // date from the settle date while other rows use their create time.
                    costDetailVO.setSourceTabType("SET_OTHER_DETAIL");
                    if(prootherSettleEntity.getSettleType() == 1){
                        costDetailVO.setSourceType("FIN_OTHER_DE");
                    }
                    if(prootherSettleEntity.getSettleType() == 0){
                        costDetailVO.setSourceType("PRO_OTHER_DE");
                    }
                    costDetailVO.setHappenDate(detailEntity.getSettleDate());
                    costDetailVO.setCreateUserName(detailEntity.getCreateUserCode());
                    costDetailVO.setProjectId(prootherSettleEntity.getProjectId());
                    costDetailVO.setSourceBillUrl("/ejc-steelstructure-frontend/#/settleList/costCard?id=" + prootherSettleEntity.getId());
                    costDetailVO.setSourceBillCode(prootherSettleEntity.getBillCode());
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
                costDetailVO.setHappenDate(otherEntity.getCreateTime());
                costDetailVO.setCreateUserName(otherEntity.getCreateUserCode());
                if(prootherSettleEntity.getSettleType() == 1){
                    costDetailVO.setSourceType("FIN_OTHER_OT");
                }
                if(prootherSettleEntity.getSettleType() == 0){
                    costDetailVO.setSourceType("PRO_OTHER_OT");
                }
                costDetailVO.setSourceBillUrl("/ejc-steelstructure-frontend/#/settleList/costCard?id=" + prootherSettleEntity.getId());
                costDetailVO.setSourceBillCode(prootherSettleEntity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.其他支出合同结算.getTypeName());
                costDetailVO.setSourceTabType("SET_OTHER_OTHER");
                costDetailVO.setProjectId(prootherSettleEntity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        // The assembled rows are logged as JSON only when at least one row was built.
        if (CollectionUtils.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------：{}", JSONObject.toJSONString(costDetailVOList));
        }
    }


}
