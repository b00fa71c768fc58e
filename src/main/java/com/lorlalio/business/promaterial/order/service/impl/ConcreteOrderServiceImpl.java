/*
 * Saves concrete orders with their detail rows and admixture rows, reads them back with each
 * admixture attached to its detail row, and applies supplier-side receive and deliver state
 * changes. Sync with a supplier's system goes through pushBillToSupCenter, which sends order data
 * with attachments, and updatePushBill, which sends a close notice. Both take a Redis lock keyed
 * by bill type code and order id, and both release it, and the pooled connection, in finally
 * through releaseLock. updateOrderFlag calls updatePushBill first and only marks the order closed
 * after the supplier side accepts. updateReceived rewrites the detail quantities, notifies the
 * order's committer through sendMsg and then saves.
 */
package com.lorlalio.business.promaterial.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.promaterial.order.bean.ConcreteOrderAdmixtureEntity;
import com.lorlalio.business.promaterial.order.bean.ConcreteOrderEntity;
import com.lorlalio.business.promaterial.order.mapper.ConcreteOrderMapper;
import com.lorlalio.business.promaterial.order.service.IConcreteOrderService;
import com.lorlalio.business.promaterial.order.vo.ConcreteOrderAdmixtureVO;
import com.lorlalio.business.promaterial.order.vo.ConcreteOrderDetailVO;
import com.lorlalio.business.promaterial.order.vo.ConcreteOrderVO;
import com.lorlalio.business.promaterial.order.vo.OrderVO;
import com.lorlalio.business.promaterial.order.vo.SupConcreteOrderDetailVO;
import com.lorlalio.business.promaterial.order.vo.SupConcreteOrderVO;
import com.lorlalio.business.proequipmentcorppur.utils.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.DateFormater;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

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

@Service("concreteOrderService")
public class ConcreteOrderServiceImpl extends BaseServiceImpl<ConcreteOrderMapper, ConcreteOrderEntity> implements IConcreteOrderService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Host used to build the notification link in updateReceived when refer.base-host is not
     * usable.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * When the property is absent this defaults to the literal text "null", so updateReceived
     * checks for that text as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

    /**
     * Each push method borrows one connection from this pool, and releaseLock returns it.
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
     * Lock value passed to RedisTool both when taking and when releasing a push lock.
     */
    private final String OPERATE = "CONCRETE_ORDER_SYNC";
    /**
     * Paths on the supplier's system; systemDataPushService receives them together with the
     * supplier id, which selects the target system.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/concreteOrder/saveOrUpdate";
    private final String UPDATE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/concreteOrder/updateOrderCloseFlag";
    /**
     * Rule code handed to the bill code service when a new order needs its bill code.
     */
    private final static String BILL_CODE = "CONCRETE_ORDER";


    /**
     * Details come from the mapped VO, while admixtures come from the entity's flat admixture
     * list. The admixtures are grouped by detailId and hung under the detail with that id. If the
     * entity has no admixtures, the VO is returned exactly as mapped.
     */
    @Override
    public ConcreteOrderVO queryDetail(Long id){
        ConcreteOrderEntity entity = this.selectById(id);
        //查询子信息，并设置返回
        ConcreteOrderVO vo = BeanMapper.map(entity, ConcreteOrderVO.class);
        List<ConcreteOrderDetailVO> concreteOrderDetailList = vo.getConcreteOrderDetailList();
        List<ConcreteOrderAdmixtureEntity> concreteOrderAdmixtureList = entity.getConcreteOrderAdmixtureList();
        if (CollectionUtils.isNotEmpty(concreteOrderAdmixtureList)){
            List<ConcreteOrderAdmixtureVO> listVO = BeanMapper.mapList(concreteOrderAdmixtureList, ConcreteOrderAdmixtureVO.class);
            // Example: admixtures with detailIds 10, 10 and 11 become {10:[a,b], 11:[c]}. An
            // admixture with a null detailId makes groupingBy throw a NullPointerException.
            Map<Long, List<ConcreteOrderAdmixtureVO>> bidderMap = listVO.stream().collect(Collectors.groupingBy(ConcreteOrderAdmixtureVO::getDetailId));
            if (CollectionUtils.isNotEmpty(concreteOrderDetailList)){
                for (ConcreteOrderDetailVO concreteOrderDetailVO : concreteOrderDetailList) {
                    List<ConcreteOrderAdmixtureVO> admixtureVOList = bidderMap.get(concreteOrderDetailVO.getId());
                    // A detail with no matching admixtures keeps whatever list the mapping gave
                    // it.
                    if (CollectionUtils.isNotEmpty(admixtureVOList)){
                        concreteOrderDetailVO.setConcreteOrderAdmixtureList(admixtureVOList);
                    }
                }
                vo.setConcreteOrderDetailList(concreteOrderDetailList);
            }
        }

        return vo;

    }

    /**
     * Flattens admixtures from all detail rows into one entity list, joins the material names of
     * rows not marked "del", and sets bill code and order flag. It then saves and returns a fresh
     * read, so the caller sees admixtures regrouped by queryDetail.
     */
    @Override
    public ConcreteOrderVO saveOrUpdates(ConcreteOrderVO saveOrUpdateVO) {
        List<ConcreteOrderDetailVO> concreteOrderDetailList = saveOrUpdateVO.getConcreteOrderDetailList();
        List<ConcreteOrderAdmixtureEntity> admixtureArrayList = new ArrayList<>();
        StringBuffer materialName =  new StringBuffer();
        if (CollectionUtils.isNotEmpty(concreteOrderDetailList)){
            for (ConcreteOrderDetailVO concreteOrderDetailVO : concreteOrderDetailList) {
                if(!"del".equals(concreteOrderDetailVO.getRowState())){
                    materialName.append(concreteOrderDetailVO.getMaterialName()+",");
                }
                // New detail rows get their id here, before the admixture loop below copies it
                // into detailId. Without it, admixtures of new rows could not be linked back to
                // their detail row.
                if(concreteOrderDetailVO.getId() == null){
                    long id = IdWorker.getId();
                    concreteOrderDetailVO.setId(id);
                }
                List<ConcreteOrderAdmixtureVO> admixtureVOList = concreteOrderDetailVO.getConcreteOrderAdmixtureList();
                if (CollectionUtils.isNotEmpty(admixtureVOList)){
                    for (ConcreteOrderAdmixtureVO concreteOrderAdmixtureVO : admixtureVOList) {
                        concreteOrderAdmixtureVO.setDetailId(concreteOrderDetailVO.getId());
                        ConcreteOrderAdmixtureEntity concreteOrderAdmixtureEntity = BeanMapper.map(concreteOrderAdmixtureVO, ConcreteOrderAdmixtureEntity.class);
                        admixtureArrayList.add(concreteOrderAdmixtureEntity);
                    }
                }
            }
        }
        ConcreteOrderEntity entity = BeanMapper.map(saveOrUpdateVO, ConcreteOrderEntity.class);
        // Every save resets the flag to 0. updateOrderFlag sets it to 1 to mark the order closed.
        entity.setOrderFlag(0);
        if (CollectionUtils.isNotEmpty(admixtureArrayList)){
            entity.setConcreteOrderAdmixtureList(admixtureArrayList);
        }
        // Only new orders (id null or 0) get a bill code. A failed generation throws before
        // anything is saved.
        if(entity.getId() == null || entity.getId() == 0){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // 去掉末尾的逗号；没有有效明细时为空串
        String materialNames = materialName.length() > 0 ? materialName.substring(0, materialName.length() - 1) : "";
        // Example: details "C30" and "C35" give "C30,C35,", which is stored as "C30,C35".
        entity.setMaterialName(materialNames);
        super.saveOrUpdate(entity,false);
        ConcreteOrderVO vo = BeanMapper.map(entity, ConcreteOrderVO.class);
        // Reads the order back by id instead of returning the mapped VO, so admixtures come back
        // grouped under their details.
        return queryDetail(entity.getId());

    }

    /**
     * The supplier side is told first. Any failure there throws, so the local close flag
     * (orderFlag = 1) is written only after the supplier accepted the close.
     */
    @Override

    public CommonResponse<String> updateOrderFlag(ConcreteOrderVO orderVO) {
        ConcreteOrderEntity orderEntity = super.getById(orderVO.getId());
        // This literal is the bill type code, which becomes the prefix of the lock key.
        // pushBillToSupCenter uses the same literal for its attachment lookup.
        CommonResponse<String> res = updatePushBill(orderEntity,"BT220223000000001",UPDATE_BILL_SERVER_URL);
        if(!res.isSuccess()){
            throw new BusinessException(res.getMsg());
        }
        orderEntity.setOrderFlag(1);
        super.updateById(orderEntity);
        return CommonResponse.success("关闭成功");
    }

    /**
     * Receive state 1, 2 and 3 mean full, partial and rejected receipt, as the branch comments
     * say. The request's receiveState is unboxed in each comparison, so it must not be null.
     */
    @Override
    public CommonResponse<OrderVO> updateReceived(SupConcreteOrderVO orderVO) {
        ConcreteOrderEntity orderEntity = super.selectById(orderVO.getId());
        if (null == orderEntity) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        // Example: stored state 2 with a request of 1 is refused, while stored null or 0 passes. A
        // request of 4 passes whatever the stored state is.
        if (null != orderEntity.getReceiveState() && orderEntity.getReceiveState()>0 && 4!= (orderVO.getReceiveState())){
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();
        // The committer of the order is the only receiver of the notice.
        sender.add(String.valueOf(orderEntity.getCommitId()));
        String frontendBaseHost = "";
        // Example: with refer.base-host unset, the value is "null", so the link is built on
        // common.env.base-host.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)) {
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = baseHost;
        }
        logger.info("发送信息给发布人:>----------"+sender+frontendBaseHost);
        // The link is appended to content only. The subject stays plain text.
        String formurl  = frontendBaseHost+"ejc-promaterial-frontend/#/concreteOrder/card?id="+orderEntity.getId();
        String subject = "";
        String content = "";
        if(1== orderVO.getReceiveState()){
            //全部接收
            orderEntity.setReceiveState(1);
            orderEntity.setDeliverState(0);
            subject = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getMaterialName()+"】已经在"+ (DateFormater.getInstance().format("yyyy-MM-dd"))+"被供应商【"+orderEntity.getSupplierName()+"】全部接收。";
            content = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getMaterialName()+"】已经在"+ (DateFormater.getInstance().format("yyyy-MM-dd"))+"被供应商【"+orderEntity.getSupplierName()+"】全部接收。"+"<a href="+'"'+formurl+'"'+">前往点击</a>";
            // Full receipt: each detail's received quantity becomes its ordered quantity, and
            // delivered quantity is reset to zero.
            orderEntity.getConcreteOrderDetailList().forEach(vo -> {
                vo.setReceiveNumsSum(vo.getOrderNumsSum());
                vo.setDeliverNumsSum(BigDecimal.ZERO);
            });
        }else if(2== orderVO.getReceiveState()){
            //部分接收
            orderEntity.setReceiveState(2);
            orderEntity.setDeliverState(0);
            subject = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getMaterialName()+"】已经在"+ (DateFormater.getInstance().format("yyyy-MM-dd"))+"被供应商【"+orderEntity.getSupplierName()+"】部分接收。";
            content = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getMaterialName()+"】已经在"+ (DateFormater.getInstance().format("yyyy-MM-dd"))+"被供应商【"+orderEntity.getSupplierName()+"】部分接收。"+"<a href="+'"'+formurl+'"'+">前往点击</a>";
            // If the request carries no details, the stored quantities stay as they are, but the
            // state still becomes 2.
            if(org.apache.commons.collections.CollectionUtils.isNotEmpty(orderVO.getConcreteOrderDetailList())){
                // Duplicate detail ids, or a null received quantity in the request, make toMap
                // throw. Stored detail rows whose id is not in the request get a null received
                // quantity.
                Map<Long,BigDecimal> map = orderVO.getConcreteOrderDetailList().stream().collect(Collectors.toMap(SupConcreteOrderDetailVO::getId, SupConcreteOrderDetailVO::getReceiveNumsSum));
                logger.debug("map------"+map);
                orderEntity.getConcreteOrderDetailList().forEach(vo -> {
                    vo.setReceiveNumsSum(map.get(vo.getId()));
                    logger.debug("ReceiveNumsSum------"+vo.getReceiveNumsSum());
                    vo.setDeliverNumsSum(BigDecimal.ZERO);
                });
            }

        }else if(3== orderVO.getReceiveState()){
            //拒绝接收
            orderEntity.setReceiveState(3);
            // Unlike the other two branches, the reject branch leaves deliverState as stored.
            orderEntity.setReceiveReason(orderVO.getReceiveReason());
            subject = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getMaterialName()+"】已经在"+ (DateFormater.getInstance().format("yyyy-MM-dd"))+"被供应商【"+orderEntity.getSupplierName()+"】拒绝接收。";
            content = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getMaterialName()+"】已经在"+ (DateFormater.getInstance().format("yyyy-MM-dd"))+"被供应商【"+orderEntity.getSupplierName()+"】拒绝接收。"+"<a href="+'"'+formurl+'"'+">前往点击</a>";
            orderEntity.getConcreteOrderDetailList().forEach(vo -> {
                vo.setReceiveNumsSum(BigDecimal.ZERO);
                vo.setDeliverNumsSum(BigDecimal.ZERO);
            });
        }
        // The notice goes out before the save. sendMsg catches its own failures, so a failed
        // notice never blocks the save.
        sendMsg(messageType, sender, "notice", subject, content, String.valueOf(orderEntity.getTenantId()), orderEntity);
        logger.debug("-----主键"+orderEntity.getId());
        super.saveOrUpdate(orderEntity, false);
        return CommonResponse.success("操作成功");
    }

    /**
     * Stores whatever deliver state the request carries, without checking the current state.
     */
    @Override
    public CommonResponse<OrderVO> updateDeliverState(SupConcreteOrderVO orderVO) {
        // A missing order returns an error response instead of throwing.
        ConcreteOrderEntity orderEntity = super.getById(orderVO.getId());
        if (null == orderEntity){
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        orderEntity.setDeliverState(orderVO.getDeliverState());
        super.updateById(orderEntity);
        return CommonResponse.success("操作成功");
    }

    /**
     * Returns false when the system code lookup, the lock or the attachment query fails. It
     * returns true only when CommonUtils.checkCommonResponse accepts the supplier's reply. Any
     * exception inside the lock is logged and rethrown as BusinessException, and the lock is still
     * released.
     */
    @Override
    public boolean pushBillToSupCenter(ConcreteOrderEntity concreteOrderEntity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        // Example: bill type "X" and order 42 give the lock key "X::42", the same key form
        // updatePushBill uses.
        String key = billTypeCode + "::" + concreteOrderEntity.getId().toString();
        // 通过RPC接口获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", concreteOrderEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        // Set before mapping so that the system id is part of the pushed payload.
        concreteOrderEntity.setSystemId(ejcCloudSystemCode.getData());
        // Taken before the try so that finally can always hand it to releaseLock.
        Jedis jedis = jedisPool.getResource();
        try {
            // A second push for the same key while the lock is held gets false here and returns
            // false.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if(!locked){
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            SupConcreteOrderVO supConcreteOrderVO = BeanMapper.map(concreteOrderEntity, SupConcreteOrderVO.class);
            paramMap.put("transData", JSONObject.toJSONString(supConcreteOrderVO));
            // Attachments are looked up by order id under a fixed bill type and the
            // "concrete-order-attaches" category.
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(concreteOrderEntity.getId(), "BT220223000000001", "concrete-order-attaches", null);
            if(fileResp.isSuccess()){
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                // Files are downloaded only when attachments exist. Otherwise the push still goes
                // out with an empty files map.
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(fileList)){
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    // The downloaded streams travel under the single key "file".
                    files.put("file", file);
                }

                logger.info("向供应商-{}推送计量单据参数-{}", concreteOrderEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, concreteOrderEntity.getSupplierId().toString(), files);
                syncFlag = CommonUtils.checkCommonResponse(syncReqResp, logger);
            }else{
                logger.error("获取订单单据id-{}对应附件信息失败, {}",concreteOrderEntity.getId(), fileResp.getMsg());
            }
        } catch (Exception e){
            logger.error("推送订单单据id-{}给供方id-{} 异常，", concreteOrderEntity.getId(), concreteOrderEntity.getSupplierId(), e );
            throw new BusinessException("推送供方异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Sends only the order id and system id as JSON. It checks two levels: the transport reply,
     * then its data parsed as the supplier's own CommonResponse. A failed system code lookup or
     * lock returns an error response. A failure at either reply level throws.
     */
    @Override
    public CommonResponse<String> updatePushBill(ConcreteOrderEntity concreteOrderEntity, String billTypeCode,String url) {
        boolean locked = false;
        String key = billTypeCode + "::" + concreteOrderEntity.getId().toString();
        // 通过RPC接口获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", concreteOrderEntity.getId(), ejcCloudSystemCode.getMsg());
            return CommonResponse.error("推送供方异常!");
        }
        concreteOrderEntity.setSystemId(ejcCloudSystemCode.getData());
        CommonResponse<String> syncReqResp = null;
        CommonResponse<String> supHandleResp = null;
        Jedis jedis = jedisPool.getResource();
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if(!locked){
                logger.error("单据作废失败，单据锁获取失败！");
                // This error is returned before any request is sent, and finally still closes the
                // connection.
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", concreteOrderEntity.getId().toString());
            paramMap.put("systemId", concreteOrderEntity.getSystemId());
            // 通过定义的业务接口地址，向各系统请求获取内容数据
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", concreteOrderEntity.getSupplierId(), concreteOrderEntity.getId());
            syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(url,
                    RequestMethod.POST, JSONObject.toJSONString(paramMap), concreteOrderEntity.getSupplierId().toString());
            if(!syncReqResp.isSuccess()){
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", concreteOrderEntity.getSupplierId(), concreteOrderEntity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            // 解析推送单据接口返回结果中data-处理结果信息
            supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if(!supHandleResp.isSuccess()){
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", concreteOrderEntity.getSupplierId(), concreteOrderEntity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return CommonResponse.success();
        } catch (Exception e){
            logger.error((syncReqResp != null ? syncReqResp.getMsg() : null)+"////////"+(supHandleResp != null ? supHandleResp.getMsg() : null));
            logger.error("通知供方单据id-{}作废异常，", concreteOrderEntity.getId(), e );
            // The rethrown message prefers the supplier's parsed message. Otherwise it uses the
            // exception's message, which covers transport failures that happen before parsing.
            throw new BusinessException(supHandleResp != null ? supHandleResp.getMsg() : e.getMessage());
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }


    //发送消息
    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId, ConcreteOrderEntity orderEntity){
        // Adds the "sys" channel only when messageType contains it; otherwise the channel array is
        // empty. RPC exceptions are caught and logged, so callers never fail because of a notice.
        logger.info("发送消息开始！===========");
        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
        if(messageType.contains("sys")){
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
            if(result.isSuccess()){
                logger.error("消息发送成功---------------->"+result.getMsg());
            }else{
                logger.error("消息发送失败---------------->"+result.getMsg());
            }
        }catch (Exception e){
            logger.error("调用消息中心RPC服务异常--------------"+e);
        }
    }

    // 释放锁资源
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        // Releases the lock only if it was taken, so a failed tryLock leaves another holder's lock
        // alone. Closing in finally returns the connection to the pool even if the release throws.
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if(null != jedis){
                jedis.close();
            }
        }
    }

}
