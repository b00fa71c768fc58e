/*
 * Receives delivery bills pushed from a linked system, stores them, keeps the order's per-line
 * delivered quantities and delivery state in step, and confirms, voids or closes bills together
 * with the supplier side. saveSyncBill parses the pushed JSON, rejects a bill whose source id is
 * already stored, collects uploaded attachment ids, updates the order state and then the line
 * quantities, saves the bill and sends a notice. updateBillConfirmState, billDel and
 * changeCloseState each take a Redis lock whose key is built from BILL_CODE and the bill id, with
 * OPERATE as the value and 600 as the timeout, and each releases it through releaseLock in a
 * finally block. billDel undoes the state and quantity changes that saveSyncBill applied.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.finance.util.MathUtil;
import com.lorlalio.business.pro.rmat.bean.DeliveryDetailEntity;
import com.lorlalio.business.pro.rmat.bean.DeliveryEntity;
import com.lorlalio.business.pro.rmat.bean.OrderDetailEntity;
import com.lorlalio.business.pro.rmat.bean.OrderEntity;
import com.lorlalio.business.pro.rmat.mapper.DeliveryDetailMapper;
import com.lorlalio.business.pro.rmat.mapper.DeliveryMapper;
import com.lorlalio.business.pro.rmat.service.IDeliveryService;
import com.lorlalio.business.pro.rmat.service.IOrderDetailService;
import com.lorlalio.business.pro.rmat.service.IOrderService;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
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

/**
 * @Description 送货单服务实现类
 */
@Service("deliveryService")
public class DeliveryServiceImpl extends BaseServiceImpl<DeliveryMapper, DeliveryEntity> implements IDeliveryService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * changeCloseState compares the data of a successful exchange with this text; on a match it
     * returns that data to the caller as the failure message instead of parsing it as a response.
     */
    private static final String noPower = "无权限访问该服务，请先联系管理员进行授权！";

    /**
     * Each locking method borrows one connection from this pool, and releaseLock always closes it.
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
    private DeliveryDetailMapper detailMapper;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private IOrderDetailService orderDetailService;

    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Lock value given to both tryLock and releaseLock, so a release is paired with the same value
     * the lock was taken with.
     */
    private static final String OPERATE = "supDeliveryBill";

    /**
     * Used as the prefix of every lock key, as the bill code passed to the attachment handler
     * during sync, and inside the notice text.
     */
    private static final String BILL_CODE = "BT220223000000005";

    private static final String BILL_NAME = "送货单";

    /**
     * Path on the supplier side that receives the confirmer's name, phone, user code, time and
     * acceptance state in updateBillConfirmState.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/delivery/supSignSync";

    /**
     * Path on the supplier side that changeCloseState calls with only the bill id before the bill
     * is disabled locally.
     */
    private static final String CHANGE_CLOSE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/delivery/changeCloseState";

    /**
     * Returns null on success or a message on a rejected push; exceptions from the order updates
     * or the save roll back the whole sync through the transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String saveSyncBill(HttpServletRequest request){
        String authority = request.getHeader("authority");
        String transData  =  request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // The parsed mapping is handed to the file handler below to sort uploaded files; it is
        // parsed before the blank check on transData.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        if (StringUtils.isBlank(transData)){
            return "单据同步失败，单据内容为空！";
        }
        DeliveryEntity entity = JSONObject.parseObject(transData, DeliveryEntity.class);
        // The sender's id becomes sourceId, and the duplicate check below looks up the source_id
        // column, so a bill pushed twice returns a message without writing anything.
        entity.setSourceId(entity.getId().toString());
        // Sender-side timestamps and updater code are dropped, and the tenant is taken from the
        // current invocation context.
        clearInvalidData(entity);
        DeliveryEntity data = EntityUtil.selectOne("source_id", entity.getSourceId(), DeliveryEntity.class);
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
        // Only multipart requests carry files; the id lists from every entry of the handler's
        // result are flattened into one list, and null or empty lists are skipped.
        if (request instanceof MultipartHttpServletRequest) {
            Map<String,List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, map, BILL_CODE, authority, null);
            for (List<Long> attachIds : attachIdsMap.values()) {
                if (CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        entity.setAttachIds(attchIdsList);
        // The state update runs before the quantity update because it adds this bill's quantities
        // to the stored delivered sums itself; after the quantity update those sums would already
        // include them and would be counted twice.
        this.submitChangeDeliveryState(entity.getOrderId(), entity.getDeliveryDetailList());
        this.submitChangeDeliveryNums(entity.getDeliveryDetailList());
        super.saveOrUpdate(entity,false);
        // The notice goes to the user in the bill's linkId over the "sys" channel; a non-null
        // result is a failure reason that is only logged, and the saved bill stays in place.
        String[] channel = {"sys"};
        String linkId = entity.getLinkId().toString();
        String[] receivers = {linkId};
        String result = pushSupUtil.sendMsg(channel, receivers,
                "notice", "订单开始送货提醒",
                "送货单[" + BILL_CODE + "]订单开始送货");
        if (null != result) {
            logger.error("向用户-{}发送单据id-{}{}推送失败，原因：{}", StringUtils.join(receivers), entity.getId(), BILL_NAME, result);
        }
        return null;
    }

    /**
     * Prepares a pushed entity for a local insert: it clears create time, update time and updater
     * code, and sets the tenant from the caller's context.
     */
    private void clearInvalidData(DeliveryEntity entity){
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Not transactional; the local save happens only after the supplier side has accepted the
     * confirmation, so a remote failure leaves the stored bill unchanged.
     */
    @Override
    public String updateBillConfirmState(DeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 42 the key is BILL_CODE followed by "::42::sup"; billDel and
        // changeCloseState build the same key, so these operations exclude each other for one
        // bill.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        // The current user is looked up before locking; the user's name, mobile and code are
        // copied into the entity's supplier-operator fields, together with the current time.
        CommonResponse<UserVO> userResp = this.userApi.findUserByUserId(InvocationInfoProxy.getUserid());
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
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // Without the lock, releaseLock is called with false so it only closes the connection;
            // jedis is then nulled so the finally block does not close it a second time.
            if (!locked) {
                this.releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据已被修改，请勿重复操作！";
            }
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            params.put("billId", entity.getId().toString());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The confirmation time is sent as epoch milliseconds in text form.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("acceptanceState", entity.getAcceptanceState());
            logger.info("单据-{}id-{}已确认，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> backResp = this.systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME,JSONObject.toJSONString(backResp));
            if(!backResp.isSuccess()){
                logger.error("单据-{}id-{}确认信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return "送货单确认信息回写发送请求失败";
            }
            // The outer response only shows that the request reached the supplier side; its data
            // is the JSON text of a second response that tells whether the supplier processed it,
            // and both must succeed before the save.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("单据-{}id-{}确认信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "确认信息回调处理失败";
            }
            super.saveOrUpdate(entity);
        } catch (Exception e) {
            logger.error("单据-{}id-{}确认异常，", BILL_NAME, entity.getId(), e);
            msg = "操作失败！";
            return msg;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Voids a bill: it deletes the bill's attachments, reverses the order state and quantities,
     * and deletes the bill and its detail rows, all under the bill lock.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String billDel(DeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                this.releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据作废失败，单据数据已被修改！";
            }
            // 删除单据附件
            CommonResponse<List<AttachmentVO>> fileResp = this.attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if(!fileResp.isSuccess()){
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if(CollectionUtils.isNotEmpty(files)){
                // Attachment ids are joined with commas into one delete request; when the list is
                // empty, no delete call is made.
                CommonResponse<String> fileDelResp = this.attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if(!fileDelResp.isSuccess()){
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // The reversal uses the detail list carried by the passed entity, and the state step
            // runs before the quantity step for the same double-counting reason as in
            // saveSyncBill.
            this.backChangeDeliveryState(entity.getOrderId(), entity.getDeliveryDetailList());
            this.backChangeDeliveryNums(entity.getDeliveryDetailList());
            // delById either returns true or throws, so a thrown error ends in the catch block.
            boolean delResult = this.delById(entity.getId());
            if(delResult){
                return msg;
            } else {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            // The exception is swallowed and a message is returned, so the transaction has to be
            // marked rollback-only here; otherwise the partial order updates would commit.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            msg = "操作失败，单据信息处理异常！";
            return msg;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * Deletes the bill row and then its detail rows by parent id; it is called on this from
     * billDel and so runs inside billDel's transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id){
        this.baseMapper.delById(id);
        this.detailMapper.delByTId(id);
        return true;
    }

    /**
     * Unlocks only when the lock was taken, and closes the connection in a finally block so it is
     * returned even if the unlock throws.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try {
            if (locked)
                RedisTool.releaseLock(jedis, key, OPERATE);
        } finally {
            if (null != jedis)
                jedis.close();
        }
    }

    /**
     * For each delivery line, the line's quantity moves from not-delivered to delivered on its
     * order line; for example, not-delivered 10, delivered 0 and a delivery of 4 give 6 and 4.
     * Each order line is read by id right before it is updated.
     */
    @Override
    public void submitChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList){
        for(DeliveryDetailEntity detailEntity : deliveryDetailList) {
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
     * Inverse of submitChangeDeliveryNums: the delivery quantity moves back from delivered to
     * not-delivered, so 6 and 4 with a delivery of 4 return to 10 and 0.
     */
    @Override
    public void backChangeDeliveryNums(List<DeliveryDetailEntity> deliveryDetailList){
        for(DeliveryDetailEntity detailEntity : deliveryDetailList) {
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

    // 	送货完成	1  ---->2
    //	部分送货	2	 ---->3
    //	未送货		0   ---->1
    @Override
    public void submitChangeDeliveryState(Long orderId,List<DeliveryDetailEntity> detailEntities){
        // Several delivery lines for the same order line are summed, so their total quantity
        // counts in the state check below.
        Map<Long, BigDecimal> collect = detailEntities.stream()
                .collect(Collectors.groupingBy(DeliveryDetailEntity::getOrderDetailId, Collectors.reducing(BigDecimal.ZERO, DeliveryDetailEntity::getDeliveredNumsSum, MathUtil::safeAdd)));
        // Every line of the order is checked, including lines this bill does not touch; those keep
        // their stored delivered sum.
        OrderEntity orderEntity = orderService.selectById(orderId);
        Boolean allDelivery = true;
        for(OrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            BigDecimal deliveredNumsSum = BigDecimal.ZERO;
            if(null != collect.get(orderDetailEntity.getId())){
                deliveredNumsSum = MathUtil.safeAdd(orderDetailEntity.getDeliveredNumsSum(), collect.get(orderDetailEntity.getId()));
            }else{
                deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum();
            }
            // A line counts as undelivered when its projected sum is null or below receiveNumsSum.
            // For example, with receive 10, stored 6 and a bill of 4, the sum is 10 and the line
            // is complete; with receive 5, stored 0 and no bill line, it is incomplete.
            if(null == deliveredNumsSum || deliveredNumsSum.compareTo(orderDetailEntity.getReceiveNumsSum()) == -1){
                allDelivery = false;
            }
        }
        // Only "2" or "3" is written here: "2" when no line is short, otherwise "3".
        if(allDelivery){
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "2");
            orderService.update(wrapper);
        }else{
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }

    /**
     * Subtracts the bill's per-line sums from the stored delivered sums. If every line ends at
     * zero or below, the state becomes "1"; if any line stays above zero or is null, it becomes
     * "3". For example, stored 4 and 0 with a bill of 4 on the first line give 0 and 0, so the
     * state is "1".
     */
    @Override
    public void backChangeDeliveryState(Long orderId, List<DeliveryDetailEntity> detailEntities){
        Map<Long, BigDecimal> collect = detailEntities.stream()
                .collect(Collectors.groupingBy(DeliveryDetailEntity::getOrderDetailId, Collectors.reducing(BigDecimal.ZERO, DeliveryDetailEntity::getDeliveredNumsSum, MathUtil::safeAdd)));
        OrderEntity orderEntity = orderService.selectById(orderId);
        Boolean waitDelivery = true;
        for(OrderDetailEntity orderDetailEntity : orderEntity.getOrderDetailList()) {
            BigDecimal deliveredNumsSum = BigDecimal.ZERO;
            if(null != collect.get(orderDetailEntity.getId())){
                deliveredNumsSum = MathUtil.safeSub(orderDetailEntity.getDeliveredNumsSum(), collect.get(orderDetailEntity.getId()));
            }else{
                deliveredNumsSum = orderDetailEntity.getDeliveredNumsSum();
            }
            if(null == deliveredNumsSum || deliveredNumsSum.compareTo(BigDecimal.ZERO) == 1){
                waitDelivery = false;
            }
        }
        if(waitDelivery){
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "1");
            orderService.update(wrapper);
        }else{
            LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(OrderEntity::getId, orderId);
            wrapper.set(OrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }

    /**
     * Not transactional; the bill is disabled locally only after both the outer exchange and the
     * supplier's inner response succeed. Exceptions return a generic message without logging.
     */
    @Override
    public String changeCloseState(DeliveryEntity entity){
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                this.releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return  "单据已被修改，请勿重复操作！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("billId", entity.getId().toString());
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            // Only the bill id is sent, addressed by the bill's supplier id; the files map is
            // empty.
            logger.info("参数-{}，供方-{}", JSONObject.toJSONString(params), entity.getSupplierId().toString());
            CommonResponse<String> backResp = this.systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(CHANGE_CLOSE_BILL_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}发送请求结果，{}", BILL_NAME,JSONObject.toJSONString(backResp));
            if (backResp.isSuccess()) {
                if (noPower.equals(backResp.getData())) {
                    logger.error("发送请求URL-{}给供应商-{}失败, {}", CHANGE_CLOSE_BILL_SERVER_URL, entity.getSupplierId(), backResp.getData());
                    return backResp.getData();
                } else {
                    // Any data other than the no-permission text is parsed as a nested response,
                    // the same way as in updateBillConfirmState.
                    CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                    if (!operateResp.isSuccess()) {
                        logger.error("单据-{}id-{}关闭回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                        return "关闭回调处理失败";
                    }
                    LambdaUpdateWrapper<DeliveryEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.eq(DeliveryEntity::getId, entity.getId());
                    // The bill is marked disabled locally only after the supplier side answered
                    // that it closed its copy.
                    updateWrapper.set(DeliveryEntity::getDisableState, "1");
                    super.update(updateWrapper);
                }
            }else{
                // A failed outer exchange returns a message without reading its data.
                return "送货单校验关闭发送请求失败";
            }

        } catch (Exception e) {
            msg = "操作失败！";
            return msg;
        } finally {
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

}
