/*
 * Stores acceptance bills for auxiliary material that another system pushes in, together with
 * their uploaded attachments. It records a supplier's signature on a bill and sends that signature
 * back to the pushing system, and it deletes a bill together with its attachments and detail rows.
 * Signing and deleting take the same Redis lock key per bill id, so the two cannot run at once on
 * one bill. The remaining methods keep delivery records in step with checks: two add or subtract
 * checked quantities into delivery detail totals, and two derive the delivery's acceptance state
 * from those totals, so the state is current only if the quantity update runs first.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryEntity;
import com.lorlalio.business.supbusiness.assistmaterial.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmCheckDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmCheckMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmCheckService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryDetailService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryService;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmCheckVO;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.finance.util.MathUtil;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import feign.Response;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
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
 * 辅材-验收单
 */
@Service("amCheckService")
public class AmCheckServiceImpl extends BaseServiceImpl<AmCheckMapper, AmCheckEntity> implements IAmCheckService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Exact text a remote system can return as response data when access has not been granted;
     * updateBillConfirmState compares the write-back data against it and hands it back to the
     * caller unchanged.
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
    private AmCheckDetailMapper detailMapper;
    @Autowired
    private IAmDeliveryService deliveryService;
    @Autowired
    private IAmDeliveryDetailService deliveryDetailService;
    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Attachment source type under which the supplier's signature image is stored;
     * updateBillConfirmState looks up the signature file by this type.
     */
    private static final String supSignFileSourceType = "supplierSignImg";
    /**
     * Written as the lock value when a lock is taken and passed again when it is released, for
     * both signing and deleting.
     */
    private static final String OPERATE = "supCheckBill";
    private static final String BILL_CODE = BillTypeEnum.验收单.getCode();
    private static final String BILL_NAME = BillTypeEnum.验收单.getName();
    /**
     * Path on the pushing system that receives the signature write-back; it is called through
     * systemDataPushService using the bill's sourceSystemId.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/materialCheck/supSignSync";

    @Override
    public String saveSyncBill(HttpServletRequest request) {
        // The authority header is only logged and forwarded to the attachment upload handling.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to the attachment source type it should be stored under.
        Map<String,String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        // A blank payload is rejected here, after the mapping is parsed but before the bill JSON
        // is parsed.
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        // The pushed bill's own id is copied into sourceId, which later serves both as the
        // duplicate key and as the billId sent back on signing.
        AmCheckEntity entity = JSONObject.parseObject(transData, AmCheckEntity.class);
        // 记录来源单据id
        entity.setSourceId(entity.getId().toString());
        // 清理无效字段
        clearInvalidData(entity);

        // Duplicate push detection by source_id: if a second push of the same bill is found, the
        // method returns a message and saves nothing.
        AmCheckEntity data = (AmCheckEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(),
                AmCheckServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        //处理附件
        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files; a plain request still saves the bill, with an empty
        // attachment list.
        if(request instanceof MultipartHttpServletRequest){
            // The handler returns attachment ids grouped by key; all non-empty groups are
            // flattened into one list.
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
            for(List<Long> attachIds : attachIdsMap.values()){
                if(CollectionUtils.isNotEmpty(attachIds)){
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        entity.setAttachIds(attchIdsList);
        // The signing reminder is sent only after the save call returns.
        super.saveOrUpdate(entity, false);
        messageSendHelper.sendMsg(BILL_NAME+"签字提醒","收到推送"+BILL_NAME+"【编码-"+entity.getBillCode()+"】,请及时处理！");
        // A null return means success; each failure path in this class returns a message string
        // instead.
        return null;
    }

    /**
     * Drops the pushing system's timestamps and updater code and sets the tenant from the current
     * invocation context, so the saved row belongs to the receiving tenant.
     */
    private void clearInvalidData(AmCheckEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    @Override
    public String updateBillConfirmState(AmCheckVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        // Lock key shared with billDel, for example BILL_CODE::123::sup for bill id 123.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        //查签字文件
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(),BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE,supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // When several signature files exist, only the first in the returned list is used.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！",user.getUserName(),vo.getId());
        AmCheckEntity entity = null;
        try {
            jedis = jedisPool.getResource();
            // The expiry is 600 in whatever unit RedisTool uses; false means another sign or
            // delete call holds this bill's key. Early returns inside the try still run the
            // finally block.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            //修改单据信息
            entity = super.selectById(vo.getId());
            // The bill can be gone by now, for example if it was deleted before this lock was
            // taken.
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            // These fields are set only in memory; the entity is saved only after the write-back
            // succeeds, so any failed step leaves the stored bill as it was.
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            // The signature file is downloaded so it can be forwarded; its response is closed in
            // the finally block after the request completes.
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            // Outer key is the file name and the inner map pairs that name with its stream, the
            // shape passed to exchangeDataAndFilesWithThirdSystem.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());

            Map<String,String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId carries sourceId, the bill's id in the pushing system, so the receiver can
            // find its own record.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The operate time is sent as epoch milliseconds in string form.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}",BILL_NAME,entity.getId(),entity.getSourceSystemId(),JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL
                    , params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME,JSONObject.toJSONString(backResp));
            // Three checks in turn: the request itself failed, the remote system answered with the
            // no-permission text, or its own CommonResponse reports failure.
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME,entity.getId(),backResp.getMsg());
                return BILL_NAME+"签字信息回写发送请求失败";
            }
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }
            // The response data is the remote system's CommonResponse serialized as JSON.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME,entity.getId(),operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            //更新单据签字状态
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            // Any exception, such as a download or parse failure, becomes a generic message, and
            // the entity is not saved.
            logger.error("单据-{}id-{}签字异常，", BILL_NAME,vo.getId(), e);
            msg = "操作失败！";
        } finally {
            // The download response is closed first, then releaseLock releases the key and returns
            // the Jedis connection.
            if (null != fileResp) {
                fileResp.close();
            }
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String billDel(AmCheckEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Same key format as updateBillConfirmState, so deleting waits on no one but fails if a
        // signing is in progress.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // 删除附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // The attachment ids are joined into one comma-separated string for a single
                // delete call, for example ids 5 and 9 become "5,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(v -> v.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // 删除业务数据
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId()));
            // delById returns true or throws, so the message branch below is reached only if
            // execute yields false.
            if (delResult) {
                return msg;
            }
            return "操作失败，单据删除失败！";
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME,entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = {Exception.class})
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * The lock is released only when it was actually obtained, and the connection is closed even
     * if the release throws; jedis is null when getResource failed.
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

    @Override
    public void submitChangeCheckNums(List<AmCheckDetailEntity> checkDetailList) {
        // For each check detail, its checked quantity is added to the linked delivery detail's
        // running total, for example a total of 30 plus 20 gives 50.
        for (AmCheckDetailEntity detailEntity : checkDetailList) {
            AmDeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeAdd(deliveryDetailEntity.getCheckNumsSum(),detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<AmDeliveryDetailEntity> wrapper=  new LambdaUpdateWrapper();
            // Only that delivery detail's row is matched and only checkNumsSum is written.
            wrapper.eq(BaseEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(AmDeliveryDetailEntity::getCheckNumsSum,checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    @Override
    public void backChangeCheckNums(List<AmCheckDetailEntity> checkDetailList) {
        // Reverses submitChangeCheckNums, for example a total of 50 minus 20 gives 30.
        for (AmCheckDetailEntity detailEntity : checkDetailList) {
            AmDeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(),detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<AmDeliveryDetailEntity> wrapper=  new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(AmDeliveryDetailEntity::getCheckNumsSum,checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    @Override
    public void submitChangeCheckState(Long deliveryId, List<AmCheckDetailEntity> detailEntities) {
        Map<Long, AmCheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(AmCheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        // The state is derived solely from the stored totals of the delivery's details, so the
        // quantity update has to be written first.
        AmDeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);
        Boolean allCheck = true;
        for(AmDeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()){
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            // A detail with no total, or a total below its delivered quantity, means the delivery
            // is not fully checked; for delivered 10 and 5 with totals 10 and 4, the second detail
            // makes the state "1".
            if(null == checkNumsSum || checkNumsSum.compareTo(deliveryDetailEntity.getDeliveredNumsSum()) == -1){
                allCheck = false;
            }
        }
        // State "2" when every detail is fully checked, which also holds for a delivery with no
        // details, otherwise "1".
        if(allCheck){
            LambdaUpdateWrapper<AmDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(AmDeliveryEntity::getAcceptanceState,"2");
            deliveryService.update(wrapper);
        }else{
            LambdaUpdateWrapper<AmDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(AmDeliveryEntity::getAcceptanceState,"1");
            deliveryService.update(wrapper);
        }
    }

    @Override
    public void backChangeCheckState(Long deliveryId, List<AmCheckDetailEntity> detailEntities) {
        Map<Long, AmCheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(AmCheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        // Reads the totals after backChangeCheckNums has reduced them.
        AmDeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);
        Boolean waitCheck = true;
        for(AmDeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()){
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            // A missing total or any positive total means some checking remains, so the delivery
            // is not back to waiting.
            if(null == checkNumsSum || checkNumsSum.compareTo(BigDecimal.ZERO) == 1){
                waitCheck = false;
            }
        }
        // State "0" when every detail's total is zero or below, for example totals 0 and 0; totals
        // 0 and 3 give "1".
        if(waitCheck){
            LambdaUpdateWrapper<AmDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(AmDeliveryEntity::getAcceptanceState,"0");
            deliveryService.update(wrapper);
        }else{
            LambdaUpdateWrapper<AmDeliveryEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(BaseEntity::getId, deliveryId);
            wrapper.set(AmDeliveryEntity::getAcceptanceState,"1");
            deliveryService.update(wrapper);
        }

    }
}
