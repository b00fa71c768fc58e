/*
 * Implements the rental order service. It pushes and deletes order bills at a supplier center
 * through PushSupUtil, and it writes the supplier's confirmation callback onto the stored order
 * and its detail rows. It also asks the supplier system to approve closing an order before marking
 * the order disabled. The callback path and the close path each take a Redis lock keyed by the
 * bill type and order id, do their work, and hand the connection back through releaseLock in a
 * finally block. validateClose is a separate pre-check that returns a message for the last rule an
 * order breaks, or null when the order may be closed.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.bean.DeliveryEntity;
import com.lorlalio.business.pro.rmat.bean.OrderDetailEntity;
import com.lorlalio.business.pro.rmat.bean.OrderEntity;
import com.lorlalio.business.pro.rmat.mapper.DeliveryMapper;
import com.lorlalio.business.pro.rmat.mapper.OrderMapper;
import com.lorlalio.business.pro.rmat.service.IOrderService;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.io.Serializable;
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

@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * ChangeCloseState compares this exact text with the supplier system's response data. A match
     * means the supplier refused the call for lack of authorization, and the text is returned to
     * the caller as it is.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";
    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IPushMessageApi pushMessageApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private DeliveryMapper deliveryMapper;

    /**
     * Used both as the operation name passed to PushSupUtil and as the value stored in the Redis
     * lock, so tryLock and releaseLock must be given the same string.
     */
    private static final String OPERATE = "ORDER_BILL_SYNC";
    // 订单BillTypeCode
    private static final String BILL_TYPE = "BT220209000000007";
    // 单据名称
    private static final String BILL_NAME = "租赁订单";
    /**
     * Relative paths of the supplier-side endpoints for bill sync, bill deletion and close-state
     * change. Each is handed to the push utility or to the data-push service together with the
     * bill or supplier context.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/order/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/order/billDel";
    private static final String CHANGE_CLOSE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/order/changeCloseState";

    @Override
    public boolean pushBillToSupCenter(OrderEntity orderEntity) {
        // Serializes the whole entity to a JSONObject and delegates, so every field the entity
        // exposes to JSON serialization is sent. The boolean comes straight from PushSupUtil.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(orderEntity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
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
        String timeParam = request.getParameter("supOperateTime");
        // supOperateTime arrives as epoch milliseconds. A blank parameter leaves the time null,
        // while a non-numeric one throws NumberFormatException before any lock is taken.
        Long time = StringUtils.isNotBlank(timeParam) ? Long.valueOf(timeParam) : null;
        Date supOperateTime = time != null ? new Date(time) : null;
        String denialReason = request.getParameter("denialReason");
        String receiveState = request.getParameter("receiveState");
        String deliverState = request.getParameter("deliverState");
        String transData = request.getParameter("orderDetailList");
        List<OrderDetailEntity> orderDetailList = JSONArray.parseArray(transData, OrderDetailEntity.class);
        // Indexes the supplier's detail rows by id. If two rows share an id the later one wins,
        // e.g. two rows with id 5 and receive sums 3 then 7 keep 7.
        Map<Long, OrderDetailEntity> collect = orderDetailList.stream().collect(Collectors.toMap(OrderDetailEntity::getId, Function.identity(), (k1, k2) -> k2));
        logger.info("接收到单据成功接收通知：id-{}, supOperatorName-{}, supOperatorPhone-{}, supOperatorUserCode-{}, supOperateTime-{}, orderDetailList-{}",
                billId, supOperatorName, supOperatorPhone, supOperatorUserCode, supOperateTime, orderDetailList.toString());
        OrderEntity entity = super.selectById(billId);
        // Lock key for the bill itself, e.g. BT220209000000007::42. ChangeCloseState appends
        // ::sup, so the two paths never contend for the same key.
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                // Only the connection is closed here, because locked is false. jedis is then
                // nulled so that the finally block's releaseLock does not close it a second time.
                this.releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据接收状态更新失败，单据锁获取失败！";
            }
            // The bill is read again under the lock, so the save starts from its current row.
            entity = super.selectById(billId);
            entity.setSupOperateTime(supOperateTime);
            entity.setSupOperatorName(supOperatorName);
            entity.setSupOperatorPhone(supOperatorPhone);
            entity.setSupOperatorUserCode(supOperatorUserCode);
            entity.setDenialReason(denialReason);
            entity.setReceiveState(receiveState);
            entity.setDeliverState(deliverState);
            // Only detail rows already stored on the order are updated. Supplier rows whose id
            // matches none of them are ignored, and stored rows absent from the payload keep their
            // values.
            for (OrderDetailEntity detailEntity : entity.getOrderDetailList()) {
                if (collect.get(detailEntity.getId()) != null) {
                    OrderDetailEntity detail = collect.get(detailEntity.getId());
                    detailEntity.setReceiveNumsSum(detail.getReceiveNumsSum());
                    detailEntity.setNotDeliveredNumsSum(detail.getReceiveNumsSum());
                }
            }
            super.saveOrUpdate(entity, false);
            // A failed notice does not undo the save: sendMsg returns the error text, and that
            // text is only logged.
            String msgSendResult = this.sendMsg(entity, "供方已确认提醒", "租赁订单[" + entity.getBillCode() + "]供方已确认完成");
            if (null != msgSendResult) {
                String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
                logger.error("向用户-{}发送单据id-{}接收提醒失败，原因：{}", StringUtils.join(new Serializable[]{createUserId, entity.getLinkId()}),
                        entity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            // Any exception inside the locked section turns into a fixed failure message. The
            // finally block still releases the lock and closes the connection.
            logger.error("单据id-{}接收信息回写异常，", entity.getId(), e);
            msg = "单据接收信息回写失败！";
            return msg;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public boolean delPushBill(OrderEntity entity) {
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    /**
     * Deletes the lock only when this caller holds it. The inner finally closes the connection
     * even if the release itself throws, and a null connection is skipped.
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
     * Sends a system-channel notice, marked to be saved, to the order's creator and its linked
     * user on behalf of the current invocation's user. Returns null on success or the message
     * service's error text on failure.
     */
    private String sendMsg(OrderEntity entity, String subject, String content) {
        String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
        String[] msgRecUserIds = {createUserId, entity.getLinkId().toString()};
        logger.info("消息接收人: {}", StringUtils.join(msgRecUserIds, ","));
        PushMsgParameter msgParameter = new PushMsgParameter();
        msgParameter.setReceivers(msgRecUserIds);
        msgParameter.setContent(content);
        msgParameter.setSubject(subject);
        msgParameter.setMsgType("notice");
        msgParameter.setTenantId(entity.getTenantId().toString());
        msgParameter.setSaveFlag(true);
        msgParameter.setSendUserId(InvocationInfoProxy.getUserid());
        msgParameter.setChannel(new String[]{"sys"});
        CommonResponse<String> msgSendResp = this.pushMessageApi.pushMessage(msgParameter);
        if (!msgSendResp.isSuccess()) {
            return msgSendResp.getMsg();
        }
        return null;
    }

    @Override
    public String validateClose(OrderEntity orderEntity) {
        String msg = null;
        // The checks run in order and each failure overwrites msg, so only the last broken rule is
        // reported. For example, an order with receiveState 0 and deliverState 2 returns the
        // full-delivery message, not the receive-state one.
        if ("0".equals(orderEntity.getReceiveState()) || "3".equals(orderEntity.getReceiveState())) {
            msg = "订单状态为待接收或不予接收，订单不可关闭！";
        }
        if ("2".equals(orderEntity.getDeliverState())) {
            msg = "订单状态为全部送货，订单不可关闭！";
        }
        // The delivery-note check runs only for rentType 0 or blank. Any delivery rows returned
        // for this order, queried with the fixed codes 2 and 0, block closing.
        if ("0".equals(orderEntity.getRentType()) || StringUtils.isBlank(orderEntity.getRentType())) {
            List<DeliveryEntity> deliveryEntities = this.deliveryMapper.selectDeliveryList(orderEntity.getId(), "2", "0");
            if (CollectionUtils.isNotEmpty(deliveryEntities)) {
                msg = "订单存在未全部验收的送货单或存在未关闭的送货单，订单不可关闭！";
            }
        }
        return msg;
    }

    @Override
    public String ChangeCloseState(OrderEntity orderEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Separate lock key for the supplier close call, so a second close request on the same
        // order fails fast while the first is in flight.
        String key = BILL_TYPE + "::" + orderEntity.getId().toString() + "::sup";
        try {
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                this.releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据已被修改，请勿重复操作！";
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("billId", orderEntity.getId().toString());
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                logger.info("参数-{}，供方-{}", JSONObject.toJSONString(params), orderEntity.getSupplierId().toString());
                // The files map is empty, so only the bill id is sent, to the supplier identified
                // by supplierId.
                CommonResponse<String> backResp = this.systemDataPushService
                        .exchangeDataAndFilesWithEachLinkSystem(CHANGE_CLOSE_BILL_SERVER_URL, params, orderEntity.getSupplierId().toString(), files);
                logger.error("单据-{}发送请求结果，{}", "租赁订单", JSONObject.toJSONString(backResp));
                // Success has two layers. backResp reports whether the request reached the
                // supplier, and its data is itself a serialized CommonResponse carrying the
                // supplier's verdict.
                if (backResp.isSuccess()) {
                    if (noPower.equals(backResp.getData())) {
                        logger.error("发送请求URL-{}给供应商-{}失败, {}", CHANGE_CLOSE_BILL_SERVER_URL, orderEntity.getSupplierId(), backResp
                                .getData());
                        return backResp.getData();
                    }else {
                        CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                        if (!operateResp.isSuccess()) {
                            logger.error("单据-{}id-{}关闭回调处理失败，{}", "租赁订单", orderEntity.getId(), operateResp.getMsg());
                            return "关闭回调处理失败";
                        }
                        // disableState is set to 1 only after the supplier accepts. The update
                        // targets the row by id and sets that single column.
                        LambdaUpdateWrapper<OrderEntity> updateWrapper = new LambdaUpdateWrapper<>();
                        updateWrapper.eq(BaseEntity::getId, orderEntity.getId());
                        updateWrapper.set(OrderEntity::getDisableState, "1");
                        update(updateWrapper);
                    }
                } else {
                    return "租赁订单校验关闭发送请求失败";
                }
            }
        } catch (Exception e) {
            // Any exception, including a failure to get a connection, yields the generic failure
            // text. A successful close falls through with msg still null.
            msg = "操作失败！";
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public void delById(Long id) {
        // Delegates directly to the mapper's own delById.
        this.baseMapper.delById(id);
    }
}
