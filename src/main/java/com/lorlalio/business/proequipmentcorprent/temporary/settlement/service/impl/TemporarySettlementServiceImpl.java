/*
 * Runs the temporary-equipment settlement bill through its life: saving and deleting it while
 * keeping the settle flags of the temporary-use records it settles in step, reporting the amounts
 * of effective bills, and pushing it to the settlement pool, target cost, cost centre and supplier
 * centre. Bills in states 1 and 3 count as effective: effectiveSettlements feeds both getDateMny
 * and targetCost. costPush decides and stores relationFlag, which its next call reads to know
 * whether cost rows were pushed. The supplier push and the signing write-back each take a Redis
 * lock keyed by bill type and id, and release it in a finally block through releaseLock.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.contractbase.pool.enums.SettleSourceTypeEnum;
import com.lorlalio.business.contractbase.pool.settlepool.api.ISettlePoolApi;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.contractpub.util.BeanConvertorUtil;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.enums.SourceTypeEnum;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementDetailEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.bean.TemporarySettlementFeeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.mapper.TemporarySettlementMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementDetailService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.business.proequipmentcorprent.temporary.settlement.vo.TemporarySettlementVO;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.foundation.support.vo.BillParamVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;
import javax.servlet.http.HttpServletRequest;
import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 临时设备结算：保存、删除、累计金额、结算池、目标成本、成本中心、供方协同和参数控制，与设备租赁结算同一做法。
 * The supplier-centre addresses of this bill are chosen after the rent settlement's.
 */
@Service("temporarySettlementService")
public class TemporarySettlementServiceImpl extends BaseServiceImpl<TemporarySettlementMapper, TemporarySettlementEntity> implements ITemporarySettlementService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Rule code passed to the bill-code service when a new bill is numbered.
     */
    private static final String BILL_CODE = "TP_EQUIPMENT_SETTLE";
    /**
     * Bill type sent with the target-cost execution; also the lock prefix and attachment bill type
     * of the signing write-back.
     */
    private static final String BILL_TYPE = "EJCBT202204000005";
    /**
     * Lock value passed both to tryLock and to releaseLock for every lock taken here.
     */
    private static final String OPERATE = "TEMP_EQ_JS";
    /** 过程结算、最终结算的结算金额控制参数，与设备租赁结算相同 */
    private static final String CHECK_PARAM_CODE_GC = "P-5kO0W220";
    /**
     * Used when settlementType is 1 (final settlement); any other type, null included, uses the
     * process-settlement code above.
     */
    private static final String CHECK_PARAM_CODE_ZZ = "P-Zez9060156";
    /**
     * Supplier-side endpoints reached through the data-push service: this one receives the bill,
     * the next one voids a pushed bill.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/temporarySettlement/saveTemporarySettlement";
    private static final String DEL_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/temporarySettlement/deleteTemporarySettlement";
    /**
     * The bill id is appended to build the link stored in the pool, target-cost and cost rows.
     */
    private static final String CARD_URL = "/ejc-proequipmentcorp-frontend/#/temporarySettleList/temporarySettleCard?id=";

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private ITemporaryContractService temporaryContractService;
    @Autowired
    private ITemporarySettlementDetailService temporarySettlementDetailService;
    @Autowired
    private ITemporaryUseRecordSubService temporaryUseRecordSubService;
    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private ICostDetailApi costDetailApi;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Each lock call borrows one connection from this pool and releaseLock closes it.
     */
    @Autowired
    private JedisPool jedisPool;

    /** A new bill gets its code and starts unsigned and unpushed; one unfinished settlement a contract. */
    @Override
    public TemporarySettlementVO saveOrUpdate(TemporarySettlementVO temporarySettlementVO) {
        // Works on a mapped copy; the VO returned is mapped back from this entity after the save.
        TemporarySettlementEntity entity = BeanMapper.map(temporarySettlementVO, TemporarySettlementEntity.class);
        // Both null and 0 count as a new bill; only then is a code generated and the starting
        // flags set, so an update keeps whatever code and flags the request carries.
        if (entity.getId() == null || entity.getId() == 0) {
            // A failed code service aborts the save before anything is written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), temporarySettlementVO));
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setRelationFlag("0");
            entity.setSignStatus(0);
            entity.setSignatureStatus(0);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // A contract may hold one bill outside states 1 and 3; on update the bill itself is
        // excluded by id. E.g. contract with draft A: saving new B counts A and is rejected,
        // re-saving A counts 0 and passes.
        if (entity.getContractId() != null) {
            LambdaQueryWrapper<TemporarySettlementEntity> wrapper = new LambdaQueryWrapper<>();
            wrapper.eq(TemporarySettlementEntity::getContractId, entity.getContractId());
            wrapper.notIn(TemporarySettlementEntity::getBillState, 1, 3);
            if (entity.getId() != null) {
                wrapper.ne(BaseEntity::getId, entity.getId());
            }
            if (count(wrapper) > 0) {
                throw new BusinessException("该合同下有未生效的结算单！");
            }
        }
        // 结算的临时使用记录标为已结算，删除的行释放
        List<Long> settled = new ArrayList<>();
        List<Long> released = new ArrayList<>();
        // Lines without a sourceId are tied to no use record and are skipped; a line whose
        // rowState is "del" releases its record, any other line marks it settled.
        for (TemporarySettlementDetailEntity detail : entity.getDetailList()) {
            if (detail.getSourceId() != null) {
                ("del".equals(detail.getRowState()) ? released : settled).add(detail.getSourceId());
            }
        }
        // Settled records are flagged first and released ones second, so a sourceId listed both on
        // a kept line and on a deleted line ends up released.
        updateSettleFlag(settled, 1);
        updateSettleFlag(released, 0);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, TemporarySettlementVO.class);
    }

    /**
     * The settle flag lives on the sub rows of each use record, so record ids are first turned
     * into the ids of their sub rows (pid in recordIds) and all are updated in one call; an empty
     * list, or records with no sub rows, make no call.
     */
    private void updateSettleFlag(List<Long> recordIds, int flag) {
        if (recordIds.isEmpty()) {
            return;
        }
        LambdaQueryWrapper<TemporaryUseRecordSubEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TemporaryUseRecordSubEntity::getPid, recordIds);
        List<Long> subIds = temporaryUseRecordSubService.list(wrapper).stream().map(BaseEntity::getId).collect(Collectors.toList());
        if (!subIds.isEmpty()) {
            temporaryUseRecordSubService.updateSettleFlag(subIds, flag);
        }
    }

    /** The bills go; the temporary-use records they settled are released. */
    @Override
    public void delete(List<TemporarySettlementVO> temporarySettlementVOList) {
        // An empty request returns before any query or delete.
        List<Long> ids = temporarySettlementVOList.stream().map(TemporarySettlementVO::getId).collect(Collectors.toList());
        if (ids.isEmpty()) {
            return;
        }
        // Before the bills go, every use record settled by any of their detail lines is released;
        // null sourceIds are filtered out of the list.
        LambdaQueryWrapper<TemporarySettlementDetailEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TemporarySettlementDetailEntity::getSettlementId, ids);
        updateSettleFlag(temporarySettlementDetailService.list(wrapper).stream().map(TemporarySettlementDetailEntity::getSourceId)
                .filter(Objects::nonNull).collect(Collectors.toList()), 0);
        super.removeByIds(ids, false);
    }

    /** 合同已生效结算单的最新结算日期、累计金额和张数 */
    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        // Newest created first, so list.get(0) gives the date of the latest-created bill, not the
        // latest settlement date.
        List<TemporarySettlementEntity> list = effectiveSettlements(contractId);
        Map<String, Object> map = new HashMap<>();
        // Null amounts count as zero; with no effective bill both sums are 0, sTDate is null and
        // settlementNum is 0.
        map.put("currentTaxMny", sum(list, TemporarySettlementEntity::getSettlementTaxMny));
        map.put("currentMny", sum(list, TemporarySettlementEntity::getSettlementMny));
        map.put("sTDate", list.isEmpty() ? null : DateFormatUtil.formatDate("yyyy-MM-dd", list.get(0).getSettlementDate()));
        map.put("settlementNum", list.size());
        return CommonResponse.success("获取金额和时间成功！", map);
    }

    /**
     * Bills of the contract in states 1 and 3, ordered by createTime descending.
     */
    private List<TemporarySettlementEntity> effectiveSettlements(Long contractId) {
        LambdaQueryWrapper<TemporarySettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TemporarySettlementEntity::getContractId, contractId);
        wrapper.in(TemporarySettlementEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        return list(wrapper);
    }

    /**
     * Adds one amount of each bill, skipping nulls, from BigDecimal.ZERO; e.g. 100, null and 50
     * give 150.
     */
    private static BigDecimal sum(List<TemporarySettlementEntity> list, java.util.function.Function<TemporarySettlementEntity, BigDecimal> amount) {
        return list.stream().map(amount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    @Override
    public boolean pushSettleToPool(TemporarySettlementVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        try {
            // Copies matching fields onto the pool object; a failed copy is logged and turned into
            // a BusinessException so nothing is sent.
            BeanConvertorUtil.convert(vo, spv);
        } catch (Exception e) {
            logger.error("结算单-{}转换结算池对象失败", vo.getId(), e);
            throw new BusinessException("结算单推送结算池异常!");
        }
        // The bill id is both the pool id and the source id; delSettleFromPool sends only this
        // source id.
        spv.setId(vo.getId());
        spv.setSourceId(vo.getId());
        spv.setSourceType(SettleSourceTypeEnum.临时设备结算.getCode());
        spv.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        spv.setBillCodeUrl(CARD_URL + vo.getId());
        spv.setSettlePropertyName("支出");
        spv.setSettleProperty(0);
        spv.setHandleType(0);
        // A bill without a contract goes with contractFlag 0 and no previous amounts.
        spv.setContractFlag(vo.getContractId() == null ? 0 : 1);
        if (vo.getContractId() != null) {
            spv.setContractType(ContractTypeEnum.临时设备.getTypeCode());
            // Previous amounts are cumulative minus this bill: e.g. currentSettlementTaxMny 1,000
            // and settlementTaxMny 300 give lastTaxMny 700; with lastMny 650 the lastTax is 50.
            spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
            spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
            spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
        }
        logger.info("临时设备结算单推送结算池参数----{}", JSONObject.toJSONString(spv));
        CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
        // A failed pool response throws, so this method only ever returns true.
        if (!res.isSuccess()) {
            logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
            throw new BusinessException("结算单推送结算池异常!");
        }
        return true;
    }

    @Override
    public boolean delSettleFromPool(Long billId) {
        SettlePoolVO spv = new SettlePoolVO();
        spv.setSourceId(billId);
        CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
        // Same rule as the push: failure throws, success returns true.
        if (!res.isSuccess()) {
            logger.error("结算单弃审推送结算池失败！结算单id-{}，{}", billId, res.getMsg());
            throw new BusinessException("结算单弃审推送结算池异常!");
        }
        return true;
    }

    /** 最终结算：累计结算金额与合同金额的差额进入目标成本的执行。 */
    @Override
    public ExecutionVO targetCost(TemporarySettlementEntity settlementEntity) {
        // Takes every effective bill of the contract; whether this bill is among them depends on
        // its state when called.
        List<TemporarySettlementEntity> list = effectiveSettlements(settlementEntity.getContractId());
        TemporaryContractEntity contractEntity = temporaryContractService.getById(settlementEntity.getContractId());
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(settlementEntity.getId());
        totalVO.setTenantId(settlementEntity.getTenantId());
        totalVO.setBillCode(settlementEntity.getBillCode());
        totalVO.setBillType(BILL_TYPE);
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.设备租赁合同.getCode());
        totalVO.setProjectId(settlementEntity.getProjectId());
        totalVO.setOrgId(settlementEntity.getOrgId());
        // Money is the effective total minus the contract amount: e.g. settlements of 800 and 400
        // on a 1,000 contract give 200; a total below the contract gives a negative value.
        totalVO.setMoney(ComputeUtil.safeSub(sum(list, TemporarySettlementEntity::getSettlementMny), contractEntity.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(sum(list, TemporarySettlementEntity::getSettlementTaxMny), contractEntity.getContractTaxMny()));
        totalVO.setLinkUrl(CARD_URL + settlementEntity.getId());
        ExecutionVO executionVO = new ExecutionVO();
        // Only the total part of the execution is filled.
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    /** The cost lines the request names replace the bill's, which is then pushed to the cost centre. */
    @Override
    public CommonResponse<TemporarySettlementVO> pushCost(TemporarySettlementVO temporarySettlementVO) {
        TemporarySettlementEntity entity = selectById(temporarySettlementVO.getId());
        // An unknown id returns an error response instead of throwing.
        if (entity == null) {
            return CommonResponse.error("结算单不存在！");
        }
        // A null or empty list in the request leaves the stored lines as they are; a non-empty one
        // replaces the whole list.
        if (CollectionUtils.isNotEmpty(temporarySettlementVO.getDetailList())) {
            entity.setDetailList(temporarySettlementVO.getDetailList());
        }
        if (CollectionUtils.isNotEmpty(temporarySettlementVO.getFeeList())) {
            entity.setFeeList(temporarySettlementVO.getFeeList());
        }
        // The merged bill is saved first, then costPush works on this same entity.
        super.saveOrUpdate(entity, false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, TemporarySettlementVO.class));
    }

    /**
     * Every line with its subject and WBS makes the bill related ("1"): related bills are pushed to
     * the cost centre, a bill that stops being related has its cost rows deleted there.
     */
    @Override
    public void costPush(TemporarySettlementEntity entity) {
        // Related needs at least one line, and every detail and fee line must carry both subjectId
        // and wbsId; e.g. two complete details plus one fee without wbsId is not related.
        boolean related = !(entity.getDetailList().isEmpty() && entity.getFeeList().isEmpty())
                && entity.getDetailList().stream().allMatch(d -> d.getSubjectId() != null && d.getWbsId() != null)
                && entity.getFeeList().stream().allMatch(f -> f.getSubjectId() != null && f.getWbsId() != null);
        String newRelationFlag = related ? "1" : "0";
        // Each line becomes one cost row tagged TEMP_EQ_JS_DETAIL or TEMP_EQ_JS_FEE, all sent in
        // one saveSubject call; a failure throws before the flag changes.
        if (related) {
            List<CostDetailVO> costDetails = new ArrayList<>();
            for (TemporarySettlementDetailEntity detail : entity.getDetailList()) {
                costDetails.add(costDetail(entity, detail, detail.getSettlementMny(), detail.getSettlementTaxMny(), "TEMP_EQ_JS_DETAIL"));
            }
            for (TemporarySettlementFeeEntity fee : entity.getFeeList()) {
                costDetails.add(costDetail(entity, fee, fee.getFeeMny(), fee.getFeeTaxMny(), "TEMP_EQ_JS_FEE"));
            }
            CommonResponse<String> resp = costDetailApi.saveSubject(costDetails);
            logger.info("推送成本结果--------{}", JSONObject.toJSONString(resp));
            if (!resp.isSuccess()) {
                throw new BusinessException(resp.getMsg());
            }
        } else if ("1".equals(entity.getRelationFlag())) {
            CommonResponse<String> resp = costDetailApi.deleteSubject(entity.getId());
            if (!resp.isSuccess()) {
                throw new BusinessException(resp.getMsg());
            }
        }
        // The in-memory flag is set for the caller, and the update wrapper writes only the
        // relationFlag column of this row.
        entity.setRelationFlag(newRelationFlag);
        LambdaUpdateWrapper<TemporarySettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(BaseEntity::getId, entity.getId());
        updateWrapper.set(TemporarySettlementEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
    }

    /**
     * Starts from the line's matching fields such as subject and WBS, clears the copied id and
     * keeps the line id as sourceDetailId, then adds the bill's source, date and project.
     */
    private CostDetailVO costDetail(TemporarySettlementEntity entity, BaseEntity line, BigDecimal mny, BigDecimal taxMny, String tabType) {
        CostDetailVO vo = BeanMapper.map(line, CostDetailVO.class);
        vo.setId(null);
        vo.setSourceDetailId(line.getId());
        vo.setHappenMny(mny);
        vo.setHappenTaxMny(taxMny);
        vo.setSourceTabType(tabType);
        vo.setSourceId(entity.getId());
        vo.setSourceType("TEMP_EQ_JS");
        vo.setSourceBillCode(entity.getBillCode());
        vo.setSourceBillName(SourceTypeEnum.临时机械设备结算单.getTypeName());
        vo.setSourceBillUrl(CARD_URL + entity.getId());
        vo.setHappenDate(entity.getSettlementDate());
        vo.setProjectId(entity.getProjectId());
        // The creator is the current session user's name.
        vo.setCreateUserName(sessionManager.getUserContext().getUserName());
        return vo;
    }

    /** The bill and its lines to the supplier centre, under the bill's lock; false when it is not taken. */
    @Override
    public boolean pushBillToSupCenter(TemporarySettlementEntity temporarySettlementVO, String billTypeCode) {
        // The system code goes onto the bill because the bill JSON sent below carries it as
        // systemId; failing to get it returns false before any lock is taken.
        CommonResponse<String> systemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!systemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", temporarySettlementVO.getId(), systemCode.getMsg());
            return false;
        }
        temporarySettlementVO.setSystemId(systemCode.getData());
        // Keyed by the caller's bill type code and the bill id.
        String key = billTypeCode + "::" + temporarySettlementVO.getId();
        Jedis jedis = jedisPool.getResource();
        boolean locked = false;
        try {
            // locked is set only after tryLock returns, so if tryLock throws, the finally block
            // closes the connection without releasing a lock not held.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(PUSH_BILL_SERVER_URL, RequestMethod.POST,
                    JSONObject.toJSONString(temporarySettlementVO), String.valueOf(temporarySettlementVO.getSupplierId()));
            logger.info("推送单据-{}给供方-{}结果：{}", temporarySettlementVO.getId(), temporarySettlementVO.getSupplierId(), JSONObject.toJSONString(syncReqResp));
            // Success needs both the transport response and the supplier's own response parsed
            // from its data string; a parse error lands in the catch and returns false.
            return syncReqResp.isSuccess() && JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class).isSuccess();
        } catch (Exception e) {
            logger.error("推送单据id-{}给供方id-{} 异常，", temporarySettlementVO.getId(), temporarySettlementVO.getSupplierId(), e);
            return false;
        } finally {
            releaseLock(jedis, locked, key);
        }
    }

    /** 通知供方作废已推送的单据：签字状态回到未签字。 */
    @Override
    public CommonResponse<String> updatePushBill(TemporarySettlementEntity temporarySettlementVO, String billTypeCode) {
        CommonResponse<String> systemCode = proSupplierApi.getEjcCloudSystemCode();
        // A failed system code returns an error before the bill changes.
        if (!systemCode.isSuccess()) {
            return CommonResponse.error("推送供方异常!");
        }
        // signStatus 0 is stored before the supplier is told, so it stays 0 even when the remote
        // call then fails.
        temporarySettlementVO.setSignStatus(0);
        baseMapper.updateById(temporarySettlementVO);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("id", temporarySettlementVO.getId().toString());
        paramMap.put("systemId", systemCode.getData());
        CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_BILL_SERVER_URL, RequestMethod.POST,
                JSONObject.toJSONString(paramMap), String.valueOf(temporarySettlementVO.getSupplierId()));
        if (!syncReqResp.isSuccess()) {
            return CommonResponse.error(syncReqResp.getMsg());
        }
        // The supplier's own response is returned as parsed from the data string.
        return JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
    }

    /** 供方回写签字信息：签字人、时间和签字附件，单据为已签字。 */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The bill id, signer and time all come from request parameters; supOperateTime is read as
        // epoch milliseconds, so a missing or non-numeric value throws before the lock is taken.
        TemporarySettlementEntity entity = super.selectById(request.getParameter("billId"));
        if (entity == null) {
            return "单据不存在！";
        }
        entity.setSupOperatorName(request.getParameter("supOperatorName"));
        entity.setSupOperatorPhone(request.getParameter("supOperatorPhone"));
        entity.setSupOperatorUserCode(request.getParameter("supOperatorUserCode"));
        entity.setSupOperateTime(new Date(Long.parseLong(request.getParameter("supOperateTime"))));
        // Locked under BILL_TYPE and the id.
        String key = BILL_TYPE + "::" + entity.getId();
        Jedis jedis = jedisPool.getResource();
        boolean locked = false;
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据签字信息回写加锁失败";
            }
            // Attachments are read only from multipart requests: nameSourceTypeMapping maps upload
            // names to source types, and all returned id lists are flattened into the bill's
            // attachIds.
            if (request instanceof MultipartHttpServletRequest) {
                Map<String, String> mapping = JSONObject.parseObject(request.getParameter("nameSourceTypeMapping"), Map.class);
                Map<String, List<Long>> attachIds = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mapping, BILL_TYPE,
                        request.getHeader("authority"), entity.getId().toString());
                entity.setAttachIds(attachIds.values().stream().filter(Objects::nonNull).flatMap(List::stream).collect(Collectors.toList()));
            }
            // Reached only while holding the lock; a failed lock returns a message and leaves the
            // bill unsaved.
            entity.setSignStatus(1);
            super.saveOrUpdate(entity, false);
        } finally {
            releaseLock(jedis, locked, key);
        }
        // null means success; failures come back as message strings.
        return null;
    }

    /**
     * Releases the lock only when this call took it, and closes the connection in every case,
     * which returns it to the pool.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            jedis.close();
        }
    }

    /** 最终结算推送目标成本；过程结算不推送。 */
    @Override
    public CommonResponse<String> pushTargetCost(Long billId) {
        TemporarySettlementEntity entity = selectById(billId);
        // settlementType 1 is the final settlement; any other value, null included, skips the push
        // yet still reports success.
        if (entity.getSettlementType() != null && entity.getSettlementType() == 1) {
            CommonResponse<String> response = executionApi.aggPush(targetCost(entity));
            // A failed push throws with the remote message.
            if (!response.isSuccess()) {
                logger.error("推送目标成本失败: , {}", response.getMsg());
                throw new BusinessException(response.getMsg());
            }
        }
        return CommonResponse.success("目标成本推送成功");
    }

    /** 参数控制：按提示类型归并，告警优先于预警。 */
    @Override
    public ParamsCheckVO checkParams(TemporarySettlementVO param) {
        ParamsCheckVO merged = new ParamsCheckVO();
        // "none" is also the result when there is no contract to check against.
        merged.setWarnType("none");
        if (param.getContractId() == null) {
            return merged;
        }
        List<ParamsCheckVO> checks = checkParamsMny(param);
        // alert is tried before warn: if any alert check has items only those are returned, warn
        // items only when no alert has any; checks of type none are never merged.
        for (String warnType : new String[]{"alert", "warn"}) {
            for (ParamsCheckVO check : checks) {
                if (warnType.equals(check.getWarnType())) {
                    merged.getDataSource().addAll(check.getDataSource());
                }
            }
            if (!merged.getDataSource().isEmpty()) {
                merged.setWarnType(warnType);
                return merged;
            }
        }
        return merged;
    }

    /** 含本次的累计结算金额不得超过合同金额乘组织的控制百分比（过程结算、最终结算各一参数）。 */
    @Override
    public List<ParamsCheckVO> checkParamsMny(TemporarySettlementVO param) {
        // Indexed by each parameter's controlType: 0 none, 1 warn, 2 alert.
        String[] warnTypes = {"none", "warn", "alert"};
        List<ParamsCheckVO> result = new ArrayList<>();
        TemporaryContractEntity contract = temporaryContractService.selectById(param.getContractId());
        String code = param.getSettlementType() != null && param.getSettlementType() == 1 ? CHECK_PARAM_CODE_ZZ : CHECK_PARAM_CODE_GC;
        CommonResponse<List<BillParamVO>> params = paramConfigApi.getBillParamByCodeAndOrgId(code, param.getOrgId());
        // A failed response or null data throws, so no save goes on without the check.
        if (!params.isSuccess() || params.getData() == null) {
            throw new BusinessException("获取控制参数失败");
        }
        // A null cumulative amount counts as zero.
        BigDecimal totalSettleTaxMny = param.getCurrentSettlementTaxMny() == null ? BigDecimal.ZERO : param.getCurrentSettlementTaxMny();
        for (BillParamVO billParam : params.getData()) {
            ParamsCheckVO check = new ParamsCheckVO();
            check.setWarnType(warnTypes[billParam.getControlType()]);
            // limit = contract tax amount × roleValue / 100, rounded half-up to 2 places; e.g. a
            // 10,000.00 contract at 110 gives 11,000.00, so a cumulative 11,250.5 is over by
            // 250.50.
            BigDecimal limit = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(contract.getContractTaxMny(), billParam.getRoleValue()), new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
            if (totalSettleTaxMny.compareTo(limit) > 0) {
                ParamsCheckDsVO ds = new ParamsCheckDsVO();
                ds.setOrgName(billParam.getOrgName());
                ds.setWarnItem("合同超结");
                ds.setWarnName("累计结算金额大于合同金额");
                ds.setContent("含本次累计结算金额：" + totalSettleTaxMny.setScale(2, RoundingMode.HALF_UP) + "元，合同金额*" + billParam.getRoleValue()
                        + "%:" + limit + "元。超出金额：" + totalSettleTaxMny.subtract(limit).setScale(2, RoundingMode.HALF_UP) + "元");
                check.getDataSource().add(ds);
            }
            // Every parameter yields one check, with an empty data source when within its limit.
            result.add(check);
        }
        return result;
    }

    @Override
    public List<ParamsCheckVO> checkParamsSupplierMny(TemporarySettlementVO suppliers) {
        throw new UnsupportedOperationException("ITemporarySettlementService.checkParamsSupplierMny");
    }

    @Override
    public List<ParamsCheckVO> checkParamsConstruction(TemporarySettlementVO construction) {
        throw new UnsupportedOperationException("ITemporarySettlementService.checkParamsConstruction");
    }
}
