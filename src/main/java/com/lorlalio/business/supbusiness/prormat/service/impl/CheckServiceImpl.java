/*
 * Receives acceptance bills pushed from another system, records the supplier's signed confirmation
 * and reports it back to the sender, deletes bills, and keeps the linked delivery quantities and
 * acceptance state in step. saveSyncBill parses the pushed JSON, rejects a source id it has
 * already seen, stores the uploaded files as attachments and sends a reminder message.
 * updateBillConfirmState and billDel both take a Redis lock keyed on bill code and bill id, do
 * their remote calls under it, and free the lock and connection through releaseLock in a finally
 * block. The quantity methods add or subtract checked amounts on delivery details, and the state
 * methods then derive the delivery's acceptance state from those stored sums, so the state
 * reflects the new sums only when called after them.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prormat.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.CheckEntity;
import com.lorlalio.business.supbusiness.prormat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.prormat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.prormat.mapper.CheckDetailMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.CheckMapper;
import com.lorlalio.business.supbusiness.prormat.service.ICheckService;
import com.lorlalio.business.supbusiness.prormat.service.IDeliveryDetailService;
import com.lorlalio.business.supbusiness.prormat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.prormat.vo.CheckVO;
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

@Service("checkService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Compared with the data of the write-back response; a match is treated as a refusal and
     * returned to the caller as is, without JSON parsing.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";


	/**
	 * Supplies the Redis connections used for per-bill locks; every connection taken from it is
	 * closed in releaseLock.
	 */
	@Autowired
    private JedisPool jedisPool;
	@Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Used by delById to remove the detail rows belonging to a bill.
     */
    @Autowired
    private CheckDetailMapper detailMapper;
    @Autowired
    private IDeliveryService deliveryService;
    @Autowired
    private IDeliveryDetailService deliveryDetailService;
    @Autowired
    private MessageSendHelper messageSendHelper;
    /**
     * Used by billDel to run the row deletes inside a programmatic transaction.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;


    // 乙方签字文件sourceType；反写文件sourceType自定义
    private static final String supSignFileSourceType = "supplierSignImg";

    // 操作名称；
    private static final String OPERATE = "supCheckBill";
    // 业务单据编码；在通用枚举类中获取
    private static final String BILL_CODE = BillTypeEnum.验收单.getCode();
    // 业务单据名称；在通用枚举类中获取
    private static final String BILL_NAME = BillTypeEnum.验收单.getName();

    // 回写通知发送路径
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-prormat-web/openapi/check/supSignSync";


    @Override
    public String saveSyncBill(HttpServletRequest request) {
        // Passed to the file helper with each upload.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to the attachment sourceType it is stored under.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);

        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);

        // An empty push gets a message back before the bill data is parsed or any file is handled.
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }

        CheckEntity entity = JSONObject.parseObject(transData, CheckEntity.class);
        // The sender's id becomes sourceId. It is used to detect repeated pushes and is sent back
        // as billId when the bill is signed.
        entity.setSourceId(entity.getId().toString());
        // Clears the sender's timestamps and updater and stamps the current tenant, so the stored
        // row belongs to the receiving tenant.
        clearInvalidData(entity);

        // 根据sourceId查询
        CheckEntity data = (CheckEntity) EntityUtil.selectOneService("source_id", entity.getSourceId(), CheckServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }

        // 处理附件信息
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);

        // 保存单据信息
        super.saveOrUpdate(entity, false);
        logger.info("周转材验收单，推送成功，图片数量为--{}", attchIdsList.size());

        messageSendHelper.sendMsg(BILL_NAME + "签字提醒", "收到推送" + BILL_NAME + "【编码-"+ entity.getBillCode() +"】,请及时处理！");

        // Null means success; each early exit returns a message string instead.
        return null;
    }

    private void clearInvalidData(CheckEntity entity) {

        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);

    }

    @Override
    public String updateBillConfirmState(CheckVO vo) {

        // Stays null on success and is set only when an exception is caught; other failures return
        // their message directly.
        String msg = null;

        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        // For id 42 this gives the bill code, then "::42::sup". billDel builds the same key, so
        // signing and deleting one bill exclude each other.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::" + "sup";

        // 查询当前签字材料
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }
        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        AttachmentVO supSignFile = attachsResp.getData().get(0);

        // 获取当前签字用户
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());

        try {
            jedis = jedisPool.getResource();
            // If the key is already held, the method returns a message. The finally block then
            // only closes the connection, because locked is still false.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }

            // 1、获取实体，补充必其字段
            CheckEntity entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据在系统中不存在或已被删除！";
            }
            // The signer fields go on the entity first because the write-back parameters are read
            // from it. The row itself is saved only after the sender accepts the write-back.
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());

            // 2、请求信息；传递修改字段（本方签字信息），签字文件（逻辑根据实际处理）
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            // Both maps are keyed by file name. nameSourceTypeMapping tells the receiver which
            // sourceType to file the upload under, the same shape saveSyncBill reads on intake.
            files.put(supSignFile.getFileName(), signFile);

            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());

            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // billId carries the sender's own id, stored as sourceId, so the origin system can
            // find its bill.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The operate time is sent as epoch milliseconds in string form.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(),  JSONObject.toJSONString(params));
            // Posts the parameters and the file to the fixed write-back path of the system named
            // by sourceSystemId.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            // Success is checked at two levels: first the transport response, then its data. The
            // data is either the no-permission text or a JSON CommonResponse from the receiver's
            // handler.
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }

            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            } else {
                // A data string that is not valid JSON throws here, and the catch block turns it
                // into the generic failure message.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (!operateResp.isSuccess()) {
                    logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    return "签字信息回调处理失败";
                }
            }

            // 保存单据信息
            super.saveOrUpdate(entity, false);

        } catch (Exception e) {
            // Any exception, including one from the download or the parsing, is logged and turned
            // into a generic message. The save comes last, so the bill is not saved after a
            // failure.
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
            msg = "操作失败！";
        } finally {
            if (null != fileResp) {
                fileResp.close();
            }
            // Runs after every return inside the try, including the early lock and not-found
            // exits.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String billDel(CheckEntity entity) {

        String msg = null;

        Jedis jedis = null;
        boolean locked = false;
        // Same key as updateBillConfirmState, so a bill cannot be deleted while it is being
        // signed.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::" + "sup";

        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }

            // 1、删除附件信息
            // 1.1、获取单据附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null,
                    null, null);
            // A failed lookup stops the deletion before any attachment or row is touched.
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }

            // 1.2、删除单据附件
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Ids are joined with commas, so [5, 9] becomes "5,9" and is removed in one call.
                // A failure returns before the bill rows are deleted.
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(
                        file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // 2、删除单据信息
            boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId())));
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

    @Transactional(rollbackFor=Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases the lock only if this caller took it, so a failed tryLock never removes another
     * caller's lock. The finally block closes the connection even if the release throws.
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

    /**
     * 修改出库明细入库数量；
     *
     * @param checkDetailList 验收单明细(周转材)
     */
    @Override
    public void submitChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        // For each check detail, reads its delivery detail and stores the old checked sum plus
        // this detail's amount; 30 already checked plus 20 gives 50.
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeAdd(deliveryDetailEntity.getCheckNumsSum(), detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(DeliveryDetailEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum, checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * 修改出库明细入库数量；
     *
     * @param checkDetailList 验收单明细(周转材)
     */
    @Override
    public void backChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        // Reverses submitChangeCheckNums by subtracting each check detail's amount; 50 already
        // checked minus 20 gives 30.
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(), detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(DeliveryDetailEntity::getId, detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum, checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * 修改出库明细入库状态；
     * @param deliveryId 出库确认单id
     * @param detailEntities 验收确认单明细
     */
    @Override
    public void submitChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long, CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);
        Boolean allCheck = true;
        // A delivery counts as fully checked only if every detail's checked sum is non-null and at
        // least its delivered sum. For a delivered sum of 50, a checked sum of 50 passes; 49 or a
        // null sum fails.
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            if (checkNumsSum != null && (checkNumsSum.compareTo(deliveryDetailEntity.getDeliveredNumsSum()) != -1)) {
                continue;
            } else {
                allCheck = false;
            }
        }
        // Sets state "2" when all details are fully checked and "1" otherwise. An empty detail
        // list leaves allCheck true and gives "2".
        if (allCheck) {
            //全部入库 数量汇总等于实出汇总
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(DeliveryEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "2");
            deliveryService.update(wrapper);
        } else {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(DeliveryEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);

        }
    }

    /**
     * 修改出库明细入库状态；
     * @param deliveryId 出库确认单id
     * @param detailEntities 验收确认单明细
     */
    @Override
    public void backChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long, CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(), (k1, k2) -> k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);
        Boolean waitCheck = true;
        // waitCheck stays true only if every detail has a non-null checked sum of zero or less.
        // Any positive or null sum gives state "1"; otherwise the state is "0", which is also the
        // result for an empty detail list.
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            if (checkNumsSum != null && (checkNumsSum.compareTo(BigDecimal.ZERO) != 1)) {
                continue;
            } else {
                waitCheck = false;
            }
        }
        if (waitCheck) {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(DeliveryEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "0");
            deliveryService.update(wrapper);
        } else {
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(DeliveryEntity::getId, deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState, "1");
            deliveryService.update(wrapper);

        }
    }
}
