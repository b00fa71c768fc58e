/*
 * Backs the deduction bill service with MyBatis-Plus and Redis. Pushed bills are stored with
 * saveOrUpdate and found again by tenant and sourceId. updateBillConfirmState and billDel both
 * take a lock keyed by the bill id before their remote attachment and write-back calls. Both
 * return null on success and a message on failure, and they turn exceptions into a generic
 * message. releaseLock runs in each finally block, so the Redis connection is handed back on every
 * path that obtained one.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.DeductionEntity;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.prosub.process.mapper.DeductionMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IDeductionService;
import com.lorlalio.business.supbusiness.prosub.process.vo.DeductionVO;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The subcontractor's reward and deduction bills, as its registrations: the company's bill is kept,
 * signed (the company is told) or deleted, each under one Redis lock per bill.
 */
@Service("deductionService")
public class DeductionServiceImpl extends BaseServiceImpl<DeductionMapper, DeductionEntity> implements IDeductionService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Bill type used both as the attachment filter and as the prefix of the lock key.
     */
    private final String billType = "BT211230000000006";
    private final String supSignFileSourceType = "supplierSignImg";
    /**
     * Lock value; the release must pass the same value.
     */
    private final String OPERATE = "supDeductionBill";
    /**
     * Path on the source system that receives the signature write-back.
     */
    private final String BILL_WITER_BACK_SERVER_URL = "/ejc-prosub-web/openapi/deduction/supSignSync";

    @Override
    public boolean saveSyncBill(DeductionEntity deductionEntity) {
        return super.saveOrUpdate(deductionEntity, false);
    }

    @Override
    public DeductionEntity getBySourceId(String sourceId) {
        QueryWrapper<DeductionEntity> entityQuery = new QueryWrapper<>();
        // The tenant condition keeps an equal sourceId of another tenant from matching.
        entityQuery.eq("tenant_id", InvocationInfoProxy.getTenantid());
        entityQuery.eq("source_id", sourceId);
        return super.getOne(entityQuery);
    }

    @Override
    public String updateBillConfirmState(DeductionVO deductionVO) {
        // For id 7 the key is billType + "::7::sup"; billDel builds the same key, so signing and
        // deleting cannot overlap on one bill.
        String key = billType + "::" + deductionVO.getId().toString() + "::sup";
        // The signature file lookup and user query run before the lock, so their failures return
        // without touching Redis.
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(deductionVO.getId(), billType, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            return "没找到匹配的签字文件";
        }
        // When several signature files match, only the first is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        // These start empty or false, so the finally block can tell what was actually acquired.
        Jedis jedis = null;
        Response fileResp = null;
        boolean locked = false;
        try {
            jedis = jedisPool.getResource();
            // If tryLock throws, locked stays false and only the connection is closed.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                // Returning here still runs finally, which closes the connection but leaves the
                // other holder's lock in place.
                return "单据已被修改，请勿重复操作！";
            }
            // Read under the lock, so a bill deleted meanwhile is not saved back.
            DeductionEntity entity = super.selectById(deductionVO.getId());
            // These setters change only the loaded entity; nothing is written until the source
            // system accepts the write-back.
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            // Every map is keyed by the file name, so exactly this one file is sent.
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sent as epoch milliseconds; a time 1000 ms after the epoch becomes "1000".
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL,
                    params, entity.getSourceSystemId(), files);
            if (!writeBackResp.isSuccess()) {
                logger.error("奖罚单据id-{}签字信息回写发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "奖罚单据签字信息回写发送请求失败";
            }
            // The remote body is itself a JSON CommonResponse, so both the transport and the
            // remote handling must succeed.
            CommonResponse<?> operateResp = JSONObject.parseObject(writeBackResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("奖罚单据id-{}签字信息回调处理失败，{}", entity.getId(), operateResp.getMsg());
                return "奖罚单据签字信息回调处理失败";
            }
            // Signed here only once the company took the signature.
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            // Any exception becomes this generic message.
            logger.error("奖罚单据id-{}签字异常，", deductionVO.getId(), e);
            return "操作失败！";
        } finally {
            // The downloaded file response is closed on every path once it has been obtained.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key);
        }
        // Null means success to callers, which treat non-blank text as the error.
        return null;
    }

    @Override
    public String billDel(DeductionEntity deductionEntity) {
        // Same key as signing, so a delete fails while a signature is in progress.
        String key = billType + "::" + deductionEntity.getId().toString() + "::sup";
        Jedis jedis = null;
        boolean locked = false;
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // No type filters are passed, so every attachment under the bill id is fetched.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(deductionEntity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            if (CollectionUtils.isNotEmpty(fileResp.getData())) {
                // All ids go in one call, comma-joined, so [11, 12] gives "11,12"; the call is
                // skipped when there are none.
                CommonResponse<String> fileDelResp = attachmentApi.delete(fileResp.getData().stream()
                        .map(file -> String.valueOf(file.getId())).collect(Collectors.joining(",")));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // The row is deleted only after its attachments are gone; if this throws, the
            // attachments stay deleted.
            baseMapper.deleteByDeductId(deductionEntity.getId());
        } catch (Exception e) {
            logger.error("奖罚单据id-{}作废失败，", deductionEntity.getId(), e);
            return "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key);
        }
        return null;
    }

    /** Unlocks only a lock this call took; always gives the connection back. */
    private void releaseLock(Jedis jedis, boolean locked, String key) {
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
}
