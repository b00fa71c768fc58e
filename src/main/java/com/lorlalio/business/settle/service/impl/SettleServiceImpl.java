/*
 * Serves subcontract settlement bills: it decides whether a contract may start a process, node or
 * finish settlement, prepares a draft bill's sub-tables and running totals, and pushes bills to
 * target cost, the actual cost pool, the settlement pool, the contract pool and the supplier's
 * system. prepareExecutionVO feeds both target-cost push and delete; associatedFlag and saveCost
 * back costPush, pushCost and autoPushCost; convertSettleVOToSettlePoolVO and
 * fillOtherSettlePoolAttr back pushSettleToPool. Supplier push, void and signature write-back
 * share one lock value and a key of bill type and id, and any lock taken is released through
 * releaseLock. Some branches follow system parameters read by code at call time.
 */
package com.lorlalio.business.settle.service.impl;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.contractbase.api.ITemplateCategoryApi;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractFlagEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleUltimateFlagEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.process.bean.DeductionEntity;
import com.lorlalio.business.process.bean.MeasureEntity;
import com.lorlalio.business.process.bean.PicKingEntity;
import com.lorlalio.business.process.bean.RegistrationEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.service.IDeductionService;
import com.lorlalio.business.process.service.IMeasureService;
import com.lorlalio.business.process.service.IPickingService;
import com.lorlalio.business.process.service.IRegistrationService;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.profinance.api.ISalaryApi;
import com.lorlalio.business.profinance.vo.SalaryVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ContractFilingTypeEnum;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.business.prosub.service.IChangeService;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.mapper.SettleMapper;
import com.lorlalio.business.settle.service.ISettleDeductService;
import com.lorlalio.business.settle.service.ISettleDetailService;
import com.lorlalio.business.settle.service.ISettleOddjobService;
import com.lorlalio.business.settle.service.ISettleOtherService;
import com.lorlalio.business.settle.service.ISettlePickingService;
import com.lorlalio.business.settle.service.ISettleSalaryService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleDetailVO;
import com.lorlalio.business.settle.vo.SettleOddjobVO;
import com.lorlalio.business.settle.vo.SettleOtherVO;
import com.lorlalio.business.settle.vo.SettlePickingVO;
import com.lorlalio.business.settle.vo.SettleRecordVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.enums.DocTypeEnum;
import com.lorlalio.business.targetcost.vo.CostCtrlDetailVO;
import com.lorlalio.business.targetcost.vo.CostCtrlVO;
import com.lorlalio.business.targetcost.vo.DetailExecutionVO;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.api.IShareLabsubApi;
import com.lorlalio.foundation.share.api.IShareProsubApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.share.vo.ProsubItemVO;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 分包结算单主表实现类
 *
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {
    /**
     * Passed both when taking and when releasing each bill lock, so the two calls always name the
     * same value; the push, void and signature write-back paths all use it.
     */
    private final String OPERATE = "SETTLE_BILL_SYNC";
    /**
     * Relative path given to exchangeDataAndFilesWithEachLinkSystem together with the supplier id;
     * the bill JSON, the attachment name mapping and the file streams travel to it in one call.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/settle/billSync";
    /**
     * Relative path for the void notice, posted as a JSON body that holds only the bill's source
     * id and this system's code.
     */
    private final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/settle/billDel";

    //过程结算
    private final String processBillType = "BT220114000000002";
    //完工结算
    private final String finishBillType = "BT220114000000004";
    //节点结算
    private final String nodeBillType = "BT220114000000003";
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Pool that lends the Jedis connection each bill lock is taken on; every borrowed connection
     * is closed, either directly on an early exit or inside releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;
    /**
     * Carries calls to the supplier's linked system, addressed by supplier id; the data of its
     * responses is a second, serialized CommonResponse produced on the supplier side.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * Supplies this system's own code, stamped on a bill as sourceSystemId before it is pushed or
     * voided; a failed lookup stops either operation.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;
    /**
     * Sends the in-system notice after a supplier signature has been written back.
     */
    @Autowired
    private IPushMessageApi pushMessageApi;
    /**
     * Fallback host for getLinkUrl when the frontend host property is unset.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    /**
     * Defaults to the literal text 'null' when the property is absent, which is why getLinkUrl
     * compares against that string as well as against blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;
    @Autowired
    private ITemplateCategoryApi templateCategoryApi;

    @Autowired
    private IMeasureService measureService;


    @Autowired
    ISettleDetailService settleDetailService;
    @Autowired
    ISettlePickingService settlePickingService;
    @Autowired
    ISettleOddjobService settleOddjobService;
    @Autowired
    ISettleDeductService settleDeductService;
    @Autowired
    ISettleOtherService settleOtherService;
    @Autowired
    ISettleSalaryService settleSalaryService;
    /**
     * Runs the custom aggregate queries: the latest settle date and the prior picking, odd-job,
     * deduction and other totals of a contract.
     */
    @Autowired
    private SettleMapper settleMapper;
    @Autowired
    private IPickingService pickingService;
    @Autowired
    private IRegistrationService oddjobService;
    @Autowired
    private IDeductionService deductService;
    @Autowired
    private IContractService contractService;
    @Autowired
    private IChangeService changeService;
    /**
     * Receives saves and deletes of the settlement-pool copy; deletes are matched by the settle id
     * given as source id.
     */
    @Autowired
    private ISettlePoolApi settlePoolApi;
    /**
     * Actual-cost pool: saveSubject adds rows, updateCostDetail changes their status and
     * deleteSubject removes them by settle id.
     */
    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private IContractPoolApi contractPoolApi;

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Autowired
    private ISalaryApi salaryApi;

    /**
     * Target-cost service; aggPush takes one ExecutionVO and aggDel takes a list of header VOs.
     */
    @Autowired
    private IExecutionApi executionApi;
    /**
     * Labour item archive, queried in prepareExecutionVO to copy each detail's trawlingCode into
     * its code.
     */
    @Autowired
    private IShareLabsubApi labsubApi;
    /**
     * Professional item archive, used the same way for contracts whose type is not 0.
     */
    @Autowired
    private IShareProsubApi prosubApi;

    /**
     * System parameter code read in updateContractPoolTotalSettleMnyAfterSettle; its value '1',
     * '2' or anything else picks the cumulative formula.
     */
    private static final String SUB_CONTRACT_TOTAL_SETTLE_MNY_COUNT_SYS_PARAM = "P-Vm30230110";

    /**
     * System parameter code read by salaryParameterFlag; value '0' keeps salary rows on the local
     * salary service, any other value pulls them from the finance salary API.
     */
    private final String SALARY_PARAMETER_CODE  = "P-3r5moF0111";

    /**
     * System parameter code read for finish bills in pushSettleToPool; value '1' takes process
     * differences as the current amount, any other value node differences.
     */
    private final String FINISH_SETTLE_DIFFERENCE_CONFIG = "P-2hiWQQ0131";

    /**
     * Runs the selection rules for a contract in order and returns an error response at the first
     * one that fails: a committed or passed finish bill; for finish requests, the given change
     * bill under approval; any bill of the contract not yet committed or passed; and, for finish
     * requests, approving measure, picking, odd-job or deduction bills or an approving change on
     * the contract itself. On success the returned VO carries the proposed settle date and the
     * minimum allowed date.
     */
    @Override
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType,Long changeId) {
        SettleVO settleVO = new SettleVO();
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId, contractId);
        //合同已存在完工结算单时不可选
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());

        // A committed or passed finish bill of this contract blocks selection; an open one is
        // caught by the check on open bills below.
        lambda.and(c -> c.in(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        // The count is narrowed to int; any positive value means such a finish bill exists.
        int resultCount = (int) super.count(lambda);
        if(resultCount>0){
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        }
        //完工结算时，合同不能存在正在变更的单据
        if(null!=changeId && settleType.equals(SettleTypeEnum.完工.getCode())){
            LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
            changeContractLambda.eq(ChangeEntity::getId, changeId);
            changeContractLambda.and(c->c.in(ChangeEntity::getBillState,BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                    BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
            int  changeResultCount = (int) changeService.count(changeContractLambda);
            if(changeResultCount>0){
                return CommonResponse.error("当前合同正在进行变更，请选择其他合同。");
            }
        }


        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, contractId);
        // Every bill of the contract whose state is neither passed nor committed blocks selection,
        // whatever its settle type; only the first row found supplies the type name for the
        // message.
        settleLambda.and(c -> c.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = super.list(settleLambda);
        if(resultList.size()>0&&null!=resultList.get(0)){
            // A first open bill with no settle type yields an empty type name in the message
            // instead of an enum lookup.
            String settleTypeName = null!=resultList.get(0).getSettleType()?SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription():"";
            return CommonResponse.error("当前合同有未审批的"+settleTypeName+"结算单，请选择其他合同。");
        }

        //完工结算时，合同不能存在正在审批的分包计量、领料结算、零工登记、奖罚扣款单据
        if (null != settleType && SettleTypeEnum.完工.getCode().equals(settleType)) {
            // One QueryParam serves all four process lookups: same contract and state
            // APPROVING_HAS only. The change checks, by contrast, also match APPROVING_UNEXAM.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE.getBillStateCode()));
            List<MeasureEntity> measureEntityList = measureService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(measureEntityList)) {
                return   CommonResponse.error("当前合同在分包计量还有正在审批中的单据，请选择其他合同。");
            }
            List<PicKingEntity> picKingEntityList = pickingService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(picKingEntityList)) {
                return  CommonResponse.error("当前合同在领料结算还有正在审批中的单据，请选择其他合同。");
            }
            List<RegistrationEntity> registrationEntityList = oddjobService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(registrationEntityList)) {
                return  CommonResponse.error("当前合同在零工登记还有正在审批中的单据，请选择其他合同。");
            }
            List<DeductionEntity> deductionEntityList = deductService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(deductionEntityList)) {
                return  CommonResponse.error("当前合同在奖罚扣款单还有正在审批中的单据，请选择其他合同。");
            }
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id", contractId);
            // This uses the change id stored on the contract, which may differ from the changeId
            // argument checked earlier; a missing contract or a null change id skips the check.
            ContractEntity contractEntity = contractService.selectById(contractId);
            if (null != contractEntity && null != contractEntity.getChangeId()) {
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(ChangeEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(c -> c.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                        BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                int changeResultCount = (int) changeService.count(changeContractLambda);
                if (changeResultCount > 0) return CommonResponse.error("当前合同正在进行变更，不可以进行完工结算！");
            }
        }
        // Date rule: with a prior settle date, the minimum is the next day and the proposal is the
        // later of that and the requested date. Example: latest settled on day 10 gives minimum
        // day 11; a requested day 15 is kept, while a requested day 9 or no date proposes day 11.
        Date resultDate = queryMaxSettleDate(contractId);
        // No earlier settlement leaves the minimum unset and proposes the requested date, or the
        // current date when none was given.
        if(null==resultDate){
            resultDate = null!=settleDate?settleDate:new Date();
            settleVO.setMinSettleDate(null);
        }else{
            resultDate = DateUtils.addDays(resultDate,1);
            settleVO.setMinSettleDate(resultDate);
            if((null != settleDate) && settleDate.compareTo(resultDate) > 0){
                resultDate = settleDate;
            }
        }
        settleVO.setSettleDate(resultDate);
        settleVO.setSettleDate(resultDate);
        return CommonResponse.success("当前合同可用！",settleVO);
    }

    /**
     * Delegates to the mapper's maximum settle date for the contract; null means no bill matched,
     * which queryUnusedContract reads as no lower bound on the next date.
     */
    @Override
    public Date queryMaxSettleDate(Long contractId) {
        return settleMapper.selectMaxSettleDate(contractId);
    }

    /**
     * @return 工资参数值，查询失败时默认为 "0"
     */
    @Override
    public String salaryParameterFlag() {
        // A successful lookup with data returns the stored value unchanged, even when blank; only
        // a failed call or a missing record logs the error and falls through to '0'.
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(SALARY_PARAMETER_CODE);
        if(response.isSuccess() && response.getData() != null){
            return response.getData().getValueData();
        }else{
            logger.error("根据系统参数编码-{}，查询系统参数（分包合同月度结算是否推送协同）配置信息，失败原因：{}", SALARY_PARAMETER_CODE, response.getMsg());
        }
        return "0";
    }

    /**
     * Copies main-contract, party A and sign date from the referenced contract and the audit
     * fields from the settle row into the pool VO. The contract lookup result is used without a
     * null check, so the row must reference an existing contract.
     */
    @Override
    public void fillOtherSettlePoolAttr(SettleEntity dbEntity, SettlePoolVO poolVO) {
        ContractEntity contract = contractService.selectById(dbEntity.getContractId());
        poolVO.setMaiContractId(contract.getMainContractId());
        poolVO.setMaiContractName(contract.getMainContractName());
        poolVO.setMaiContractCode(contract.getMainContractCode());
        poolVO.setPartyaId(contract.getFirstPartyId());
        poolVO.setPartyaName(contract.getFirstPartyName());
        poolVO.setSignDate(contract.getSignDate());
        poolVO.setCreateTime(dbEntity.getCreateTime());
        poolVO.setCreateUserCode(dbEntity.getCreateUserCode());
        poolVO.setUpdateTime(dbEntity.getUpdateTime());
        poolVO.setUpdateUserCode(dbEntity.getUpdateUserCode());
    }

    /**
     * Delegates to the base mapper's query for the contract.
     */
    @Override
    public int queryContractSettleNumOfNode(Long contractId) {
        return this.baseMapper.queryContractSettleNumOfNode(contractId);
    }

    /**
     * Loads the bill by id and pushes it; prepareExecutionVO then streams over the loaded entity's
     * settleDetailList, so that list has to be present on the entity the load returns.
     */
    @Override
    public void pushSettle2TargetCost(Long settleId) {
        this.pushSettle2TargetCost(this.selectById(settleId));
    }

    /**
     * Builds the target-cost payload for one bill: a header whose bill and business types come
     * from settle type (process, node, otherwise finish) crossed with contract type, and one
     * detail per row carrying both settle quantity and unit price. Finish bills report process
     * differences in place of settle amounts. Detail codes are then copied from the labour or
     * professional item archive by doc id; a failed or empty lookup leaves them unset without
     * failing the push.
     */
    @Override
    public ExecutionVO prepareExecutionVO(SettleEntity settle){
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        // A new formatter per call, because SimpleDateFormat holds mutable parse state and must
        // not be shared between threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        totalVO.setSourceId(settle.getId());
        totalVO.setTenantId(settle.getTenantId());
        totalVO.setBillCode(settle.getBillCode());

        // Only an exact 0 contract type selects the labour codes; 1, any other value or null
        // selects professional. Example: a process bill with contract type 0 gets the labour
        // process bill type and the labour monthly business type.
        if(SettleTypeEnum.过程.getCode().equals(settle.getSettleType())){
            totalVO.setBillType(Integer.valueOf(0).equals(settle.getContractType())?ProsubBillTypeEnum.劳务分包合同过程结算.getBillTypeCode():ProsubBillTypeEnum.专业分包合同过程结算.getBillTypeCode());
            totalVO.setBussinessType(Integer.valueOf(0).equals(settle.getContractType())?BussinessTypeEnum.劳务分包月度结算单.getCode():BussinessTypeEnum.专业分包月度结算单.getCode());
        }else if(SettleTypeEnum.节点.getCode().equals(settle.getSettleType())){
            totalVO.setBillType(Integer.valueOf(0).equals(settle.getContractType())?ProsubBillTypeEnum.劳务分包合同节点结算.getBillTypeCode():ProsubBillTypeEnum.专业分包合同节点结算.getBillTypeCode());
            totalVO.setBussinessType(Integer.valueOf(0).equals(settle.getContractType())?BussinessTypeEnum.劳务分包节点结算单.getCode():BussinessTypeEnum.专业分包节点结算单.getCode());
        }else {
            totalVO.setBillType(Integer.valueOf(0).equals(settle.getContractType())?ProsubBillTypeEnum.劳务分包合同完工结算.getBillTypeCode():ProsubBillTypeEnum.专业分包合同完工结算.getBillTypeCode());
            totalVO.setBussinessType(Integer.valueOf(0).equals(settle.getContractType())?BussinessTypeEnum.劳务分包完工结算单.getCode():BussinessTypeEnum.专业分包完工结算单.getCode());

        }
        totalVO.setBillCategory(BillCategoryEnum.结算.getCode());
        totalVO.setProjectId(settle.getProjectId());
        totalVO.setOrgId(settle.getOrgId());
        totalVO.setContractId(settle.getContractId());
        totalVO.setBillDate(null!=settle.getCreateTime()?sdf.format(settle.getCreateTime()):sdf.format(new Date()));
        // Finish bills send the total process differences as money, other types the bill's own
        // amounts; the same split is applied per detail row below.
        if(SettleTypeEnum.完工.getCode().equals(settle.getSettleType())){
            totalVO.setMoney(settle.getTotalProcessDifference());
            totalVO.setTaxMoney(settle.getTotalProcessTaxDifference());
        }else{
            totalVO.setMoney(settle.getMny());
            totalVO.setTaxMoney(settle.getTaxMny());
        }
        // getLinkUrl switches on the bill type set above, so this call has to come after those
        // branches; it throws for a code it does not map.
        totalVO.setLinkUrl(getLinkUrl(settle,totalVO.getBillType()));
        totalVO.setMemo(settle.getMemo());
        executionVO.setTotalVO(totalVO);

        // Rows lacking either settleNum or detailPrice count as non-leaf and are dropped;
        // settleDetailList must not be null, since it is streamed directly.
        List<SettleDetailEntity> settleDetailList = settle.getSettleDetailList().stream()
                .filter(item -> null != item.getSettleNum() && null != item.getDetailPrice())
                .collect(Collectors.toList());
        // A bill with no remaining rows aborts the push with a BusinessException before anything
        // is sent.
        if(CollectionUtils.isEmpty(settleDetailList)){
            throw new BusinessException("结算单目标成本推送失败，结算明细没有叶子结点！");
        }
        settleDetailList.stream().forEach(settleDetail ->{
            DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
            detailExecutionVO.setSourceId(settleDetail.getId());
            detailExecutionVO.setSourceBillId(settle.getId());
            detailExecutionVO.setCategoryId(settleDetail.getDocCategoryId());
            detailExecutionVO.setCategoryFlag(settleDetail.getDocId()==null); //档案分类
            detailExecutionVO.setCategoryContainFlag(false);
            // Both archive ids are required on every remaining row; the first row missing either
            // stops the whole push, and the rows built so far are discarded with it.
            if (null == settleDetail.getDocCategoryId()) {
                throw new BusinessException("档案分类id不能为空");

            }
            if (settleDetail.getDocId() == null) {
                throw new BusinessException("档案id不能为空");
            }
            detailExecutionVO.setDocId(settleDetail.getDocId());
            // Doc type follows the same contract type rule as the header: exact 0 is labour,
            // otherwise professional.
            if(Integer.valueOf(0).equals(settle.getContractType())){
                detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
            }else{
                detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
            }

            detailExecutionVO.setName(settleDetail.getDetailName());
            detailExecutionVO.setUnitName(settleDetail.getDetailUnit());
            detailExecutionVO.setNum(settleDetail.getSettleNum());
            detailExecutionVO.setTaxPrice(settleDetail.getDetailTaxPrice());
            detailExecutionVO.setPrice(settleDetail.getDetailPrice());
            detailExecutionVO.setSpec(settleDetail.getDetailMeasurementRules());
            detailExecutionVO.setMemo(settleDetail.getMemo());
            // Per-row amounts mirror the header: finish rows send process differences, other types
            // settle amounts.
            if(SettleTypeEnum.完工.getCode().equals(settle.getSettleType())){
                detailExecutionVO.setMoney(settleDetail.getProcessDifference());
                detailExecutionVO.setTaxMoney(settleDetail.getProcessTaxDifference());
            }else{
                detailExecutionVO.setMoney(settleDetail.getSettleMny());
                detailExecutionVO.setTaxMoney(settleDetail.getSettleTaxMny());
            }
            detailExecutionVO.setContractId(settle.getContractId());
            detailExecutionVO.setLinkUrl(totalVO.getLinkUrl());
            // Each detail's bill date comes from its own create time, falling back to the current
            // date, independent of the header date.
            detailExecutionVO.setBillDate(null!=settleDetail.getCreateTime()?sdf.format(settleDetail.getCreateTime()):sdf.format(new Date()));
            detailExecutionVO.setContractDetailId(settleDetail.getContractDetailId());
            detailList.add(detailExecutionVO);
        });
        if(CollectionUtils.isNotEmpty(detailList)){
            // Doc ids are sent as collected, duplicates included, in one batch call per bill.
            List<Long> docIdList = detailList.stream().map(DetailExecutionVO::getDocId).collect(Collectors.toList());
            //根据档案id查询档案编码
            if(Integer.valueOf(0).equals(settle.getContractType())){
                // Labour contracts query the labour archive; the response is logged before its
                // success flag is checked.
                CommonResponse<List<LabsubItemVO>> listCommonResponse = labsubApi.queryLabsubItemByIds(docIdList);
                logger.info("根据分类ID-{}，获取到档案信息：{}", JSONObject.toJSONString(docIdList), JSONObject.toJSONString(listCommonResponse));
                if(listCommonResponse.isSuccess()) {
                    List<LabsubItemVO> labSubItemList = listCommonResponse.getData();
                    logger.info("根据分类ID获取到档案信息：{}", JSONObject.toJSONString(labSubItemList));
                    if (CollectionUtils.isNotEmpty(labSubItemList)) {
                        // Indexed by archive id, with the later record winning on a duplicate id.
                        // Each detail whose doc id is found gets that record's trawlingCode as its
                        // code; the others keep a null code.
                        Map<Long, LabsubItemVO> labSubItemVOMap = labSubItemList.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity(), (key1, key2) -> key2));
                        for (DetailExecutionVO detailExecutionVO : detailList) {
                            if (null != labSubItemVOMap.get(detailExecutionVO.getDocId())) {
                                detailExecutionVO.setCode(labSubItemVOMap.get(detailExecutionVO.getDocId()).getTrawlingCode());
                            }
                        }
                    }
                }
            }else{
                // Professional contracts take the same path against the professional archive.
                CommonResponse<List<ProsubItemVO>> listCommonResponse = prosubApi.queryProsubItemByIds(docIdList);
                logger.info("根据分类ID-{}，获取到档案信息：{}", JSONObject.toJSONString(docIdList), JSONObject.toJSONString(listCommonResponse));
                if(listCommonResponse.isSuccess()){
                    List<ProsubItemVO> proSubItemList = listCommonResponse.getData();
                    logger.info("根据分类ID获取到档案信息：{}", JSONObject.toJSONString(proSubItemList));
                    if (CollectionUtils.isNotEmpty(proSubItemList)) {
                        Map<Long, ProsubItemVO> proSubItemVOMap = proSubItemList.stream().collect(Collectors.toMap(BaseVO::getId, Function.identity(), (key1, key2) -> key2));
                        for (DetailExecutionVO detailExecutionVO : detailList) {
                            if (null != proSubItemVOMap.get(detailExecutionVO.getDocId())) {
                                detailExecutionVO.setCode(proSubItemVOMap.get(detailExecutionVO.getDocId()).getTrawlingCode());
                            }
                        }
                    }
                }
            }

        }
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     * Groups the bill's sub-table rows by subject id into cost-control lines, adding mny and
     * taxMny from detail, other-fee and odd-job rows, subtracting picking costs, and adding
     * rewards or subtracting deductions. Rows marked 'del' or without a subject are skipped, and
     * detail rows also need a settle quantity. Returns null when no line results; otherwise the
     * lines, org, project and, for a saved bill, its id.
     */
    @Override
    public CostCtrlVO sjCost(SettleVO settleVO) {
        List<SettleDetailVO> detailList = settleVO.getSettleDetailList();
        List<SettleOtherVO> otherList = settleVO.getSettleOtherList();
        List<SettleOddjobVO> oddjobList = settleVO.getSettleOddjobList();
        List<SettlePickingVO> pickingList = settleVO.getSettlePickingList();
        List<SettleDeductVO> deductList = settleVO.getSettleDeductList();
        Map<Long, CostCtrlDetailVO> detailVOMap = new HashMap<Long, CostCtrlDetailVO>();
        //删除的行不算，结算量或科目为空的行不加入汇总，按科目汇总含税和无税金额
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailVO detailVO : detailList) {
                // The finish check reads each detail row's own settleType, not the header's: a
                // finish row contributes processDifference and processTaxDifference, any other row
                // settleMny and settleTaxMny.
                if (!"del".equals(detailVO.getRowState()) && null!=detailVO.getSettleNum() && null != detailVO.getDetailSubjectId()) {
                    if (detailVOMap.containsKey(detailVO.getDetailSubjectId())) {
                        // Rows sharing a subject accumulate. Example: two rows on the same subject
                        // with settle amounts 100 and 50 leave that line at 150.
                        detailVOMap.get(detailVO.getDetailSubjectId()).setMny(ComputeUtil.safeAdd(detailVOMap.get(detailVO.getDetailSubjectId()).getMny(), SettleTypeEnum.完工.getCode().equals(detailVO.getSettleType()) ? detailVO.getProcessDifference() : detailVO.getSettleMny()));
                        detailVOMap.get(detailVO.getDetailSubjectId()).setTaxMny(ComputeUtil.safeAdd(detailVOMap.get(detailVO.getDetailSubjectId()).getTaxMny(), SettleTypeEnum.完工.getCode().equals(detailVO.getSettleType()) ? detailVO.getProcessTaxDifference() : detailVO.getSettleTaxMny()));
                    } else {
                        // The first row for a subject creates the line and supplies its code and
                        // name; later rows on that subject only add amounts.
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(detailVO.getDetailSubjectId());
                        costCtrlDetailVO.setSubjectCode(detailVO.getDetailSubjectCode());
                        costCtrlDetailVO.setSubjectName(detailVO.getDetailSubjectName());
                        costCtrlDetailVO.setMny(SettleTypeEnum.完工.getCode().equals(detailVO.getSettleType()) ? detailVO.getProcessDifference() : detailVO.getSettleMny());
                        costCtrlDetailVO.setTaxMny(SettleTypeEnum.完工.getCode().equals(detailVO.getSettleType()) ? detailVO.getProcessTaxDifference() : detailVO.getSettleTaxMny());
                        detailVOMap.put(detailVO.getDetailSubjectId(), costCtrlDetailVO);
                    }

                }
            }
        }
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherVO settleOtherVO : otherList) {
                // Other-fee rows need only a subject; their mny and taxMny are added as stored.
                if (!"del".equals(settleOtherVO.getRowState()) &&  null != settleOtherVO.getOtherSubjectId()) {
                    if (detailVOMap.containsKey(settleOtherVO.getOtherSubjectId())) {
                        detailVOMap.get(settleOtherVO.getOtherSubjectId()).setMny(ComputeUtil.safeAdd(detailVOMap.get(settleOtherVO.getOtherSubjectId()).getMny(), settleOtherVO.getMny()));
                        detailVOMap.get(settleOtherVO.getOtherSubjectId()).setTaxMny(ComputeUtil.safeAdd(detailVOMap.get(settleOtherVO.getOtherSubjectId()).getTaxMny(), settleOtherVO.getTaxMny()));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(settleOtherVO.getOtherSubjectId());
                        costCtrlDetailVO.setSubjectCode(settleOtherVO.getOtherSubjectCode());
                        costCtrlDetailVO.setSubjectName(settleOtherVO.getOtherSubjectName());
                        costCtrlDetailVO.setMny(settleOtherVO.getMny());
                        costCtrlDetailVO.setTaxMny(settleOtherVO.getTaxMny());
                        detailVOMap.put(settleOtherVO.getOtherSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(oddjobList)) {
            for (SettleOddjobVO oddjobVO : oddjobList) {
                // Odd-job rows need only a subject; oddjobMny and oddjobTaxMny are added as
                // stored.
                if (!"del".equals(oddjobVO.getRowState()) &&  null != oddjobVO.getOddjobSubjectId()) {
                    if (detailVOMap.containsKey(oddjobVO.getOddjobSubjectId())) {
                        detailVOMap.get(oddjobVO.getOddjobSubjectId()).setMny(ComputeUtil.safeAdd(detailVOMap.get(oddjobVO.getOddjobSubjectId()).getMny(), oddjobVO.getOddjobMny()));
                        detailVOMap.get(oddjobVO.getOddjobSubjectId()).setTaxMny(ComputeUtil.safeAdd(detailVOMap.get(oddjobVO.getOddjobSubjectId()).getTaxMny(), oddjobVO.getOddjobTaxMny()));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(oddjobVO.getOddjobSubjectId());
                        costCtrlDetailVO.setSubjectCode(oddjobVO.getOddjobSubjectCode());
                        costCtrlDetailVO.setSubjectName(oddjobVO.getOddjobSubjectName());
                        costCtrlDetailVO.setMny(oddjobVO.getOddjobMny());
                        costCtrlDetailVO.setTaxMny(oddjobVO.getOddjobTaxMny());
                        detailVOMap.put(oddjobVO.getOddjobSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        logger.info("组装成本科目控制子表数据----->detailVOMap："+ JSONObject.toJSONString(detailVOMap));

        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(pickingList)) {
            for (SettlePickingVO pickingVO : pickingList) {
                if (!"del".equals(pickingVO.getRowState()) && null != pickingVO.getPickingSubjectId()) {
                    if (detailVOMap.containsKey(pickingVO.getPickingSubjectId())) {
                        // Picking costs reduce the subject: a line at 1000 with a picking cost of
                        // 200 ends at 800. costMny and costTaxMny must be non-null because they
                        // are negated directly.
                        detailVOMap.get(pickingVO.getPickingSubjectId()).setMny(ComputeUtil.safeAdd(detailVOMap.get(pickingVO.getPickingSubjectId()).getMny(), pickingVO.getCostMny().negate()));
                        detailVOMap.get(pickingVO.getPickingSubjectId()).setTaxMny(ComputeUtil.safeAdd(detailVOMap.get(pickingVO.getPickingSubjectId()).getTaxMny(), pickingVO.getCostTaxMny().negate()));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(pickingVO.getPickingSubjectId());
                        costCtrlDetailVO.setSubjectCode(pickingVO.getPickingSubjectCode());
                        costCtrlDetailVO.setSubjectName(pickingVO.getPickingSubjectName());
                        costCtrlDetailVO.setMny(pickingVO.getCostMny().negate());
                        costCtrlDetailVO.setTaxMny(pickingVO.getCostTaxMny().negate());
                        detailVOMap.put(pickingVO.getPickingSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }
        logger.info("组装成本科目控制子表数据----->加领料结算后detailVOMap："+ JSONObject.toJSONString(detailVOMap));
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(deductList)) {
            // 奖励为正，扣款为负
            for (SettleDeductVO deductVO : deductList) {
                if (!"del".equals(deductVO.getRowState()) && null != deductVO.getDeductSubjectId()) {
                    if (detailVOMap.containsKey(deductVO.getDeductSubjectId())) {
                        // Type 0 adds the amount and any other type subtracts it: a line at 1000
                        // ends at 1300 with a reward of 300 and at 700 with a deduction of 300.
                        // The type and both amounts must be non-null.
                        detailVOMap.get(deductVO.getDeductSubjectId()).setMny(ComputeUtil.safeAdd(detailVOMap.get(deductVO.getDeductSubjectId()).getMny(), 0 == deductVO.getRewardDeductionType().intValue() ? deductVO.getDeductMny() : deductVO.getDeductMny().negate()));
                        detailVOMap.get(deductVO.getDeductSubjectId()).setTaxMny(ComputeUtil.safeAdd(detailVOMap.get(deductVO.getDeductSubjectId()).getTaxMny(), 0 == deductVO.getRewardDeductionType().intValue() ? deductVO.getDeductTaxMny() : deductVO.getDeductTaxMny().negate()));
                    } else {
                        CostCtrlDetailVO costCtrlDetailVO = new CostCtrlDetailVO();
                        costCtrlDetailVO.setSubjectId(deductVO.getDeductSubjectId());
                        costCtrlDetailVO.setSubjectCode(deductVO.getDeductSubjectCode());
                        costCtrlDetailVO.setSubjectName(deductVO.getDeductSubjectName());
                        costCtrlDetailVO.setMny(0 == deductVO.getRewardDeductionType().intValue() ? deductVO.getDeductMny() : deductVO.getDeductMny().negate());
                        costCtrlDetailVO.setTaxMny(0 == deductVO.getRewardDeductionType().intValue() ? deductVO.getDeductTaxMny() : deductVO.getDeductTaxMny().negate());
                        detailVOMap.put(deductVO.getDeductSubjectId(), costCtrlDetailVO);
                    }
                }
            }
        }

        // Lines come from a HashMap, so their order in the detail list is unspecified.
        if (null != detailVOMap && detailVOMap.size() > 0) {
            CostCtrlVO ctrlVO = new CostCtrlVO();
            // An unsaved bill has no id, and the source id is then left unset.
            if(null !=settleVO.getId()){
                ctrlVO.setSourceId(settleVO.getId());
            }
            ctrlVO.setOrgId(settleVO.getOrgId());
            ctrlVO.setProjectId(settleVO.getProjectId());
            ctrlVO.setDetailList(new ArrayList<>(detailVOMap.values()));
            logger.info("组装成本科目控制子表数据："+ JSONObject.toJSONString(ctrlVO.getDetailList()));
            return ctrlVO;
        }
        return null;
    }


    /**
     * Pushes the bill's execution payload to target cost and throws when that push fails. For a
     * contract whose pricing type id equals one fixed value, every non-node bill also pushes a
     * contract-shaped payload built from its settle rows; a failure there throws after the first
     * push has already gone through.
     */
    @Override
    public void pushSettle2TargetCost(SettleEntity settle) {
        logger.info("-------- 结算单推送目标成本 start -------- id:{}", settle.getId());
        ExecutionVO executionVO = this.prepareExecutionVO(settle);
        logger.info("结算单目标成本推送数据：{}", JSONObject.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        if (!response.isSuccess()) {
            throw new BusinessException("结算单目标成本推送失败," + response.getMsg());
        }
        //合同计价方式为指定类型且不是节点结算时，同时推送合同目标成本
        ContractEntity contractEntity =  contractService.selectById(settle.getContractId());
        // The contract and its pricingTypeId are dereferenced directly. Process and finish bills
        // both take this branch; node bills never do.
        if(contractEntity.getPricingTypeId().equals(2026479390632300545L)
                && !SettleTypeEnum.节点.getCode().equals(settle.getSettleType())){
            ContractVO conVo = BeanMapper.map(contractEntity, ContractVO.class);
            String linkUrl = contractService.getLinkUrl(conVo);
            List<SettleDetailEntity> settleDetailList = settle.getSettleDetailList();
            List<ContractDetailVO> contractDetailList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(settleDetailList)) {
                // Contract details are indexed by id; Collectors.toMap without a merge function
                // throws IllegalStateException on a repeated id, and getDetailList must be filled
                // for any settle row to match.
                Map<Long, ContractDetailEntity> contractMap = contractEntity.getDetailList().stream().collect(Collectors.toMap(ContractDetailEntity::getId, Function.identity()));
                for (SettleDetailEntity settleDetailEntity : settleDetailList) {
                    // Settle rows whose contractDetailId matches no contract detail are left out
                    // of the contract payload.
                    if (contractMap.keySet().contains(settleDetailEntity.getContractDetailId())) {
                        ContractDetailEntity contractDetailEntity = contractMap.get(settleDetailEntity.getContractDetailId());
                        ContractDetailVO contractDetailVO = BeanMapper.map(contractDetailEntity, ContractDetailVO.class);

                        //原本合同中的量改为结算单的量
                        contractDetailVO.setDetailNum(settleDetailEntity.getSettleNum());
                        if (SettleTypeEnum.完工.getCode().equals(settle.getSettleType())) {
                            contractDetailVO.setDetailMny(settleDetailEntity.getProcessDifference());
                            contractDetailVO.setDetailTaxMny(settleDetailEntity.getProcessTaxDifference());
                        } else {
                            contractDetailVO.setDetailMny(settleDetailEntity.getSettleMny());
                            contractDetailVO.setDetailTaxMny(settleDetailEntity.getSettleTaxMny());
                        }
                        //单价
                        contractDetailVO.setDetailPrice(settleDetailEntity.getDetailPrice());
                        contractDetailVO.setDetailTaxPrice(settleDetailEntity.getDetailTaxPrice());
                        //税率
                        contractDetailVO.setDetailTaxRate(settleDetailEntity.getDetailTaxRate());

                        // Ids are switched to the settle row and the settle bill, so each
                        // contract-cost detail is keyed by the settlement rather than by the
                        // contract.
                        contractDetailVO.setId(settleDetailEntity.getId());
                        contractDetailVO.setContractId(settleDetailEntity.getSettleId());
                        contractDetailList.add(contractDetailVO);
                    }
                }
            }
            // Header amounts follow the same finish/other split as the rows: finish bills send
            // total process differences.
            if (SettleTypeEnum.完工.getCode().equals(settle.getSettleType())) {
                conVo.setContractMny(settle.getTotalProcessDifference());
                conVo.setContractTaxMny(settle.getTotalProcessTaxDifference());
            } else {
                conVo.setContractMny(settle.getMny());
                conVo.setContractTaxMny(settle.getTaxMny());
            }
            conVo.setDetailList(contractDetailList);
            //使用结算单id作为合同目标成本的来源id
            conVo.setId(settle.getId());
            // contractService.targetCost receives the contract card link and a bill type chosen by
            // contract type, where exact 0 selects labour.
            ExecutionVO executionConVO = this.contractService.targetCost(conVo,linkUrl,contractEntity.getContractType(),
                    contractEntity.getContractType().equals(0)?ProsubBillTypeEnum.劳务分包合同.getBillTypeCode():ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
            logger.info("目标成本推送数据" + JSON.toJSONString(executionConVO));
            CommonResponse<String> responseCon = executionApi.aggPush(executionConVO);
            if (!responseCon.isSuccess()) {
                throw new BusinessException("合同目标成本推送失败," + responseCon.getMsg());
            }
        }

        logger.info("-------- 结算单推送目标成本 end -------- id:{}", settle.getId());
    }

    /**
     * Gathers, for each settle id, two headers to remove from target cost: the bill's own header
     * rebuilt through prepareExecutionVO, so the bill still needs valid detail rows, and the
     * contract-shaped header carrying the settle id. The whole list then goes to aggDel, and a
     * failed response throws only after every bill has been read.
     */
    @Override
    public void delSettleTargetCostInfo(List<Long> billIds) {
        logger.info("-------- 结算单删除推送目标成本数据 start -------- ids:{}", JSONObject.toJSONString(billIds));
        List<TotalExecutionVO> delList = new ArrayList<>();
        billIds.forEach(settleId->{
            SettleEntity settleEntity =selectById(settleId);
            delList.add(prepareExecutionVO(settleEntity).getTotalVO());
            //合同目标成本删除
            ContractEntity contractEntity = contractService.selectById(settleEntity.getContractId());
            //使用结算单id作为合同目标成本的来源id
            contractEntity.setId(settleId);
            ExecutionVO executionVO =contractService.targetCost(BeanMapper.map(contractEntity, ContractVO.class), "", contractEntity.getContractType(),
                    contractEntity.getContractType().equals(0)?ProsubBillTypeEnum.劳务分包合同.getBillTypeCode():ProsubBillTypeEnum.专业分包合同.getBillTypeCode());
            delList.add(executionVO.getTotalVO());
        });
        logger.info("目标成本删除数据" + JSON.toJSONString(delList));
        executionApi.aggDel(delList);
        logger.info("结算单目标成本删除数据" + JSON.toJSONString(delList));
        CommonResponse<String> response1 = executionApi.aggDel(delList);
        if (!response1.isSuccess()) {
            throw new BusinessException("目标成本删除失败," + response1.getMsg());
        }
        logger.info("-------- 结算单删除推送目标成本数据 end -------- ids:{}", JSONObject.toJSONString(billIds));
    }

    /**
     * Maps the six settlement bill types to a route segment (processSettle, nodeSettle,
     * finishSettle) and a contract segment (laborsub, prosub); any other code throws. Example: a
     * labour node bill with id 42 gives the frontend host followed by a card route ending in
     * nodeSettle/laborsub/card?id=42.
     */
    private String getLinkUrl(SettleEntity settle,String billType){

            String settleType = null;
            String contractType = null;
        switch (ProsubBillTypeEnum.getByCode(billType)){
            case 劳务分包合同过程结算:
                settleType = "processSettle";
                contractType = "laborsub";
                break;
            case 专业分包合同过程结算:
                settleType = "processSettle";
                contractType = "prosub";
                break;
            case 劳务分包合同节点结算:
                settleType = "nodeSettle";
                contractType = "laborsub";
                break;
            case 专业分包合同节点结算:
                settleType = "nodeSettle";
                contractType = "prosub";
                break;
            case 劳务分包合同完工结算:
                settleType = "finishSettle";
                contractType = "laborsub";
                break;
            case 专业分包合同完工结算:
                settleType = "finishSettle";
                contractType = "prosub";
                break;
            default:
                throw new BusinessException("错误的结算单类型");
        }
        String frontendBaseHost = "";
        // The frontend host wins unless it is blank or the literal 'null' produced by the property
        // default; then BASE_HOST is used.
        if(StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else{
            frontendBaseHost = BASE_HOST;
        }
        // The host is joined without a separator, so the configured value is expected to end with
        // a slash.
        return frontendBaseHost+"ejc-prosub-frontend/#/"+settleType+"/"+contractType+"/card?id="+settle.getId().toString();
    }

    /**
     * Prepares the sub-tables and opening totals of a new bill for a contract. Finish bills start
     * from the contract's detail rows, other types from detail rows for that settle type and date;
     * picking, odd-job, deduction and, except for type 2, salary rows follow. The contract's prior
     * picking, odd-job, deduction and other totals are then filled, each missing value as zero.
     */
    @Override
    public SettleEntity querySubTableList(Integer settleType, Long contractId, Date settleDate) {
        SettleEntity e = new SettleEntity();
        if(!SettleTypeEnum.完工.getCode().equals(settleType)){
            e.setSettleDetailList(settleDetailService.queryDetailList(settleType, contractId, settleDate));
        }else{
            e.setSettleDetailList(settleDetailService.queryContractDetail(contractId));
        }
        e.setSettlePickingList(settlePickingService.queryPickingList(settleType, contractId, settleDate));
        e.setSettleOddjobList(settleOddjobService.queryOddjobList(settleType, contractId, settleDate));
        // Odd-job deduction rows are appended to the odd-job list, so the list returned by
        // queryOddjobList has to be modifiable.
        e.getSettleOddjobList().addAll(settleOddjobService.queryOddjobDeductList(settleType, contractId, settleDate));
        e.setSettleDeductList(settleDeductService.queryDeductList(settleType, contractId, settleDate));
        //若结算种类不是节点
        if(2 != settleType){
            // Parameter value '0' loads salary rows from the local salary service; any other value
            // maps the finance API's salary bills, and a failed call there leaves an empty list
            // instead of throwing.
            String salaryParameter = salaryParameterFlag();
            if("0".equals(salaryParameter)){
                e.setSettleSalaryList(settleSalaryService.querySalaryList(settleType, contractId, settleDate));
            }else{
                // The settle date is sent as a date-only string together with contract id and
                // settle type.
                CommonResponse<List<SalaryVO>> salaryData = salaryApi.querySalaryList(contractId, settleType,  DateUtil.formatDate(settleDate));
                List<SettleSalaryEntity> settleSalaryList = new ArrayList<>();
                if(salaryData.isSuccess()){
                    List<SalaryVO> zzyjSalaryList = salaryData.getData();
                    if(CollectionUtils.isNotEmpty(zzyjSalaryList)){
                        for (SalaryVO salaryVO : zzyjSalaryList) {
                            SettleSalaryEntity settleSalaryEntity = new SettleSalaryEntity();
                            settleSalaryEntity.setContractId(salaryVO.getContractId());
                            settleSalaryEntity.setBelongMonth(salaryVO.getBelongMonth());
                            // Both the sum and the per-row salary amount start from the source
                            // bill's total salary; source id and bill code link the row back to
                            // it.
                            settleSalaryEntity.setSumSalaryMny(salaryVO.getTotalSalaryMny());
                            settleSalaryEntity.setSalaryMny(salaryVO.getTotalSalaryMny());
                            settleSalaryEntity.setSourceId(salaryVO.getId());
                            settleSalaryEntity.setSourceBillCode(salaryVO.getBillCode());
                            settleSalaryList.add(settleSalaryEntity);
                        }
                    }
                }
                e.setSettleSalaryList(settleSalaryList);
            }
        }
        // These four lookups take only the contract id, so the totals are independent of the
        // settle type and date passed in.
        SettleVO processPickingVO = selectPickingProcessTaxMny(contractId);
        SettleVO processOddjobVO = selectOddjobProcessTaxMny(contractId);
        List<SettleDeductVO> SettleDeductList = selectDeductList(contractId);
        SettleVO processOtherVO = selectOtherProcessTaxMny(contractId);
        if(null != processPickingVO){
            // A null VO and a null field each default to zero.
            e.setPickingProcessTaxMny(null!=processPickingVO.getPickingProcessTaxMny()?processPickingVO.getPickingProcessTaxMny():BigDecimal.ZERO);
            e.setPickingProcessMny(null!=processPickingVO.getPickingProcessMny()?processPickingVO.getPickingProcessMny():BigDecimal.ZERO);
        }else{
            e.setPickingProcessTaxMny(BigDecimal.ZERO);
            e.setPickingProcessMny(BigDecimal.ZERO);
        }
        if(null != processOddjobVO){
            e.setOddjobProcessTaxMny(null!=processOddjobVO.getOddjobProcessTaxMny()?processOddjobVO.getOddjobProcessTaxMny():BigDecimal.ZERO);
            e.setOddjobProcessMny(null!=processOddjobVO.getOddjobProcessMny()?processOddjobVO.getOddjobProcessMny():BigDecimal.ZERO);
        }else{
            e.setOddjobProcessTaxMny(BigDecimal.ZERO);
            e.setOddjobProcessMny(BigDecimal.ZERO);
        }
        // Rewards (type 0) add and all other types subtract. Example: a reward of 500 and a
        // deduction of 200 give a prior deduction total of 300.
        if(CollectionUtils.isNotEmpty(SettleDeductList)) {
            BigDecimal processTaxMny = BigDecimal.ZERO;
            BigDecimal processMny = BigDecimal.ZERO;
            for(SettleDeductVO settleDeduct:SettleDeductList){
                //如果是奖励时
                if(settleDeduct.getRewardDeductionType().equals(0)){
                    processTaxMny = processTaxMny.add(settleDeduct.getDeductTaxMny());
                    processMny = processMny.add(settleDeduct.getDeductMny());
                }
                //扣款时扣减
                else{
                    processTaxMny = processTaxMny.subtract(settleDeduct.getDeductTaxMny());
                    processMny = processMny.subtract(settleDeduct.getDeductMny());
                }
            }
            e.setDeductProcessTaxMny(processTaxMny);
            e.setDeductProcessMny(processMny);
        }else{
            e.setDeductProcessTaxMny(BigDecimal.ZERO);
            e.setDeductProcessMny(BigDecimal.ZERO);
        }
        if(null != processOtherVO){
            e.setOtherProcessTaxMny(null!=processOtherVO.getOtherProcessTaxMny()?processOtherVO.getOtherProcessTaxMny():BigDecimal.ZERO);
            e.setOtherProcessMny(null!=processOtherVO.getOtherProcessMny()?processOtherVO.getOtherProcessMny():BigDecimal.ZERO);
        }else{
            e.setOtherProcessTaxMny(BigDecimal.ZERO);
            e.setOtherProcessMny(BigDecimal.ZERO);
        }
        return e;
    }

    /**
     * Mapper totals for the contract's earlier picking; querySubTableList treats a null result as
     * zero.
     */
    @Override
    public SettleVO selectPickingProcessTaxMny(Long contractId){
        return settleMapper.selectPickingProcessTaxMny(contractId);
    }

    /**
     * Mapper totals for the contract's earlier odd-job work; querySubTableList treats a null
     * result as zero.
     */
    @Override
    public SettleVO selectOddjobProcessTaxMny(Long contractId){
        return settleMapper.selectOddjobProcessTaxMny(contractId);
    }

    /**
     * Earlier reward and deduction rows of the contract, summed with their signs in
     * querySubTableList.
     */
    @Override
    public List<SettleDeductVO> selectDeductList(Long contractId){
        return settleMapper.selectDeductList(contractId);
    }

    /**
     * Mapper totals for the contract's earlier other fees; querySubTableList treats a null result
     * as zero.
     */
    @Override
    public SettleVO selectOtherProcessTaxMny(Long contractId){
        return settleMapper.selectOtherProcessTaxMny(contractId);
    }

    /**
     * Sends the bill with its attachments to the supplier's system and records the result in
     * bill_push_flag. It returns true only when both the transport call and the supplier's own
     * reply succeed; every failure marks the flag as not pushed and returns false rather than
     * throwing. The caller's entity is stamped with this system's code and has its tenant id
     * cleared before it is serialized.
     */
    @Override
    public Boolean pushBillToSupCenter(SettleEntity settleEntity, String billTypeCode, CooperateVO cooperate) {
        boolean locked = false;
        // The connection is borrowed before the system-code lookup, so that early exit closes it
        // directly; every later exit closes it through releaseLock in the finally block.
        Jedis jedis = jedisPool.getResource();
        String key = billTypeCode + "::" + settleEntity.getId().toString();
        //获取当前系统标记
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            executeUpdate(settleEntity.getId(), false);
            logger.error("推送结算单据-{}失败，获取当前系统编码失败,{}", settleEntity.getId(), ejcCloudSystemCode.getMsg());
            jedis.close();
            return false;
        }
        settleEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        // The tenant id is cleared on the caller's entity itself and stays cleared after return.
        settleEntity.setTenantId(null);
        try {
            // The key is the bill type code, '::' and the bill id, with 600 passed as the expiry;
            // a lock that cannot be taken makes the push return false at once.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                executeUpdate(settleEntity.getId(), false);
                logger.error("单据作废失败，单据锁获取失败！");
                return false;
            }
            Map<String,String> paramMap = new HashMap<>();
            // transData is the whole entity as JSON, including the sub-tables it carries and the
            // stamped system code.
            paramMap.put("transData", JSONObject.toJSONString(settleEntity));
            // Attachments are looked up by the bill id alone; a failed lookup fails the push,
            // while an empty list sends the bill with an empty mapping and no files.
            CommonResponse<List<AttachmentVO>> fileResp = this.attachmentApi.queryListBySourceId(settleEntity.getId(),null,null,null);
            if(fileResp.isSuccess()){
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                // File name maps to source type; two attachments with the same name keep the later
                // source type.
                for(AttachmentVO attach : fileList){
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping",JSONObject.toJSONString(fileSourceTypeMap));
                if(CollectionUtils.isNotEmpty(fileList)){
                    // Each stream is wrapped in its own one-entry map under the same key, the
                    // nested shape the exchange call takes.
                    Map<String,InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds,true);
                    fileMap.keySet().stream()
                            .forEach(fileKey -> {
                                Map<String,InputStream> file = new HashMap<>(1);
                                file.put(fileKey, fileMap.get(fileKey));
                                files.put(fileKey, file);
                            });
                }
                logger.info("向供应商-{}推送结算单据参数-{}", settleEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, settleEntity.getSupplierId().toString(), files);
                if(syncReqResp.isSuccess()){
                    // The transport's data is the supplier's own serialized CommonResponse; the
                    // flag is set to pushed only when that inner response also succeeds.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(),CommonResponse.class);
                    if(billPushResp.isSuccess()){
                        executeUpdate(settleEntity.getId(), true);
                    }else{
                        executeUpdate(settleEntity.getId(), false);
                        logger.error("供方id-{}处理推送结算单据id-{}失败, {}", settleEntity.getSupplierId(), settleEntity.getId(), billPushResp.getMsg());
                        return false;
                    }
                }else{
                    executeUpdate(settleEntity.getId(), false);
                    logger.error("发送请求推送结算单据id-{}给供方id-{}失败, {}", settleEntity.getId(), settleEntity.getSupplierId(), syncReqResp.getMsg());
                    return false;
                }
            }else{
                executeUpdate(settleEntity.getId(), false);
                logger.error("获取结算单据id-{}对应附件信息失败, {}",settleEntity.getId(),fileResp.getMsg());
                return false;
            }
        }catch (Exception e){
            executeUpdate(settleEntity.getId(), false);
            logger.error("推送结算单据id-{}给供方id-{} 异常，", settleEntity.getId(), settleEntity.getSupplierId(), e);
            return false;
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return true;
    }

    /**
     * Updates only bill_push_flag on one row: TRUE writes the pushed status, FALSE or null the
     * not-pushed status.
     */
    private void executeUpdate(Long id, Boolean flag){
        UpdateWrapper<SettleEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        if (Boolean.TRUE.equals(flag)) {
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.推送成功.getStatus());
        } else {
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.未成功推送.getStatus());
        }
        super.update(updateWrapper);
    }


    /**
     * Same pattern for push_pool_flag, written after each settlement-pool push attempt that gets a
     * response.
     */
    @Override
    public void executeUpdatePool(Long id, Boolean flag){
        UpdateWrapper<SettleEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        if (Boolean.TRUE.equals(flag)) {
            updateWrapper.set("push_pool_flag", BillPushStatusEnum.推送成功.getStatus());
        } else {
            updateWrapper.set("push_pool_flag", BillPushStatusEnum.未成功推送.getStatus());
        }
        super.update(updateWrapper);
    }


    /**
     * Handles the supplier's signature callback. Request parameters give the bill id, operator
     * name, phone, user code, time and an attachment name mapping; under the bill lock the
     * uploaded files are stored, the bill's attachIds set, its supplier sign status marked signed,
     * the bill saved and the creator and employee notified. Returns null on success and a message
     * on lock failure or any exception inside the try; a failed notice is only logged.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime arrives as epoch milliseconds; a missing or non-numeric value throws
        // here, before the lock and outside the error handling below.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping is JSON from file name to source type, the same shape pushBillToSupCenter
        // sends as nameSourceTypeMapping.
        Map<String,String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        SettleEntity settleEntity = super.selectById(billId);
        settleEntity.setSupOperateTime(supOperateTime);
        settleEntity.setSupOperatorName(supOperatorName);
        settleEntity.setSupOperatorPhone(supOperatorPhone);
        settleEntity.setSupOperatorUserCode(supOperatorUserCode);

        // Settle types 0, 1 and 2 map to the process, finish and node bill type codes, which name
        // both the lock key and the stored files' bill type.
        String billType = null;
        if(settleEntity.getSettleType() == 0){
            billType = processBillType;
        }else if(settleEntity.getSettleType() == 1){
            billType = finishBillType;
        }else if(settleEntity.getSettleType() == 2){
            billType = nodeBillType;
        }
        // Same key shape as pushBillToSupCenter and delPushBill, so a write-back and a push or
        // void of the same bill exclude each other when those callers pass the same bill type
        // code.
        String key = billType + "::" + settleEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", settleEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The request is cast to MultipartHttpServletRequest, so a plain request fails here
            // and comes back as the write-back failure message.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, mp, billType, authority, settleEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Ids from every source type are flattened into one list; empty or null groups are
            // skipped.
            for(List<Long> attachIds:attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
            // attachIds is set to the ids stored from this request only.
            settleEntity.setAttachIds(attchIdsList);
            settleEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            super.saveOrUpdate(settleEntity, false);
            // sendMsg returns null on success and the service message otherwise.
            String msgSendResult = sendMsg(settleEntity, "供方已签字提醒", "结算单据[" + settleEntity.getBillCode() + "]供方已签字完成");
            if(null != msgSendResult){
                logger.error("向用户-{}发送单据id-{}签字提醒失败，原因：{}", StringUtils.join(new Long[]{settleEntity.getCreateUserId(),settleEntity.getEmployeeId()}), settleEntity.getId(), msgSendResult);
            }
        }catch (Exception e){
            logger.error("单据id-{}签字信息回写异常，", settleEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            return msg;
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Sends an in-system notice from the current user to the bill's creator and responsible
     * employee; both ids and the tenant id must be non-null, since each is converted with
     * toString. Returns null on success, otherwise the service message.
     */
    private String sendMsg(SettleEntity settleEntity, String subject, String content){
        String[] msgRecUserIds = new String[] {settleEntity.getCreateUserId().toString(), settleEntity.getEmployeeId().toString()};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        //notice：系统消息
        msgParameter.setMsgType("notice");
        msgParameter.setTenantId(settleEntity.getTenantId().toString());
        msgParameter.setSaveFlag(true);
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        //sys：系统消息
        msgParameter.setChannel(new String[]{"sys"});
        CommonResponse<String> msgSendResp = this.pushMessageApi.pushMessage(msgParameter);
        if(!msgSendResp.isSuccess()){
            return msgSendResp.getMsg();
        }
        return null;
    }

    /**
     * Tells the supplier's system to void its copy of the bill, identified by the bill id and this
     * system's code, under the same bill lock as the push. Returns true only when the supplier's
     * own reply succeeds; lock failure, transport failure and exceptions all log and return false.
     * bill_push_flag is not touched here.
     */
    @Override
    public boolean delPushBill(SettleEntity settleEntity, String billTypeCode) {
        boolean locked = false;
        boolean delSuc = false;
        Jedis jedis = null;
        // Same key shape as the push, so a void and a push of one bill exclude each other when
        // both receive the same bill type code.
        String key = billTypeCode + "::" + settleEntity.getId().toString();
        //获取当前系统标记
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送结算单据-{}失败，获取当前系统编码失败,{}", settleEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        settleEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("结算单据id-{}作废失败，单据锁获取失败！", settleEntity.getId());
                return false;
            }
            Map<String,String> paramMap = new HashMap<>();
            paramMap.put("sourceId", settleEntity.getId().toString());
            paramMap.put("sourceSystemId", settleEntity.getSourceSystemId());
            logger.info("结算单据id-{}弃审，通知供方-{}单据作废!", settleEntity.getId(), settleEntity.getSupplierId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_SUP_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), settleEntity.getSupplierId().toString());
            if(syncReqResp.isSuccess()){
                // Both the transport response and the supplier's inner serialized response must
                // succeed before the void counts as done.
                CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(),CommonResponse.class);
                if(supHandleResp.isSuccess()){
                    delSuc = true;
                }else{
                    logger.error("供方-{}处理作废结算单据id-{}作废失败, {}", settleEntity.getSupplierId(), settleEntity.getId(), supHandleResp.getMsg());
                }
            }else{
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", settleEntity.getSupplierId(), settleEntity.getId(), syncReqResp.getMsg());
            }
        }catch (Exception e){
            logger.error("通知供方单据id-{}作废异常，", settleEntity.getId(), e);
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return delSuc;
    }

    /**
     * Releases the lock only when it was taken and closes the connection afterwards in every case,
     * even if the release throws; a null connection, as when the pool was never reached, is
     * skipped. The lock value parameter hides the field of the same name.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }

    /**
     * Returns an error message when any listed bill is committed, approving or passed; null means
     * none is in those states and deletion may proceed.
     */
    @Override
    public String delCheck(List<Long> billIds) {
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.in("id", billIds);
        query.in("bill_state", BillStateEnum.COMMITED_STATE.getBillStateCode(),
                BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode());
        List<SettleEntity> list = super.list(query);
        if(org.apache.commons.collections.CollectionUtils.isNotEmpty(list)){
            return "非自由态或驳回态的单据不能删除！";
        }
        return null;
    }

    /**
     * Builds a contract's settlement history for one settle type: contract amounts and performance
     * status, the committed and passed bills of that type newest first, type-specific totals, a
     * settle ratio in percent and whether a new bill may be added.
     */
    @Override
    public SettleRecordVO queryDetailRecord(Long contractId, Integer settleType) {
        SettleRecordVO settleRecordVO = new SettleRecordVO();
        ContractEntity contract = contractService.selectById(contractId);
        //合同金额
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractMny(contract.getContractMny());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        //履约状态
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());

        //已提交及审批通过的同类结算单
        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.eq("settle_type", settleType);
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("create_time");
        List<SettleEntity> list = super.list(listQuery);
        settleRecordVO.setSettleList(BeanMapper.mapList(list, SettleVO.class));
        // Newest bill by the descending create-time order, or null when there are none.
        SettleEntity lastSettleRecord = CollectionUtils.isNotEmpty(list)?list.get(0):null;
        switch (settleType){
            case 0:
                // Process: the total is the sum of taxMny over the listed bills, and ratio = total
                // × 100 ÷ contract tax amount at 8 decimals, rounded half up. Example: 250 against
                // 1000 gives 25.00000000; a zero contract amount gives 0 instead of dividing.
                BigDecimal TotalProcessSettleMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(list)) {
                    TotalProcessSettleMny = list.stream().map(SettleEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                }
                settleRecordVO.setTotalProcessSettleMny(TotalProcessSettleMny);
                if(BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0){
                    settleRecordVO.setSettleRatio(BigDecimal.ZERO);
                }else{
                    settleRecordVO.setSettleRatio(settleRecordVO.getTotalProcessSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
                }
                break;
            case 1:
                // Finish: the newest finish bill's taxMny, or zero, is the settled amount and the
                // base of the ratio.
                settleRecordVO.setContractSettleMny(null != lastSettleRecord && null != lastSettleRecord.getTaxMny()?lastSettleRecord.getTaxMny():BigDecimal.ZERO);
                if(BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0){
                    settleRecordVO.setSettleRatio(BigDecimal.ZERO);
                }else{
                    settleRecordVO.setSettleRatio(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
                }
                break;
            // Other types: the process total is the newest process bill's totalTaxMny, the node
            // total is the sum of the listed bills' taxMny, and the balance is node total minus
            // process total. Example: nodes of 300 and 300 against a latest process cumulative of
            // 450 give a balance of 150.
            default:
                //累计过程结算金额取TotalTaxMny
                QueryWrapper<SettleEntity> processListQuery = new QueryWrapper<>();
                processListQuery.eq("contract_id", contractId);
                processListQuery.eq("settle_type", 0);
                processListQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
                processListQuery.orderByDesc("create_time");
                List<SettleEntity> processList = super.list(processListQuery);
                SettleEntity processLastSettleRecord = CollectionUtils.isNotEmpty(processList)?processList.get(0):null;
                settleRecordVO.setTotalProcessSettleMny(null != processLastSettleRecord && null != processLastSettleRecord.getTotalTaxMny()?processLastSettleRecord.getTotalTaxMny():BigDecimal.ZERO);
                //累计节点结算金额
                BigDecimal TotalNodeSettleMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(list)) {
                    TotalNodeSettleMny = list.stream().map(SettleEntity::getTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                }
                settleRecordVO.setTotalNodeSettleMny(TotalNodeSettleMny);
                if(BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0){
                    settleRecordVO.setSettleRatio(BigDecimal.ZERO);
                }else{
                    settleRecordVO.setSettleRatio(settleRecordVO.getTotalNodeSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
                }
                settleRecordVO.setSettleBalanceMny(settleRecordVO.getTotalNodeSettleMny().subtract(settleRecordVO.getTotalProcessSettleMny()));
                break;
        }
        // A new bill is allowed only when beforeNewSettleCheck returns blank and the contract's
        // filing check for the monthly settlement type returns true.
        Boolean contractFilingFlag = contractService.checkFilingType(contractId, ContractFilingTypeEnum.分包合同月度结算.getTypeCode());
        if(StringUtils.isBlank(beforeNewSettleCheck(contractId, settleType)) && contractFilingFlag){
            settleRecordVO.setCanAddNewSettleFlag(true);
        }else{
            settleRecordVO.setCanAddNewSettleFlag(false);
        }
        return settleRecordVO;
    }

    /**
     * Returns a blocking message, or null when a new bill of the given type may be added. Any node
     * or process bill in an open state, or any finish bill at all, blocks every type. Otherwise a
     * finish request is also blocked by approving measure, picking, odd-job or deduction bills,
     * all named in one message, and then by an approving change on the contract.
     */
    @Override
    public String beforeNewSettleCheck(Long contractId, Integer settleType) {
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.eq("contract_id", contractId);
        // The grouping is contract id AND ((type node or process AND state open) OR type finish);
        // the finish arm matches a finish bill in any state.
        query.and(q -> q.in("settle_type", SettleTypeEnum.节点.getCode(), SettleTypeEnum.过程.getCode())
                .in("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode(),
                        BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                        BillStateEnum.UNAPPROVED.getBillStateCode(),
                        BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()).or().eq("settle_type", SettleTypeEnum.完工.getCode()));
        List<SettleEntity> billList = super.list(query);
        if(org.apache.commons.collections.CollectionUtils.isNotEmpty(billList)){
            if(SettleTypeEnum.完工.getCode().equals(settleType)){
                // Finish requests get the finish message; process and node requests get the
                // open-bill message.
                return "合同已经生成了完工结算，不可以进行 "+SettleTypeEnum.getDescriptionByCode(settleType)+"结算";
            }else{
                return "有未生效的过"+SettleTypeEnum.getDescriptionByCode(SettleTypeEnum.节点.getCode())+"算单据，不可以进行"+SettleTypeEnum.getDescriptionByCode(settleType)+"结算";
            }
        } else if (SettleTypeEnum.完工.getCode().equals(settleType)){
            StringBuffer sp = new StringBuffer();
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE.getBillStateCode()));
            List<MeasureEntity> measureEntityList = measureService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(measureEntityList)) {
                sp.append("分包计量、");
            }
            List<PicKingEntity> picKingEntityList = pickingService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(picKingEntityList)) {
                sp.append("领料结算、");
            }
            List<RegistrationEntity> registrationEntityList = oddjobService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(registrationEntityList)) {
                sp.append("零工登记、");
            }
            List<DeductionEntity> deductionEntityList = deductService.queryList(queryParam, false);
            if (CollectionUtils.isNotEmpty(deductionEntityList)) {
                sp.append("奖罚扣款、");
            }
            if(sp.length() > 0){
                // The last separator is cut: approving measure and picking bills give a message
                // naming both, joined by the list comma.
                return "合同下有未生效的"+sp.substring(0,sp.length()-1) + "单据，不可以进行完工结算！";
            }
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id", contractId);
            // The contract's stored change id is checked in either approving state; a missing
            // contract or change id skips this.
            ContractEntity contractEntity = contractService.selectById(contractId);
            if(null != contractEntity && null != contractEntity.getChangeId()){
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(ChangeEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(c->c.in(ChangeEntity::getBillState,BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                        BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                int  changeResultCount = (int) changeService.count(changeContractLambda);
                if(changeResultCount>0) return "当前合同正在进行变更，不可以进行完工结算！";
            }
        }
        return null;
    }

    /**
     * Sums taxMny of the contract's bills in the given project with settle type codes 0 and 2 and
     * bill state codes 1 and 3, returning the total in the mny field of a fresh VO. Every matched
     * bill needs a non-null taxMny for the addition; no match gives zero.
     */
    @Override
    public SettleVO queryTotalNodeAndFin(Long contractId,Long projectId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
        queryParam.getParams().put("project_id", new Parameter("eq", projectId));
        queryParam.getParams().put("settle_type", new Parameter("in", "0,2"));
        queryParam.getParams().put("bill_state", new Parameter("in", "1,3"));
        List<SettleEntity> settleEntities =super.queryList(queryParam,false);
        BigDecimal totalMny = BigDecimal.ZERO;
        for(SettleEntity entity : settleEntities ){
            totalMny = totalMny.add(entity.getTaxMny());
        }
        SettleVO settleVO = new SettleVO();
        settleVO.setMny(totalMny);
        return settleVO;
    }

    /**
     * Converts the bill into a settlement-pool record, saves it and records the result in
     * push_pool_flag; returns null on success, otherwise a message. Conversion runs in stages: a
     * generic property copy, convertSettleVOToSettlePoolVO, the type-specific amounts, contract
     * type, route and flags here, then fillOtherSettlePoolAttr. Any exception becomes a generic
     * failure message without updating the flag.
     */
    @Override
    public String pushSettleToPool(SettleVO s) {
        SettlePoolVO spv = new SettlePoolVO();
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            BeanConvertorUtil.convert(s, spv);
            logger.info("结算单对象 s->{}",JSONObject.toJSONString(s));
            logger.info("结算池对象 spv->{}",JSONObject.toJSONString(spv));
            // The cumulative payment amounts are copied explicitly after the generic conversion.
            spv.setTotalSettlePaymentTaxMny(s.getTotalSettlePaymentTaxMny());
            spv.setTotalSettlePaymentMny(s.getTotalSettlePaymentMny());
            logger.info("结算池对象-累计结算支付金额{}",spv.getTotalSettlePaymentMny());
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            this.convertSettleVOToSettlePoolVO(s, spv);
            String settleType = "";
            String contractType = "";
            if(SettleTypeEnum.过程.getCode().equals(s.getSettleType())){
                settleType = "processSettle";
                // ultimateFlag is set again here from the enum, after
                // convertSettleVOToSettlePoolVO set a numeric value for the same type.
                spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode());
            }else if (SettleTypeEnum.完工.getCode().equals(s.getSettleType())){
                settleType = "finishSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.最终结算.getCode());

                // Finish bills keep their own amounts as the finish current amounts; curTax is
                // overwritten again in both branches below.
                spv.setFinishCurTaxMny(s.getTaxMny());
                spv.setFinishCurMny(s.getMny());
                spv.setCurTax(s.getTax());

                // A failed or empty parameter lookup throws; the catch below turns it into the
                // generic message and push_pool_flag keeps its previous value.
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(FINISH_SETTLE_DIFFERENCE_CONFIG);
                if(!response.isSuccess() || response.getData() == null){
                    throw new BusinessException("获取完工单差额取值方式系统参数请求失败，失败原因：" + response.getMsg());
                }
                String valueData = response.getData().getValueData();

                // 1：取过程结算差额；其他：取节点结算差额
                if ("1".equals(valueData)){
                    // Example with value '1': process differences of 1130 with tax and 1000
                    // without give curTaxMny 1130, curMny 1000, curTax 130 and residueApplyMny
                    // 1130.
                    spv.setCurTaxMny(s.getTotalProcessTaxDifference());
                    spv.setCurMny(s.getTotalProcessDifference());
                    spv.setCurTax(s.getTotalProcessTaxDifference().subtract(s.getTotalProcessDifference()));
                    spv.setResidueApplyMny(s.getTotalProcessTaxDifference());
                }else{
                    spv.setCurTaxMny(s.getTotalNodeTaxDifference());
                    spv.setCurMny(s.getTotalNodeDifference());
                    spv.setCurTax(s.getTotalNodeTaxDifference().subtract(s.getTotalNodeDifference()));
                    spv.setResidueApplyMny(s.getTotalNodeTaxDifference());
                }
            } else if (SettleTypeEnum.节点.getCode().equals(s.getSettleType())){
                settleType = "nodeSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode());
            }

            // Contract type 0 is labour and 1 professional for the route segment; any other value
            // leaves the segment empty and only logs.
            if(s.getContractType().intValue() == 0){
                contractType = "laborsub";
                if (StringUtils.isBlank(spv.getContractType())) {
                    spv.setContractType(ContractTypeEnum.劳务分包合同.getTypeCode());
                    spv.setContractTypeName(ContractTypeEnum.劳务分包合同.getTypeName());
                }
            }else if(s.getContractType().intValue() == 1){
                contractType = "prosub";
                if (StringUtils.isBlank(spv.getContractType())) {
                    spv.setContractType(ContractTypeEnum.专业分包合同.getTypeCode());
                    spv.setContractTypeName(ContractTypeEnum.专业分包合同.getTypeName());
                }
            }else{
                logger.info("结算单合同类型未知结算单id-{}", s.getId());
            }
            // Route without host; a professional process bill 42 ends in
            // processSettle/prosub/card?id=42.
            spv.setBillCodeUrl("/ejc-prosub-frontend/#/"+settleType+"/"+contractType+"/card?id="+s.getId());
            spv.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());
            spv.setContractFlagName(ContractFlagEnum.有合同结算.getContractFlagCodeName());
            spv.setHandleType(0);

            //补充其他属性
            this.fillOtherSettlePoolAttr(BeanMapper.map(s, SettleEntity.class), spv);

            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            if (res.isSuccess()){
                //改变结算单推送结算池标志
                this.executeUpdatePool(s.getId(), true);
                logger.info("结算单推送至结算池成功！结算单id-{}", s.getId());
                logger.info("结算单推送至结算池成功！结算池对象-{}", JSONObject.toJSONString(spv));
                return null;
            } else {
                // A failed save marks the flag as not pushed and returns the service message, or a
                // default text when it is blank.
                this.executeUpdatePool(s.getId(), false);
                logger.error("结算单推送结算池失败！结算单id-{}，{}", s.getId(), JSONObject.toJSONString(res));
                return StringUtils.isNotBlank(res.getMsg()) ? res.getMsg() : "网络问题，结算池失败！";
            }
        }catch (Exception e){
            logger.error("结算单推送结算池失败！结算单id-{}", s.getId(), e);
            return "结算单推送结算池失败";
        }
    }

    /**
     * Removes the pool record whose source id is the settle id; returns null on success, otherwise
     * the service message or a default text.
     */
    @Override
    public String delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if (res.isSuccess()){
            logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return null;
        } else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
            return StringUtils.isNotBlank(res.getMsg()) ? res.getMsg() : "网络问题，单据处理失败！";
        }
    }

    /**
     * Fills the pool fields that depend on settle type: the 'last' amounts (previous amounts for
     * process, cumulative process amounts for finish, previous node amounts for node), a source
     * type chosen by contract type, settle property and ultimate flag. It then sets lastTax, the
     * contract type string and, when the contract exists, the main-contract, party A, sign-date
     * and audit fields. A type outside 0 to 2 keeps zero last amounts and sets no source type.
     */
    @Override
    public void convertSettleVOToSettlePoolVO(SettleVO s, SettlePoolVO spv) {
        if(null == s || null == spv){
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        Integer contractType = s.getContractType();
        Integer settleType = s.getSettleType();
        BigDecimal lastTaxMny = BigDecimal.ZERO;
        BigDecimal lastMny = BigDecimal.ZERO;
        switch (settleType){
            case 0:
                lastTaxMny = s.getLastTaxMny();
                lastMny = s.getLastMny();
                // An exact 0 contract type selects the labour source type, otherwise professional.
                spv.setSourceType(contractType.intValue() == 0? SettleSourceTypeEnum.劳务分包月度结算.getCode():SettleSourceTypeEnum.专业分包月度结算.getCode());
                spv.setSettleProperty(0);
                spv.setUltimateFlag(0);
                break;
            case 1:
                lastTaxMny = s.getTotalProcessTaxMny();
                lastMny = s.getTotalProcessMny();
                spv.setSourceType(contractType.intValue() == 0? SettleSourceTypeEnum.劳务分包最终结算.getCode():SettleSourceTypeEnum.专业分包最终结算.getCode());
                spv.setSettleProperty(0);
                spv.setUltimateFlag(1);
                break;
            case 2:
                lastTaxMny = s.getLastNodeTaxMny();
                lastMny = s.getLastNodeMny();
                spv.setSourceType(contractType.intValue() == 0? SettleSourceTypeEnum.劳务分包节点结算.getCode():SettleSourceTypeEnum.专业分包节点结算.getCode());
                spv.setSettleProperty(0);
                spv.setUltimateFlag(0);
                break;
        }
        spv.setLastTaxMny(lastTaxMny);
        spv.setLastMny(lastMny);
        // lastTax is the absolute difference: 1130 with tax and 1000 without give 130; either
        // value null gives null.
        spv.setLastTax(getSubStractAbs(lastTaxMny, lastMny));
        spv.setContractType(contractType.intValue() == 0?"laborSub":"proSub");
        //需要根据合同id构造数据
        ContractEntity ce = contractService.selectById(s.getContractId());
        logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}", s.getContractId());
        if(ce != null){
            spv.setMaiContractId(ce.getMainContractId());
            spv.setMaiContractName(ce.getMainContractName());
            spv.setMaiContractCode(ce.getMainContractCode());
            spv.setPartyaId(ce.getFirstPartyId());
            spv.setPartyaName(ce.getFirstPartyName());
            spv.setSignDate(ce.getSignDate());
            spv.setCreateTime(s.getCreateTime());
            spv.setCreateUserCode(s.getCreateUserCode());
            spv.setUpdateTime(s.getUpdateTime());
            spv.setUpdateUserCode(s.getUpdateUserCode());
        }else{
            // Without a contract the method logs and returns, leaving those fields unset.
            logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}，未查询到合同信息，故结算单的 主合同/甲方/乙方/签订日期/创建时间和人员/更新时间和人员 等信息无法推送至结算池", s.getContractId());
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    /**
     * Returns |first − second|, or null when either input is null.
     */
    private BigDecimal getSubStractAbs(BigDecimal first, BigDecimal second){
        if(first == null || second == null){
            return null;
        }else{
            BigDecimal subtract = first.subtract(second);
            if(subtract == null){
                return null;
            }
            return subtract.abs();
        }
    }

    /**
     * Builds a contract-category target-cost payload from a contract VO: the header takes source
     * id, tenant, code, org, project and amounts, and each contract detail becomes one line with
     * category codes looked up by docCategoryId and a doc type by contract type. Missing project
     * or org ids throw; a null detail list gives a header without lines.
     */
    @Override
    public ExecutionVO targetCost(ContractVO contractVO, String linkUrl,Integer contractType) {
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        List<DetailExecutionVO> detailList = new ArrayList<>();
        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setOrgId(contractVO.getOrgId());
        //单据类型处理
        if(contractType.intValue() == 0) {
            totalVO.setBillType("BT220114000000004");
            totalVO.setBussinessType(BussinessTypeEnum.劳务分包合同.getCode());
        }else{
            totalVO.setBillType("BT220307000000009");
            totalVO.setBussinessType(BussinessTypeEnum.专业分包合同.getCode());
        }
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        if (contractVO.getProjectId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setProjectId(contractVO.getProjectId());
        if (contractVO.getOrgId() == null) {
            throw new BusinessException("目标成本推送失败,请更换项目");
        }
        totalVO.setOrgId(contractVO.getOrgId());
        totalVO.setMoney(contractVO.getContractMny());
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        totalVO.setLinkUrl(linkUrl);
        if (contractVO.getDetailList() != null) {
            for (ContractDetailVO contractDetailVO : contractVO.getDetailList()) {
                DetailExecutionVO detailExecutionVO = new DetailExecutionVO();
                detailExecutionVO.setSourceId(contractDetailVO.getId());
                detailExecutionVO.setSourceBillId(contractDetailVO.getContractId());
                detailExecutionVO.setCategoryId(contractDetailVO.getSourceId());
                // categoryFlag marks lines whose contract detail has no docCategoryId.
                if (contractDetailVO.getDocCategoryId() == null) {
                    detailExecutionVO.setCategoryFlag(true);
                } else {
                    detailExecutionVO.setCategoryFlag(false);
                }
                detailExecutionVO.setCode(contractDetailVO.getDetailCode());
                detailExecutionVO.setCategoryContainFlag(false);
                // A lookup without data leaves both category codes null.
                TemplateCategoryVO categoryVO = this.templateCategoryApi.queryTmplCategoryById(contractDetailVO.getDocCategoryId()).getData();
                if (categoryVO == null) {
                    detailExecutionVO.setCategoryInnerCode(null);
                    detailExecutionVO.setCategoryCode(null);
                } else {
                    detailExecutionVO.setCategoryInnerCode(categoryVO.getInnerCode());
                    detailExecutionVO.setCategoryCode(categoryVO.getCode());
                }
                //来源id为空时使用默认档案id
                detailExecutionVO.setDocId(contractDetailVO.getSourceId() == null ? 1439116437228298666L : contractDetailVO.getSourceId());

                if (contractType.intValue() == 0) {
                    detailExecutionVO.setDocType(DocTypeEnum.劳务分包档案.getCode());
                } else {
                    detailExecutionVO.setDocType(DocTypeEnum.专业分包档案.getCode());
                }
                detailExecutionVO.setCode(contractDetailVO.getDetailCode());
                detailExecutionVO.setName(contractDetailVO.getDetailName());
                detailExecutionVO.setUnitName(contractDetailVO.getDetailUnit());
                detailExecutionVO.setNum(contractDetailVO.getDetailNum());
                detailExecutionVO.setMoney(contractDetailVO.getDetailMny());
                detailExecutionVO.setTaxMoney(contractDetailVO.getDetailTaxMny());

                detailList.add(detailExecutionVO);
            }
        }
        executionVO.setTotalVO(totalVO);
        executionVO.setDetailList(detailList);
        return executionVO;
    }

    /**
     *  @param contractId    合同id
     *  @param settleType    结算类型
     *  @param taxMny        当前数据的含税结算金额
     *  @param flag          为 true 时不计入当前数据的金额
     *  @description        获取已提交及审批通过的同类结算单的累计含税结算金额
     */
    @Override
    public BigDecimal getLastTaxMny(Long contractId, Integer settleType, BigDecimal taxMny, Boolean flag) {
        // Example: committed and passed bills of this type with taxMny 100 and 200 and a current
        // amount of 50 give 350, or 300 when flag is true.
        Assert.notNull(contractId, "合同id不能为空");
        Assert.notNull(settleType, "结算类型不能为空");
        Assert.notNull(taxMny, "本期结算金额不能为空");
        List<Integer> billState = new ArrayList<>();
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());

        QueryWrapper<SettleEntity> qw = new QueryWrapper<>();
        qw.eq("contract_id",contractId);
        qw.eq("settle_type",settleType);
        qw.in("bill_state",billState);

        List<SettleEntity> settles = super.list(qw);
        if(CollectionUtils.isEmpty(settles)){
            return taxMny;
        }

        // Only Boolean.TRUE zeroes the seed; false and null both keep the current amount in the
        // total.
        if(Boolean.TRUE.equals(flag)){
            taxMny = BigDecimal.ZERO;
        }

        return settles.stream().map(SettleEntity::getTaxMny).reduce(taxMny,BigDecimal::add);
    }

    /**
     * 超结算金额 = 含本期累计结算金额 - 合同金额
     */
    @Override
    public BigDecimal getOverTaxMny(BigDecimal totalTaxMny,BigDecimal contractTaxMny) {
        // Example: a cumulative 1200 against a contract amount of 1000 gives 200; a negative
        // result means the cumulative amount is still below the contract.
        Assert.notNull(totalTaxMny, "含本期累计结算金额不能为空");
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        return totalTaxMny.subtract(contractTaxMny);
    }

    /**
     *  @param contractTaxMny    合同金额
     *  @param roleValue        控制规则值（百分比）
     *  @description            按控制规则比例计算合同金额
     */
    @Override
    public BigDecimal getContractTaxMny(BigDecimal contractTaxMny,BigDecimal roleValue) {
        // divide with no scale throws when the quotient does not terminate, but dividing by 100
        // always terminates, so no rounding takes place.
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        Assert.notNull(roleValue, "控制规则值不能为空");
        // Contract amount times the percentage, without rounding: 80 on 1000 gives 800, and 12.5
        // on 1000 gives 125.
        return contractTaxMny.multiply(roleValue).divide(BigDecimal.valueOf(100));
    }

    /**
     * 根据各子表的wbs和科目填写情况计算关联标志
     * @return "1" 已关联，"0" 未关联
     */
    private String associatedFlag(SettleEntity settleEntity){
        // Starts at '1' and drops to '0' at the first incomplete row of any sub-table: a detail
        // row with a settle quantity but no WBS or subject, any other-fee, odd-job or picking row
        // missing either, or a deduction row with inputCostFlag 0 missing either. The loops only
        // ever lower the flag, so one incomplete row decides it.
        List<SettleDetailEntity> detailList = settleEntity.getSettleDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getSettleOtherList();
        List<SettleOddjobEntity> oddjobList = settleEntity.getSettleOddjobList();
        List<SettlePickingEntity> pickingList = settleEntity.getSettlePickingList();
        List<SettleDeductEntity> deductList = settleEntity.getSettleDeductList();
        String newRelationFlag = "1";
        if(CollectionUtils.isNotEmpty(detailList)){
            for(SettleDetailEntity detailEntity : detailList){
                //有结算量的结算明细，wbs和科目字段必填，否则关联标志为否
                if(detailEntity.getSettleNum() != null && (null == detailEntity.getDetailWbsId() || null == detailEntity.getDetailSubjectId())){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(otherList)) {
            for (SettleOtherEntity otherEntity : otherList) {
                //其他费用结算，wbs和科目字段必填，否则关联标志为否
                if(null == otherEntity.getOtherWbsId() || null == otherEntity.getOtherSubjectId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(oddjobList)) {
            for(SettleOddjobEntity oddjobEntity:oddjobList){
                //零工结算，wbs和科目字段必填，否则关联标志为否
                if(null == oddjobEntity.getOddjobWbsId() || null == oddjobEntity.getOddjobSubjectId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(pickingList)) {
            for(SettlePickingEntity pickingEntity:pickingList){
                //领料结算，wbs和科目字段必填，否则关联标志为否
                if(null == pickingEntity.getPickingWbsId() || null == pickingEntity.getPickingSubjectId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(deductList)) {
            for(SettleDeductEntity deductEntity:deductList){
                //录入成本标志为0时，wbs和科目字段必填
                if(deductEntity.getInputCostFlag() == 0){
                    if(null == deductEntity.getDeductWbsId() || null == deductEntity.getDeductSubjectId()){
                        newRelationFlag = "0";
                        break;
                    }
                }
            }
        }
        //五张子表均无录入数据，关联标志为“否”
        if(CollectionUtils.isEmpty(deductList) && CollectionUtils.isEmpty(pickingList) && CollectionUtils.isEmpty(oddjobList) && CollectionUtils.isEmpty(otherList) && CollectionUtils.isEmpty(detailList) ){
            newRelationFlag = "0";
        }
        return newRelationFlag;
    }

    /**
     * 推送成本
     * @return
     */
    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO settleVO) {
        // Reloads the bill header by id, replaces each sub-table the VO carries as a non-empty
        // list, saves the entity and runs costPush on it, returning the saved state as a VO.
        // Sub-tables the VO leaves empty are not taken from it.
        SettleEntity settleEntity = baseMapper.selectById(settleVO.getId());
        if(CollectionUtils.isNotEmpty(settleVO.getSettleDetailList())){
            List<SettleDetailEntity> detailEntityList = BeanMapper.mapList(settleVO.getSettleDetailList(),SettleDetailEntity.class);
            settleEntity.setSettleDetailList(detailEntityList);
        }
        if(CollectionUtils.isNotEmpty(settleVO.getSettleDeductList())){
            List<SettleDeductEntity> deductEntities = BeanMapper.mapList(settleVO.getSettleDeductList(),SettleDeductEntity.class);
            settleEntity.setSettleDeductList(deductEntities);
        }
        if(CollectionUtils.isNotEmpty(settleVO.getSettleOddjobList())){
            List<SettleOddjobEntity> oddjobEntities = BeanMapper.mapList(settleVO.getSettleOddjobList(),SettleOddjobEntity.class);
            settleEntity.setSettleOddjobList(oddjobEntities);
        }
        if(CollectionUtils.isNotEmpty(settleVO.getSettleOtherList())){
            List<SettleOtherEntity> otherEntities = BeanMapper.mapList(settleVO.getSettleOtherList(),SettleOtherEntity.class);
            settleEntity.setSettleOtherList(otherEntities);
        }
        if(CollectionUtils.isNotEmpty(settleVO.getSettlePickingList())){
            List<SettlePickingEntity> pickingEntities = BeanMapper.mapList(settleVO.getSettlePickingList(),SettlePickingEntity.class);
            settleEntity.setSettlePickingList(pickingEntities);
        }
        // costPush works from this same in-memory entity, so its flag and cost rows reflect the
        // lists just set.
        super.saveOrUpdate(settleEntity,false);
        costPush(settleEntity);
        return CommonResponse.success(BeanMapper.map(settleEntity, SettleVO.class));
    }

    /**
     * 新增成本推送
     * @param ids
     */
    @Override
    public List<Long> autoPushCost(List<Long> ids) {
        // For each id that still exists, sums the stored sub-table amounts, stores the totals as
        // pushCostMny, pushCostTaxMny and pushCostTax, pushes through saveCost and saves. saveCost
        // then compares pushCostTaxMny with its own row total and throws when they differ by more
        // than 0.5. Ids without a bill are skipped, and the input list is returned as given.
        for(Long id:ids){
            SettleEntity settleEntity = baseMapper.selectById(id);
            if(settleEntity != null){
                QueryParam queryParam = new QueryParam();
                queryParam.getParams().put("settle_id", new Parameter("eq", settleEntity.getId()));
                BigDecimal detailTaxMny = BigDecimal.ZERO;
                BigDecimal detailMny = BigDecimal.ZERO;
                List<SettleDetailEntity> detailList = settleDetailService.queryList(queryParam);
                if(CollectionUtils.isNotEmpty(detailList)){
                    for(SettleDetailEntity detail:detailList){
                        if(detail.getSettleNum() != null){
                            // Type 1 is compared by value here; those bills sum process
                            // differences, others settle amounts. Rows without a settle quantity
                            // are skipped and null amounts count as zero.
                            if(Integer.valueOf("1").equals(settleEntity.getSettleType())){
                                detailTaxMny = detailTaxMny.add(detail.getProcessTaxDifference() == null ?BigDecimal.ZERO:detail.getProcessTaxDifference());
                                detailMny = detailMny.add(detail.getProcessDifference() == null ?BigDecimal.ZERO:detail.getProcessDifference());
                            }else{
                                detailTaxMny = detailTaxMny.add(detail.getSettleTaxMny() == null ?BigDecimal.ZERO:detail.getSettleTaxMny());
                                detailMny = detailMny.add(detail.getSettleMny() == null ?BigDecimal.ZERO:detail.getSettleMny());
                            }
                        }
                    }
                }
                List<SettleOddjobEntity> settleOddjobEntities = settleOddjobService.queryList(queryParam);
                BigDecimal oddjobTaxMny = BigDecimal.ZERO;
                BigDecimal oddjobMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(settleOddjobEntities)){
                    for(SettleOddjobEntity detail:settleOddjobEntities){
                        // Odd-job type 0 adds and any other type subtracts: work worth 500 and a
                        // deduction row of 100 give 400.
                        if(detail.getOddjobType().intValue() == 0){
                            oddjobTaxMny = oddjobTaxMny.add(detail.getOddjobTaxMny() == null ?BigDecimal.ZERO:detail.getOddjobTaxMny());
                            oddjobMny = oddjobMny.add(detail.getOddjobMny() == null ?BigDecimal.ZERO:detail.getOddjobMny());
                        }else{
                            oddjobTaxMny = oddjobTaxMny.subtract(detail.getOddjobTaxMny() == null ?BigDecimal.ZERO:detail.getOddjobTaxMny());
                            oddjobMny = oddjobMny.subtract(detail.getOddjobMny() == null ?BigDecimal.ZERO:detail.getOddjobMny());
                        }
                    }
                }
                List<SettleOtherEntity> settleOtherEntities = settleOtherService.queryList(queryParam);
                BigDecimal otherTaxMny = BigDecimal.ZERO;
                BigDecimal otherMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(settleOtherEntities)){
                    for(SettleOtherEntity other:settleOtherEntities){
                        otherTaxMny = otherTaxMny.add(other.getTaxMny() == null ?BigDecimal.ZERO:other.getTaxMny());
                        otherMny = otherMny.add(other.getMny() == null ?BigDecimal.ZERO:other.getMny());
                    }
                }
                List<SettlePickingEntity> settlePickingEntities = settlePickingService.queryList(queryParam);
                BigDecimal pickingTaxMny = BigDecimal.ZERO;
                BigDecimal pickingMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(settlePickingEntities)){
                    for(SettlePickingEntity pick:settlePickingEntities){
                        // Picking costs enter the sum negatively; null amounts count as zero.
                        pickingTaxMny = pickingTaxMny.subtract(pick.getCostTaxMny() == null ?BigDecimal.ZERO:pick.getCostTaxMny());
                        pickingMny = pickingMny.subtract(pick.getCostMny() == null ?BigDecimal.ZERO:pick.getCostMny());
                    }
                }
                List<SettleDeductEntity> settleDeductEntities = settleDeductService.queryList(queryParam);
                BigDecimal deductTaxMny = BigDecimal.ZERO;
                BigDecimal deductMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(settleDeductEntities)){
                    for(SettleDeductEntity deduct:settleDeductEntities){
                        // Deduct rows count only when inputCostFlag is 0. Rewards (type 0) are added
                        // and deductions subtracted, as saveCost books them.
                        if(deduct.getInputCostFlag().intValue() == 0){
                            if(deduct.getRewardDeductionType().intValue() == 0){
                                deductTaxMny = deductTaxMny.add(deduct.getDeductTaxMny() == null ?BigDecimal.ZERO:deduct.getDeductTaxMny());
                                deductMny = deductMny.add(deduct.getDeductMny() == null ?BigDecimal.ZERO:deduct.getDeductMny());
                            }else{
                                deductTaxMny = deductTaxMny.subtract(deduct.getDeductTaxMny() == null ?BigDecimal.ZERO:deduct.getDeductTaxMny());
                                deductMny = deductMny.subtract(deduct.getDeductMny() == null ?BigDecimal.ZERO:deduct.getDeductMny());
                            }
                        }
                    }
                }
                //待推送成本金额
                BigDecimal costTaxMny = BigDecimal.ZERO;
                BigDecimal costMny =  BigDecimal.ZERO;
                BigDecimal costTax =  BigDecimal.ZERO;
                costTaxMny = costTaxMny.add(detailTaxMny);
                costTaxMny = costTaxMny.add(otherTaxMny);
                costTaxMny = costTaxMny.add(oddjobTaxMny);
                costTaxMny = costTaxMny.add(pickingTaxMny);
                costTaxMny = costTaxMny.add(deductTaxMny);
                costMny = costMny.add(detailMny);
                costMny = costMny.add(otherMny);
                costMny = costMny.add(oddjobMny);
                costMny = costMny.add(pickingMny);
                costMny = costMny.add(deductMny);
                // Tax is the tax-inclusive minus the tax-exclusive total: 1130 − 1000 = 130.
                costTax = costTaxMny.subtract(costMny);


                settleEntity.setPushCostMny(costMny);
                settleEntity.setPushCostTaxMny(costTaxMny);
                settleEntity.setPushCostTax(costTax);
                //调用成本推送
                saveCost(settleEntity,1);
                // The totals are saved only after the push, so a throwing saveCost never reaches
                // this save.
                super.saveOrUpdate(settleEntity);
            }
        }
        return ids;
    }

    /**
     * Recomputes the relation flag from the entity's in-memory sub-tables, updates only that
     * column, then builds and sends cost rows with effective status 1.
     */
    @Override
    public void costPush(SettleEntity settleEntity) {
        logger.info("开始costPush");
        String newRelationFlag = associatedFlag(settleEntity);
        logger.info("newRelationFlag---{}",newRelationFlag);
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
        //调用成本推送
        saveCost(settleEntity,1);
    }

    /**
     * Sets the bill's cost rows to status 0 through the cost service and only then resets the
     * relation flag to '0'; a failed call throws first, so the flag keeps its value.
     */
    @Override
    public void costDeletePush(SettleEntity settleEntity) {
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-结算单Id---{}",settleEntity.getId());
        CommonResponse<String> stringCommonResponse;
        stringCommonResponse = costDetailApi.updateCostDetail(settleEntity.getId(),0);
        logger.info("结果"+JSONObject.toJSONString(stringCommonResponse));
        if(!stringCommonResponse.isSuccess()){
            throw new BusinessException(stringCommonResponse.getMsg());
        }
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }


    /**
     * Turns the sub-tables into actual-cost rows: detail rows with a settle quantity, every
     * other-fee, odd-job and picking row, and deduction rows whose inputCostFlag is 0. Picking
     * rows, odd-job rows of type 1 and deductions of a non-zero type are booked negative. When
     * pushCostTaxMny is set, the rows' total must lie within 0.5 of it before sending. Failures
     * throw; true is returned otherwise, including when no row was built.
     */
    @Override
    public boolean saveCost(SettleEntity settleEntity, int effectiveStatus) {
        logger.info("推送结算实体："+JSONObject.toJSONString(settleEntity));
        String sourceType = "";
        String sourceTypeName = "";
        String linkUrl = "";
        // Contract type 1 is professional and anything else labour; sourceTypeName is filled only
        // for finish and process bills.
        if(settleEntity.getContractType().intValue() == 1){//专业
            sourceType = "PRO_SETTLE";
            if(SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())){
                sourceTypeName = SourceTypeEnum.专业分包完工结算.getTypeName();
            }else if(SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())){
                sourceTypeName = SourceTypeEnum.专业分包过程结算.getTypeName();
            }
        }else{
            sourceType = "LAP_SETTLE";
            if(SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())){
                sourceTypeName = SourceTypeEnum.劳务分包完工结算.getTypeName();
            }else if(SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())){
                sourceTypeName = SourceTypeEnum.劳务分包过程结算.getTypeName();
            }
        }
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettleDetailEntity> detailList = settleEntity.getSettleDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getSettleOtherList();
        List<SettleOddjobEntity> oddjobList = settleEntity.getSettleOddjobList();
        List<SettlePickingEntity> pickingList = settleEntity.getSettlePickingList();
        List<SettleDeductEntity> deductList = settleEntity.getSettleDeductList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for(SettleDetailEntity detailEntity:detailList){
                if(detailEntity.getSettleNum() != null) {
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSubjectId(detailEntity.getDetailSubjectId());//科目
                    costDetailVO.setSubjectCode(detailEntity.getDetailSubjectCode());
                    costDetailVO.setSubjectName(detailEntity.getDetailSubjectName());
                    costDetailVO.setWbsId(detailEntity.getDetailWbsId());//wbs
                    costDetailVO.setWbsCode(detailEntity.getDetailWbsCode());
                    costDetailVO.setWbsName(detailEntity.getDetailWbsName());
                    costDetailVO.setSourceId(detailEntity.getSettleId());//源单id
                    costDetailVO.setSourceDetailId(detailEntity.getId());//源单子表id
                    // Finish rows book process differences under the finish tab type and route;
                    // process rows below book settle amounts.
                    if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setHappenTaxMny(detailEntity.getProcessTaxDifference());//发生含税金额
                        costDetailVO.setHappenMny(detailEntity.getProcessDifference());//发生无税金额
                        costDetailVO.setSourceTabType("SET_FIN_DETAIL");
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id="+settleEntity.getId());
                    }
                    if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setHappenTaxMny(detailEntity.getSettleTaxMny());//发生含税金额
                        costDetailVO.setHappenMny(detailEntity.getSettleMny());//发生无税金额
                        costDetailVO.setSourceTabType("SET_PRO_DETAIL");
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id="+settleEntity.getId());
                    }
                    costDetailVO.setSourceBillCode(settleEntity.getBillCode());//源单编码
                    costDetailVO.setSourceBillName(sourceTypeName);//源单名称

                    costDetailVO.setSourceType(sourceType);//源单业务类型

                    costDetailVO.setHappenDate(detailEntity.getSettleDate());//发生日期(结算日期)
                    costDetailVO.setCreateUserName(detailEntity.getCreateUserCode());
                    costDetailVO.setProjectId(settleEntity.getProjectId());//项目信息
                    costDetailVO.setEffectiveStatus(effectiveStatus);
                    costDetailVOList.add(costDetailVO);
                }
            }
        }
        if(CollectionUtils.isNotEmpty(otherList)){
            for(SettleOtherEntity otherEntity:otherList){
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(otherEntity.getOtherSubjectId());//科目
                costDetailVO.setSubjectCode(otherEntity.getOtherSubjectCode());
                costDetailVO.setSubjectName(otherEntity.getOtherSubjectName());
                costDetailVO.setWbsId(otherEntity.getOtherWbsId());//wbs
                costDetailVO.setWbsCode(otherEntity.getOtherWbsCode());
                costDetailVO.setWbsName(otherEntity.getOtherWbsName());
                costDetailVO.setSourceId(otherEntity.getSettleId());//源单id
                costDetailVO.setSourceDetailId(otherEntity.getId());//源单子表id
                costDetailVO.setHappenTaxMny(otherEntity.getTaxMny());//发生含税金额
                costDetailVO.setHappenMny(otherEntity.getMny());//发生无税金额
                costDetailVO.setHappenDate(otherEntity.getSettleDate());//发生日期(结算日期)
                costDetailVO.setCreateUserName(otherEntity.getCreateUserCode());
                costDetailVO.setSourceType(sourceType);//源单业务类型
                if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceTabType("SET_PRO_OTHER");
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id="+settleEntity.getId());
                }
                if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id="+settleEntity.getId());
                    costDetailVO.setSourceTabType("SET_FIN_OTHER");
                }
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());//源单编码
                costDetailVO.setSourceBillName(sourceTypeName);//源单名称（来源单据类型）
                costDetailVO.setProjectId(settleEntity.getProjectId());//项目信息
                costDetailVO.setEffectiveStatus(effectiveStatus);
                costDetailVOList.add(costDetailVO);
            }
        }
        if(CollectionUtils.isNotEmpty(oddjobList)){
            for(SettleOddjobEntity oddjobEntity:oddjobList){
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(oddjobEntity.getOddjobSubjectId());//科目
                costDetailVO.setSubjectCode(oddjobEntity.getOddjobSubjectCode());
                costDetailVO.setSubjectName(oddjobEntity.getOddjobSubjectName());
                costDetailVO.setWbsId(oddjobEntity.getOddjobWbsId());//wbs
                costDetailVO.setWbsCode(oddjobEntity.getOddjobWbsCode());
                costDetailVO.setWbsName(oddjobEntity.getOddjobWbsName());
                costDetailVO.setSourceId(oddjobEntity.getSettleId());//源单id
                costDetailVO.setSourceDetailId(oddjobEntity.getId());//源单子表id
                if(Integer.valueOf(1).equals(oddjobEntity.getOddjobType())){
                    // Type 1 rows are booked negative, so a row of 100 becomes −100; other types,
                    // including null, keep the stored sign.
                    costDetailVO.setHappenTaxMny(oddjobEntity.getOddjobTaxMny().negate());//发生含税金额
                    costDetailVO.setHappenMny(oddjobEntity.getOddjobMny().negate());//发生无税金额
                }else{
                    costDetailVO.setHappenTaxMny(oddjobEntity.getOddjobTaxMny());//发生含税金额
                    costDetailVO.setHappenMny(oddjobEntity.getOddjobMny());//发生无税金额
                }

                costDetailVO.setHappenDate(oddjobEntity.getSettleDate());//发生日期(结算日期)
                costDetailVO.setCreateUserName(oddjobEntity.getCreateUserCode());
                costDetailVO.setSourceType(sourceType);//源单业务类型

                if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceTabType("SET_PRO_ODDJOB");
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id="+settleEntity.getId());
                }
                if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id="+settleEntity.getId());
                    costDetailVO.setSourceTabType("SET_FIN_ODDJOB");
                }
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());//源单编码
                costDetailVO.setSourceBillName(sourceTypeName);//源单名称（来源单据类型）
                costDetailVO.setProjectId(settleEntity.getProjectId());//项目信息
                costDetailVO.setEffectiveStatus(effectiveStatus);
                costDetailVOList.add(costDetailVO);
            }
        }
        if(CollectionUtils.isNotEmpty(pickingList)){
            for(SettlePickingEntity pickingEntity:pickingList){
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(pickingEntity.getPickingSubjectId());//科目
                costDetailVO.setSubjectCode(pickingEntity.getPickingSubjectCode());
                costDetailVO.setSubjectName(pickingEntity.getPickingSubjectName());
                costDetailVO.setWbsId(pickingEntity.getPickingWbsId());//wbs
                costDetailVO.setWbsCode(pickingEntity.getPickingWbsCode());
                costDetailVO.setWbsName(pickingEntity.getPickingWbsName());
                costDetailVO.setSourceId(pickingEntity.getSettleId());//源单id
                costDetailVO.setSourceDetailId(pickingEntity.getId());//源单子表id
                // Picking cost is always booked negative, so costMny and costTaxMny must be
                // non-null.
                costDetailVO.setHappenTaxMny(pickingEntity.getCostTaxMny().negate());//发生含税金额
                costDetailVO.setHappenMny(pickingEntity.getCostMny().negate());//发生无税金额
                costDetailVO.setHappenDate(pickingEntity.getSettleDate());//发生日期(结算日期)
                costDetailVO.setCreateUserName(pickingEntity.getCreateUserCode());
                costDetailVO.setSourceType(sourceType);//源单业务类型
                if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceTabType("SET_PRO_PICKING");
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id="+settleEntity.getId());
                }
                if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id="+settleEntity.getId());
                    costDetailVO.setSourceTabType("SET_FIN_PICKING");
                }
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());//源单编码
                costDetailVO.setSourceBillName(sourceTypeName);//源单名称（来源单据类型）
                costDetailVO.setProjectId(settleEntity.getProjectId());//项目信息
                costDetailVO.setEffectiveStatus(effectiveStatus);
                costDetailVOList.add(costDetailVO);
            }
        }
        if(CollectionUtils.isNotEmpty(deductList)) {
            for(SettleDeductEntity deductEntity:deductList){
                if(deductEntity.getInputCostFlag().intValue() == 0){
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSubjectId(deductEntity.getDeductSubjectId());//科目
                    costDetailVO.setSubjectCode(deductEntity.getDeductSubjectCode());
                    costDetailVO.setSubjectName(deductEntity.getDeductSubjectName());
                    costDetailVO.setWbsId(deductEntity.getDeductWbsId());//wbs
                    costDetailVO.setWbsCode(deductEntity.getDeductWbsCode());
                    costDetailVO.setWbsName(deductEntity.getDeductWbsName());
                    costDetailVO.setSourceId(deductEntity.getSettleId());//源单id
                    costDetailVO.setSourceDetailId(deductEntity.getId());//源单子表id
                    // Deduction rows use their own happenDate, where the other tables use the
                    // settle date.
                    costDetailVO.setHappenDate(deductEntity.getHappenDate());//发生日期(结算日期)
                    costDetailVO.setCreateUserName(deductEntity.getCreateUserCode());
                    costDetailVO.setSourceType(sourceType);//源单业务类型
                    if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setSourceTabType("SET_PRO_DEDUCT");
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id="+settleEntity.getId());
                    }
                    if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id="+settleEntity.getId());
                        costDetailVO.setSourceTabType("SET_FIN_DEDUCT");
                    }
                    costDetailVO.setSourceBillCode(settleEntity.getBillCode());//源单编码

                    BigDecimal happenMny = BigDecimal.ZERO;
                    BigDecimal happenTaxMny = BigDecimal.ZERO;
                    // 0：奖励 (正数) 其他：扣款(负数)
                    if(deductEntity.getRewardDeductionType().intValue() == 0){
                        happenMny = deductEntity.getDeductMny();
                        happenTaxMny = deductEntity.getDeductTaxMny();
                    }else{
                        happenMny = deductEntity.getDeductMny().negate();
                        happenTaxMny = deductEntity.getDeductTaxMny().negate();
                    }
                    costDetailVO.setHappenTaxMny(happenTaxMny);//发生含税金额
                    costDetailVO.setHappenMny(happenMny);//发生无税金额

                    costDetailVO.setSourceBillName(sourceTypeName);//源单名称（来源单据类型）

                    costDetailVO.setProjectId(settleEntity.getProjectId());//项目信息
                    costDetailVO.setEffectiveStatus(effectiveStatus);
                    costDetailVOList.add(costDetailVO);
                }
            }
        }

        if(CollectionUtils.isNotEmpty(costDetailVOList)){
            if(null != settleEntity.getPushCostTaxMny()){
                logger.info("costDetailVOList--->{}",JSONObject.toJSONString(costDetailVOList));
                //校验推送金额与明细汇总金额的差额不超过0.5
                BigDecimal collectHappenTaxMny = costDetailVOList.stream().map(CostDetailVO::getHappenTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                logger.info("collectHappenTaxMny--->{}",collectHappenTaxMny);
                // Example: a pushCostTaxMny of 1000 passes for row totals from 999.5 to 1000.5
                // inclusive and throws at 1000.6 or 999.4.
                if(settleEntity.getPushCostTaxMny().compareTo(collectHappenTaxMny.subtract(new BigDecimal("0.5")))<0 || (settleEntity.getPushCostTaxMny().compareTo(collectHappenTaxMny.add(new BigDecimal("0.5"))))>0){
                    throw new BusinessException("推送实际成本池异常，请联系系统管理员！");
                }
            }
            logger.info("推送数据--------："+JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------："+JSONObject.toJSONString(stringCommonResponse));
            if(!stringCommonResponse.isSuccess()){
                logger.error("网络错误 推送实际成本失败 失败信息："+JSONObject.toJSONString(stringCommonResponse));
                // The exception message is the whole response serialized as JSON.
                throw new BusinessException(JSONObject.toJSONString(stringCommonResponse));
            }
        }
        return true;
    }


    @Override
    public void delSettleCostInfo(List<Long> billIds) {
        // Deletes actual-cost rows one bill at a time by settle id; the first failure throws, and
        // bills earlier in the list stay deleted.
        logger.info("-------- 结算单删除实际成本池数据 start -------- ids:{}", JSONObject.toJSONString(billIds));
        billIds.forEach(settleId->{
            CommonResponse<String> stringCommonResponse;
            stringCommonResponse = costDetailApi.deleteSubject(settleId);
            logger.info("结果"+JSONObject.toJSONString(stringCommonResponse));
            if(!stringCommonResponse.isSuccess()){
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        });
    }


    /**
     * Recomputes a contract's cumulative settled amounts after a bill is approved or, when type is
     * 'back', withdrawn, and saves them to the contract pool. The formula comes from a system
     * parameter and the sums run as one aggregate query over the tenant's non-deleted committed
     * and passed bills. Returns false when the parameter cannot be read or is blank, otherwise the
     * pool call's success.
     */
    @Override
    public boolean updateContractPoolTotalSettleMnyAfterSettle(SettleEntity se, String type) {
        //查询系统参数，获取分包合同累计结算金额计算方式
        CommonResponse<ParamRegisterSetVO> subConTotalSettleMnyParamRes = paramConfigApi.getByCode(SUB_CONTRACT_TOTAL_SETTLE_MNY_COUNT_SYS_PARAM);
        logger.info("查询系统参数，获取分包合同累计结算金额计算方式，查询结果：{}",JSONObject.toJSONString(subConTotalSettleMnyParamRes));
        if(subConTotalSettleMnyParamRes.isSuccess()&&subConTotalSettleMnyParamRes.getData()!=null){
            ParamRegisterSetVO paramRegisterSetVO = subConTotalSettleMnyParamRes.getData();
            String defaultVal = paramRegisterSetVO.getValueData();
            if(StringUtils.isBlank(defaultVal)){
                logger.error("查询系统参数，获取分包合同累计结算金额计算方式失败");
                return false;
            }
            // The tenant comes from the invocation context, not from the bill.
            Long tenantid = InvocationInfoProxy.getTenantid();
            Long seId = se.getId();
            Long contractId = se.getContractId();
            Integer settleType = se.getSettleType();
            String settleTypeName = SettleTypeEnum.getDescriptionByCode(settleType).getDescription();
            logger.info("ID为【"+contractId+"】的合同 "+settleTypeName+"结算"+("back".equals(type) ? "撤回" : "审批通过")+"后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, settleType={}, type={}",se, settleTypeName, type);
            QueryWrapper<SettleEntity> seWra = new QueryWrapper<>();
            seWra.eq("dr", 0)
                    .eq("tenant_id", tenantid)
                    .eq("contract_id", contractId)
                    .in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
            // Excluding the bill's id keeps it out of the sums even while its stored state is
            // still committed or passed.
            if ("back".equals(type)) {
                //撤回时排除当前单据
                seWra.ne("id",seId);
            }
            // 1：累计节点结算金额加完工结算节点差额；2：累计过程结算金额加完工结算过程差额；其他：累计全部结算金额
            switch (defaultVal) {
                case "1":
                    // Example: node bills of 600 and 400 with tax plus a finish bill's node
                    // difference of 50 give a cumulative tax-inclusive 1050.
                    seWra.select("sum(if(settle_type = 2, ifnull(tax_mny, 0), 0)) as totalSettleTaxMny");
                    seWra.select("sum(if(settle_type = 2, ifnull(mny, 0), 0)) as totalSettleMny");
                    seWra.select("sum(if(settle_type = 2, ifnull(tax, 0), 0)) as totalSettleTax");
                    seWra.select("sum(if(settle_type = 1, ifnull(total_node_tax_difference, 0), 0)) totalTaxMnyDif");
                    seWra.select("sum(if(settle_type = 1, ifnull(total_node_difference, 0), 0)) totalMnyDif");
                    break;
                case "2":
                    // Example: process bills of 300 and 500 with tax plus a finish bill's process
                    // difference of 40 give 840.
                    seWra.select("sum(if(settle_type = 0, ifnull(tax_mny, 0), 0)) as totalSettleTaxMny");
                    seWra.select("sum(if(settle_type = 0, ifnull(mny, 0), 0)) as totalSettleMny");
                    seWra.select("sum(if(settle_type = 0, ifnull(tax, 0), 0)) as totalSettleTax");
                    seWra.select("sum(if(settle_type = 1, ifnull(total_process_tax_difference, 0), 0)) totalTaxMnyDif");
                    seWra.select("sum(if(settle_type = 1, ifnull(total_process_difference, 0), 0)) totalMnyDif");
                    break;
                default:
                    // Default: all types are summed with no differences added; the difference
                    // columns are selected as 0 so the keys read below still exist.
                    seWra.select("sum(ifnull(tax_mny, 0)) as totalSettleTaxMny, sum(ifnull(mny, 0)) as totalSettleMny, sum(ifnull(tax, 0)) as totalSettleTax, 0 as totalTaxMnyDif, 0 as totalMnyDif");
                    break;
            }
            // The select strings use the database's if and ifnull functions, so the query depends
            // on a dialect that offers them; getMap returns the aggregate row as a map.
            Map<String, Object> totalSettleMnyMap = super.getMap(seWra);
            logger.info("查询当前合同下的累计结算金额（含税、无税、税额），查询结果：{}", JSONObject.toJSONString(totalSettleMnyMap));
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO, totalSettleMny = BigDecimal.ZERO, totalSettleTax = BigDecimal.ZERO, totalTaxMnyDif = BigDecimal.ZERO, totalMnyDif = BigDecimal.ZERO, totalTaxDif = BigDecimal.ZERO;
            if (MapUtils.isNotEmpty(totalSettleMnyMap)) {
                // Each value is parsed from its string form; a missing key or SQL null becomes
                // zero.
                totalSettleTaxMny = totalSettleMnyMap.get("totalSettleTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalSettleTaxMny").toString());
                totalSettleMny = totalSettleMnyMap.get("totalSettleMny") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalSettleMny").toString());
                totalSettleTax = totalSettleMnyMap.get("totalSettleTax") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalSettleTax").toString());
                totalTaxMnyDif = totalSettleMnyMap.get("totalTaxMnyDif") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalTaxMnyDif").toString());
                totalMnyDif = totalSettleMnyMap.get("totalMnyDif") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalMnyDif").toString());
                // The tax part of the differences is derived: 1130 − 1000 gives 130, later added
                // to the summed tax.
                totalTaxDif = ComputeUtil.safeSub(totalTaxMnyDif, totalMnyDif);

            }
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setSourceId(contractId);
            // Pool totals are the summed amounts plus the differences; in the default case the
            // differences are zero.
            contractPoolVO.setTotalSettleTaxMny(ComputeUtil.safeAdd(totalSettleTaxMny, totalTaxMnyDif));
            contractPoolVO.setTotalSettleMny(ComputeUtil.safeAdd(totalSettleMny, totalMnyDif));
            contractPoolVO.setTotalSettleTax(ComputeUtil.safeAdd(totalSettleTax, totalTaxDif));

            logger.info("ID为【"+contractId+"】的合同 "+settleTypeName+"结算"+("back".equals(type) ? "撤回" : "审批通过")+"后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));
            CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【"+contractId+"】的合同 "+settleTypeName+"结算"+("back".equals(type) ? "撤回" : "审批通过")+"后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
            // The pool call's success flag becomes the result; a pool failure is only logged, not
            // thrown.
            return updateConPoolRes.isSuccess();
        }else{
            logger.error("查询系统参数，获取分包合同累计结算金额计算方式失败");
            return false;
        }
    }
}
