/*
 * Stores delivery bills pushed from a linked system, and confirms, voids and closes them, keeping
 * the linked purchase order's delivered quantities and delivery state in step. A sync applies the
 * bill's lines to the order details, then recomputes the order state, then saves the bill. Voiding
 * undoes the same two steps in the same order before deleting the bill and its details. Confirm,
 * void and close each take a Redis lock keyed by bill id, so these calls on one bill exclude each
 * other. Confirm and close change local data only after the linked system reports success in both
 * its transport reply and the JSON reply inside it.
 */
package com.lorlalio.business.assist.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialDeliveryEntity;
import com.lorlalio.business.assist.material.bean.MaterialOrderDetailEntity;
import com.lorlalio.business.assist.material.bean.MaterialOrderEntity;
import com.lorlalio.business.assist.material.mapper.MaterialDeliveryDetailMapper;
import com.lorlalio.business.assist.material.mapper.MaterialDeliveryMapper;
import com.lorlalio.business.assist.material.service.IMaterialDeliveryService;
import com.lorlalio.business.assist.material.service.IMaterialOrderDetailService;
import com.lorlalio.business.assist.material.service.IMaterialOrderService;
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

/**
 * Each public String method returns null for success and a user-facing message for failure, so
 * callers must test the result for null.
 */
@Service("materialDeliveryService")
public class MaterialDeliveryServiceImpl extends BaseServiceImpl<MaterialDeliveryMapper, MaterialDeliveryEntity> implements IMaterialDeliveryService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Text the linked system returns when the supplier lacks permission; changeCloseState compares
     * the raw reply data against it and returns it as-is instead of parsing it.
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
    private MaterialDeliveryDetailMapper detailMapper;
    @Autowired
    private IMaterialOrderService orderService;
    @Autowired
    private IMaterialOrderDetailService orderDetailService;
    @Autowired
    private PushSupUtil pushSupUtil;

    /**
     * Lock value passed to both RedisTool.tryLock and RedisTool.releaseLock; the three locking
     * methods all use it with the same per-bill key.
     */
    private static final String OPERATE = "supDeliveryBill";

    /**
     * Bill type code used in the lock key, in the attachment handling of synced files and in the
     * notification text.
     */
    private static final String BILL_CODE = "BT220223000000005";
    private static final String BILL_NAME = "送货单";
    /**
     * Path on the linked system that receives the supplier confirmation fields sent by
     * updateBillConfirmState.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/delivery/supSignSync";

    /**
     * Path on the linked system that is asked to approve closing the bill in changeCloseState.
     */
    private static final String CHANGE_CLOSE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/assistmaterial/delivery/changeCloseState";

    @Override
    @Transactional(rollbackFor = Exception.class)
    public String saveSyncBill(HttpServletRequest request) {
        // The authority header is passed on to file handling, and nameSourceTypeMapping maps each
        // attachment attribute to its source type id for that handling.
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}" , BILL_NAME, transData);
        // Returns before any database write, so the transaction has nothing to roll back.
        if (StringUtils.isBlank(transData)) {
            return  "单据同步失败，单据内容为空！";
        }
        MaterialDeliveryEntity entity = JSONObject.parseObject(transData, MaterialDeliveryEntity.class);
        // The pushed id is kept as sourceId, which the duplicate check below looks up, so a second
        // push of the same bill is refused.
        entity.setSourceId(entity.getId().toString());
        // Clears the sender's audit times and update user and stamps the tenant from the current
        // invocation context.
        clearInvalidData(entity);
        //判断是否同步过
        MaterialDeliveryEntity data = EntityUtil.selectOne("source_id", entity.getSourceId(), MaterialDeliveryEntity.class);
        if(null!= data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        List<Long> attchIdsList = new ArrayList<>();
        //处理附件
        if(request instanceof MultipartHttpServletRequest){
            //map key：属性；value：sourTypeId 来源类型ID
            Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request, map, BILL_CODE, authority, null);
            for(List<Long> attachIds : attachIdsMap.values()) {
                if(CollectionUtils.isNotEmpty(attachIds)) {
                    attchIdsList.addAll(attachIds);
                }
            }
        }
        // After the attachment ids are set, order-detail quantities are updated before the order
        // state is recomputed, because the state step reads those delivered sums to choose the new
        // state.
        entity.setAttachIds(attchIdsList);
        //修改采购订单明细中未送货数量、已送货数量
        this.submitChangeDeliveryNums(entity.getDeliveryDetailList());
        //修改物资采购订单中送货状态
        this.submitChangeDeliveryState(entity.getOrderId(),entity.getDeliveryDetailList());
        // The bill is saved only after both order updates; an exception from any of them
        // propagates and, with rollbackFor set to Exception, rolls the whole sync back.
        super.saveOrUpdate(entity, false);
        //消息通知
        String[] channel = {"sys"};
        // The notice goes to the user in linkId. A non-null result from sendMsg is a failure
        // reason that is only logged, so a failed notice neither rolls back the saved bill nor
        // changes the null success return.
        String linkId = entity.getLinkId().toString();
        String[] receivers = { linkId };
        String result = pushSupUtil.sendMsg(channel,receivers,"notice","订单开始送货提醒","送货单[" + BILL_CODE + "]订单开始送货");
        if(null != result) {
            logger.error("向用户-{}发送单据id-{}送货单推送失败，原因：{}", StringUtils.join(receivers), entity.getId(), result);
        }
        return null;
    }

    /**
     * Resets fields that must come from this system: creation and update times and the update user
     * are cleared, and the tenant id is taken from the invocation context rather than from the
     * payload.
     */
    private void clearInvalidData(MaterialDeliveryEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Not transactional; the single local write is the save at the end, reached only after the
     * linked system accepts the confirmation.
     */
    @Override
    public String updateBillConfirmState(MaterialDeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Same key shape as in billDel and changeCloseState; for example, bill id 42 gives
        // BILL_CODE::42::sup.
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        //获取当前登录用户的信息
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        // Fails before the lock is taken, so nothing needs releasing.
        if(!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), entity.getId());
        // The supplier operator fields are filled from the current user before sending, because
        // they are both sent to the linked system and saved locally.
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());

        try {
            //对当前单据进行加锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 60 * 10);
            if (!locked) {
                // This early path closes the connection itself and nulls jedis, so the finally
                // block's releaseLock sees null and locked false and does neither a release nor a
                // second close.
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据已被修改，请勿重复操作！";
            }
            // No files are sent; the empty map is passed only because the exchange call takes one.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            params.put("billId", entity.getId().toString());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The time is sent as epoch milliseconds from Date.getTime(); for example, 1.5 seconds
            // after the epoch is sent as 1500.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("acceptanceState",entity.getAcceptanceState());

            logger.info("单据-{}id-{}已确认，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL,
                    params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            //针对签字信息发送请求结果进行处理
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return "送货单确认信息回写发送请求失败";
            }
            //针对应答消息进行判断
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "确认信息回调处理失败";
            }
            // Saved only after both replies succeed, so a rejected or failed confirmation leaves
            // the local bill unchanged.
            super.saveOrUpdate(entity);
        } catch (Exception e) {
            logger.error("单据-{}id-{}确认异常，", BILL_NAME ,entity.getId(), e);
            msg = "操作失败！";
            return msg;
        } finally {
            //解锁
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Voids a bill: it takes the lock, removes the attachments, reverses the bill's effect on the
     * purchase order, and deletes the bill with its detail rows.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public String billDel(MaterialDeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            //对单据操作加锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 60 * 10);
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据作废失败，单据数据已被修改！";
            }
            //删除附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(),null, null,null);
            if(!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if(CollectionUtils.isNotEmpty(files)) {
                // Ids are joined with commas, so attachments 11 and 12 are deleted in one call on
                // 11,12.
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()),","));
                if(!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            //对单据数据操作
            //修改原采购订单明细数据，已送货数量、未送货数量
            this.backChangeDeliveryNums(entity.getDeliveryDetailList());
            //修改原采购单数据送货状态
            this.backChangeDeliveryState(entity.getOrderId(),entity.getDeliveryDetailList());
            // Deletion comes last, after the order quantities and then the order state are
            // restored; backChangeDeliveryState reads the restored delivered sums, so those two
            // calls must keep their order.
            boolean delResult = delById(entity.getId());
            if(delResult) {
                return msg;
            } else {
                return "操作失败，单据删除失败！";
            }

        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME ,entity.getId(), e);
            // The exception is caught rather than rethrown, so the transaction is marked
            // rollback-only here; without this, the quantity and state changes made before the
            // failure would be committed.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            msg = "操作失败，单据信息处理异常！";
            return msg;
        } finally {
            //解锁
            releaseLock(jedis, locked, key, OPERATE);
        }
    }

    /**
     * Deletes the bill row, then its detail rows by the bill id, and returns true; when called
     * from billDel it runs inside that method's transaction.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id){
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases the lock only when the caller holds it. The connection is closed in finally, so it
     * goes back to the pool even if releasing throws; a null jedis is skipped.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key , OPERATE);
            }
        }finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }

    /**
     * 根据单据明细数据修改采购订单明细已送货数量、未送货数量
     * @param deliveryDetailList 单据明细
     */
    @Override
    public void submitChangeDeliveryNums(List<MaterialDeliveryDetailEntity> deliveryDetailList) {
        // Each delivery line moves its quantity from not-delivered to delivered on its order
        // detail; for example, not-delivered 10 and delivered 0 with a line of 4 become 6 and 4.
        // Lines are applied one at a time, each reading its order detail before writing it, and an
        // empty list changes nothing.
        for (MaterialDeliveryDetailEntity detailEntity :deliveryDetailList) {
            //获取采购订单明细数据
            MaterialOrderDetailEntity materialOrderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            //修改未送货数量
            BigDecimal notDeliveredNumsSum = MathUtil.safeSub(materialOrderDetailEntity.getNotDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            //修改已送货数量
            BigDecimal deliveredNumsSum = MathUtil.safeAdd(materialOrderDetailEntity.getDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            //更新采购订单明细
            LambdaUpdateWrapper<MaterialOrderDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            // Only the two quantity columns of the matching order detail are set; the other
            // columns keep their stored values.
            wrapper.eq(MaterialOrderDetailEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(MaterialOrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(MaterialOrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }
    /**
     * 撤销时，根据单据明细数据修改采购订单明细已送货数量、未送货数量
     * @param deliveryDetailList 单据明细
     */
    @Override
    public void backChangeDeliveryNums(List<MaterialDeliveryDetailEntity> deliveryDetailList) {
        // Reverses submitChangeDeliveryNums line by line; for example, not-delivered 6 and
        // delivered 4 with a line of 4 go back to 10 and 0.
        for (MaterialDeliveryDetailEntity detailEntity :deliveryDetailList) {
            //获取采购订单明细数据
            MaterialOrderDetailEntity materialOrderDetailEntity = orderDetailService.selectById(detailEntity.getOrderDetailId());
            //修改未送货数量
            BigDecimal notDeliveredNumsSum = MathUtil.safeAdd(materialOrderDetailEntity.getNotDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            //修改已送货数量
            BigDecimal deliveredNumsSum = MathUtil.safeSub(materialOrderDetailEntity.getDeliveredNumsSum(), detailEntity.getDeliveredNumsSum());
            //更新采购订单明细
            LambdaUpdateWrapper<MaterialOrderDetailEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(MaterialOrderDetailEntity::getId, detailEntity.getOrderDetailId());
            wrapper.set(MaterialOrderDetailEntity::getNotDeliveredNumsSum, notDeliveredNumsSum);
            wrapper.set(MaterialOrderDetailEntity::getDeliveredNumsSum, deliveredNumsSum);
            orderDetailService.update(wrapper);
        }
    }

    @Override
    public void submitChangeDeliveryState(Long orderId, List<MaterialDeliveryDetailEntity> detailEntities) {
        Map<Long, MaterialDeliveryDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(MaterialDeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));

        // The state is judged over every line of the whole order, not only the lines in this
        // delivery.
        MaterialOrderEntity materialOrderEntity = orderService.selectById(orderId);
        Boolean allDelivery = true;
        // A line counts as fully delivered when its delivered sum, with null read as zero, is at
        // least its receive sum; receive 10 and delivered 6 compare as -1, so that order is not
        // fully delivered.
        for (MaterialOrderDetailEntity materialOrderDetailEntity :materialOrderEntity.getOrderDetailList()) {
            //已送货数量
            BigDecimal deliveredNumsSum = materialOrderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO: materialOrderDetailEntity.getDeliveredNumsSum();
            //为空或者小于收货数量，说明本次未全部送货
            if(null == deliveredNumsSum || deliveredNumsSum.compareTo(materialOrderDetailEntity.getReceiveNumsSum()) == -1) {
                allDelivery = false;
            }
        }
        //如果都已经全部送货 修改采购单-->2
        if(allDelivery) {
            // State 2 is set only when every line passes, which includes an order with no lines;
            // any shortfall sets state 3.
            LambdaUpdateWrapper<MaterialOrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(MaterialOrderEntity::getId, orderId);
            wrapper.set(MaterialOrderEntity::getDeliverState, "2");
            orderService.update(wrapper);
        } else {
            //修改采购单-->3
            LambdaUpdateWrapper<MaterialOrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(MaterialOrderEntity::getId, orderId);
            wrapper.set(MaterialOrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }

    @Override
    public void backChangeDeliveryState(Long orderId, List<MaterialDeliveryDetailEntity> detailEntities) {
        Map<Long, MaterialDeliveryDetailEntity> collect = detailEntities.stream().collect(Collectors.toMap(MaterialDeliveryDetailEntity::getOrderDetailId, Function.identity(), (k1, k2) -> k2));
        // As in the submit step, every line of the order is checked, not only the voided ones.
        MaterialOrderEntity materialOrderEntity = orderService.selectById(orderId);
        Boolean waitDelivery = true;
        // The order goes back to state 1 only when no line has a delivered sum above zero:
        // delivered sums 0 and 3 set state 3, while 0 and 0 set state 1. An order with no lines
        // also gets state 1.
        for (MaterialOrderDetailEntity materialOrderDetailEntity : materialOrderEntity.getOrderDetailList()) {
            //已送货数量
            BigDecimal deliveredNumsSum = materialOrderDetailEntity.getDeliveredNumsSum() == null ? BigDecimal.ZERO : materialOrderDetailEntity.getDeliveredNumsSum();
            //大于0，说明本次未撤销完
            if (null == deliveredNumsSum || deliveredNumsSum.compareTo(BigDecimal.ZERO)== 1) {
                waitDelivery = false;
            }
        }
        //都已经全部撤销 修改采购单-->1
        if (waitDelivery) {
            LambdaUpdateWrapper<MaterialOrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(MaterialOrderEntity::getId, orderId);
            wrapper.set(MaterialOrderEntity::getDeliverState, "1");
            orderService.update(wrapper);
        } else {
            //未撤销完毕 修改采购单-->3
            LambdaUpdateWrapper<MaterialOrderEntity> wrapper = new LambdaUpdateWrapper<>();
            wrapper.eq(MaterialOrderEntity::getId, orderId);
            wrapper.set(MaterialOrderEntity::getDeliverState, "3");
            orderService.update(wrapper);
        }
    }

    /**
     * Asks the linked system to approve closing, then sets disableState to 1 on this bill; not
     * transactional, and that update is its only local write.
     */
    @Override
    public String changeCloseState(MaterialDeliveryEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            //对单据操作加锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 60 * 10);
            if (!locked) {
                releaseLock(jedis, false, key, OPERATE);
                jedis = null;
                return "单据已被修改，请勿重复操作！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("billId",entity.getId().toString());
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            logger.info("参数-{}，供方-{}",JSONObject.toJSONString(params),entity.getSupplierId().toString());
            // Only the bill id is sent, with an empty file map, and the supplier id is passed as
            // the target of the exchange.
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(CHANGE_CLOSE_BILL_SERVER_URL, params, entity.getSupplierId().toString(), files);
            logger.error("单据-{}发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            //针对发送请求结果进行处理
            if (!backResp.isSuccess()) {
                return "送货单校验关闭发送请求失败";
            }
            //判断供方是否无权限访问
            if(noPower.equals(backResp.getData())){
                // The no-permission text arrives as plain reply data, so it is returned to the
                // caller before any attempt to parse the data as a CommonResponse.
                logger.error("发送请求URL-{}给供应商-{}失败, {}", CHANGE_CLOSE_BILL_SERVER_URL, entity.getSupplierId(), backResp.getData());
                return backResp.getData();
            }
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}关闭回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "关闭回调处理失败";
            }
            // Updates just the disable flag by id instead of saving the whole entity, so other
            // fields from the caller are not written.
            LambdaUpdateWrapper<MaterialDeliveryEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(MaterialDeliveryEntity::getId, entity.getId());
            updateWrapper.set(MaterialDeliveryEntity::getDisableState, "1");
            super.update(updateWrapper);
        } catch (Exception e) {
            msg = "操作失败！";
            return msg;
        } finally {
            //解锁
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }
}
