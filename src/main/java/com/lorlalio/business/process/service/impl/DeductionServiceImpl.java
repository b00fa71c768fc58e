/*
 * Synchronises DeductionEntity bills with a supplier system through ISystemDataPushService in
 * three ways: it pushes a bill with its attachments, asks the supplier to delete a pushed bill,
 * and writes back the supplier's signing details and uploaded files. Each entry point takes a
 * Redis lock on a "typeCode::id" key with the same OPERATE value and a 600 expiry argument, so
 * calls on the same key cannot overlap, and releaseLock frees the lock and closes the connection
 * in a finally block. Only the push path records its outcome, in bill_push_flag through
 * executeUpdate. The delete path only reports success and leaves that column to its caller.
 */
package com.lorlalio.business.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.process.bean.DeductionEntity;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.process.mapper.DeductionMapper;
import com.lorlalio.business.process.service.IDeductionService;
import com.lorlalio.business.process.vo.MeasureVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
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
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("deductionService")
public class DeductionServiceImpl extends BaseServiceImpl<DeductionMapper, DeductionEntity> implements IDeductionService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private JedisPool jedisPool;

    /**
     * Lock value given to RedisTool for every lock taken in this class; releaseLock passes the
     * same value back when unlocking.
     */
    private final String OPERATE = "DEDUCTION_BILL_SYNC";

    /**
     * Relative endpoint on the supplier side that receives transData, the attachment mapping and
     * the file streams.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/deduction/billSync";

    private final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/deduction/billDel";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    /**
     * Bill type code used for the signing write-back lock key and as the bill type FileUtil uses
     * when storing the returned files.
     */
    private final String billType = "BT211230000000006";

    /**
     * Returns true only when the transport call succeeds and the supplier's own response inside it
     * also reports success. Every failure path that follows the lookup of the bill id marks the
     * bill as not pushed through executeUpdate, so the stored flag always matches the return
     * value.
     */
    @Override
    public boolean pushBillToSupCenter(DeductionEntity deductionEntity,String billTypeCode, CooperateVO cooperateVO) {
        boolean locked = false;
        boolean syncFlag = false;
        Jedis jedis = null;
        // For billTypeCode "BT1" and id 42 the key is "BT1::42", the same key delPushBill builds,
        // so a push and a delete of one bill under one type code exclude each other.
        String key = billTypeCode + "::" + deductionEntity.getId().toString();
        // The system code is fetched before any Redis work, so a failure here returns without
        // opening a connection.
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            this.executeUpdate(deductionEntity.getId(),false);
            logger.error("推送扣奖罚单据-{}失败，获取当前系统编码失败,{}", deductionEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // Set on the entity so that it is serialised into transData below.
        deductionEntity.setSourceSystemId(ejcCloudSystemCode.getData());

        //发送给供方的单据不携带租户id
        deductionEntity.setTenantId(null);
        try {
            jedis = jedisPool.getResource();
            // If the lock is not obtained, locked stays false, so the finally block only closes
            // the connection and does not release a lock held by another call.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                this.executeUpdate(deductionEntity.getId(),false);
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("transData", JSONObject.toJSONString(deductionEntity));
            // A failed attachment lookup aborts the whole push (see the else branch below), even
            // though a bill without attachments would otherwise be sent.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(deductionEntity.getId(), null, null, null);
            if(fileResp.isSuccess()){
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                Map<String, String> fileSourceTypeMap = new HashMap<>();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach:fileList) {
                    // Keyed by file name, so when two attachments share a name the source type of
                    // the later one wins.
                    fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                    fileIds.add(attach.getId());
                }
                //附件业务类型映射表
                paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
                if(CollectionUtils.isNotEmpty(fileList)){
                    // All files are downloaded in one call, and each entry is wrapped in its own
                    // single-entry map. For example, result {"a.pdf": s1} becomes files {"a.pdf":
                    // {"a.pdf": s1}}.
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    fileMap.keySet().stream().forEach( fileKey -> {
                        Map<String, InputStream> file = new HashMap<>(1);
                        file.put(fileKey, fileMap.get(fileKey));
                        files.put(fileKey, file);
                    });
                }

                logger.info("向供应商-{}推送扣奖罚单据参数-{}", deductionEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                // When there are no attachments, files is empty and only paramMap is sent.
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, deductionEntity.getSupplierId().toString(), files);
                if(syncReqResp.isSuccess()){
                    // The transport layer returns the supplier's reply as a JSON string, which is
                    // parsed again into a CommonResponse. Both layers must succeed for the push to
                    // count.
                    CommonResponse<String> supResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                    if(supResp.isSuccess()){
                        this.executeUpdate(deductionEntity.getId(),true);
                        syncFlag = true;
                    }else{
                        this.executeUpdate(deductionEntity.getId(),false);
                        logger.error("供方id-{}处理推送扣奖罚单据id-{}失败, {}", deductionEntity.getSupplierId(), deductionEntity.getId(), supResp.getMsg());
                    }
                }else{
                    this.executeUpdate(deductionEntity.getId(),false);
                    logger.error("发送请求推送扣奖罚单据id-{}给供方id-{}失败, {}", deductionEntity.getId(), deductionEntity.getSupplierId(), syncReqResp.getMsg());
                }
            } else{
                this.executeUpdate(deductionEntity.getId(),false);
                logger.error("获取扣奖罚单据id-{}对应附件信息失败, {}", deductionEntity.getId(), fileResp.getMsg());
            }
        } catch (Exception e){
            this.executeUpdate(deductionEntity.getId(),false);
            logger.error("推送扣奖罚单据id-{}给供方id-{} 异常，", deductionEntity.getId(), deductionEntity.getSupplierId(), e);
        } finally {
            // Releases the Redis lock only if this call took it, and always closes the Jedis
            // connection. The early return before the try passes false for the same reason.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Changes only the bill_push_flag column of the row with this id. A null flag is treated like
     * false and records not pushed.
     */
    private void executeUpdate( Long id, Boolean flag){
        UpdateWrapper<DeductionEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.eq("id", id);
        if(Boolean.TRUE.equals(flag)){
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.推送成功.getStatus());
        }else{
            updateWrapper.set("bill_push_flag", BillPushStatusEnum.未成功推送.getStatus());
        }
        super.update(updateWrapper);
    }

    /**
     * Same locking and two-layer success check as the push, but it never writes bill_push_flag. A
     * true result only means the supplier accepted the delete.
     */
    @Override
    public boolean delPushBill(DeductionEntity deductionEntity,String billTypeCode) {
        boolean locked = false;
        boolean delSuc = false;
        Jedis jedis = null;
        String key = billTypeCode + "::" + deductionEntity.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送扣奖罚单据-{}失败，获取当前系统编码失败,{}", deductionEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        deductionEntity.setSourceSystemId(ejcCloudSystemCode.getData());
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                logger.error("单据作废失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // Only the source id and the source system id are sent, as a JSON POST body, which is
            // enough for the supplier to find the copy it received from the push.
            paramMap.put("sourceId", deductionEntity.getId().toString());
            paramMap.put("sourceSystemId", deductionEntity.getSourceSystemId());
            logger.info("扣奖罚单据id-{}弃审，通知供方-{}单据作废!", deductionEntity.getId(), deductionEntity.getSupplierId());
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(DEL_SUP_BILL_SERVER_URL, RequestMethod.POST, JSONObject.toJSONString(paramMap), deductionEntity.getSupplierId().toString());
            if(syncReqResp.isSuccess()){
                CommonResponse<String> supResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if(supResp.isSuccess()){
                    delSuc = true;
                }else{
                    logger.error("供方-{}处理扣奖罚单据id-{}作废失败, {}", deductionEntity.getSupplierId(), deductionEntity.getId(), supResp.getMsg());
                }
            }else{
                logger.error("发送请求通知供方-{} 扣奖罚单据id-{}作废失败, {}", deductionEntity.getSupplierId(), deductionEntity.getId(), syncReqResp.getMsg());
            }
        } catch (Exception e){
            logger.error("通知供方扣奖罚单据id-{}作废异常，", deductionEntity.getId(), e);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return delSuc;
    }
    /**
     * Returns null on success and a failure message otherwise. The request must be multipart,
     * because it is cast at the handleReqFile call; any other request type fails there and is
     * reported through the catch block.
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
        // supOperateTime is read as epoch milliseconds. A missing or non-numeric value throws
        // NumberFormatException here, before the bill lookup and the lock, and the exception
        // leaves the method.
        Date supOperateTime = new Date(Long.valueOf(request.getParameter("supOperateTime")));
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps file names to attachment source types, the same shape as the nameSourceTypeMapping
        // this class sends when pushing.
        Map<String,String> mp = JSONObject.parseObject(nameSourceTypeMapping,Map.class);

        DeductionEntity deductionEntity = super.selectById(billId);
        if (null == deductionEntity) {
            logger.error("扣奖罚单据id-{}不存在，签字信息回写失败！", billId);
            return "扣奖罚单据签字信息回写失败！";
        }
        deductionEntity.setSupOperateTime(supOperateTime);
        deductionEntity.setSupOperatorName(supOperatorName);
        deductionEntity.setSupOperatorPhone(supOperatorPhone);
        deductionEntity.setSupOperatorUserCode(supOperatorUserCode);
        deductionEntity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());

        // The key uses this class's billType constant, not a caller-supplied code, so it excludes
        // a push or delete only when those were called with the same code.
        String key = billType + "::" + deductionEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked){
                logger.error("单扣奖罚据id-{}签字信息回写加锁失败！", deductionEntity.getId());
                return "扣奖罚单据签字信息回写加锁失败";
            }
            // handleReqFile returns attachment ids grouped by key, and the loop flattens them
            // while skipping empty groups. For example, {"a":[1,2],"b":[]} becomes [1,2].
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, mp, billType, authority, deductionEntity.getId().toString());

            List<Long> attchIdsList = new ArrayList<>();
            for (List<Long>attachIds:attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
            deductionEntity.setAttachIds(attchIdsList);

            deductionEntity.setSupplierSignStatus(MeasureVO.SUP_HAS_SIGNED_STATUS);
            // The bill is saved before the notification is sent, so a failed notification is only
            // logged and the method still returns null.
            super.saveOrUpdate(deductionEntity, false);

            // sendMsg returns null when the push succeeds and otherwise the error message from the
            // message API.
            String msgSendResult = this.sendMsg(deductionEntity, "供方已签字提醒", "扣奖罚单据[" +  deductionEntity.getBillCode() + "]供方已签字完成");
            if(null != msgSendResult){
                this.logger.error("向用户-{}发送扣奖罚单据id-{}签字提醒失败，原因：{}", StringUtils.join(new Long[]{deductionEntity.getCreateUserId(), deductionEntity.getEmployeeId()}), deductionEntity.getId(), msgSendResult);
            }
        } catch (Exception e){
            logger.error("扣奖罚单据id-{}签字信息回写异常，", deductionEntity.getId(), e);
            msg = "扣奖罚单据签字信息回写失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Sends a saved "notice" through the "sys" channel to the bill's creator and employee, with
     * the current invocation user as sender. Null creator, employee or tenant ids throw here,
     * before anything is sent.
     */
    private String sendMsg( DeductionEntity deductionEntity, String subject, String content){
        String[] msgRecUserIds = {deductionEntity.getCreateUserId().toString(), deductionEntity.getEmployeeId().toString()};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);

        msgParameter.setContent(content);
        //设置主题
        msgParameter.setSubject(subject);
        //设置类型为通知
        msgParameter.setMsgType("notice");
        //设置租户id
        msgParameter.setTenantId(deductionEntity.getTenantId().toString());
        //设置保存标志位，即该消息是否保存到消息中心
        msgParameter.setSaveFlag(true);
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});
        CommonResponse<String> msgSendResp = pushMessageApi.pushMessage(msgParameter);
        if(!msgSendResp.isSuccess()){
            return msgSendResp.getMsg();
        }
        return null;
    }

    /**
     * The connection is closed even if releasing the lock throws. jedis is null when getResource
     * failed, and in that case nothing is closed.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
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
