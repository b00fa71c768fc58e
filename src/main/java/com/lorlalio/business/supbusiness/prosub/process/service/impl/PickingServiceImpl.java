/*
 * Keeps picking bills synced from a source system: it saves and looks them up, records a
 * supplier's signature confirmation and sends it back to that system, and voids bills by deleting
 * their attachments and rows. getBySourceId loads the header for the current tenant, then attaches
 * its two store-detail lists and its totals through the store and total services. Confirmation and
 * voiding both take a Redis lock built from the bill type, the bill id and "::sup". Both hand that
 * lock to releaseLock in a finally block, so the Jedis connection is returned on every exit path.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingEntity;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingStoreEntity;
import com.lorlalio.business.supbusiness.prosub.process.bean.PicKingTotalEntity;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.prosub.process.mapper.PickingMapper;
import com.lorlalio.business.supbusiness.prosub.process.mapper.PickingStoreMapper;
import com.lorlalio.business.supbusiness.prosub.process.mapper.PickingTotalMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingService;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingStoreService;
import com.lorlalio.business.supbusiness.prosub.process.service.IPickingTotalService;
import com.lorlalio.business.supbusiness.prosub.process.vo.PicKingVO;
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
 * <p>
 * 劳务用工管理-领料登记表 服务实现类
 * </p>
 *
 */
@Service("pickingService")
public class PickingServiceImpl extends BaseServiceImpl<PickingMapper, PicKingEntity> implements IPickingService {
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
    private PickingMapper pickingMapper;

    @Autowired
    private PickingStoreMapper pickingStoreMapper;
    @Autowired
    private PickingTotalMapper pickingTotalMapper;
    @Autowired
    private IPickingStoreService pickingStoreService;
    @Autowired
    private IPickingTotalService pickingTotalService;
    @Autowired
    private PlatformTransactionManager transactionManager;


    /**
     * Used both as the business type when querying attachments and as the prefix of the per-bill
     * lock key.
     */
    private final String billType = "BT220117000000002";
    /**
     * Attachment source type that picks out supplier signature files among a bill's attachments.
     */
    private final String supSignFileSourceType = "supplierSignImg";
    /**
     * Lock owner value, passed identically to tryLock and to releaseLock.
     */
    private final String OPERATE = "pickingBill";


    /**
     * Path on the source system that receives the signature write-back, resolved through the
     * bill's source system id.
     */
    private final String BILL_WITER_BACK_SERVER_URL =
            "/ejc-prosub-web/openapi/picking/supSignSync";


    @Override
    public boolean saveSyncBill(PicKingEntity pickingEntity) {
        return super.saveOrUpdate(pickingEntity, false);
    }

    /**
     * Returns null when no header matches the source id within the current tenant. Each child list
     * is set only when its query returns rows, so an empty result leaves that field as the entity
     * already had it.
     */
    @Override
    public PicKingEntity getBySourceId(String sourceId) {
        QueryWrapper<PicKingEntity> entityQuery = new QueryWrapper<>();
        Long tenantId = InvocationInfoProxy.getTenantid();
        entityQuery.eq("tenant_id", tenantId);
        entityQuery.eq("source_id", sourceId);
        PicKingEntity picKing = super.getOne(entityQuery);
        if (null == picKing) {
            return null;
        }

        // 进料明细信息
        List<PicKingStoreEntity> picKingStoreList = pickingStoreService.queryListByMeasureIdO(picKing.getId());
        if (CollectionUtils.isNotEmpty(picKingStoreList)) {
            picKing.setOutList(picKingStoreList);
        }

        //入库明细
        List<PicKingStoreEntity> picKingStoreList1 = pickingStoreService.queryListByMeasureIdE(picKing.getId());
        if (CollectionUtils.isNotEmpty(picKingStoreList1)) {
            picKing.setExitList(picKingStoreList1);
        }

        // 合计
        List<PicKingTotalEntity> picKingTotalList = pickingTotalService.queryListByMeasureId(picKing.getId());
        if (CollectionUtils.isNotEmpty(picKingTotalList)) {
            picKing.setTotalList(picKingTotalList);
        }
        return picKing;
    }
    @Override
    public String updateBillConfirmState(PicKingVO picKingVO) {
        String msg = null;
        Jedis jedis = null;
        Response fileResp = null;
        boolean locked = false;
        // For bill id 42 the key is "BT220117000000002::42::sup", the same key billDel builds, so
        // confirming and voiding one bill contend for one lock.
        String key = billType + "::" + picKingVO.getId().toString() + "::sup";

        // 查询单据签字文件信息
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(picKingVO.getId(),
                billType, supSignFileSourceType, null
        );
        if (!attachsResp.isSuccess()) {
            return "查询签字文件信息失败!";
        } else {
            if (CollectionUtils.isEmpty(attachsResp.getData())) {
                return "没找到匹配的签字文件";
            }
        }

        // When several signature attachments match, only the first in the returned list is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);


        // 查询当前用户信息，签字信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }

        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), picKingVO.getId());


        // 上锁
        try {
            jedis = jedisPool.getResource();
            // tryLock returns false instead of waiting, and that is reported as a concurrent
            // modification.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);

            // 上锁未成功时，视为数据被修改
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }

            // Read under the lock, so a bill voided meanwhile is not saved back.
            PicKingEntity picKing = super.selectById(picKingVO.getId());

            // 设置签字相关信息
            picKing.setSupOperateTime(new Date());
            picKing.setSupOperatorPhone(user.getUserMobile());
            picKing.setSupOperatorName(user.getUserName());
            picKing.setSupOperatorUserCode(user.getUserCode());
            picKing.setSupOperateFileId(supSignFile.getId());
            picKing.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());

            // 单据确认回写第三方

            // 获取签字原件文件
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, String> params = new HashMap<>();
            Map<String, InputStream> signFile = new HashMap<>();
            // The outer map is keyed by file name and holds an inner map of file name to stream.
            // The same name also keys nameSourceTypeMapping, which is sent as a JSON string
            // parameter.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);

            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));

            // 源系统单据id
            params.put("billId", picKing.getSourceId());

            // 添加签字信息
            params.put("supOperatorName", picKing.getSupOperatorName());
            params.put("supOperatorPhone", picKing.getSupOperatorPhone());
            params.put("supOperatorUserCode", picKing.getSupOperatorUserCode());
            params.put("supOperateTime", String.valueOf(picKing.getSupOperateTime().getTime()));

            logger.info("领料结算单id-{}已签字，通知单据推送方systemId-{},参数-{}",
                    picKing.getId(), picKing.getSourceSystemId(), JSONObject.toJSONString(params));


            CommonResponse<String> writeBackResp =
                    systemDataPushService.exchangeDataAndFilesWithThirdSystem(
                            BILL_WITER_BACK_SERVER_URL, params, picKing.getSourceSystemId(), files);
            logger.error("领料结算单签字信息回写发送请求结果，{}", JSONObject.toJSONString(writeBackResp));

            // Success is checked at two levels: first whether the request itself went through,
            // then, below, the source system's own reply.
            if (!writeBackResp.isSuccess()) {
                logger.error("领料结算单据id-{}签字信息回写发送请求失败，{}", picKing.getId(), writeBackResp.getMsg());
                return "领料结算单据签字信息回写发送请求失败";
            }

            String operateRespStr = writeBackResp.getData();
            // The data field carries the source system's reply as a JSON string, which is parsed
            // again into a CommonResponse.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);

            if (!operateResp.isSuccess()) {
                logger.error("领料结算单据id-{}签字信息回调处理失败，{}", picKing.getId(), operateResp.getMsg());
                return "领料结算单据签字信息回调处理失败";
            }


            // 保存单据
            super.saveOrUpdate(picKing, false);

        } catch (Exception e) {
            logger.error("领料结算单据id-{}签字异常，", picKingVO.getId(), e);
            msg = "操作失败！";
            return msg;

        } finally {
            // Runs on every return inside the try, including the early return when the lock was
            // not acquired. In that case releaseLock only closes the connection.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);

        }

        return msg;
    }


    /**
     * 单据作废
     */
    @Override
    public String billDel(PicKingEntity pickingEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = billType + "::" + pickingEntity.getId().toString() + "::sup";

        try {
            // 上锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);

            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }

            // 获取文件数据
            CommonResponse<List<AttachmentVO>> fileResp =
                    attachmentApi.queryListBySourceId(pickingEntity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                logger.error("零工登记单删除附件失败，获取单据附件: {}, 原因: {}", pickingEntity.getId(), fileResp.getMsg());
                return "单据作废失败，获取单据附件失败！";
            }

            // 若查询到有附件，则删除附件
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Attachment ids are sent as one comma-joined string, e.g. ids 7 and 9 become
                // "7,9".
                String ids = StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ",");

                CommonResponse<String> fileDelResp = attachmentApi.delete(ids);
                if (!fileDelResp.isSuccess()) {
                    logger.error("零工登记单删除附件失败，附件id: {}, 原因: {}", ids, fileDelResp.getMsg());
                    return "单据作废失败，单据附件删除失败！";
                }

            }

            // 删除数据
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.deleteByMeasureId(pickingEntity.getId())));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }


        } catch (Exception e) {
            logger.error("领料结算单据id-{}作废失败，", pickingEntity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }


    /**
     * 单据推送内容回滚
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByMeasureId(Long pickingId) {
        // 删除领料主信息
        pickingMapper.deleteByMeasureId(pickingId);
        // 删除出入库明细
        pickingStoreMapper.deleteByMeasureId(pickingId);
        // 删除合计信息
        pickingTotalMapper.deleteByMeasureId(pickingId);
        return true;
    }


    /**
     * Releases the lock only if this caller acquired it. The inner finally returns the Jedis
     * connection to the pool even when the release throws. A null jedis, left when getResource
     * failed, is tolerated.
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
