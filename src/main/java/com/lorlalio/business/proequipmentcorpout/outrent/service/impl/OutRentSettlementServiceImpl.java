/*
 * Manages equipment-rental settlement bills and keeps the systems that depend on them in step.
 * saveOrUpdate and delete create or remove bills, flag or release the temporary-use records that
 * fragmentary rows draw on, and move the linked contract between terminated and in-performance for
 * final settlements (settlementType 1). pushCost saves a bill's detail lists and then calls
 * costPush, which uses the stored relationFlag to decide whether cost-center records are written,
 * rewritten or deleted. The supplier push, void and signature write-back all take the same Redis
 * lock, keyed BILL_TYPE + "::" + bill id and held with OPERATE, and each releases it through
 * releaseLock. Other methods feed the settle pool, the contract pool and target cost, and check
 * settled amounts against the configured control ratios.
 */
package com.lorlalio.business.proequipmentcorpout.outrent.service.impl;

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
import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractEntity;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractService;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementDayEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFeeEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementFragmentaryEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementMonthEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementQuantitiesEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.bean.OutRentSettlementRentalEntity;
import com.lorlalio.business.proequipmentcorpout.outrent.mapper.OutRentSettlementMapper;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementFragmentaryService;
import com.lorlalio.business.proequipmentcorpout.outrent.service.IOutRentSettlementService;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentConSettleReportVO;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettleRecordVO;
import com.lorlalio.business.proequipmentcorpout.outrent.vo.OutRentSettlementVO;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.SupplierSignStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordSubEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.service.ITemporaryUseRecordSubService;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckDsVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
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
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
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
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered as the Spring bean "outRentSettlementService". Generic list, selectById,
 * saveOrUpdate, update and removeByIds, plus baseMapper, come from BaseServiceImpl;
 * outRentSettlementMapper is used directly for the report queries at the end.
 */
@Service("outRentSettlementService")
public class OutRentSettlementServiceImpl extends BaseServiceImpl<OutRentSettlementMapper, OutRentSettlementEntity> implements IOutRentSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Parameter code for the amount-control check on process settlements (settlementType 0);
     * checkParamsMnyList picks this one or CHECK_PARAM_CODE_ZZ.
     */
    private static final String CHECK_PARAM_CODE_GC = "P-5kO0W220";
    /**
     * Parameter code for the amount-control check on final settlements (settlementType 1).
     */
    private static final String CHECK_PARAM_CODE_ZZ = "P-Zez9060156";
    /**
     * Rule key sent to the bill-code generator when a new bill is saved.
     */
    private static final String BILL_CODE = "OUT_RENT_SETTLEMENT";
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IOutRentContractService rentContractService;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private ITemporaryUseRecordSubService temporaryUseRecordSubService;
    @Autowired
    private IOutRentSettlementFragmentaryService rentSettlementFragmentaryService;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private ISettlePoolApi settlePoolApi;
    @Autowired
    private IContractPoolApi contractPoolApi;
    @Autowired
    private ICostDetailApi costDetailApi;
    /**
     * Required property; targetCost falls back to it when no frontend host is configured.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * When the property is missing it defaults to the literal text "null", so targetCost checks
     * for that word as well as for a blank value.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;
    @Autowired
    private IExecutionApi executionApi;
    @Autowired
    private OutRentSettlementMapper outRentSettlementMapper;

    /**
     * Value stored in the Redis lock; the same value is passed on acquire and on release for every
     * bill lock taken in this class.
     */
    private final String OPERATE = "RENT_SETTLE_JS";
    /**
     * Relative supplier-side path that receives a bill together with its signature attachments.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/rentSettlement/saveRentSettlement";
    /**
     * Relative supplier-side path that tells the supplier to void a bill.
     */
    private final String DEL_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/rentSettlement/deleteRentSettlement";
    /**
     * Bill type code, used in the lock keys, in the attachment lookup and as the bill type sent to
     * target cost.
     */
    private static final String BILL_TYPE = "EJCBT202204000006";

    /**
     * Steps run in this order: fill defaults for a new bill, reject a second open bill on the same
     * contract, mark or release the fragmentary sources, terminate the contract for a final
     * settlement, then persist. Each rejection throws before anything is written.
     */
    @Override
    public OutRentSettlementVO saveOrUpdate(OutRentSettlementVO saveOrUpdateVO) {
        OutRentSettlementEntity entity = BeanMapper.map(saveOrUpdateVO, OutRentSettlementEntity.class);
        // An id of 0 counts as new in the same way as null. Such a bill gets a generated code,
        // relationFlag and proportionFlag "0", both sign statuses 0 and the not-yet-pushed status.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails the save stops here, so no bill is ever stored without a
            // code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
            entity.setSignStatus(0);
            entity.setSignatureStatus(0);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());

        }
        // The bill's own id is passed, so editing an open bill does not conflict with itself. A
        // new bill passes a null id, so any open bill on the contract blocks it.
        if (null != entity.getContractId()) {
            if (queryExist(entity.getContractId(), entity.getId())) {
                throw new BusinessException("该合同下有未生效的结算单！");
            }
        }
        // Each fragmentary row's sourceId is a parent id of temporary-use sub records. Rows with
        // rowState "del" release their sources and every other row claims them.
        List<OutRentSettlementFragmentaryEntity> rentSettlementFragmentaryList = entity.getRentSettlementFragmentaryList();
        if (CollectionUtils.isNotEmpty(rentSettlementFragmentaryList)) {
            List<Long> addLong = new ArrayList<>();
            List<Long> delLong = new ArrayList<>();
            for (OutRentSettlementFragmentaryEntity fragmentaryEntity : rentSettlementFragmentaryList) {
                if ("del".equals(fragmentaryEntity.getRowState())) {
                    delLong.add(fragmentaryEntity.getSourceId());
                } else {
                    addLong.add(fragmentaryEntity.getSourceId());
                }
            }
            // Claims run before releases. A sourceId that appears both as a kept row and as a
            // deleted row therefore ends up released.
            updateSettleFlag(addLong, true);
            updateSettleFlag(delLong, false);
        }
        //修改合同终止（租赁过程结算时不修改合同，只有租赁最终结算修改合同状态）
        if (entity.getContractId() != null && entity.getSettlementType() == 1) {
            OutRentContractEntity rentContractEntity = rentContractService.selectById(entity.getContractId());
            rentContractEntity.setContractPerformanceState(PerformanceStatusEnum.已终止.getCode());
            rentContractService.saveOrUpdate(rentContractEntity);
            logger.info("修改合同状态！" + JSONObject.toJSONString(rentContractEntity));
        }

        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, OutRentSettlementVO.class);
    }

    /**
     * Finds every sub record whose pid is in ids and sets its settled flag to 1 when flag is true
     * or to 0 when it is false. For example, ids [7] with three sub rows under pid 7 updates all
     * three rows. An empty or null list returns at once, so no empty IN query is built.
     */
    public void updateSettleFlag(List<Long> ids, Boolean flag) {
        if(CollectionUtils.isEmpty(ids)){
            return;
        }
        LambdaQueryWrapper<TemporaryUseRecordSubEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TemporaryUseRecordSubEntity::getPid, ids);
        List<TemporaryUseRecordSubEntity> list = temporaryUseRecordSubService.list(wrapper);
        // If no sub rows match, the empty id list is still handed to updateSettleFlag on the sub
        // service.
        List<Long> collect = list.stream().map(item -> item.getId()).collect(Collectors.toList());
        if (flag) {
            logger.info("结算--临时记录id--{}",JSONObject.toJSONString(ids));
            temporaryUseRecordSubService.updateSettleFlag(collect,1);
        } else {
            logger.info("释放--临时记录id--{}",JSONObject.toJSONString(ids));
            temporaryUseRecordSubService.updateSettleFlag(collect,0);
        }
    }

    /**
     * Undoes saveOrUpdate for the given bills. Their fragmentary sources are released and final
     * settlements put their contracts back in performance before the bills are removed, because
     * both lookups need the rows that are about to be deleted.
     */
    @Override
    public void delete(List<Long> settleIds) {
        LambdaQueryWrapper<OutRentSettlementFragmentaryEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(OutRentSettlementFragmentaryEntity::getSettlementId, settleIds);
        List<OutRentSettlementFragmentaryEntity> list = rentSettlementFragmentaryService.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // Every fragmentary row of the deleted bills is released, whatever its rowState.
            List<Long> delIds = list.stream().map(OutRentSettlementFragmentaryEntity::getSourceId).collect(Collectors.toList());
            updateSettleFlag(delIds, false);
        }
        //获取合同
        QueryWrapper<OutRentSettlementEntity> query = new QueryWrapper<>();
        query.in("id", settleIds);
        List<OutRentSettlementEntity> settleList = super.list(query);
        for (OutRentSettlementEntity entity : settleList) {
            //删除后合同状态改为履约中
            if (entity.getContractId() != null && entity.getSettlementType() == 1) {
                OutRentContractEntity contractEntity = rentContractService.selectById(entity.getContractId());
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
                rentContractService.saveOrUpdate(contractEntity);
                logger.info("修改合同状态！" + JSONObject.toJSONString(contractEntity));
            }
        }
        super.removeByIds(settleIds, false);
    }

    @Override
    public boolean queryExist(Long contractId,Long id) {
        LambdaQueryWrapper<OutRentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(OutRentSettlementEntity::getContractId, contractId);
        wrapper.notIn(OutRentSettlementEntity::getBillState, 1, 3);
        if (id != null) {
            wrapper.ne(OutRentSettlementEntity::getId, id);
        }
        List<OutRentSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            return true;
        }
        return false;
    }

    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        Map<String, Object> map = new HashMap<>();
        BigDecimal currentTaxMny = BigDecimal.ZERO;
        BigDecimal currentMny = BigDecimal.ZERO;
        String sTDate = null;
        LambdaQueryWrapper<OutRentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.orderByDesc(OutRentSettlementEntity::getCreateTime);
        wrapper.in(OutRentSettlementEntity::getBillState, 1, 3);
        wrapper.eq(OutRentSettlementEntity::getDr, 0);
        wrapper.eq(OutRentSettlementEntity::getContractId, contractId);
        List<OutRentSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            sTDate = DateFormatUtil.formatDate("yyyy-MM-dd", list.get(0).getSettlementDate());
            currentTaxMny = list.stream().filter(e -> null!=e.getSettlementTaxMny()).map(OutRentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add);
            currentMny = list.stream().filter(e -> null!=e.getSettlementMny()).map(OutRentSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        }
        map.put("currentTaxMny", currentTaxMny);
        map.put("currentMny", currentMny);
        map.put("sTDate", sTDate);
        map.put("settlementNum", list.size());
        return CommonResponse.success("获取金额和时间成功！", map);
    }

    /**
     * 推送结算单据及签字附件到供方
     * @param
     * @return
     */
    @Override
    public boolean pushBillToSupCenter(OutRentSettlementEntity entity) {
        boolean locked = false;
        boolean syncFlag = false;
        // Example key: bill 42 gives BILL_TYPE + "::42". updatePushBill and
        // updateBillSupSignSyncInfo build the same key, so these three operations exclude one
        // another for a given bill.
        String key = BILL_TYPE + "::" + entity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        Jedis jedis = jedisPool.getResource();
        try {
            // The lock is requested with a timeout argument of 600. If another holder has it, the
            // method returns false without contacting the supplier, and the finally block only
            // closes the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            // Only attachments stored under the "projectMangerSign" category of this bill type are
            // sent.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, "projectMangerSign", null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO  attach : fileList) {
                    fileIds.add(attach.getId());
                }
                // Files are downloaded only when there are attachments. With none, the push still
                // goes out with an empty files map.
                if(CollectionUtils.isNotEmpty(fileList)){
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    // The downloaded streams are copied into a new map that is sent under the
                    // "file" key.
                    fileMap.keySet().stream().forEach( fileKey ->{
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport reply's data is itself a serialized CommonResponse from the
                    // supplier, so success has to be checked at both levels.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) {
                        syncFlag = true;
                    } else {
                        logger.error("供方id-{}处理推送订单单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), billPushResp.getMsg());
                    }
                } else {
                    logger.error("发送请求推送订单单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                logger.error("获取订单单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送订单单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            // The finally block still runs after this return, so the lock is released even on an
            // exception.
            return syncFlag;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    @Override
    public CommonResponse<String> updatePushBill(OutRentSettlementEntity entity){
        boolean locked = false;
        String key = BILL_TYPE + "::" + entity.getId().toString();

        // 更新签字信息
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }else {
            entity.setSystemId(ejcCloudSystemCode.getData());
            entity.setSignStatus(0);
            baseMapper.updateById(entity);
            logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
        }
        Jedis jedis = jedisPool.getResource();
        try {
            // A lock failure returns an error response instead of throwing, unlike the other
            // failures in this method.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return  CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            // The supplier identifies the bill by its id together with this system's id.
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", entity.getId().toString());
            paramMap.put("systemId", entity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSupplierId(), entity.getId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            // Both failure checks throw inside the try, so the catch below replaces their messages
            // with the generic "推送供方异常!". The supplier's own message reaches only the log.
            if(!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(),syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!supHandleResp.isSuccess()) {
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            // On success the supplier's parsed reply is returned as it came.
            return supHandleResp;
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            throw new BusinessException("推送供方异常!");
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        // Starts as null, so releaseLock can still run if getResource fails inside the try.
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime must be epoch milliseconds. A missing or non-numeric value throws before
        // any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The JSON mapping is passed to FileUtil.handleReqFile, which returns attachment ids
        // grouped by key.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        OutRentSettlementEntity settlementEntity = super.selectById(billId);
        settlementEntity.setSupOperateTime(supOperateTime);
        settlementEntity.setSupOperatorName(supOperatorName);
        settlementEntity.setSupOperatorPhone(supOperatorPhone);
        settlementEntity.setSupOperatorUserCode(supOperatorUserCode);
        String key = BILL_TYPE + "::" + settlementEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", settlementEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The cast requires the request to be multipart; any other request fails here, inside
            // the lock.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, settlementEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Ids from every group are flattened into one list, and empty or null groups are
            // skipped.
            for(List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            settlementEntity.setAttachIds(attchIdsList);
            settlementEntity.setSignStatus(1);
            super.saveOrUpdate(settlementEntity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", settlementEntity.getId(), e);
            msg = "单据签字信息回写失败！";
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the lock only if this caller acquired it, so a failed tryLock never removes another
     * holder's lock. The connection is closed in a finally block, so it goes back to the pool even
     * if the release throws. A null jedis is tolerated.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) jedis.close();
        }
    }

    @Override
    public boolean pushSettleToPool(OutRentSettlementVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        try {
            //自动转换
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            // The generic field copy runs first, so the manual conversion after it overrides any
            // matching fields.
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            //手动转换
            convertSettleVOToSettlePoolVO(vo, spv);
            // The pool stores a frontend link to this bill's card, built from its id.
            spv.setBillCodeUrl("/ejc-proequipmentcorp-frontend/#/rentSettleList/rentSettleCard?id=" + vo.getId());
            logger.info("推送参数----" + JSONObject.toJSONString(spv));
            CommonResponse<SettlePoolVO> res = settlePoolApi.saveOrUpdateSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", vo.getId(), res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }
            flag = true;
            logger.info("结算单推送结算池成功---{}", res.getMsg());
            return flag;
        } catch (Exception e) {
            logger.error("结算单推送结算池失败！结算单id-{}", vo.getId(), e);
            throw new BusinessException("结算单推送结算池异常!");
        }
    }

    @Override
    public boolean delSettleFromPool(Long id) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        spv.setSourceId(id);
        try {
            logger.info("结算单弃审推送结算池开始,结算单id-{}", id);
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", id, res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }
            flag = true;
            logger.info("结算单弃审推送结算池成功---{}", res.getMsg());
            return flag;
        } catch (Exception e) {
            logger.error("结算单弃审推送结算池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送结算池异常!");
        }
    }

    /**
     * Null arguments are logged and skipped rather than thrown. In that case pushSettleToPool
     * still sends whatever the generic copy produced.
     */
    private void convertSettleVOToSettlePoolVO(OutRentSettlementVO vo, SettlePoolVO spv) {
        if (null == vo || null == spv) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        // The state code is turned into a display name through BillStateEnum.
        spv.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        spv.setId(vo.getId());
        // Type 1 maps to the final-settlement source type. Every other value, including 0, maps to
        // the process-settlement type.
        if (vo.getSettlementType() == 1) {
            spv.setSourceType(SettleSourceTypeEnum.设备公司设备租赁最终结算.getCode());
        } else {
            spv.setSourceType(SettleSourceTypeEnum.设备公司设备租赁过程结算.getCode());
        }
        // Rental settlements always go to the pool as expenses (property 0).
        spv.setSettlePropertyName("支出");
        spv.setSettleProperty(0);
        spv.setSourceId(vo.getId());
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        // Starts with contractFlag 0 and switches to 1 only when the bill has a contract, in which
        // case the contract fields are filled in.
        spv.setContractFlag(0);
        spv.setHandleType(0);
        if (vo.getContractId() != null) {
            spv.setContractFlag(1);
            OutRentContractEntity contractEntity = rentContractService.selectById(vo.getContractId());
            spv.setContractType(ContractTypeEnum.设备租赁.getTypeCode());
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            spv.setMaiContractId(contractEntity.getMainContractId());
            spv.setMaiContractName(contractEntity.getMainContractName());
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            spv.setPartyaId(contractEntity.getPartyId());
            spv.setPartyaName(contractEntity.getPartyName());
            spv.setSignDate(contractEntity.getSignedDate());
            // The "last" amounts are the cumulative amounts before this bill: cumulative including
            // it minus this bill. For example, a cumulative 500 with this bill at 200 gives
            // lastTaxMny 300. With lastMny 270, lastTax is 30.
            spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
            spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
            spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    /**
     * Returns |first − second|, or null when either side is null. For example, 3 and 5 give 2.
     */
    private BigDecimal getSubStractAbs(BigDecimal first, BigDecimal second) {
        if (null == first || null == second) return null;
        BigDecimal subtract = first.subtract(second);
        if (null == subtract) {
            return null;
        }
        return subtract.abs();
    }

    /**
     * 目标成本接口
     *
     */
    @Override
    public ExecutionVO targetCost(OutRentSettlementEntity entity) {
        LambdaQueryWrapper<OutRentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(OutRentSettlementEntity::getContractId,entity.getContractId());
        wrapper.in(OutRentSettlementEntity::getBillState, Arrays.asList(1,3));
        List<OutRentSettlementEntity> list = this.list(wrapper);
        // Null amounts are skipped, so a contract with no effective bills sums to zero.
        BigDecimal totalSettleTaxMny =  list.stream().filter(e -> e.getSettlementTaxMny() != null).map(OutRentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO,BigDecimal::add);
        BigDecimal totalSettleMny =  list.stream().filter(e -> e.getSettlementMny() != null).map(OutRentSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO,BigDecimal::add);

        OutRentContractEntity contractEntity = rentContractService.getById(entity.getContractId());
        ExecutionVO executionVO = new ExecutionVO();
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(entity.getId());
        totalVO.setTenantId(entity.getTenantId());
        totalVO.setBillCode(entity.getBillCode());
        totalVO.setBillType(BILL_TYPE);
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.设备租赁合同.getCode());
        totalVO.setProjectId(entity.getProjectId());
        totalVO.setOrgId(entity.getOrgId());
        //执行金额类型是变更金额  金额（无税）=本次结算总额（无税）-合同总额（无税）。=-变更值
        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny,contractEntity.getContractMny()));
        //执行金额类型是变更金额  金额（价税） = 本次结算总额（价税）- 合同总额（价税）。
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny,contractEntity.getContractTaxMny()));


        String frontendBaseHost = "";
        // A configured frontend host wins over baseHost, unless it is blank or the "null" default.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        //链接地址（PC端点开看详情链接地址）
        totalVO.setLinkUrl( frontendBaseHost+ "ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    @Override
    public CommonResponse<OutRentSettlementVO> pushCost(OutRentSettlementVO vo) {
        OutRentSettlementEntity entity = baseMapper.selectById(vo.getId());
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementRentalList())) {
            List<OutRentSettlementRentalEntity> rentalEntities = BeanMapper.mapList(vo.getRentSettlementRentalList(), OutRentSettlementRentalEntity.class);
            entity.setRentSettlementRentalList(rentalEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementDayList())) {
            List<OutRentSettlementDayEntity> dayEntities = BeanMapper.mapList(vo.getRentSettlementDayList(), OutRentSettlementDayEntity.class);
            entity.setRentSettlementDayList(dayEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementMonthList())) {
            List<OutRentSettlementMonthEntity> monthEntities = BeanMapper.mapList(vo.getRentSettlementMonthList(), OutRentSettlementMonthEntity.class);
            entity.setRentSettlementMonthList(monthEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementQuantitiesList())) {
            List<OutRentSettlementQuantitiesEntity> quantitiesEntities = BeanMapper.mapList(vo.getRentSettlementQuantitiesList(), OutRentSettlementQuantitiesEntity.class);
            entity.setRentSettlementQuantitiesList(quantitiesEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementFeeList())) {
            List<OutRentSettlementFeeEntity> feeEntities = BeanMapper.mapList(vo.getRentSettlementFeeList(), OutRentSettlementFeeEntity.class);
            entity.setRentSettlementFeeList(feeEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementFragmentaryList())) {
            List<OutRentSettlementFragmentaryEntity> fragmentaryEntities = BeanMapper.mapList(vo.getRentSettlementFragmentaryList(), OutRentSettlementFragmentaryEntity.class);
            entity.setRentSettlementFragmentaryList(fragmentaryEntities);
        }
        super.saveOrUpdate(entity,false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, OutRentSettlementVO.class));
    }

    @Override
    public void costPush(OutRentSettlementEntity entity) {
        logger.info("开始costPush");
        List<OutRentSettlementFragmentaryEntity> fragmentaryList = entity.getRentSettlementFragmentaryList();
        List<OutRentSettlementDayEntity> dayList = entity.getRentSettlementDayList();
        List<OutRentSettlementMonthEntity> monthList = entity.getRentSettlementMonthList();
        List<OutRentSettlementQuantitiesEntity> quantitiesList = entity.getRentSettlementQuantitiesList();
        List<OutRentSettlementFeeEntity> feeList = entity.getRentSettlementFeeList();
        String newRelationFlag = "1";
        if (CollectionUtils.isNotEmpty(fragmentaryList)) {
            for (OutRentSettlementFragmentaryEntity detailEntity : fragmentaryList) {
                // One incomplete row is enough to set the flag to "0"; break only skips the rest
                // of that list.
                if (null == detailEntity.getSubjectIdFragmentary() || null == detailEntity.getWbsIdFragmentary()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(dayList)) {
            for (OutRentSettlementDayEntity detailEntity : dayList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(monthList)) {
            for (OutRentSettlementMonthEntity detailEntity : monthList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(quantitiesList)) {
            for (OutRentSettlementQuantitiesEntity detailEntity : quantitiesList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        if (CollectionUtils.isNotEmpty(feeList)) {
            for (OutRentSettlementFeeEntity detailEntity : feeList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()) {
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        //所有明细均为空时，不关联成本
        if (ListUtil.isEmpty(feeList) && ListUtil.isEmpty(dayList) && ListUtil.isEmpty(monthList) && ListUtil.isEmpty(quantitiesList) && ListUtil.isEmpty(fragmentaryList)) {
            newRelationFlag = "0";
        }
        String oldRelationFlag = entity.getRelationFlag();

        //之前1，现在1推新的
        if ("1".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                saveCost(entity);
            }
            //之前1，现在0 删除之前的
            if (!"1".equals(newRelationFlag)) {
                logger.info("删除成本中心之前的数据-领料出库Id---{}", entity.getId());
                // Cost records are deleted by bill id. A failed delete throws before the new flag
                // is written.
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(entity.getId());
                logger.info("结果" + JSONObject.toJSONString(commonResponse));
                if (!commonResponse.isSuccess()) {
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        //之前0，现在1推新的数据
        if ("0".equals(oldRelationFlag)) {
            if ("1".equals(newRelationFlag)) {
                saveCost(entity);
            }
        }
        entity.setRelationFlag(newRelationFlag);
        //修改关联状态
        LambdaUpdateWrapper<OutRentSettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(OutRentSettlementEntity::getId, entity.getId());
        updateWrapper.set(OutRentSettlementEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
    }




    /**
     * 使用设备明细(某日区间使用设备)
     * 使用设备明细(某月区间使用设备)
     *
     * @return
     */
    @Override
    public List<RentRentalEntity> queryRental(Long contractId, String settleDate) {
        return baseMapper.queryRental(contractId, settleDate);
    }

    /**
     * 查找结算金额控制配置参数，处理提示情况
     *
     * @return
     */
    @Override
    public List<ParamsCheckVO> checkParamsMnyList(OutRentContractEntity rentContractEntity, OutRentSettlementVO vo) {
        // controlType indexes this array: 0 is "none", 1 is "warn" and 2 is "alert".
        String[] paramsArray = {"none", "warn", "alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        if (null != rentContractEntity.getPurchaseType() && 2 == rentContractEntity.getPurchaseType().intValue()) {
            return paramsCheckVOList;
        }
        //查找控制参数：0 过程结算,CHECK_PARAM_CODE_GC, 1最终结算CHECK_PARAM_CODE_ZZ.
        String CHECK_PARAM_CODE = "";
        switch (vo.getSettlementType()) {
            case 0:
                CHECK_PARAM_CODE = CHECK_PARAM_CODE_GC;
                break;
            case 1:
                CHECK_PARAM_CODE = CHECK_PARAM_CODE_ZZ;
                break;
        }
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        if (billParamByCode.isSuccess() && null != billParamByCode.getData()) {
            List<BillParamVO> data = billParamByCode.getData();
            logger.info("结算金额控制信息返回：" + JSONObject.toJSONString(data));
            //比较金额，处理提示
            if (CollectionUtils.isNotEmpty(data)) {
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    String orgName = datum.getOrgName();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BillParamVO billParamVO = datum;
                    //含本次累计结算金额
                    BigDecimal totalSettleTaxMny = null == vo.getCurrentSettlementTaxMny() ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                    //本次结算金额
                    BigDecimal settleTaxMny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();

                    //合同金额*参数控制比例
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    // Threshold = contractTaxMny × roleValue ÷ 100, rounded half-up to 2 places.
                    // For example, a 10000 contract with roleValue 110 gives 11000.00. A
                    // cumulative 11500 then exceeds it and reports 500.00 over.
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(rentContractEntity.getContractTaxMny(), roleValue), new BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP);
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                    // Equal to the threshold passes; only an amount strictly above it adds a
                    // warning row.
                    if (totalSettleTaxMny.compareTo(comMny) > 0) {
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(orgName);
                        paramsCheckDsVO.setWarnItem("合同超结");
                        paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次结算金额：").append(settleTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，含本次累计结算金额：").append(totalSettleTaxMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元，合同金额*").append(roleValue).append("%:").append(comMny.setScale(2, BigDecimal.ROUND_HALF_UP)).append("元。超出金额：").append(ComputeUtil.safeSub(totalSettleTaxMny, comMny).setScale(2, BigDecimal.ROUND_HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }

                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
            return paramsCheckVOList;
        } else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
    }

    @Override
    public ParamsCheckVO checkParams(OutRentSettlementVO vo) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
        paramsCheckVO.setWarnType("none");
        //防校验报错
        if (vo.getContractId() != null) {
            OutRentContractEntity rentContractEntity = rentContractService.selectById(vo.getContractId());
            //金额控制
            paramsCheckVOS.addAll(checkParamsMnyList(rentContractEntity, vo));
        }

        // Rows from results of the same level are merged into one list. The first list seen for a
        // level is reused and grows.
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        // Levels are tried from most to least severe. A level whose merged list is empty is reset
        // to "none" and the search goes on. For example, an empty "alert" and one "warn" row
        // returns "warn" with that row.
        String[] paramsArray = {"alert", "warn", "none"};
        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                } else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }
        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                if (!CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    return paramsCheckVO;
                } else {
                    paramsCheckVO.setWarnType("none");
                }
            }
        }
        return paramsCheckVO;
    }
    /**
     * Turns every detail row into a cost record. The shared fields are copied by BeanMapper, and
     * the row's id, its list-specific amounts and a source tab type that names the list are then
     * set. Fragmentary rows also take their WBS and subject from their own suffixed fields. A
     * failed save throws, which stops costPush before the flag is stored.
     */
    private void saveCost(OutRentSettlementEntity entity) {
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<OutRentSettlementFragmentaryEntity> fragmentaryList = entity.getRentSettlementFragmentaryList();
        List<OutRentSettlementDayEntity> dayList = entity.getRentSettlementDayList();
        List<OutRentSettlementMonthEntity> monthList = entity.getRentSettlementMonthList();
        List<OutRentSettlementQuantitiesEntity> quantitiesList = entity.getRentSettlementQuantitiesList();
        List<OutRentSettlementFeeEntity> feeList = entity.getRentSettlementFeeList();
        if (CollectionUtils.isNotEmpty(fragmentaryList)) {
            for (OutRentSettlementFragmentaryEntity detailEntity : fragmentaryList) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getFragmentaryTaxMny());
                costDetailVO.setHappenMny(detailEntity.getFragmentaryMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_FRAGMENTARY");
                costDetailVO.setWbsId(detailEntity.getWbsIdFragmentary());
                costDetailVO.setWbsCode(detailEntity.getWbsCodeFragmentary());
                costDetailVO.setWbsName(detailEntity.getWbsNameFragmentary());
                costDetailVO.setSubjectId(detailEntity.getSubjectIdFragmentary());
                costDetailVO.setSubjectCode(detailEntity.getSubjectCodeFragmentary());
                costDetailVO.setSubjectName(detailEntity.getSubjectNameFragmentary());
                costDetailVO.setProjectId(entity.getProjectId());

                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(dayList)) {
            for (OutRentSettlementDayEntity detailEntity : dayList) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getDayTaxMny());
                costDetailVO.setHappenMny(detailEntity.getDayMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_DAY");
                costDetailVO.setProjectId(entity.getProjectId());

                costDetailVOList.add(costDetailVO);
            }
        }
        if (CollectionUtils.isNotEmpty(monthList)) {
            for (OutRentSettlementMonthEntity detailEntity : monthList) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getMonthTaxMny());
                costDetailVO.setHappenMny(detailEntity.getMonthMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_MONTH");
                costDetailVO.setProjectId(entity.getProjectId());

                costDetailVOList.add(costDetailVO);
            }

        }
        if (CollectionUtils.isNotEmpty(quantitiesList)) {
            for (OutRentSettlementQuantitiesEntity detailEntity : quantitiesList) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getQuantitiesTaxMny());
                costDetailVO.setHappenMny(detailEntity.getQuantitiesMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_QUANTITIES");
                costDetailVO.setProjectId(entity.getProjectId());

                costDetailVOList.add(costDetailVO);
            }

        }
        if (CollectionUtils.isNotEmpty(feeList)) {
            for (OutRentSettlementFeeEntity detailEntity : feeList) {
                CostDetailVO costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getFeeTaxMny());
                costDetailVO.setHappenMny(detailEntity.getFeeMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_FEE");
                costDetailVO.setProjectId(entity.getProjectId());

                costDetailVOList.add(costDetailVO);
            }
        }

        // These fields are the same for every record and identify the source bill, its link, its
        // date and the session user as creator.
        if(CollectionUtils.isNotEmpty(costDetailVOList)) {
            for (CostDetailVO costDetailVO : costDetailVOList) {
                costDetailVO.setSourceBillCode(entity.getBillCode());
                costDetailVO.setSourceBillName(SourceTypeEnum.设备租赁结算.getTypeName());
                costDetailVO.setSourceBillUrl("/ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());
                costDetailVO.setSourceId(entity.getId());
                costDetailVO.setHappenDate(entity.getSettlementDate());
                costDetailVO.setCreateUserName(sessionManager.getUserContext().getUserName());
                // The row's id copied by BeanMapper is cleared so it is not sent as the cost
                // record id; the row is still referenced through sourceDetailId.
                costDetailVO.setId(null);
                costDetailVO.setSourceType("TEMP_EQ_JS");
                costDetailVO.setProjectId(entity.getProjectId());
            }
        }
        if(ListUtil.isNotEmpty(costDetailVOList)){
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()) {
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }


    /**
     * 推送目标成本
     * @param id
     * @return
     */
    @Override
    public CommonResponse<String> pushTargetCost(Long id) {
        OutRentSettlementEntity entity = selectById(id);
        //只有租赁最终结算才推目标成本
        if (entity.getSettlementType() != null && entity.getSettlementType() == 1) {
            logger.info("推送目标成本开始");
            CommonResponse<String> response = executionApi.aggPush(targetCost(entity));
            logger.info("推送目标成本入参：" + JSONObject.toJSONString(targetCost(entity)));
            if (!response.isSuccess()) {
                logger.error("推送目标成本失败: , {}", response.getMsg());
                throw new BusinessException(response.getMsg());
            }
        }
        return CommonResponse.success("目标成本推送成功");
    }


    @Override
    public OutRentSettleRecordVO queryDetailRecord(Long contractId) {
        OutRentSettleRecordVO settleRecordVO = new OutRentSettleRecordVO();
        OutRentContractEntity contract = rentContractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getContractPerformanceState());
        QueryWrapper<OutRentSettlementEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQuery.orderByDesc("settlement_date");
        List<OutRentSettlementEntity> list = super.list(listQuery);
        List<OutRentSettlementVO> rentSettlementVOS = BeanMapper.mapList(list, OutRentSettlementVO.class);
        settleRecordVO.setSettleList(rentSettlementVOS);
        BigDecimal contractSettleMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(list)) {
            contractSettleMny = list.stream().filter(e -> null != e.getSettlementTaxMny()).map(OutRentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        settleRecordVO.setContractSettleMny(contractSettleMny);
        // A zero contract amount gives a rate of 0 instead of dividing by zero.
        if (BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0) {
            settleRecordVO.setSettleRate(BigDecimal.ZERO);
        } else {
            // Rate = settled × 100 ÷ contract, kept to 8 places with half-up rounding. For
            // example, 2500 of 10000 gives 25.00000000.
            settleRecordVO.setSettleRate(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100)).divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }
        return settleRecordVO;
    }

    @Override
    public void updateContractPoolSettle(OutRentSettlementVO vo,Boolean type) {
        if(null != vo.getContractId()) {
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + (type?"撤回":"审批通过") + "后更新合同池累计结算金额（含税、无税、税额），settleEntity={}, 过程（0）/最终（1）={}, type={}", vo, vo.getSettlementType(), type);
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO;
            BigDecimal totalSettleMny = BigDecimal.ZERO;
            BigDecimal totalSettleTax = BigDecimal.ZERO;
            // Example: cumulative 500 including this bill's 200 gives 500 when type is true and
            // 300 when it is false. The tax figure is always the taxed total minus the untaxed
            // total.
            if (type) {
                totalSettleTaxMny = null==vo.getCurrentSettlementTaxMny() ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                totalSettleMny = null==vo.getCurrentSettlementMny() ? BigDecimal.ZERO : vo.getCurrentSettlementMny();
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            } else {
                totalSettleTaxMny = ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny());
                totalSettleMny = ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny());
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            }
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setSourceId(vo.getContractId());
            contractPoolVO.setTotalSettleTaxMny(totalSettleTaxMny);
            contractPoolVO.setTotalSettleMny(totalSettleMny);
            contractPoolVO.setTotalSettleTax(totalSettleTax);
            // For a final settlement, true also sets the finish date to now and marks the contract
            // terminated. False clears the date and puts the contract back in performance.
            if(1 == vo.getSettlementType().intValue()) {
                if(type) {
                    contractPoolVO.setFinishSettleDate(new Date());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
                } else {
                    contractPoolVO.setFinishSettleDate(null);
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }
            }
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type)?"撤回":"审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口入参：{}", JSONObject.toJSONString(contractPoolVO));
            CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【" + vo.getContractId() + "】的合同 " + vo.getBillCode() + "结算" + ("back".equals(type)?"撤回":"审批通过") + "后更新合同池累计结算金额（含税、无税、税额），结束，更新合同池接口返回结果：{}", JSONObject.toJSONString(updateConPoolRes));
        }
    }

    @Override
    public String updateBillSupSignSync(Map<String, String> map) {
        String billId = map.get("billId");
        OutRentSettlementEntity entity = super.selectById(Long.valueOf(billId));
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(map.get("supOperatorPhone"));
        entity.setSupOperatorName(map.get("supOperatorName"));
        entity.setSupOperatorUserCode(map.get("supOperatorUserCode"));
        entity.setSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
        super.saveOrUpdate(entity);
        logger.info("单据签字回写成功");
        return null;
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        Map<String,Object> resp = new HashMap<>();
        Map<String,Object> rs = outRentSettlementMapper.countSettleInfo(paramMap);
        if(null == rs) {
            rs = new HashMap<>();
        }
        resp.put("total", null == rs.get("total") ? 0 : Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny", null == rs.get("curTotalSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny", null == rs.get("curTotalSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear", null == rs.get("totalSettleMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear", null == rs.get("totalSettleTaxMnyThisYear") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny", null == rs.get("totalStartSettleMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny", null == rs.get("totalStartSettleTaxMny") ? BigDecimal.ZERO : new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }

    @Override
    public List<OutRentConSettleReportVO> pageList(Map<String, Object> paramMap) {
        return outRentSettlementMapper.pageList(paramMap);
    }
}
