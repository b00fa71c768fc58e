/*
 * Keeps rent orders and exchanges them with two outside sides: suppliers, reached through the
 * link-system push service, and the equipment company, reached through the out-corp order API.
 * saveOrUpdates stamps new orders with a generated bill code and a joined equipment-name summary.
 * updateReceived and updateDeliverState apply supplier feedback, and updateReceived also notifies
 * the order's committer through sendMsg. The push, close and delete calls each first fetch the
 * current system code, then hold a Redis lock keyed "billTypeCode::id" with the OPERATE value for
 * the remote call. releaseLock in a finally block frees that lock and closes the pooled Jedis
 * connection.
 */
package com.lorlalio.business.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.order.bean.RentOrderDetailEntity;
import com.lorlalio.business.order.bean.RentOrderEntity;
import com.lorlalio.business.order.mapper.RentOrderMapper;
import com.lorlalio.business.order.service.IRentOrderService;
import com.lorlalio.business.order.vo.RentOrderDetailVO;
import com.lorlalio.business.order.vo.RentOrderVO;
import com.lorlalio.business.order.vo.SupRentOrderDetailVO;
import com.lorlalio.business.order.vo.SupRentOrderVO;
import com.lorlalio.business.proequipmentcorpout.order.api.IOutCorpOrderApi;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderDetailVO;
import com.lorlalio.business.proequipmentcorpout.order.vo.OutOrderVO;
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

    private  Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Fallback base address for notice links, used when the frontend host below is not configured.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    /**
     * The property default is the literal text "null", not a null reference, so updateReceived
     * checks for that text as well as for blank.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;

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
    @Autowired
    private IOutCorpOrderApi outCorpOrderApi;
    /**
     * Value stored under every order lock key and passed again on release, so a lock set with this
     * value is the one removed.
     */
    private final String OPERATE = "RENT_ORDER_CODE_SYNC";
    /**
     * Relative path on the supplier side that receives a full order with its attachments.
     */
    private final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentOrder/saveOrUpdate";
    //关闭订单请求URL
    private final String UPDATE_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/equipmentOrder/updateOrderCloseFlag";
    /**
     * Rule code handed to the bill code service when a new order needs a number.
     */
    private static final String BILL_CODE = "RENT_ORDER_CODE";

    /**
     * Loads the order by id and maps it to its VO. A missing id yields whatever BeanMapper makes
     * of null.
     */
    @Override
    public RentOrderVO queryDetail(Long id) {
        RentOrderEntity entity = super.selectById(id);
        return BeanMapper.map(entity, RentOrderVO.class);
    }

    /**
     * Saves an order from its VO, rebuilding the equipment-name summary from the detail rows and
     * resetting orderFlag to 0 on every save.
     */
    @Override
    public RentOrderVO saveOrUpdates(RentOrderVO saveOrUpdateVO) {
        List<RentOrderDetailVO> concreteOrderDetailList = saveOrUpdateVO.getRentOrderDetailList();
        StringBuffer equipmentName = new StringBuffer();

        if(CollectionUtils.isNotEmpty(concreteOrderDetailList)){
            for (RentOrderDetailVO rentOrderDetailVO : concreteOrderDetailList) {
                // Rows marked "del" are being removed, so their names are left out. Example: rows
                // A, B and a deleted C give the text "A,B,".
                if(!"del".equals(rentOrderDetailVO.getRowState())){
                    equipmentName.append(rentOrderDetailVO.getEquipmentName() + ",");
                }
            }
        }
        RentOrderEntity entity = BeanMapper.map(saveOrUpdateVO, RentOrderEntity.class);
        entity.setOrderFlag(0);
        // Only new orders, with id null or 0, get a bill code; existing orders keep theirs.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            //编码生成失败，刷新页面重试。
            if (!billCode.isSuccess()) {
                // The exception stops the save, so no order is stored without a code.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Drops the trailing comma, turning "A,B," into "A,B". With no kept rows the summary is an
        // empty string.
        String equipmentNames = equipmentName.length() > 0 ? equipmentName.substring(0, equipmentName.length() - 1) : "";
        entity.setEquipmentName(equipmentNames);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, RentOrderVO.class);
    }

    //关闭订单
    @Override
    public CommonResponse<String> updateOrderFlag(RentOrderVO orderVO){
        // Closes an order on the side it was sent to. The rent type must be non-null, since equals
        // is called on it.
        RentOrderEntity orderEntity = super.getById(orderVO.getId());
        if(orderEntity.getRentType().equals("1")){
            OutOrderVO outOrderVO = BeanMapper.map(orderEntity, OutOrderVO.class);
            // Rent type "1" is closed through the equipment company order API. Any other type is
            // closed on the supplier side.
            CommonResponse<String> res = outCorpOrderApi.updateOrderCloseFlag(outOrderVO);
            if(!res.isSuccess()){
                // A failed remote close throws before orderFlag changes, so the local order stays
                // open.
                throw new BusinessException(res.getMsg());
            }
            orderEntity.setOrderFlag(1);
            super.updateById(orderEntity);
            return CommonResponse.success("关闭成功");
        }else{
            // Sends only id and system id to the close path, under the same fixed bill type code
            // used for the order's attachments.
            CommonResponse<String> res = updatePushBill(orderEntity, "EJCBT202205000003", UPDATE_BILL_SERVER_URL);
            if(!res.isSuccess()){
                throw new BusinessException(res.getMsg());
            }
            orderEntity.setOrderFlag(1);
            super.updateById(orderEntity);
            return CommonResponse.success("关闭成功");
        }
    }

    /**
     * Applies a supplier's receive answer: 1 is full, 2 is partial, 3 is refused. The incoming
     * receiveState must be non-null, because it is unboxed in the comparisons.
     */
    @Override
    public CommonResponse<RentOrderVO> updateReceived(SupRentOrderVO orderVO) {
        logger.info("供方订单数据------"+ JSONObject.toJSONString(orderVO));
        RentOrderEntity orderEntity = super.selectById(orderVO.getId());
        // A missing order is reported as already handled, asking the user to refresh.
        if (null == orderEntity) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        if (null != orderEntity.getReceiveState()) {
            // Once the order holds an answer above 0, a new answer is refused unless it is 4. The
            // branches below only handle 1, 2 and 3.
            if (orderEntity.getReceiveState() > 0 && 4 != orderVO.getReceiveState()) {
                return CommonResponse.error("该订单已被操作,请刷新后重试");
            }
        }
        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        List<String> sender = new ArrayList<>();
        //获取发布人
        sender.add(String.valueOf(orderEntity.getCommitId()));
        //根据配置文件查询内外网地址
        String frontendBaseHost = "";
        String formurl = "";
        // Prefers the frontend host; blank or the text "null" falls back to baseHost.
        if(StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
            frontendBaseHost = BASE_HOST_FRONTEND;
        }else{
            frontendBaseHost = baseHost;
        }
        logger.info("发送信息给发布人:>----------"+sender+frontendBaseHost);

        // The host is joined to a path with no leading slash, so the configured host must end with
        // "/".
        formurl = frontendBaseHost + "ejc-promaterial-frontend/#/concreteOrder/card?id=" + orderEntity.getId();
        String subject = "";
        String content = "";
        if (1 == orderVO.getReceiveState()) {
            //全部接收
            orderEntity.setReceiveState(1);
            orderEntity.setDeliverState(0);
            subject = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getEquipmentName()+"】已经在"+
                    DateFormater.getInstance().format("yyyy-MM-dd")+"被供应商【"+ orderEntity.getSupplierName() +"】全部接收。";
            content = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getEquipmentName()+"】已经在"+
                    DateFormater.getInstance().format("yyyy-MM-dd")+"被供应商【"+ orderEntity.getSupplierName() +"】全部接收。"
                    +"<a href="+'"'+formurl+'"'+">前往点击</a>";
            // Full receipt sets each detail's received amount to its ordered amount and clears the
            // delivered amount.
            orderEntity.getRentOrderDetailList().forEach(vo -> {
                vo.setReceiveNumsSum(vo.getOrderNumsSum());
                vo.setDeliverNumsSum(BigDecimal.ZERO);
            });
        } else if (2 == orderVO.getReceiveState()) {
            //部分接收
            orderEntity.setReceiveState(2);
            orderEntity.setDeliverState(0);
            subject = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getEquipmentName()+"】已经在"+
                    DateFormater.getInstance().format("yyyy-MM-dd")+"被供应商【"+ orderEntity.getSupplierName() +"】部分接收。";
            content = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getEquipmentName()+"】已经在"+
                    DateFormater.getInstance().format("yyyy-MM-dd")+"被供应商【"+ orderEntity.getSupplierName() +"】部分接收。"
                    +"<a href="+'"'+formurl+'"'+">前往点击</a>";
            if (org.apache.commons.collections.CollectionUtils.isNotEmpty(orderVO.getRentOrderDetailList())) {
                // Maps detail id to received amount. Duplicate detail ids in the supplier's list
                // make toMap throw.
                Map<Long, BigDecimal> map = orderVO.getRentOrderDetailList().stream().collect(Collectors.toMap(SupRentOrderDetailVO::getId,SupRentOrderDetailVO::getReceiveNumsSum));
                logger.debug("map------"+ map);
                orderEntity.getRentOrderDetailList().forEach(vo -> {
                    // A local detail whose id is missing from the supplier's list gets a null
                    // received amount. Example: the supplier sends ids 11 and 12, so local detail
                    // 13 gets null.
                    vo.setReceiveNumsSum(map.get(vo.getId()));
                    logger.debug("ReceiveNumsSum------"+ vo.getReceiveNumsSum());
                    vo.setDeliverNumsSum(BigDecimal.ZERO);
                });
            }
        } else if (3 == orderVO.getReceiveState()) {
            //拒绝接收
            orderEntity.setReceiveState(3);
            // Only a refusal stores the supplier's reason.
            orderEntity.setReceiveReason(orderVO.getReceiveReason());
            subject = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getEquipmentName()+"】已经在"+
                    DateFormater.getInstance().format("yyyy-MM-dd")+"被供应商【"+ orderEntity.getSupplierName() +"】拒绝接收。";
            content = "您的订单【"+orderEntity.getProjectName()+"--"+orderEntity.getEquipmentName()+"】已经在"+
                    DateFormater.getInstance().format("yyyy-MM-dd")+"被供应商【"+ orderEntity.getSupplierName() +"】拒绝接收。"
                    +"<a href="+'"'+formurl+'"'+">前往点击</a>";
            //数据清空
            orderEntity.getRentOrderDetailList().forEach(vo -> {
                // A refusal resets the received and delivered amounts on every detail to zero.
                vo.setReceiveNumsSum(BigDecimal.ZERO);
                vo.setDeliverNumsSum(BigDecimal.ZERO);
            });
        }
        //发送信息给发布人
        sendMsg(messageType, sender, "notice", subject, content,String.valueOf(orderEntity.getTenantId()),orderEntity);
        // sendMsg runs before the save and catches its own failures, so a failed notice never
        // blocks the save.
        logger.debug("-----主键"+orderEntity.getId());
        super.saveOrUpdate(orderEntity, false);
        return CommonResponse.success("操作成功");
    }

    @Override
    public CommonResponse<RentOrderVO> updateDeliverState(SupRentOrderVO orderVO) {
        // Copies the supplier's delivery state as given. No transition between states is checked.
        RentOrderEntity orderEntity = super.getById(orderVO.getId());
        if (null == orderEntity) {
            return CommonResponse.error("该订单已被操作,请刷新后重试");
        }
        orderEntity.setDeliverState(orderVO.getDeliverState());
        super.updateById(orderEntity);
        return CommonResponse.success("操作成功");
    }
    /**
     * Pushes an order and its attachments to the supplier. It returns false on setup failure and
     * throws BusinessException on any exception.
     */
    @Override
    public boolean pushBillToSupCenter(RentOrderEntity rentOrderEntity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        // Lock key example: bill type code "X" and order id 42 give "X::42", so pushes and
        // removals of one order exclude each other.
        String key = billTypeCode + "::" + rentOrderEntity.getId().toString();
        // 获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", rentOrderEntity.getId(), ejcCloudSystemCode.getMsg());
            // This return comes before a Jedis connection is taken, so there is nothing to
            // release.
            return false;
        }
        // The system code is set on the entity before mapping, so it travels in the transData
        // JSON.
        rentOrderEntity.setSystemId(ejcCloudSystemCode.getData());
        Jedis jedis = jedisPool.getResource();
        try {
            // An expiry argument of 600 bounds how long a lock left behind by a crashed process
            // blocks the order.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                // Returning inside try still runs the finally block. releaseLock then only closes
                // the connection, because locked is false.
                return false;
            }
            Map<String, String> paramMap = new HashMap<>();
            // The supplier receives the whole order as JSON under the single form field
            // "transData".
            paramMap.put("transData", JSONObject.toJSONString(BeanMapper.map(rentOrderEntity, SupRentOrderVO.class)));
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(rentOrderEntity.getId(),
                    "EJCBT202205000003", "equipment-order-attaches", null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                // Files are attached only when the order has attachments. Otherwise the push goes
                // out with an empty files map.
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    // The downloaded streams are copied into a new map under the group name
                    // "file", the name the push service sends them under.
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }
                logger.info("向供应商-{}推送计量单据参数-{}", rentOrderEntity.getSupplierId(), JSONObject.toJSONString(paramMap));
                CommonResponse<String> syncReqResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, rentOrderEntity.getSupplierId().toString(), files);
                // The shared helper reads the push response and logs it, and its result is the
                // method's result.
                syncFlag = CommonUtils.checkCommonResponse(syncReqResp, logger);
            } else {
                // If the attachment lookup fails, nothing is pushed and the method returns false.
                logger.error("获取订单单据id-{}对应附件信息失败, {}", rentOrderEntity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送订单单据id-{}给供方id-{} 异常，", rentOrderEntity.getId(), rentOrderEntity.getSupplierId(), e);
            throw new BusinessException("推送供方异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Sends an id-only request to a given supplier path, used here for close and delete. Success
     * needs both the transport call and the supplier's own answer to succeed.
     */
    @Override
    public CommonResponse<String> updatePushBill(RentOrderEntity rentOrderEntity, String billTypeCode,String url) {
        boolean locked = false;
        String key = billTypeCode + "::" + rentOrderEntity.getId().toString();
        // 获取当前系统编码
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
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            // A lock failure is returned as an error response, not thrown, unlike the remote
            // failures below.
            if (!locked) {
                logger.error("单据作废失败，单据锁获取失败！");
                return CommonResponse.error("单据作废失败，单据锁获取失败!");
            }
            Map<String, String> paramMap = new HashMap<>();
            paramMap.put("id", rentOrderEntity.getId().toString());
            paramMap.put("systemId", rentOrderEntity.getSystemId());
            logger.info("单据id-{}弃审，通知供方-{}单据作废!", rentOrderEntity.getId(), rentOrderEntity.getSupplierId());
            // POSTs the JSON with id and systemId to the supplier chosen by supplierId.
            syncReqResp = systemDataPushService.exchangeDataWithEachLinkSystem(url, RequestMethod.POST,
                    JSONObject.toJSONString(paramMap), rentOrderEntity.getSupplierId().toString());
            if (!syncReqResp.isSuccess()) {
                logger.error("发送请求通知供方-{} 单据id-{}作废失败, {}", rentOrderEntity.getSupplierId(), rentOrderEntity.getId(), syncReqResp.getMsg());
                throw new BusinessException(syncReqResp.getMsg());
            }
            // The transport's data is itself the supplier's JSON response, parsed into a second
            // CommonResponse.
            supHandleResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
            if (!supHandleResp.isSuccess()) {
                logger.error("供方-{}处理作废单据id-{}作废失败, {}", rentOrderEntity.getSupplierId(), rentOrderEntity.getId(), supHandleResp.getMsg());
                throw new BusinessException(supHandleResp.getMsg());
            }
            return CommonResponse.success();
        } catch (Exception e) {
            String syncMsg = null != syncReqResp ? syncReqResp.getMsg() : null;
            // The thrown message is the supplier's message if its answer was parsed, else the
            // exception's. Example: a transport failure throws at 489, so supMsg becomes that
            // thrown message.
            String supMsg = null != supHandleResp ? supHandleResp.getMsg() : e.getMessage();
            logger.error(syncMsg+"////////" + supMsg);
            logger.error("通知供方单据id-{}作废异常，", rentOrderEntity.getId(), e);
            // Every failure inside the try, including the BusinessExceptions thrown above, leaves
            // as a new BusinessException.
            throw new BusinessException(supMsg);
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }


    //集成消息中心，完成发送信息
    public void sendMsg(List<String> messageType, List<String> user, String msgType, String subject, String content, String tenantId, RentOrderEntity orderEntity) {
        // Builds a message from the given users, subject and content and sends it. Only the "sys"
        // channel is carried over; other entries in messageType are dropped.
        logger.info("发送消息开始！===========");

        PushMsgParameter parameter = new PushMsgParameter();
        List<String> channel = new ArrayList<>();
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
        // The sender is the user of the current call, which for updateReceived is whoever reported
        // the supplier's answer.
        parameter.setSendUserId(InvocationInfoProxy.getUserid());
        try {
            CommonResponse<String> result = pushMessageApi.pushMessage(parameter);
            if (result.isSuccess()) {
                logger.error("消息发送成功---------------->"+result.getMsg());

            } else {
                logger.error("消息发送失败---------------->"+result.getMsg());
            }

        } catch (Exception e) {
            logger.error("调用消息中心RPC服务异常--------------"+ e.toString());
        }
    }
    /**
     * The OPERATE parameter hides the field; callers pass the field's value.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key,String OPERATE){
        try {
            // Only a lock this call acquired is released, so a failed tryLock never removes a lock
            // held elsewhere.
            if(locked) {
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }


    /**
     * Pushes an order to the equipment company with its details and attachment source markers. It
     * returns false on setup failure and throws BusinessException on any exception.
     */
    @Override
    public boolean pushBillToCorpCenter(RentOrderEntity rentOrderEntity, String billTypeCode) {
        boolean locked = false;
        boolean syncFlag = false;
        String key = billTypeCode + "::" + rentOrderEntity.getId().toString();
        // 获取当前系统编码
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if (!ejcCloudSystemCode.isSuccess()) {
            logger.error("推送单据-{}失败，获取当前系统编码失败,{}", rentOrderEntity.getId(), ejcCloudSystemCode.getMsg());
            return false;
        }
        rentOrderEntity.setSystemId(ejcCloudSystemCode.getData());
        Jedis jedis = jedisPool.getResource();
        try {
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                logger.error("单据推送失败，单据锁获取失败！");
                return false;
            }
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(rentOrderEntity.getId(),
                    "EJCBT202205000003", "equipment-order-attaches", null);
            if (fileResp.isSuccess()) {
                Map<String, Map<String, InputStream>> files = new HashMap<>();
                List<AttachmentVO> fileList = fileResp.getData();
                List<Long> fileIds = new ArrayList<>();
                for (AttachmentVO attach : fileList) {
                    fileIds.add(attach.getId());
                }
                if (org.apache.commons.collections.CollectionUtils.isNotEmpty(fileList)) {
                    Map<String, InputStream> fileMap = FileUtil.getInstance().batchDownFileFlow(fileIds, true);
                    Map<String, InputStream> file = new HashMap<>();
                    fileMap.keySet().stream().forEach(fileKey -> {
                        file.put(fileKey, fileMap.get(fileKey));
                    });
                    files.put("file", file);
                }
                // The details are mapped separately, and the mapped list replaces the VO's detail
                // list.
                List<RentOrderDetailEntity> detailList = rentOrderEntity.getRentOrderDetailList();
                OutOrderVO outOrderVO = BeanMapper.map(rentOrderEntity, OutOrderVO.class);
                // These two markers give the attachment file type and bill type code under which
                // the order's attachments are stored.
                outOrderVO.setSourceFileType("equipment-order-attaches");
                outOrderVO.setSourceBillCode("EJCBT202205000003");
                outOrderVO.setOutOrderDetailList(BeanMapper.mapList(detailList, OutOrderDetailVO.class));
                CommonResponse<String> syncReqResp = outCorpOrderApi.saveOrder(outOrderVO);
                logger.info("状态-message-{}---{}", syncReqResp.isSuccess(), syncReqResp.getMsg());
                logger.info("Code-{}", syncReqResp.isSuccess(), syncReqResp.getCode());
                // Only the API's success flag is returned. Its message and code are just logged.
                syncFlag = syncReqResp.isSuccess();
            } else {
                // On a failed attachment lookup the order is not sent and false is returned.
                logger.error("获取订单单据id-{}对应附件信息失败, {}", rentOrderEntity.getId(), fileResp.getMsg());
            }
        } catch (Exception e) {
            logger.error("推送订单单据id-{}设备公司id-{} 异常，", rentOrderEntity.getId(), e);
            throw new BusinessException("推送设备公司异常!");
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return syncFlag;
    }

    /**
     * Sends the mapped order and its details to the equipment company's save call and returns that
     * call's response as is, without taking a lock.
     */
    @Override
    public CommonResponse<String> updateToCorpCenter(RentOrderEntity rentOrderEntity, String billTypeCode,String url) {
        boolean locked = false;
        CommonResponse<String> syncReqResp = null;
        try {
            List<RentOrderDetailEntity> detailList = rentOrderEntity.getRentOrderDetailList();
            OutOrderVO outOrderVO = BeanMapper.map(rentOrderEntity, OutOrderVO.class);
            outOrderVO.setOutOrderDetailList(BeanMapper.mapList(detailList, OutOrderDetailVO.class));
            syncReqResp = outCorpOrderApi.saveOrder(outOrderVO);
            return syncReqResp;
        } catch (Exception e) {
            // A message from the response is used when one exists, else the exception's, and
            // either becomes a BusinessException.
            String msg = null != syncReqResp ? syncReqResp.getMsg() : e.getMessage();
            logger.error(msg+"////////" + msg);
            logger.error("通知设备公司单据id-{}作废异常，", rentOrderEntity.getId(), e);
            throw new BusinessException(msg);
        }
    }
}
