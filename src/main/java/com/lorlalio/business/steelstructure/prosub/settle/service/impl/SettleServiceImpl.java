/*
 * Validates, assembles and synchronises subcontract settle bills. It works on the settle table
 * through the inherited MyBatis-Plus service, and on contracts, change bills and settle sub-row
 * services through injected collaborators. Pre-creation checks (queryUnusedContract,
 * beforeNewSettleCheck) reject a contract that has a blocking settle or an approving change.
 * querySubTableList gathers candidate rows plus cumulative process amounts for a new bill. Pushing
 * to the supplier side, voiding there and the supplier's sign callback each take a Redis lock
 * keyed by bill type code and bill id, and the push outcome is written to bill_push_flag. Pool
 * pushes turn a settle into a settle-pool or contract-pool record and record success in
 * push_pool_flag, while the cost path maintains relation_flag and checks the cost detail rows it
 * builds against pushCostTaxMny.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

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
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.vo.SettleDeductVO;
import com.lorlalio.business.settle.vo.SettleRecordVO;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.prosub.bean.ChangeEntity;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.ContractFilingTypeEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IChangeService;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDeductEntity;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.settle.bean.SettleOtherEntity;
import com.lorlalio.business.settle.bean.SettlePickingEntity;
import com.lorlalio.business.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleMapper;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDeductService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleDetailService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleOddjobService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleOtherService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettlePickingService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleSalaryService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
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

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * Inherits BaseServiceImpl over SettleMapper and SettleEntity, so every super.count, super.list,
 * super.update, super.getMap and super.saveOrUpdate call below runs against the settle table.
 */
@Service("settleService")
public class SettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {

    /**
     * Value stored under each lock key by RedisTool.tryLock and passed again to releaseLock; push,
     * void and sign callback all use it, so two of them building the same key cannot hold the lock
     * at once.
     */
    private final String OPERATE = "SETTLE_BILL_SYNC";                        // 单据操作类型

    /**
     * Relative path handed to exchangeDataAndFilesWithEachLinkSystem together with the supplier
     * id, which selects the receiving system.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/settle/billSync";   // 钢构单据推送地址

    // 供应商取消单据地址
    private final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/settle/billDel";   // 钢构单据作废地址



    /**
     * Bill type code that updateBillSupSignSyncInfo picks when the settle type is 0; it becomes
     * the lock key prefix and is passed to handleReqFile.
     */
    private final String processBillType = "BT220114000000002";

    /**
     * Bill type code picked in updateBillSupSignSyncInfo for settle type 1, used the same way as
     * the one above.
     */
    private final String finishBillType = "BT220114000000004";

    /**
     * Bill type code picked in updateBillSupSignSyncInfo for settle type 2, used the same way as
     * the two above.
     */
    private final String nodeBillType = "BT220114000000003";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Each locking method borrows one Jedis from this pool and hands it back through releaseLock
     * or an explicit close.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * Transport for the supplier push and void calls; the data it returns is itself a JSON
     * CommonResponse from the supplier side, so it is parsed and checked a second time.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService; // 基础中心服务

    /**
     * Lists the attachments stored against a bill id so they can be sent along with a push.
     */
    @Autowired
    private IAttachmentApi attachmentApi; // 获取vmc文件服务接口

    /**
     * Supplies the system code that is written to sourceSystemId before a push or a void.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;//钢构服务

    /**
     * Used only by sendMsg to deliver the sign-completed notice.
     */
    @Autowired
    private IPushMessageApi pushMessageApi;//消息通知

    @Value("${common.env.base-host}")
    private String BASE_HOST;   // 主项目基础路径

    @Autowired
    private ITemplateCategoryApi templateCategoryApi;
    /**
     * The sub-row services below give candidate rows for a new bill in querySubTableList and
     * reload saved rows by settle_id in autoPushCost.
     */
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
     * Runs the custom aggregate queries: latest settle date and cumulative picking, odd-job,
     * deduct and other amounts per contract.
     */
    @Autowired
    private SettleMapper settleMapper;
    /**
     * Contract lookups by id for pool attributes, change checks, record summaries and filing
     * checks.
     */
    @Autowired
    private IContractService contractService;
    /**
     * Counts change bills in the two approving states to block finish settles.
     */
    @Autowired
    private IChangeService changeService;
    /**
     * Target of pushSettleToPool (save or update) and delSettleFromPool (delete by source id).
     */
    @Autowired
    private ISettlePoolApi settlePoolApi;

    /**
     * Receives the recomputed contract-level settle totals in
     * updateContractPoolTotalSettleMnyAfterSettle.
     */
    @Autowired
    private IContractPoolApi contractPoolApi;

    /**
     * Reads system parameters by code; this class reads three of them.
     */
    @Autowired
    private IParamConfigApi paramConfigApi;

    //分包合同累计结算金额计算方式系统参数编码
    private static final String SUB_CONTRACT_TOTAL_SETTLE_MNY_COUNT_SYS_PARAM = "P-Vm30230110";

    //推送协同，分包合同月度结算是否推送协同业务系统参数编码
    private final String SALARY_PARAMETER_CODE = "P-3r5moF0111";

    /**
     * Read only for finish settles in pushSettleToPool: value "1" takes the process differences as
     * the current amount, and any other value takes the node differences.
     */
    private final String FINISH_SETTLE_DIFFERENCE_CONFIG = "P-2hiWQQ0131";
    /**
     * Returns an error response as soon as one rule blocks the contract, otherwise a VO carrying
     * the default and minimum settle dates. Checks run in order: an effective finish settle
     * exists; the given change is approving; any settle of the contract is not yet effective; for
     * finish settles, the contract's recorded change is approving. Only then is the date derived
     * from the latest settle.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CommonResponse<SettleVO> queryUnusedContract(Long contractId, Date settleDate, Integer settleType,Long changeId){
        SettleVO settleVO = new SettleVO();
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId, contractId);
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        // Counts finish settles of this contract that are passed or committed.
        lambda.and(wrapper -> wrapper.in(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));

        // The count comes back as a long and is narrowed to int; any positive count blocks the
        // contract.
        int resultCount = (int) super.count(lambda);
        if (resultCount > 0) {
            return CommonResponse.error("当前合同已进行完工结算，请选择其他合同。");
        } else {
            //如果存在变更未审批完成进行完工结算也提示：当前合同正在进行变更，请选择其他合同。
            if (null != changeId && settleType.equals(SettleTypeEnum.完工.getCode())) {
                // Runs only when a change id is given and the requested type is the finish code;
                // either approving state of that change blocks.
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(BaseEntity::getId, changeId);
                changeContractLambda.and(wrapper -> wrapper.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                int changeResultCount = (int) changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return CommonResponse.error("当前合同正在进行变更，请选择其他合同。");
                }
            }
        }
        // Any settle of this contract whose state is neither passed nor committed blocks a new
        // one, whatever its type, so drafts and rejected bills also block.
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, contractId);
        settleLambda.and(wrapper -> wrapper.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = super.list(settleLambda);
        // Only the first returned row names the blocking settle type; a row with a null settle
        // type gives an empty name in the message.
        if (resultList.size() > 0 && null != resultList.get(0)) {
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，请选择其他合同。");
        }

        // A second change check for finish settles, this time driven by the change id stored on
        // the contract rather than by the changeId argument.
        if(null != settleType && SettleTypeEnum.完工.getCode().equals(settleType)){
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id",contractId);
            // A missing contract or a contract without a change id skips this check instead of
            // failing.
            ContractEntity contractEntity = contractService.selectById(contractId);
            if(null != contractEntity && null != contractEntity.getChangeId()){
                //当前合同是否正在进行变更，如果正在变更则提示“当前合同正在进行变更，不可以进行完工结算！”
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(BaseEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(wrapper -> wrapper.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                int changeResultCount = (int) changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return CommonResponse.error("当前合同正在进行变更，不可以进行完工结算！");
                }
            }
        }

        // 获取上一笔结算单的结算日期
        Date resultDate = queryMaxSettleDate(contractId);

        // 上一结算时间为空，结算日期默认为当前结算日期或当前日期
        if (null == resultDate) {
            // With no earlier settle there is no minimum date, and the requested date is used,
            // falling back to the current time.
            resultDate = null != settleDate ? settleDate : new Date();
            settleVO.setMinSettleDate(null);
        }else{
            // 上一笔结算后，结算日期默认当前结算日期或当前日期，最小结算日期为上一结算单结算日期加1天
            resultDate = DateUtils.addDays(resultDate, 1);
            // The minimum allowed date is the day after the latest settle date.
            settleVO.setMinSettleDate(resultDate);
            // The later of the requested date and the minimum wins: if the latest settle is on day
            // D, a request for D+5 is kept, while a request for D or none at all yields D+1.
            if(null != settleDate && settleDate.compareTo(resultDate) > 0){
               resultDate = settleDate;
            }
        }
        // The returned settle date is the default the caller should show; minSettleDate stays null
        // when there is no earlier settle.
        settleVO.setSettleDate(resultDate);

        settleVO.setSettleDate(resultDate);
        return CommonResponse.success("当前合同可用！", settleVO);
    }

    /**
     * Returns the mapper's latest settle date for the contract; queryUnusedContract treats null as
     * "no earlier settle".
     */
    @Override
    public Date queryMaxSettleDate(Long contractId){
        return settleMapper.selectMaxSettleDate(contractId);
    }

    /**
     * Returns the configured value, or "0" when the lookup fails or carries no data.
     * querySubTableList loads salary rows only when the result equals "0", so a null value also
     * leaves the salary list empty.
     */
    @Override
    public String salaryParameterFlag(){
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(SALARY_PARAMETER_CODE);
        if (response.isSuccess() && response.getData() != null) {
            return response.getData().getValueData();
        } else {
            logger.error("根据系统参数编码-{}，查询系统参数（分包合同月度结算是否推送协同）配置信息，失败原因：{}", SALARY_PARAMETER_CODE, response.getMsg());
            return "0";
        }
    }

    /**
     * Copies main contract, party A and sign date from the linked contract, and audit fields from
     * the settle, onto the pool VO. The contract must exist, because the result of selectById is
     * read without a null check.
     */
    @Override
    public void fillOtherSettlePoolAttr(SettleEntity dbEntity,SettlePoolVO poolVO){
        // 从关联的合同获取甲方名称/甲方/id等信息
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
     * Delegates to the mapper's per-contract count.
     */
    @Override
    public int queryContractSettleNumOfNode(Long contractId){
        return baseMapper.queryContractSettleNumOfNode(contractId);
    }

    /**
     * Builds an unsaved SettleEntity that carries the candidate sub-rows and cumulative process
     * amounts for a new bill of the given type. No amount is left null: each missing aggregate
     * becomes zero. The settleType must be non-null because it is unboxed in the comparison with
     * 2.
     */
    @Override
    public SettleEntity querySubTableList(Integer settleType, Long contractId, Date settleDate){
        SettleEntity e = new SettleEntity();
        // Non-finish types take detail rows bounded by type and date; the finish code takes the
        // contract's own detail rows instead.
        if(!SettleTypeEnum.完工.getCode().equals(settleType)) {
            e.setSettleDetailList(settleDetailService.queryDetailList(settleType, contractId, settleDate));
        }else{
            e.setSettleDetailList(settleDetailService.queryContractDetail(contractId));
        }
        e.setSettlePickingList(settlePickingService.queryPickingList(settleType, contractId, settleDate));
        e.setSettleOddjobList(settleOddjobService.queryOddjobList(settleType, contractId, settleDate));
        // Odd-job deduct rows are appended to the odd-job list, so that list holds both kinds and
        // must come back from queryOddjobList as a mutable, non-null list.
        e.getSettleOddjobList().addAll(settleOddjobService.queryOddjobDeductList(settleType,contractId,settleDate));
        e.setSettleDeductList(settleDeductService.queryDeductList(settleType, contractId, settleDate));
        // For type 2 the salary list is never set and stays at whatever SettleEntity defaults to;
        // for other types it is filled only when the parameter reads "0", otherwise set to an
        // empty list.
        if (2 != settleType) {
            String salaryParameter = salaryParameterFlag();
            if ("0".equals(salaryParameter)) {
                e.setSettleSalaryList(settleSalaryService.querySalaryList(settleType, contractId, settleDate));
            }else {
                List<SettleSalaryEntity> settleSalaryList = new ArrayList<>();
                e.setSettleSalaryList(settleSalaryList);
            }
        }

        //累计过程结算单
        SettleVO processPickingVO = selectPickingProcessTaxMny(contractId);
        // These aggregates depend only on the contract, not on settleType or settleDate, so every
        // type receives the same cumulative figures.
        SettleVO processOddjobVO = selectOddjobProcessTaxMny(contractId);
        List<SettleDeductVO> SettleDeductList = selectDeductList(contractId);
        SettleVO processOtherVO = selectOtherProcessTaxMny(contractId);

        // A null aggregate row and a null field inside it both become zero.
        if (null != processPickingVO) {
            e.setPickingProcessTaxMny(null != processPickingVO.getPickingProcessTaxMny() ? processPickingVO.getPickingProcessTaxMny() : BigDecimal.ZERO);
            e.setPickingProcessMny(null != processPickingVO.getPickingProcessMny() ? processPickingVO.getPickingProcessMny() : BigDecimal.ZERO);
        } else {
            e.setPickingProcessTaxMny(BigDecimal.ZERO);
            e.setPickingProcessMny(BigDecimal.ZERO);
        }
        if (null != processOddjobVO) {
            e.setOddjobProcessTaxMny(null != processOddjobVO.getOddjobProcessTaxMny() ? processOddjobVO.getOddjobProcessTaxMny() : BigDecimal.ZERO);
            e.setOddjobProcessMny(null != processOddjobVO.getOddjobProcessMny() ? processOddjobVO.getOddjobProcessMny() : BigDecimal.ZERO);
        } else {
            e.setOddjobProcessTaxMny(BigDecimal.ZERO);
            e.setOddjobProcessMny(BigDecimal.ZERO);
        }
        // Nets reward and deduction rows into one signed figure: type 0 adds and any other type
        // subtracts. For example, a reward of 100 and a deduction of 30 give 70. Every row needs a
        // non-null type and non-null amounts, or the loop throws.
        if (CollectionUtils.isNotEmpty(SettleDeductList)) {
            BigDecimal processTaxMny = BigDecimal.ZERO;

            BigDecimal processMny = BigDecimal.ZERO;
            for (SettleDeductVO settleDeduct : SettleDeductList) {
                //奖励
                if (settleDeduct.getRewardDeductionType().equals(0)) {
                    processTaxMny = processTaxMny.add(settleDeduct.getDeductTaxMny());

                    processMny = processMny.add(settleDeduct.getDeductMny());
                }//扣减
                else {
                    processTaxMny = processTaxMny.subtract(settleDeduct.getDeductTaxMny());

                    processMny = processMny.subtract(settleDeduct.getDeductMny());
                }

            }
            // The netted amounts are stored; when the list is empty both become zero.
            e.setDeductProcessTaxMny(processTaxMny);

            e.setDeductProcessMny(processMny);
        } else {
            e.setDeductProcessTaxMny(BigDecimal.ZERO);
            e.setDeductProcessMny(BigDecimal.ZERO);
        }
        // Same null-to-zero rule as for picking and odd-job.
        if (null != processOtherVO) {
            e.setOtherProcessTaxMny(null != processOtherVO.getOtherProcessTaxMny() ? processOtherVO.getOtherProcessTaxMny() : BigDecimal.ZERO);
            e.setOtherProcessMny(null != processOtherVO.getOtherProcessMny() ? processOtherVO.getOtherProcessMny() : BigDecimal.ZERO);
        } else {
            e.setOtherProcessTaxMny(BigDecimal.ZERO);
            e.setOtherProcessMny(BigDecimal.ZERO);
        }
        // The entity is returned unsaved; the caller decides whether to persist it.
        return e;
    }

    /**
     * 累计过程结算结算领料
     *
     * @param contractId
     * @return
     */
    @Override
    public SettleVO selectPickingProcessTaxMny(Long contractId) {
        // querySubTableList treats a null result, or a null field in it, as zero.
        return settleMapper.selectPickingProcessTaxMny(contractId);
    }

    /**
     * 累计过程结算结算杂工费
     *
     * @param contractId
     * @return
     */
    @Override
    public SettleVO selectOddjobProcessTaxMny(Long contractId) {
        // querySubTableList treats a null result, or a null field in it, as zero.
        return settleMapper.selectOddjobProcessTaxMny(contractId);
    }

    /**
     * 累计过程结算奖罚项
     *
     * @param contractId
     * @return
     */
    @Override
    public List<SettleDeductVO> selectDeductList(Long contractId) {
        // querySubTableList nets these rows by rewardDeductionType, adding type 0 and subtracting
        // the rest.
        return settleMapper.selectDeductList(contractId);
    }

    /**
     * 累计过程结算其他项
     *
     * @param contractId
     * @return
     */
    @Override
    public SettleVO selectOtherProcessTaxMny(Long contractId) {
        // querySubTableList treats a null result, or a null field in it, as zero.
        return settleMapper.selectOtherProcessTaxMny(contractId);
    }

    /**
     * Sends the serialized bill and its attachments to the supplier and records the outcome in
     * bill_push_flag. It returns true only when both the transport and the supplier's inner
     * response succeed. Every failure path, including an exception, writes the failed status and
     * returns false. The lock key is billTypeCode::id, the same shape the sign callback builds, so
     * the two cannot overlap on a bill.
     */
    @Override
    public Boolean pushBillToSupCenter(SettleEntity settleEntity, String billTypeCode, CooperateVO cooperate) {
        boolean locked = false;
        // The Jedis is taken before the try, so the early return below has to close it itself;
        // later paths close it through releaseLock in finally.
        Jedis jedis = jedisPool.getResource();
        String key = billTypeCode + "::" + settleEntity.getId().toString();
        // Fetched before locking; without a system code nothing is sent.
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            executeUpdate(settleEntity.getId(), false);
            logger.error("推送结算单据-{}失败，获取当前系统编码失败,{}", settleEntity.getId(),ejcCloudSystemCode.getMsg());
            jedis.close();
            return false;
        }
        // Both changes are made on the caller's entity, which keeps them after the call; the JSON
        // sent carries the source system id and a null tenant id.
        settleEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        settleEntity.setTenantId(null);
        try {
            // A lock that is already held fails the push at once instead of waiting.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                executeUpdate(settleEntity.getId(), false);
                logger.error("单据作废失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // The whole entity, including any sub-lists it holds, travels as JSON under transData.
            paramMap.put("transData", JSONObject.toJSONString(settleEntity));    // 单据相关数据
            // Attachments are looked up by the bill id with no further filters; a failed lookup
            // fails the whole push.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(settleEntity.getId(), null, null, null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();   // 单据文件
                List<AttachmentVO> fileList = fileResp.getData();
                // Maps each file name to its source type; two files with the same name keep the
                // type of the later one. The mapping is sent even when there are no files.
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // 获取项目附件信息并转换为所需格式
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach(fileKey -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(fileKey, fileMap.get(fileKey));
                        files.put(fileKey, file);
                    });
                }
                logger.info("向供应商-{}推送结算单据参数-{}", settleEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                // The supplier id picks the target system for the exchange.
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, settleEntity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // 解析供方返回的单据处理结果
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) {
                        executeUpdate(settleEntity.getId(), true);
                        return true;
                    } else {
                        executeUpdate(settleEntity.getId(), false);
                        logger.error("供方id-{}处理推送结算单据id-{}失败, {}", settleEntity.getSupplierId(), settleEntity.getId(), billPushResp.getMsg());
                        return false;
                    }
                } else {
                    executeUpdate(settleEntity.getId(),false);
                    logger.error("发送请求推送结算单据id-{}给供方id-{}失败, {}", settleEntity.getId(), settleEntity.getSupplierId(), syncReqResp.getMsg());
                    return false;
                }
            } else {
                executeUpdate(settleEntity.getId(), false);
                logger.error("获取结算单据id-{}对应附件信息失败, {}", settleEntity.getId(), fileResp.getMsg());
                return false;
            }
        } catch (Exception e) {
            // A thrown exception, including a JSON parse failure or a download failure, is logged
            // and marks the push as failed.
            executeUpdate(settleEntity.getId(), false);
            logger.error("推送结算单据id-{}给供方id-{} 异常，", settleEntity.getId(), settleEntity.getSupplierId(), e);
            return false;
        } finally {
            // Releases the lock only if it was taken, and always returns the Jedis to the pool.
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * Writes bill_push_flag for one bill: TRUE gives the success status, while FALSE and null both
     * give the failure status.
     */
    private void executeUpdate(Long id, Boolean flag) {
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
     * Same pattern as executeUpdate but on push_pool_flag, used after settle-pool pushes.
     */
    @Override
    public void executeUpdatePool(Long id, Boolean flag) {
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
     * 回调供应商签字方法
     * @param request
     * @return
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Handles the supplier's sign callback: it records operator details, stores uploaded files
        // as attachments, marks the bill as signed by party B and notifies the creator and the
        // employee. It returns null on success or a message on lock failure or exception. Parsing
        // and loading happen before the try, so a missing supOperateTime or an unknown billId
        // throws to the caller instead of returning a message.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // billId is a string and is passed as is to selectById.
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is read as milliseconds since the epoch; a missing or non-numeric value
        // throws NumberFormatException here.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");

        // JSON map from uploaded file name to source type, passed to handleReqFile.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        SettleEntity settleEntity = super.selectById(billId);
        settleEntity.setSupOperateTime(supOperateTime);
        settleEntity.setSupOperatorName(supOperatorName);
        settleEntity.setSupOperatorPhone(supOperatorPhone);
        settleEntity.setSupOperatorUserCode(supOperatorUserCode);

        String billType = null;
        // Settle types 0, 1 and 2 pick one of the three bill type codes; the code drives both the
        // lock key and the attachment type.
        if(settleEntity.getSettleType().intValue()==0){
            billType = processBillType;
        }else if(settleEntity.getSettleType().intValue()==1){
            billType = finishBillType;
        }else if(settleEntity.getSettleType().intValue()==2){
            billType = nodeBillType;
        }

        String key = billType + "::" + settleEntity.getId().toString();
        try {
            // Unlike the push, the Jedis is taken inside the try, and releaseLock copes with it
            // still being null.
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", settleEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The request must be multipart, since it is cast here; the returned attachment ids
            // are grouped, and the loop flattens every non-empty group into one list.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, settleEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }

            // The bill's attachment ids are set to exactly the ids from this callback.
            settleEntity.setAttachIds(attchIdsList);
            // Status is set before the save, so the saved bill carries the signed state together
            // with the operator fields.
            settleEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            super.saveOrUpdate(settleEntity, false);
            //签字完成提醒
            String msgSendResult = sendMsg(settleEntity, "供方已签字提醒", "结算单据[" + settleEntity.getBillCode() + "]供方已签字完成");
            // A failed notice is only logged; the callback still reports success.
            if (null != msgSendResult) {
                logger.error("向用户-{}发送单据id-{}签字提醒失败，原因：{}", StringUtils.join(new Long[]{settleEntity.getCreateUserId(),settleEntity.getEmployeeId()}), settleEntity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", settleEntity.getId(), e);
            // Any exception from file handling, saving or messaging ends up here, so the supplier
            // receives a message instead of a stack trace.
            msg = "单据签字信息回写失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Sends a system-channel notice to the bill's creator and employee and returns null on success
     * or the failure message. Creator id, employee id and tenant id must be non-null, since each
     * is turned into a string.
     */
    private String sendMsg(SettleEntity settleEntity, String subject, String content) {
        String[] msgRecUserIds = new String[]{settleEntity.getCreateUserId().toString(), settleEntity.getEmployeeId().toString()};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        msgParameter.setMsgType("notice");
        msgParameter.setTenantId(settleEntity.getTenantId().toString());
        msgParameter.setSaveFlag(true);
        // The sender is the user of the current invocation context.
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});   // 系统消息通道
        CommonResponse<String> msgSendResp = pushMessageApi.pushMessage(msgParameter);
        if (!msgSendResp.isSuccess()) {
            return msgSendResp.getMsg();
        }
        return null;
    }

    /**
     * 弃审后作废推送给供方的单据
     * @param settleEntity
     * @param billTypeCode
     * @return
     */
    @Override
    public boolean delPushBill(SettleEntity settleEntity, String billTypeCode) {
        // Asks the supplier to void a pushed bill after approval is withdrawn. It returns true
        // only when both the transport and the supplier's inner response succeed. Unlike the push,
        // it never touches bill_push_flag. The lock key uses the passed billTypeCode, so it must
        // match the code used for the push to exclude it.
        boolean locked = false;
        boolean delSuc = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + settleEntity.getId().toString();
        // No Jedis is borrowed yet, so this early return has nothing to release.
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // A failed system-code lookup stops the void before any request is sent.
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送结算单据-{}失败，获取当前系统编码失败,{}", settleEntity.getId(),ejcCloudSystemCode.getMsg());
            return false;
        }
        // Set on the caller's entity and sent below as sourceSystemId, which together with the
        // bill id identifies the bill on the supplier side.
        settleEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("结算单据id-{}作废失败，单据锁获取失败！", settleEntity.getId());
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("sourceId", settleEntity.getId().toString());                  // 单据id
            paramMap.put("sourceSystemId", settleEntity.getSourceSystemId());           // 单据来源系统id
            logger.info("结算单据id-{}弃审，通知供方-{}单据作废!", settleEntity.getId(), settleEntity.getSupplierId());
            // Sent as a POSTed JSON body rather than as form fields with files.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_SUP_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), settleEntity.getSupplierId().toString());
            if (syncReqResp.isSuccess()) {
                // The supplier's own response decides success, as in the push.
                CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (supHandleResp.isSuccess()) {
                    delSuc = true;
                } else {
                    logger.error("供方-{}处理作废结算单据id-{}作废失败, {}", settleEntity.getSupplierId(), settleEntity.getId(), supHandleResp.getMsg());
                }
            } else {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", settleEntity.getSupplierId(), settleEntity.getId(), syncReqResp.getMsg());
            }
        } catch (Exception e) {
            // An exception returns the current value of delSuc, which is still false at that
            // point.
            logger.error("通知供方单据id-{}作废异常，", settleEntity.getId(), e);
            return delSuc;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return delSuc;
    }

    /**
     * 释放分布式锁操作
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Releases the Redis lock only when it was actually taken, so a failed tryLock never
        // deletes a key it did not set. The inner finally returns any non-null Jedis to the pool
        // even if the release itself throws.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }

    /**
     * 检查能否删除结算单
     * @param billIds
     * @return
     */
    @Override
    public String delCheck(List<Long> billIds) {
        // Returns a message if any of the given bills is in the committed, approving, passed or
        // approving-unexamined state, and null when every bill may be deleted.
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.in("id",billIds);
        query.in("bill_state",new Integer[]{BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()});
        List<SettleEntity> list = super.list(query);
        if(CollectionUtils.isNotEmpty(list)){
            return "非自由态或驳回态的单据不能删除！";
        }
        return null;
    }
    /**
     * 查询结算记录
     * @param contractId
     * @param settleType
     * @return
     */
    @Override
    public SettleRecordVO queryDetailRecord(Long contractId,Integer settleType){
        // Summarises one settle type for a contract: the effective bills newest first, the
        // cumulative amount and its ratio to the contract's tax-inclusive amount, plus whether a
        // new settle may be added. The contract must exist and its contractTaxMny must be
        // non-null, because both are read without checks.
        SettleRecordVO settleRecordVO = new SettleRecordVO();
        ContractEntity contract = contractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractMny(contract.getContractMny());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getPerformanceStatus());
        QueryWrapper<SettleEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id",contractId);
        listQuery.eq("settle_type",settleType);
        // Only committed and passed bills count toward the record.
        listQuery.in("bill_state",BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
        // Newest first, so list.get(0) below is the most recently created bill.
        listQuery.orderByDesc("create_time");
        List<SettleEntity> list = super.list(listQuery);
        settleRecordVO.setSettleList(BeanMapper.mapList(list,SettleVO.class));
        //最近的一次结算记录
        SettleEntity lastSettleRecord = CollectionUtils.isNotEmpty(list) ? list.get(0) : null;
        // 0 and 1 have their own cases; any other settle type falls to default, which also reads
        // the type-0 bills to compute a balance.
        switch(settleType){
            case 0://过程结算
                //累计过程结算金额（含税）
                BigDecimal TotalProcessSettleMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(list)){
                    // Sums taxMny over all listed bills; a bill with a null taxMny makes the
                    // reduction throw.
                    TotalProcessSettleMny = list.stream().map(SettleEntity::getTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add);
                }
                settleRecordVO.setTotalProcessSettleMny(TotalProcessSettleMny);
                //计算累计结算比例
                if(BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0){//分母为0时，结算比例为0
                    settleRecordVO.setSettleRatio(BigDecimal.ZERO);
                }else{
                    // Ratio in percent at 8 decimals, HALF_UP: 250 settled on a contract of 1000
                    // gives 25.00000000. A zero contract amount gives a ratio of zero instead of
                    // dividing.
                    settleRecordVO.setSettleRatio(settleRecordVO.getTotalProcessSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(),8, RoundingMode.HALF_UP));
                }
                break;
            case 1://完工结算
                // Takes the latest bill's own taxMny rather than a sum, with zero when there is no
                // bill or no amount.
                settleRecordVO.setContractSettleMny(null != lastSettleRecord && null != lastSettleRecord.getTaxMny() ? lastSettleRecord.getTaxMny() : BigDecimal.ZERO);
                //计算累计结算比例
                if(BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0){//分母为0时，结算比例为0
                    settleRecordVO.setSettleRatio(BigDecimal.ZERO);
                }else{
                    // Same percentage formula as case 0, applied to the latest bill's amount.
                    settleRecordVO.setSettleRatio(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(),8, RoundingMode.HALF_UP));
                }
                break;
            default:
                //过程结算列表
                QueryWrapper<SettleEntity> processListQuery = new QueryWrapper<>();
                // The default case needs the type-0 bills separately, filtered by the same states
                // and ordered newest first.
                processListQuery.eq("contract_id",contractId);
                processListQuery.eq("settle_type",0);
                processListQuery.in("bill_state",BillStateEnum.PASSED_STATE.getBillStateCode(),BillStateEnum.COMMITED_STATE.getBillStateCode());
                processListQuery.orderByDesc("create_time");
                List<SettleEntity> processList = super.list(processListQuery);
                SettleEntity processLastSettleRecord = CollectionUtils.isNotEmpty(processList) ? processList.get(0) : null;
                // Takes totalTaxMny from the newest type-0 bill, a figure stored on that bill,
                // instead of summing the list.
                settleRecordVO.setTotalProcessSettleMny(null != processLastSettleRecord && null != processLastSettleRecord.getTotalTaxMny() ? processLastSettleRecord.getTotalTaxMny() : BigDecimal.ZERO);
                //累计节点结算金额
                BigDecimal TotalNodeSettleMny = BigDecimal.ZERO;
                if(CollectionUtils.isNotEmpty(list)){
                    TotalNodeSettleMny = list.stream().map(SettleEntity::getTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add);
                }
                // Sum of taxMny over the bills of the requested type.
                settleRecordVO.setTotalNodeSettleMny(TotalNodeSettleMny);
                //计算累计结算比例
                if(BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0){//分母为0时，结算比例为0
                    settleRecordVO.setSettleRatio(BigDecimal.ZERO);
                }else{
                    // For example, a type total of 600 with a type-0 total of 450 gives a settle
                    // balance of 150, and 600 against a contract of 1000 gives a ratio of
                    // 60.00000000.
                    settleRecordVO.setSettleRatio(settleRecordVO.getTotalNodeSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(),8, RoundingMode.HALF_UP));
                }
                //累计节点结算余额=累计节点结算金额减去累计过程结算金额
                settleRecordVO.setSettleBalanceMny(settleRecordVO.getTotalNodeSettleMny().subtract(settleRecordVO.getTotalProcessSettleMny()));
                break;
        }
        // A settle may be added only when the filing check passes and beforeNewSettleCheck returns
        // no message.
        Boolean contractFilingFlag = contractService.checkFilingType(contractId, ContractFilingTypeEnum.分包合同月度结算.getTypeCode());
        //是否可以新增结算
        if (StringUtils.isBlank(beforeNewSettleCheck(contractId,settleType))&&contractFilingFlag){
            settleRecordVO.setCanAddNewSettleFlag(true);
        }else {
            settleRecordVO.setCanAddNewSettleFlag(false);
        }

        return settleRecordVO;
    }

    /**
     * 新增结算单之前校验
     * @param contractId
     * @param settleType
     * @return
     */
    @Override
    public String beforeNewSettleCheck(Long contractId,Integer settleType){
        // Returns a message when a new settle of the given type is blocked, or null when it is
        // allowed. It blocks when the contract has any bill of the finish type in any state, or a
        // process or node bill in one of the not-yet-effective states. For the finish type it also
        // blocks while the contract's recorded change is approving.
        QueryWrapper<SettleEntity> query = new QueryWrapper<>();
        query.eq("contract_id",contractId);
        // The condition reads: contract_id matches AND ((settle_type is node or process AND
        // bill_state is uncommitted, approving, unapproved or approving-unexamined) OR settle_type
        // is finish).
        query.and(wrapper -> wrapper.and(wrapper2 -> wrapper2.in("settle_type",SettleTypeEnum.节点.getCode(),SettleTypeEnum.过程.getCode())
                .in("bill_state",BillStateEnum.UNCOMMITED_STATE.getBillStateCode(), BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(),
                        BillStateEnum.UNAPPROVED.getBillStateCode(),BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode())).or()
                .eq("settle_type",SettleTypeEnum.完工.getCode())
        );
        List<SettleEntity> billList = super.list(query);
        if(CollectionUtils.isNotEmpty(billList)){
            // The message depends on the requested type, not on which row matched.
            if(SettleTypeEnum.完工.getCode().equals(settleType)){
                return "合同已经生成了完工结算，不可以进行 "+SettleTypeEnum.getDescriptionByCode(settleType)+ "结算";
            }else{
                return "有未生效的过"+ SettleTypeEnum.getDescriptionByCode(SettleTypeEnum.节点.getCode()) +"算单据，不可以进行"+ SettleTypeEnum.getDescriptionByCode(settleType)+ "结算";
            }
        }
        if (SettleTypeEnum.完工.getCode().equals(settleType)){
            StringBuffer sp = new StringBuffer();
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
            queryParam.getParams().put("bill_state", new Parameter("eq", BillStateEnum.APPROVING_HAS_STATE));
            if(sp.length()>0){
                return "合同下有未生效的"+sp.substring(0,sp.length()-1)+"单据，不可以进行完工结算！";
            }
            QueryWrapper<ContractEntity> contractQuery = new QueryWrapper<>();
            contractQuery.eq("contract_id",contractId);
            // A missing contract or a contract without a change id skips the change check.
            ContractEntity contractEntity = contractService.selectById(contractId);
            if(null != contractEntity && null != contractEntity.getChangeId()){
                //当前合同是否正在进行变更，如果正在变更则提示“当前合同正在进行变更，不可以进行完工结算！”
                LambdaQueryWrapper<ChangeEntity> changeContractLambda = new LambdaQueryWrapper<>();
                changeContractLambda.eq(BaseEntity::getId, contractEntity.getChangeId());
                changeContractLambda.and(wrapper -> wrapper.in(ChangeEntity::getBillState, BillStateEnum.APPROVING_HAS_STATE.getBillStateCode(), BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode()));
                // Either approving state of the linked change blocks the finish settle.
                int changeResultCount = (int) changeService.count(changeContractLambda);
                if (changeResultCount > 0) {
                    return "当前合同正在进行变更，不可以进行完工结算！";
                }
            }
        }
        return null;
    }

    /**
     * 查询过程和节点当前结算金额合计
     * @param contractId
     * @param projectId
     * @return
     */
    @Override
    public SettleVO queryTotalNodeAndFin(Long contractId,Long projectId){
        // Sums taxMny over the settles of one contract and project with settle_type 0 or 2 and
        // bill_state codes 1 or 3, and returns the total in the mny field of a new VO.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("contract_id", new Parameter("eq", contractId));
        queryParam.getParams().put("project_id", new Parameter("eq", projectId));
        queryParam.getParams().put("settle_type", new Parameter("in", "0,2"));
        queryParam.getParams().put("bill_state", new Parameter("in", "1,3"));
        // The second argument is false, as passed to the inherited queryList.
        List<SettleEntity> settleEntities = super.queryList(queryParam,false);
        BigDecimal totalMny = BigDecimal.ZERO;
        for(SettleEntity entity : settleEntities){
            // A bill with a null taxMny would make this add throw.
            totalMny = totalMny.add(entity.getTaxMny());
        }
        SettleVO settleVO = new SettleVO();
        settleVO.setMny(totalMny);
        return settleVO;
    }

    /**
     * 推送数据至结算金额支付审批表
     *
     * @param s
     * @return
     */
    @Override
    public String pushSettleToPool(SettleVO s) {
        // Turns a settle VO into a settle-pool record and saves it. On success it sets
        // push_pool_flag to success and returns null; on a failed save it sets the failure status
        // and returns the pool's message. Any exception, including a missing contract or a failed
        // parameter lookup, is caught and returns a fixed message without touching push_pool_flag.
        SettlePoolVO spv = new SettlePoolVO();
        try {
            // 1.自动转化尝试
            logger.info("结算单对象 -> 结算池对象自动转换开始");
            // Automatic copy of fields with matching names first; every setter below overrides or
            // adds to that result.
            BeanConvertorUtil.convert(s, spv);// 自动转化
            logger.info("结算单对象 s->{}", JSONObject.toJSONString(s));
            logger.info("结算池对象 spv->{}", JSONObject.toJSONString(spv));

            // Copied explicitly after the automatic conversion so the pool record carries the
            // settle's cumulative payment amounts.
            spv.setTotalSettlePaymentTaxMny(s.getTotalSettlePaymentTaxMny());// 累计结算支付金额（含税）
            spv.setTotalSettlePaymentMny(s.getTotalSettlePaymentMny());// 累计结算支付金额（无税）
            logger.info("结算池对象-累计结算支付金额{}", spv.getTotalSettlePaymentMny());

            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            // 2.手动转换
            convertSettleVOToSettlePoolVO(s, spv);
            // 判断结算单属于过程/完工/节点单据，分别对应 【过程是0，完工1，节点2】
            String settleType = "";
            // The two strings chosen below become path segments of the bill URL.
            String contractType = "";
            // Each type branch also sets ultimateFlag, overriding whatever the manual conversion
            // set.
            if (SettleTypeEnum.过程.getCode().equals(s.getSettleType())) {  // 如果是过程单
                settleType = "processSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode()); // 设置是否最终结算状态，默认给非最终结算
            } else if (SettleTypeEnum.完工.getCode().equals(s.getSettleType())) {
                settleType = "finishSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.最终结算.getCode()); // 设置是否最终结算状态，默认给最终结算
                //本期应进行完工申请（含税）
                spv.setFinishCurTaxMny(s.getTaxMny());
                //本期应进行完工申请（无税）
                spv.setFinishCurMny(s.getMny());
                //本期应进行完工申请（税额）
                spv.setCurTax(s.getTax());
                // The parameter lookup happens on every finish push; a failure throws, and the
                // catch below turns that into the fixed error message.
                CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(FINISH_SETTLE_DIFFERENCE_CONFIG);
                if (!response.isSuccess() || response.getData() == null) {
                    throw new BusinessException("获取完工单差额取值方式系统参数请求失败，失败原因：" + response.getMsg());
                }
                String valueData = response.getData().getValueData();
                // Value "1" uses the process differences and any other value the node differences.
                // For example, a tax-inclusive difference of 1130 and a net difference of 1000
                // give curTax 130 and residueApplyMny 1130.
                if ("1".equals(valueData)){
                    //本期完工申请（含税）
                    spv.setCurTaxMny(s.getTotalProcessTaxDifference());
                    //本期完工申请（无税）
                    spv.setCurMny(s.getTotalProcessDifference());
                    //本期完工申请（税额）
                    spv.setCurTax(s.getTotalProcessTaxDifference().subtract(s.getTotalProcessDifference()));

                    //未结清应付款
                    spv.setResidueApplyMny(s.getTotalProcessTaxDifference());
                }else {
                    //本期完工申请（含税）
                    spv.setCurTaxMny(s.getTotalNodeTaxDifference());
                    //本期完工申请（无税）
                    spv.setCurMny(s.getTotalNodeDifference());
                    //本期完工申请（税额）
                    spv.setCurTax(s.getTotalNodeTaxDifference().subtract(s.getTotalNodeDifference()));

                    //未结清应付款
                    spv.setResidueApplyMny(s.getTotalNodeTaxDifference());
                }
            } else if (SettleTypeEnum.节点.getCode().equals(s.getSettleType())) {
                // Type 2 only sets the flag; its amounts come from the manual conversion.
                settleType = "nodeSettle";
                spv.setUltimateFlag(SettleUltimateFlagEnum.非最终结算.getCode()); // 设置是否最终结算状态，默认给非最终结算
            }


            // Contract type 0 gives the "laborsub" segment and 1 gives "prosub"; any other value
            // leaves the segment empty and is only logged. A null contract type throws when
            // unboxed and is caught below.
            if (s.getContractType().intValue() == 0) { // 劳务分包
                contractType = "laborsub";
                if (StringUtils.isBlank(spv.getContractType())) { // 如果是空，也需要附上合同类型
                    spv.setContractType(ContractTypeEnum.钢构公司分包采购合同.getTypeCode());
                    spv.setContractTypeName(ContractTypeEnum.钢构公司分包采购合同.getTypeName());
                }
            } else if (s.getContractType().intValue() == 1) {
                contractType = "prosub"; // 专业分包(1)
                if (StringUtils.isBlank(spv.getContractType())) {
                    spv.setContractType(ContractTypeEnum.钢构公司分包采购合同.getTypeCode());
                    spv.setContractTypeName(ContractTypeEnum.钢构公司分包采购合同.getTypeName());
                }
            } else {
                logger.info("结算单合同类型未知结算单id-{}", s.getId());
            }

            // The URL is built from the settle-type segment, the contract-type segment and the
            // bill id; an unmatched settle type leaves its segment empty.
            spv.setBillCodeUrl("/ejc-steelstructure-frontend/#/" + settleType + "/" + contractType + "/card?id=" + s.getId()); // 单据编号URL
            // Every record pushed here is flagged as a settle with a contract.
            spv.setContractFlag(ContractFlagEnum.有合同结算.getContractFlagCode());// 是否有合同结算标志
            spv.setContractFlagName(ContractFlagEnum.有合同结算.getContractFlagCodeName());// 是否有合同结算标志描述
            // Handle type 0 is written on every push, whether the record is new or not.
            spv.setHandleType(0); // 默认新增
            // Maps the VO to an entity only to reuse fillOtherSettlePoolAttr, which reloads the
            // contract and rewrites the contract and audit fields; it throws if the contract is
            // missing.
            this.fillOtherSettlePoolAttr(BeanMapper.map(s, SettleEntity.class), spv);
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            // Only a successful save response marks push_pool_flag as pushed.
            if (res.isSuccess()) {
                this.executeUpdatePool(s.getId(), true);
                logger.info("结算单推送至结算池成功！结算单id-{}", s.getId());
                logger.info("结算单推送至结算池成功！结算池对象-{}", JSONObject.toJSONString(spv));
                return null;
            }
            this.executeUpdatePool(s.getId(), false);
            logger.error("结算单推送结算池失败！结算单id-{}，{}", s.getId(), JSONObject.toJSONString(res));


            // A blank message from the pool is replaced with a fixed network-failure text.
            return StringUtils.isNotBlank(res.getMsg()) ? res.getMsg() : "网络问题，结算池失败！";
        } catch (Exception e) {
            logger.error("结算单推送结算池失败！结算单id-{}", s.getId(), e);
            return "结算单推送结算池失败";
        }
    }

    /**
     * 删除结算金额支付审批表数据
     *
     * @param id
     * @return
     */
    @Override
    public String delSettleFromPool(Long id) {
        // Deletes the pool record for a settle by its id alone; returns null on success, or the
        // pool's message, or a fixed text when that message is blank. push_pool_flag is not
        // changed here.
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(id);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        if (res.isSuccess()) {
            logger.info("将结算单从结算池中删除成功！结算单id-{}", id);
            return null;
        } else {
            logger.error("将结算单从结算池中删除失败！结算单id-{}，{}", id, res.getMsg());
            return StringUtils.isNotBlank(res.getMsg()) ? res.getMsg() : "网络问题，单据处理失败！";
        }
    }


    /**
     * 手动去填充映射字段
     *
     * @param s   单据实体
     * @param spv 结算对象
     */
    @Override
    public void convertSettleVOToSettlePoolVO(SettleVO s, SettlePoolVO spv) {
        // Sets the type-dependent pool fields: source type, settle property, ultimate flag and
        // current-period amounts, taken from different VO fields per settle type. It then copies
        // contract and audit fields when the contract exists, and returns early otherwise. A null
        // settle type throws when the switch unboxes it.
        if(null == s || null == spv){
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        // Compared with 0 below, so a null contract type throws there.
        Integer contractType = s.getContractType(); // 合同类型（0:劳务分包，1：专业分包）
        Integer settleType = s.getSettleType();
        // Both start at zero, so a settle type outside 0 to 2 sends zero amounts.
        BigDecimal lastTaxMny = BigDecimal.ZERO;  // 本期结算金额（含税）
        BigDecimal lastMny = BigDecimal.ZERO; // 本期结算金额（无税）
        switch (settleType) {
            case 0:
                // 【过程结算】处理
                lastTaxMny = s.getLastTaxMny(); // 本期结算金额
                // Type 0 takes the bill's current-period amounts.
                lastMny = s.getLastMny();
                spv.setSourceType(contractType == 0 ? SettleSourceTypeEnum.钢构分包月度结算.getCode() : SettleSourceTypeEnum.钢构分包月度结算.getCode()); // 根据单据表头 合同类型映射
                spv.setSettleProperty(0);
                spv.setUltimateFlag(0);   // 是否最终结算（0:非最终结算，1：最终结算）
                break;
            case 1:
                // Type 1 takes the cumulative process amounts as the period amount.
                lastTaxMny = s.getTotalProcessTaxMny(); // 本期结算金额: 累计过程金额（含税）
                lastMny = s.getTotalProcessMny();
                spv.setSourceType(contractType == 0 ? SettleSourceTypeEnum.钢构分包最终结算.getCode() : SettleSourceTypeEnum.钢构分包最终结算.getCode()); // 根据单据表头 合同类型映射
                spv.setSettleProperty(0);
                spv.setUltimateFlag(1);   // 是否最终结算（0:非最终结算，1：最终结算）
                break;
            case 2:
                // 【节点结算】处理
                lastTaxMny = s.getLastNodeTaxMny(); // 本次结算金额（含税）
                // Type 2 takes the current node amounts.
                lastMny = s.getLastNodeMny();
                spv.setSourceType(contractType == 0 ? SettleSourceTypeEnum.钢构分包节点结算.getCode() : SettleSourceTypeEnum.钢构分包节点结算.getCode()); // 根据单据表头 合同类型映射
                spv.setSettleProperty(0);
                spv.setUltimateFlag(0);   // 是否最终结算（0:非最终结算，1：最终结算）
                break;
            default:
                // 其他类型不处理
                break;
        }
        // 计算本期结算总税额
        spv.setLastTaxMny(lastTaxMny); // 本期结算总金额（含税金额）
        // These three are set even when the contract lookup below fails.
        spv.setLastMny(lastMny);
        // Tax is the absolute gap between tax-inclusive and net amounts: 1130 and 1000 give 130,
        // and -1130 and -1000 also give 130. It is null if either amount is null.
        spv.setLastTax(this.getSubStractAbs(lastTaxMny, lastMny));// 取绝对值
        spv.setContractType(contractType == 0 ? "steelProsubCorp" : "steelProsubCorp");

        // 从关联的合同获取主合同/甲方及编码/id/甲方/签订日期信息
        ContractEntity ce = contractService.selectById(s.getContractId()); // 关联的合同id
        logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}",s.getContractId());
        // A missing contract leaves the amounts set above in place and returns without the
        // contract and audit fields.
        if (ce == null) {
            logger.info("结算单推送至结算池过程中，根据合同id查询合同，合同id-{}，未查询到合同信息，故结算单的 主合同/甲方/乙方/签订日期/创建时间和人员/更新时间和人员 等信息无法推送至结算池",s.getContractId());
            return;   // 为空则直接退出
        }

        // The same fields are set again by fillOtherSettlePoolAttr when pushSettleToPool runs.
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
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    /**
     * Absolute value of a minus b, or null when either argument is null.
     */
    private BigDecimal getSubStractAbs(BigDecimal a, BigDecimal b) {
        if (a != null && b != null) {
            BigDecimal subtract = a.subtract(b);
            if (subtract == null) return null; else return subtract.abs();
        }
        return null;
    }


    @Override
    public ExecutionVO targetCost(ContractVO contractVO, String linkUrl, Integer contractType) {
        return null;
    }


    /**
     * Adds the taxMny of every committed or passed settle of the same contract and type to a
     * starting value. The start is taxMny, or zero when flag is TRUE. With no such settles, taxMny
     * is returned unchanged whatever the flag. For example, with existing bills of 300 and 200 and
     * taxMny 100, flag false gives 600, flag true gives 500, and no bills gives 100.
     */
    @Override
    public BigDecimal getLastTaxMny(Long contractId, Integer settleType, BigDecimal taxMny, Boolean flag) {
        // Spring Assert throws IllegalArgumentException with the given message for a null
        // argument.
        Assert.notNull(contractId, "合同id不能为空");
        Assert.notNull(settleType, "结算类型不能为空");
        Assert.notNull(taxMny, "本期结算金额不能为空");
        List<Integer> billState = new ArrayList<>();
        billState.add(BillStateEnum.COMMITED_STATE.getBillStateCode());
        billState.add(BillStateEnum.PASSED_STATE.getBillStateCode());
        QueryWrapper<SettleEntity> qw = new QueryWrapper<>();
        qw.eq("contract_id", contractId);
        qw.eq("settle_type", settleType);
        qw.in("bill_state", billState);
        List<SettleEntity> settles = super.list(qw);
        if (CollectionUtils.isEmpty(settles)) {
            return taxMny;
        }
        if (Boolean.TRUE.equals(flag)) {
            taxMny = BigDecimal.ZERO;
        }
        // A bill with a null taxMny would make the reduction throw.
        return settles.stream().map(SettleEntity::getTaxMny).reduce(taxMny, BigDecimal::add);
    }

    /**
     * Positive means the cumulative amount exceeds the contract: 1200 against 1000 gives 200, and
     * a negative result means headroom.
     */
    @Override
    public BigDecimal getOverTaxMny(BigDecimal totalTaxMny, BigDecimal contractTaxMny) {
        Assert.notNull(totalTaxMny, "含本期累计结算金额不能为空");
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        return totalTaxMny.subtract(contractTaxMny);
    }

    /**
     * Both inputs are asserted non-null; dividing by 100 always yields a terminating decimal, so
     * the exact divide cannot throw.
     */
    @Override
    public BigDecimal getContractTaxMny(BigDecimal contractTaxMny, BigDecimal roleValue) {
        Assert.notNull(contractTaxMny, "合同金额不能为空");
        Assert.notNull(roleValue, "控制规则值不能为空");
        // Contract amount times the percentage, without rounding: 12.5 on 1000 gives 125.
        return contractTaxMny.multiply(roleValue).divide(BigDecimal.valueOf(100));
    }

    /**
     * Returns "1" when every checked sub-row carries both a WBS id and a subject id, and "0" when
     * any checked row lacks one or when all five lists are empty. Each break only leaves the
     * current loop, but since every loop can only set "0", a single missing link decides the
     * result.
     */
    private String associatedFlag(SettleEntity settleEntity){
        List<SettleDetailEntity> detailList = settleEntity.getSettleDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getSettleOtherList();
        List<SettleOddjobEntity> oddjobList = settleEntity.getSettleOddjobList();
        List<SettlePickingEntity> pickingList = settleEntity.getSettlePickingList();
        List<SettleDeductEntity> deductList = settleEntity.getSettleDeductList();

        String newRelationFlag = "1";
        if(CollectionUtils.isNotEmpty(detailList)){
            for (SettleDetailEntity detailEntity : detailList) {
                // Detail rows with a null settle number are not checked, matching the rows that
                // saveCost skips.
                if (detailEntity.getSettleNum()!=null ){//数量为空不做校验
                    if (null == detailEntity.getDetailWbsId() || null == detailEntity.getDetailSubjectId()) {
                        newRelationFlag = "0";
                        break;
                    }
                }
            }
        }

        if(CollectionUtils.isNotEmpty(otherList)){
            for (SettleOtherEntity otherEntity : otherList) {
                if (null == otherEntity.getOtherWbsId() || null == otherEntity.getOtherSubjectId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }

        if(CollectionUtils.isNotEmpty(oddjobList)){
            for (SettleOddjobEntity oddjobEntity : oddjobList) {
                if (null == oddjobEntity.getOddjobWbsId() || null == oddjobEntity.getOddjobSubjectId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }

        if(CollectionUtils.isNotEmpty(pickingList)){
            for (SettlePickingEntity pickingEntity : pickingList) {
                if (null == pickingEntity.getPickingWbsId() || null == pickingEntity.getPickingSubjectId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }

        if(CollectionUtils.isNotEmpty(deductList)){
            for (SettleDeductEntity deductEntity : deductList) {
                // Only deduct rows with input cost flag 0 need links, the same rows saveCost turns
                // into cost lines; a null flag throws when unboxed.
                if (deductEntity.getInputCostFlag() == 0 && (null == deductEntity.getDeductWbsId() || null == deductEntity.getDeductSubjectId())) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // A bill with no sub-rows at all counts as unlinked.
        if(CollectionUtils.isEmpty(deductList) && CollectionUtils.isEmpty(pickingList)
                && CollectionUtils.isEmpty(oddjobList) && CollectionUtils.isEmpty(otherList)
                && CollectionUtils.isEmpty(detailList)){
            newRelationFlag = "0";
        }
        return newRelationFlag;
    }

    /**
     * Reloads the stored bill and replaces each sub-list with the VO's list only when that list is
     * non-empty, then saves the bill and runs costPush. The bill must exist, since the reloaded
     * entity is used without a null check.
     */
    @Override
    public CommonResponse<SettleVO> pushCost(SettleVO settleVO) {
        SettleEntity settleEntity = baseMapper.selectById(settleVO.getId());
        if (CollectionUtils.isNotEmpty(settleVO.getSettleDetailList())) {
            List<SettleDetailEntity> detailEntityList = BeanMapper.mapList(settleVO.getSettleDetailList(), SettleDetailEntity.class);
            settleEntity.setSettleDetailList(detailEntityList);
        }

        if (CollectionUtils.isNotEmpty(settleVO.getSettleDeductList())) {
            List<SettleDeductEntity> deductEntities = BeanMapper.mapList(settleVO.getSettleDeductList(), SettleDeductEntity.class);
            settleEntity.setSettleDeductList(deductEntities);
        }
        if (CollectionUtils.isNotEmpty(settleVO.getSettleOddjobList())) {
            List<SettleOddjobEntity> oddjobEntities = BeanMapper.mapList(settleVO.getSettleOddjobList(), SettleOddjobEntity.class);
            settleEntity.setSettleOddjobList(oddjobEntities);
        }
        if (CollectionUtils.isNotEmpty(settleVO.getSettleOtherList())) {
            List<SettleOtherEntity> otherEntities = BeanMapper.mapList(settleVO.getSettleOtherList(), SettleOtherEntity.class);
            settleEntity.setSettleOtherList(otherEntities);
        }
        if (CollectionUtils.isNotEmpty(settleVO.getSettlePickingList())) {
            List<SettlePickingEntity> pickingEntities = BeanMapper.mapList(settleVO.getSettlePickingList(), SettlePickingEntity.class);
            settleEntity.setSettlePickingList(pickingEntities);
        }
        // Saved before costPush, so the sub-rows from the VO are persisted even if costPush later
        // throws.
        super.saveOrUpdate(settleEntity,false);
        // The reloaded entity still holds the relation flag stored before this call, which
        // costPush treats as the old flag.
        costPush(settleEntity);
        // Returns the saved entity mapped to a VO.
        return CommonResponse.success(BeanMapper.map(settleEntity, SettleVO.class));
    }

    /**
     * Recomputes the push-cost totals of each bill from its stored sub-rows, checks them through
     * saveCost and saves them. Ids that match no bill are skipped, and the input list is returned
     * unchanged. An exception from saveCost on one id stops the loop and propagates, leaving the
     * later ids unprocessed.
     */
    @Override
    public List<Long> autoPushCost(List<Long> ids) {
        for (Long id : ids) {
            SettleEntity settleEntity = baseMapper.selectById(id);
            if (settleEntity != null) {
                // One settle_id filter is reused for all five sub-row queries.
                QueryParam queryParam = new QueryParam();
                queryParam.getParams().put("settle_id", new Parameter("eq", settleEntity.getId()));
                BigDecimal detailTaxMny = BigDecimal.ZERO;
                BigDecimal detailMny = BigDecimal.ZERO;
                List<SettleDetailEntity> detailList = settleDetailService.queryList(queryParam);
                if (CollectionUtils.isNotEmpty(detailList)) {
                    for (SettleDetailEntity detail : detailList) {
                        if (detail.getSettleNum()!=null) {
                            // The finish type (code 1) sums the process difference fields, and
                            // every other type sums the settle amounts. Rows with a null settle
                            // number are skipped, as in saveCost.
                            if (Integer.valueOf("1").equals(settleEntity.getSettleType()))  {
                                detailTaxMny = detailTaxMny.add(detail.getProcessTaxDifference() == null ? BigDecimal.ZERO : detail.getProcessTaxDifference());
                                detailMny = detailMny.add(detail.getProcessDifference() == null ? BigDecimal.ZERO : detail.getProcessDifference());
                            } else {
                                detailTaxMny = detailTaxMny.add(detail.getSettleTaxMny() == null ? BigDecimal.ZERO : detail.getSettleTaxMny());
                                detailMny = detailMny.add(detail.getSettleMny() == null ? BigDecimal.ZERO : detail.getSettleMny());
                            }
                        }
                    }
                }
                List<SettleOddjobEntity> settleOddjobEntities = settleOddjobService.queryList(queryParam);
                BigDecimal oddjobTaxMny = BigDecimal.ZERO;
                BigDecimal oddjobMny = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(settleOddjobEntities)) {
                    for (SettleOddjobEntity detail : settleOddjobEntities) {
                        // Odd-job type 0 adds and any other type subtracts, matching the sign
                        // saveCost gives type-1 rows; a null type throws when unboxed.
                        if (detail.getOddjobType() == 0) {
                            oddjobTaxMny = oddjobTaxMny.add(detail.getOddjobTaxMny() == null ? BigDecimal.ZERO : detail.getOddjobTaxMny());
                            oddjobMny = oddjobMny.add(detail.getOddjobMny() == null ? BigDecimal.ZERO : detail.getOddjobMny());
                        } else {
                            oddjobTaxMny = oddjobTaxMny.subtract(detail.getOddjobTaxMny() == null ? BigDecimal.ZERO : detail.getOddjobTaxMny());
                            oddjobMny = oddjobMny.subtract(detail.getOddjobMny() == null ? BigDecimal.ZERO : detail.getOddjobMny());
                        }
                    }
                }
                // Other rows always add.
                List<SettleOtherEntity> settleOtherEntities = settleOtherService.queryList(queryParam);
                BigDecimal otherTaxMny = BigDecimal.ZERO;
                BigDecimal otherMny = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(settleOtherEntities)) {
                    for (SettleOtherEntity other : settleOtherEntities) {
                        otherTaxMny = otherTaxMny.add(other.getTaxMny() == null ? BigDecimal.ZERO : other.getTaxMny());
                        otherMny = otherMny.add(other.getMny() == null ? BigDecimal.ZERO : other.getMny());
                    }
                }
                List<SettlePickingEntity> settlePickingEntities = settlePickingService.queryList(queryParam);
                BigDecimal pickingTaxMny = BigDecimal.ZERO;
                BigDecimal pickingMny = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(settlePickingEntities)) {
                    // Picking amounts always subtract, matching the negation in saveCost.
                    for (SettlePickingEntity pick : settlePickingEntities) {
                        pickingTaxMny = pickingTaxMny.subtract(pick.getCostTaxMny() == null ? BigDecimal.ZERO : pick.getCostTaxMny());
                        pickingMny = pickingMny.subtract(pick.getCostMny() == null ? BigDecimal.ZERO : pick.getCostMny());
                    }
                }
                List<SettleDeductEntity> settleDeductEntities = settleDeductService.queryList(queryParam);
                BigDecimal deductTaxMny = BigDecimal.ZERO;
                BigDecimal deductMny = BigDecimal.ZERO;
                if (CollectionUtils.isNotEmpty(settleDeductEntities)) {
                    for (SettleDeductEntity deduct : settleDeductEntities) {
                        // Only deducts flagged 0 for input cost count toward the pushed total. Rewards
                        // (type 0) are added and deductions subtracted, as saveCost books them.
                        if (deduct.getInputCostFlag() == 0) {
                            if (deduct.getRewardDeductionType() == 0) {
                                deductTaxMny = deductTaxMny.add(deduct.getDeductTaxMny() == null ? BigDecimal.ZERO : deduct.getDeductTaxMny());
                                deductMny = deductMny.add(deduct.getDeductMny() == null ? BigDecimal.ZERO : deduct.getDeductMny());
                            } else {
                                deductTaxMny = deductTaxMny.subtract(deduct.getDeductTaxMny() == null ? BigDecimal.ZERO : deduct.getDeductTaxMny());
                                deductMny = deductMny.subtract(deduct.getDeductMny() == null ? BigDecimal.ZERO : deduct.getDeductMny());
                            }
                        }
                    }
                }
                // Sums the five signed parts: detail 1000, other 50, odd-job -20, picking -200 and
                // deduct 30 give 860, and with a net total of 760 the tax is 100.
                BigDecimal costTaxMny = BigDecimal.ZERO;
                BigDecimal costMny = BigDecimal.ZERO;
                BigDecimal costTax = BigDecimal.ZERO;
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
                // Tax is derived as the difference of the two totals, not summed from row tax
                // fields.
                costTax = costTaxMny.subtract(costMny);

                settleEntity.setPushCostMny(costMny);

                settleEntity.setPushCostTaxMny(costTaxMny);

                settleEntity.setPushCostTax(costTax);

                // saveCost compares the pushCostTaxMny just set against the sum of its cost lines
                // and throws if they differ by more than 0.5, which happens before this bill is
                // saved.
                saveCost(settleEntity);
                // Persists the three push-cost figures.
                super.saveOrUpdate(settleEntity);
            }

        }
       return ids;
    }

    /**
     * Recomputes the bill's relation flag, writes it to the table at once, then acts on the change
     * from the flag the entity was loaded with. Old "1" to new "1" runs saveCost and ignores its
     * result. Old "1" to new "0" only logs. Old "0" to new "1" runs saveCost and throws if it
     * returns false. Every other combination does nothing beyond the update.
     */
    @Override
    public void costPush(SettleEntity settleEntity) {
        logger.info("开始costPush");
        String newRelationFlag = associatedFlag(settleEntity);
        logger.info("newRelationFlag---{}",newRelationFlag);
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, newRelationFlag);
        // The update touches only the table; the in-memory entity keeps its old relationFlag,
        // which the next line reads as the previous state.
        super.update(updateWrapper);
        String oldRelationFlag = settleEntity.getRelationFlag();
        if ("1".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                saveCost(settleEntity);
            }
            if (!"1".equals(newRelationFlag)) {

                logger.info("删除成本中心之前的数据-领料出库Id---{}", settleEntity.getId());
            }
        }
        if ("0".equals(oldRelationFlag) && "1".equals(newRelationFlag)) {
            boolean b = saveCost(settleEntity);
            if (!b) {
                throw new BusinessException("网络错误 推送实际成本失败");
            }
        }
    }
    /**
     * Resets relation_flag to "0" after approval is withdrawn, so a later costPush on the reloaded
     * bill sees an old flag of "0" and, if the rows are linked, calls saveCost again through the
     * "0" to "1" branch.
     */
    @Override
    public void costDeletePush(SettleEntity settleEntity) {
        logger.info("弃审推送成本---");
        logger.info("删除成本中心之前的数据-结算单Id---{}", settleEntity.getId());
        LambdaUpdateWrapper<SettleEntity> updateWrapper = new LambdaUpdateWrapper();
        updateWrapper.in(BaseEntity::getId, settleEntity.getId());
        updateWrapper.set(SettleEntity::getRelationFlag, "0");
        super.update(updateWrapper);
    }
    /**
     * Builds one cost line per counted sub-row and checks their tax-inclusive sum against
     * pushCostTaxMny when that field is set; it throws BusinessException on a mismatch and
     * otherwise returns true. Detail, other, odd-job, picking and deduct rows each map their own
     * WBS and subject fields, their own source tab type and a card path chosen by settle type.
     */
    private boolean saveCost(SettleEntity settleEntity) {
        logger.info("推送结算实体：" + JSONObject.toJSONString(settleEntity));
        String sourceType = "";
        String sourceTypeName = "";
        String linkUrl = "";
        // Contract type 1 selects the PRO_SETTLE source type and any other value LAP_SETTLE; a
        // settle type that is neither finish nor process leaves the source name empty.
        if(settleEntity.getContractType().intValue() == 1){
            sourceType = "PRO_SETTLE";
            if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                sourceTypeName = SourceTypeEnum.专业分包完工结算.getTypeName();
            }else if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())){
                sourceTypeName = SourceTypeEnum.专业分包过程结算.getTypeName();
            }
        }
        else{
            sourceType = "LAP_SETTLE";
            if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                sourceTypeName = SourceTypeEnum.劳务分包完工结算.getTypeName();
            }else if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())){
                sourceTypeName = SourceTypeEnum.劳务分包过程结算.getTypeName();
            }
        }
        // Lines are collected in list order: detail, other, odd-job, picking, then deduct.
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<SettleDetailEntity> detailList = settleEntity.getSettleDetailList();
        List<SettleOtherEntity> otherList = settleEntity.getSettleOtherList();
        List<SettleOddjobEntity> oddjobList = settleEntity.getSettleOddjobList();
        List<SettlePickingEntity> pickingList = settleEntity.getSettlePickingList();
        List<SettleDeductEntity> deductList = settleEntity.getSettleDeductList();
        if (CollectionUtils.isNotEmpty(detailList)) {
            for (SettleDetailEntity detailEntity : detailList) {
                // Detail rows with a null settle number produce no cost line.
                if (detailEntity.getSettleNum()!=null) {
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSubjectId(detailEntity.getDetailSubjectId());
                    costDetailVO.setSubjectCode(detailEntity.getDetailSubjectCode());
                    costDetailVO.setSubjectName(detailEntity.getDetailSubjectName());
                    costDetailVO.setWbsId(detailEntity.getDetailWbsId());
                    costDetailVO.setWbsCode(detailEntity.getDetailWbsCode());
                    costDetailVO.setWbsName(detailEntity.getDetailWbsName());
                    costDetailVO.setSourceId(detailEntity.getSettleId());
                    costDetailVO.setSourceDetailId(detailEntity.getId());
                    // Finish bills book the process difference and process bills the settle
                    // amount; any other type leaves the happen amounts, tab type and path unset.
                    if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setHappenTaxMny(detailEntity.getProcessTaxDifference());
                        costDetailVO.setHappenMny(detailEntity.getProcessDifference());
                        costDetailVO.setSourceTabType("SET_FIN_DETAIL");
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id=" + settleEntity.getId());
                    }
                    if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setHappenTaxMny(detailEntity.getSettleTaxMny());
                        costDetailVO.setHappenMny(detailEntity.getSettleMny());
                        costDetailVO.setSourceTabType("SET_PRO_DETAIL");
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id=" + settleEntity.getId());
                    }
                    costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                    costDetailVO.setSourceBillName(sourceTypeName);
                    costDetailVO.setSourceType(sourceType);
                    costDetailVO.setHappenDate(detailEntity.getSettleDate());
                    costDetailVO.setCreateUserName(detailEntity.getCreateUserCode());
                    costDetailVO.setProjectId(settleEntity.getProjectId());
                    costDetailVOList.add(costDetailVO);
                }
            }
        }
        // Other rows are booked with their amounts unchanged.
        if(CollectionUtils.isNotEmpty(otherList)){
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
                costDetailVO.setHappenDate(otherEntity.getSettleDate());
                costDetailVO.setCreateUserName(otherEntity.getCreateUserCode());
                costDetailVO.setSourceType(sourceType);
                if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceTabType("SET_PRO_OTHER");
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id=" + settleEntity.getId());
                }
                if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id=" + settleEntity.getId());
                    costDetailVO.setSourceTabType("SET_FIN_OTHER");
                }
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                costDetailVO.setSourceBillName(sourceTypeName);
                costDetailVO.setProjectId(settleEntity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if(CollectionUtils.isNotEmpty(oddjobList)){
            for (SettleOddjobEntity oddjobEntity : oddjobList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(oddjobEntity.getOddjobSubjectId());
                costDetailVO.setSubjectCode(oddjobEntity.getOddjobSubjectCode());
                costDetailVO.setSubjectName(oddjobEntity.getOddjobSubjectName());
                costDetailVO.setWbsId(oddjobEntity.getOddjobWbsId());
                costDetailVO.setWbsCode(oddjobEntity.getOddjobWbsCode());
                costDetailVO.setWbsName(oddjobEntity.getOddjobWbsName());
                costDetailVO.setSourceId(oddjobEntity.getSettleId());
                costDetailVO.setSourceDetailId(oddjobEntity.getId());
                // Type-1 odd-job rows are booked negated and every other type as is; a null amount
                // on the chosen path throws on negate.
                if(Integer.valueOf(1).equals(oddjobEntity.getOddjobType())){
                    costDetailVO.setHappenTaxMny(oddjobEntity.getOddjobTaxMny().negate());
                    costDetailVO.setHappenMny(oddjobEntity.getOddjobMny().negate());
                }else {
                    costDetailVO.setHappenTaxMny(oddjobEntity.getOddjobTaxMny());
                    costDetailVO.setHappenMny(oddjobEntity.getOddjobMny());
                }

                costDetailVO.setHappenDate(oddjobEntity.getSettleDate());
                costDetailVO.setCreateUserName(oddjobEntity.getCreateUserCode());
                costDetailVO.setSourceType(sourceType);
                if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceTabType("SET_PRO_ODDJOB");
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id=" + settleEntity.getId());
                }
                if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id=" + settleEntity.getId());
                    costDetailVO.setSourceTabType("SET_FIN_ODDJOB");
                }
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                costDetailVO.setSourceBillName(sourceTypeName);
                costDetailVO.setProjectId(settleEntity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if(CollectionUtils.isNotEmpty(pickingList)){
            for (SettlePickingEntity pickingEntity : pickingList) {
                CostDetailVO costDetailVO = new CostDetailVO();
                costDetailVO.setSubjectId(pickingEntity.getPickingSubjectId());
                costDetailVO.setSubjectCode(pickingEntity.getPickingSubjectCode());
                costDetailVO.setSubjectName(pickingEntity.getPickingSubjectName());
                costDetailVO.setWbsId(pickingEntity.getPickingWbsId());
                costDetailVO.setWbsCode(pickingEntity.getPickingWbsCode());
                costDetailVO.setWbsName(pickingEntity.getPickingWbsName());
                costDetailVO.setSourceId(pickingEntity.getSettleId());
                costDetailVO.setSourceDetailId(pickingEntity.getId());
                // Picking rows are always booked negated, reducing the bill's cost.
                costDetailVO.setHappenTaxMny(pickingEntity.getCostTaxMny().negate());
                costDetailVO.setHappenMny(pickingEntity.getCostMny().negate());
                costDetailVO.setHappenDate(pickingEntity.getSettleDate());
                costDetailVO.setCreateUserName(pickingEntity.getCreateUserCode());
                costDetailVO.setSourceType(sourceType);
                if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceTabType("SET_PRO_PICKING");
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id=" + settleEntity.getId());
                }
                if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                    costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id=" + settleEntity.getId());
                    costDetailVO.setSourceTabType("SET_FIN_PICKING");
                }
                costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                costDetailVO.setSourceBillName(sourceTypeName);
                costDetailVO.setProjectId(settleEntity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if(CollectionUtils.isNotEmpty(deductList)){
            for (SettleDeductEntity deductEntity : deductList) {
                // Only deduct rows with input cost flag 0 become cost lines.
                if(deductEntity.getInputCostFlag() == 0){
                    CostDetailVO costDetailVO = new CostDetailVO();
                    costDetailVO.setSubjectId(deductEntity.getDeductSubjectId());
                    costDetailVO.setSubjectCode(deductEntity.getDeductSubjectCode());
                    costDetailVO.setSubjectName(deductEntity.getDeductSubjectName());
                    costDetailVO.setWbsId(deductEntity.getDeductWbsId());
                    costDetailVO.setWbsCode(deductEntity.getDeductWbsCode());
                    costDetailVO.setWbsName(deductEntity.getDeductWbsName());
                    costDetailVO.setSourceId(deductEntity.getSettleId());
                    costDetailVO.setSourceDetailId(deductEntity.getId());
                    costDetailVO.setHappenDate(deductEntity.getHappenDate());
                    costDetailVO.setCreateUserName(deductEntity.getCreateUserCode());
                    costDetailVO.setSourceType(sourceType);
                    if (SettleTypeEnum.过程.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setSourceTabType("SET_PRO_DEDUCT");
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/processSettle/card?id=" + settleEntity.getId());
                    }
                    if (SettleTypeEnum.完工.getCode().equals(settleEntity.getSettleType())) {
                        costDetailVO.setSourceBillUrl("/ejc-prosub-frontend/#/finishSettle/card?id=" + settleEntity.getId());
                        costDetailVO.setSourceTabType("SET_FIN_DEDUCT");
                    }
                    costDetailVO.setSourceBillCode(settleEntity.getBillCode());
                    BigDecimal happenMny = BigDecimal.ZERO;
                    BigDecimal happenTaxMny = BigDecimal.ZERO;
                    // Reward type 0 is booked positive and every other type negated; a null type
                    // throws when unboxed.
                    if (deductEntity.getRewardDeductionType() == 0) {
                        happenMny = deductEntity.getDeductMny();
                        happenTaxMny = deductEntity.getDeductTaxMny();
                    } else {
                        happenMny = deductEntity.getDeductMny().negate();
                        happenTaxMny = deductEntity.getDeductTaxMny().negate();
                    }
                    costDetailVO.setHappenTaxMny(happenTaxMny);
                    costDetailVO.setHappenMny(happenMny);
                    costDetailVO.setSourceBillName(sourceTypeName);
                    costDetailVO.setProjectId(settleEntity.getProjectId());
                    costDetailVOList.add(costDetailVO);
                }
            }
        }
        // With no cost lines, no check is made and the method still returns true.
        if(CollectionUtils.isNotEmpty(costDetailVOList)){
            // Bills whose pushCostTaxMny was never set skip the tolerance check.
            if (null != settleEntity.getPushCostTaxMny()) {
                logger.info("costDetailVOList--->{}",JSONObject.toJSONString(costDetailVOList));
                // A cost line with a null happenTaxMny would make this reduction throw.
                BigDecimal collectHappenTaxMny = costDetailVOList.stream().map(CostDetailVO::getHappenTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
                logger.info("collectHappenTaxMny--->{}",collectHappenTaxMny);
                // 允许0.5的误差，超出则抛异常
                if (settleEntity.getPushCostTaxMny().compareTo(collectHappenTaxMny.subtract(new BigDecimal("0.5"))) < 0 || settleEntity.getPushCostTaxMny().compareTo(collectHappenTaxMny.add(new BigDecimal("0.5"))) > 0) {
                    // The band is inclusive: with a line sum of 860, a pushCostTaxMny of 860.50
                    // passes while 860.51 throws.
                    throw new BusinessException("推送实际成本池异常，请联系系统管理员！");
                }
            }
            logger.info("推送数据--------：{}", JSONObject.toJSONString(costDetailVOList));
        }
        // Reaching this point always returns true; failures surface only as exceptions.
        return true;
    }

    /**
     * 更新合同池 合同累计结算金额
     *
     * @param se 入参
     * @return boolean 执行结果
     */
    @Override
    public boolean updateContractPoolTotalSettleMnyAfterSettle(SettleEntity se, String type) {
        // Recomputes the contract's cumulative settle totals from the settle table and writes them
        // to the contract pool. The system parameter picks the formula, and a failed lookup or
        // blank value returns false before anything is queried. With type "back", the given settle
        // is left out of the sums, so a withdrawn bill stops counting.
        CommonResponse<ParamRegisterSetVO> subConTotalSettleMnyParamRes = paramConfigApi.getByCode(SUB_CONTRACT_TOTAL_SETTLE_MNY_COUNT_SYS_PARAM);
        logger.info("查询系统参数，获取分包合同累计结算金额计算方式，查询结果：{}", JSONObject.toJSONString(subConTotalSettleMnyParamRes));
        if (!subConTotalSettleMnyParamRes.isSuccess() || subConTotalSettleMnyParamRes.getData() == null) {
            logger.error("查询系统参数，获取分包合同累计结算金额计算方式失败");
            return false;
        }
        ParamRegisterSetVO paramRegisterSetVO = subConTotalSettleMnyParamRes.getData();
        String defaultVal = paramRegisterSetVO.getValueData();
        if (StringUtils.isBlank(defaultVal)) {
            logger.error("查询系统参数，获取分包合同累计结算金额计算方式失败");
            return false;
        }
        Long tenantid = InvocationInfoProxy.getTenantid();
        Long seId = se.getId();
        Long contractId = se.getContractId();
        Integer settleType = se.getSettleType();
        // An unknown settle type code makes getDescriptionByCode return something whose
        // description cannot be read, so the type must be a known code.
        String settleTypeName = SettleTypeEnum.getDescriptionByCode(settleType).getDescription();
        logger.info("ID为【" + contractId + "】的合同 " + settleTypeName + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, settleType={}, type={}", se, settleTypeName, type);
        QueryWrapper<SettleEntity> seWra = new QueryWrapper<>();
        // The delete flag and tenant filters are written out, and only committed or passed settles
        // of the contract are summed.
        seWra.eq("dr", 0).eq("tenant_id", tenantid).eq("contract_id", contractId).
                in("bill_state", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode()));
        // Excluding this bill by id means the sums reflect the state after the withdrawal even if
        // its row still holds an effective state.
        if ("back".equals(type)) {
            seWra.ne("id", seId);
        }
        switch (defaultVal) {
            case "1": {
                // Mode "1" sums the type-2 bills' amounts and adds the finish bills' node
                // differences; the MySQL if and ifnull functions count missing amounts as zero.
                seWra.select("sum(if(settle_type = 2, ifnull(tax_mny, 0), 0)) as totalSettleTaxMny");
                seWra.select("sum(if(settle_type = 2, ifnull(mny, 0), 0)) as totalSettleMny");
                seWra.select("sum(if(settle_type = 2, ifnull(tax, 0), 0)) as totalSettleTax");
                seWra.select("sum(if(settle_type = 1, ifnull(total_node_tax_difference, 0), 0)) totalTaxMnyDif");
                seWra.select("sum(if(settle_type = 1, ifnull(total_node_difference, 0), 0)) totalMnyDif");
                break;
            }
            case "2": {
                // Mode "2" sums the type-0 bills' amounts and adds the finish bills' process
                // differences.
                seWra.select("sum(if(settle_type = 0, ifnull(tax_mny, 0), 0)) as totalSettleTaxMny");
                seWra.select("sum(if(settle_type = 0, ifnull(mny, 0), 0)) as totalSettleMny");
                seWra.select("sum(if(settle_type = 0, ifnull(tax, 0), 0)) as totalSettleTax");
                seWra.select("sum(if(settle_type = 1, ifnull(total_process_tax_difference, 0), 0)) totalTaxMnyDif");
                seWra.select("sum(if(settle_type = 1, ifnull(total_process_difference, 0), 0)) totalMnyDif");
                break;
            }
            default: {
                // Any other value sums every counted bill of any type and fixes both differences
                // at zero.
                seWra.select("sum(ifnull(tax_mny, 0)) as totalSettleTaxMny, sum(ifnull(mny, 0)) as totalSettleMny, sum(ifnull(tax, 0)) as totalSettleTax, 0 as totalTaxMnyDif, 0 as totalMnyDif");
                break;
            }
        }
        // The aggregate query yields one row; with no matching bills the sums come back as SQL
        // NULL, and each null value or an empty map falls back to zero below.
        Map<String, Object> totalSettleMnyMap = super.getMap(seWra);
        logger.info("查询当前合同下的累计结算金额（含税、无税、税额），查询结果：{}", JSONObject.toJSONString(totalSettleMnyMap));
        BigDecimal totalSettleTaxMny = BigDecimal.ZERO, totalSettleMny = BigDecimal.ZERO, totalSettleTax = BigDecimal.ZERO,
                totalTaxMnyDif = BigDecimal.ZERO, totalMnyDif = BigDecimal.ZERO, totalTaxDif = BigDecimal.ZERO;
        if (MapUtils.isNotEmpty(totalSettleMnyMap)) {
            totalSettleTaxMny = totalSettleMnyMap.get("totalSettleTaxMny") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalSettleTaxMny").toString());
            totalSettleMny = totalSettleMnyMap.get("totalSettleMny") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalSettleMny").toString());
            totalSettleTax = totalSettleMnyMap.get("totalSettleTax") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalSettleTax").toString());
            totalTaxMnyDif = totalSettleMnyMap.get("totalTaxMnyDif") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalTaxMnyDif").toString());
            totalMnyDif = totalSettleMnyMap.get("totalMnyDif") == null ? BigDecimal.ZERO : new BigDecimal(totalSettleMnyMap.get("totalMnyDif").toString());
            // The tax difference is the tax-inclusive difference minus the net difference, both
            // from the query: 1130 and 1000 give 130.
            totalTaxDif = ComputeUtil.safeSub(totalTaxMnyDif, totalMnyDif);
        }
        // 更新合同池
        ContractPoolVO contractPoolVO = new ContractPoolVO();
        contractPoolVO.setSourceId(contractId);
        // Each pool total is the base sum plus its difference: a type-2 tax-inclusive total of
        // 5000 plus a finish node difference of 650 writes 5650.
        contractPoolVO.setTotalSettleTaxMny(ComputeUtil.safeAdd(totalSettleTaxMny, totalTaxMnyDif));
        contractPoolVO.setTotalSettleMny(ComputeUtil.safeAdd(totalSettleMny, totalMnyDif));
        contractPoolVO.setTotalSettleTax(ComputeUtil.safeAdd(totalSettleTax, totalTaxDif));

        logger.info("ID为【" + contractId + "】的合同 " + settleTypeName + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));
        // The pool record is keyed by sourceId, the contract id; only the three total fields are
        // filled.
        CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
        logger.info("ID为【" + contractId + "】的合同 " + settleTypeName + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
        // Returns whether the pool accepted the update; a missing or blank parameter value also
        // gives false.
        return updateConPoolRes.isSuccess();
    }
}
