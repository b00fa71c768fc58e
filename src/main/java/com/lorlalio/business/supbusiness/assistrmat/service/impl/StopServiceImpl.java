/*
 * Receives stop bills pushed from another system, lets the supplier side confirm them by sending
 * the signed file back, and voids them. saveSyncBill parses the pushed JSON, rejects repeats by
 * source id, stores the uploaded files as attachments and sends a reminder. updateBillConfirmState
 * and billDel both take a Redis lock on the same key format before touching a bill, and both free
 * it through releaseLock in their finally blocks. A confirmation is saved locally only after the
 * pushing system accepts the write-back, and a void removes attachments before deleting the header
 * and detail rows in one transaction.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistrmat.bean.StopEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.StopDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.StopMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IStopService;
import com.lorlalio.business.supbusiness.assistrmat.vo.StopVO;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.InputStream;
import java.util.ArrayList;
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
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("assistrmatStopService")
public class StopServiceImpl extends BaseServiceImpl<StopMapper, StopEntity> implements IStopService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private StopDetailMapper detailMapper;
    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Source type that marks the supplier's signed file among a bill's attachments.
     */
    private static final String supSignFileSourceType = "stopMSupplier";

    /**
     * Passed as the owner value to both tryLock and releaseLock, so release uses the same value
     * that acquired the lock.
     */
    private static final String OPERATE = "supStopBill";
    private static final String BILL_CODE = BillTypeEnum.停用单.getCode();
    private static final String BILL_NAME = BillTypeEnum.停用单.getName();
    /**
     * Path on the pushing system that receives the supplier signature write-back.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/stop/supSignSync";

    @Override
    public String saveSyncBill(HttpServletRequest request) {
        // The authority header travels with the push and is handed on to file handling as its
        // context.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to the attachment source type that handleReqFile should
        // file it under.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        // The pushed id becomes sourceId, which is the duplicate check key used below, so a second
        // push of the same bill is refused.
        StopEntity entity = JSONObject.parseObject(transData, StopEntity.class);
        entity.setSourceId(entity.getId().toString());
        // 清理脏数据，让数据可以正常保存
        clearInvalidData(entity);
        StopEntity data = (StopEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), StopServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        // 处理附件
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Flattens the per-type id lists into one list, skipping null or empty ones.
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        // A null result means success; any string returned is an error message for the caller.
        return null;
    }

    /**
     * Drops the sender's timestamps and updater code and stamps the current tenant so the record
     * saves under this tenant.
     */
    private void clearInvalidData(StopEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    @Override
    public String updateBillConfirmState(StopVO vo) {
        final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        // Key is bill code, id and "::sup", e.g. id 42 gives "<code>::42::sup"; billDel builds the
        // same key, so a confirm and a void of one bill cannot run at once.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";

        // 查询签字文件记录
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // When several signed files exist, only the first returned is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);

        // 查询当前用户的基本信息，组装到entity
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }

        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        StopEntity entity = null;
        try {
            jedis = jedisPool.getResource();
            // The lock gets 10 * 60 = 600 as its expiry argument; a failed tryLock means another
            // confirm or void holds this bill.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // Re-read under the lock; null means the bill was deleted meanwhile.
            entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            // Signer fields are set first because the write-back parameters below are read from
            // the entity; they are persisted only at the save after a successful callback.
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // 收集签字文件，推送给单据推送方，回写成功后更新当前单据
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // The download body stream is keyed by file name and nested under that same name in
            // the files map.
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sign time is sent as epoch milliseconds.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // The remote side answers with this exact permission text as data when access is not
            // granted, so it is matched literally.
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }
            // The data is itself a JSON CommonResponse produced by the remote handler.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
            msg = "操作失败！";
        } finally {
            // Closing the download response releases its stream and connection.
            if (null != fileResp) {
                fileResp.close();
            }
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Voids a bill under the same lock as confirmation: attachments are removed first and any
     * failure stops before the rows are touched.
     */
    @Override
    public String billDel(StopEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // 查询附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            // 清除附件
            if (CollectionUtils.isNotEmpty(files)) {
                // Ids are joined with commas, e.g. attachments 5 and 9 give "5,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // 删除主表及明细信息
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId()));
            if (delResult) {
                return msg;
            } else {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the header row and then its detail rows; the result is always true unless an
     * exception rolls both back.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases only a lock this call acquired, and the outer finally returns the connection to the
     * pool even when the release throws or jedis was never obtained.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if (null != jedis) jedis.close();
        }
    }
}
