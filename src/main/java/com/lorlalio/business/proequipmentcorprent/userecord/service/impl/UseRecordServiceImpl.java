/*
 * Exchanges use-record bills with supplier systems through the linked-system push service, holding
 * a Redis lock on the bill during each exchange. pushBillToSupCenter sends the mapped bill, its
 * detail rows and attachments and reports success as a boolean; updatePushBill saves the bill and
 * asks the supplier to void its copy; updateBillSupSignSyncInfo takes the supplier's multipart
 * callback and stores the operator details and uploaded attachment ids. Each lock key is a bill
 * type code, "::" and the bill id, with OPERATE passed alongside, and releaseLock frees the lock
 * and returns the pooled connection.
 */
package com.lorlalio.business.proequipmentcorprent.userecord.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.proequipmentcorprent.userecord.bean.UseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.userecord.mapper.UseRecordMapper;
import com.lorlalio.business.proequipmentcorprent.userecord.service.IUseRecordService;
import com.lorlalio.business.proequipmentcorprent.userecord.vo.SupUseRecordSubVO;
import com.lorlalio.business.proequipmentcorprent.userecord.vo.SupUseRecordVO;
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

@Service("useRecordService")
public class UseRecordServiceImpl extends BaseServiceImpl<UseRecordMapper, UseRecordEntity> implements IUseRecordService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private JedisPool jedisPool;

    private final String OPERATE = "USE_RECORD";

    // 单据类型编码
    private static final String BILL_TYPE = "BT220302000000003";

    /**
     * 通知供应商接口请求地址
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentUseRecord/saveEquipmentUseRecord";

    /**
     * 通知供应商作废接口请求地址
     */
    private final String DELPUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentUseRecord/deleteEquipmentUseRecord";

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Override
    public boolean pushBillToSupCenter(UseRecordEntity entity, String billTypeCode) {
        // locked tells the finally block whether there is a lock to release; syncFlag stays false
        // unless the supplier confirms the bill.
        boolean locked = false;
        boolean syncFlag = false;
        // Example: for bill id 42 the key is the type code followed by "::42"; a null id throws
        // here, before any remote call.
        String key = billTypeCode + "::" + entity.getId().toString();

        // 查询当前系统编码保存到单据
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送计量单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // The system code is set on the entity before mapping, so it travels to the supplier
        // inside transData.
        entity.setSystemId(ejcCloudSystemCode.getData());

        Jedis jedis = jedisPool.getResource(); // 获取资源
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // A busy lock means another call holds this bill, and this push gives up with false
            // instead of waiting.
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            // The detail rows are mapped one by one into sub VOs and set on the header VO, and the
            // whole header goes into the single form field transData as JSON.
            SupUseRecordVO supVO = BeanMapper.map(entity, SupUseRecordVO.class);
            List<SupUseRecordSubVO> supDetailVOS = BeanMapper.mapList(entity.getUseRecordSubList(), SupUseRecordSubVO.class);
            supVO.setUseRecordSubList(supDetailVOS);
            paramMap.put("transData", JSONObject.toJSONString(supVO));
            // 获取附件
            CommonResponse<List<AttachmentVO>> fileResp =
                            attachmentApi.queryListBySourceId(entity.getId(), billTypeCode, "projectMangerSign", null);
            // Only attachments filed under projectMangerSign for this bill and type are fetched;
            // if that query fails nothing is sent and false is returned.
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                // With no attachments the files map stays empty and the bill is still pushed, only
                // without files.
                if (CollectionUtils.isNotEmpty(fileList)) {
                    // All attachments download in one batch, and the copy below files every stream
                    // under the single part name "file".
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送附件参数-{}", entity.getSupplierId(), JSONObject.toJSONString(files));
                logger.info("向供应商-{}推送计量单据参数-{}", entity.getSupplierId(), JSONObject.toJSONString(paramMap));

                // Data and files go to the system chosen by supplierId; this outer response only
                // says whether the request got through.
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, entity.getSupplierId().toString(), files);
                if (syncReqResp.isSuccess()) {
                    // The supplier's own verdict arrives as a CommonResponse serialised in the
                    // data string, and both levels must succeed before syncFlag becomes true.
                    CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if (billPushResp.isSuccess()) { // 推送成功给供应商单据
                        syncFlag = true;
                    } else { // 推送供应商单据处理异常
                        logger.error("供方id-{}处理推送单据id-{}失败, {}", entity.getSupplierId(), entity.getId(), billPushResp.getMsg());
                    }
                } else {
                    logger.error("发送请求推送单据id-{}给供方id-{}失败, {}", entity.getId(), entity.getSupplierId(), syncReqResp.getMsg());
                }
            } else {
                logger.error("获取单据id-{}对应附件信息失败, {}", entity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据id-{}给供方id-{} 异常，", entity.getId(), entity.getSupplierId(), e);
            // Any exception, such as a failed download or an unreadable reply, ends as false after
            // logging, and the finally block still releases the lock.
            return syncFlag;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    @Override
    public CommonResponse<String> updatePushBill(UseRecordEntity entity, String billTypeCode) {
        boolean locked = false;
        // Null until borrowed inside the try, so releaseLock's null check covers a failure in
        // getResource.
        Jedis jedis = null;
        String key = billTypeCode + "::" + entity.getId().toString();

        // 查询当前系统编码保存到单据
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", entity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        entity.setSystemId(ejcCloudSystemCode.getData());
        // The bill is saved here, before the lock is taken and before the supplier is called.
        entity.setNotSignature(false); // 修改签字标识

        this.baseMapper.updateById(entity); // 修改单据信息
        logger.info("修改签字信息：{}", JSONObject.toJSONString(entity));
        try {
            jedis = jedisPool.getResource(); // 获取资源
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", entity.getId().toString());
            paramMap.put("systemId", entity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", entity.getId(), entity.getSupplierId());

            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(
                            DELPUSH_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), entity.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) { // 推送供应商单据处理异常
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), syncReqResp.getMsg());
                // Failures at either level are raised as BusinessException, and the catch below
                // swaps their message for a generic one.
                throw new BusinessException(syncReqResp.getMsg());
            }
            CommonResponse<String> supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!supHandleResp.isSuccess()) { // 推送供应商单据处理异常
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", entity.getSupplierId(), entity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return supHandleResp;
        } catch (Exception e) {
            logger.error("通知供方单据id-{}作废异常，", entity.getId(), e);
            // Any exception in the try, the two raised above included, leaves as a
            // BusinessException with the same generic message; the details are only in the log.
            throw new BusinessException("推送供方异常!");
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest req) {
        String authority = req.getHeader("authority");
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String billId = req.getParameter("billId"); // 单据id
        String supOperatorName = req.getParameter("supOperatorName"); // 操作人
        String supOperatorPhone = req.getParameter("supOperatorPhone"); // 操作人手机号
        String supOperatorUserCode = req.getParameter("supOperatorUserCode"); // 操作人登录账号
        // supOperateTime must be epoch milliseconds; a missing or non-numeric value throws
        // NumberFormatException before any lock is taken.
        Date supOperateTime = new Date(Long.parseLong(req.getParameter("supOperateTime")));

        String nameSourceTypeMapping = req.getParameter("nameSourceTypeMapping"); //文件参数名称和sourceType映射
        Map<String, String> mp = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        // The operator fields are set on the loaded bill before locking, but nothing is saved
        // until the lock is held.
        UseRecordEntity entity = this.selectById(billId); //获取单据信息
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);

        // This callback gets no type code, so the key uses BILL_TYPE; it collides with
        // pushBillToSupCenter's lock only when that was called with the same code.
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据id-{}签字信息回写加锁失败！", entity.getId());
                return "单据签字信息回写加锁失败";
            }
            // The request must be multipart; otherwise the cast throws, and the exception is
            // rethrown after the finally releases the lock.
            Map<String, List<Long>> attachIdsMap =
                            FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) req, mp, BILL_TYPE,
                                            authority, entity.getId().toString());
            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            entity.setAttachIds(attchIdsList);
            // notSignature becomes true here, the opposite of what updatePushBill sets, and is
            // saved together with the new attachment ids.
            entity.setNotSignature(true);
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据id-{}签字信息回写异常，", entity.getId(), e);
            msg = "单据签字信息回写失败！";
            throw e;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        // Returns null on success or the lock message when the bill is held elsewhere; on an
        // exception msg is set but the exception is thrown, so it is never returned.
        return msg;
    }

    /**
     * 解锁
     *
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // The nested finally closes the connection, which returns it to the pool, even when
        // releasing the lock throws; with locked false the release is skipped, as after a failed
        // tryLock.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) {
                jedis.close(); // 释放资源
            }
        }
    }
}
