/*
 * Exchanges outgoing equipment appearance bills with supplier systems and records the supplier's
 * signature on them. Pushing a bill and voiding it both fetch the current system code, stamp it on
 * the entity, take a Redis lock keyed by bill type and bill id, call the supplier through the
 * data-push service, and judge success from the supplier's own response inside the transport
 * response. The multipart write-back stores the uploaded files and the signer details under the
 * same kind of lock. Every locking path borrows a pooled Jedis connection and hands it to
 * releaseLock in a finally block, which frees the lock only if it was taken.
 */
package com.lorlalio.business.proequipmentcorpout.appearance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorpout.appearance.bean.OutAppearanceEntity;
import com.lorlalio.business.proequipmentcorpout.appearance.mapper.OutAppearanceMapper;
import com.lorlalio.business.proequipmentcorpout.appearance.service.IOutAppearanceService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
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

@Service("outAppearanceService")
public class OutAppearanceServiceImpl extends BaseServiceImpl<OutAppearanceMapper, OutAppearanceEntity> implements IOutAppearanceService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Each locking method borrows one connection from this pool and returns it only through
     * releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;

    /**
     * Passed as the lock value to both tryLock and releaseLock, so a release matches the value
     * that the acquire set.
     */
    private final String OPERATE = "OUTAPPEARANCE";
    //单据类型编码
    private final static String BILL_TYPE = "EJCBT202210000054";

    //推送服务端请求
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentAppearance/saveAppearance";

    //通知供方作废
    private final String DELPUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentAppearance/deleteAppearance";


    /**
     * Supplies the current system code that every outgoing payload carries as systemId.
     */
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;


    @Override
    public boolean pushBillToSupCenter(OutAppearanceEntity entity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        // The connection is taken inside the try, after the system-code lookup, so the finally
        // block closes it on every path.
        Jedis jedis = null;
        // The lock key joins the bill type and the id, so bill type "ABC" with id 42 gives
        // "ABC::42"; each bill is locked on its own.
        String key = billTypeCode + "::" + entity.getId().toString();
        //获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // This is set before serialisation at the transData step, so the pushed JSON carries the
        // system code.
        entity.setSystemId(ejcCloudSystemCode.getData());
        try {
            jedis = jedisPool.getResource();
            // The expiry argument is 600 (10 * 60). If another push, void or write-back holds the
            // same key, this call returns false and sends nothing.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }else {
                //请求参数
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("transData", JSONObject.toJSONString(entity));
                //获取附件信息
                CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), billTypeCode, "projectMangerSign", null);
                if (fileResp.isSuccess()) {
                    Map<String, Map<String, InputStream>> files = new HashMap<>();
                    List<AttachmentVO> fileList = fileResp.getData();
                    List<Long> fileIds = new ArrayList<>();
                    for (AttachmentVO attach : fileList) {
                        fileIds.add(attach.getId());
                    }
                    // With no attachments, files stays empty and the bill is still pushed without
                    // any files.
                    if (CollectionUtils.isNotEmpty(fileList)) {
                        //批量获取文件流
                        Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                        //遍历文件流
                        Map<String, InputStream> file = new HashMap<>();
                        // The streams are copied into a new map and grouped under the single part
                        // name "file".
                        fileMap.keySet().stream().forEach(fileKey -> {
                            file.put(fileKey, fileMap.get(fileKey));
                        });
                        files.put("file", file);
                    }
                    logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(),  JSONObject.toJSONString(files));
                    logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(),  JSONObject.toJSONString(paramMap));
                    //发送推送单据信息
                    CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                    // Success needs two checks: the transport call must succeed, and its data must
                    // parse as a CommonResponse that also reports success.
                    if (syncReqResp.isSuccess()) {
                        CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                        if (billPushResp.isSuccess()) {
                            syncFlag = true;
                        } else {
                            logger.error("供方id-{}处理推送单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), billPushResp.getMsg());
                        }
                    } else {
                        logger.error("发送请求推送单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                    }
                } else {
                    logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
                }
            }
        } catch (Exception e) {
            logger.error("推送单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            // Any exception returns false here, and the finally block still releases the lock and
            // the connection.
            return syncFlag;
        } finally {
            releaseLock(jedis, locked,  key, OPERATE);
        }
        return syncFlag;
    }
    @Override
    public CommonResponse<String> updatePushBill(OutAppearanceEntity entity, String billTypeCode) {
        boolean locked = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + entity.getId().toString();
        //获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        // notSignature is reset and persisted before the lock is taken and before the supplier is
        // contacted, so this update is issued even when the void notice later fails.
        entity.setNotSignature(false);
        this.baseMapper.updateById(entity);
        logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if(!locked){
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }else {
                //根据实体信息构造json对象
                Map<String, String> paramMap = new HashMap<>();
                // The supplier is told which bill to void only by its id and the system code, sent
                // as a JSON body over POST.
                paramMap.put("id", entity.getId().toString());
                paramMap.put("systemId", entity.getSystemId());
                logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getId(), entity.getSupplierId());
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DELPUSH_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
                if (syncReqResp.isSuccess()) {
                    CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (!supHandleResp.isSuccess()) {
                        logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                        throw new BusinessException(supHandleResp.getMsg());
                    }
                    // On success the caller gets the supplier's own parsed response, not the
                    // transport wrapper.
                    return supHandleResp;
                } else {
                    logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                    throw new BusinessException(syncReqResp.getMsg());
                }
            }
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            // Every failure in the try, including the BusinessException thrown above with the
            // supplier's message, ends here and is rethrown with this generic message after the
            // lock is released.
            throw new BusinessException("推送供方异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // The authority header is passed on to the file handler with the uploaded parts.
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime must be a numeric epoch-millisecond string; if it is missing or not a
        // number, NumberFormatException is thrown before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // This JSON mapping tells handleReqFile how the uploaded file parts map to attachment
        // source types.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        // billId must name an existing bill, because the entity is dereferenced straight away.
        OutAppearanceEntity entity = super.selectById(billId);
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        // This uses the class's own bill type constant for the key, so it contends with pushes and
        // voids only when those were called with that same code.
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", entity.getId());
                // A lock failure returns a message; success returns null.
                return "单据签字信息回写加锁失败";
            } else {
                // The request must be multipart; otherwise the cast throws, and the exception is
                // logged and rethrown below.
                Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, mp, BILL_TYPE, authority, entity.getId().toString());
                List<Long> attchIdsList = new ArrayList<>();
                // Attachment ids from all mapping groups are flattened into one list, and null or
                // empty groups are skipped.
                for (List<Long> attachIds : attachIdsMap.values()) {
                    if(CollectionUtils.isNotEmpty(attachIds)){
                        attchIdsList.addAll(attachIds);
                    }
                }
                entity.setAttachIds(attchIdsList);
                // The signature flag is set here and saved together with the signer fields and
                // attachment ids in the call below.
                entity.setNotSignature(true);
                //保存或更新签字人信息等
                super.saveOrUpdate(entity, false);
            }
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", entity.getId(), e);
            msg = "单据签字信息回写失败！";
            // The original exception propagates to the caller after the finally block frees the
            // lock and the connection.
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String updateBillSupSignSync(Map<String, String> map) {
        String billId = map.get("billId");
        // billId must be a numeric string, or Long.valueOf throws before anything is saved.
        OutAppearanceEntity entity = super.selectById(Long.valueOf(billId));
        // Unlike the multipart write-back, the sign time is the server's current time, and no lock
        // or attachment handling is involved.
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(map.get("supOperatorPhone"));
        entity.setSupOperatorName(map.get("supOperatorName"));
        entity.setSupOperatorUserCode(map.get("supOperatorUserCode"));
        entity.setNotSignature(true);
        //保存或更新签字人信息等
        super.saveOrUpdate(entity);
        logger.info("单据签字回写成功");
        // The method always returns null when it completes.
        return null;
    }

    //释放锁
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // The connection is closed in the finally block even if releasing the lock throws, and it
        // is skipped when it is null because getResource never succeeded.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis)
                jedis.close();
        }
    }
}
