/*
 * Stores order bills pushed from another system and handles the receiving side's answer to them.
 * saveSyncBill saves a pushed bill with its uploaded attachments, rejecting repeats by source id.
 * The three *ReceiveChangeState methods set receive and deliver codes and pass through
 * updateBillConfirmState. That method sends the answer back to the source system and saves locally
 * only after the source system accepts it. updateBillConfirmState and billDel take the same Redis
 * lock key per bill, so an answer and a delete on one bill cannot overlap; releaseLock frees the
 * lock and returns the connection.
 */
package com.lorlalio.business.supbusiness.prormat.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.pro.rmat.utils.EntityUtil;
import com.lorlalio.business.supbusiness.common.util.MessageSendHelper;
import com.lorlalio.business.supbusiness.prormat.bean.OrderDetailEntity;
import com.lorlalio.business.supbusiness.prormat.bean.OrderEntity;
import com.lorlalio.business.supbusiness.prormat.mapper.OrderDetailMapper;
import com.lorlalio.business.supbusiness.prormat.mapper.OrderMapper;
import com.lorlalio.business.supbusiness.prormat.service.IDeliveryService;
import com.lorlalio.business.supbusiness.prormat.service.IOrderService;
import com.lorlalio.business.supbusiness.prormat.vo.OrderVO;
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

@Service("orderService")
public class OrderServiceImpl extends BaseServiceImpl<OrderMapper, OrderEntity> implements IOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Pool that supplies the connection for each per-bill lock; every borrowed connection goes
     * back through releaseLock.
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

    @Autowired
    private PlatformTransactionManager transactionManager;


    /**
     * Value stored under a lock key and given again when that lock is released.
     */
    private static final String OPERATE = "supOrderBill";

    /**
     * Forms the start of every lock key and is passed to file handling as the bill type.
     */
    private static final String BILL_CODE = "BT220209000000007";

    private static final String BILL_NAME = "租赁订单";

    /**
     * Path on the source system that receives the answer write-back.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-prormat-web/openapi/order/supSignSync";

    /**
     * Returns null on success and a message otherwise; a repeat push is refused without saving
     * anything.
     */
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String,String> map = JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}", BILL_NAME, transData);
        if(StringUtils.isBlank(transData)){
            return "单据同步失败，单据内容为空！";
        }
        // The pushed id is copied into sourceId, which the duplicate check below relies on.
        OrderEntity entity = JSONObject.parseObject(transData, OrderEntity.class);
        entity.setSourceId(entity.getId().toString());
        clearInvalidData(entity);
        // Any existing row with the same source_id means this bill was already received.
        OrderEntity data = EntityUtil.selectOne("source_id", entity.getSourceId(), OrderEntity.class);
        if(null != data){
            return "单据已经进行过同步操作，请勿重复操作！";
        }
        // The request must be multipart, or the cast throws; attachment ids come back grouped, and
        // the loop joins them into one list, skipping null or empty groups.
        Map<String,List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest)request,map,BILL_CODE,authority,null);
        List<Long> attchIdsList = new ArrayList<>();
        for(List<Long> attachIds : attachIdsMap.values()){
            if(CollectionUtils.isNotEmpty(attachIds)){
                attchIdsList.addAll(attachIds);
            }
        }
        entity.setAttachIds(attchIdsList);
        super.saveOrUpdate(entity, false);
        // The notice is sent only after the save returns without error.
        messageSendHelper.sendMsg("租赁订单确认订单提醒","收到推送租赁订单【编码-" + entity.getBillCode() + "】,请及时处理！");
        return null;
    }

    /**
     * Drops the pushing system's timestamps and update user code, and gives the row the current
     * caller's tenant.
     */
    private void clearInvalidData(OrderEntity entity){
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
    }

    /**
     * Returns null only when the source system accepted the answer and the local save ran; any
     * other path returns a message and leaves the row unchanged.
     */
    @Override
    public String updateBillConfirmState(OrderVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For id 42 the key is BILL_CODE followed by "::42::sup", the same form billDel builds, so
        // both methods compete for one lock per bill.
        String key = BILL_CODE +"::"+vo.getId().toString()+"::"+"sup";
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if(!userResp.isSuccess()){
            logger.error("查询当前用户id-{},信息失败， {}",InvocationInfoProxy.getUserid(),userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！",user.getUserName(),vo.getId());
        OrderEntity entity = super.selectById(vo.getId());
        // Only bills whose receiveState is still "0" can be answered.
        if(!"0".equals(entity.getReceiveState())){
            return "订单状态已变更，请刷新后重试！";
        }
        //跟新单据填报信息
        entity.setSupOperateTime(new Date());
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());
        List<OrderDetailEntity> detailEntityList = BeanMapper.mapList(vo.getOrderDetailList(), OrderDetailEntity.class);
        entity.setOrderDetailList(detailEntityList);
        entity.setDenialReason(vo.getDenialReason());
        entity.setReceiveState(vo.getReceiveState());
        entity.setDeliverState(vo.getDeliverState());
        try{
                jedis = jedisPool.getResource();
                // The lock is taken with 600 as its expiry argument; if it is not acquired the
                // method returns at once, and the finally block still returns the connection.
                locked = RedisTool.tryLock(jedis, key, OPERATE,600);
                if(!locked){
                    return "单据已被修改，请勿重复操作！";
                }
                // Checked again under the lock: another answer may have come in since the check above.
                if(!"0".equals(super.selectById(vo.getId()).getReceiveState())){
                    return "订单状态已变更，请刷新后重试！";
                }
                // No files are sent with the write-back, so the map stays empty.
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                //通知推送方更新数据
                Map<String ,String> params = new HashMap<>();
                params.put("billId",entity.getSourceId());//推送方单据ID
                params.put("supOperatorName", entity.getSupOperatorName());
                params.put("supOperatorPhone", entity.getSupOperatorPhone());
                params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
                // Sent as epoch milliseconds, so a time one second after the epoch is sent as
                // "1000".
                params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
                params.put("orderDetailList", JSONArray.toJSONString(entity.getOrderDetailList()));
                // Optional fields are left out when null rather than sent empty.
                if(null != entity.getDenialReason()){
                    params.put("denialReason", entity.getDenialReason());
                }
                if(null != entity.getDeliverState()){
                    params.put("deliverState",  entity.getDeliverState());
                }
                params.put("receiveState", entity.getReceiveState());
                logger.info("单据-{}id-{}已确认，通知单据推送方systemId-{},参数-{}",BILL_NAME,entity.getId(),entity.getSourceSystemId(), JSONObject.toJSONString(params));
                CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
                logger.error("单据-{}签字信息回写发送请求结果，{}",BILL_NAME,JSONObject.toJSONString(backResp));
                // The check has two levels: this one is whether the request itself went through.
                if(!backResp.isSuccess()){
                    logger.error("单据-{}id-{}确认信息回写发送请求失败，{}",BILL_NAME,entity.getId(),backResp.getMsg());
                    return "租赁订单确认信息回写发送请求失败";
                }
                // This parses the source system's own reply carried in the data, which can report
                // failure even when the transport succeeded.
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(),CommonResponse.class);
                if(!operateResp.isSuccess()){
                    logger.error("单据-{}id-{}确认信息回调处理失败，{}",BILL_NAME,entity.getId(),operateResp.getMsg());
                    return "确认信息回调处理失败";
                }
                // Saving only here keeps the local state from getting ahead of the source system.
                super.saveOrUpdate(entity, false);
        }catch(Exception e){
            logger.error("单据-{}id-{}确认异常，",BILL_NAME,entity.getId(),e);
            msg = "操作失败！";
        }finally {
            releaseLock(jedis, locked, key,OPERATE);
        }
        return msg;
    }

    /**
     * Under the same per-bill lock, removes the bill's attachments and then the order and its
     * details; returns null on success or a message saying which step stopped it.
     */
    @Override
    public String billDel(OrderEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE +"::"+entity.getId().toString()+"::"+"sup";
        try{
                jedis = jedisPool.getResource();
                locked = RedisTool.tryLock(jedis, key, OPERATE,600);
                if(!locked){
                    return "单据作废失败，单据数据已被修改！";
                }
                //获取附件
                CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(),null,null,null);
                if(!fileResp.isSuccess()){
                    return "单据作废失败，获取单据附件失败！";
                }
                List<AttachmentVO> files = fileResp.getData();
                if(CollectionUtils.isNotEmpty(files)){
                    //删除附件数据
                    CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()),","));
                    if(!fileDelResp.isSuccess()){
                        return "单据作废失败，单据附件删除失败！";
                    }
                }
                // Boolean.TRUE.equals treats a null result from execute as failure.
                boolean delResult = Boolean.TRUE.equals(new TransactionTemplate(transactionManager).execute(status -> this.delById(entity.getId())));
                if(!delResult){
                    return "操作失败，单据删除失败！";
                }
        }catch(Exception e){
            logger.error("单据-{}id-{}作废失败，",BILL_NAME,entity.getId(),e);
            msg = "操作失败，单据信息处理异常！";
        }finally {
            releaseLock(jedis, locked, key,OPERATE);
        }
        return msg;
    }


    /**
     * Deletes the order row and then its detail rows by order id; rollbackFor makes checked
     * exceptions undo both as well. It always returns true, so a failure shows up as an exception.
     */
    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases the lock only when this call acquired it, and closes the connection in finally even
     * if the release throws; jedis is null when no connection was obtained.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key,String OPERATE){
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key,OPERATE);
            }
        }finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }

    /**
     * Codes "1"/"1" are passed through updateBillConfirmState; the column update runs only when
     * that returned null, and the message itself is not passed back to the caller.
     */
    @Override
    public void allReceiveChangeState(OrderVO vo) {
        LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId,vo.getId());
        wrapper.set(OrderEntity::getReceiveState,"1");
        wrapper.set(OrderEntity::getDeliverState,"1");
        vo.setReceiveState("1");
        vo.setDeliverState("1");
        if(null == updateBillConfirmState(vo)){
            super.update(wrapper);
        }
    }

    @Override
    public void notReceiveChangeState(OrderVO vo) {
        OrderEntity orderEntity = super.selectById(vo.getId());
        LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId,vo.getId());
        // Receive code "3" is stored with the denial reason taken from vo; the deliver state is
        // whatever vo already carries.
        wrapper.set(OrderEntity::getReceiveState,"3");
        wrapper.set(OrderEntity::getDenialReason,vo.getDenialReason());
        vo.setReceiveState("3");
        if(null == updateBillConfirmState(vo)){
            super.update(wrapper);
        }
    }

    @Override
    public void partReceiveChangeState(OrderVO vo) {
        LambdaUpdateWrapper<OrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(BaseEntity::getId,vo.getId());
        // Partial receipt stores receive code "2" with deliver code "1", under the same rule as
        // allReceiveChangeState.
        wrapper.set(OrderEntity::getReceiveState,"2");
        wrapper.set(OrderEntity::getDeliverState,"1");
        vo.setReceiveState("2");
        vo.setDeliverState("1");
        if(null == updateBillConfirmState(vo)){
            super.update(wrapper);
        }
    }

    /**
     * Looks up billId as the local primary key, not as source_id; a non-numeric id makes
     * Long.valueOf throw.
     */
    @Override
    public String ChangeCloseState(HttpServletRequest request) {
        String orderId = request.getParameter("billId");
        logger.info("接收到推送单据-{}: {}", BILL_NAME, orderId);
        if(StringUtils.isBlank(orderId)){
            return "单据同步失败，单据id为空！";
        }
        OrderEntity orderEntity = super.selectById(Long.valueOf(orderId));
        if(null == orderEntity){
            return "单据不存在！";
        }
        // Closing is recorded only as disableState "1"; no other field changes.
        orderEntity.setDisableState("1");
        super.saveOrUpdate(orderEntity);
        return null;
    }



}
