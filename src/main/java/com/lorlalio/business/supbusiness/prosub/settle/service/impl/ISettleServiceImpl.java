/*
 * Reads, confirms and deletes settlement bills, each a header row with six child lists (detail,
 * deduct, odd job, other, picking, salary). Confirmation and deletion map the bill's settleType to
 * a bill-type code and build a Redis lock key from that code and the bill id. They hold the lock
 * while calling the attachment, user and data-push services and writing the database, and
 * releaseLock frees it in a finally block. Both return null on success and a Chinese message on
 * any failure instead of throwing.
 */
package com.lorlalio.business.supbusiness.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDeductEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleDetailEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOddjobEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleOtherEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettlePickingEntity;
import com.lorlalio.business.supbusiness.prosub.settle.bean.SettleSalaryEntity;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleDeductMapper;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleDetailMapper;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleMapper;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleOddjobMapper;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleOtherMapper;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettlePickingMapper;
import com.lorlalio.business.supbusiness.prosub.settle.mapper.SettleSalaryMapper;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleDeductService;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleDetailService;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleOddjobService;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleOtherService;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettlePickingService;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleSalaryService;
import com.lorlalio.business.supbusiness.prosub.settle.service.ISettleService;
import com.lorlalio.business.supbusiness.prosub.settle.vo.SettleVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.InputStream;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The inherited saveOrUpdate, getOne and selectById from the base service act on the settlement
 * header table through SettleMapper.
 */
@Service("SettleService")
public class ISettleServiceImpl extends BaseServiceImpl<SettleMapper, SettleEntity> implements ISettleService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Each child service loads one child list by settlement id for getBySourceId.
     */
    @Autowired
    private ISettleDeductService deductService;
    @Autowired
    private ISettleDetailService detailService;
    @Autowired
    private ISettleOddjobService oddjobService;
    @Autowired
    private ISettleOtherService otherService;
    @Autowired
    private ISettlePickingService pickingService;
    @Autowired
    private ISettleSalaryService salaryService;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * The header mapper and the six child mappers are used only by deleteBySettleId, each removing
     * rows by settlement id.
     */
    @Autowired
    private SettleMapper settleMapper;
    @Autowired
    private SettleDeductMapper settleDeductMapper;
    @Autowired
    private SettleDetailMapper settleDetailMapper;
    @Autowired
    private SettleOddjobMapper settleOddjobMapper;
    @Autowired
    private SettleOtherMapper settleOtherMapper;
    @Autowired
    private SettlePickingMapper settlePickingMapper;
    @Autowired
    private SettleSalaryMapper settleSalaryMapper;
    /**
     * billDel wraps the row deletion in a TransactionTemplate built from this manager.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * The three bill-type codes are picked by settleType 0, 1 and 2. They form the first part of
     * the lock key and the bill type used to look up signature attachments.
     */
    private final String processBillType = "BT220114000000002";
    private final String finishBillType = "BT220114000000004";
    private final String nodeBillType = "BT220114000000003";
    /**
     * Attachment source type used as the filter when looking up the supplier's signature image.
     */
    private final String supSignFileSourceType = "supplierSignImg";

    /**
     * Passed as the lock value to both tryLock and releaseLock, so both methods must use the same
     * constant for a release to match the lock.
     */
    private final String OPERATE = "supMeasureBill";
    /**
     * Path on the bill's source system that receives the signature data and file, sent through the
     * data-push service.
     */
    private final String BILL_WITER_BACK_SERVER_URL = "/ejc-prosub-web/openapi/settle/supSignSync";

    @Override
    public boolean saveSyncBill(SettleEntity settle) {
        // Saves or updates the header only. The child lists are not written here.
        return super.saveOrUpdate(settle, false);
    }

    @Override
    public SettleEntity getBySourceId(String sourceId) {
        QueryWrapper<SettleEntity> entityQuery = new QueryWrapper<>();
        // Filters by the caller's tenant as well as source_id, so the same source id under another
        // tenant is not found.
        entityQuery.eq("tenant_id", InvocationInfoProxy.getTenantid());
        entityQuery.eq("source_id", sourceId);
        SettleEntity settle = super.getOne(entityQuery);
        if (null == settle) return null;
        // All six child lists are fetched by the header's primary id, not by the source id.
        List<SettleDetailEntity> detailList = detailService.queryListBySettleId(settle.getId());
        List<SettleDeductEntity> deductList = deductService.queryListBySettleId(settle.getId());
        List<SettleOddjobEntity> oddjobList = oddjobService.queryListBySettleId(settle.getId());
        List<SettleOtherEntity> otherList = otherService.queryListBySettleId(settle.getId());
        List<SettlePickingEntity> pickingList = pickingService.queryListBySettleId(settle.getId());
        List<SettleSalaryEntity> salaryList = salaryService.queryListBySettleId(settle.getId());
        // An empty child list is not set, so that field keeps whatever the loaded entity already
        // held.
        if (!detailList.isEmpty()) {
            settle.setSettleDetailList(detailList);
        }
        if (!deductList.isEmpty()) {
            settle.setSettleDeductList(deductList);
        }
        if (!oddjobList.isEmpty()) {
            settle.setSettleOddjobList(oddjobList);
        }
        if (!otherList.isEmpty()) {
            settle.setSettleOtherList(otherList);
        }
        if (!pickingList.isEmpty()) {
            settle.setSettlePickingList(pickingList);
        }
        if (!salaryList.isEmpty()) {
            settle.setSettleSalaryList(salaryList);
        }
        return settle;
    }

    @Override
    public String updateBillConfirmState(SettleVO settleVO) {
        String msg = null;
        Jedis jedis = null;
        Response fileResp = null;
        boolean locked = false;
        String billType = null;
        // A settleType outside 0, 1 and 2 leaves billType null. For type 1 and id 42 the key is
        // the finish code followed by "::42::sup".
        if (settleVO.getSettleType() == 0) {
            billType = this.processBillType;
        } else if (settleVO.getSettleType() == 1) {
            billType = this.finishBillType;
        } else if (settleVO.getSettleType() == 2) {
            billType = this.nodeBillType;
        }
        String key = billType + "::" + settleVO.getId().toString() + "::sup";
        // Only the first matching signature attachment is used. These checks run before the lock
        // is taken, so a missing file fails without touching Redis.
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(settleVO.getId(), billType, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            return "没找到匹配的签字文件";
        }
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        // The current user's name, mobile and code are copied onto the bill as the supplier
        // operator.
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), settleVO.getId());
        try {
            jedis = jedisPool.getResource();
            // The key is the same one billDel builds, so a confirmation and a deletion of one bill
            // compete for one lock.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // Read under the lock, so a bill deleted meanwhile is not saved back.
            SettleEntity settle = super.selectById(settleVO.getId());
            // These fields change only the in-memory entity. Nothing is saved until the source
            // system has accepted the write-back.
            settle.setSupOperateTime(new Date());
            settle.setSupOperatorPhone(user.getUserMobile());
            settle.setSupOperatorName(user.getUserName());
            settle.setSupOperatorUserCode(user.getUserCode());
            settle.setSupOperateFileId(supSignFile.getId());
            settle.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // 获取签字文件
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, String> params = new HashMap<>();
            Map<String, InputStream> signFile = new HashMap<>();
            // The file is keyed by its file name at both levels, and nameSourceTypeMapping carries
            // that same name's attachment source type as JSON.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId carries the source system's id, not this bill's id, because the receiver
            // identifies the bill by its own id.
            params.put("billId", settle.getSourceId());
            params.put("supOperatorName", settle.getSupOperatorName());
            params.put("supOperatorPhone", settle.getSupOperatorPhone());
            params.put("supOperatorUserCode", settle.getSupOperatorUserCode());
            // The time is sent as epoch milliseconds in text, for example "1700000000000".
            params.put("supOperateTime", String.valueOf(settle.getSupOperateTime().getTime()));
            logger.info("结算单id-{}已签字，通知单据推送方systemId-{},参数-{}", settle.getId(), settle.getSourceSystemId(), JSONObject.toJSONString(params));
            // The call goes to the system named by the bill's sourceSystemId.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, settle.getSourceSystemId(), files);
            if (!writeBackResp.isSuccess()) {
                logger.error("结算单据id-{}签字信息回写发送请求失败，{}", settle.getId(), writeBackResp.getMsg());
                return "结算单据签字信息回写发送请求失败";
            }
            // Two levels must succeed: the transport response, then the receiver's own
            // CommonResponse, which arrives as a JSON string and is parsed here.
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("结算单据id-{}签字信息回调处理失败，{}", settle.getId(), operateResp.getMsg());
                return "结算单据签字信息回调处理失败";
            }
            // Reached only after both levels report success, so a rejected write-back leaves the
            // stored bill unsigned.
            super.saveOrUpdate(settle, false);
        } catch (Exception e) {
            logger.error("结算单据id-{}签字异常，", settleVO.getId(), e);
            msg = "操作失败！";
            return msg;
        } finally {
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String billDel(SettleEntity settleEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billType = null;
        // Same settleType mapping and key format as updateBillConfirmState, so both methods share
        // a lock per bill.
        if (settleEntity.getSettleType() == 0) {
            billType = this.processBillType;
        } else if (settleEntity.getSettleType() == 1) {
            billType = this.finishBillType;
        } else if (settleEntity.getSettleType() == 2) {
            billType = this.nodeBillType;
        }
        String key = billType + "::" + settleEntity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // 处理单据附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(settleEntity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                logger.error("分包结算单删除附件失败，获取单据附件: {}, 原因: {}",
                        settleEntity.getId(), fileResp.getMsg());
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // The ids are joined with commas into one delete request, for example "11,12".
                String ids = StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ",");
                CommonResponse<String> fileDelResp = attachmentApi.delete(ids);
                if (!fileDelResp.isSuccess()) {
                    logger.error("分包结算单删除附件失败，附件id: {}, 原因: {}", ids, fileDelResp.getMsg());
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // Attachments are removed through the remote API before this transaction starts. The
            // transaction then covers only the seven table deletions. Boolean.TRUE.equals turns a
            // null result from execute into false.
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> deleteBySettleId(settleEntity.getId())));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("结算单据id-{}作废失败，", settleEntity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = Exception.class)
    public boolean deleteBySettleId(Long settleId) {
        settleMapper.deleteBySettleId(settleId);
        settleDeductMapper.deleteBySettleId(settleId);
        settleDetailMapper.deleteBySettleId(settleId);
        settleOddjobMapper.deleteBySettleId(settleId);
        settleOtherMapper.deleteBySettleId(settleId);
        settlePickingMapper.deleteBySettleId(settleId);
        settleSalaryMapper.deleteBySettleId(settleId);
        return true;
    }

    /**
     * The lock is released only when this call acquired it, and the Jedis connection is returned
     * in the inner finally even if the release throws. A null jedis means getResource failed, so
     * there is nothing to close.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) RedisTool.releaseLock(jedis, key, OPERATE);
        } finally {
            if (null != jedis) jedis.close();
        }
    }
}
