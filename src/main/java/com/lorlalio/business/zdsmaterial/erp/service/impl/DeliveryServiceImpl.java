/*
 * Takes in supplier delivery bills against purchase orders. For each one it checks the quantities
 * against the order, adds the delivered quantities and amounts to the order, saves the order and
 * then the bill with its details, and sends a system and email notice to the site acceptor. Other
 * entry points set a bill's acceptance and close status, push bill data to the supplier-side
 * system, look bills up by order or source id, and delete a bill with its details. The push and
 * delete paths share a per-bill Redis lock keyed "deliveryBill::" plus the bill id, and
 * releaseLock frees it and the Jedis connection in a finally block.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.cloudstore.constants.CommonConstants;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.enums.DeliveryAcceptStatusEnums;
import com.lorlalio.business.zdssupbusiness.material.enums.DeliveryCloseStatusEnums;
import com.lorlalio.business.zdsmaterial.erp.enums.OrderDeliveryStatusEnums;
import com.lorlalio.business.zdsmaterial.erp.mapper.DeliveryMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IDeliveryDetailService;
import com.lorlalio.business.zdsmaterial.erp.service.IDeliveryService;
import com.lorlalio.business.zdsmaterial.erp.service.IOrderService;
import com.lorlalio.business.zdsmaterial.erp.vo.DeliveryDetailVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DeliveryVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("deliveryService")
public class DeliveryServiceImpl extends BaseServiceImpl<DeliveryMapper, DeliveryEntity> implements IDeliveryService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Host prefix for the PC and mobile detail links in the acceptor notification.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Autowired
    private IDeliveryDetailService deliveryDetailService;

    /**
     * Lock value passed to both tryLock and releaseLock, so the release matches the acquire.
     */
    private final String OPERATE = "deliveryBill";

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private IOrderService orderService;

    @Autowired
    private DeliveryMapper mapper;

    @Autowired
    private IPushMessageApi pushMessageApi;

    /**
     * Relative path handed to the data push service, which sends to the supplier system chosen by
     * supplier id.
     */
    private final String UPDATE_SUPDELIVERY_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supDelivery/syncBill";

    /**
     * Returns the saved bill as a VO. Example: detail quantity 10, hand-accepted 4, earlier
     * delivered 3, new delivery 4. Delivered becomes 7, 4+7=11 exceeds 10, so the material code is
     * reported and nothing is saved.
     */
    @Override
    public DeliveryVO saveSupDelivery(DeliveryVO deliveryVO) {
        OrderEntity order = null;
        order = orderService.selectById(deliveryVO.getOrderId());
        // Freeze status 2 blocks the bill; a null status is allowed.
        if(null != order.getFreezeStatus() && 2 == order.getFreezeStatus().intValue()) {
            throw new BusinessException("操作失败，订单已暂停！");
        }
        // Keys the order details by id; duplicate ids would make toMap throw. The values are the
        // order's own detail objects, so the updates below change the order in place.
        Map<Long, OrderDetailEntity> orderDetailMap = order.getDetailList().stream().collect(Collectors.toMap(item -> {return item.getId();}, item -> {return item;}));
        List<String> outNumDetailList = new ArrayList<>();
        OrderDetailEntity orderDetail = null;
        for(DeliveryDetailVO detail : deliveryVO.getDetailList()) {
            orderDetail = orderDetailMap.get(detail.getSourceDetailId());
            // Bill details with no matching order detail skip the quantity check but are still
            // saved with the bill.
            if(null != orderDetail) {
                //发货数量=原发货数量+发货数量
                orderDetail.setDeliveredNum(ComputeUtil.safeAdd(orderDetail.getDeliveredNum(), detail.getDeliveryNum()));
                //已验收数量+累计发货数量大于订单明细数量时，记录物料编码作为返回提示；
                if(ComputeUtil.isGreaterThan(ComputeUtil.safeAdd(orderDetail.getHandAcceptNum(), orderDetail.getDeliveredNum())
                        , orderDetail.getDetailNum())) {
                    outNumDetailList.add(orderDetail.getMaterialCode());
                }
            }
        }
        // Every failing code is gathered first, so the message lists all of them, not only the
        // first.
        if(CollectionUtils.isNotEmpty(outNumDetailList)) {
            logger.error("供方发货单id-{}接收失败，发货单中明细-{}发货量超出订单当前可发货量！", deliveryVO.getId(), JSONObject.toJSONString(outNumDetailList));
            throw new BusinessException("操作失败，物料【" + outNumDetailList.stream().collect(Collectors.joining(",")) + "】累计【发货量+已验收量】超出订单量");
        }
        // Bill amounts are added to the order's running delivered totals before the status is
        // worked out below.
        order.setDeliveredMny(ComputeUtil.safeAdd(deliveryVO.getDeliveryMny(), order.getDeliveredMny()));
        order.setDeliveredTaxMny(ComputeUtil.safeAdd(deliveryVO.getDeliveryTaxMny(), order.getDeliveredTaxMny()));
        //发货状态 发货完成：订单 含税金额=累计发货含税金额，否则 部分发货；
        order.setDeliveryStatus(order.getOrderTaxMny().compareTo(order.getDeliveredTaxMny()) == 0 ? OrderDeliveryStatusEnums.全部发货.getCode() : OrderDeliveryStatusEnums.部分发货.getCode());
        // The order is saved before the bill itself, and only after every quantity check has
        // passed.
        orderService.saveOrUpdate(order, false);
        // Set on the VO before mapping, so the stored entity starts as pending acceptance.
        deliveryVO.setAcceptStatus(DeliveryAcceptStatusEnums.待验收.getCode());
        DeliveryEntity saveEntity = BeanMapper.map(deliveryVO, DeliveryEntity.class);
        // The incoming id is kept as sourceId, which getBySourceId later queries; a null id throws
        // here.
        saveEntity.setSourceId(saveEntity.getId().toString());
        // Drops the incoming audit timestamps and user codes and sets the tenant from the current
        // invocation context.
        clearInvalidData(saveEntity);
        // Each detail also copies its own id into sourceId, so every detail id must be non-null.
        saveEntity.getDetailList().stream().forEach(detail -> {
            detail.setSourceId(detail.getId().toString());
            clearInvalidData(detail);
        });
        super.saveOrUpdate(saveEntity, false);
        // The site acceptor id must be non-null, because it is dereferenced here and in the
        // receiver list.
        logger.info("订单发货向合同验收人id-{}发送消息", deliveryVO.getSiteAcceptorId().toString());
        PushMsgParameter parameter = new PushMsgParameter();
        parameter.setSubject("【订单发货】：【" + deliveryVO.getBillCode() + "】，【" + DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date()) + "】已发货，请尽快验收！");
        StringBuilder content = new StringBuilder();
        content.append("【").append(deliveryVO.getBillCode()).append("】，【")
                .append(deliveryVO.getProjectName()).append("】，【")
                .append(deliveryVO.getContractName()).append("】，【")
                .append(deliveryVO.getSupplierName()).append("】的订单已发货");
        parameter.setContent(content.toString());
        // The project id is appended only when present, e.g. host + PC path + bill id +
        // "&projectId=7"; the mobile link is built the same way.
        parameter.setPcUrl(BASE_HOST + CommonConstants.物资验收PC详情 + saveEntity.getId().toString() + (null != saveEntity.getProjectId() ? "&projectId=" + saveEntity.getProjectId().toString() : ""));
        parameter.setMobileUrl(BASE_HOST + CommonConstants.物资验收移动端详情 + saveEntity.getId().toString() + (null != saveEntity.getProjectId() ? "&projectId=" + saveEntity.getProjectId().toString() : ""));
        String[] recIds = {deliveryVO.getSiteAcceptorId().toString()};
        parameter.setReceivers(recIds);
        //发送消息
        sendMsg(parameter, deliveryVO.getId(), "订单发货向合同验收人发送信息");
        // Mapped from the saved entity, so the caller sees its sourceId, tenant and pending
        // status.
        return BeanMapper.map(saveEntity, DeliveryVO.class);
    }

    /**
     * Fills in fixed fields (saved flag, tenant from context, notice type, sys and email channels)
     * and pushes. A failed push is only logged, never thrown, so a save that already happened
     * stands.
     */
    public void sendMsg(PushMsgParameter parameter, Long billId, String oprMsg) {
        parameter.setSaveFlag(true);
        parameter.setTenantId(InvocationInfoProxy.getTenantid().toString());
        parameter.setMsgType("notice");
        parameter.setChannel(new String[]{"sys", "email"});
        CommonResponse<String> sendResp = pushMessageApi.pushMessage(parameter);
        if(!sendResp.isSuccess()) {
            logger.error("{}-发送消息失败，单据Id-{}，发送消息结果-{}", oprMsg, billId, JSONObject.toJSONString(sendResp, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        } else {
            logger.info("{}-发送消息成功！", oprMsg);
        }
    }

    private void clearInvalidData(BaseEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    @Override
    public void updateAcceptStatus(Long id, Integer acceptStatus) {
        // One update by id that sets both status columns together.
        UpdateWrapper<DeliveryEntity> updateWrapper = new UpdateWrapper();
        updateWrapper.eq("id", id);
        updateWrapper.set("accept_status", acceptStatus);
        Integer closeStatus = DeliveryCloseStatusEnums.未关闭.getCode();
        // Completed acceptance or partial return closes the bill; any other status leaves it open.
        // A null acceptStatus throws here.
        if(acceptStatus.equals(DeliveryAcceptStatusEnums.验收完成.getCode())
                || acceptStatus.equals(DeliveryAcceptStatusEnums.部分退回.getCode())) {
            closeStatus = DeliveryCloseStatusEnums.已关闭.getCode();
        }
        updateWrapper.set("close_status", closeStatus);
        super.update(updateWrapper);
    }

    @Override
    public String updateSupDelivery(DeliveryEntity deliveryEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = "deliveryBill::" + deliveryEntity.getId().toString();
        try {
            jedis = jedisPool.getResource();
            // Lock lifetime is 600, in whatever unit RedisTool applies, so a stuck holder does not
            // block the bill forever.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "发货单状态同步知供方失败，获取锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("billData", JSONObject.toJSONString(deliveryEntity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(UPDATE_SUPDELIVERY_SERVER_URL, params, deliveryEntity.getSupplierId().toString(), null);
            logger.error("发货单状态同步知供方失败请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // A transport-level failure and a supplier-side failure both give the same message to
            // the caller.
            if (!writeBackResp.isSuccess()) {
                logger.error("发货单id-{}状态同步知供方发送请求失败，{}", deliveryEntity.getId(), writeBackResp.getMsg());
                return "发货单状态同步供方失败";
            }
            String operateRespStr = writeBackResp.getData();
            // The data field is itself a JSON CommonResponse from the supplier platform, parsed
            // again to read its own success flag.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if(operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("发货单id-{}推送供应链，平台处理失败，{}", deliveryEntity.getId(), operateResp.getMsg());
                return "发货单状态同步供方失败";
            }
        } catch (Exception e) {
            // Exceptions are turned into a message rather than thrown; the return after the
            // finally block hands it back.
            logger.error("发货单id-{}状态同步供方异常，", deliveryEntity, e);
            msg = "操作失败，发货单状态同步供方失败！";
        } finally {
            // Runs on every exit, including the early returns inside the try block.
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }


    @Override
    public List<DeliveryVO> getAllByOrderId(Long orderId) {
        List<DeliveryVO> resp = new ArrayList<>();
        QueryWrapper<DeliveryEntity> query = new QueryWrapper<>();
        query.eq("order_id", orderId);
        query.orderByDesc("create_time");
        List<DeliveryEntity> list = super.list(query);
        if(CollectionUtils.isNotEmpty(list)) {
            return BeanMapper.mapList(list, DeliveryVO.class);
        }
        return resp;
    }


    @Override
    public DeliveryEntity getBySourceId(String sourceId) {
        QueryWrapper<DeliveryEntity> query = new QueryWrapper<>();
        query.eq("source_id", sourceId);
        DeliveryEntity e = super.getOne(query);
        if(null != e) {
            List<DeliveryDetailEntity> detailList = deliveryDetailService.getAllByDeliveryId(e.getId());
            e.setDetailList(detailList);
        }
        return e;
    }

    @Override
    public String billDel(DeliveryEntity delivery) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = "deliveryBill::" + delivery.getId().toString();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            boolean delResult = deleteByDeliveryId(delivery.getId());
            if(delResult) {
                return msg;
            } else {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("发货单id-{}作废异常，", delivery.getId(), e);
            msg = "操作失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * Deletes the header row, then its details. It always reports true, so a failure reaches
     * billDel only as an exception.
     */
    private boolean deleteByDeliveryId(Long deliveryId) {
        mapper.deleteByDeliveryId(deliveryId);
        deliveryDetailService.deleteByDeliveryId(deliveryId);
        return true;
    }

    /**
     * Releases the lock only if this call acquired it, so a lock held by someone else is not
     * removed. The connection is closed even if the release throws.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        try {
            if(locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if(null != jedis) {
                jedis.close();
            }
        }
    }

}
