/*
 * Handles delivery bills pushed in from a linked system, and the supplier-side actions on them:
 * syncing a new bill, confirming it, voiding it and closing it. A sync parses the JSON payload,
 * stores any uploaded files as attachments, adds the delivered quantities onto the order lines,
 * recomputes the order's delivery state and then saves the bill; voiding reverses the quantities
 * and state and deletes the bill. Confirm, void and close each take a Redis lock on a key built
 * from the bill id with the same OPERATE value, so these three operations cannot overlap on one
 * bill. Confirm and close report to the linked system first and write locally only after it
 * accepts. Each public operation returns null on success or a user-facing message on failure.
 */
package com.lorlalio.business.assist.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.assist.rmat.bean.DeliveryEntity;
import com.lorlalio.business.assist.rmat.bean.OrderDetailEntity;
import com.lorlalio.business.assist.rmat.bean.OrderEntity;
import com.lorlalio.business.assist.rmat.mapper.DeliveryDetailMapper;
import com.lorlalio.business.assist.rmat.mapper.DeliveryMapper;
import com.lorlalio.business.assist.rmat.service.IDeliveryService;
import com.lorlalio.business.assist.rmat.service.IOrderDetailService;
import com.lorlalio.business.assist.rmat.service.IOrderService;
import com.lorlalio.business.assist.rmat.utils.EntityUtil;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
import com.lorlalio.business.finance.util.MathUtil;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("deliveryService")
public class DeliveryServiceImpl extends BaseServiceImpl<DeliveryMapper, DeliveryEntity> implements IDeliveryService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Compared against the raw response data in changeCloseState; a match means the remote side
     * refused access, and this text is returned to the caller unchanged.
     */
    private final static String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IUserApi userApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private DeliveryDetailMapper detailMapper;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private IOrderDetailService orderDetailService;

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Value stored under each lock key by tryLock and passed again to releaseLock, so release
     * pairs with the same value used to acquire.
     */
    private static final String OPERATE = "supDeliveryBill";
    /**
     * Used both as the bill type when storing uploaded attachments and as the prefix of every lock
     * key in this class.
     */
    private static final String BILL_CODE = "BT220223000000005";
    private static final String BILL_NAME = "送货单";

    /**
     * Relative endpoint paths passed to systemDataPushService; the first receives the confirmation
     * details, the second the close request for a bill id.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-supbusiness-web/openapi/assistrmat/delivery/supSignSync";
    private static final String CHANGE_CLOSE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistrmat/delivery/changeCloseState";

    /**
     * Runs in one transaction, so the order-line and order-state updates are rolled back if a
     * later step throws. Returns null once the bill is saved, even when the reminder push fails.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String saveSyncBill(HttpServletRequest request) {

        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The mapping is parsed before the blank check and is handed to the file handler to sort
        // uploaded files.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);

        if (StringUtils.isBlank(transData))
            return "单据同步失败，单据内容为空！";

        DeliveryEntity entity = JSONObject.parseObject(transData, DeliveryEntity.class);
        // The sender's id, kept as a string, becomes the source id that the duplicate check below
        // matches on.
        entity.setSourceId(entity.getId().toString());
        clearInvalidData(entity);

        // Any stored bill with the same source_id means this payload was already synced, so it is
        // refused before files or quantities are touched.
        DeliveryEntity data = EntityUtil.selectOne("source_id", entity.getSourceId(), DeliveryEntity.class);
        if (null != data)
            return "单据已经进行过同步操作，请勿重复操作！";

        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files; the id lists from every file field are flattened
        // into one list, and a plain request leaves the list empty.
        if (request instanceof MultipartHttpServletRequest) {
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds))
                    attchIdsList.addAll(attachIds);
            }
        }

        // The quantities must be updated before the state, because the state check reads the order
        // lines back and compares their delivered totals; run in reverse, it would judge the old
        // totals.
        entity.setAttachIds(attchIdsList);

        // 更新订单明细送货数量
        submitChangeDeliveryNums(entity.getDeliveryDetailList());
        // 更新订单送货状态
        submitChangeDeliveryState(entity.getOrderId(), entity.getDeliveryDetailList());

        // 保存送货单
        super.saveOrUpdate(entity, false);

        // 推送送货提醒信息给用户
        String[] channel = {"sys"};
        // A null link id throws here, which rolls back the whole sync, including the saved bill.
        String linkId = entity.getLinkId().toString();
        String[] receivers = {linkId};
        String result = pushSupUtil.sendMsg(channel, receivers, "notice", "订单开始送货提醒", "送货单[BT220223000000005]订单开始送货");
        // A non-null result is treated as the failure reason; it is only logged and does not undo
        // the sync.
        if (null != result) {
            logger.error("向用户-{}发送单据id-{}送货单推送失败，原因：{}", StringUtils.join(receivers), entity.getId(), result);
        }

        return null;
    }

    /**
     * Drops the sender's timestamps and update user code so the stored record does not carry them,
     * and replaces the tenant with the current caller's tenant.
     */
    private void clearInvalidData(DeliveryEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Not transactional: it looks up the current user, stamps the operator fields on the entity,
     * locks the bill, sends those fields to the linked system, and saves locally only after both
     * the transport and the remote handler report success.
     */
    @Override
    public String updateBillConfirmState(DeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 42 the key is the bill code followed by "::42::sup"; billDel and
        // changeCloseState build the same key, so they contend for one lock.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";

        // 当前处理用户
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }

        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), entity.getId());
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());

        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // On a failed lock, releaseLock with locked=false only closes the connection, and
            // jedis is cleared so the finally block does not close it a second time.
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据已被修改，请勿重复操作！";
            }

            // An empty file map: only the parameters below are sent.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            params.put("billId", entity.getId().toString());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sent as epoch milliseconds in text form.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("acceptanceState", entity.getAcceptanceState());

            logger.info("单据-{}id-{}已确认，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(),
                    entity.getSourceSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return "送货单确认信息回写发送请求失败";
            } else {
                // The response data is itself a serialized CommonResponse from the remote handler,
                // so success is checked at two levels: transport here, handling inside.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (!operateResp.isSuccess()) {
                    logger.error("单据-{}id-{}确认信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    return "确认信息回调处理失败";
                }
            }

            super.saveOrUpdate(entity);

        } catch (Exception e) {
            logger.error("单据-{}id-{}确认异常，", BILL_NAME, entity.getId(), e);
            msg = "操作失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    /**
     * Transactional; under the bill lock it deletes the attachments, reverses the order-line
     * quantities and order state using the detail list on the passed entity, then deletes the bill
     * and its details. The caller must therefore pass the bill with its detail list filled in.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String billDel(DeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";

        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据作废失败，单据数据已被修改！";
            }


            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess())
                return "单据作废失败，获取单据附件失败！";

            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Attachment ids are joined with commas, so ids 7 and 9 are sent as "7,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess())
                    return "单据作废失败，单据附件删除失败！";
            }

            // 回退订单明细送货数量
            backChangeDeliveryNums(entity.getDeliveryDetailList());
            // 回退订单送货状态
            backChangeDeliveryState(entity.getOrderId(), entity.getDeliveryDetailList());

            boolean delResult = delById(entity.getId());
            if (!delResult)
                return "操作失败，单据删除失败！";

        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            // The exception is caught here and never reaches the transaction proxy, so the
            // transaction is marked rollback-only by hand to undo the quantity and state changes
            // already made.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            msg = "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    /**
     * Deletes the bill header through the base mapper, then its detail rows by parent id; it
     * returns true whenever both calls finish without throwing.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        this.baseMapper.delById(id);
        this.detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases the lock only when this call acquired it, and closes the connection in the finally
     * block even if the release throws; a null connection is skipped.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if (locked)
                RedisTool.releaseLock(jedis, key, OPERATE);
        } finally {
            if (null != jedis)
                jedis.close();
        }
    }

    /**
     * For each detail line, the bill's delivered amount is subtracted from the order line's
     * not-delivered total and added to its delivered total. Example: not-delivered 10 and
     * delivered 0, with a bill line of 4, becomes 6 and 4. The order line is read again for each
     * detail, so two bill lines on the same order line both accumulate.
     */
    @Override
    public void submitChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList) {
        for (DeliveryDetailEntity detailEntity : deliveryDetailList) {
            OrderDetailEntity orderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            BigDecimal notDeliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getNotDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            BigDecimal deliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            LambdaUpdateWrapper<OrderDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderDetailEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(OrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(OrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }

    /**
     * Inverse of submitChangeDeliveryNums: the bill's amount goes back to not-delivered and off
     * delivered. Example: 6 and 4 with a bill line of 4 returns to 10 and 0.
     */
    @Override
    public void backChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList) {
        for (DeliveryDetailEntity detailEntity : deliveryDetailList) {
            OrderDetailEntity orderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            BigDecimal notDeliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getNotDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            BigDecimal deliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            LambdaUpdateWrapper<OrderDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderDetailEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(OrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(OrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }

    /**
     * Sets the order's deliver state to "2" when every order line's delivered total is at least
     * its receive quantity, otherwise "3". A null delivered total counts as zero. Example: receive
     * quantities 10 and 5 with delivered 10 and 3 gives "3", because 3 < 5. An order with no lines
     * keeps the flag true and gets "2".
     */
    @Override
    public void submitChangeDeliveryState(Long orderId, List<DeliveryDetailEntity> detailEntities) {
        // 查询订单信息
        Map<Long, DeliveryDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(DeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));
        OrderEntity orderEntity = orderService.selectById(orderId);
        // 全量送货
        Boolean allDelivery = true;
        for (OrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            // 当前已送货数量
            BigDecimal deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : orderDetailEntity.getDeliveredNumsSum();
            if (null == deliveredNumsSum) {
                allDelivery = false;
            } else {
                // 已送货数量小于下单数量，就是部分送货
                if (deliveredNumsSum.compareTo(orderDetailEntity.getReceiveNumsSum()) == -1) {
                    allDelivery = false;
                }
            }
        }
        // 全量送货
        if (allDelivery) {
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "2");
            orderService.update(wrapper);
        } else {
            // 部分送货
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }

    /**
     * Sets the deliver state to "1" when no order line has a delivered total above zero, otherwise
     * "3". Null totals count as zero. Example: delivered 0 and 2 gives "3"; 0 and 0 gives "1". An
     * order with no lines gets "1".
     */
    @Override
    public void backChangeDeliveryState(Long orderId, List<DeliveryDetailEntity> detailEntities) {
        // 查询订单信息
        Map<Long, DeliveryDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(DeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));
        OrderEntity orderEntity = orderService.selectById(orderId);
        // 待送货
        Boolean waitDelivery = true;
        for (OrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            // 当前已送货数量
            BigDecimal deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : orderDetailEntity.getDeliveredNumsSum();
            if (null == deliveredNumsSum) {
                waitDelivery = false;
            } else {
                // 已送货数量大于零，就是部分送货
                if (deliveredNumsSum.compareTo(BigDecimal.ZERO) == 1) {
                    waitDelivery = false;
                }
            }
        }
        // 待送货
        if (waitDelivery) {
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "1");
            orderService.update(wrapper);
        } else {
            // 部分送货
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }

    /**
     * Not transactional: it locks the bill, asks the linked system to close it by bill id, and
     * marks it disabled locally only after the remote side accepts. An exception yields a generic
     * message without logging, and the lock is still released.
     */
    @Override
    public String changeCloseState(DeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";

        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据已被修改，请勿重复操作！";
            }

            Map<String, String> params = new HashMap<>();
            params.put("billId", entity.getId().toString());
            Map<String, Map<String, InputStream>> files = new HashMap<>();

            logger.info("参数-{}，供方-{}", JSONObject.toJSONString(params), entity.getSupplierId().toString());
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(CHANGE_CLOSE_BILL_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                return "送货单校验关闭发送请求失败";
            } else if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给供应商-{}失败, {}", CHANGE_CLOSE_BILL_SERVER_URL, entity.getSupplierId(), backResp.getData());
                return backResp.getData();
            } else {
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if (!operateResp.isSuccess()) {
                    logger.error("单据-{}id-{}关闭回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                    return "关闭回调处理失败";
                }
            }

            // Only disableState is written, so other fields on the passed entity are not saved by
            // the close.
            LambdaUpdateWrapper<DeliveryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(DeliveryEntity::getId, entity.getId());
            updateWrapper.set(DeliveryEntity::getDisableState, "1");
            super.update(updateWrapper);

        } catch (Exception e) {
            msg = "操作失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }
}
