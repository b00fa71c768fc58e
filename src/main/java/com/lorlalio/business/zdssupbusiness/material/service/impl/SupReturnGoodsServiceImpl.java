/*
 * Marks a supplier return-goods bill as signed and sends the signed bill, with its attachments, to
 * the bill's source system, saving the signed state locally only after that system reports
 * success. syncSignStatus loads the entity and stamps the sign fields from the session user. It
 * then takes a Redis lock keyed by the bill id, downloads the bill's attachments and pushes
 * everything through the data-push service. It checks both the transport response and the JSON
 * response nested in its data. releaseLock runs in the finally block, and returnConfirmedNum
 * counts a supplier manager's bills that are still unconfirmed.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.SupReturnGoodsEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupReturnGoodsMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupReturnGoodsService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.auth.session.SessionManager;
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

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("supReturnGoodsService")
public class SupReturnGoodsServiceImpl extends BaseServiceImpl<SupReturnGoodsMapper, SupReturnGoodsEntity> implements ISupReturnGoodsService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Used both as the lock key prefix and as the lock value given to tryLock and releaseLock, so
     * both calls must pass the same string.
     */
    private final String OPERATE = "supReturnGoodsBill";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Relative path handed to exchangeDataAndFilesWithThirdSystem together with the bill's source
     * system id.
     */
    private final String BILL_WRITE_BACK_SERVER_URL = "/ejc-zdsstore-web/openapi/returnGoods/syncSignStatus";

    /**
     * Bill type that, with the bill id and "returnGoods", selects this bill's attachments.
     */
    private static final String BILL_TYPE = "EJCBT202402000001";

    @Autowired
    private SessionManager sessionManager;

    @Override
    public String syncSignStatus(Long id) {
        // Stays null on success, so a null return means the bill was signed and any non-null
        // string is the failure message for the caller.
        String msg = null;
        //加锁
        Jedis jedis = null;
        // Records whether this call acquired the lock, so the finally block releases only a lock
        // it owns.
        boolean locked = false;
        // For id 15 the key is "supReturnGoodsBill::15::sup".
        String key = OPERATE + "::" + id.toString() + "::" + "sup";
        SupReturnGoodsEntity supReturnGoodsEntity = super.selectById(id);
        // Status 2 and the sign fields change only the in-memory entity; they go into billData for
        // the remote system but reach the database only at saveOrUpdate, after both remote checks
        // pass.
        supReturnGoodsEntity.setSignStatus(2);
        supReturnGoodsEntity.setSignTime(new Date());
        supReturnGoodsEntity.setSignUserId(sessionManager.getUserContext().getUserId());
        supReturnGoodsEntity.setSignUserName(sessionManager.getUserContext().getUserName());
        supReturnGoodsEntity.setSignUserPhone(sessionManager.getUserContext().getUserName());
        try {
            jedis = jedisPool.getResource();
            // A false result returns the failure message at once; the finally block still closes
            // the connection.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            //获取到锁后执行更新
            if (!locked) {
                return "单据已被修改，操作失败！";
            }
            //已签字信息通知单据推送方
            Map<String, String> params = new HashMap<>();
            params.put("billData", JSONObject.toJSONString(supReturnGoodsEntity));
            // A failed response throws, and the catch below turns that into the generic "操作失败！"
            // message.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(id, BILL_TYPE, "returnGoods", null);
            if (!fileResp.isSuccess()) {
                throw new BusinessException("查询文件信息失败！");
            }
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            List<AttachmentVO> fileList = fileResp.getData();
            // Maps file name to source type; two attachments with the same name keep the last
            // source type.
            Map<String, String> fileSourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            for (AttachmentVO attach : fileList) {
                fileSourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                fileIds.add(attach.getId());
            }
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(fileSourceTypeMap));
            // Streams are downloaded only when there are attachments; with none, an empty files
            // map and the mapping "{}" are still sent.
            if (CollectionUtils.isNotEmpty(fileList)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                // Each stream is wrapped in its own one-entry map under the same name, so files
                // has the form name -> {name: stream}.
                fileMap.keySet().stream().forEach(fileKey -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }
            logger.info("材料退货id-{}供方已签字，通知单据推送方systemId-{},参数-{},签字图片-{}",supReturnGoodsEntity.getId(), supReturnGoodsEntity.getSourceSystemId(), JSONObject.toJSONString(params), files);
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WRITE_BACK_SERVER_URL, params, supReturnGoodsEntity.getSourceSystemId(), files);
            logger.error("材料退货信息回写发送请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // Two checks: first that the request itself succeeded, then that the JSON in its data,
            // read as a CommonResponse, reports success.
            if (!writeBackResp.isSuccess()) {
                logger.error("材料退货id-{}确认信息回写发送请求失败，{}", supReturnGoodsEntity.getId(), writeBackResp.getMsg());
                return "材料退货信息回写发送请求失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("材料退货id-{}确认信息回调处理失败，{}", supReturnGoodsEntity.getId(), operateResp.getMsg());
                return "材料退货信息回调处理失败";
            }
            // Reached only when both checks pass, so a rejected or failed push leaves the stored
            // bill unsigned.
            super.saveOrUpdate(supReturnGoodsEntity, false);
        } catch (Exception e) {
            logger.error("材料退货id-{}签字更新异常，", id, e);
            msg = "操作失败！";
            return msg;
        }
        finally {
            // Runs on every exit, including the early returns for a missed lock and failed
            // responses.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 待确认退货单数量
     */
    @Override
    public Integer returnConfirmedNum(Long userId) {
        QueryWrapper<SupReturnGoodsEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("sign_status",SupplierSignStatusEnum.订单未确认.getCode());
        queryWrapper.eq("supplier_manager_sup_id",userId);
        int count = (int) super.count(queryWrapper);
        return count;
    }

    /**
     * The OPERATE parameter hides the field of the same name; callers pass the same value used in
     * tryLock.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            // The nested finally returns the connection to the pool even if releasing the lock
            // throws; jedis is null when getResource failed.
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
