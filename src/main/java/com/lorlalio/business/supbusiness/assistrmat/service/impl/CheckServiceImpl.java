/*
 * Handles acceptance bills on the supplier side: it stores bills pushed from a source system with
 * their uploaded files, records the supplier's signature and sends it back to that system, voids
 * bills, and keeps the accepted quantities and acceptance state of the linked delivery records in
 * step. updateBillConfirmState and billDel build the same Redis lock key from the bill id and use
 * the same lock value, so the two cannot run on one bill at the same time. saveSyncBill is not
 * locked; it rejects repeats by looking up the source id. The state methods read the totals stored
 * on the delivery details, so they see a change only after submitChangeCheckNums or
 * backChangeCheckNums has written it.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.supbusiness.assistrmat.bean.CheckDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.CheckEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.CheckDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.CheckMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ICheckService;
import com.lorlalio.business.supbusiness.assistrmat.service.IDeliveryDetailService;
import com.lorlalio.business.supbusiness.assistrmat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.assistrmat.vo.CheckVO;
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

@Service("assistrmatCheckService")
public class CheckServiceImpl extends BaseServiceImpl<CheckMapper, CheckEntity> implements ICheckService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Compared with the data returned by the write-back call; when it matches, that text is
     * returned to the caller as the error message.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    /**
     * Supplies the connections used for the per-bill locks; each connection is closed again in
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
    private CheckDetailMapper detailMapper;

    @Autowired
    private IDeliveryService deliveryService;

    @Autowired
    private IDeliveryDetailService deliveryDetailService;

    @Autowired
    private MessageSendHelper messageSendHelper;

    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Attachment source type that marks the supplier signature image; only the first attachment of
     * this type is used.
     */
    private static final String supSignFileSourceType = "supplierSignImg";

    /**
     * Lock value stored under the bill key; the same value must be passed when the lock is
     * released.
     */
    private static final String OPERATE = "supCheckBill";
    private static final String BILL_CODE = BillTypeEnum.验收单.getCode();
    private static final String BILL_NAME = BillTypeEnum.验收单.getName();
    /**
     * Path on the source system that receives the signature data and file.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/check/supSignSync";


    /**
     * Returns null on success and a message on any rejection. The pushed bill arrives as JSON in
     * transData, and its files arrive as multipart parts.
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps each uploaded file name to the attachment source type that handleReqFile should
        // store it under.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        CheckEntity entity = JSONObject.parseObject(transData, CheckEntity.class);
        // The id assigned by the pushing system is kept as sourceId. It drives the duplicate check
        // below and is later sent back as billId in the signature write-back.
        entity.setSourceId(entity.getId().toString());
        clearInvalidData(entity);
        // A second push of the same source bill finds this row and is refused, so each bill is
        // stored only once.
        CheckEntity data = EntityUtil.selectOneService("source_id", entity.getSourceId(), CheckServiceImpl.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files; any other request stores the bill with an empty
        // attachment id list.
        if (request instanceof MultipartHttpServletRequest) {
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
            // The result is grouped by source type; the ids from every group are merged into one
            // list on the bill.
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        // The reminder is sent only after the save has completed.
        messageSendHelper.sendMsg(BILL_NAME + "签字提醒",
                "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    /**
     * Drops the timestamps and update user taken from the pushed JSON and sets the bill's tenant
     * to the current caller's tenant.
     */
    private void clearInvalidData(CheckEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Returns null on success or a message. The steps are: find the signature file, load the
     * current user, lock the bill, then push the signer data and file to the source system. The
     * bill is saved only when both the transport call and the remote handler report success.
     */
    @Override
    public String updateBillConfirmState(CheckVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        Response fileResp = null;
        // Same key form as in billDel, so confirming and voiding the same bill exclude each other.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        //查询当前单据的签字文件
        CommonResponse<List<AttachmentVO>> attachsResp = attachmentApi.queryListBySourceId(vo.getId(), BILL_CODE, supSignFileSourceType, null);
        if (!attachsResp.isSuccess()) {
            logger.error("查询id-{}单据类型-{}当前签字文件-{},信息失败， {}", vo.getId(), BILL_CODE, supSignFileSourceType, attachsResp.getMsg());
            return "查询签字文件信息失败!";
        }

        if (CollectionUtils.isEmpty(attachsResp.getData())) {
            logger.info("查询id-{}单据类型-{}当前签字文件-{}为空", vo.getId(), BILL_CODE, supSignFileSourceType);
            return "没找到匹配的签字文件";
        }
        // When several signature files exist, only the first returned is sent.
        AttachmentVO supSignFile = attachsResp.getData().get(0);
        //查询当前登录用户信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        // The bill is loaded and these fields are set in memory only after the lock is taken,
        // and persisted only by the save inside the lock, after the remote call succeeds.
        CheckEntity entity = null;
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // A failed tryLock means another confirm or void currently holds this bill's key.
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            entity = super.selectById(vo.getId());
            if (null == entity) {
                return "单据已被修改，请勿重复操作！";
            }
            entity.setSupOperateTime(new Date());
            entity.setSupOperatorPhone(user.getUserMobile());
            entity.setSupOperatorName(user.getUserName());
            entity.setSupOperatorUserCode(user.getUserCode());
            entity.setSupOperateFileId(supSignFile.getId());
            entity.setSupplierSignStatus(SupplierSignStatusEnum.乙方已签字.getCode());
            //下载获取当前签字文件
            fileResp = attachmentApi.downloadFileById(supSignFile.getId());
            Map<String, InputStream> signFile = new HashMap<>();
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            //key文件名，value 签字文件 idKey，文件流Value
            signFile.put(supSignFile.getFileName(), fileResp.body().asInputStream());
            files.put(supSignFile.getFileName(), signFile);
            //组装文件参数
            Map<String, String> nameSourceTypeMapping = new HashMap<>();
            nameSourceTypeMapping.put(supSignFile.getFileName(), supSignFile.getSourceType());
            //组装文本参数
            Map<String, String> params = new HashMap<>();
            params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
            // The source system's own id is sent so it can find its copy of the bill.
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sent as epoch milliseconds in text form.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            logger.info("单据-{}id-{}已签字，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            // Routed to the system recorded as the bill's source when it was pushed.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}签字信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "签字信息回写发送请求失败";
            }
            // The call can succeed at the transport level and still carry the permission-denied
            // text as its data instead of JSON.
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给系统-{}失败, {}", BILL_WITER_BACK_SERVER_URL, entity.getSourceSystemId(), backResp.getData());
                return backResp.getData();
            }
            // The returned data is itself a JSON CommonResponse from the remote handler; its own
            // success flag decides whether the signature is stored here.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("单据-{}id-{}签字信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "签字信息回调处理失败";
            }
            // This is the only save in the method. Every earlier return leaves the signer fields
            // changed only in memory, so the stored bill stays unsigned.
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据-{}id-{}签字异常，", BILL_NAME, vo.getId(), e);
            msg = "操作失败！";
            return msg;
        } finally {
            if (null != fileResp) {
                fileResp.close();
            }
            // Runs on every path, including the early returns inside the try block.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Voids a bill under the same lock as the confirm step. All of the bill's attachments are
     * deleted first, and then the bill header and its detail rows are deleted in one transaction.
     * Returns null on success.
     */
    @Override
    public String billDel(CheckEntity entity) {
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

            // Queried by source id only, with the bill code and source type left null.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // The attachment ids are joined with commas for a single delete call.
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // delById either returns true or throws. A throw rolls back both deletes and ends up
            // in the catch block below.
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId()));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the header row first and then its detail rows by the header id; an exception in
     * either step rolls back both.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * The key is released only when this call acquired it, so a caller that failed to get the lock
     * never removes the holder's key. The connection is closed in finally, even if the release
     * throws, and is skipped when getResource never returned one.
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
     * 修改验收工程量存量
     *
     * @param checkDetailList
     */
    @Override
    public void submitChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        //投入 + 验收工程量存量
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeAdd(deliveryDetailEntity.getCheckNumsSum(),detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum,checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * 撤回验收工程量存量
     *
     * @param checkDetailList
     */
    @Override
    public void backChangeCheckNums(List<CheckDetailEntity> checkDetailList) {
        //撤回 - 验收工程量存量
        for (CheckDetailEntity detailEntity : checkDetailList) {
            DeliveryDetailEntity deliveryDetailEntity = deliveryDetailService.selectById(detailEntity.getDeliveryDetailId());
            BigDecimal checkNumsSum = MathUtil.safeSub(deliveryDetailEntity.getCheckNumsSum(),detailEntity.getCheckNumsSum());
            LambdaUpdateWrapper<DeliveryDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,detailEntity.getDeliveryDetailId());
            wrapper.set(DeliveryDetailEntity::getCheckNumsSum,checkNumsSum);
            deliveryDetailService.update(wrapper);
        }
    }

    /**
     * 变更进场单的验收状态
     *
     * @param deliveryId
     * @param detailEntities
     */
    @Override
    public void submitChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long,CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(),(k1, k2)->k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);

        // Stays true only when no delivery detail is missing its checked quantity or short of its
        // delivered quantity. With an empty detail list it stays true, and the state becomes "2".
        Boolean allCheck = true;// {1：部分验收,2:完全验收,0:未验收}
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;//到场详情的验收数量
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            // compareTo returns -1 when the checked total is below the delivered total. Example:
            // delivered 10 and checked 10 counts as fully checked; checked 9 turns the result into
            // "1".
            if(checkNumsSum != null && !(checkNumsSum.compareTo(deliveryDetailEntity.getDeliveredNumsSum()) == -1) ){
                continue;
            }else{  //验收数据为空或到场数据大于验收数据
                allCheck = false;
            }
        }
        //修改到场单验收状态
        if(allCheck){
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState,"2");
            deliveryService.update(wrapper);
        }else{
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState,"1");
            deliveryService.update(wrapper);
        }
    }

    /**
     * 撤回修改进场单的验收状态
     *
     * @param deliveryId
     * @param detailEntities
     */
    @Override
    public void backChangeCheckState(Long deliveryId, List<CheckDetailEntity> detailEntities) {
        Map<Long,CheckDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(CheckDetailEntity::getDeliveryDetailId, Function.identity(),(k1, k2)->k2));
        DeliveryEntity deliveryEntity = deliveryService.selectById(deliveryId);

        // Stays true only when every delivery detail has a non-null checked quantity of zero or
        // less. Example: totals 0 and 0 give "0"; totals 0 and 2 give "1".
        Boolean waitCheck = true;// {1：部分验收,2:完全验收,0:未验收}
        for (DeliveryDetailEntity deliveryDetailEntity : deliveryEntity.getDeliveryDetailList()) {
            BigDecimal checkNumsSum = BigDecimal.ZERO;//到场详情的验收数量
            checkNumsSum = deliveryDetailEntity.getCheckNumsSum();
            // A null checked quantity also sets the flag to false, so the state becomes "1" rather
            // than "0".
            if(checkNumsSum != null && !(checkNumsSum.compareTo(BigDecimal.ZERO) == 1) ){
                continue;
            }else{  //验收数据为空或大于0
                waitCheck = false;
            }
        }
        //修改到场单验收状态
        if(waitCheck){
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState,"0");
            deliveryService.update(wrapper);
        }else{
            LambdaUpdateWrapper<DeliveryEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId,deliveryId);
            wrapper.set(DeliveryEntity::getAcceptanceState,"1");
            deliveryService.update(wrapper);
        }
    }
}
