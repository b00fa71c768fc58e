/*
 * Keeps measure bills in step with the supplier's linked system: the push sends the bill as JSON
 * with its attachment streams, the void sends a small JSON body, and the signature write-back
 * takes signer fields and uploaded files from the supplier's request. All three borrow a Jedis
 * connection and take a Redis lock on "<code>::<bill id>" with OPERATE as value and expiry 600,
 * and releaseLock drops the lock only if it was taken and always closes the connection. The push
 * records its outcome in bill_push_flag through executeUpdate. The void leaves that column alone.
 */
package com.lorlalio.business.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.process.bean.MeasureEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.mapper.MeasureMapper;
import com.lorlalio.business.process.service.IMeasureService;
import com.lorlalio.business.process.vo.MeasureVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
 * 分包计量: the measure bill and its copy at the supplier's linked system, pushed on approval and
 * voided on take-back, as the deduction and registration bills are.
 */
@Service("measureService")
public class MeasureServiceImpl extends BaseServiceImpl<MeasureMapper, MeasureEntity> implements IMeasureService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private JedisPool jedisPool;

    /**
     * Lock value shared by every lock taken in this class and passed back unchanged on release.
     */
    private final String OPERATE = "MEASURE_BILL_SYNC";

    /**
     * Key prefix for the write-back lock and the bill type given to handleReqFile; push and void
     * build keys from the caller's code, so they contend with write-back only when that code
     * equals this one.
     */
    private static final String BILL_TYPE = "BT211227000000002";

    /**
     * Endpoint for the push, sent with files through exchangeDataAndFilesWithEachLinkSystem; the
     * void endpoint below takes a plain POST body instead.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/measure/billSync";

    private final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/measure/billDel";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Pushes the bill and its attachments to the supplier's linked system under a lock of the bill;
     * bill_push_flag records whether both the transport and the supplier succeeded.
     */
    @Override
    public boolean pushBillToSupCenter(MeasureEntity measureEntity, String billTypeCode, CooperateVO cooperateVO) {
        boolean locked = false;
        boolean syncFlag = false;
        Jedis jedis = null;
        // For example, code "X" and bill id 7 give "X::7"; delPushBill builds the same key, so a
        // push and a void of one bill exclude each other.
        String key = billTypeCode + "::" + measureEntity.getId().toString();
        // The system code is fetched before any connection or lock, so a failure here only marks
        // the bill not pushed.
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            this.executeUpdate(measureEntity.getId(), false);
            logger.error("推送分包计量单据-{}失败，获取当前系统编码失败,{}", measureEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // Set on the entity before it is serialised so the supplier receives it in transData; this
        // and the cleared tenant id stay on the caller's object after the call.
        measureEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        //发送给供方的单据不携带租户id
        measureEntity.setTenantId(null);
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // A held key means another operation on this bill is running; the bill is marked not
            // pushed and no request is sent.
            if (!locked) {
                this.executeUpdate(measureEntity.getId(), false);
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("transData", JSONObject.toJSONString(measureEntity));
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(measureEntity.getId(), null, null, null);
            // This return still runs the finally block, which releases the lock taken above.
            if (!fileResp.isSuccess()) {
                this.executeUpdate(measureEntity.getId(), false);
                logger.error("获取分包计量单据id-{}对应附件信息失败, {}", measureEntity.getId(), fileResp.getMsg());
                return false;
            }
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileResp.getData()) {
                // Keyed by file name, so two attachments sharing a name keep only the last source
                // type.
                fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                fileIds.add(attach.getId());
            }
            //附件业务类型映射表
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            // With no attachments the push still goes out, with an empty files map and an empty
            // mapping.
            if (CollectionUtils.isNotEmpty(fileIds)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                fileMap.keySet().forEach(fileKey -> {
                    // Each file name maps to a one-entry map of that same name to its stream.
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }
            logger.info("向供应商-{}推送分包计量单据参数-{}", measureEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, measureEntity.getSupplierId().toString(), files);
            // Both the transport response and the supplier's own CommonResponse parsed from its
            // data must report success; if the parse throws, the catch marks the bill not pushed.
            if (syncReqResp.isSuccess() && JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class).isSuccess()) {
                syncFlag = true;
            } else {
                logger.error("推送分包计量单据id-{}给供方id-{}失败, {}", measureEntity.getId(), measureEntity.getSupplierId(), syncReqResp.getData());
            }
            // One write records both outcomes, pushed when syncFlag is true and not pushed
            // otherwise.
            this.executeUpdate(measureEntity.getId(), syncFlag);
        } catch (Exception e) {
            this.executeUpdate(measureEntity.getId(), false);
            logger.error("推送分包计量单据id-{}给供方id-{} 异常，", measureEntity.getId(), measureEntity.getSupplierId(), e);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /** Writes only bill_push_flag of the bill. */
    private void executeUpdate(Long id, Boolean flag) {
        UpdateWrapper<MeasureEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        // A null flag counts as not pushed, like false.
        updateWrapper.set("bill_push_flag", Boolean.TRUE.equals(flag) ? BillPushStatusEnum.推送成功.getStatus() : BillPushStatusEnum.未成功推送.getStatus());
        super.update(updateWrapper);
    }

    /**
     * Voids the supplier's copy of the bill; true only when the transport and the supplier both
     * succeed. bill_push_flag is left to the caller.
     */
    @Override
    public boolean delPushBill(MeasureEntity measureEntity, String billTypeCode) {
        boolean locked = false;
        boolean delSuc = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + measureEntity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // No failure path in this method writes bill_push_flag.
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("作废分包计量单据-{}时获取当前系统编码失败,{}", measureEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        measureEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // The supplier finds its copy by this pair of source id and source system id alone.
            paramMap.put("sourceId", measureEntity.getId().toString());
            paramMap.put("sourceSystemId", measureEntity.getSourceSystemId());
            logger.info("分包计量单据id-{}弃审，通知供方-{}单据作废!", measureEntity.getId(), measureEntity.getSupplierId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_SUP_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), measureEntity.getSupplierId().toString());
            if (syncReqResp.isSuccess() && JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class).isSuccess()) {
                delSuc = true;
            } else {
                logger.error("通知供方-{} 分包计量单据id-{}作废失败, {}", measureEntity.getSupplierId(), measureEntity.getId(), syncReqResp.getData());
            }
        } catch (Exception e) {
            logger.error("通知供方分包计量单据id-{}作废异常，", measureEntity.getId(), e);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return delSuc;
    }

    @Override
    public ParamsCheckVO mnyCtrl(MeasureVO measureVO, boolean isAdd) {
        throw new UnsupportedOperationException("mnyCtrl");
    }

    /**
     * 供方签字回写：记下签字人与时间，存下签字附件，单据改为乙方已签字；失败时答复原因
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // Passed to handleReqFile with the uploaded files.
        String authority = request.getHeader("authority");
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        // Maps each uploaded file name to its attachment source type for handleReqFile.
        Map<String, String> mp = JSONObject.parseObject(request.getParameter("nameSourceTypeMapping"), Map.class);
        MeasureEntity measureEntity = super.selectById(billId);
        // A missing bill is answered at once, without a connection or a lock.
        if (measureEntity == null) {
            return "分包计量单据不存在";
        }
        // Epoch milliseconds; a missing or non-numeric value throws here, outside the try, so the
        // exception reaches the caller and no lock is taken.
        measureEntity.setSupOperateTime(new Date(Long.valueOf(request.getParameter("supOperateTime"))));
        measureEntity.setSupOperatorName(request.getParameter("supOperatorName"));
        measureEntity.setSupOperatorPhone(request.getParameter("supOperatorPhone"));
        measureEntity.setSupOperatorUserCode(request.getParameter("supOperatorUserCode"));
        // Uses BILL_TYPE rather than a passed code.
        String key = BILL_TYPE + "::" + measureEntity.getId().toString();
        try {
            // Borrowed inside the try so the finally closes it; if getResource throws, jedis stays
            // null, which releaseLock tolerates.
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("分包计量单据id-{}签字信息回写加锁失败！", measureEntity.getId());
                return "分包计量单据签字信息回写加锁失败";
            }
            // The cast needs a multipart request; any other request throws, and the catch answers
            // with the write-back failure message.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, measureEntity.getId().toString());
            List<Long> attachIds = new ArrayList<>();
            // Flattens ids from all source types into one list, skipping null or empty groups.
            for (List<Long> ids : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(ids)) {
                    attachIds.addAll(ids);
                }
            }
            measureEntity.setAttachIds(attachIds);
            measureEntity.setSupplierSignStatus(MeasureVO.SUP_HAS_SIGNED_STATUS);
            super.saveOrUpdate(measureEntity, false);
        } catch (Exception e) {
            logger.error("分包计量单据id-{}签字信息回写异常，", measureEntity.getId(), e);
            // The finally block still runs after this return, so the lock is released and the
            // connection closed.
            return "分包计量单据签字信息回写失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        // Null tells the caller the write-back succeeded; every failure returns a message instead.
        return null;
    }

    /**
     * The nested finally closes the connection even when the lock release throws.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String operate) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, operate);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
