/*
 * Manages supplier-side purchase orders and their detail lines, which are stored in two tables and
 * linked by order id. The write operations (delete, confirm, shipping update) each take a Redis
 * lock keyed by order id, do their work, and always release the lock and return the Jedis
 * connection through releaseLock. Confirm and shipping updates first post the order as JSON to the
 * source system named by the order's sourceSystemId, and save locally only after that system
 * accepts it. The read methods load orders with their detail lists, count orders for a supplier
 * user's dashboard, and total order amounts per contract. Write methods return null on success and
 * a user-facing message otherwise.
 */
package com.lorlalio.business.zdssupbusiness.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderDetailEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.SupOrderEntity;
import com.lorlalio.business.zdssupbusiness.material.enums.OrderDeliveryStatusEnums;
import com.lorlalio.business.zdssupbusiness.material.enums.SupplierSignStatusEnum;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupOrderDetailMapper;
import com.lorlalio.business.zdssupbusiness.material.mapper.SupOrderMapper;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderDetailService;
import com.lorlalio.business.zdssupbusiness.material.service.ISupOrderService;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("supOrderService")
public class SupOrderServiceImpl extends BaseServiceImpl<SupOrderMapper, SupOrderEntity> implements ISupOrderService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private SupOrderMapper mapper;
    @Autowired
    private SupOrderDetailMapper detailMapper;
    @Autowired
    private ISupOrderDetailService detailService;
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    /**
     * Used both as the lock-key prefix and as the value stored under the lock; releaseLock is
     * handed the same value that tryLock stored.
     */
    private final String OPERATE = "supOrderBill";
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Path on the source system that receives order write-backs; the target system is chosen per
     * call by the order's sourceSystemId.
     */
    private final String BILL_WRITE_BACK_SERVER_URL = "/ejc-zdsmaterial-web/openapi/order/supOrderSync";

    @Override
    public SupOrderEntity getBySourceId(String sourceId){
        QueryWrapper<SupOrderEntity> query = new QueryWrapper<>();
        query.eq("source_id", sourceId);
        SupOrderEntity e = super.getOne(query);
        // getOne yields null when no row matches the source id, and the detail lookup is skipped
        // in that case.
        if(null != e){
            List<SupOrderDetailEntity> detailList = this.detailService.getAllByOrderId(e.getId());
            e.setDetailList(detailList);
        }
        return e;
    }

    @Override
    public String billDel(SupOrderEntity dbEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // Key has the form supOrderBill::<id>::sup; for order 42 it is supOrderBill::42::sup. The
        // other write methods build it the same way, so they exclude each other on one order.
        String key = this.OPERATE + "::" + dbEntity.getId().toString() + "::sup";
        try{
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, this.OPERATE, 60 * 10);
            if(!locked){
                return "单据作废失败，单据数据已被修改！";
            }
            // Deletes the header and then the detail rows; an exception from either goes to the
            // catch below, and the finally block still releases the lock.
            boolean delResult = this.deleteByOrderId(dbEntity.getId());
            if(delResult){
                return msg;
            }else{
                return "操作失败，单据删除失败！";
            }
        }catch (Exception e){
            logger.error("结算单据id-{}作废失败，", dbEntity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        }finally {
            // Runs after the early returns in the try block too, so a lock taken here is always
            // released and the connection closed.
            this.releaseLock(jedis, locked, key, this.OPERATE);
        }
        return msg;
    }

    @Override
    public String updateBillConfirmState(Long id) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = this.OPERATE + "::" + id.toString() + "::sup";
        // The signature fields are filled in on this copy before the lock is taken, but nothing is
        // stored until the remote system accepts the change.
        SupOrderEntity orderEntity = this.selectById(id);
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if(!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        orderEntity.setSignatureStatus(SupplierSignStatusEnum.订单已确认.getCode());
        orderEntity.setSignTime(new Date());
        orderEntity.setSignUserId(user.getId().toString());
        orderEntity.setSignUserName(user.getUserName());
        orderEntity.setSignUserPhone(user.getUserMobile());
        try{
            jedis = this.jedisPool.getResource();
            // The lock is held for 60 * 10 = 600 units of RedisTool's expiry, so a crashed holder
            // cannot block the order for longer than that.
            locked = RedisTool.tryLock(jedis, key, this.OPERATE, 60 * 10);
            if(!locked){
                return "单据已被修改，操作失败！";
            }

            Map<String, String> params = new HashMap<>();
            params.put("billData", JSONObject.toJSONString(orderEntity));
            logger.info("订单id-{}供方已确认，通知单据推送方systemId-{},参数-{}", orderEntity.getId(), orderEntity.getSourceSystemId(), JSONObject.toJSONString(params));
            // The response is checked on two levels. This one covers delivery of the request, and
            // its data string is itself a serialized CommonResponse that reports whether the
            // source system processed the order.
            CommonResponse<String> writeBackResp = this.systemDataPushService.exchangeDataAndFilesWithThirdSystem(this.BILL_WRITE_BACK_SERVER_URL, params, orderEntity.getSourceSystemId(), null);
            logger.error("订单确认信息回写发送请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if(!writeBackResp.isSuccess()){
                logger.error("订单id-{}确认信息回写发送请求失败，{}", orderEntity.getId(), writeBackResp.getMsg());
                return "订单确认信息回写发送请求失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("订单id-{}确认信息回调处理失败，{}", orderEntity.getId(), operateResp.getMsg());
                return "订单确认信息回调处理失败";
            }

            // Reached only when both the send and the remote processing succeeded, which keeps the
            // local signature state from running ahead of the source system.
            super.saveOrUpdate(orderEntity, false);
        }catch (Exception e){
            logger.error("订单id-{}签字更新异常，", id, e);
            msg = "操作失败！";
        }finally {
            this.releaseLock(jedis, locked, key, this.OPERATE);
        }
        return msg;
    }

    @Override
    public String updatePMOrderInfo(SupOrderEntity orderEntity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = this.OPERATE + "::" + orderEntity.getId().toString() + "::sup";
        try{
            jedis = this.jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, this.OPERATE, 60 * 10);
            if(!locked){
                return "获取锁失败，订单同步供应链平台失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("billData", JSONObject.toJSONString(orderEntity));
            logger.info("订单id-{}供方发货信息更新，通知推送方systemId-{},参数-{}", orderEntity.getId(), orderEntity.getSourceSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> writeBackResp = this.systemDataPushService.exchangeDataAndFilesWithThirdSystem(this.BILL_WRITE_BACK_SERVER_URL, params, orderEntity.getSourceSystemId(), null);
            logger.error("订单供方发货信息回写发送请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if(!writeBackResp.isSuccess()){
                logger.error("订单id-{}供方发货信息回写发送请求失败，{}", orderEntity.getId(), writeBackResp.getMsg());
                return "订单供方发货信息回写发送请求失败";
            }
            String operateRespStr = writeBackResp.getData();
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if(!operateResp.isSuccess()){
                logger.error("订单id-{}供方发货信息回调处理失败，{}", orderEntity.getId(), operateResp.getMsg());
                return "订单供方发货信息回调处理失败";
            }

            super.saveOrUpdate(orderEntity, false);
        }catch (Exception e){
            logger.error("订单id-{}供方发货信息更新异常，", orderEntity.getId(), e);
            msg = "订单供方发货信息回调处理失败！";
        }finally {
            this.releaseLock(jedis, locked, key, this.OPERATE);
        }
        return msg;
    }

    @Override
    public List<SupOrderEntity> getAllByIds(List<Long> orderIds) {
        QueryWrapper<SupOrderEntity> query = new QueryWrapper<>();
        query.in("id", orderIds);
        List<SupOrderEntity> entities = super.list(query);
        List<SupOrderDetailEntity> details = this.detailService.getAllByOrderIds(orderIds);
        // Orders with no detail rows have no key in this map, so their detailList is set to null
        // rather than to an empty list.
        Map<Long, List<SupOrderDetailEntity>> detailsMap = details.stream().collect(Collectors.groupingBy(e -> e.getOrderId(), Collectors.toList()));
        entities.stream().forEach(e -> {
            e.setDetailList(detailsMap.get(e.getId()));
        });

        return entities;
    }

    private boolean deleteByOrderId(Long orderId){
        // Header and detail deletes have no shared transaction here. The method returns true
        // whenever neither call throws.
        this.mapper.deleteByOrderId(orderId);
        this.detailMapper.deleteByOrderId(orderId);
        return true;
    }

    /**
     * 释放redis锁，并关闭链接
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        } finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }

    /**
     * 未确认订单
     */
    @Override
    public Integer pendingOrderNum(Long userId, String linkerSId) {
        QueryWrapper<SupOrderEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("signature_status", SupplierSignStatusEnum.订单未确认.getCode());
        if(StringUtil.isNotBlank(linkerSId)){
            // The OR is wrapped in and(...), which gives status = unconfirmed AND (manager =
            // userId OR linker = linkerSId). Without the wrapper, the status filter would bind
            // only to the first alternative.
            queryWrapper.and(q -> q.eq("supplier_manager_sup_id", userId).or().eq("supplier_linker_sid", linkerSId));
        }else {
            queryWrapper.eq("supplier_manager_sup_id", userId);
        }
        // The count is narrowed to int.
        int count = (int) super.count(queryWrapper);
        return count;
    }

    /**
     * 待发货订单
     */
    @Override
    public Integer orderShipNum(Long userId, String linkerSId) {
        QueryWrapper<SupOrderEntity> queryWrapper = new QueryWrapper<>();
        if(StringUtil.isNotBlank(linkerSId)){
            queryWrapper.and(q -> q.eq("supplier_manager_sup_id", userId).or().eq("supplier_linker_sid", linkerSId));
        }else{
            queryWrapper.eq("supplier_manager_sup_id", userId);
        }
        // The status filter is added after the user condition, so the nested OR from the branch
        // above keeps it in force for both user matches.
        queryWrapper.eq("delivery_status", OrderDeliveryStatusEnums.待发货.getCode());
        int count = (int) super.count(queryWrapper);
        return count;
    }

    /**
     * 今年合同金额
     */
    @Override
    public BigDecimal thisYearContractMny(List<String> contractIds) {
        QueryWrapper<SupOrderEntity> queryWrapper = new QueryWrapper<>();
        // Sums over every order of the given contracts, with no date condition in the query.
        // BigDecimal.add throws on null, so each order's orderTaxMny must be set.
        queryWrapper.in("contract_id", contractIds);
        List<SupOrderEntity> list = super.list(queryWrapper);
        BigDecimal total = new BigDecimal(0);
        for (SupOrderEntity e : list) {
            total = total.add(e.getOrderTaxMny());
        }
        return total;
    }

    @Override
    public Map<Long, BigDecimal> accContractTaxMny(List<Long> contractIds){
        QueryWrapper<SupOrderEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.in("contract_id", contractIds);
        List<SupOrderEntity> list = super.list(queryWrapper);
        Map<Long, BigDecimal> map = new HashMap<>();
        // Per contract, total accepted and hand-accepted tax amounts are added across its orders.
        // For example, contract 7 with orders (100, 20) and (50, 5) gives 175. Contracts without
        // orders have no entry in the map. Both branches do the same sum and differ only in the
        // starting value.
        for (SupOrderEntity e : list) {
            if(map.containsKey(e.getContractId())){
                BigDecimal decimal = map.get(e.getContractId());
                decimal = ComputeUtil.safeAdd(decimal, e.getTotalAcceptTaxMny());
                decimal = ComputeUtil.safeAdd(decimal, e.getHandAcceptTaxMny());
                map.put(e.getContractId(), decimal);
            }else{
                BigDecimal decimal = BigDecimal.ZERO;
                decimal = ComputeUtil.safeAdd(decimal, e.getTotalAcceptTaxMny());
                decimal = ComputeUtil.safeAdd(decimal, e.getHandAcceptTaxMny());
                map.put(e.getContractId(), decimal);
            }
        }
        return map;
    }
}
