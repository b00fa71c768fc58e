/*
 * Moves material orders between this side and the supplier side. Pushing and deleting go through
 * PushSupUtil. The supplier's receive callback writes operator details, states and per-line
 * received numbers back onto the stored order under a Redis lock, then notifies the order's
 * creator and linked user. Closing first checks receive, deliver and delivery-note states, then
 * asks the supplier's system to change the close state, and marks the order disabled locally only
 * after that system reports success. Both locking methods take a pooled Jedis connection and hand
 * it to releaseLock in a finally block.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryEntity;
import com.lorlalio.business.assist.material.bean.MaterialOrderDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialOrderEntity;
import com.lorlalio.business.assist.material.enums.BillTypeEnum;
import com.lorlalio.business.assist.material.mapper.MaterialDeliveryMapper;
import com.lorlalio.business.assist.material.mapper.MaterialOrderMapper;
import com.lorlalio.business.assist.material.service.IMaterialOrderService;
import com.lorlalio.business.assist.rmat.utils.PushSupUtil;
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

/**
 * The material orders of the assist centre, handed to the supplier side and closed there, as the
 * rent orders of assist.rmat are.
 */
@Service("materialOrderService")
public class MaterialOrderServiceImpl extends BaseServiceImpl<MaterialOrderMapper, MaterialOrderEntity> implements IMaterialOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Fixed no-permission text. A remote call can return it as the data of a successful response,
     * so ChangeCloseState compares the data against it before parsing.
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
    private MaterialDeliveryMapper deliveryMapper;

    /**
     * Used as the sync operate code for pushes and also as the lock value that is passed to both
     * tryLock and releaseLock.
     */
    private static final String OPERATE = "MATERIAL_ORDER_BILL_SYNC";

    private static final String BILL_TYPE = BillTypeEnum.租赁订单.getCode();
    private static final String BILL_NAME = BillTypeEnum.租赁订单.getName();

    /**
     * Paths on the supplier-side system for bill sync, delete and close-state change, passed to
     * the push utility or the data push service.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/order/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/order/billDel";
    private static final String CHANGE_CLOSE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/order/changeCloseState";

    @Override
    public boolean pushBillToSupCenter(MaterialOrderEntity entity) {
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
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
        // supOperateTime is read as epoch milliseconds. A missing or non-numeric value throws
        // here, before the try, so no lock is taken and the exception reaches the caller.
        Date supOperateTime = new Date(Long.valueOf(request.getParameter("supOperateTime")));
        String denialReason = request.getParameter("denialReason");
        String receiveState = request.getParameter("receiveState");
        String deliverState = request.getParameter("deliverState");
        String transData = request.getParameter("orderDetailList");
        List<MaterialOrderDetailEntity> orderDetailList = JSONArray.parseArray(transData, MaterialOrderDetailEntity.class);
        // Incoming lines are indexed by detail id. When two lines share an id, the later one wins.
        Map<Long, MaterialOrderDetailEntity> collect = orderDetailList.stream().collect(Collectors.toMap(MaterialOrderDetailEntity::getId, Function.identity(), (k1, k2) -> k2));
        logger.info("接收到单据成功接收通知：id-{}, supOperatorName-{}, supOperatorPhone-{}, supOperatorUserCode-{}, supOperateTime-{}, orderDetailList-{}", billId, supOperatorName, supOperatorPhone, supOperatorUserCode, supOperateTime, orderDetailList.toString());
        // This first read only supplies the id for the lock key. The order is read again after
        // locking, so any change saved in between is not overwritten.
        MaterialOrderEntity entity = super.selectById(billId);
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                // Passing false only closes the connection. Setting jedis to null afterwards stops
                // the finally block from closing it a second time.
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据接收状态更新失败，单据锁获取失败！";
            }
            entity = super.selectById(billId);
            entity.setSupOperateTime(supOperateTime);
            entity.setSupOperatorName(supOperatorName);
            entity.setSupOperatorPhone(supOperatorPhone);
            entity.setSupOperatorUserCode(supOperatorUserCode);
            entity.setDenialReason(denialReason);
            entity.setReceiveState(receiveState);
            entity.setDeliverState(deliverState);
            // Only lines already on the stored order are updated. Incoming lines whose id is not
            // on the order are ignored.
            for (MaterialOrderDetailEntity detailEntity : entity.getOrderDetailList()) {
                if(collect.get(detailEntity.getId()) != null){
                    MaterialOrderDetailEntity detail = collect.get(detailEntity.getId());
                    detailEntity.setReceiveNumsSum(detail.getReceiveNumsSum());
                    detailEntity.setNotDeliveredNumsSum(detail.getReceiveNumsSum());
                }
            }
            super.saveOrUpdate(entity, false);
            String msgSendResult = sendMsg(entity, "供方已确认提醒", "租赁订单[" + entity.getBillCode() + "]供方已确认完成");
            // A failed notification is only logged. The write-back still counts as done and the
            // method returns null.
            if (null != msgSendResult) {
                String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
                logger.error("向用户-{}发送单据id-{}接收提醒失败，原因：{}", StringUtils.join(new Serializable[]{createUserId, entity.getLinkId()}), entity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            // Any failure after locking returns a fixed message, and the finally block still
            // releases the lock and the connection.
            logger.error("单据id-{}接收信息回写异常，", entity.getId(), e);
            msg = "单据接收信息回写失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        // A null return means the write-back succeeded.
        return msg;
    }

    @Override
    public boolean delPushBill(MaterialOrderEntity entity) {
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    /**
     * Unlocks only when the caller holds the lock. Because of the finally block, the connection is
     * closed even if unlocking throws. The OPERATE parameter shadows the constant of the same
     * name.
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
     * Sends a saved system notice to the creator's user id and to the order's linkId. The sender
     * is taken from the current invocation context. Returns null on success, otherwise the
     * response's message.
     */
    private String sendMsg(MaterialOrderEntity entity, String subject, String content) {
        String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
        String[] msgRecUserIds = new String[]{createUserId, entity.getLinkId().toString()};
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
    public String validateClose(MaterialOrderEntity entity) {
        String msg = null;
        // Each check overwrites msg rather than returning early, so when several checks fail, the
        // message of the last failing one is returned. The delivery query runs even if an earlier
        // check has already failed.
        if ("0".equals(entity.getReceiveState()) || "3".equals(entity.getReceiveState())) {
            msg = "订单状态为待接收或不予接收，订单不可关闭！";
        }
        if ("2".equals(entity.getDeliverState())) {
            msg = "订单状态为全部送货，订单不可关闭！";
        }
        // Finds delivery notes of this order that are either not in acceptance state "2" or still
        // have disable state "0". Any match blocks closing.
        List<MaterialDeliveryEntity> deliveryEntities = deliveryMapper.selectList(new LambdaQueryWrapper<MaterialDeliveryEntity>()
                .eq(MaterialDeliveryEntity::getOrderId, entity.getId())
                .and(w -> w.ne(MaterialDeliveryEntity::getAcceptanceState, "2").or().eq(MaterialDeliveryEntity::getDisableState, "0")));
        if (CollectionUtils.isNotEmpty(deliveryEntities)) {
            msg = "订单存在未全部验收的送货单或存在未关闭的送货单，订单不可关闭！";
        }
        return msg;
    }

    @Override
    public String ChangeCloseState(MaterialOrderEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // The "::sup" suffix gives this lock a different key from the receive write-back, so the
        // two operations do not block each other. Two close requests for the same order do block
        // each other.
        String key = BILL_TYPE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
            // When the lock is held elsewhere, this path returns a "do not repeat" message instead
            // of waiting.
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                msg = "单据已被修改，请勿重复操作！";
                return msg;
            }
            Map<String, String> params = new HashMap<String, String>();
            params.put("billId", entity.getId().toString());
            // No files are sent. The map is empty, and only billId goes to the supplier identified
            // by supplierId.
            Map<String, Map<String, InputStream>> files = new HashMap<String, Map<String, InputStream>>();
            logger.info("参数-{}，供方-{}", JSONObject.toJSONString(params), entity.getSupplierId().toString());
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(CHANGE_CLOSE_BILL_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            // A failed exchange means the request did not get through, which is different from the
            // supplier rejecting the close, handled below.
            if (!backResp.isSuccess()) {
                msg = BILL_NAME + "校验关闭发送请求失败";
                return msg;
            }
            if (noPower.equals(backResp.getData())) {
                logger.error("发送请求URL-{}给供应商-{}失败, {}", CHANGE_CLOSE_BILL_SERVER_URL, entity.getSupplierId(), backResp.getData());
                msg = backResp.getData();
                return msg;
            }
            // The exchange data is itself a serialized CommonResponse from the supplier's handler.
            // A parse failure falls into the generic catch below.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}关闭回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                msg = "关闭回调处理失败";
                return msg;
            }
            // Sets only the disableState column to "1" for this id. The rest of the entity is not
            // written. This runs only after the supplier reported success.
            LambdaUpdateWrapper<MaterialOrderEntity> updateWrapper = new LambdaUpdateWrapper();
            updateWrapper.eq(BaseEntity::getId, entity.getId());
            updateWrapper.set(MaterialOrderEntity::getDisableState, "1");
            super.update(updateWrapper);
        } catch (Exception e) {
            // Any exception becomes a generic failure text without being logged here. The finally
            // block still frees the lock.
            msg = "操作失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }
}
