/*
 * Manages delivery bills raised against supplier orders and keeps the order's in-transit and
 * delivered figures in step with them. saveDelivery writes in-transit quantities and amounts onto
 * the order. submitDelivery folds them into the delivered totals, pushes the bill to the
 * supply-chain platform through the data-push service, and only then marks the bill submitted.
 * deleteDeliveryByIds zeroes the in-transit figures and removes the bills. The push, void-notice
 * and acceptance-sync methods share one Redis lock per bill, held for up to ten minutes and freed
 * by releaseLock. The query methods count bills, list submitted bills for an order, and page bills
 * while attaching their earliest acceptance.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdssupbusiness.material.bean.SupAcceptEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupDeliveryEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.OrderDeliveryStatusEnums;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupDeliveryMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupAcceptService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupDeliveryDetailService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupDeliveryService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderDetailService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderService;
import com.lorlalio.business.zdssupbusiness.material.vo.SupDeliveryDetailVO;
import com.lorlalio.business.zdssupbusiness.material.vo.SupDeliveryVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("supDeliveryService")
public class SupDeliveryServiceImpl extends BaseServiceImpl<SupDeliveryMapper, SupDeliveryEntity> implements ISupDeliveryService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Serves as both the lock-key prefix and the lock value, and releaseLock receives it again so
     * the value matches on release.
     */
    private final String OPERATE = "supDeliveryBill";

    @Autowired
    private ISupOrderService orderService;
    @Autowired
    private ISupOrderDetailService orderDetailService;
    @Autowired
    private ISupDeliveryDetailService deliveryDetailService;
    @Autowired
    private SupDeliveryMapper mapper;
    @Autowired
    private ISupAcceptService acceptService;
    /**
     * 发货单给供应链平台推送地址
     */
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdsmaterial-web/openapi/delivery/syncDelivery";
    /**
     * 发货单作废通知地址
     */
    private final String BILL_DEL_PM_SERVER_URL = "/ejc-zdsmaterial-web/openapi/delivery/billDel";

    /**
     * 发货单推送供应链平台
     *
     * @param deliveryEntity
     */
    @Override
    public String pushDeliveryBill(SupDeliveryEntity deliveryEntity) {
        // Stays null on success, and callers such as submitDelivery treat a blank result as
        // success and any text as a failure reason.
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 42 the key is "supDeliveryBill::42::sup". deleteDeliveryBill and
        // updateSyncDelivery build the same key, so these three operations on one bill exclude
        // each other.
        String key = this.OPERATE + "::" + deliveryEntity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            // Takes the lock with a 600-second expiry and does not wait. If another holder has it,
            // the method returns a failure message straight away.
            locked = RedisTool.tryLock(jedis, key, this.OPERATE, 10 * 60);
            if (!locked) {
                return "发货单推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("billData", JSONObject.toJSONString(deliveryEntity));
            //推送供应链平台
            logger.info("发货单推送供应链平台: url-{}, 发货单：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(deliveryEntity));
            // Sends the whole bill as JSON under "billData" to the system recorded as the bill's
            // source.
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_PUSH_PM_SERVER_URL, params, deliveryEntity.getSourceSystemId(), null);
            logger.error("发货单推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            // This first check covers only the transport call. The platform's own verdict comes
            // back as a JSON string in the response data and is checked next.
            if (!writeBackResp.isSuccess()) {
                logger.error("发货单id-{}推送供应链平台发送请求失败，{}", deliveryEntity.getId(), writeBackResp.getMsg());
                return "发货单推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            // Any parse error or null result that throws here is caught below and reported as a
            // failure message rather than rethrown.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("发货单id-{}推送供应链，平台处理失败，{}", deliveryEntity.getId(), operateResp.getMsg());
                return "发货单推送供应链平台失败";
            }
        } catch (Exception e) {
            logger.error("发货单id-{}推送供应链平台失败，", deliveryEntity.getId(), e);
            // Exceptions are turned into a returned message, so callers must check the result
            // instead of relying on an exception.
            msg = "操作失败，发货单推送供应链平台失败！";
            return msg;
        } finally {
            // Runs on every exit, including the early lock-failure return. There locked is false,
            // so the connection is only closed.
            releaseLock(jedis, locked, key, this.OPERATE);
        }

    }

    @Override
    public String deleteDeliveryBill(SupDeliveryEntity deliveryEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = this.OPERATE + "::" + deliveryEntity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, this.OPERATE, 10 * 60);
            if (!locked) {
                return "发货单作废失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            // Only the bill id is sent, as "sourceId". updateSyncDelivery later reads that same
            // field back as this bill's id.
            params.put("sourceId", deliveryEntity.getId().toString());
            //通知供应链平台作废发货单
            logger.info("发货单作废通知供应链平台: url-{}, 发货单：{}", BILL_DEL_PM_SERVER_URL, JSONObject.toJSONString(deliveryEntity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_DEL_PM_SERVER_URL, params, deliveryEntity.getSourceSystemId(), null);
            logger.error("发货单作废通知供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if (!writeBackResp.isSuccess()) {
                logger.error("发货单id-{}作废通知供应链平台发送请求失败，{}", deliveryEntity.getId(), writeBackResp.getMsg());
                return "发货作废通知供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if (operateResp.isSuccess()) {
                return msg;
            } else {
                logger.error("发货单id-{}推送供应链，平台处理失败，{}", deliveryEntity.getId(), operateResp.getMsg());
                return "发货单作废通知供应链平台失败";
            }
        } catch (Exception e) {
            logger.error("发货单id-{}作废通知供应链平台失败，", deliveryEntity.getId(), e);
            msg = "操作失败，发货单作废通知供应链平台失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, this.OPERATE);
        }
    }

    @Override
    public void saveDelivery(SupDeliveryEntity entity) {
        SupOrderEntity order = this.orderService.selectById(entity.getOrderId());
        // Indexes the order lines by id. Collectors.toMap throws IllegalStateException if two
        // lines share an id.
        Map<Long, SupOrderDetailEntity> orderDetail = order.getDetailList().stream().collect(Collectors.toMap(item -> item.getId(), item -> item));
        // Delivery lines whose sourceDetailId matches no order line are skipped. Each matched line
        // replaces, rather than adds to, that order line's in-transit quantity.
        entity.getDetailList().stream().filter(item -> orderDetail.containsKey(item.getSourceDetailId())).forEach(detail -> {
            //等于del表示删除行
            if ("del".equals(detail.getRowState())) {
                // A line marked "del" frees its share, so the check below runs with zero in
                // transit.
                orderDetail.get(detail.getSourceDetailId()).setDeliveryingNum(BigDecimal.ZERO);
            } else {
                orderDetail.get(detail.getSourceDetailId()).setDeliveryingNum(detail.getDeliveryNum());
            }
            // Rejects a line when delivered plus in-transit exceeds the ordered quantity. With 10
            // ordered and 6 delivered, 5 in transit gives 11 and throws, while 4 passes.
            if (ComputeUtil.isLessThan(orderDetail.get(detail.getSourceDetailId()).getDetailNum(), ComputeUtil.safeAdd(orderDetail.get(detail.getSourceDetailId()).getDeliveryingNum(), orderDetail.get(detail.getSourceDetailId()).getDeliveredNum()))) {
                throw new BusinessException("操作失败，物料【名称：" + detail.getMaterialName() + ",编码：" + detail.getMaterialCode() + "】含本次发货量已超订单量！");
            }
        });
        //处理订单金额
        order.setDeliveryingMny(entity.getDeliveryMny());
        // The in-transit amounts are this delivery's totals. They are not added to earlier
        // in-transit amounts.
        order.setDeliveryingTaxMny(entity.getDeliveryTaxMny());
        // The order is set to 发货中 whatever the line results were, because any over-delivery has
        // already thrown before this point.
        order.setDeliveryStatus(OrderDeliveryStatusEnums.发货中.getCode());
        // Both saves come after the line checks, so a rejected line leaves the order and the bill
        // unsaved.
        this.orderService.saveOrUpdate(order, false);
        super.saveOrUpdate(entity, false);
    }

    @Override
    public void deleteDeliveryByIds(List<Long> deliveryIds) {
        QueryWrapper<SupDeliveryEntity> query = new QueryWrapper<>();
        query.in("id", deliveryIds);
        List<SupDeliveryEntity> entitys = super.list(query);
        /**
         * 获取订单ID集合
         */
        List<SupDeliveryDetailEntity> detailList = this.deliveryDetailService.getAllByDeliveryIds(deliveryIds);
        // Orders are loaded once for all bills. Bills on the same order share one order object, so
        // their changes accumulate on it before the batch save.
        List<Long> orderIds = entitys.stream().map(SupDeliveryEntity::getOrderId).collect(Collectors.toList());
        // Groups the delivery lines by bill. A bill with no lines gets an empty list in the loop
        // below.
        Map<Long, List<SupDeliveryDetailEntity>> deliveryDetails = detailList.stream().collect(Collectors.groupingBy(SupDeliveryDetailEntity::getDeliveryId, Collectors.toList()));
        List<SupOrderEntity> orderList = this.orderService.getAllByIds(orderIds);
        Map<Long, SupOrderEntity> orderMap = orderList.stream().collect(Collectors.toMap(BaseEntity::getId, item -> item));
        List<SupOrderDetailEntity> updateOrderDetailList = new ArrayList<>();

        SupOrderEntity order = null;
        Map<Long, SupOrderDetailEntity> orderDetailMap = null;
        SupOrderDetailEntity orderDetail = null;
        List<SupDeliveryDetailEntity> deliveryDetailList = null;
        for (SupDeliveryEntity delivery : entitys) {
            order = orderMap.get(delivery.getOrderId());
            // Only order lines referenced by this bill's delivery lines are reset. Other lines
            // keep their in-transit quantities.
            orderDetailMap = order.getDetailList().stream().collect(Collectors.toMap(SupOrderDetailEntity::getId, item -> item));
            deliveryDetailList = deliveryDetails.getOrDefault(delivery.getId(), new ArrayList<>());
            for (SupDeliveryDetailEntity detail : deliveryDetailList) {
                if (orderDetailMap.containsKey(detail.getSourceDetailId())) {
                    orderDetail = orderDetailMap.get(detail.getSourceDetailId());
                    orderDetail.setDeliveryingNum(BigDecimal.ZERO);
                    updateOrderDetailList.add(orderDetail);
                }
            }
            // The order-level in-transit amounts are cleared outright, not reduced by this bill's
            // share.
            order.setDeliveryingMny(BigDecimal.ZERO);
            order.setDeliveryingTaxMny(BigDecimal.ZERO);
            // The status falls back to 待发货 when nothing has been delivered by tax amount, and to
            // 部分发货 otherwise. For example, a delivered tax amount of 0 gives 待发货 and 50 gives
            // 部分发货.
            order.setDeliveryStatus(order.getDeliveredTaxMny().compareTo(BigDecimal.ZERO) == 0 ? OrderDeliveryStatusEnums.待发货.getCode() : OrderDeliveryStatusEnums.部分发货.getCode());
        }
        //更新订单
        this.orderService.saveOrUpdateBatch(orderList, orderList.size(), false);
        //更新订单明细
        this.orderDetailService.saveOrUpdateBatch(updateOrderDetailList, updateOrderDetailList.size(), false);
        // Bills are removed only after their orders and order lines have been written back.
        super.removeByIds(deliveryIds, false);
    }

    /**
     * 提交发货单
     *
     * @param deliveryId
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void submitDelivery(Long deliveryId) {
        // 发货单
        SupDeliveryEntity deliveryEntity = super.selectById(deliveryId);
        // A bill state of 1 marks the bill submitted, and getAllValidByOrderId returns only bills
        // in that state. The change is saved at the very end.
        deliveryEntity.setBillState(1);

        // 订单
        SupOrderEntity order = this.orderService.selectById(deliveryEntity.getOrderId());
        // Moves the in-transit amounts into the delivered amounts. Delivered 100 plus in-transit
        // 30 becomes 130, and in-transit drops to 0.
        order.setDeliveredMny(ComputeUtil.safeAdd(order.getDeliveredMny(), order.getDeliveryingMny()));
        order.setDeliveredTaxMny(ComputeUtil.safeAdd(order.getDeliveredTaxMny(), order.getDeliveryingTaxMny()));
        order.setDeliveryingTaxMny(BigDecimal.ZERO);
        order.setDeliveryingMny(BigDecimal.ZERO);
        Set<SupOrderDetailEntity> partDeliveryDetail = new HashSet();
        // Every order line is folded, not only the lines on this bill, because saveDelivery wrote
        // the in-transit quantities onto the order itself.
        order.getDetailList().stream().forEach(detail -> {
            detail.setDeliveredNum(ComputeUtil.safeAdd(detail.getDeliveredNum(), detail.getDeliveryingNum()));
            detail.setDeliveryingNum(BigDecimal.ZERO);
            // Delivered above ordered throws, and the transaction rolls back everything written so
            // far.
            if (ComputeUtil.isLessThan(detail.getDetailNum(), detail.getDeliveredNum())) {
                throw new BusinessException("操作失败，物料【名称：" + detail.getMaterialName() + ",编码：" + detail.getMaterialCode() + "】含本次发货量已超订单量！");
            }
            // Any line whose delivered quantity differs from the ordered quantity keeps the order
            // at partial delivery.
            if (detail.getDetailNum().compareTo(detail.getDeliveredNum()) != 0) {
                partDeliveryDetail.add(detail);
            }
        });
        // The order becomes 全部发货 only when every line is exactly fulfilled, and 部分发货 otherwise.
        order.setDeliveryStatus(partDeliveryDetail.size() == 0 ? OrderDeliveryStatusEnums.全部发货.getCode() : OrderDeliveryStatusEnums.部分发货.getCode());
        // The enable and freeze checks run before any write, so a stopped or paused order (status
        // value 2) fails without saving anything.
        if (order.getEnableStatus() == 2) {
            throw new BusinessException("订单已停用,无法提交");
        }
        if (order.getFreezeStatus() == 2) {
            throw new BusinessException("订单已暂停,无法提交");
        }
        // The order is saved before the push. A push failure comes back as a message, so it is
        // turned into an exception below to roll back this update.
        this.orderService.saveOrUpdate(order, false);

        /** 推送供应链 **/
        String msg = this.pushDeliveryBill(deliveryEntity);
        if (StringUtils.isNotBlank(msg)) {
            this.logger.error("发货单提交，发货单同步失败, {}", msg);
            throw new BusinessException("发货单提交，发货单同步失败！");
        }
        // The bill is stored as submitted only after the platform has accepted the push.
        super.saveOrUpdate(deliveryEntity, false);
    }

    /**
     * 同步发货单验收信息
     *
     * @param deliveryVO
     * @return
     */
    @Override
    public String updateSyncDelivery(SupDeliveryVO deliveryVO) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Built from the incoming sourceId so that it matches the key the push and void methods
        // use for the same bill.
        String key = this.OPERATE + "::" + Long.valueOf(deliveryVO.getSourceId()).toString() + "::sup";
        // The bill is loaded before the try block, so a bad id or a failed load propagates to the
        // caller instead of becoming a message.
        SupDeliveryEntity deliveryEntity = super.selectById(Long.valueOf(deliveryVO.getSourceId()));
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, this.OPERATE, 10 * 60);
            if (!locked) {
                return "发货单验收信息更新失败，加锁失败！";
            }
            // Incoming lines are keyed by their sourceId, which is matched against local
            // delivery-line ids. Duplicate sourceIds make toMap throw, and that is caught as a
            // failure.
            Map<Long, SupDeliveryDetailVO> detailVoMap = deliveryVO.getDetailList().stream().collect(Collectors.toMap(item -> Long.valueOf(item.getSourceId()), item -> item));
            this.logger.info("订单-【{}】更新前：验收状态-{},关闭状态-{}; 更新后：验收状态-{},关闭状态-{}", deliveryEntity.getId(), deliveryEntity.getAcceptStatus(),
                    deliveryEntity.getCloseStatus(), deliveryVO.getAcceptStatus(), deliveryVO.getCloseStatus());
            deliveryEntity.setAcceptStatus(deliveryVO.getAcceptStatus());
            deliveryEntity.setCloseStatus(deliveryVO.getCloseStatus());
            // Only lines present in the incoming data get new accepted and released quantities.
            // All other lines keep their values.
            deliveryEntity.getDetailList().stream().filter(item -> detailVoMap.containsKey(item.getId())).forEach(detail -> {
                detail.setAlreadyNum(detailVoMap.get(detail.getId()).getAlreadyNum());
                detail.setReleaseNum(detailVoMap.get(detail.getId()).getReleaseNum());
            });
            // A null msg is returned on success, the same convention the push methods use.
            super.saveOrUpdate(deliveryEntity, false);
        } catch (Exception e) {
            logger.error("发货单id-{}验收信息更新失败，", deliveryVO.getId(), e);
            msg = "发货单验收信息更新失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, this.OPERATE);
        }
        return msg;
    }

    /**
     * 根据订单ID查询发货单
     *
     * @param orderId
     * @return
     */
    @Override
    public List<SupDeliveryVO> getAllValidByOrderId(Long orderId) {
        List<SupDeliveryVO> resp = new ArrayList<>();
        QueryWrapper<SupDeliveryEntity> query = new QueryWrapper<>();
        // Only submitted bills (bill_state 1) are returned, newest first. With none, an empty list
        // is returned rather than null.
        query.eq("order_id", orderId);
        query.eq("bill_state", 1);
        query.orderByDesc("create_time");
        List<SupDeliveryEntity> list = super.list(query);
        if (CollectionUtils.isNotEmpty(list)) {
            return BeanMapper.mapList(list, SupDeliveryVO.class);
        }
        return resp;
    }

    /**
     * 根据合同id 查询发货单个数
     *
     * @param contractIds
     * @return
     */
    @Override
    public Map<Long, Integer> accDeliveryCount(List<Long> contractIds) {
        QueryWrapper<SupDeliveryEntity> queryWrapper = new QueryWrapper<>();
        // Counts the bills per contract id. A contract with no bills is absent from the map rather
        // than mapped to 0. For example, bills on contracts 7, 7 and 9 give {7=2, 9=1}.
        queryWrapper.in("contract_id", contractIds);
        List<SupDeliveryEntity> list = super.list(queryWrapper);
        Map<Long, Integer> map = new HashMap<>();
        for (SupDeliveryEntity e : list) {
            if (map.containsKey(e.getContractId())) {
                map.put(e.getContractId(), map.get(e.getContractId()) + 1);
            } else {
                map.put(e.getContractId(), 1);
            }
        }
        return map;
    }

    /**
     * 释放资源
     *
     * @param jedis
     * @param locked
     * @param key
     * @param OPERATE
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Releases the lock only if it was taken. The inner finally closes the connection even if
        // the release throws, and jedis is null when getResource itself failed.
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
     * 查询未验收的发货单数量
     * @param supplierManagerSupId
     * @return
     */
    @Override
    public Integer queryNoAccept(Long supplierManagerSupId) {
        QueryWrapper<SupDeliveryEntity> query = new QueryWrapper<>();
        // Counts the bills with accept_status 1 for the given supplier id. The long count is
        // narrowed to int.
        query.eq("accept_status",1);
        query.eq("supplier_manager_sup_id",supplierManagerSupId);
        int count = (int) super.count(query);
        return count;
    }

    /**
     * 物资-发货单列表查询
     *
     * @return
     */
    @Override
    public IPage<SupDeliveryVO> queryDeliveryList(Map<String, Object> params) {
        IPage<SupDeliveryVO> page = new Page<>();
        // Both paging keys are required. Their values go through toString, so numbers and numeric
        // strings both work, while other text raises NumberFormatException.
        if (!params.containsKey("pageNumber")) {
            throw new BusinessException("pageNumber 未传入!");
        }
        if (!params.containsKey("pageSize")) {
            throw new BusinessException("pageSize 未传入!");
        }
        page.setCurrent(Integer.valueOf(params.get("pageNumber").toString()));
        page.setSize(Integer.valueOf(params.get("pageSize").toString()));
        // The total is counted with the same filter params before any rows are fetched.
        long total = mapper.count(params);
        page.setTotal(total);
        //总条数为0 选直接返回,不需要查询数据
        if (total == 0) {
            // When nothing matches, the records are null rather than an empty list.
            page.setRecords(null);
            return page;
        }
        //开始查询数据
        long startLine = (page.getCurrent() < 1 ? 0 : (page.getCurrent() - 1)) * page.getSize();
        // Page 3 with size 20 gives startLine 40. A current page below 1 is treated as the first
        // page.
        params.put("startLine", startLine);//查询起始条 (当前页-1) * 每页多少条
        // Overwrites the caller's pageSize with the parsed long value, so the mapper sees numeric
        // paging arguments.
        params.put("pageSize", page.getSize());
        List<SupDeliveryEntity> list = mapper.queryDeliveryList(params);
        List<SupDeliveryVO> voList = BeanMapper.mapList(list, SupDeliveryVO.class);
        for (SupDeliveryVO vo : voList) {
            //查询那发货单是否开多张收货单
            QueryWrapper<SupAcceptEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("source_type",0);
            // Each record on the page is looked up, and only acceptance bills with
            // source_type 0 count.
            queryWrapper.eq("delivery_bill_id",vo.getId());
            // Ascending creation time puts the earliest acceptance first. Index 0 therefore
            // supplies the accept date from its creation time and the confirm date from its
            // signature date.
            queryWrapper.orderByAsc("create_time");
            List<SupAcceptEntity> acceptList = acceptService.list(queryWrapper);
            // A bill with no acceptance keeps both dates unset.
            if(acceptList.size() > 0){
                //只要是最早的那张收货单的时间
                vo.setAcceptDate(acceptList.get(0).getCreateTime());
                vo.setAcceptConfirmDate(acceptList.get(0).getSignatureDate());
            }
        }
        page.setRecords(voList);
        return page;
    }
}
