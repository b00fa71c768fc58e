/*
 * Implements the rental-order service: it saves orders, applies supplier replies, and syncs orders
 * to a supplier's linked system. saveOrUpdates builds the comma-joined equipment summary and
 * assigns a bill code to new orders. updateReceived and updateDeliverState apply supplier-side
 * state changes. updateReceived also notifies the order's committer through sendMsg.
 * pushBillToSupCenter and updatePushBill send data to the supplier under a Redis lock keyed by
 * bill type and order id, and releaseLock always returns the borrowed Jedis connection.
 * updateOrderFlag marks an order closed only after updatePushBill reports success.
 */
package com.lorlalio.business.proequipmentcorprent.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderEntity;
import com.lorlalio.business.proequipmentcorprent.order.mapper.RentOrderMapper;
import com.lorlalio.business.proequipmentcorprent.order.service.IRentOrderService;
import com.lorlalio.business.proequipmentcorprent.order.vo.RentOrderDetailVO;
import com.lorlalio.business.proequipmentcorprent.order.vo.RentOrderVO;
import com.lorlalio.business.proequipmentcorprent.order.vo.SupRentOrderDetailVO;
import com.lorlalio.business.proequipmentcorprent.order.vo.SupRentOrderVO;
import com.lorlalio.business.proequipmentcorppur.utils.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.DateFormater;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("rentOrderService")
public class RentOrderServiceImpl extends BaseServiceImpl<RentOrderMapper, RentOrderEntity> implements IRentOrderService {

    /**
     * Per-instance logger; also handed to CommonUtils.checkCommonResponse so push-result problems
     * are logged under this class.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Fallback host for the link in notification messages, used when the frontend host below is
     * unset.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * The placeholder default is the literal text "null", not a Java null, which is why
     * updateReceived compares against the string "null".
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Pool that supplies the connection used for the per-order push locks; each borrowed
     * connection is closed in releaseLock.
     */
    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IProSupplierApi proSupplierApi;

    @Autowired
    private IPushMessageApi pushMessageApi;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Value stored in and checked against the lock key, so release only removes a lock written
     * with this same value.
     */
    private final String OPERATE = "CORP_RENT_ORDER_CODE_SYNC";

    /**
     * Relative path on the supplier's linked system that receives the full order plus attachments
     * in pushBillToSupCenter.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/corpRentOrder/saveOrUpdate";

    private final String UPDATE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/corpRentOrder/updateOrderCloseFlag";

    /**
     * Numbering rule code passed to the bill-code service when a new order needs its code.
     */
    private static final String BILL_CODE = "CORP_RENT_ORDER";

    @Override
    public RentOrderVO queryDetail(Long id) {
        // No null check here; what a missing id yields depends on BeanMapper's handling of a null
        // source.
        RentOrderEntity entity = super.selectById(id);
        return BeanMapper.map(entity, RentOrderVO.class);
    }

    @Override
    public RentOrderVO saveOrUpdates(RentOrderVO saveOrUpdateVO) {
        // Rows marked "del" are skipped so the summary lists only rows that stay on the order;
        // e.g. rows A, B(del), C give "A,C".
        List<RentOrderDetailVO> concreteOrderDetailList = saveOrUpdateVO.getRentOrderDetailList();
        StringBuffer equipmentName = new StringBuffer();

        if (CollectionUtils.isNotEmpty(concreteOrderDetailList)) {
            for (RentOrderDetailVO rentOrderDetailVO : concreteOrderDetailList) {
                if (!"del".equals(rentOrderDetailVO.getRowState())) {
                    equipmentName.append(rentOrderDetailVO.getEquipmentName() + ",");
                }
            }
        }

        RentOrderEntity entity = BeanMapper.map(saveOrUpdateVO, RentOrderEntity.class);
        // Every save resets the order to open (0), including saves of an order that
        // updateOrderFlag had closed (1).
        entity.setOrderFlag(0);
        //新增单据，设置单据编码
        if (entity.getId() == null || entity.getId() == 0L) {
            // Ids of null or 0 both count as new; a failed code request aborts the save before
            // anything is written.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess())
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            entity.setBillCode(billCode.getData());
        }

        // Drops the trailing comma left by the loop; with no kept rows the summary is an empty
        // string.
        String equipmentNames = equipmentName.length() > 0 ? equipmentName.substring(0, equipmentName.length() - 1) : "";
        entity.setEquipmentName(equipmentNames);

        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, RentOrderVO.class);
    }


    @Override
    public CommonResponse<String> updateOrderFlag(RentOrderVO orderVO) {
        // Closing is done by telling the supplier first. The supplier's close endpoint and this
        // order's bill type code are passed on, and the lock key is built from that code and the
        // id.
        RentOrderEntity orderEntity = super.getById(orderVO.getId());
        //通知供方关闭订单
        CommonResponse<String> res = updatePushBill(orderEntity, "EJCBT202205000003", UPDATE_BILL_SERVER_URL);
        // updatePushBill returns an error instead of throwing only when the system code or the
        // lock can't be obtained; both cases stop the local close here.
        if (!res.isSuccess()) {
            throw new BusinessException(res.getMsg());
        }
        // Reached only after the supplier confirmed, so the local flag never shows closed while
        // the supplier still has the order open.
        orderEntity.setOrderFlag(1);
        super.updateById(orderEntity);
        return CommonResponse.success("关闭成功");
    }


    @Override
    public CommonResponse<RentOrderVO> updateReceived(SupRentOrderVO orderVO) {
        logger.info("供方订单数据------" + JSONObject.toJSONString(orderVO));
        RentOrderEntity orderEntity = super.selectById(orderVO.getId());
        // A missing order is reported as already handled, not as an error, so the supplier side
        // just refreshes.
        if (null == orderEntity) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        // Only the first reply is accepted: once a receive state above 0 is stored, later replies
        // are refused unless they carry state 4. Unboxing fails if the incoming state is null.
        if (null != orderEntity.getReceiveState() && orderEntity.getReceiveState() > 0 && 4 != orderVO.getReceiveState()) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();      //消息接收人
        sender.add(String.valueOf(orderEntity.getCommitId()));
        String frontendBaseHost = "";
        // Prefers the frontend host when it is set and not the "null" placeholder.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        logger.info("发送信息给发布人:>----------" + sender + frontendBaseHost);
        // The host is joined directly to the path, so the configured value must end with a slash.
        String formurl = frontendBaseHost + "ejc-promaterial-frontend/#/concreteOrder/card?id=" + orderEntity.getId();
        String subject = "";
        String content = "";
        // For state 4 none of these branches match, so states and detail quantities stay as stored
        // and the message below goes out with empty subject and content.
        if (1 == orderVO.getReceiveState()) {          //全部接收
            orderEntity.setReceiveState(1);
            orderEntity.setDeliverState(0);
            subject = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getEquipmentName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】全部接收。";
            content = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getEquipmentName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】全部接收。" + "<a href=" + '"'
                    + formurl + '"' + ">前往点击</a>";
            // Full acceptance: each detail's received amount equals its ordered amount and
            // delivered resets to zero.
            orderEntity.getRentOrderDetailList().forEach(vo -> {
                vo.setReceiveNumsSum(vo.getOrderNumsSum());
                vo.setDeliverNumsSum(BigDecimal.ZERO);
            });
        } else if (2 == orderVO.getReceiveState()) {    //部分接收
            orderEntity.setReceiveState(2);
            orderEntity.setDeliverState(0);
            subject = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getEquipmentName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】部分接收。";
            content = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getEquipmentName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】部分接收。" + "<a href=" + '"'
                    + formurl + '"' + ">前往点击</a>";
            // With no supplier detail rows, the stored detail quantities are left unchanged.
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(orderVO.getRentOrderDetailList())) {
                // Keyed by detail id. Collectors.toMap throws on duplicate ids and on a null
                // received amount.
                Map<Long, BigDecimal> map = orderVO.getRentOrderDetailList().stream().collect(Collectors.toMap(SupRentOrderDetailVO::getId, SupRentOrderDetailVO::getReceiveNumsSum));
                logger.debug("map------" + map);
                orderEntity.getRentOrderDetailList().forEach(vo -> {
                    // Details the supplier didn't send get a null received amount, not zero.
                    vo.setReceiveNumsSum(map.get(vo.getId()));
                    logger.debug("ReceiveNumsSum------" + vo.getReceiveNumsSum());
                    vo.setDeliverNumsSum(BigDecimal.ZERO);
                });
            }
        } else if (3 == orderVO.getReceiveState()) {         //拒绝接收
            orderEntity.setReceiveState(3);
            // Rejection keeps the supplier's reason; unlike the other branches it leaves the
            // delivery state untouched.
            orderEntity.setReceiveReason(orderVO.getReceiveReason());
            subject = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getEquipmentName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】拒绝接收。";
            content = "您的订单【" + orderEntity.getProjectName() + "--" + orderEntity.getEquipmentName() + "】已经在" + DateFormater.getInstance().format("yyyy-MM-dd") + "被供应商【" + orderEntity.getSupplierName() + "】拒绝接收。" + "<a href=" + '"'
                    + formurl + '"' + ">前往点击</a>";
            orderEntity.getRentOrderDetailList().forEach(vo -> {
                vo.setReceiveNumsSum(BigDecimal.ZERO);
                vo.setDeliverNumsSum(BigDecimal.ZERO);
            });
        }
        // Sent before the save; sendMsg swallows messaging failures, so a notification problem
        // can't block the state update.
        this.sendMsg(messageType, sender, "notice",
                subject, content, String.valueOf(orderEntity.getTenantId()), orderEntity);
        logger.debug("-----主键" + orderEntity.getId());
        super.saveOrUpdate(orderEntity, false);
        return CommonResponse.success("操作成功");
    }


    @Override
    public CommonResponse<RentOrderVO> updateDeliverState(SupRentOrderVO orderVO) {
        RentOrderEntity orderEntity = super.getById(orderVO.getId());
        if (null == orderEntity) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        // Copies the supplier's delivery state as given, with no range or transition check.
        orderEntity.setDeliverState(orderVO.getDeliverState());
        super.updateById(orderEntity);
        return CommonResponse.success("操作成功");
    }


    @Override
    public boolean pushBillToSupCenter(RentOrderEntity rentOrderEntity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        // Key is "<billTypeCode>::<orderId>", so pushes and close notices for the same order and
        // bill type exclude each other.
        String key = billTypeCode + "::" + rentOrderEntity.getId().toString();

        //构建 系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        // Checked before borrowing a Redis connection, so this early return leaves nothing to
        // release.
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", rentOrderEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // Set on the entity before mapping so the system id travels inside transData.
        rentOrderEntity.setSystemId(ejcCloudSystemCode.getData());

        Jedis jedis = jedisPool.getResource();
        try {
            // 单据操作加锁，防止重复下推、重复操作
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);

            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }

            Map<String, String> paramMap = new HashMap<>();
            // The whole order, mapped to the supplier-side view, is sent as one JSON string under
            // "transData".
            paramMap.put("transData", JSONObject.toJSONString(BeanMapper.map(rentOrderEntity, SupRentOrderVO.class)));

            //构建附件集合
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(rentOrderEntity.getId(), "EJCBT202205000003", "equipment-order-attaches", null);
            // If the attachment query fails, nothing is pushed and the method returns false.
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                // With no attachments the push still happens, with an empty files map.
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    // Copies the downloaded streams into a fresh map that goes under the "file"
                    // entry.
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }

                logger.info("向供应商-{}推送计量单据参数-{}", rentOrderEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp =
                        systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, rentOrderEntity.getSupplierId().toString(), files);
                // The result is true only when checkCommonResponse accepts the supplier's reply;
                // every other path ends in false or an exception.
                syncFlag = CommonUtils.checkCommonResponse(syncReqResp, logger);
            } else {
                logger.error("获取订单单据id-{}对应附件信息失败, {}", rentOrderEntity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送订单单据id-{}给供方id-{} 异常，", rentOrderEntity.getId(), rentOrderEntity.getSupplierId(), e);
            // Any failure inside the lock, including download or transport errors, is rethrown as
            // a BusinessException after logging; the finally block still releases the lock.
            throw new BusinessException("推送供方异常!");
        } finally {
            // 释放锁
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }


    @Override
    public CommonResponse<String> updatePushBill(RentOrderEntity rentOrderEntity, String billTypeCode, String url) {
        boolean locked = false;
        // Same key format as pushBillToSupCenter, so a close notice can't run while that order is
        // being pushed under the same bill type code.
        String key = billTypeCode + "::" + rentOrderEntity.getId().toString();

        //构建 系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", rentOrderEntity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        rentOrderEntity.setSystemId(ejcCloudSystemCode.getData());
        CommonResponse<String> syncReqResp = null;
        CommonResponse<String> supHandleResp = null;

        Jedis jedis = jedisPool.getResource();
        try {
            // 单据操作加锁，防止重复下推、重复操作
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);

            // Lock contention is returned as an error rather than thrown; updateOrderFlag turns it
            // into an exception.
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }

            //通知供方单据作废
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", rentOrderEntity.getId().toString());
            paramMap.put("systemId", rentOrderEntity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", rentOrderEntity.getSupplierId(), rentOrderEntity.getId());
            // Only id and systemId are posted as JSON; the supplier finds its copy of the order
            // from these two values.
            syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(url, RequestMethod.POST, JSONObject.toJSONString(paramMap), rentOrderEntity.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", rentOrderEntity.getSupplierId(), rentOrderEntity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            } else {
                //判断供方的处理结果
                supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!supHandleResp.isSuccess()) {
                    logger.error("供方-{}处理作废单据id-{}作废失败, {}", rentOrderEntity.getSupplierId(), rentOrderEntity.getId(), supHandleResp.getMsg());
                    throw new BusinessException(supHandleResp.getMsg());
                }
            }
            // This return still passes through the finally block, so the lock is released on
            // success too.
            return CommonResponse.success();
        } catch (Exception e) {
            logger.error((null != syncReqResp ? syncReqResp.getMsg() : null) + "////////" + (null != supHandleResp ? supHandleResp.getMsg() : null));
            logger.error("通知供方单据id-{}作废异常，", rentOrderEntity.getId(), e);
            // Prefers the supplier's own failure message; otherwise uses the exception message,
            // which for transport failures is the message thrown above.
            throw new BusinessException(null != supHandleResp ? supHandleResp.getMsg() : e.getMessage());
        } finally {
            // 释放锁
            this.releaseLock(jedis, locked, key, OPERATE);
        }
    }

    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content,
                        String tenantId, RentOrderEntity orderEntity) {
        logger.info("发送消息开始！===========");
        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        // Only the "sys" channel is passed on; any other entries in messageType are dropped.
        if (messageType.contains("sys")) {
            channel.add("sys");
        }
        String[] receivers = user.toArray(new String[user.size()]);
        parameter.setReceivers(receivers);
        parameter.setChannel(channel.toArray(new String[channel.size()]));
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(tenantId);
        // The sender is the user of the current invocation, not the order's committer.
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        try {
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->" + result.getMsg());
            } else {
                logger.error("消息发送失败---------------->" + result.getMsg());
            }
        } catch (Exception e) {
            // Swallowed on purpose by design of the caller's flow: messaging errors are logged
            // only, so callers always continue.
            logger.error("调用消息中心RPC服务异常--------------" + e);
        }
    }

    /**
     * 释放锁
     *
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // The lock is removed only if this call acquired it, so a failed tryLock never deletes
        // another caller's lock.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            // Runs even if releasing the lock throws, so the pooled connection is always returned.
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
