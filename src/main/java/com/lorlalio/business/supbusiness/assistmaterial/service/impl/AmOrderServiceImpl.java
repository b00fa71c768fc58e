/*
 * Receives lease orders pushed from another system, stores them with their uploaded attachments,
 * and lets the supplier side confirm, reject, partly accept, close or void them. saveSyncBill
 * parses the pushed JSON, refuses a second push with the same source id, files the attachments and
 * sends a reminder. The three receive-state methods write new states straight to the row and then
 * call updateBillConfirmState, which holds a per-order Redis lock, checks the state again, reports
 * to the source system and saves only after it accepts. billDel uses the same lock key, and both
 * lock users release it through releaseLock.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmOrderEntity;
import com.lorlalio.business.supbusiness.assistmaterial.enums.BillTypeEnum;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmOrderDetailMapper;
import com.lorlalio.business.supbusiness.assistmaterial.mapper.AmOrderMapper;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmDeliveryService;
import com.lorlalio.business.supbusiness.assistmaterial.service.IAmOrderService;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmOrderVO;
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

@Service("amOrderService")
public class AmOrderServiceImpl extends BaseServiceImpl<AmOrderMapper, AmOrderEntity> implements IAmOrderService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private IUserApi userApi;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private AmOrderDetailMapper detailMapper;
    @Autowired
    private MessageSendHelper messageSendHelper;
    @Autowired
    private IAmDeliveryService deliveryService;
    /**
     * Lets billDel run delById in a programmatic transaction, because a direct self-call does not
     * pass through the Spring proxy, so the annotation on delById alone would not start one there.
     */
    @Autowired
    private PlatformTransactionManager transactionManager;

    /**
     * Value stored as the lock owner; the same value must be passed when releasing.
     */
    private static final String OPERATE = "supOrderBill";
    /**
     * Prefixes every lock key and is the category under which pushed attachments are filed.
     */
    private static final String BILL_CODE = BillTypeEnum.租赁订单.getCode();
    private static final String BILL_NAME = BillTypeEnum.租赁订单.getName();

    /**
     * Endpoint on the source system that receives the confirmation, reached through the order's
     * sourceSystemId.
     */
    private static final String BILL_WITER_BACK_SERVER_URL= "/ejc-assistrmat-web/openapi/materialOrder/supSignSync";
    @Override
    public String saveSyncBill(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String transData = request.getParameter("transData");
        String nameSourceTypeMapping = request.getParameter("nameSourceTypeMapping");
        Map<String, String> map = (Map<String, String>) JSONObject.parseObject(nameSourceTypeMapping, Map.class);
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, transData, authority);

        if (StringUtils.isBlank(transData)) {
            return "单据同步失败，单据内容为空！";
        }
        // The pushed id is copied into sourceId below; a payload without an id fails there with a
        // NullPointerException.
        AmOrderEntity entity = JSONObject.parseObject(transData, AmOrderEntity.class);
        // 数据处理
        entity.setSourceId(entity.getId().toString());
        // 数据清洗
        clearInvalidData(entity);
        // 校验单据是否已经保存过
        AmOrderEntity data = EntityUtil.selectOne("source_id", entity.getSourceId(), AmOrderEntity.class);
        // A repeated push of the same source order stops here without saving or storing
        // attachments again.
        if (null != data) {
            return "单据已经进行过同步操作，请勿重复操作！";
        }

        // 附件处理
        Map<String, List<Long>> attachIdsMap = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request, map, BILL_CODE, authority, null);
        List<Long> attchIdsList = new ArrayList<>();
        for (List<Long> attachIds : attachIdsMap.values()) {
            if (CollectionUtils.isNotEmpty(attachIds)) {
                attchIdsList.addAll(attachIds);
            }
        }
        // 附件id赋值
        entity.setAttachIds(attchIdsList);
        // Saved only after attachment ids are set, so the stored order already points to its
        // files.
        super.saveOrUpdate(entity, false);

        // The reminder goes out only after a successful save; a duplicate or empty push never
        // reaches it.
        messageSendHelper.sendMsg(BILL_NAME + "确认订单提醒", "收到推送" + BILL_NAME + "【编码-" + entity.getBillCode() + "】,请及时处理！");

        return null;
    }

    /**
     * 清理不需要字段数据
     *
     * @param entity
     */
    private void clearInvalidData(AmOrderEntity entity) {
        // 当使用真实id仍未保存数据时,此处根据情况清除不需要的数据
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        // Tenant comes from the current invocation context, not from the pushing side.
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        // 操作人不取推送方的
        entity.setUpdateUserCode(null);
    }

    @Override
    public String updateBillConfirmState(AmOrderVO vo) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For order id 42 the key is the bill code followed by "::42::sup", shared with billDel so
        // both cannot run on one order at once.
        String key = BILL_CODE + "::" + vo.getId().toString() + "::sup";
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if (!userResp.isSuccess()) {
            logger.error("查询当前用户id-{},信息失败， {}", InvocationInfoProxy.getUserid(), userResp.getMsg());
            return "查询当前用户信息失败!";
        }
        UserVO user = userResp.getData();
        logger.info("用户{}对单据id-{}进行确认操作！", user.getUserName(), vo.getId());
        AmOrderEntity entity = super.selectById(vo.getId());
        // Only orders still in state "0" may be confirmed; this first check avoids taking the lock
        // for stale requests.
        if (!"0".equals(entity.getReceiveState())) {
            return "订单状态已变更，请刷新后重试！";
        }
        // 设置发货方信息
        entity.setSupOperateTime(new Date());
        // 确认负责人信息
        entity.setSupOperatorPhone(user.getUserMobile());
        entity.setSupOperatorName(user.getUserName());
        entity.setSupOperatorUserCode(user.getUserCode());

        // Detail rows from the request replace those on the entity; they are sent as JSON and
        // saved with it.
        List<AmOrderDetailEntity> detailEntityList = BeanMapper.mapList(vo.getOrderDetailList(), AmOrderDetailEntity.class);
        entity.setOrderDetailList(detailEntityList);

        // 设置确认信息
        entity.setDenialReason(vo.getDenialReason());
        entity.setReceiveState(vo.getReceiveState());
        entity.setDeliverState(vo.getDeliverState());

        try {
            jedis = jedisPool.getResource();
            // If another holder has the key, the call returns at once instead of waiting.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据已被修改，请勿重复操作！";
            }
            // Checked again under the lock, so a confirmation finished meanwhile is not sent twice.
            if (!"0".equals(super.selectById(vo.getId()).getReceiveState())) {
                return "订单状态已变更，请刷新后重试！";
            }

            // 通知推送单据方进行数据更新
            Map<String, Map<String, InputStream>> files = new HashMap<>();
            Map<String, String> params = new HashMap<>();
            params.put("billId", entity.getSourceId());
            params.put("supOperatorName", entity.getSupOperatorName());
            params.put("supOperatorPhone", entity.getSupOperatorPhone());
            params.put("supOperatorUserCode", entity.getSupOperatorUserCode());
            // Sent as epoch milliseconds.
            params.put("supOperateTime", String.valueOf(entity.getSupOperateTime().getTime()));
            // 订单明细存储确认信息
            params.put("orderDetailList", JSONArray.toJSONString(entity.getOrderDetailList()));
            // Optional fields are sent only when set; a rejection carries the reason, an
            // acceptance the deliver state.
            if (null != entity.getDenialReason()) {
                params.put("denialReason", entity.getDenialReason());
            }
            if (null != entity.getDeliverState()) {
                params.put("deliverState", entity.getDeliverState());
            }
            params.put("receiveState", entity.getReceiveState());

            logger.info("单据-{}id-{}已确认，通知单据推送方systemId-{},参数-{}", BILL_NAME, entity.getId(), entity.getSourceSystemId(), JSONObject.toJSONString(params));
            CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithThirdSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSourceSystemId(), files);
            logger.error("单据-{}签字信息回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
            if (!backResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                return BILL_NAME + "确认信息回写发送请求失败";
            }
            // The transport reply wraps the remote side's own response; both must report success
            // before anything is saved locally.
            CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
            if (!operateResp.isSuccess()) {
                logger.error("单据-{}id-{}确认信息回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                return "确认信息回调处理失败";
            }
            // Reached only after the source system accepted, so on any earlier return the local
            // row stays as it was.
            super.saveOrUpdate(entity, false);
        } catch (Exception e) {
            logger.error("单据-{}id-{}确认异常，", BILL_NAME, entity.getId(), e);
            msg = "操作失败！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Override
    public String billDel(AmOrderEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = BILL_CODE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return "单据作废失败，单据数据已被修改！";
            }
            // 删除单据及附件
            CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(entity.getId(), null, null, null);
            if (!fileResp.isSuccess()) {
                return "单据作废失败，获取单据附件失败！";
            }
            List<AttachmentVO> files = fileResp.getData();
            if (CollectionUtils.isNotEmpty(files)) {
                // Ids are joined with commas, e.g. attachments 5 and 7 give "5,7".
                CommonResponse<String> fileDelResp = attachmentApi.delete(StringUtils.join(files.stream().map(file -> file.getId()).collect(Collectors.toList()), ","));
                if (!fileDelResp.isSuccess()) {
                    return "单据作废失败，单据附件删除失败！";
                }
            }

            // 删除单据
            boolean delResult = new TransactionTemplate(transactionManager).execute(status -> delById(entity.getId()));
            if (!delResult) {
                return "操作失败，单据删除失败！";
            }
        } catch (Exception e) {
            logger.error("单据-{}id-{}作废失败，", BILL_NAME, entity.getId(), e);
            msg = "操作失败，单据信息处理异常！";
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    @Transactional(rollbackFor = Exception.class)
    public boolean delById(Long id) {
        baseMapper.delById(id);
        // 删除物资子表信息
        detailMapper.delByTId(id);
        return true;
    }

    /**
     * Releases the key only when this call acquired it, and closes the connection in finally even
     * if the release throws; the parameter shadows the class constant of the same name.
     */
    private void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE) {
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

    @Override
    public void allReceiveChangeState(AmOrderVO vo) {
        LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(AmOrderEntity::getId, vo.getId());
        wrapper.set(AmOrderEntity::getReceiveState, "1");
        // 同时进行发货
        wrapper.set(AmOrderEntity::getDeliverState, "1");
        super.update(wrapper);
        vo.setReceiveState("1");
        vo.setDeliverState("1");
        updateBillConfirmState(vo);
    }

    @Override
    public void notReceiveChangeState(AmOrderVO vo) {
        AmOrderEntity orderEntity = super.selectById(vo.getId());
        LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(AmOrderEntity::getId, vo.getId());
        // State "3" marks a rejection and stores the given denial reason with it.
        wrapper.set(AmOrderEntity::getReceiveState, "3");
        wrapper.set(AmOrderEntity::getDenialReason, vo.getDenialReason());
        super.update(wrapper);
        vo.setReceiveState("3");
        updateBillConfirmState(vo);
    }

    @Override
    public void partReceiveChangeState(AmOrderVO vo) {
        LambdaUpdateWrapper<AmOrderEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(AmOrderEntity::getId, vo.getId());
        wrapper.set(AmOrderEntity::getReceiveState, "2");
        wrapper.set(AmOrderEntity::getDeliverState, "1");
        super.update(wrapper);
        vo.setReceiveState("2");
        vo.setDeliverState("1");
        updateBillConfirmState(vo);
    }

    /**
     * 关闭单据
     * @param request
     * @return
     */
    @Override
    public String ChangeCloseState(HttpServletRequest request) {
        String authority = request.getHeader("authority");
        String orderId = request.getParameter("billId");
        logger.info("接收到推送单据-{}: {}, 当前上下文: {}", BILL_NAME, orderId, authority);
        if(StringUtils.isBlank(orderId)){
            return "单据同步失败，单据id为空！";
        }
        AmOrderEntity orderEntity = super.selectById(Long.valueOf(orderId));
        if(null == orderEntity){
            return "单据不存在！";
        }
        // Closing only sets disableState to "1"; receive and deliver states are left unchanged.
        orderEntity.setDisableState("1");
        super.saveOrUpdate(orderEntity);
        return null;
    }
}
