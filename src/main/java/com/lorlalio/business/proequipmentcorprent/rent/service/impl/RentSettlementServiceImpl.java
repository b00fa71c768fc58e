/*
 * Manages equipment-rental settlement bills and their links to other systems. Saving or deleting a
 * bill also marks the linked temporary-use sub records as settled or released. Several queries
 * total the bills in states 1 and 3, which the code's own comments call effective, for one
 * contract. A bill can be pushed to, or withdrawn from, the group supplier system under a per-bill
 * Redis lock, and each of those paths hands the lock and connection back through releaseLock. The
 * rest feeds the settlement pool, contract pool, cost center and target cost, and checks
 * cumulative settled amounts against org-level control parameters.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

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
import com.lorlalio.business.proequipmentcorprent.ac.enums.BillPushStatusEnum;
import com.lorlalio.business.proequipmentcorprent.ac.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementDayEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFeeEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementFragmentaryEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementMonthEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementQuantitiesEntity;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentSettlementRentalEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentSettlementMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementFragmentaryService;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentSettlementService;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentSettleRecordVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentSettlementVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.SupRentSettlementDayVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.SupRentSettlementFeeVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.SupRentSettlementMonthVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.SupRentSettlementQuantitiesVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.SupRentSettlementRentalVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.SupRentSettlementVO;
import com.lorlalio.business.proequipmentcorprent.settle.vo.RentInConSettleReportVO;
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
 * Inherits baseMapper, list, selectById, saveOrUpdate, update and removeByIds from
 * BaseServiceImpl, and most queries below are built on those with MyBatis-Plus wrappers.
 */
@Service("rentSettlementService")
public class RentSettlementServiceImpl extends BaseServiceImpl<RentSettlementMapper, RentSettlementEntity> implements IRentSettlementService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IParamConfigApi paramConfigApi;
    /**
     * Control-parameter code looked up by checkParamsMnyList when the bill's settlementType is 0,
     * the process settlement.
     */
    private static final String CHECK_PARAM_CODE_GC = "P-5kO0W220";
    /**
     * Control-parameter code looked up by checkParamsMnyList when the bill's settlementType is 1,
     * the final settlement.
     */
    private static final String CHECK_PARAM_CODE_ZZ = "P-Zez9060156";
    /**
     * Rule code handed to the bill-code service when saveOrUpdate creates a bill that has no id
     * yet.
     */
    private static final String BILL_CODE = "RENTCORP_SETTLE";

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IRentContractService rentContractService;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private ITemporaryUseRecordSubService temporaryUseRecordSubService;

    @Autowired
    private IRentSettlementFragmentaryService rentSettlementFragmentaryService;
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
     * Fallback host for the target-cost link, used when the refer.base-host property is blank or
     * absent.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    /**
     * When the property is unset, the placeholder default puts the literal text "null" here, so
     * targetCost tests for that text as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Same mapper type as the inherited baseMapper; count and pageList call its custom statements
     * through this field.
     */
    @Autowired
    private RentSettlementMapper rentSettlementMapper;

    /**
     * Value stored with every lock this class takes; the same value is passed to
     * RedisTool.releaseLock when the lock is freed.
     */
    private final String OPERATE = "RENT_SETTLE_JS";
    /**
     * 发送请求至集团base推送订单单据
     */
    private final String PUSH_BILL_SERVER_URL ="/ejc-supbusiness-web/openapi/rentSettlement/saveRentSettlement";
    /**
     * 集团base对设备公司中设备租赁结算单作废删除
     */
    private final String DEL_BILL_SERVER_URL ="/ejc-supbusiness-web/openapi/rentSettlement/deleteRentSettlement";
    /**
     * Bill type used in several places: the lock key prefix (BILL_TYPE::id), the attachment
     * lookup, the attachment upload in the sign-back callback, and the billType field of the
     * target-cost push.
     */
    private static final String BILL_TYPE = "EJCBT202204000006";

    @Override
    public RentSettlementVO saveOrUpdate(RentSettlementVO saveOrUpdateVO) {

        // The rest of the method works on the mapped entity, and the child lists, including the
        // fragmentary rows, come across with it.
        RentSettlementEntity entity = BeanMapper.map(saveOrUpdateVO, RentSettlementEntity.class);
        // An id of 0 is treated like a missing id, so the client may send either for a new bill.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the method stops here, before any temporary record or bill
            // row is written.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // Starting values for a new bill. relationFlag "0" means no cost-center detail has
            // been pushed yet, and costPush compares its newly computed flag against this stored
            // value. The bill also starts unsigned and not pushed.
            entity.setRelationFlag("0");
            entity.setProportionFlag("0");
            entity.setSignStatus(0);
            entity.setSignatureStatus(0);
            entity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Only bills tied to a contract are checked. queryExist leaves out the bill's own id, so
        // an edit does not block itself. A new bill (id null) is blocked by any bill of the same
        // contract that is not in state 1 or 3.
        if(null != entity.getContractId() && queryExist(entity.getContractId(), entity.getId())){
            throw new BusinessException("该合同下有未生效的结算单！");
        }
        List<RentSettlementFragmentaryEntity> rentSettlementFragmentaryList = entity.getRentSettlementFragmentaryList();
        if (CollectionUtils.isNotEmpty(rentSettlementFragmentaryList)){
            List<Long> addLong = new ArrayList<>();
            List<Long> delLong = new ArrayList<>();
            // Each fragmentary row points through sourceId to a temporary-use record. Rows marked
            // "del" release that record, and every other row, unchanged ones included, marks it
            // settled again. Example: row A new and row B with rowState "del" give addLong
            // [A.sourceId] and delLong [B.sourceId].
            for (RentSettlementFragmentaryEntity fragmentaryEntity : rentSettlementFragmentaryList) {
                if ("del".equals(fragmentaryEntity.getRowState())){
                    delLong.add(fragmentaryEntity.getSourceId());
                }else {
                    addLong.add(fragmentaryEntity.getSourceId());
                }
            }
            // The settle flags are written before the bill itself is saved.
            updateSettleFlag(addLong,true);
            updateSettleFlag(delLong,false);

        }
        super.saveOrUpdate(entity,false);
        return BeanMapper.map(entity, RentSettlementVO.class);
    }

    /**
     * Takes parent ids of temporary-use records, finds their sub records by pid, and sets the
     * settle flag on all of those sub records: 1 when flag is true, 0 when false.
     */
    public void updateSettleFlag(List<Long> ids,Boolean flag){
        // An empty or null id list returns at once, so no IN query is built with nothing in it.
        if (CollectionUtils.isEmpty(ids)){
            return;
        }
        LambdaQueryWrapper<TemporaryUseRecordSubEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(TemporaryUseRecordSubEntity::getPid,ids);
        List<TemporaryUseRecordSubEntity> list = temporaryUseRecordSubService.list(wrapper);
        // If no sub record matches, an empty id list is still handed to the sub-record service.
        List<Long> collect = list.stream().map(item -> item.getId()).collect(Collectors.toList());
        if (flag){
            //结算
            logger.info("结算--临时记录id--{}", JSONObject.toJSONString(ids));
            temporaryUseRecordSubService.updateSettleFlag(collect,1);
        }else {
            //释放
            logger.info("释放--临时记录id--{}", JSONObject.toJSONString(ids));
            temporaryUseRecordSubService.updateSettleFlag(collect,0);
        }
    }

    /**
     * Frees the temporary-use records held by the bills' fragmentary rows, then removes the bills
     * themselves.
     */
    @Override
    public void delete(List<Long> settleIds) {
        LambdaQueryWrapper<RentSettlementFragmentaryEntity> wrapper = new LambdaQueryWrapper<>();
        // Collects the fragmentary rows of every bill being deleted in one query, so each sourceId
        // they hold is released before the bills go.
        wrapper.in(RentSettlementFragmentaryEntity::getSettlementId,settleIds);
        List<RentSettlementFragmentaryEntity> list = rentSettlementFragmentaryService.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)){
            List<Long> delIds = list.stream().map(item -> item.getSourceId()).collect(Collectors.toList());
            updateSettleFlag(delIds,false);
        }
        // The bills are removed only after their source records have been released.
        super.removeByIds(settleIds,false);
    }

    /**
     * 根据合同id查询有没有未生效的结算单（排除当前单据）
     *
     * @param contractId
     * @return
     */
    @Override
    public boolean queryExist(Long contractId, Long id) {
        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentSettlementEntity::getContractId, contractId);
        wrapper.notIn(RentSettlementEntity::getBillState, new Object[]{1, 3});
        if (id != null) {
            // Leaving out the current bill keeps a re-save of an unfinished bill from counting
            // itself as the blocking one.
            wrapper.ne(BaseEntity::getId, id);
        }
        List<RentSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            return true;
        }
        return false;
    }

    /**
     * 根据合同id查询已生效结算单的最新结算日期和累计金额
     *
     * @param contractId
     * @return
     */
    @Override
    public CommonResponse<Map> getDateMny(Long contractId) {
        // Returns currentTaxMny and currentMny (sums over the effective, non-deleted bills of the
        // contract, with null amounts skipped), sTDate and settlementNum.
        Map<String, Object> map = new HashMap<>();
        BigDecimal currentTaxMny = BigDecimal.ZERO;
        BigDecimal currentMny = BigDecimal.ZERO;
        String sTDate = null;
        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        // Newest created first, so index 0 below is the most recently created bill, not
        // necessarily the one with the latest settlementDate.
        wrapper.orderByDesc(BaseEntity::getCreateTime);
        wrapper.in(RentSettlementEntity::getBillState, new Object[]{1, 3});
        wrapper.eq(BaseEntity::getDr, Integer.valueOf(0));
        wrapper.eq(RentSettlementEntity::getContractId, contractId);
        List<RentSettlementEntity> list = super.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            // sTDate is the settlementDate of that newest created bill, formatted yyyy-MM-dd.
            sTDate = DateFormatUtil.formatDate("yyyy-MM-dd", list.get(0).getSettlementDate());
             currentTaxMny = list.stream().filter(e -> null != e.getSettlementTaxMny()).map(RentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
             currentMny = list.stream().filter(e -> null != e.getSettlementMny()).map(RentSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        // With no matching bills the map holds zero amounts, a null sTDate and settlementNum 0.
        map.put("currentTaxMny", currentTaxMny);
        map.put("currentMny", currentMny);
        map.put("sTDate", sTDate);
        map.put("settlementNum",list.size());
        return CommonResponse.success("获取金额和时间成功！", map);
    }

    /**
     * 推送设备公司中设备租赁结算单至集团base
     *
     * @param entity
     * @return
     */
    @Override
    public boolean pushBillToSupCenter(RentSettlementEntity entity) {
        boolean locked = false;
        boolean syncFlag = false;
        // The per-bill key is shared with updatePushBill and updateBillSupSignSyncInfo, so these
        // three operations on the same bill do not overlap.
        String key = BILL_TYPE + "::" + entity.getId().toString();
        //获取当前推送的供方系统id
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // The system code is set on the entity before it is mapped, so it travels inside the
        // pushed bill data.
        entity.setSystemId(ejcCloudSystemCode.getData());

        // The pooled connection is taken after the system-code lookup. From here on, every exit
        // path hands it back through releaseLock.
        Jedis jedis = jedisPool.getResource();
        try {
            // The lock is held for up to 600 seconds unless it is released earlier in the finally
            // block.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            /**
             * 1. 构建请求参数，获取设备公司中设备租赁结算单基础信息、附件信息
             *
             * */
            Map<String, String> paramMap = new HashMap<>();
            //设置单据信息
            SupRentSettlementVO supRentSettlementVO = BeanMapper.map(entity, SupRentSettlementVO.class);

            List<SupRentSettlementDayVO> supRentSettlementDayVOS = BeanMapper.mapList(entity.getRentSettlementDayList(), SupRentSettlementDayVO.class);
            List<SupRentSettlementMonthVO> supRentSettlementMonthVOS = BeanMapper.mapList(entity.getRentSettlementMonthList(), SupRentSettlementMonthVO.class);
            List<SupRentSettlementQuantitiesVO> supRentSettlementQuantitiesVOS = BeanMapper.mapList(entity.getRentSettlementQuantitiesList(), SupRentSettlementQuantitiesVO.class);
            List<SupRentSettlementRentalVO> supRentSettlementRentalVOS = BeanMapper.mapList(entity.getRentSettlementRentalList(), SupRentSettlementRentalVO.class);
            List<SupRentSettlementFeeVO> supSettlementFeeVOS = BeanMapper.mapList(entity.getRentSettlementFeeList(), SupRentSettlementFeeVO.class);

            supRentSettlementVO.setRentSettlementDayList(supRentSettlementDayVOS);
            supRentSettlementVO.setRentSettlementMonthList(supRentSettlementMonthVOS);
            supRentSettlementVO.setRentSettlementRentalList(supRentSettlementRentalVOS);
            supRentSettlementVO.setRentSettlementQuantitiesList(supRentSettlementQuantitiesVOS);
            supRentSettlementVO.setRentSettlementFeeList(supSettlementFeeVOS);
            paramMap.put("transData", JSONObject.toJSONString(supRentSettlementVO));
            /**
             * 2. 获取单据对应签字附件信息
             *
             * */
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), BILL_TYPE, "projectMangerSign", null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();

                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // The downloaded streams, keyed as the download utility returns them, are
                    // grouped under the single key "file" in the multipart payload.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }

                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));
                /**
                 * 发送请求至集团base推送订单单据
                 *
                 * */
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport response carries the supplier's own CommonResponse as JSON
                    // text in its data field, so success is checked at both levels.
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
        } finally {
            // Runs on every path after the connection was taken, including the early return on a
            // lock failure, where locked is false and only the connection is closed.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * 通知供方作废已推送的单据
     *
     * @param entity
     * @return
     */
    @Override
    public CommonResponse<String> updatePushBill(RentSettlementEntity entity) {
        boolean locked = false;
        Jedis jedis = null;
        String key = BILL_TYPE + "::" + entity.getId().toString();
        //获取当前推送的供方系统id
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        entity.setSignStatus(0);
        // This write happens before the lock and before the supplier call, so signStatus stays 0
        // even if the later notification fails.
        baseMapper.updateById(entity);
        logger.info("修改签字信息：{}",JSONObject.toJSONString(entity));
        try {
            try {
                jedis = jedisPool.getResource();
                // Ten-minute lock, the same length as the 600 seconds used when pushing.
                locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
                if (!locked) {
                    logger.error("单据作废失败，单据锁获取失败！");
                    return CommonResponse.error("单据作废失败，单据锁获取失败!");
                }
                /**
                 * 1. 构建请求参数
                 *
                 * */
                Map<String, String> paramMap = new HashMap<>();
                // The supplier identifies its copy by this bill id together with the system code
                // set above.
                paramMap.put("id", entity.getId().toString());
                paramMap.put("systemId", entity.getSystemId());
                logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getSupplierId(), entity.getId());
                /**
                 * 2. 发送请求至集团base，对推送的设备公司中设备租赁结算单进行弃审或作废处理
                 *
                 * */
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
                if (!syncReqResp.isSuccess()) {
                    logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                    // Both failure branches throw, but the catch below replaces any exception,
                    // including these, with the single message "推送供方异常!", so the caller never sees
                    // the supplier's own message.
                    throw new BusinessException(syncReqResp.getMsg());
                }
                // As with pushing, the supplier's own result arrives as JSON inside the transport
                // response's data.
                CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!supHandleResp.isSuccess()) {
                    logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                    throw new BusinessException(supHandleResp.getMsg());
                }
                return supHandleResp;
            } catch (Exception e) {
                logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
                throw new BusinessException("推送供方异常!");
            }
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * 集团base对设备公司中设备租赁结算单回写签字信息
     *
     * @param request
     * @return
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
        // supOperateTime arrives as epoch milliseconds in text form.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // JSON map sent by the caller and passed unchanged to FileUtil.handleReqFile along with
        // the request's files.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        // The signer fields are set on the loaded entity here, but they reach the database only
        // through the save inside the lock.
        RentSettlementEntity settlementEntity = super.selectById(billId);
        settlementEntity.setSupOperateTime(supOperateTime);
        settlementEntity.setSupOperatorName(supOperatorName);
        settlementEntity.setSupOperatorPhone(supOperatorPhone);
        settlementEntity.setSupOperatorUserCode(supOperatorUserCode);
        String key = BILL_TYPE + "::" + settlementEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", settlementEntity.getId());
                return "单据签字信息回写加锁失败";
            }
            /**
             * 上传签字附件，并返回附件id
             *
             * */
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, settlementEntity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Attachment ids from every category in the returned map are merged into one list, and
            // null or empty categories are skipped.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            settlementEntity.setAttachIds(attchIdsList);
            // signStatus 1 marks the bill signed; updatePushBill sets it back to 0.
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
     * 释放分布式锁
     *
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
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

    @Override
    public boolean pushSettleToPool(RentSettlementVO vo) {
        SettlePoolVO spv = new SettlePoolVO();
        boolean flag = false;
        try {
            logger.info("结算单对象 -> 结算池对象自动转换开始-----" + JSONObject.toJSONString(vo));
            // The generic copy runs first and the manual conversion then overwrites the
            // pool-specific fields, so this order must be kept.
            BeanConvertorUtil.convert(vo, spv);
            logger.info("结算单对象 -> 结算池对象自动转换结束，下面开始手动转换");
            convertSettleVOToSettlePoolVO(vo, spv);
            // Relative link back to the bill card, with the bill id appended.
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
            //调用结算池接口
            CommonResponse<SettlePoolVO> res = settlePoolApi.deleteSettle(spv);
            logger.info("结算单推送结算池结束---" + JSONObject.toJSONString(res));
            if (!res.isSuccess()) {
                logger.error("结算单推送结算池失败！结算单id-{}，{}", id, res.getMsg());
                throw new BusinessException("结算单弃审推送结算池失败!");
            }
            flag = true;
            logger.info("结算单弃审推送结算池成功---{}", res.getMsg());
        } catch (Exception e) {
            logger.error("结算单弃审推送结算池失败！结算单id-{}", id, e);
            throw new BusinessException("结算单弃审推送结算池异常!");
        }
        return flag;
    }

    /**
     * Fills the pool fields that the generic copy cannot produce: the state name, the source type
     * by settlement kind, the expense property, audit fields, and, for contract-bound bills,
     * contract data and the amounts settled before this bill.
     */
    private void convertSettleVOToSettlePoolVO(RentSettlementVO vo, SettlePoolVO spv) {
        if (null == vo || null == spv) {
            logger.error("将结算单推送至结算池失败！原因：结算单对象为空或结算池对象为空，结算单对象 -> 结算池对象无法转换！");
            return;
        }
        logger.info("结算单对象 -> 结算池对象手动转换开始");
        spv.setBillStateName(BillStateEnum.getEnumByStateCode(vo.getBillState()).getDescription());
        spv.setId(vo.getId());
        // Any settlementType other than 1 is sent as a process settlement.
        if (vo.getSettlementType() == 1) {//1是最终结算，0是过程结算
            spv.setSourceType(SettleSourceTypeEnum.设备公司设备租赁最终结算.getCode());
        } else {
            spv.setSourceType(SettleSourceTypeEnum.设备公司设备租赁过程结算.getCode());
        }
        spv.setSettlePropertyName("支出");
        spv.setSettleProperty(0);
        spv.setSourceId(vo.getId());
        spv.setCreateUserCode(vo.getCreateUserCode());
        spv.setCreateTime(vo.getCreateTime());
        spv.setUpdateUserCode(vo.getUpdateUserCode());
        spv.setUpdateTime(vo.getUpdateTime());
        // Defaults for a bill without a contract. They are replaced below when a contract id is
        // present.
        spv.setContractFlag(0);
        spv.setHandleType(0);
        if (vo.getContractId() != null) {
            spv.setContractFlag(1);
            RentContractEntity contractEntity = rentContractService.selectById(vo.getContractId());
            spv.setContractType(ContractTypeEnum.设备租赁.getTypeCode());
            spv.setSupplementFlag(contractEntity.getSupplementFlag());
            spv.setMaiContractId(contractEntity.getMainContractId());
            spv.setMaiContractName(contractEntity.getMainContractName());
            spv.setMaiContractCode(contractEntity.getMainContractCode());
            spv.setPartyaId(contractEntity.getPartyId());
            spv.setPartyaName(contractEntity.getPartyName());
            spv.setSignDate(contractEntity.getSignedDate());
            // The earlier totals are the cumulative amounts minus this bill. Example:
            // currentSettlementTaxMny 1000 and settlementTaxMny 200 give lastTaxMny 800.
            // currentSettlementMny 900 and settlementMny 180 give lastMny 720, and lastTax is 800
            // − 720 = 80.
            spv.setLastTaxMny(ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny()));
            spv.setLastMny(ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny()));
            spv.setLastTax(ComputeUtil.safeSub(spv.getLastTaxMny(), spv.getLastMny()));
        }
        logger.info("结算单对象 -> 结算池对象手动转换完成，下面开始推送至结算池");
    }

    private BigDecimal getSubStractAbs(BigDecimal left, BigDecimal right) {
        if (left == null || right == null) {
            return null;
        }
        BigDecimal subtract = left.subtract(right);
        if (subtract == null) {
            return null;
        }
        return subtract.abs();
    }

    @Override
    public ExecutionVO targetCost(RentSettlementEntity entity) {
//        查询该合同下已提交和已审批的单据
        LambdaQueryWrapper<RentSettlementEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentSettlementEntity::getContractId, entity.getContractId());
        // Bills in states 1 and 3 are counted, so the current bill is included when it is already
        // in one of those states.
        wrapper.in(RentSettlementEntity::getBillState, Arrays.asList(1, 3));
        List<RentSettlementEntity> list = this.list(wrapper);
//        累计结算金额和累计结算税金
        BigDecimal totalSettleTaxMny = list.stream().filter(e -> e.getSettlementTaxMny()!=null).map(RentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        BigDecimal totalSettleMny = list.stream().filter(e -> e.getSettlementMny()!=null).map(RentSettlementEntity::getSettlementMny).reduce(BigDecimal.ZERO, BigDecimal::add);

//        查询合同
        RentContractEntity contractEntity = rentContractService.getById(entity.getContractId());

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

        // 累计结算金额与合同金额的差额
        totalVO.setMoney(ComputeUtil.safeSub(totalSettleMny,contractEntity.getContractMny()));
        totalVO.setTaxMoney(ComputeUtil.safeSub(totalSettleTaxMny,contractEntity.getContractTaxMny()));
        String frontendBaseHost = "";
        // Chooses the frontend host when it is configured and not the literal "null" left by the
        // property default; otherwise it uses baseHost.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        totalVO.setLinkUrl(frontendBaseHost + "ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    @Override
    public CommonResponse<RentSettlementVO> pushCost(RentSettlementVO vo) {
        RentSettlementEntity entity = baseMapper.selectById(vo.getId());
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementRentalList())){
            List<RentSettlementRentalEntity> rentalEntities = BeanMapper.mapList(vo.getRentSettlementRentalList(), RentSettlementRentalEntity.class);
            entity.setRentSettlementRentalList(rentalEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementDayList())){
            List<RentSettlementDayEntity> dayEntities = BeanMapper.mapList(vo.getRentSettlementDayList(), RentSettlementDayEntity.class);
            entity.setRentSettlementDayList(dayEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementMonthList())){
            List<RentSettlementMonthEntity> monthEntities = BeanMapper.mapList(vo.getRentSettlementMonthList(), RentSettlementMonthEntity.class);
            entity.setRentSettlementMonthList(monthEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementQuantitiesList())){
            List<RentSettlementQuantitiesEntity> quantitiesEntities = BeanMapper.mapList(vo.getRentSettlementQuantitiesList(), RentSettlementQuantitiesEntity.class);
            entity.setRentSettlementQuantitiesList(quantitiesEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementFeeList())){
            List<RentSettlementFeeEntity> feeEntities = BeanMapper.mapList(vo.getRentSettlementFeeList(), RentSettlementFeeEntity.class);
            entity.setRentSettlementFeeList(feeEntities);
        }
        if (CollectionUtils.isNotEmpty(vo.getRentSettlementFragmentaryList())){
            List<RentSettlementFragmentaryEntity> fragmentaryEntities = BeanMapper.mapList(vo.getRentSettlementFragmentaryList(), RentSettlementFragmentaryEntity.class);
            entity.setRentSettlementFragmentaryList(fragmentaryEntities);
        }
        // The save comes before costPush, so the detail rows written here are the ones costPush
        // reads.
        super.saveOrUpdate(entity,false);
        costPush(entity);
        return CommonResponse.success(BeanMapper.map(entity, RentSettlementVO.class));

    }

    @Override
    public void costPush(RentSettlementEntity entity) {
        logger.info("开始costPush");
        List<RentSettlementFragmentaryEntity> fragmentaryList = entity.getRentSettlementFragmentaryList();
        List<RentSettlementDayEntity> dayList = entity.getRentSettlementDayList();
        List<RentSettlementMonthEntity> monthList = entity.getRentSettlementMonthList();
        List<RentSettlementQuantitiesEntity> quantitiesList = entity.getRentSettlementQuantitiesList();
        List<RentSettlementFeeEntity> feeList = entity.getRentSettlementFeeList();

        // The flag starts at "1" and falls to "0" as soon as any row in any of the five lists
        // lacks a subject or a WBS id. Example: one day row with a null wbsId makes it "0".
        String newRelationFlag = "1";
        //本次结算拆分
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(fragmentaryList)){
            for (RentSettlementFragmentaryEntity detailEntity : fragmentaryList) {
                // Fragmentary rows keep their subject and WBS in the *Fragmentary fields, unlike
                // the other four lists.
                if (null == detailEntity.getSubjectIdFragmentary() || null == detailEntity.getWbsIdFragmentary()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        //台班
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)){
            for (RentSettlementDayEntity detailEntity : dayList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        //月租
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)){
            for (RentSettlementMonthEntity detailEntity : monthList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        //工程量金额
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(quantitiesList)){
            for (RentSettlementQuantitiesEntity detailEntity : quantitiesList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        //固定费用
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(feeList)){
            for (RentSettlementFeeEntity detailEntity : feeList) {
                if (null == detailEntity.getSubjectId() || null == detailEntity.getWbsId()){
                    newRelationFlag = "0";
                    break;
                }
            }
        }
        // A bill with no detail rows at all also counts as unassigned.
        if (ListUtil.isEmpty(feeList) && ListUtil.isEmpty(dayList) && ListUtil.isEmpty(monthList) && ListUtil.isEmpty(quantitiesList) && ListUtil.isEmpty(fragmentaryList)){
            newRelationFlag = "0";
        }
        String oldRelationFlag = entity.getRelationFlag();
        // A stored flag that is neither "1" nor "0", such as null, triggers no push or delete, but
        // the new flag is still written below.
        if ("1".equals(oldRelationFlag)){
            if ("1".equals(newRelationFlag)){
                //推送
                saveCost(entity);
            }
            if (!"1".equals(newRelationFlag)){
                //删除成本中心之前的数据
                logger.info("删除成本中心之前的数据-领料出库Id---{}",entity.getId());
                // Deletes the cost details pushed earlier for this bill id, and throws if the cost
                // center reports a failure.
                CommonResponse<String> commonResponse = costDetailApi.deleteSubject(entity.getId());
                logger.info("结果"+ JSONObject.toJSONString(commonResponse));
                if (!commonResponse.isSuccess()){
                    throw new BusinessException(commonResponse.getMsg());
                }
            }
        }
        if ("0".equals(oldRelationFlag)){
            if ("1".equals(newRelationFlag)){
                saveCost(entity);
            }
        }
        // Reached only when the cost-center calls succeeded, because both saveCost and the delete
        // branch throw on failure and leave the stored flag unchanged.
        entity.setRelationFlag(newRelationFlag);
        LambdaUpdateWrapper<RentSettlementEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(BaseEntity::getId, entity.getId());
        // Only the relationFlag column is updated, so the rest of the bill row is not touched
        // here.
        updateWrapper.set(RentSettlementEntity::getRelationFlag, newRelationFlag);
        super.update(updateWrapper);
    }

    /**
     * 查询合同在结算日期下的租赁明细
     * @param contractId
     * @param settleDate
     * @return
     */
    @Override
    public List<RentRentalEntity> queryRental(Long contractId, String settleDate) {
        // The mapper query decides how settleDate, passed through as a string, limits the rows.
        return baseMapper.queryRental(contractId,settleDate);
    }

    @Override
    public List<ParamsCheckVO> checkParamsMnyList(RentContractEntity rentContractEntity, RentSettlementVO vo){
        // Indexed by the parameter's controlType, so 0 maps to "none", 1 to "warn" and 2 to
        // "alert".
        String[] paramsArray = {"none","warn","alert"};
        List<ParamsCheckVO> paramsCheckVOList = new ArrayList<>();
        // Contracts with purchaseType 2 are not checked, and an empty list comes back.
        if(null != rentContractEntity.getPurchaseType() && 2 == rentContractEntity.getPurchaseType()){
            return paramsCheckVOList;
        }
        //判断当前当前结算单金额是否超过限制
        String CHECK_PARAM_CODE = "";
        switch (vo.getSettlementType()){
            case 0: {CHECK_PARAM_CODE = CHECK_PARAM_CODE_GC; break;}
            case 1: {CHECK_PARAM_CODE = CHECK_PARAM_CODE_ZZ; break;}
        }
        CommonResponse<List<BillParamVO>> billParamByCode = paramConfigApi.getBillParamByCodeAndOrgId(CHECK_PARAM_CODE, vo.getOrgId());
        // A failed call or null data throws. A successful call with an empty list returns no
        // checks.
        if(billParamByCode.isSuccess() && null != billParamByCode.getData()){
            List<BillParamVO> data = billParamByCode.getData();
            //管控类型：0-提醒，1-预警，2-告警
            logger.info("结算金额控制信息返回：" + JSONObject.toJSONString(data));
            if(CollectionUtils.isNotEmpty(data)){
                for (BillParamVO datum : data) {
                    ParamsCheckVO paramsCheckVO = new ParamsCheckVO();
                    String orgName = datum.getOrgName();
                    List<ParamsCheckDsVO> checkDsVOS = new ArrayList<>();
                    BillParamVO billParamVO = datum;
                    BigDecimal totalSettleTaxMny = null == vo.getCurrentSettlementTaxMny() ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                    BigDecimal settleTaxMny = null == vo.getSettlementTaxMny() ? BigDecimal.ZERO : vo.getSettlementTaxMny();
                    BigDecimal roleValue = billParamVO.getRoleValue();
                    // Threshold = contractTaxMny × roleValue / 100, rounded half-up to 2 places.
                    // Example: a contract of 100000 with roleValue 110 gives 110000.
                    BigDecimal comMny = ComputeUtil.safeDiv(ComputeUtil.safeMultiply(rentContractEntity.getContractTaxMny() , roleValue), new BigDecimal("100")).setScale(2, RoundingMode.HALF_UP);
                    paramsCheckVO.setWarnType(paramsArray[billParamVO.getControlType()]);
                    // Only the cumulative amount is compared, and this bill's own amount appears
                    // only in the message. Example: a cumulative 115000 against 110000 adds a row
                    // reporting 5000.00 over.
                    if(totalSettleTaxMny.compareTo(comMny) > 0){
                        ParamsCheckDsVO paramsCheckDsVO = new ParamsCheckDsVO();
                        paramsCheckDsVO.setOrgName(orgName);
                        paramsCheckDsVO.setWarnItem("合同超结");
                        paramsCheckDsVO.setWarnName("累计结算金额大于合同金额");
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("本次结算金额：").append(settleTaxMny.setScale(2, RoundingMode.HALF_UP)).append("元，含本次累计结算金额：").append(totalSettleTaxMny.setScale(2, RoundingMode.HALF_UP)).append("元，合同金额*").append(roleValue).append("%:").append(comMny.setScale(2, RoundingMode.HALF_UP)).append("元。超出金额：")
                        .append(ComputeUtil.safeSub(totalSettleTaxMny, comMny).setScale(2, RoundingMode.HALF_UP)).append("元");
                        paramsCheckDsVO.setContent(stringBuffer.toString());
                        checkDsVOS.add(paramsCheckDsVO);
                    }
                    // A result is added even when nothing is exceeded; it then carries an empty
                    // data source, which checkParams skips.
                    paramsCheckVO.setDataSource(checkDsVOS);
                    paramsCheckVOList.add(paramsCheckVO);
                }
            }
        }else {
            logger.info(billParamByCode.getMsg());
            throw new BusinessException("获取控制参数失败");
        }
        return paramsCheckVOList;
    };

    @Override
    public ParamsCheckVO checkParams(RentSettlementVO vo) {
        List<ParamsCheckVO> paramsCheckVOS = new ArrayList<>();
        ParamsCheckVO paramsCheckVO = new ParamsCheckVO();

        paramsCheckVO.setWarnType("none");
        if (vo.getContractId() != null){
            //判断当前当前结算单金额是否超过限制
            RentContractEntity rentContractEntity = rentContractService.selectById(vo.getContractId());
            paramsCheckVOS.addAll(checkParamsMnyList(rentContractEntity,vo));
        }
        // 1.1如果弹出条数大于0，则按照预警类型放到排序到第一位
        Map<String, List<ParamsCheckDsVO>> map = new HashMap<>();
        String[] paramsArray = {"alert","warn","none"};

        if (CollectionUtils.isNotEmpty(paramsCheckVOS)) {
            // 遍历所有存在预警信息的控制信息
            for (ParamsCheckVO checkVO : paramsCheckVOS) {
                String warnType = checkVO.getWarnType();
                // The first list seen for a type becomes the map entry, and rows from later
                // results of the same type are appended to it.
                if (map.containsKey(warnType)) {
                    List<ParamsCheckDsVO> checkDsVOS = map.get(warnType);
                    checkDsVOS.addAll(checkVO.getDataSource());
                    map.put(warnType, checkDsVOS);
                }else {
                    map.put(warnType, checkVO.getDataSource());
                }
            }
        }

        for (String s : paramsArray) {
            if (map.containsKey(s)) {
                paramsCheckVO.setWarnType(s);
                paramsCheckVO.setDataSource(map.get(s));
                // A type present only with empty lists is passed over, so the next, less severe
                // type with rows is chosen. Example: alert with 0 rows and warn with 1 row returns
                // warn.
                if (CollectionUtils.isEmpty(paramsCheckVO.getDataSource())) {
                    paramsCheckVO.setWarnType("none");
                    continue;
                }
                return paramsCheckVO;
            }
        }
        return paramsCheckVO;
    }

    /**
     * Turns every row of the five detail lists into a cost-center detail and saves them in one
     * call, throwing if the cost center rejects them.
     */
    private void saveCost(RentSettlementEntity entity){
        List<CostDetailVO> costDetailVOList = new ArrayList<>();
        List<RentSettlementFragmentaryEntity> fragmentaryList = entity.getRentSettlementFragmentaryList();
        List<RentSettlementDayEntity> dayList = entity.getRentSettlementDayList();
        List<RentSettlementMonthEntity> monthList = entity.getRentSettlementMonthList();
        List<RentSettlementQuantitiesEntity> quantitiesList = entity.getRentSettlementQuantitiesList();
        List<RentSettlementFeeEntity> feeList = entity.getRentSettlementFeeList();

        CostDetailVO costDetailVO;
        //本次结算拆分
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(fragmentaryList)){
            for (RentSettlementFragmentaryEntity detailEntity : fragmentaryList) {
                // Same-named fields are copied by BeanMapper, and the lines after it set the
                // amounts and the table type that differ per list.
                costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getFragmentaryTaxMny());
                costDetailVO.setHappenMny(detailEntity.getFragmentaryMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_FRAGMENTARY");
                // Subject and WBS are copied explicitly only for fragmentary rows, whose field
                // names differ; the other lists rely on the name-based copy.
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

        //台班
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(dayList)){
            for (RentSettlementDayEntity detailEntity : dayList) {
                costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getDayTaxMny());
                costDetailVO.setHappenMny(detailEntity.getDayMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_DAY");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        //月租
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(monthList)) {
            for (RentSettlementMonthEntity detailEntity : monthList) {
                costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getMonthTaxMny());
                costDetailVO.setHappenMny(detailEntity.getMonthMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_MONTH");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        //工程量金额
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(quantitiesList)) {
            for (RentSettlementQuantitiesEntity detailEntity : quantitiesList) {
                costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getQuantitiesTaxMny());
                costDetailVO.setHappenMny(detailEntity.getQuantitiesMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_QUANTITIES");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        //固定费用
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(feeList)) {
            for (RentSettlementFeeEntity detailEntity : feeList) {
                costDetailVO = BeanMapper.map(detailEntity, CostDetailVO.class);
                costDetailVO.setSourceDetailId(detailEntity.getId());
                costDetailVO.setHappenTaxMny(detailEntity.getFeeTaxMny());
                costDetailVO.setHappenMny(detailEntity.getFeeMny());
                costDetailVO.setSourceTabType("RE_EQ_JS_FEE");
                costDetailVO.setProjectId(entity.getProjectId());
                costDetailVOList.add(costDetailVO);
            }
        }
        if (com.baomidou.mybatisplus.core.toolkit.CollectionUtils.isNotEmpty(costDetailVOList)){
            for (CostDetailVO vo : costDetailVOList) {
                vo.setSourceBillCode(entity.getBillCode());
                vo.setSourceBillName(SourceTypeEnum.设备租赁结算.getTypeName());
                vo.setSourceBillUrl("/ejc-proequipment-frontend/#/rentSettleList/rentSettleCard?id=" + entity.getId());
                vo.setSourceId(entity.getId());
                vo.setHappenDate(entity.getSettlementDate());
                // Needs a logged-in user context, since the creator name comes from the session.
                vo.setCreateUserName(sessionManager.getUserContext().getUserName());
                // The id copied from the detail row is cleared. The link back to the row is kept
                // in sourceDetailId, which was set above.
                vo.setId(null);
                vo.setSourceType("TEMP_EQ_JS");
                vo.setProjectId(entity.getProjectId());
            }
        }
        if (ListUtil.isNotEmpty(costDetailVOList)){
            logger.info("推送数据--------" + JSONObject.toJSONString(costDetailVOList));
            CommonResponse<String> stringCommonResponse = costDetailApi.saveSubject(costDetailVOList);
            logger.info("推送结果--------" + JSONObject.toJSONString(stringCommonResponse));
            if (!stringCommonResponse.isSuccess()){
                throw new BusinessException(stringCommonResponse.getMsg());
            }
        }
    }
    @Override
    public CommonResponse<String> pushTargetCost(Long id){
        RentSettlementEntity entity = selectById(id);
        if (entity.getSettlementType() != null && entity.getSettlementType() == 1) {
            logger.info("推送目标成本开始");
            CommonResponse<String> response = executionApi.aggPush(targetCost(entity));
            logger.info("推送目标成本入参："+JSONObject.toJSONString(targetCost(entity)));
            if (!response.isSuccess()) {
                logger.error("推送目标成本失败: , {}",response.getMsg());
                throw new BusinessException(response.getMsg());
            }
        }
        return CommonResponse.success("目标成本推送成功");

    }

    /**
     * 查询结算金额和结算详照记录
     *
     * @param contractId
     * @return
     */
    @Override
    public RentSettleRecordVO queryDetailRecord(Long contractId) {
        RentSettleRecordVO settleRecordVO = new RentSettleRecordVO();
        RentContractEntity contract = rentContractService.selectById(contractId);
        settleRecordVO.setContractId(contract.getId());
        settleRecordVO.setContractTaxMny(contract.getContractTaxMny());
        settleRecordVO.setPerformanceStatus(contract.getContractPerformanceState());
        QueryWrapper<RentSettlementEntity> listQuery = new QueryWrapper<>();
        listQuery.eq("contract_id", contractId);
        listQuery.in("bill_state", new Object[]{BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()});
        listQuery.orderByDesc("settlement_date");
        List<RentSettlementEntity> list = super.list(listQuery);
        List<RentSettlementVO> rentSettlementVOS = BeanMapper.mapList(list, RentSettlementVO.class);
        settleRecordVO.setSettleList(rentSettlementVOS);
        //设置合同结算金额
        BigDecimal contractSettleMny = BigDecimal.ZERO;
        if (CollectionUtils.isNotEmpty(list)) {
            contractSettleMny = list.stream().filter(e -> null != e.getSettlementTaxMny()).map(RentSettlementEntity::getSettlementTaxMny).reduce(BigDecimal.ZERO, BigDecimal::add);
        }
        settleRecordVO.setContractSettleMny(contractSettleMny);
        //设置结算比例
        // (合同结算金额( 包含本次合同金额) / 合同金额(最新合同金额) )* 100%,保留8位小数
        if (BigDecimal.ZERO.compareTo(settleRecordVO.getContractTaxMny()) == 0) {
            settleRecordVO.setSettleRate(BigDecimal.ZERO);
        } else {
            // Rate = settled × 100 / contract amount, 8 decimal places, rounded half-up. Example:
            // 30000 settled on 120000 gives 25.00000000.
            settleRecordVO.setSettleRate(settleRecordVO.getContractSettleMny().multiply(BigDecimal.valueOf(100))
                    .divide(settleRecordVO.getContractTaxMny(), 8, RoundingMode.HALF_UP));
        }
        return settleRecordVO;
    }

    /**
     * 更新合同池中最终结算和过程结算的金额
     *
     * @param vo   结算单VO
     * @param type 过程结算单（true:提交 false:被弃审）
     */
    @Override
    public void updateContractPoolSettle(RentSettlementVO vo, Boolean type) {
        if (null != vo.getContractId()) {
            logger.info("ID为【" + vo.getContractId() + "】的合同 "
                    + vo.getBillCode() + "结算" + (type ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额）" + "，"
                    + "settleEntity={}" + ", " + "过程（0）/最终（1）={}" + ", " + "type={}",
                    vo, vo.getSettlementType(), type);
            BigDecimal totalSettleTaxMny = BigDecimal.ZERO;
            BigDecimal totalSettleMny = BigDecimal.ZERO;
            BigDecimal totalSettleTax = BigDecimal.ZERO;
            // When type is true, the VO's cumulative figures already include this bill and are
            // sent as they are, with tax = tax-inclusive − tax-exclusive.
            if (type) {
                //提交和审批通过则不需要做减法了
                totalSettleTaxMny = vo.getCurrentSettlementTaxMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementTaxMny();
                totalSettleMny = vo.getCurrentSettlementMny() == null ? BigDecimal.ZERO : vo.getCurrentSettlementMny();
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            } else {
                // When type is false, this bill is taken back out. Example: cumulative 1000 and
                // this bill 200 send 800.
                totalSettleTaxMny = ComputeUtil.safeSub(vo.getCurrentSettlementTaxMny(), vo.getSettlementTaxMny());
                totalSettleMny = ComputeUtil.safeSub(vo.getCurrentSettlementMny(), vo.getSettlementMny());
                totalSettleTax = ComputeUtil.safeSub(totalSettleTaxMny, totalSettleMny);
            }
            ContractPoolVO contractPoolVO = new ContractPoolVO();
            contractPoolVO.setSourceId(vo.getContractId());
            contractPoolVO.setTotalSettleTaxMny(totalSettleTaxMny);
            contractPoolVO.setTotalSettleMny(totalSettleMny);
            contractPoolVO.setTotalSettleTax(totalSettleTax);
            //只有最终结算才有履约状态
            if (1 == vo.getSettlementType()){
                if (type){
                    contractPoolVO.setFinishSettleDate(new Date());
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.已终止.getCode());
                }else {
                    //清空最终结算日期
                    contractPoolVO.setFinishSettleDate(null);
                    //赋履约状态
                    contractPoolVO.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
                }
            }
            logger.info("ID为【" + vo.getContractId() + "】的合同 "
                            + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额）" + "，"
                            + "结束，更新合同池接口入参：{}",
                    JSONObject.toJSONString(contractPoolVO));
            // The pool's reply is logged.
            CommonResponse<ContractPoolVO> updateConPoolRes = contractPoolApi.saveOrUpdateContract(contractPoolVO);
            logger.info("ID为【" + vo.getContractId() + "】的合同 "
                            + vo.getBillCode() + "结算" + ("back".equals(type) ? "撤回" : "审批通过") + "后更新合同池累计结算金额（含税、无税、税额）" + "，"
                            + "结束，更新合同池接口返回结果：{}",
                    JSONObject.toJSONString(updateConPoolRes));
        }
    }

    @Override
    public Map<String, Object> count(Map<String, Object> paramMap) {
        Map<String,Object> resp=new HashMap<>();
        Map<String, Object> rs = rentSettlementMapper.countSettleInfo(paramMap);
        if(null==rs){
            rs=new HashMap<>();
        }
        // Values are read through toString, so whatever numeric type the database returns can be
        // parsed. total becomes an Integer and the money fields become BigDecimal.
        resp.put("total",null==rs.get("total")?0:Integer.valueOf(rs.get("total").toString()));
        resp.put("curTotalSettleMny",null==rs.get("curTotalSettleMny")? BigDecimal.ZERO:new BigDecimal(rs.get("curTotalSettleMny").toString()));
        resp.put("curTotalSettleTaxMny",null==rs.get("curTotalSettleTaxMny")? BigDecimal.ZERO:new BigDecimal(rs.get("curTotalSettleTaxMny").toString()));
        resp.put("totalSettleMnyThisYear",null==rs.get("totalSettleMnyThisYear")? BigDecimal.ZERO:new BigDecimal(rs.get("totalSettleMnyThisYear").toString()));
        resp.put("totalSettleTaxMnyThisYear",null==rs.get("totalSettleTaxMnyThisYear")? BigDecimal.ZERO:new BigDecimal(rs.get("totalSettleTaxMnyThisYear").toString()));
        resp.put("totalStartSettleMny",null==rs.get("totalStartSettleMny")? BigDecimal.ZERO:new BigDecimal(rs.get("totalStartSettleMny").toString()));
        resp.put("totalStartSettleTaxMny",null==rs.get("totalStartSettleTaxMny")? BigDecimal.ZERO:new BigDecimal(rs.get("totalStartSettleTaxMny").toString()));
        return resp;
    }

    @Override
    public List<RentInConSettleReportVO> pageList(Map<String, Object> paramMap) {
        return rentSettlementMapper.pageList(paramMap);
    }


}
