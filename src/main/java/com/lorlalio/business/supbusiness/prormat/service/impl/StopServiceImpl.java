/*
 * Receives stop bills pushed from another system, records the supplier's signing confirmation and
 * reports it back, and voids bills. saveSyncBill parses the pushed JSON and uploaded files,
 * rejects a bill whose source id is already stored, saves it and sends a reminder.
 * updateBillConfirmState finds the signature attachment and the current user, then takes a Redis
 * lock on the bill, fills in the signer fields and sends them with the file to the source system.
 * It saves only when both the transport and the remote result succeed. billDel uses the same lock
 * key format to delete the attachments and then the bill with its details, so confirming and
 * voiding one bill exclude each other.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prormat.bean.StopEntity;
import com.lorlalio.business.supbusiness.prormat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.prormat.mapper.StopDetailMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.StopMapper;
import com.lorlalio.business.supbusiness.prormat.service.IStopService;
import com.lorlalio.business.supbusiness.prormat.vo.StopVO;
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

/**
 * 停用 停用
 *
 */
@Service("prormatStopService")
public class StopServiceImpl extends BaseServiceImpl<StopMapper, StopEntity> implements IStopService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Compared with the remote reply data to detect a permission refusal, which is then returned
     * to the caller unchanged.
     */
    private final static String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    /**
     * Supplies the connection for each per-bill lock; every borrowed connection is closed in
     * releaseLock.
     */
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

    // 文件对应的文件类型
    private static final String supSignFileSourceType = "supplierSignImg";

    // 锁的功能标识
    private static final String OPERATE = "supStopBill";

    // 单据类型编码
    private static final String BILL_CODE = BillTypeEnum.停用单.getCode();

    // 单据类型名称
    private static final String BILL_NAME = BillTypeEnum.停用单.getName();

    // 签字信息回写接口
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-prormat-web/openapi/stop/supSignSync";

    /**
     * Returns null on success, otherwise a message; the request must be multipart or the cast
     * before handleReqFile throws.
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to its source type; handleReqFile uses it to group the
        // stored attachments.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        StopEntity entity = JSONObject.parseObject(transData, StopEntity.class);
        // The pushed id is kept as sourceId, which the duplicate check below and the later
        // write-back (as billId) rely on; a pushed bill without an id fails here.
        entity.setSourceId(entity.getId().toString());
        // Runs before the duplicate check and save so that sender-side audit values never reach
        // the stored row.
        clearInvalidData(entity);
        // 去重校验
        StopEntity data = (StopEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), StopServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        // Stores the uploaded files and returns their attachment ids grouped by key.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        // Flattens all groups into one id list, skipping null or empty groups; for example groups
        // [3,4] and [] give [3,4].
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        // The reminder goes out only after the save has returned without throwing.
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    /**
     * Drops the sender's timestamps and update user code and stamps the current tenant, so the
     * record belongs to the receiving tenant.
     */
    private void clearInvalidData(StopEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Returns null on success, otherwise a message; the lookups before the try return early
     * without ever taking the lock.
     */
    @Override
    public String updateBillConfirmState(StopVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 42 the key is the bill code followed by "::42::sup"; billDel builds the same
        // key, so the two operations cannot overlap on one bill.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        Response fileResp = null;
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // When several signature files exist, only the first returned is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        try {
            jedis = jedisPool.getResource();
            // If the lock is not obtained the method returns before reading the bill; finally
            // still closes the connection and skips the release because locked is false.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            StopEntity entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据在系统中不存在或已被删除！";
            }
            // These fields change only the in-memory entity; they are persisted at the save below,
            // so any failure before it leaves the stored bill unsigned.
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // The download response stays open while its body stream is sent and is closed in
            // finally.
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            // Outer and inner maps are both keyed by the file name, matching the layout the push
            // service takes.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            // 发送签字信息回写处理请求 STR
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The time is sent as epoch milliseconds.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            // sourceSystemId selects which system receives the write-back.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // 对方返回无权限提示时直接返回该提示
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }
            // The reply data holds a nested response; the outer transport and this inner result
            // must both succeed.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            // 发送签字信息回写处理请求 END
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
            msg = "操作失败！";
        } finally {
            // The download is closed before the lock is released.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Voids a bill under the per-bill lock; returns null on success, otherwise a message.
     */
    @Override
    public String billDel(StopEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }

            // Null type filters fetch every attachment of the bill, whatever its bill or source
            // type.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Ids are joined with commas, e.g. 5 and 9 become "5,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // Boolean.TRUE.equals treats a null transaction result as failure; attachments are
            // deleted before this step, so a failure here returns with the files already removed.
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId())));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the bill row and its detail rows together; rollbackFor Exception also rolls back on
     * checked exceptions, and true is returned whenever no exception occurs.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases the lock only if it was acquired and closes the connection in finally even when
     * release throws; jedis is null when getResource failed. The OPERATE parameter shadows the
     * constant of the same name.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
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
