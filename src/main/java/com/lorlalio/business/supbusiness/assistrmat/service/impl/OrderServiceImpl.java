/*
 * Handles orders pushed in from another system and the supplier's replies to them. saveSyncBill
 * stores a pushed order once per source id, along with its uploaded attachments.
 * updateBillConfirmState writes the supplier's decision back to the source system and saves it
 * locally only after that system accepts it. billDel removes an order, its attachments and its
 * detail rows. updateBillConfirmState and billDel share a per-order Redis lock, keyed by bill code
 * and order id and held with the OPERATE value. The three state-change methods first store the new
 * states directly and then call updateBillConfirmState.
 */
package com.lorlalio.business.supbusiness.assistrmat.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.supbusiness.assistrmat.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.assistrmat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.assistrmat.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistrmat.mapper.OrderDetailMapper;
import com.lorlalio.business.supbusiness.assistrmat.mapper.OrderMapper;
import com.lorlalio.business.supbusiness.assistrmat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.assistrmat.service.IOrderService;
import com.lorlalio.business.supbusiness.assistrmat.vo.OrderVO;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.io.InputStream;
import java.io.Serializable;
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
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.web.multipart.MultipartHttpServletRequest;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service("assistrmatOrderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the connections used for the per-order locks; each connection is closed by
     * releaseLock.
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
    private OrderDetailMapper detailMapper;

    @Autowired
    private MessageSendHelper messageSendHelper;

    @Autowired
    private IDeliveryService deliveryService;

    /**
     * Used by billDel to open the transaction around delById explicitly.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    ///////////////////////////锁定标识///////////////////
    private final static String OPERATE="supOrderBill";
    ///////////////////////////锁定标识///////////////////

    // 单据类型编码
    private final static String BILL_CODE = BillTypeEnum.租赁订单.getCode();
    // 单据类型名称
    private final static String BILL_NAME = BillTypeEnum.租赁订单.getName();

    // 供应商确认数据回写地址
    private final static String BILL_WITER_BACK_SERVER_URL = "/ejc-assistrmat-web/openapi/order/supSignSync";

    /**
     * Returns null on success, or a readable failure message; the request must be multipart
     * because its files are read through a cast.
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        // 获取转换数据
        String transData = request.getParameter("transData");
        // 获取文件映射关系
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        // Maps uploaded file names to source types; handleReqFile uses this map to group the
        // stored attachment ids.
        Map<String, String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);
        // 数据非空判断
        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        // 数据反序列化
        OrderEntity entity = JSONObject.parseObject(transData, OrderEntity.class);
        // The sender's own id becomes the source id, which drives the duplicate check below and is
        // later sent back as billId.
        entity.setSourceId(entity.getId().toString());
        // 清洗无效数据
        this.clearInvalidData(entity);
        // 判断当前数据是否进行过同步操作
        OrderEntity data = EntityUtil.selectOne("source_id", entity.getSourceId(), OrderEntity.class);
        // A second push of the same source id is refused before any file is stored.
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        // 附件文件处理
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        // Attachment ids from all groups are flattened and empty groups are skipped, so {a:[1,2],
        // b:[]} gives [1,2].
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        // 数据保存
        super.saveOrUpdate(entity, false);
        // 消息推送
        messageSendHelper.sendMsg(BILL_NAME + "确认订单提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");
        // Null signals success to the caller.
        return null;
    }

    /**
     * Drops the sender's create time, update time and update user code, and stamps the current
     * tenant, so those values are not carried over from the pushed JSON.
     */
    private void clearInvalidData(OrderEntity entity) {
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        // 设置当前租户
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * 供应商确认变更单据状态
     */
    @Override
    public String updateBillConfirmState(OrderVO vo) {
        // A null msg means success; every early exit returns a message instead. The order is: look
        // up the user, check the state, fill in the supplier fields, lock, check again, push,
        // save.
        String msg = null;
        // 获取锁
        Jedis jedis = null;
        boolean locked = false;
        // 加锁与释放锁时KEY要保持一致
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        // 查询当前用户
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        // Without the current user, the supplier operator fields cannot be filled, so the method
        // stops here.
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        // 通过订单id查询订单
        OrderEntity entity = super.selectById(vo.getId());
        // Only an order whose receive state is "0" can be confirmed; any other value ends the call
        // without locking.
        if (!"0".equals(entity.getReceiveState())) {
            return "订单状态已变更，请刷新后重试！";
        }
        // 赋值供应商确认信息
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());
        // 更新订单信息
        List<OrderDetailEntity> detailEntityList = BeanMapper.mapList(vo.getOrderDetailList(), OrderDetailEntity.class);
        entity.setOrderDetailList(detailEntityList);
        entity.setDenialReason(vo.getDenialReason());
        entity.setReceiveState(vo.getReceiveState());
        entity.setDeliverState(vo.getDeliverState());
        try {
            // 获取锁
            jedis = jedisPool.getResource();
            // Acquired inside try, so the returns below still pass through finally, which closes
            // the connection even when the lock was not obtained.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // Checked again under the lock, so a confirmation finished meanwhile is not sent twice.
            if (!"0".equals(super.selectById(vo.getId()).getReceiveState())) {
                return "订单状态已变更，请刷新后重试！";
            }
            // 分装推送的参数
            Map<String, String> params = new HashMap<>();
            // An empty file map is sent, so the write-back carries only form parameters.
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // The time is sent as epoch milliseconds, for example a Date at 1000 ms after the
            // epoch becomes "1000".
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            params.put("orderDetailList", JSONArray.toJSONString(entity.getOrderDetailList()));
            // Denial reason and deliver state are left out of the parameters when null, rather
            // than sent as empty values.
            if (null != entity.getDenialReason()) {
                params.put("denialReason", entity.getDenialReason());
            }
            if (null != entity.getDeliverState()) {
                params.put("deliverState", entity.getDeliverState());
            }
            params.put("receiveState", entity.getReceiveState());
            logger.info("单据-{}id-{}已确认，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            // 推送数据
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "确认信息回写发送请求失败";
            }
            // A transport success is not enough; the response body is itself a CommonResponse from
            // the remote handler and must also report success.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "确认信息回调处理失败";
            }
            // 数据保存
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            // Any exception is logged and turned into a generic message; the lock is still
            // released in finally.
            logger.error("单据-{}id-{}确认异常，", BILL_NAME, entity.getId(), e);
            msg = "操作失败！";
        } finally {
            // 释放锁
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String billDel(OrderEntity entity) {
        // Uses the same key format as updateBillConfirmState, so deleting and confirming the same
        // order exclude each other.
        String msg = null;
        // 获取锁
        Jedis jedis = null;
        boolean locked = false;
        // 加锁与释放锁时KEY要保持一致
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            // 获取锁
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // 查询附件并做先删除处理
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Attachment ids are joined with commas, so ids 5 and 9 are sent as "5,9".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }
            // 删除单据及子表数据
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId()));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            // 释放锁
            this.releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        // Deletes the order row by id, then its detail rows by parent id; an exception in either
        // rolls both back when run in a transaction.
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    // 释放锁
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
        // Releases the key only if this call acquired it, using the same value it locked with, and
        // closes the connection even if the release throws.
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
     * Sets receive and deliver state to "1" in the database and on the VO, then hands the VO to
     * updateBillConfirmState; the message it returns is not used.
     */
    @Override
    public void allReceiveChangeState(OrderVO vo) {
        // 更新是否确认状态
        LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId, vo.getId());
        wrapper.set(OrderEntity::getReceiveState, "1");
        wrapper.set(OrderEntity::getDeliverState, "1");
        super.update(wrapper);
        vo.setReceiveState("1");
        vo.setDeliverState("1");
        this.updateBillConfirmState(vo);
    }

    @Override
    public void notReceiveChangeState(OrderVO vo) {
        OrderEntity orderEntity = super.selectById(vo.getId());
        // 更新是否确认状态
        LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId, vo.getId());
        // Stores receive state "3" together with the denial reason, then passes the VO on with the
        // same state.
        wrapper.set(OrderEntity::getReceiveState, "3");
        wrapper.set(OrderEntity::getDenialReason, vo.getDenialReason());
        super.update(wrapper);
        vo.setReceiveState("3");
        this.updateBillConfirmState(vo);
    }

    @Override
    public void partReceiveChangeState(OrderVO vo) {
        // 更新是否确认状态
        LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId, vo.getId());
        // Stores receive state "2" and deliver state "1", mirrors them on the VO, then passes it
        // on.
        wrapper.set(OrderEntity::getReceiveState, "2");
        wrapper.set(OrderEntity::getDeliverState, "1");
        super.update(wrapper);
        vo.setReceiveState("2");
        vo.setDeliverState("1");
        this.updateBillConfirmState(vo);
    }

    @Override
    public String ChangeCloseState(HttpServletRequest request) {
        // The pushed billId is read as a local order id; a value that is not numeric makes
        // Long.valueOf throw.
        String authority = request.getHeader("authority");
        // 推送过来的订单id
        String orderId = request.getParameter("billId");
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, orderId, authority);
        // 数据非空判断
        if (StringUtils.isBlank(orderId)) {
            return "单据同步失败，单据id为空！";
        }
        OrderEntity orderEntity = super.selectById(Long.valueOf(orderId));
        if(null == orderEntity){
            return "单据不存在！";
        }
        // Disable state "1" is saved on the existing row; null is returned on success.
        orderEntity.setDisableState("1");
        super.saveOrUpdate(orderEntity);
        return null;
    }
}
