/*
 * Keeps delivery bills in step with an external system and with their purchase orders.
 * pushBillToSupCenter sends a bill's JSON and attachment streams to the system named by its
 * orderSourceSystemId. updateBillSupSignSyncInfo and changeCloseState take inbound request
 * callbacks and write the reported fields back to the stored bill. The push and the sign
 * write-back take the same Redis lock, keyed BILL_TYPE::id with OPERATE as the lock value, so they
 * do not overlap for one bill. The quantity methods move a bill's delivered amounts onto or off
 * its order details, and the state methods then derive the order's deliver state from the stored
 * sums.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmDeliveryEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderEntity;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmDeliveryMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmCheckService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderDetailService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderService;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.supbusiness.common.util.PushSupUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * Registered under the bean name amDeliveryService. selectById, saveOrUpdate and list come from
 * BaseServiceImpl, which is bound to AmDeliveryMapper and AmDeliveryEntity.
 */
@Service("amDeliveryService")
public class AmDeliveryServiceImpl extends BaseServiceImpl<AmDeliveryMapper, AmDeliveryEntity> implements IAmDeliveryService {
    @Autowired
    private IAmOrderService orderService;
    @Autowired
    private IAmOrderDetailService orderDetailService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private PushSupUtil pushSupUtil;
    /**
     * Each locking method borrows one Jedis connection from this pool and must close it in a
     * finally block, or the pool loses that connection.
     */
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IProSupplierApi proSupplierApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IAmCheckService checkService;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * When a push's transport succeeds, its response data is compared with this exact text; a
     * match is treated as a refusal, not as a reply to parse.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    /**
     * The lock value for both locking methods here, and also passed to PushSupUtil.delPushBill.
     */
    private static final String OPERATE = "DELIVERY_BILL_SYNC";
    /**
     * Prefix of the per-bill lock key and the bill type given to PushSupUtil.delPushBill.
     */
    private static final String BILL_TYPE = "EJCBT202205000012";
    private static final String BILL_NAME = "送货单";
    private static final String PUSH_BILL_SERVER_URL = "/ejc-assistrmat-web/openapi/materialDelivery/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-assistrmat-web/openapi/materialDelivery/billDel";

    @Override
    public boolean pushBillToSupCenter(AmDeliveryEntity deliveryEntity) {
        // fastjson turns the bean into a JSONObject so the id and source system can be read as
        // strings and tenantId can be dropped from the payload.
        JSONObject entity = (JSONObject) JSONObject.toJSON(deliveryEntity);
        String id = entity.getString("id");
        String orderSourceSystemId = entity.getString("orderSourceSystemId");
        boolean locked = false, syncFlag = false;
        // The connection is taken before the try, so the finally block can always close it; if
        // getResource throws, there is nothing to close.
        Jedis jedis = jedisPool.getResource();
        String key = BILL_TYPE + "::" + id;
        if (entity.containsKey("tenantId")) {
            entity.remove("tenantId");
        }

        try {
            // If the lock is not taken, the method returns false, and the finally block still
            // closes the connection without releasing the lock.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("推送单据-{}id-{}失败，单据锁获取失败！", BILL_NAME, id);
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("transData", JSONObject.toJSONString(entity));

            // A null or non-numeric id makes Long.valueOf throw here; the catch below logs it, and
            // the method returns false.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(Long.valueOf(id), null, null, null);
            if (!fileResp.isSuccess()) {
                logger.error("获取单据-{}id-{}对应附件信息失败, {}", BILL_NAME, id, fileResp.getMsg());
                return false;
            }
            List<AttachmentVO> fileList = fileResp.getData();
            Map<String, String> sourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            // sourceTypeMap is keyed by file name, so two attachments with the same name keep only
            // the later source type, while fileIds keeps every id.
            for (AttachmentVO attach : fileList) {
                sourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                fileIds.add(attach.getId());
            }
            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(sourceTypeMap));
            // Each downloaded stream is wrapped in its own one-entry map under the same key,
            // giving the pusher a map of maps. With no attachments, files stays empty.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            if (CollectionUtils.isNotEmpty(fileList)) {
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                fileMap.keySet().stream().forEach(fileKey -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(fileKey, fileMap.get(fileKey));
                    files.put(fileKey, file);
                });
            }

            logger.info("向甲方-{}推送单据-{}参数-{}", orderSourceSystemId, BILL_NAME, JSONObject.toJSONString(paramMap));
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, orderSourceSystemId, files);
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求推送单据-{}id-{}给甲方id-{}失败, {}", BILL_NAME, id, orderSourceSystemId, syncReqResp.getMsg());
                // A transport failure and a reply equal to noPower both end the push with false
                // before any parsing.
                return false;
            } else if (noPower.equals(syncReqResp.getData())) {
                logger.error("发送请求URL-{}给甲方id-{}失败, {}", PUSH_BILL_SERVER_URL, orderSourceSystemId, syncReqResp.getData());
                return false;
            }
            // The reply body is itself a serialized CommonResponse. Only its success flag sets
            // syncFlag, which is therefore true only when every earlier step passed.
            CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (billPushResp.isSuccess()) {
                syncFlag = true;
            } else {
                logger.error("甲方id-{}处理推送单据-{}id-{}失败, {}", orderSourceSystemId, BILL_NAME, id, billPushResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据-{}id-{}给甲方id-{} 异常，", BILL_NAME, id, orderSourceSystemId, e);
        } finally {
            if (locked)
                RedisTool.releaseLock(jedis, key, OPERATE);
            jedis.close();
        }

        return syncFlag;
    }

    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;

        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime arrives as epoch milliseconds. If the parameter is missing or not
        // numeric, Long.valueOf throws here, outside the try, so the exception reaches the caller.
        Date supOperateTime = new Date(Long.valueOf(request.getParameter("supOperateTime")));
        String acceptanceState = request.getParameter("acceptanceState");
        logger.info("接收到单据成功接收通知：id-{}, supOperatorName-{}, supOperatorPhone-{}, supOperatorUserCode-{}, supOperateTime-{}, acceptanceState-{}", billId, supOperatorName,
                supOperatorPhone, supOperatorUserCode, supOperateTime, acceptanceState);

        // The new field values are set on the loaded bean before locking, but they are only
        // persisted by saveOrUpdate after the lock is held.
        AmDeliveryEntity entity = super.selectById(billId);
        if (null == entity) {
            return "单据不存在！";
        }
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        entity.setAcceptanceState(acceptanceState);

        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return "单据接收状态更新失败，单据锁获取失败！";
            }

            super.saveOrUpdate(entity);

            // A failed notice is only logged; it does not change the returned message, because the
            // bill has already been saved.
            String msgSendResult = sendMsg(entity, "供方已确认提醒", "送货单[" + entity.getBillCode() + "]状态已改变");
            if (null != msgSendResult) {
                String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
                logger.error("向用户-{}发送单据id-{}接收提醒失败，原因：{}", StringUtils.join(createUserId, entity.getLinkId()), entity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            logger.error("单据id-{}接收信息回写异常，", entity.getId(), e);
            msg = "单据接收信息回写失败！";
        } finally {
            // The helper frees the lock only if it was taken and closes the connection only if it
            // was borrowed, so it also works when getResource failed and jedis is still null.
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    @Override
    public boolean delPushBill(AmDeliveryEntity entity) {
        // Deletion of the pushed copy is delegated with this bill's lock value, type, name and
        // delete URL.
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    /**
     * The try/finally closes the connection even if releaseLock throws.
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

    /**
     * Sends a saved system notice to a single receiver, the user id derived from the bill's
     * create-user code, with the current invocation user as sender. It returns null on success or
     * the service's error message.
     */
    private String sendMsg(AmDeliveryEntity entity, String subject, String content) {
        String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
        String[] msgRecUserIds = {createUserId};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        msgParameter.setMsgType("notice");
        // The bill's tenantId must be set, since toString() is called on it. An exception thrown
        // here propagates to the caller.
        msgParameter.setTenantId(entity.getTenantId().toString());
        msgParameter.setSaveFlag(true);
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});
        CommonResponse<String> msgSendResp = pushMessageApi.pushMessage(msgParameter);

        String errorMsg = null;
        if (!msgSendResp.isSuccess()) {
            errorMsg = msgSendResp.getMsg();
        }
        return errorMsg;
    }

    /**
     * 查找订单对应的送货单
     */
    @Override
    public List<AmDeliveryEntity> selectDeliveryByOrderId(Long id, Long orderId) {
        // When id is given, that bill is left out, so a caller can count the other live bills on
        // the same order. Only rows with dr = 0 and billState 0, 2 or 5 are returned.
        LambdaQueryWrapper<AmDeliveryEntity> wrapper = new LambdaQueryWrapper<>();
        if (null != id) {
            wrapper.ne(AmDeliveryEntity::getId, id);
        }
        wrapper.eq(AmDeliveryEntity::getOrderId, orderId);
        wrapper.in(AmDeliveryEntity::getBillState, 0, 2, 5);
        wrapper.eq(AmDeliveryEntity::getDr, 0);
        List<AmDeliveryEntity> list = super.list(wrapper);
        return list;
    }

    /**
     * 增加 减少 订单送货数量
     */
    @Override
    public void submitChangeDeliveryNums(List<AmDeliveryDetailEntity> deliveryDetailList) {
        // For each bill line, the shipped amount moves from not-delivered to delivered on its
        // order detail. Example: stored not-delivered 10 and delivered 5, and a line delivering 3,
        // give 7 and 8. Each line re-reads its order detail, which must exist.
        for (AmDeliveryDetailEntity detailEntity : deliveryDetailList) {
            AmOrderDetailEntity orderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            BigDecimal notDeliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getNotDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            BigDecimal deliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            LambdaUpdateWrapper<AmOrderDetailEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(AmOrderDetailEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(AmOrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(AmOrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }

    @Override
    public void backChangeDeliveryNums(List<AmDeliveryDetailEntity> deliveryDetailList) {
        // This is the inverse of submitChangeDeliveryNums. With the same numbers, 7 and 8 minus a
        // line of 3 return to 10 and 5.
        for (AmDeliveryDetailEntity detailEntity : deliveryDetailList) {

            AmOrderDetailEntity orderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            BigDecimal notDeliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getNotDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            BigDecimal deliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            LambdaUpdateWrapper<AmOrderDetailEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(AmOrderDetailEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(AmOrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(AmOrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }


    /**
     * 送货单提交后订单根据条件自动变成部分送货和全部送货
     */
    @Override
    public void submitChangeDeliveryState(Long orderId, List<AmDeliveryDetailEntity> detailEntities) {
        Map<Long, AmDeliveryDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(AmDeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));
        // The state is computed only from the order's stored detail sums, not from detailEntities.
        // The bill's amounts must therefore already be applied, for example by
        // submitChangeDeliveryNums, for them to count.
        AmOrderEntity orderEntity = orderService.selectById(orderId);
        Boolean allDelivery = true;
        // Any detail whose delivered sum (null counts as 0) is below its receiveNumsSum clears
        // allDelivery. Example: receive 10 and 4 with delivered 10 and 3 gives deliver state "3".
        // An order with no details gets "2".
        for (AmOrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            BigDecimal deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : orderDetailEntity.getDeliveredNumsSum() ;
            if (null == deliveredNumsSum || deliveredNumsSum.compareTo(orderDetailEntity.getReceiveNumsSum()) == -1) {
                allDelivery = false;
            }
        }
        if (allDelivery) {
            LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(AmOrderEntity::getId, orderId);
            wrapper.set(AmOrderEntity::getDeliverState, "2");
            orderService.update(wrapper);
        } else {
            LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(AmOrderEntity::getId, orderId);
            wrapper.set(AmOrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }


    /**
     * 送货单作废后订单根据条件自动变成待发货和部分送货
     */
    @Override
    public void backChangeDeliveryState(Long orderId, List<AmDeliveryDetailEntity> detailEntities) {
        Map<Long, AmDeliveryDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(AmDeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));
        // This reads the stored sums only, so backChangeDeliveryNums should already have run for
        // the voided bill.
        AmOrderEntity orderEntity = orderService.selectById(orderId);
        Boolean waitDelivery = true;
        // Any detail with a delivered sum above zero (null counts as 0) clears waitDelivery. State
        // "1" is set only when every detail is at zero, including when there are no details;
        // otherwise "3" is set.
        for (AmOrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            BigDecimal deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : orderDetailEntity.getDeliveredNumsSum();
            if (null == deliveredNumsSum || deliveredNumsSum.compareTo(BigDecimal.ZERO) == 1) {
                waitDelivery = false;
            }
        }
        if (waitDelivery) {
            LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(AmOrderEntity::getId, orderId);
            wrapper.set(AmOrderEntity::getDeliverState, "1");
            orderService.update(wrapper);
        } else {
            LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper();
            wrapper.eq(AmOrderEntity::getId, orderId);
            wrapper.set(AmOrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }


    @Override
    public String changeCloseState(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String id = request.getParameter("billId");
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, id, authority);
        if (StringUtils.isBlank(id)) {
            return "单据同步失败，单据id为空！";
        }
        AmDeliveryEntity entity = super.selectById(Long.valueOf(id));
        if (null == entity) {
            return "单据不存在！";
        }
        entity.setDisableState("1");
        super.saveOrUpdate(entity);
        return null;
    }
}
