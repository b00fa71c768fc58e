/*
 * Pushes delivery bills and their attachments to the ordering side's system, records that side's
 * acceptance write-back and notifies the bill creator, and keeps purchase-order lines and the
 * order's deliver state in step with submitted or reverted deliveries. pushBillToSupCenter and
 * updateBillSupSignSyncInfo take the same Redis lock, key BILL_TYPE + "::" + id with value
 * OPERATE, so the two cannot overlap for one bill. The quantity methods move a delivery line's
 * quantity between the not-delivered and delivered sums of its order line. The state methods then
 * decide the order's deliver state from the delivered sums on the lines that orderService loads
 * with the order.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.DeliveryEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.assistrmat.mapper.DeliveryMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.ICheckService;
import com.lorlalio.business.supbusiness.assistrmat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.assistrmat.service.IOrderDetailService;
import com.lorlalio.business.supbusiness.assistrmat.service.IOrderService;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.io.Serializable;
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
 * @Description 配件销售-送货 实现类
 *
 */
@Service("assistrmatDeliveryService")
public class DeliveryServiceImpl extends BaseServiceImpl<DeliveryMapper, DeliveryEntity> implements IDeliveryService {

    /**
     * Loads the order with its lines and writes the order's deliver state.
     */
    @Autowired
    private IOrderService orderService;
    /**
     * Reads and updates the order lines that each delivery line points to through orderDetailId.
     */
    @Autowired
    private IOrderDetailService orderDetailService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Carries out the delete push in delPushBill.
     */
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Source of Redis connections for the per-bill locks. Each connection taken here is closed in
     * a finally block.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
   private IProSupplierApi proSupplierApi;

    /**
     * Used to list a bill's attachments by bill id before they are downloaded and pushed.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private ICheckService checkService;

    /**
     * Sends form fields and files to another system, identified by its system id.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Delivers the notice built in sendMsg.
     */
    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * A response whose data equals this text is treated as a failed push even when the transport
     * call itself reports success.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    /**
     * Lock value written with each lock and passed again on release.
     */
    private static final String OPERATE = "DELIVERY_BILL_SYNC";
    /**
     * Prefix of the per-bill lock key, e.g. id 42 gives BILL_TYPE + "::42".
     */
    private static final String BILL_TYPE = "BT220223000000005";
    private static final String BILL_NAME = "送货单";
    /**
     * Path on the receiving system that takes the pushed bill.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-assistrmat-web/openapi/delivery/billSync";
    /**
     * Path on the receiving system that takes delete pushes.
     */
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-assistrmat-web/openapi/delivery/billDel";

    /**
     * 推送单据详情信息到总部
     * @param deliveryEntity
     * @return
     */
    @Override
    public boolean pushBillToSupCenter(DeliveryEntity deliveryEntity) {
        // 获取单据及相关信息
        JSONObject entity = (JSONObject)JSONObject.toJSON(deliveryEntity);
        // The JSON copy is what gets sent, so any change to it leaves deliveryEntity as it was.
        String id = entity.getString("id");
        // System id of the receiving side. It addresses the push and appears in the logs.
        String orderSourceSystemId = entity.getString("orderSourceSystemId");

        boolean locked = false;
        boolean syncFlag = false;
        // The connection is taken before the try block, and the finally block closes it whatever
        // the outcome.
        Jedis jedis = jedisPool.getResource();
        String key = BILL_TYPE + "::" + id;

        // The tenant is left out of the sent JSON only. The local bill keeps its tenant.
        if (entity.containsKey("tenantId")) {
            entity.remove("tenantId");
        }

        try {
            // Lock held for up to 600 seconds. If another push or acceptance write-back holds it,
            // nothing is sent and the result is false.
            locked = RedisTool.tryLock(jedis, key,OPERATE,600);
            if (!locked) {
                logger.error("推送单据-{}id-{}失败，单据锁获取失败！", BILL_NAME, id);
                return false;
            }
            // 推送单据详情+附件信息到总部
            Map<String, String> paramMap = new HashMap<>();
            // transData carries the whole bill as one JSON string.
            paramMap.put("transData",JSONObject.toJSONString(entity));

            // Attachment lookup by bill id. If it fails, nothing is sent.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(Long.valueOf(id), null, null, null);
            if (!fileResp.isSuccess()) {
                logger.error("获取单据-{}id-{}对应附件信息失败, {}", BILL_NAME, id, fileResp.getMsg());
                return false;
            }

            List<AttachmentVO> fileList = fileResp.getData();

            Map<String, String> sourceTypeMap = new HashMap<>();
            List<Long> fileIds = new ArrayList<>();
            // The name-to-source-type map is keyed by file name, so two attachments with the same
            // name keep only the last source type.
            for (AttachmentVO attach : fileList) {
                sourceTypeMap.put(attach.getFileName(), attach.getSourceType());
                fileIds.add(attach.getId());
            }

            paramMap.put("nameSourceTypeMapping", JSONObject.toJSONString(sourceTypeMap));
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // Each downloaded stream goes into its own one-entry map under its file name, e.g.
            // {"a.pdf": {"a.pdf": stream}}. Bills without attachments send an empty file map.
            if(CollectionUtils.isNotEmpty(fileList)){
                Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds,true);
                fileMap.keySet().stream().forEach(e -> {
                    Map<String, InputStream> file = new HashMap<>(1);
                    file.put(e, fileMap.get(e));
                    files.put(e, file);
                });
            }

            // 调接口，同步单据信息
            logger.info("向甲方-{}推送单据-{}参数-{}", orderSourceSystemId, BILL_NAME, JSONObject.toJSONString(paramMap));
            CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(PUSH_BILL_SERVER_URL, paramMap, orderSourceSystemId, files);
            // Two failure cases: the transport call failed, or the call went through but its data
            // is the no-permission text.
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求推送单据-{}id-{}给甲方id-{}失败, {}", BILL_NAME, id, orderSourceSystemId, syncReqResp.getMsg());
                return false;
            } else if (noPower.equals(syncReqResp.getData())) {
                logger.error("发送请求URL-{}给甲方id-{}失败, {}", PUSH_BILL_SERVER_URL, orderSourceSystemId, syncReqResp.getData());
                return false;
            }

            // 处理回调信息
            CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);

            if (billPushResp.isSuccess()) {
                syncFlag = true;
            } else {
                logger.error("甲方id-{}处理推送单据-{}id-{}失败, {}", orderSourceSystemId, BILL_NAME, id, billPushResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送单据-{}id-{}给甲方id-{} 异常，", BILL_NAME, id, orderSourceSystemId, e);
        } finally {
            // The lock is released only if this call took it, so a failed tryLock cannot remove
            // another caller's lock.
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }

            jedis.close();
        }

        return syncFlag;
    }

    /**
     * 接收甲方推送信息，更新本方单据接收信息，同时推送消息提醒单据创建人
     * @param request
     * @return
     */
    @Override
    public String updateBillSupSignSyncInfo(HttpServletRequest request) {
        // 错误信息
        String msg = null;

        Jedis jedis = null;
        boolean locked = false;

        String billId = request.getParameter("billId");
        String supOperatorName = request.getParameter("supOperatorName");
        String supOperatorPhone = request.getParameter("supOperatorPhone");
        String supOperatorUserCode = request.getParameter("supOperatorUserCode");
        // supOperateTime must be epoch milliseconds. For example, "1000" is one second after the
        // epoch. A missing or non-numeric value throws here, before any lookup or lock.
        Date supOperateTime = new Date(Long.valueOf(request.getParameter("supOperateTime")));
        String acceptanceState = request.getParameter("acceptanceState");

        logger.info("接收到单据成功接收通知：id-{}, supOperatorName-{}, supOperatorPhone-{}, supOperatorUserCode-{}, supOperateTime-{}, acceptanceState-{}", billId, supOperatorName,
                supOperatorPhone, supOperatorUserCode, supOperateTime, acceptanceState);

        // 根据id查询所在单据
        DeliveryEntity entity = super.selectById(billId);
        if (null == entity) {
            return "单据不存在！";
        }
        entity.setSupOperateTime(supOperateTime);
        entity.setSupOperatorName(supOperatorName);
        entity.setSupOperatorPhone(supOperatorPhone);
        entity.setSupOperatorUserCode(supOperatorUserCode);
        entity.setAcceptanceState(acceptanceState);

        // Same key as pushBillToSupCenter, so an acceptance write-back waits out an in-flight push
        // by failing fast instead.
        String key = BILL_TYPE + "::" + entity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE,
                    600); // 锁设置超时自动释放，以免异常导致死锁
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return "单据接收状态更新失败，单据锁获取失败！";
            }

            // The acceptance fields are saved first. A failed notice afterwards does not undo
            // them.
            super.saveOrUpdate(entity);

            // 推送消息提醒
            String msgSendResult = sendMsg(entity, "供方已确认提醒", "送货单[" + entity.getBillCode() +"]状态已改变");
            // A failed notice is only logged, and the method still returns null, which callers
            // read as success.
            if (null != msgSendResult) {
                String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());
                // 消息发送失败，记录日志
                logger.error("向用户-{}发送单据id-{}接收提醒失败，原因：{}", StringUtils.join(new Serializable[]{createUserId, entity.getLinkId()}), entity.getId(), msgSendResult);
            }
        } catch (Exception e) {
            // Any exception after the lock, including one from the save, turns into a failure
            // message.
            logger.error("单据id-{}接收信息回写异常，", entity.getId(), e);
            msg = "单据接收信息回写失败！";
        } finally {
            // Releases the lock only if it was taken, then closes the connection if one was
            // obtained.
            releaseLock(jedis, locked, key, OPERATE);
        }

        return msg;
    }

    /**
     * 推送删除（作废）单据
     * @param entity
     * @return
     */
    @Override
    public boolean delPushBill(DeliveryEntity entity) {
        // Passes the bill as JSON together with this class's lock value, bill-type prefix, name
        // and delete path.
        return pushSupUtil.delPushBill((JSONObject)JSONObject.toJSON(entity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    /**
     * The connection is closed in the finally block even if the release throws. A null connection,
     * left when getResource failed, is skipped.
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
     * Returns null on success, or the messaging service's error message. The only receiver is the
     * user derived from the bill's createUserCode. The sender is the user of the current call, and
     * the tenant is the bill's own.
     */
    private String sendMsg(DeliveryEntity entity, String subject, String content) {
        // 收消息用户
        String createUserId = PushSupUtil.getCreateUserId(entity.getCreateUserCode());

        // 单据制单人id
        String[] msgRecUserIds = {createUserId};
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

        //调用接口发送消息,失败返回失败信息
        CommonResponse<String> msgSendResp = pushMessageApi.pushMessage(msgParameter);
        if (!msgSendResp.isSuccess()) {
            return msgSendResp.getMsg();
        }

        return null;
    }

    /**
     * 查询订单下的送货单，可排除指定id
     * @param id
     * @param orderId
     * @return
     */
    @Override
    public List<DeliveryEntity> selectDeliveryByOrderId(Long id,Long orderId) {
        // With id null, no row is excluded. Otherwise that bill is left out, e.g. so a bill being
        // edited does not count itself.
        LambdaQueryWrapper< DeliveryEntity > wrapper = new LambdaQueryWrapper<>();
        if(null != id ){
            wrapper.ne(BaseEntity::getId,id);
        }
        wrapper.eq( DeliveryEntity::getOrderId, orderId);

        //查单据状态为0、2、5的送货单
        wrapper.in(DeliveryEntity::getBillState, new Object[]{0,2,5});
        // Only rows whose dr is 0 are returned, along with the state filter above.
        wrapper.eq( BaseEntity::getDr, 0 );
        List< DeliveryEntity > list = super.list( wrapper );

        return list;
    }

    /**
     * 提交，更新详情中已送货数量、待送货数量
     * @param deliveryDetailList
     */
    @Override
    public void submitChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList) {
        for(DeliveryDetailEntity detailEntity : deliveryDetailList){
            OrderDetailEntity orderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            BigDecimal notDeliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getNotDeliveredNumsSum(),detailEntity.getDeliveredNumsSum());
            BigDecimal deliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getDeliveredNumsSum(),detailEntity.getDeliveredNumsSum());

            LambdaUpdateWrapper<OrderDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(OrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(OrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }

    /**
     * 回退，更新详情中已送货数量、待送货数量
     * @param deliveryDetailList
     */
    @Override
    public void backChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList) {
        // Reverses submitChangeDeliveryNums. For example, an order line at 6 not delivered and 4
        // delivered, with a delivery of 4 reverted, goes back to 10 and 0.
        for(DeliveryDetailEntity detailEntity : deliveryDetailList){
            OrderDetailEntity orderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            BigDecimal notDeliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getNotDeliveredNumsSum(),detailEntity.getDeliveredNumsSum());
            BigDecimal deliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getDeliveredNumsSum(),detailEntity.getDeliveredNumsSum());

            LambdaUpdateWrapper<OrderDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(OrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(OrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }

    /**
     * 提交，更新采购订单送货单状态
     * @param orderId
     * @param detailEntities
     */
    @Override
    public void submitChangeDeliveryState(Long orderId, List<DeliveryDetailEntity> detailEntities){
        Map<Long, DeliveryDetailEntity> collect = detailEntities.stream().collect(
                Collectors.toMap(DeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));

        //查询采购订单所有件次
        OrderEntity orderEntity = orderService.selectById(orderId);
        // Stays true only if every order line's delivered sum, with null read as zero, is at least
        // its receiveNumsSum. For example, one line at 4 of 10 makes it false. An order with no
        // lines counts as fully delivered.
        Boolean allDelivery = true; // 所有件次送货数量是否都 >= 需求数量
        for(OrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()){
            BigDecimal deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : orderDetailEntity.getDeliveredNumsSum();

            if(null == deliveredNumsSum || deliveredNumsSum.compareTo(orderDetailEntity.getReceiveNumsSum()) == -1 ){
                //进入为部分送货
                allDelivery = false;
            }
        }
        //遍历完件次
        if(allDelivery){
            //全送货：更新采购订单送货状态为‘已送货’
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            // Every order line is met, so the state is set to "2". Otherwise it is set to "3".
            wrapper.eq(BaseEntity::getId, orderId );
            wrapper.set(OrderEntity::getDeliverState, "2" );
            orderService.update(wrapper);
        }else{
            //更新采购订单送货状态为‘部分送货’
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, orderId );
            wrapper.set(OrderEntity::getDeliverState, "3" );
            orderService.update(wrapper);
        }
    }

    /**
     * 回退，更新采购订单送货单状态
     * @param orderId
     * @param detailEntities
     */
    @Override
    public void backChangeDeliveryState(Long orderId, List<DeliveryDetailEntity> detailEntities){
        Map<Long, DeliveryDetailEntity> collect = detailEntities.stream().collect(
                Collectors.toMap(DeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));

        //查询采购订单所有件次
        OrderEntity orderEntity = orderService.selectById(orderId);
        // Stays true only if no order line has a delivered sum above zero, with null read as zero.
        // An order with no lines counts as waiting.
        Boolean waitDelivery = true; // 所有件次送货数量是否都 <= 0
        for(OrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            BigDecimal deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : orderDetailEntity.getDeliveredNumsSum();

            if(null == deliveredNumsSum || deliveredNumsSum.compareTo(BigDecimal.ZERO) == 1 ){
                //进入为部分送货
                waitDelivery = false;
            }
        }
        //遍历完件次
        if(waitDelivery){
            //待送货：更新采购订单送货状态为‘未送货’
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            // Nothing delivered on any line, so the state is set to "1". If any line has a
            // delivered quantity, it is set to "3".
            wrapper.eq(BaseEntity::getId, orderId );
            wrapper.set(OrderEntity::getDeliverState, "1" );
            orderService.update(wrapper);
        }else{
            //更新采购订单送货状态为‘部分送货’
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(BaseEntity::getId, orderId );
            wrapper.set(OrderEntity::getDeliverState, "3" );
            orderService.update(wrapper);
        }
    }

    @Override
    public String changeCloseState(HttpServletRequest request) {
        // The authority header is only logged here.
        String authority = request.getHeader("authority");
        String id = request.getParameter("billId");
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, id, authority);
        // A blank id is rejected. A non-blank but non-numeric id throws in Long.valueOf below.
        if(StringUtils.isBlank(id)){
            return "单据同步失败，单据id为空！";
        }
        //更新本地单据为关闭
        DeliveryEntity entity = super.selectById(Long.valueOf(id));
        if(null == entity){
            return "单据不存在！";
        }
        // Closing only sets disableState to "1" on the local bill. A null return means it was
        // saved.
        entity.setDisableState("1");
        super.saveOrUpdate(entity);
        return null;
    }
}
