/*
 * Manages settlement bills raised against equipment installation-and-removal contracts, from the
 * checks made before a new settlement to the updates other systems receive once a bill is saved or
 * approved. Before a new bill, it checks earlier settlements and pending contract changes, and it
 * lists a contract's effective settlements with their running totals. After saving or approval, it
 * copies the bill into the shared settlement pool, pushes its rows to the cost centre, pushes a
 * completion bill's over- or under-run against the contract amount to target cost, and rewrites
 * the contract pool's cumulative settled amounts. A separate check compares the cumulative taxed
 * amount with per-organisation limits read from bill parameters.
 */
package com.lorlalio.business.proequipmentcorprent.settle.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ChangeEntity;
import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractEntity;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.service.IChangeService;
import com.lorlalio.business.proequipmentcorprent.ac.service.IContractService;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleDetailEntity;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleEntity;
import com.lorlalio.business.proequipmentcorprent.settle.bean.SettleOtherEntity;
import com.lorlalio.business.proequipmentcorprent.settle.enums.SettleTypeEnum;
import com.lorlalio.business.proequipmentcorprent.settle.mapper.SettleMapper;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleDetailService;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleOtherService;
import com.lorlalio.business.proequipmentcorprent.settle.service.ISettleService;
import com.lorlalio.business.proequipmentcorprent.settle.vo.SettleRecordVO;
import com.lorlalio.business.proequipmentcorprent.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name settleService; the inherited count, list, update and saveOrUpdate
 * calls all act on the settlement table through SettleMapper.
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {

    @Autowired
    private IChangeService changeService;
    @Autowired
    private SettleMapper settleMapper;
    /**
     * The service's own interface bean; targetCost and pushTargetCost go through it rather than
     * calling the methods on this directly.
     */
    @Autowired
    private ISettleService settleService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private ISettleDetailService detailService;
    @Autowired
    private ISettleOtherService otherService;

    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISettlePoolApi settlePoolApi;

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IParamConfigApi paramConfigApi;

    /**
     * Backend base host, used by pushTargetCost to build the target-cost link when no frontend
     * host is configured.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;
    /**
     * When the property is absent this holds the four-letter text null, not a Java null, which is
     * why pushTargetCost compares against that literal.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;
    @Autowired
    private IExecutionApi executionApi;
    /**
     * Parameter code looked up in checkParamsMny when the settlement type is 0 (process
     * settlement).
     */
    private final static String CHECK_PARAM_CODE_GC = "P-lE5KWw55";
    /**
     * Parameter code looked up in checkParamsMny when the settlement type is 1 (completion
     * settlement).
     */
    private final static String CHECK_PARAM_CODE_ZZ = "P-9sGUw20157";
    /**
     * Runs three blocking checks in order and returns the first failure as an error response; only
     * when all pass does it return the latest effective cumulative figures for the requested
     * settlement type. Those figures become the new bill's previous-settlement baseline.
     */
    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId,Date settleDate,Integer settleType){
        SettleVO settleVO = new SettleVO();
        // 查询当前合同是否还能被结算(当前合同是否进行了最终结算)
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        // First check: the contract already has a completion settlement that is passed or
        // committed, whatever settleType is requested.
        lambda.eq(SettleEntity :: getContractId,contractId);
        lambda.eq(SettleEntity :: getSettleType, SettleTypeEnum.完工.getCode());
        lambda.and(c -> c.in(SettleEntity :: getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()));
        // Any count above zero blocks the contract.
        int resultCount = (int) super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        }
        //判断合同正在变更过程中，不可以进行完工结算
        QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
        contractQuery.eq("contract_id",contractId);
        ContractEntity contractEntity = contractService.selectById(contractId);
        // The pending-change check runs only for completion requests (settleType 1), and only when
        // the contract exists and has a change id.
        if(null!=contractEntity && null!=contractEntity.getChangeId() && settleType==1){
            LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper();
            changeContractLambda.eq(ChangeEntity :: getId,contractEntity.getChangeId());
            changeContractLambda.and(c -> c.in(ChangeEntity :: getBillState,
                    BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                    BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
            int changeResultCount = (int) changeService.count(changeContractLambda);
            if (changeResultCount > 0) {
                return CommonResponse.error("当前合同正在进行变更，不可以进行完工结算！");
            }
        }
        // 查询当前合同是否还有未审批的结算单，有则返回
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity :: getContractId,contractId);
        // Third check: any settlement on the contract whose state is neither passed nor committed,
        // of any type, blocks a new one.
        settleLambda.and(c -> c.notIn(SettleEntity :: getBillState,
                BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = super.list(settleLambda);
        // The error message names the type of the first row returned; a row with no type gives an
        // empty type name.
        if (resultList.size() > 0 && null != resultList.get(0)) {
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，请选择其他合同。");
        }

        // The newest effective settlement of the same type carries the running totals, so
        // descending creation time puts it first.
        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id",contractId);
        listQuery.eq("settle_type",settleType);
        listQuery.in("bill_state",new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode()});
        listQuery.orderByDesc("create_time");
        List<SettleEntity> list = super.list(listQuery);
        BigDecimal settleScale = BigDecimal.ZERO;
        // Null totals on that row and the no-history case both become zero. For example, with no
        // earlier process settlement, scale and both amounts start at 0.
        if(list.size()>0){
            settleVO.setSettleScale(list.get(0).getTotalSettleScale()==null ? BigDecimal.ZERO : list.get(0).getTotalSettleScale());
            settleVO.setLastTaxMny(list.get(0).getTotalTaxMny()==null ? BigDecimal.ZERO : list.get(0).getTotalTaxMny());
            settleVO.setLastMny(list.get(0).getTotalMny()==null ? BigDecimal.ZERO : list.get(0).getTotalMny());
        }else{
            settleVO.setLastTaxMny(BigDecimal.ZERO);
            settleVO.setLastMny(BigDecimal.ZERO);
            settleVO.setSettleScale(BigDecimal.ZERO);
        }
        return CommonResponse.success("当前合同可用！",settleVO);
    }

    /**
     * 合同下结算记录（合同金额，合同状态，已生效的结算记录，累计结算金额及比例）
     * @param contractId
     * @param settleType
     * @return
     */
    @Override
    public SettleRecordVO queryDetailRecord(Long contractId,Integer settleType) {
        // The contract is read without a null check, so contractId must name an existing contract.
        SettleRecordVO settleRecordVO = new SettleRecordVO();
        ContractEntity contract = contractService.selectById(contractId);

        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractMny(contract.getContractMny());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());

        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id",contractId);
        listQuery.in("bill_state",BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("create_time");
        List<SettleEntity> list = super.list(listQuery);
        List<SettleVO> settleVOS = BeanMapper.mapList(list, SettleVO.class);
        settleVOS.forEach(vo -> {
            // Types other than 0 and 1 leave the display text unset.
            if (vo.getSettleType() == 1) {
                vo.setSettleTypeStr("完工结算");
            } else if (vo.getSettleType() == 0) {
                vo.setSettleTypeStr("过程结算");
            }
            if(null != vo.getTotalSettleScale()){
                // The percentage text is cut, not rounded, to two decimals: a scale of 45.6789
                // gives 45.67%.
                int i = vo.getTotalSettleScale().toString().indexOf(".");
                String substring = vo.getTotalSettleScale().toString().substring(0, i + 3);
                vo.setTotalSettleScaleStr(substring+'%');
            }
        });
        settleRecordVO.setSettleList(settleVOS);

        // Because the list is sorted newest first, the first effective settlement of any type
        // gives the contract's cumulative taxed amount and ratio.
        SettleEntity lastSettleRecord  = CollectionUtils.isNotEmpty(list) ? list.get(0):null;
        if (lastSettleRecord != null) {
            settleRecordVO.setTotalSettleMny(lastSettleRecord.getTotalTaxMny());
            settleRecordVO.setSettleRatio(lastSettleRecord.getTotalSettleScale());
        }else {
            settleRecordVO.setTotalSettleMny(BigDecimal.ZERO);
            settleRecordVO.setSettleRatio(BigDecimal.ZERO);
        }
        // beforeNewSettleCheck returns null or a blocking message, so a blank result means a new
        // settlement of this type may be added.
        settleRecordVO.setCanAddNewSettleFlag(StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)));
        return settleRecordVO;
    }

    /**
     * Returns null when a settlement of the given type may be created, otherwise a message saying
     * why not. Callers treat a blank result as permission.
     */
    @Override
    public String beforeNewSettleCheck(Long contractId, Integer settleType) {
        //节点完工都不可以创建 完工
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        // Matches rows of this contract that are either node or process settlements still
        // uncommitted, approving or unapproved, or completion settlements in any state. One match
        // is enough to block.
        query.and(w -> w.and(q -> q.in("settle_type", new Object[]{SettleTypeEnum.节点.getCode(), SettleTypeEnum.过程.getCode()}).in("bill_state", new Object[]{BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()})).or(q -> q.eq("settle_type", SettleTypeEnum.完工.getCode())));
        List<SettleEntity> billList = super.list(query);
        if (CollectionUtils.isNotEmpty(billList)) {
            // For a completion request the message says a completion settlement exists. Other
            // requests get the unapproved-bill message, even when the blocking row was a
            // completion settlement.
            if (SettleTypeEnum.完工.getCode().equals(settleType)) {
                return "合同已经生成了完工结算，不可以进行 " + SettleTypeEnum.getDescriptionByCode(settleType) + "结算";
            }
            return "有未生效的过" + SettleTypeEnum.getDescriptionByCode(SettleTypeEnum.节点.getCode()) + "算单据，不可以进行" + SettleTypeEnum.getDescriptionByCode(settleType) + "结算";
        }
        // Completion requests also pass through the pending-change check used in
        // queryUnusedContract.
        if (SettleTypeEnum.完工.getCode().equals(settleType)) {
            StringBuffer stringBuffer = new StringBuffer();
            //判断合同正在变更过程中，不可以进行完工结算
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id", contractId);
            ContractEntity contractEntity = contractService.selectById(contractId);
            // No contract, or a contract with no change id, skips the check and allows the
            // request.
            if (null != contractEntity && null != contractEntity.getChangeId()) {

                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper();
                changeContractLambda.eq(ChangeEntity :: getId, contractEntity.getChangeId());
                changeContractLambda.and(c -> c.in(ChangeEntity :: getBillState, new Object[]{BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()}));
                int changeResultCount = (int) changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return "当前合同正在进行变更，不可以进行完工结算！";
                }
            }
        }
        // Null here means every check passed.
        return null;
    }

    /**
     * Removes the pool record whose source id is this settlement id. It returns true on success
     * and throws on failure, so it never returns false.
     */
    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id);
        // The pool locates the record by source id alone, so only that field is filled.
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if(res.isSuccess()){
            logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return true;
        }else{
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
            throw new BusinessException("将结算单从结算池中删除失败:"+res.getMsg());
        }
    }

    /**
     * Builds a settlement-pool record from the bill and saves or updates it in the pool. Any
     * failure surfaces as a BusinessException.
     */
    @Override
    public boolean pushSettleToPool(SettleVO settleVO) {

        SettlePoolVO poolVO = new SettlePoolVO();

        try {
            //两个对象自动转换（先只转换两边都有的字段，还有几个其他字段手动转换）
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            // The generic copy must run first: the manual step reads the copied bill state and
            // overwrites fields whose types differ between the two objects.
            BeanConvertorUtil.convert(settleVO,poolVO);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");

            // This step can return early without contract data; the push below still goes ahead
            // with the fields filled so far.
            convertSettleVOToSettlePoolVO(settleVO, poolVO);
            // A relative frontend path to the bill card, the same form saveCost uses for cost
            // rows.
            poolVO.setBillCodeUrl("/ejc-proequipment-frontend/#/settleList/card?id="+settleVO.getId());//结算单链接路径
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(poolVO);

            // This exception is caught below and replaced, so the pool's own message reaches only
            // the log.
            if(!res.isSuccess()){
                logger.error("结算单推送结算池失败！结算单id-{}，{}",settleVO.getId(),res.getMsg());
                throw new BusinessException("结算单推送结算池失败:"+res.getMsg());
            }
            logger.info("结算单推送至结算池成功！结算单id-{}",settleVO.getId());
            return true;

        } catch (Exception e) {
            logger.error("结算-{}推送结算池失败，",settleVO.getId(),e);
            throw new BusinessException("结算单推送结算池失败!");
        }
    }

    /**
     * Fills pool fields the generic copy cannot. Settlement type 0 maps to the process-settlement
     * source type, and any other value maps to the final-settlement one. Settlement property and
     * handle type are both fixed at 0.
     */
    private void convertSettleVOToSettlePoolVO(SettleVO settleVO, SettlePoolVO poolVO) {
        if(null != settleVO && null != poolVO){

            logger.info("结算单对象 -> 结算池对象手动转换开始");

            //需要手动转换的字段集合如下（有一些相同名称但是不同类型的字段需要手动转换，还有一些状态字段、中文名称字段的转换）
            //结算来源类型：按结算类型区分过程结算与最终结算
            poolVO.setSourceType(settleVO.getSettleType()==0?SettleSourceTypeEnum.安拆合同过程结算.getCode():SettleSourceTypeEnum.安拆合同最终结算.getCode());
            poolVO.setSettleProperty(0);//结算属性
            poolVO.setHandleType(0);//处理方式

            // The previous tax is the absolute difference of the previous taxed and untaxed
            // totals. For example, 113 and 100 give 13, and either being null gives null.
            poolVO.setLastTaxMny(settleVO.getLastTaxMny());//上次提报价税合计
            poolVO.setLastMny(settleVO.getLastMny());//上次提报无税合计

            //税额数值人工计算
            poolVO.setLastTax(getSubStractAbs(settleVO.getLastTaxMny(),settleVO.getLastMny()));//上次提报税额
            poolVO.setContractType(ContractTypeEnum.安拆合同.getTypeCode());//合同类型code-设备安拆
            // Reads the bill state that BeanConvertorUtil copied onto poolVO, so the generic
            // conversion must come first.
            poolVO.setBillStateName(BillStateEnum.getEnumByStateCode(poolVO.getBillState()).getDescription());//单据状态名称

            //根据合同id搜索合同，将部分信息补充至结算池
            ContractEntity ce = contractService.selectById(settleVO.getContractId());
            logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}", settleVO.getContractId());
            // Without the contract, the contract flag, main contract, first party, sign date and
            // audit fields stay unset.
            if(ce==null) {
                logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}，未查询到合同信息，故结算单的 主合同/甲方/乙方/签订日期/创建时间和人员/更新时间和人员 等信息无法推送至结算池", settleVO.getContractId());
                return;
            }
            // Marks that contract details were supplied. Creation and update data come from the
            // settlement itself, not the contract.
            poolVO.setContractFlag(1);//主合同信息补充填写标志
            poolVO.setMaiContractId(ce.getMainContractId());//主合同id
            poolVO.setMaiContractName(ce.getMainContractName());//主合同名称
            poolVO.setMaiContractCode(ce.getMainContractCode());//主合同编码
            poolVO.setContractTypeName(ContractTypeEnum.安拆合同.getTypeName());//合同类型-设备安拆
            poolVO.setSupplementFlag(ce.getSupplementFlag());//补充协议标志
            poolVO.setMemo(ce.getMemo());//备注

            poolVO.setPartyaId(ce.getFirstPartyId());//甲方id
            poolVO.setPartyaName(ce.getFirstPartyName());//甲方名称
            poolVO.setSignDate(ce.getSignDate());//签订日期
            poolVO.setCreateTime(settleVO.getCreateTime());//创建时间
            poolVO.setCreateUserCode(settleVO.getCreateUserCode());//创建人员
            poolVO.setUpdateTime(settleVO.getUpdateTime());//更新时间
            poolVO.setUpdateUserCode(settleVO.getUpdateUserCode());//更新人员
            logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
        }else{
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
        }
    }




    /**
     * Builds a target-cost execution record with one total and an empty detail list. Its amounts
     * are the sum of the contract's qualifying settlements minus the contract amount.
     */
    @Override
    public ExecutionVO targetCost(SettleVO settleVO,String linkUrl) {

        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();

        totalVO.setSourceId(settleVO.getId()); //单据ID
        totalVO.setTenantId(settleVO.getTenantId());
        totalVO.setBillCode(settleVO.getBillCode()); //单据编码
        totalVO.setOrgId(settleVO.getOrgId());
        totalVO.setBillType("EJCBT202204000007");//单据类型编码
        totalVO.setBussinessType(BussinessTypeEnum.大型设备安拆合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        // A missing project or organisation stops the push with the same message for both.
        if(settleVO.getProjectId() == null){
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setProjectId(settleVO.getProjectId());
        if(settleVO.getOrgId() == null){
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setOrgId(settleVO.getOrgId());

        // Only rows with bill state 1 or 3 and dr 0 are summed, so the bill being pushed counts
        // only if its own state is one of these.
        LambdaQueryWrapper<SettleEntity> query = new LambdaQueryWrapper<SettleEntity>();
        query.eq(SettleEntity::getContractId,settleVO.getContractId());
        query.in(SettleEntity::getBillState, 1, 3);
        query.eq(SettleEntity::getDr,0);
        List<SettleEntity> entity = settleService.list(query);

        BigDecimal sumMny = BigDecimal.ZERO;
        BigDecimal sumTaxMny = BigDecimal.ZERO;
        ContractEntity contractEntity = contractService.selectById(settleVO.getContractId());
        // safeAdd folds the amounts together, so nulls do not break the running sums.
        for(SettleEntity settleEntity :entity){
            sumMny = ComputeUtil.safeAdd(sumMny,settleEntity.getMny());
            sumTaxMny = ComputeUtil.safeAdd(sumTaxMny,settleEntity.getTaxMny());
        }

        // The difference is signed. For example, settlements of 120000 against a contract of
        // 100000 give 20000, and 80000 gives -20000. Taxed amounts follow the same rule.
        totalVO.setMoney(ComputeUtil.safeSub(sumMny,contractEntity.getContractMny())); //单据无税金额
        totalVO.setTaxMoney(ComputeUtil.safeSub(sumTaxMny,contractEntity.getContractTaxMny())); //单据含税金额
        totalVO.setLinkUrl(linkUrl); //单据url

        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Loads the stored bill, replaces its detail and other rows with those on the VO, saves it,
     * and then runs costPush on it.
     */
    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO settleVO){
        SettleEntity entity = this.baseMapper.selectById(settleVO.getId());
        // An empty or missing list on the VO leaves the loaded entity's list untouched rather than
        // clearing it.
        if(CollectionUtils.isNotEmpty(settleVO.getDetailList()) ){
            List<SettleDetailEntity> detailEntityList = BeanMapper.mapList(settleVO.getDetailList(), SettleDetailEntity.class);
            entity.setDetailList(detailEntityList);
        }
        if(CollectionUtils.isNotEmpty(settleVO.getOtherList())){
            List<SettleOtherEntity> otherEntityList = BeanMapper.mapList(settleVO.getOtherList(), SettleOtherEntity.class);
            entity.setOtherList(otherEntityList);
        }
        //先保存下基础信息
        super.saveOrUpdate(entity,false);
        // costPush relies on the lists and relation flag of this saved entity.
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, SettleVO.class));
    }

    /**
     * Works out whether every cost row is linked to a subject and a WBS item, then pushes, deletes
     * or leaves cost-centre data based on the previous and new link states. It ends by storing the
     * new flag on the bill.
     */
    @Override
    public void costPush(SettleEntity settleEntity) {
        logger.info("开始costPush");
        List<SettleDetailEntity> detailList = settleEntity.getDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getOtherList();
        String newRelationFlag = "1";
        // Any detail or other row missing a subject id or a WBS id marks the whole bill as
        // unlinked.
        if(CollectionUtils.isNotEmpty(detailList)){
            for (SettleDetailEntity detailEntity : detailList) {
                if(null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if(CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherEntity otherEntity : otherList) {
                if(null == otherEntity.getSubjectId() || null == otherEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // A bill with no rows at all is also unlinked, so linked means at least one row and every
        // row fully linked.
        if (ListUtil.isEmpty(detailList) && ListUtil.isEmpty(otherList)) {
            newRelationFlag = "0";
        }

        String oldRelationFlag = settleEntity.getRelationFlag();
        // Linked both times: saveCost re-sends all rows. Linked before but not now: the cost
        // centre's rows for this bill are deleted. A failed response throws in either case.
        if("1".equals(oldRelationFlag)){
            //之前关联 现在仍关联
            if("1".equals(newRelationFlag)){
                saveCost(settleEntity);
            }

            //之前是关联 后来不关联了
            if(!"1".equals(newRelationFlag)){
                //删除数据
                logger.info("删除成本中心之前的数据-安拆结算Id---{}",settleEntity.getId());
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(settleEntity.getId());
                logger.info("结果"+ JSONObject.toJSONString(commonResponse));
                if(!commonResponse.isSuccess()){
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        // 之前没关联 后来关联上了
        if("0".equals(oldRelationFlag)&&"1".equals(newRelationFlag)){
            saveCost(settleEntity);
        }
        // 赋值
        settleEntity.setRelationFlag(newRelationFlag);
        // Storing the flag last lets the next call compare against it. A previous flag other than
        // 0 or 1, such as null, causes no push on this call.
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(SettleEntity::getId,settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag,newRelationFlag);
        super.update(updateWrapper);
    }

    /**
     * Turns each detail and other row into a cost-centre row, fills in the bill-level source data,
     * and saves them all in one call. A failed response throws.
     */
    private void saveCost(SettleEntity settleEntity) {
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettleOtherEntity> otherlList = settleEntity.getOtherList();
        List<SettleDetailEntity> detailList = settleEntity.getDetailList();
        if(CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                // Detail rows report their settle amounts as the incurred amounts and are tagged
                // with the detail table type.
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getSettleTaxMny());
                costDetailVO.setHappenMny(detailEntity.getSettleMny());
                // The source table tag tells the cost centre which of the bill's two row lists a
                // record came from.
                costDetailVO.setSourceTabType("SETTLE_EQ_JS_DETAIL");
                costDetailVO.setProjectId(settleEntity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }

        if(CollectionUtils.isNotEmpty(otherlList)) {
            for (SettleOtherEntity settleOtherEntity : otherlList) {
                CostDetailVO costDetailVO = BeanMapper.map(settleOtherEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(settleOtherEntity.getId());
                costDetailVO.setHappenTaxMny(settleOtherEntity.getTaxMny());
                costDetailVO.setHappenMny(settleOtherEntity.getMny());
                costDetailVO.setSourceTabType("SETTLE_EQ_JS_OTHER");
                costDetailVOList.add(costDetailVO);
            }
        }

        // The bill code, link, settle date, current user name and source type are the same on
        // every row, so they are set in one pass.
        if(CollectionUtils.isNotEmpty(costDetailVOList)){
            for (CostDetailVO costDetailVO : costDetailVOList) {
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.设备安拆结算单.getTypeName());
                costDetailVO.setSourceBillUrl("/ejc-proequipment-frontend/#/settleList/card?id="+settleEntity.getId());
                costDetailVO.setSourceId(settleEntity.getId());
                costDetailVO.setHappenDate(settleEntity.getSettleDate());
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // The copied id is cleared; the row's own id travels only as the source detail id
                // set earlier.
                costDetailVO.setId(null);
                costDetailVO.setSourceType("SETTLE_EQ_JS");
                costDetailVO.setProjectId(settleEntity.getProjectId());
            }
        }
        // Nothing is sent when the bill has no rows.
        if (ListUtil.isNotEmpty(costDetailVOList)) {
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if(!stringCommonResponse.isSuccess()){
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }

    /**
     * Returns the absolute difference of the two values, or null if either one is null.
     */
    private BigDecimal getSubStractAbs(BigDecimal first, BigDecimal second) {
        if(first !=null && second!=null){
            BigDecimal subtract = first.subtract(second);
            if(subtract == null){
                return null;
            }
            return subtract.abs();
        }else{
            return null;
        }

    }

    /**
     * Merges the results of the amount checks by warning type and returns one result, chosen in
     * the order alert, then warn, then none. A type is chosen only if it has at least one warning
     * entry.
     */
    @Override
    public ParamsCheckVO checkParams(SettleVO vo) {

        List<ParamsCheckVO> paramsCheckVOS=new ArrayList<ParamsCheckVO>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        // Without a contract no checks run, and the result stays at none with no data.
        if(vo.getContractId()!=null){
            ContractEntity contractEntity = contractService.selectById(vo.getContractId());
            paramsCheckVOS.addAll(checkParamsMny(contractEntity, vo));
        }

        // Entries with the same warning type are pooled into the list of the first result seen for
        // that type.
        Map<String, List<ParamsCheckDsVO>> map=new HashMap<String, List<ParamsCheckDsVO>>();
        String[] paramsArray = new String[]{"alert","warn","none"};
        if(CollectionUtils.isNotEmpty(paramsCheckVOS)){
            for(ParamsCheckVO checkVO : paramsCheckVOS){
                String warnType = checkVO.getWarnType();
                if(map.containsKey(warnType)){
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                }else{
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        // For example, an alert result with no entries and a warn result with one entry yields
        // warn with that entry. If every list is empty, the result is none.
        for(String s : paramsArray){
            if(map.containsKey(s)){
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if(CollectionUtils.isEmpty(paramsCheckVO.getDataSource())){
                    paramsCheckVO.setWarnType("none");
                    continue;
                }
                break;
            }
        }
        return paramsCheckVO;
    }

    /**
     * Makes one result per configured control rule. A rule adds a warning entry only when the
     * cumulative taxed settlement amount exceeds the contract's taxed amount scaled by the rule's
     * percentage.
     */
    @Override
    public List<ParamsCheckVO> checkParamsMny(ContractEntity contractEntity, SettleVO vo) {

        String[] paramsArray = new String[]{"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList=new ArrayList<ParamsCheckVO>();
        String CHECK_PARAM_CODE="";

        // Any settlement type other than 0 or 1 leaves the code empty before the parameter lookup.
        switch(vo.getSettleType()) {

            case 0:
                CHECK_PARAM_CODE=CHECK_PARAM_CODE_GC;
                break;
            case 1:
                CHECK_PARAM_CODE=CHECK_PARAM_CODE_ZZ;
                break;
            default:
        }

        // A failed or empty-data response throws, so a missing configuration blocks the check
        // instead of passing silently.
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if(billParamByCode.isSuccess()&&null!=billParamByCode.getData()){
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("结算金额控制信息返回："+JSONObject.toJSONString(data));
            //结果集
            if(CollectionUtils.isNotEmpty(data)){
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    List<ParamsCheckDsVO> checkDsVOS=new ArrayList<ParamsCheckDsVO>();
                    BigDecimal roleValue = datum.getRoleValue();
                    // Missing current or cumulative amounts count as zero.
                    BigDecimal totalSettleTaxMny = null == vo.getTotalTaxMny() ? BigDecimal.ZERO : vo.getTotalTaxMny();
                    BigDecimal settleTaxMny = null == vo.getTaxMny() ? BigDecimal.ZERO : vo.getTaxMny();
                    // The limit is the contract taxed amount times the rule value divided by 100,
                    // rounded half-up to two decimals. For example, 200000 at 105 gives 210000.00.
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contractEntity.getContractTaxMny(), roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                    // The rule's control type is an index: 0 is none, 1 is warn, 2 is alert.
                    paramsCheckVO.setWarnType(paramsArray[datum.getControlType()]);
                    // Only a strictly larger cumulative amount warns. With the limit above, 215000
                    // adds an entry whose excess is 5000.00, and exactly 210000 adds none.
                    if(totalSettleTaxMny.compareTo(comMny)>0){
                        //超结规则
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(datum.getOrgName());
                        paramsCheckDsVO.setWarnItem("合同超结");
                        paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                        StringBuffer stringBuffer=new StringBuffer();
                        stringBuffer.append("本次结算金额：").append(settleTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，含本次累计结算金额：").append(totalSettleTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元，合同金额*").append(roleValue).append("%:")
                                .append(comMny.setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元。超出金额：")
                                .append(ComputeUtil.safeSub(totalSettleTaxMny,comMny).setScale(2, BigDecimal.ROUND_HALF_UP))
                                .append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        }else{
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    }

    /**
     * Pushes target cost only for completion settlements (type 1). Other types return the same
     * success message without pushing.
     */
    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        SettleEntity settleEntity = settleService.selectById(id);
        if(1==settleEntity.getSettleType()){
            String frontendBaseHost = "";
            // The configured frontend host wins unless it is blank or the literal default text
            // null; then the backend host is used.
            if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && (!("null".equals(BASE_HOST_FRONTEND)))) {
                frontendBaseHost = BASE_HOST_FRONTEND;
            } else {
                frontendBaseHost = BaseHost;
            }
            String linkUrl = frontendBaseHost+"ejc-proequipment-frontend/#/settleList/card?id="+id;
            //推送目标成本
            ExecutionVO executionVO = settleService.targetCost(BeanMapper.map(settleEntity, SettleVO.class),linkUrl);
            logger.info("目标成本推送数据"+ JSON.toJSONString(executionVO));
            CommonResponse<String> response = executionApi.aggPush(executionVO);
            if(!response.isSuccess()){
                throw new BusinessException("目标成本推送失败,"+response.getMsg());
            }
        }
        return CommonResponse.success("目标成本推送成功");
    }

    /**
     * Rewrites the contract pool's cumulative settled amounts for the bill's contract. When type
     * is true it writes the bill's totals. When it is false it writes those totals minus the
     * bill's own amounts.
     */
    @Override
    public void updateContractPoolSettle(SettleVO vo,Boolean type) {
        // A bill with no contract has no contract-pool record to update.
        if (null == vo.getContractId()) {
            //没有填写合同，就不推了，没有意义
            return;
        }
        logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (type ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, 过程（0）/最终（1）={}, type={}", vo, vo.getSettleType(), type);
        BigDecimal totalSettleTaxMny = BigDecimal.ZERO;
        BigDecimal totalSettleMny = BigDecimal.ZERO;
        BigDecimal totalSettleTax = BigDecimal.ZERO;
        // The tax figure is always the taxed total minus the untaxed total, in both branches.
        if(type){
            totalSettleTaxMny = vo.getTotalTaxMny()==null? BigDecimal.ZERO : vo.getTotalTaxMny();
            totalSettleMny = vo.getTotalMny()==null? BigDecimal.ZERO : vo.getTotalMny();
            totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
        }else{
            // For example, a cumulative taxed total of 100000 with this bill at 30000 writes
            // 70000.
            totalSettleTaxMny = ComputeUtil.safeSub(vo.getTotalTaxMny(), vo.getTaxMny());
            totalSettleMny = ComputeUtil.safeSub(vo.getTotalMny(), vo.getMny());
            totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
        }

        ContractPoolVO contractPoolVO = new ContractPoolVO();
        contractPoolVO.setSourceId(vo.getContractId());
        contractPoolVO.setTotalSettleTaxMny(totalSettleTaxMny);
        contractPoolVO.setTotalSettleMny(totalSettleMny);
        contractPoolVO.setTotalSettleTax(totalSettleTax);

        // For completion settlements, true stamps today's date and the 已终止 performance status,
        // while false clears the date and restores the 履约中 status.
        if(1==vo.getSettleType()){
            //完工结算
            if(type){
                contractPoolVO.setFinishSettleDate(new Date());//完工结算日期
                contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
            }else{
                contractPoolVO.setFinishSettleDate(null);//完工结算日期
                contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }
        }
        logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));

        // The pool's response is only logged; a failed update does not throw or stop the caller.
        CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);

        //返回结果记录
        logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));

    }
}
