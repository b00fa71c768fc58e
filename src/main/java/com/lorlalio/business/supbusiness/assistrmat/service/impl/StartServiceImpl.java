/*
 * Receives bills pushed from another system, stores them with their attachments and tells local
 * users. It lets the supplier side confirm a stored bill by sending the signature file and
 * operator details back to the pushing system, and it deletes bills together with their
 * attachments and detail rows. Confirmation and deletion both take the same per-bill Redis lock
 * key, built from the bill type code and the bill id, so the two cannot run on one bill at the
 * same time. Each public method returns null on success and a message string on failure.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.supbusiness.assistrmat.bean.StartEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.StartDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.StartMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IStartService;
import com.lorlalio.business.supbusiness.assistrmat.vo.StartVO;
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

/**
 * @Description 启用
 */
@Service("assistrmatStartService")
public class StartServiceImpl extends BaseServiceImpl<StartMapper, StartEntity> implements IStartService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Exact text that the remote system returns as data when it refuses the write-back call; it is
     * matched as a whole string, not parsed.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private StartDetailMapper detailMapper;
    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Attachment source type under which the supplier's signature file is looked up during
     * confirmation.
     */
    private static final String supSignFileSourceType = "startMSupplier";
    /**
     * Value stored in the Redis lock; the same value is passed when releasing, so the release
     * applies to this operation's lock.
     */
    private static final String OPERATE = "supStartBill";
    /**
     * Bill type code used in lock keys, attachment queries and pushed-file handling.
     */
    private static final String BILL_CODE = BillTypeEnum.启用单.getCode();
    private static final String BILL_NAME = BillTypeEnum.启用单.getName();
    // 关联客户端方签字信息回写处理请求url
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/start/supSignSync";

    /**
     * Expects a multipart request with an "authority" header and "transData" and
     * "nameSourceTypeMapping" parameters. The mapping is parsed before the blank check, so it is
     * read even when the call then fails for empty content.
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> map = (Map<String, String>) JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        if (StringUtils.isBlank(transData)) {return "单据同步失败，单据内容为空！";}
        StartEntity entity = JSONObject.parseObject(transData, StartEntity.class);
        // transData must carry an id, or toString throws here. The pushed id is kept as sourceId
        // so that a second push of the same bill is found by the lookup below.
        entity.setSourceId(entity.getId().toString());
        clearInvalidData(entity);
        // 查询单据是否已经入库
        StartEntity data = EntityUtil.selectOneService("source_id", entity.getSourceId(), StartServiceImpl.class);
        // A repeated push is refused with a message rather than updating the stored bill.
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        // The cast needs a multipart request; a plain request throws ClassCastException here.
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Flattens the per-key id lists and skips null or empty ones, e.g. {a:[1,2], b:[]} gives
        // [1,2].
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        // 发送消息
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    /**
     * Drops the sender's timestamps and updater code and replaces its tenant with the tenant of
     * the current invocation.
     */
    private void clearInvalidData(StartEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Checks that a signature file exists and loads the current user before taking the lock.
     * Inside the lock it fills in the confirmer fields, posts them with the file to the source
     * system, and saves only when both the transport and the remote handling succeed. Any early
     * return leaves the stored bill unchanged.
     */
    @Override
    public String updateBillConfirmState(StartVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        // For bill id 42 the key is "<bill code>::42::sup"; billDel builds the same key, so both
        // methods lock the same bill.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        // 查询当前签字文件信息
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // Only the first returned signature file is used, even if several match.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        StartEntity entity = null;
        try {
            jedis = jedisPool.getResource();
            // 加锁防止重复签字操作
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // On a failed lock the finally block still runs, but with locked false it only closes
            // the connection.
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // The bill is read again after locking so that the update works on its current state;
            // a missing row is reported like a concurrent change.
            entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            // 设置确认人员信息
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // 签字信息通知单据推送方 systemId
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            // Outer and inner maps are both keyed by the file name, and the mapping below gives
            // that name the file's source type.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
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
            // Sent as epoch milliseconds, e.g. "1700000000000".
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            // The target system is the one recorded on the bill as its source.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // 请求关联项目处理是否成功
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }
            // The data is itself a serialized response from the remote handler: the outer success
            // covers the call, this one covers the processing.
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
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String billDel(StartEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // 加锁防止重复操作
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }

            //删除附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Ids are sent as one comma-joined string, e.g. "7,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // 删除单据
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId())));
            if (delResult) {
                return msg;
            }
            return "操作失败，单据删除失败！";
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the header row and then its detail rows by parent id, rolling back both on any
     * exception.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Unlocks only when the lock was taken, and the inner finally returns the connection to the
     * pool even if unlocking throws. jedis is null when getting the connection failed.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {RedisTool.releaseLock(jedis, key, OPERATE);}
        } finally {if (null != jedis) {jedis.close();}}
    }

}
