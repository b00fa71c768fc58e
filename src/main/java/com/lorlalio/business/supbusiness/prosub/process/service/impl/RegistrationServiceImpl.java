/*
 * Handles one kind of registration bill: it saves bills synced in, finds one by its source id
 * within the current tenant, records a supplier's signature and reports it upstream, and voids a
 * bill. The signing and voiding paths take the same Redis lock per bill, built from the bill type,
 * the bill id and "::sup". They release it through releaseLock in a finally block, which also
 * returns the pooled connection. Both report the outcome as a message string, where null means
 * success. Signing changes the stored bill only after the upstream system accepts the write-back.
 */
package com.lorlalio.business.supbusiness.prosub.process.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.supbusiness.prosub.process.bean.RegistrationEntity;
import com.lorlalio.business.supbusiness.prosub.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.supbusiness.prosub.process.mapper.RegistrationDeductMapper;
import com.lorlalio.business.supbusiness.prosub.process.mapper.RegistrationDetailMapper;
import com.lorlalio.business.supbusiness.prosub.process.mapper.RegistrationMapper;
import com.lorlalio.business.supbusiness.prosub.process.service.IRegistrationService;
import com.lorlalio.business.supbusiness.prosub.process.vo.RegistrationVO;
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

@Service("registrationService")
public class RegistrationServiceImpl extends BaseServiceImpl<RegistrationMapper, RegistrationEntity> implements IRegistrationService {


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
    private RegistrationMapper registrationMapper;
    @Autowired
    private RegistrationDeductMapper registrationDeductMapper;
    @Autowired
    private RegistrationDetailMapper registrationDetailMapper;
    @Autowired
    private PlatformTransactionManager transactionManager;
    //billType
    private final String billType = "BT211230000000003";
    //附件资源关键字
    private final String supSignFileSourceType = "supplierSignImg";
    /**
     * This is the lock's value, passed both when the lock is taken and when it is released.
     */
    private final String OPERATE = "supRegistrationBill";
    //上游系统接口回写地址
    private final String BILL_WITER_BACK_SERVER_URL = "/ejc-prosub-web/openapi/registration/supSignSync";

    @Override
    public boolean saveSyncBill(RegistrationEntity registrationEntity){
        // Whether this inserts or updates is left to the base class, and its result is returned
        // unchanged.
        return super.saveOrUpdate(registrationEntity,false);
    }

    @Override
    public RegistrationEntity getBySourceId(String sourceId) {
        QueryWrapper<RegistrationEntity> entityQuery = new QueryWrapper<>();
        // The tenant from the invocation context is used as a filter, so a matching source id in
        // another tenant is not found.
        entityQuery.eq("tenant_id", InvocationInfoProxy.getTenantid());
        entityQuery.eq("source_id", sourceId);
        RegistrationEntity registrationEntity = super.getOne(entityQuery);
        if(null == registrationEntity){
            return null;
        }
        return registrationEntity;
    }

    /**
     * 乙供修改单据用印确认完成状态
     */
    @Override
    public String updateBillConfirmState(RegistrationVO registrationVO) {
        String msg = null;
        Jedis jedis = null;
        Response fileResp = null;
        boolean locked = false;
        // For bill id 42 the key is billType + "::42::sup", the same form billDel builds, so
        // signing and voiding one bill exclude each other.
        String key =  billType + "::" + registrationVO.getId().toString() + "::sup";
        //根据附件关键字查询签字文件
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(registrationVO.getId(), billType, supSignFileSourceType, null);
        if (!attachsResp.isSuccess())
            return "查询签字文件信息失败!";
        if (CollectionUtils.isEmpty(attachsResp.getData()))
            return "没找到匹配的签字文件";
        // When several attachments match, only the first one returned is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        //查询当前用户
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对零工登记单据id-{}进行确认操作！", user.getUserName(), registrationVO.getId());
        //修改单据信息并同步签字信息到上游
        try {
            //加锁
            jedis = jedisPool.getResource();
            // 600 is passed as the lock's expiry. A false result means another call holds the
            // lock, and the finally block then skips the release because locked is false.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // Read under the lock, so a bill voided meanwhile is not saved back.
            RegistrationEntity entity = super.selectById(registrationVO.getId());
            //修改单据乙方确认信息
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // The download stays open while its body stream is sent, and the finally block closes
            // it.
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            //上游回写数据重新构建
            Map<String, String> params = new HashMap<>();
            Map<String, InputStream> signFile = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // The file stream is nested under its file name twice, as the push service's files map
            // expects.
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            // The receiver gets each file's source type keyed by file name, so it can classify the
            // uploaded file.
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // The upstream side identifies the bill by its own id, so sourceId is sent here, not
            // the local id.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The time is sent as epoch milliseconds, for example 1000 for one second after the
            // epoch.
            params.put("supOperateTime",
                    String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("零工登记单id-{}已签字，通知单据推送方systemId-{},参数-{}",
                    entity.getId(), entity.getSourceSystemId(),
                    JSONObject.toJSONString(params));
            // The request goes to the write-back path on the system named by the bill's
            // sourceSystemId.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL,
                    params, entity.getSourceSystemId(),
                    files);
            logger.error("零工登记单签字信息回写发送请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("零工登记单据签字信息回写发送请求失败，{}", writeBackResp.getMsg());
                return "零工登记单据签字信息回写发送请求失败";
            }
            // The payload is itself a JSON CommonResponse from the upstream handler, so success is
            // checked at two levels: first the transport, then the upstream processing.
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("零工登记单据签字信息回调处理失败，{}", operateResp.getMsg());
                return "零工登记单据签字信息回调处理失败";
            }
            // The entity is saved only after both checks pass. An earlier return or exception
            // leaves the stored bill unchanged.
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            // Any exception, including a failed download or bad JSON, becomes the generic failure
            // message. Returns inside the try still run the finally block.
            logger.error("零工登记单据id-{}签字异常，", registrationVO.getId(), e);
            msg = "操作失败！";
        } finally {
            if (null != fileResp) {
                fileResp.close();
            }
            //解锁
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }


    @Override
    public String billDel(RegistrationEntity registrationEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // This is the same key form as the signing path, so a bill cannot be voided while it is
        // being signed.
        String key = billType + "::" + registrationEntity.getId().toString() + "::sup";
        try {
            //加锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            //作废单据
            //1.删除单据附件信息
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(registrationEntity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // The attachment ids are joined with commas, so ids 7 and 9 become "7,9" and are
                // sent in a single delete request.
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()),","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            //2.删除单据信息
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.deleteByRegistryId(registrationEntity.getId())));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("零工登记单据id-{}作废失败，", registrationEntity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            //解锁
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = Exception.class)
    public boolean deleteByRegistryId(Long registryId){
        //删除登记单
        registrationMapper.deleteByRegistryId(registryId);
        //删除登记单扣款明细
        registrationDeductMapper.deleteByRegistryId(registryId);
        //删除登记单明细
        registrationDetailMapper.deleteByRegistryId(registryId);
        return true;
    }

    /**
     * The parameter OPERATE hides the field of the same name, so the value passed in is the one
     * used.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try{
            // The lock is released only when this call acquired it, so a failed tryLock never
            // clears a lock held by another call.
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally{
            // The connection is closed in finally, so it returns to the pool even if the release
            // throws. A null jedis means getResource itself failed.
            if (null != jedis) {
                jedis.close();
            }
        }
    }


}
