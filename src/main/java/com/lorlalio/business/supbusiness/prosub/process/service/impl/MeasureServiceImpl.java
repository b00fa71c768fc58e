/*
 * Manages measurement bills: it finds a bill by its source-system id together with its detail
 * rows, records a supplier's signature confirmation, and voids a bill. Confirmation and voiding
 * both lock a Redis key built from the bill id with the same operation value, so the two cannot
 * run together on one bill, and both release the lock through releaseLock. Confirmation posts the
 * signature file and operator data back to the bill's source system, and it saves locally only
 * after that system accepts the write-back. Voiding deletes the bill's attachments, then deletes
 * the bill and its details in one transaction.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureDetailEntity;
import com.lorlalio.business.supbusiness.prosub.process.bean.MeasureEntity;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.prosub.process.mapper.MeasureDetailMapper;
import com.lorlalio.business.supbusiness.prosub.process.mapper.MeasureMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IMeasureDetailService;
import com.lorlalio.business.supbusiness.prosub.process.service.IMeasureService;
import com.lorlalio.business.supbusiness.prosub.process.vo.MeasureVO;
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

@Service("measureService")
public class MeasureServiceImpl extends BaseServiceImpl<MeasureMapper, MeasureEntity> implements IMeasureService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IMeasureDetailService measureDetailService;
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private MeasureMapper measureMapper;

    @Autowired
    private MeasureDetailMapper measureDetailMapper;

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Bill type code that filters the signature attachment query and forms the prefix of every
     * lock key.
     */
    private final String billType = "BT211227000000002";

    /**
     * Attachment source type that marks supplier signature images for this bill type.
     */
    private final String supSignFileSourceType = "supplierSignImg";

    /**
     * Lock value passed to both tryLock and releaseLock, so a release is matched against this same
     * value.
     */
    private final String OPERATE = "supMeasureBill";

    /**
     * Path on the source system that receives the signature write-back through the data push
     * service.
     */
    private final String BILL_WITER_BACK_SERVER_URL = "/ejc-prosub-web/openapi/measure/supSignSync";

    @Override
    public boolean saveSyncBill(MeasureEntity measureEntity) {
        return super.saveOrUpdate(measureEntity, false);
    }

    /**
     * 通过源数据id查询计量单
     *
     * @param sourceId
     * @return
     */
    @Override
    public MeasureEntity getBySourceId(String sourceId) {
        QueryWrapper<MeasureEntity> entityQuery = new QueryWrapper<MeasureEntity>();
        // The tenant filter comes from the invocation context, so a source id that exists under
        // another tenant is not matched.
        entityQuery.eq("tenant_id", InvocationInfoProxy.getTenantid());
        entityQuery.eq("source_id", sourceId);
        MeasureEntity measure = super.getOne(entityQuery);
        if (null == measure) {
            return null;
        }

        // Details are set only when some exist, so a bill without details keeps the entity's
        // default list value.
        List<MeasureDetailEntity> detailList = measureDetailService.queryListByMeasureId(measure.getId());
        if (CollectionUtils.isNotEmpty(detailList)) {
            measure.setMeasureDetailList(detailList);
        }

        return measure;
    }

    @Override
    public String updateBillConfirmState(MeasureVO measureVO) {

        String msg = null;

        Jedis jedis = null;
        Response fileResp = null;
        boolean locked = false;
        // Key format is billType::id::sup, so bill 42 locks "<billType>::42::sup", and billDel
        // builds the same key for the same bill.
        String key = billType + "::" + measureVO.getId().toString() + "::sup";

        // The attachment and user lookups run before the lock is taken, so their failures return
        // without touching Redis.
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(measureVO.getId(),
                billType, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            return "查询签字文件信息失败!";
        }

        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            return "没找到匹配的签字文件";
        }

        // When several signature files match, only the first returned is sent and recorded.
        AttachmentVO supSignFile = attachsResp.getData().get(0);

        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }

        UserVO user = userResp.getData();

        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), measureVO.getId());

        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);

            // Returning here still runs the finally block, which skips the release because locked
            // is false but still closes the connection.
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }

            // Read under the lock, so a bill deleted meanwhile is not saved back. These fields
            // change only the in-memory entity. They are saved only after the source system
            // accepts the write-back, so an early return persists nothing.
            MeasureEntity measure = super.selectById(measureVO.getId());
            measure.setSupOperateTime(new Date());
            measure.setSupOperatorPhone(user.getUserMobile());
            measure.setSupOperatorName(user.getUserName());
            measure.setSupOperatorUserCode(user.getUserCode());
            measure.setSupOperateFileId(supSignFile.getId());
            measure.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());

            // Kept in the outer variable so that the finally block can close the download response
            // after the stream has been consumed or an error has been thrown.
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, String> params = new HashMap<>();
            Map<String, InputStream> signFile = new HashMap<>();
            // The structure nests file name to (file name to stream), and nameSourceTypeMapping
            // tells the receiver each file's source type.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // The receiver identifies the bill by its own id, which is stored locally as sourceId,
            // not by the local id.
            params.put("billId", measure.getSourceId());
            params.put("supOperatorName", measure.getSupOperatorName());
            params.put("supOperatorPhone", measure.getSupOperatorPhone());
            params.put("supOperatorUserCode", measure.getSupOperatorUserCode());
            // Sent as epoch milliseconds in text form, matching the time set on the entity above.
            params.put("supOperateTime", String.valueOf(measure.getSupOperateTime().getTime()));

            logger.info("计量单id-{}已签字，通知单据推送方systemId-{},参数-{}", measure.getId(), measure.getSourceSystemId(),
                    JSONObject.toJSONString(params));

            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(
                    BILL_WITER_BACK_SERVER_URL, params, measure.getSourceSystemId(), files);

            logger.error("计量单签字信息回写发送请求结果，{}", JSONObject.toJSONString(writeBackResp));

            // Success is checked at two levels: first the transport call, then the source system's
            // own response carried as JSON in data.
            if (!writeBackResp.isSuccess()) {
                logger.error("计量单据id-{}签字信息回写发送请求失败，{}", measure.getId(), writeBackResp.getMsg());
                return "计量单据签字信息回写发送请求失败";
            }

            String operateRespStr = writeBackResp.getData();

            // Any exception from here on, including a parse that fails or yields no object, is
            // caught below and gives the generic failure message.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr,
                    CommonResponse.class);

            if (!operateResp.isSuccess()) {
                logger.error("计量单据id-{}签字信息回调处理失败，{}", measure.getId(), operateResp.getMsg());
                return "计量单据签字信息回调处理失败";
            }

            // Reached only when both checks succeed, so the sign status and operator fields
            // persist only for accepted write-backs.
            super.saveOrUpdate(measure, false);

        } catch (Exception e) {
            logger.error("计量单据id-{}签字异常，", measureVO.getId(), e);
            msg = "操作失败！";
        } finally {
            // Runs on every path, so the file response is closed, the lock is released and the
            // connection is returned.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }

        // Null means success, and any other value is a message meant for the user.
        return msg;
    }

    @Override
    public String billDel(MeasureEntity measureEntity) {

        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = billType + "::" + measureEntity.getId().toString() + "::sup";

        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);

            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }

            // Queries every attachment of the bill, with no bill-type or source-type filter, so
            // signature files are removed as well.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(measureEntity.getId(),
                    null, null, null);

            if (!fileResp.isSuccess()) {
                logger.error("计量单删除附件失败，获取单据附件: {}, 原因: {}", measureEntity.getId(), fileResp.getMsg());
                return "单据作废失败，获取单据附件失败！";
            }

            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // All ids go out in one delete call, for example ids 7 and 9 are sent as "7,9".
                String ids = StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()),
                        ",");
                CommonResponse<String> fileDelResp = attachmentApi.delete(ids);
                if (!fileDelResp.isSuccess()) {
                    logger.error("计量单删除附件失败，附件id: {}, 原因: {}", ids, fileDelResp.getMsg());
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // The template is used because calling deleteByMeasureId on this object bypasses the
            // Spring proxy, so its @Transactional would not apply. Boolean.TRUE.equals treats a
            // null result as failure. The attachments were removed earlier, outside this
            // transaction, so a rollback here does not restore them.
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> deleteByMeasureId(measureEntity.getId())));

            if (delResult) {
                return msg;
            }

            return "操作失败，单据删除失败！";

        } catch (Exception e) {
            logger.error("计量单据id-{}作废失败，", measureEntity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    /**
     * Deletes the bill row, then its details. It returns true unconditionally, so a failure
     * surfaces only as an exception that rolls back both deletes.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByMeasureId(Long measureId) {
        measureMapper.deleteByMeasureId(measureId);
        measureDetailMapper.deleteByMeasureId(measureId);
        return true;
    }

    /**
     * Releases the lock only if this caller acquired it. The inner finally closes the connection
     * even when the release throws. The connection is null if getResource failed.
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
