/*
 * Pushes appearance bills with their signature attachments to a supplier's linked system, asks
 * that system to void a bill, and stores the supplier's signature write-back along with its
 * uploaded files. Each operation locks the bill under a Redis key of bill type, "::" and bill id,
 * with value APPEARANCE and a span of 10 * 60, before its remote call or attachment save.
 * releaseLock then frees the lock and returns the Jedis connection in a finally block. Remote
 * calls go through ISystemDataPushService, and the supplier's reply comes back as a JSON string
 * inside the outer response. That string is parsed into a second CommonResponse, so success needs
 * both levels to succeed. Push reports failure as false, voiding throws BusinessException, and the
 * write-back returns null or a message.
 */
package com.lorlalio.business.proequipmentcorprent.appearance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.appearance.bean.AppearanceEntity;
import com.lorlalio.business.proequipmentcorprent.appearance.mapper.AppearanceMapper;
import com.lorlalio.business.proequipmentcorprent.appearance.service.IAppearanceService;
import com.lorlalio.business.proequipmentcorprent.appearance.vo.SupAppearanceSubVO;
import com.lorlalio.business.proequipmentcorprent.appearance.vo.SupAppearanceVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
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

@Service("appearanceService")
public class AppearanceServiceImpl extends BaseServiceImpl<AppearanceMapper, AppearanceEntity> implements IAppearanceService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Lock value passed to both tryLock and releaseLock for every bill lock taken in this class.
     */
    private final String OPERATE = "APPEARANCE";

    /**
     * Bill type the signature write-back uses for its lock key and as the attachment source type.
     * The other two methods take the bill type from their caller instead.
     */
    private static final String BILL_TYPE = "BT220302000000006";

    /**
     * Supplier-side path that receives a bill with files. The supplier id passed with it picks
     * which linked system gets the call.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentAppearance/saveAppearance";

    /**
     * Supplier-side path that voids a bill. It is called with a JSON body holding only id and
     * systemId.
     */
    private final String DELPUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentAppearance/deleteAppearance";

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Sends the bill as JSON under transData, plus its projectMangerSign attachments, to the
     * supplier's system. It returns true only when the transport call and the supplier's own reply
     * both succeed. Every failure, including a failed attachment lookup or any exception, is
     * logged and becomes false, so callers must check the result.
     */
    @Override
    public boolean pushBillToSupCenter(AppearanceEntity appearance, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        //单据锁key
        String key = billTypeCode + "::" + appearance.getId().toString();
        // 获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // The system code is fetched before a Redis connection is taken, so this failure returns
        // without touching the pool or the lock.
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", appearance.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // Set before mapping so the system id travels inside the transData payload.
        appearance.setSystemId(ejcCloudSystemCode.getData());
        //获取redis
        Jedis jedis = jedisPool.getResource();
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            // A second caller for the same bill fails to lock and returns false here rather than
            // waiting. The finally block still runs, and with locked false it only closes the
            // connection.
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            SupAppearanceVO supVO = BeanMapper.map(appearance, SupAppearanceVO.class);
            // Child rows are mapped on their own and set on the header VO, so the payload carries
            // them as SupAppearanceSubVO.
            List<SupAppearanceSubVO> supDetailVOS = BeanMapper.mapList(appearance.getAppearanceSubList(), SupAppearanceSubVO.class);
            supVO.setAppearanceSubList(supDetailVOS);
            paramMap.put("transData", JSONObject.toJSONString(supVO));
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(appearance.getId(), billTypeCode, "projectMangerSign", null);
            // A failed attachment lookup skips the push entirely and leaves the result false.
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                // Ids are gathered before the emptiness check. With no attachments, files stays
                // empty and the bill is pushed without a file part.
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                if (CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    // The downloaded streams are copied under their returned names into one map,
                    // which is nested under the part name "file" for the exchange call.
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(key2 -> {
                        file.put(key2, fileMap.get(key2));
                    });
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送附件参数-{}", appearance.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", appearance.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, appearance.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The transport reply carries the supplier's own CommonResponse as a JSON
                    // string. A transport success with a supplier-side failure still yields false.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) {
                        syncFlag = true;
                    } else {
                        logger.error("供方id-{}处理推送单据id-{}失败, {}", appearance.getSupplierId(), appearance.getId(), billPushResp.getMsg());
                    }
                } else {
                    logger.error("发送请求推送单据id-{}给供方id-{}失败, {}", appearance.getId(), appearance.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                logger.error("获取单据id-{}对应附件信息失败, {}", appearance.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so the method falls through and returns
            // syncFlag as false.
            logger.error("推送单据id-{}给供方id-{} 异常，", appearance.getId(), appearance.getSupplierId(), e);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Marks the bill as not signed and saves it, then asks the supplier's system to void it. It
     * returns the supplier's reply on success and an error response when the system code or the
     * lock cannot be had. Any remote failure is thrown as BusinessException.
     */
    @Override
    public CommonResponse<String> updatePushBill(AppearanceEntity appearance, String billTypeCode) {
        boolean locked = false;
        // Starts null because the connection is taken inside the try. releaseLock skips closing it
        // when it is still null.
        Jedis jedis = null;
        //单据锁key
        String key = billTypeCode + "::" + appearance.getId().toString();
        // 获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", appearance.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        appearance.setSystemId(ejcCloudSystemCode.getData());
        appearance.setNotSignature(false);
        // This database write happens before the lock is taken and before the supplier answers, so
        // the bill lock does not guard it.
        baseMapper.updateById(appearance);
        logger.info("修改签字信息：{}", JSONObject.toJSONString(appearance));
        try {
            //获取redis
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", appearance.getId().toString());
            paramMap.put("systemId", appearance.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", appearance.getSupplierId(), appearance.getId());
            // Sent as a POST with a JSON body. The supplier id routes the call to that supplier's
            // linked system.
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DELPUSH_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), appearance.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", appearance.getSupplierId(), appearance.getId(), syncReqResp.getMsg());
                // Thrown inside the try, so the catch below replaces this message with the generic
                // one. The specific reason survives only in the log.
                throw new BusinessException(syncReqResp.getMsg());
            }
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!supHandleResp.isSuccess()) {
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", appearance.getSupplierId(), appearance.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return supHandleResp;
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", appearance.getId(), e);
            throw new BusinessException("推送供方异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * Stores the supplier's signature write-back on the bill named by billId. It saves the
     * operator's name, phone, account and time from the request parameters, plus the uploaded
     * files as attachments. It returns null on success and a message when the lock is already
     * held. Other failures are logged and rethrown.
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        //请求参数
        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime is read as epoch milliseconds, so 1000 becomes one second after the
        // epoch. A missing or non-numeric value throws NumberFormatException here, before any lock
        // is taken.
        Date supOperateTime = new Date(Long.parseLong(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps request file names to attachment source types, for handleReqFile to sort the
        // uploads.
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        AppearanceEntity entity = super.selectById(billId);
        //供方填报时间
        entity.setSupOperateTime(supOperateTime);
        //供方填报人
        entity.setSupOperatorName(supOperatorName);
        //供方填报人手机号
        entity.setSupOperatorPhone(supOperatorPhone);
        //供方填报人账号
        entity.setSupOperatorUserCode(supOperatorUserCode);
        //单据锁key
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            //给单据加锁
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", entity.getId());
                return "单据签字信息回写加锁失败";
            }
            //批量保存附件
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, BILL_TYPE, authority, entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            // Ids from every source type are flattened into one list, skipping null or empty
            // groups. For example, {a:[1,2], b:[]} gives [1,2].
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            // True here is the opposite of the false that updatePushBill sets when the bill is
            // voided.
            entity.setNotSignature(true);
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", entity.getId(), e);
            msg = "单据签字信息回写失败！";
            throw e;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }


    /**
     * 释放锁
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
}
