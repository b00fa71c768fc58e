/*
 * Keeps rent orders pushed by another system under that system's id and systemId, and every later
 * call from that system must present the same systemId. An order starts waiting to be received.
 * saveOrderDelivered moves it once to whole, part or refused, telling the sending system first and
 * storing only if that call succeeds. Withdrawal is allowed only while the order waits, and
 * closing is blocked by open deliveries. Both list queries share the same tenant, flag and order
 * defaults before paging, and shipped amounts come from the delivery service.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.bean.CorpRentDeliveryEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.service.ICorpRentDeliveryService;
import com.lorlalio.business.supbusiness.proequipmentcorp.delivery.vo.CorpRentDeliveryVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.enums.OrderReceiveStateEnum;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.mapper.CorpRentOrderMapper;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.service.ICorpRentOrderDetailService;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.service.ICorpRentOrderService;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderDetailVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderVO;
import com.lorlalio.business.supbusiness.proequipmentcorp.utils.CommonUtils;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.share.utils.FileUtil;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * The supplier's side of the company's rent orders: an order pushed by the company is kept, received
 * in whole, in part or refused (the company is told), withdrawn or closed by the company, and read
 * with what has been delivered against it.
 */
@Service("corpRentOrderService")
public class CorpRentOrderServiceImpl extends BaseServiceImpl<CorpRentOrderMapper, CorpRentOrderEntity> implements ICorpRentOrderService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Sends the receipt back to the system named by the order's systemId.
     */
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Deliveries against orders, used to block closing and to total shipped amounts per line.
     */
    @Autowired
    private ICorpRentDeliveryService deliveryService;

    /**
     * Removes an order's lines when the order is withdrawn.
     */
    @Autowired
    private ICorpRentOrderDetailService orderDetailService;

    /**
     * Finds and deletes the order's files when it is withdrawn.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /** The bill type and source type under which the company keeps and pushes the order's files. */
    private final static String corpRentOrderBillType = "EJCBT202205000003";

    /**
     * saveOrder stores files and deleteOrder looks them up under this same pair, so both must
     * change together.
     */
    private final static String fileSourceType = "equipment-order-attaches";

    @Override
    public boolean saveOrder(HttpServletRequest request, MultipartFile file) {
        // The order arrives as JSON in the transData parameter, and its file as a multipart part.
        String order = request.getParameter("transData");
        logger.info("接收到订单数据：{}", order);
        CorpRentOrderVO saveOrUpdateVO = JSON.parseObject(order, new TypeReference<CorpRentOrderVO>() {
        });
        CorpRentOrderEntity entity = BeanMapper.map(saveOrUpdateVO, CorpRentOrderEntity.class);
        // Lines come from rentOrderDetailList and are stored as equipmentOrderDetailList, and an
        // order with none is rejected.
        entity.setEquipmentOrderDetailList(BeanMapper.mapList(saveOrUpdateVO.getRentOrderDetailList(), CorpRentOrderDetailEntity.class));
        if (CollectionUtils.isEmpty(entity.getEquipmentOrderDetailList())) {
            throw new BusinessException("设备列表不能为空！");
        }
        // The order keeps the company's id: a second push of it must come from the same system.
        CorpRentOrderEntity checkEntity = super.selectById(saveOrUpdateVO.getId());
        // A first push with no stored row passes whatever systemId it carries. A stored row with a
        // null or different systemId is rejected.
        if (null != checkEntity && (entity.getSystemId() == null || !entity.getSystemId().equals(checkEntity.getSystemId()))) {
            logger.error("参数中systemId:{},查询出systemId:{}", entity.getSystemId(), checkEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }
        // Every push, re-pushes included, resets the order to normal, uncommitted and waiting to
        // receive.
        entity.setOrderFlag(CloseFlagEnum.NORMAL.getCode());
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveState(OrderReceiveStateEnum.WAIT_RECEIVE.getCode());
        if (null != file) {
            // The cast needs a multipart request, and the order id must be non-null. The file is
            // registered by its original name under fileSourceType, and the ids returned for that
            // source type become attachIds.
            Map<String, List<Long>> attachIds = FileUtil.getInstance().handleReqFile((MultipartHttpServletRequest) request,
                    Collections.singletonMap(file.getOriginalFilename(), fileSourceType), corpRentOrderBillType, null, entity.getId().toString());
            entity.setAttachIds(attachIds.get(fileSourceType));
        }
        return super.saveOrUpdate(entity, false);
    }

    @Override
    public IPage<CorpRentOrderVO> queryOrderWaitList(QueryParam param) {
        addListDefaults(param);
        // A receiveState filter sent by the caller wins over this default.
        if (!param.getParams().containsKey("receiveState")) {
            param.getParams().put("receiveState", new Parameter("eq", OrderReceiveStateEnum.WAIT_RECEIVE.getCode()));
        }
        return queryOrderList(param);
    }

    @Override
    public IPage<CorpRentOrderVO> queryOrderDeliveredList(QueryParam param) {
        addListDefaults(param);
        // Orders received in whole or in part that have something left to deliver.
        if (!param.getParams().containsKey("receiveState")) {
            param.getParams().put("receiveState", new Parameter("in", Arrays.asList(OrderReceiveStateEnum.PART_RECEIVE.getCode(),
                    OrderReceiveStateEnum.FULL_RECEIVE.getCode())));
        }
        if (!param.getParams().containsKey("deliverState")) {
            param.getParams().put("deliverState", new Parameter("in", Arrays.asList(OrderDeliverStateEnum.WAIT_DELIVERED.getCode(),
                    OrderDeliverStateEnum.PART_DELIVERED.getCode())));
        }
        return queryOrderList(param);
    }

    /** The current tenant's open orders, newest first, unless the caller says otherwise. */
    private void addListDefaults(QueryParam param) {
        // The fuzzy fields are added to the caller's list on each call.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        // Any tenantId the caller sent is replaced by the current tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        // Newest first applies only when the caller gave no ordering.
        if (param.getOrderMap().isEmpty()) {
            param.getOrderMap().put("createTime", "desc");
        }
    }

    private IPage<CorpRentOrderVO> queryOrderList(QueryParam param) {
        IPage<CorpRentOrderEntity> page = super.queryPage(param, false);
        // Paging numbers are copied over and the entities are mapped to VOs.
        IPage<CorpRentOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CorpRentOrderVO.class));
        return pageData;
    }

    @Override
    public CorpRentOrderVO saveOrderDelivered(CorpRentOrderVO saveOrUpdateVO) {
        if (saveOrUpdateVO.getId() == null) {
            throw new BusinessException("订单信息不存在");
        }
        // The state must be a known receive code as well as non-null.
        if (saveOrUpdateVO.getReceiveState() == null || OrderReceiveStateEnum.getEnumByStateCode(saveOrUpdateVO.getReceiveState()) == null) {
            throw new BusinessException("接收类型不正确");
        }
        CorpRentOrderEntity entity = super.selectById(saveOrUpdateVO.getId());
        if (null == entity) {
            throw new BusinessException("订单信息不存在");
        }
        // An order can be received only once, only while it waits, and never after it is closed.
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(entity.getReceiveState())
                || CloseFlagEnum.CLOSE.getCode().equals(entity.getOrderFlag())) {
            throw new BusinessException("订单已被处理，无法接收！");
        }
        entity.setReceiveReason(saveOrUpdateVO.getReceiveReason());
        entity.setMemo(saveOrUpdateVO.getMemo());
        entity.setReceiveState(saveOrUpdateVO.getReceiveState());
        // A refusal may come with no lines. Whole or part receipt needs the list.
        if (!OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(saveOrUpdateVO.getReceiveState())
                && CollectionUtils.isEmpty(saveOrUpdateVO.getEquipmentOrderDetailList())) {
            throw new BusinessException("清单列表不能为空！");
        }
        Map<Long, BigDecimal> voReceiveMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getEquipmentOrderDetailList())) {
            for (CorpRentOrderDetailVO detailVO : saveOrUpdateVO.getEquipmentOrderDetailList()) {
                voReceiveMap.put(detailVO.getId(), detailVO.getReceiveNumsSum());
            }
        }
        CorpRentOrderVO vo = new CorpRentOrderVO();
        vo.setId(entity.getId());
        vo.setReceiveState(entity.getReceiveState());
        List<CorpRentOrderDetailVO> detailList = new ArrayList<>();
        // The loop walks the stored lines, so request ids not on the order are ignored.
        for (CorpRentOrderDetailEntity detail : entity.getEquipmentOrderDetailList()) {
            // Whole receipt copies the ordered amount: ordered 10 gives received 10, not shipped
            // 10 and delivered 0.
            if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(entity.getReceiveState())) {
                detail.setReceiveNumsSum(detail.getOrderNumsSum());
            } else if (OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(entity.getReceiveState())) {
                detail.setReceiveNumsSum(CommonUtils.setBigDecimalDefaultValue(voReceiveMap.get(detail.getId())));
            } else if (OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(entity.getReceiveState())) {
                detail.setReceiveNumsSum(BigDecimal.ZERO);
            }
            // Nothing is shipped yet: all that was received is still to deliver.
            detail.setNotShippedNumSum(detail.getReceiveNumsSum());
            detail.setDeliverNumsSum(BigDecimal.ZERO);
            // The reply carries only id, orderId and received amount per line.
            CorpRentOrderDetailVO detailVO = new CorpRentOrderDetailVO();
            detailVO.setId(detail.getId());
            detailVO.setOrderId(detail.getOrderId());
            detailVO.setReceiveNumsSum(detail.getReceiveNumsSum());
            detailList.add(detailVO);
        }
        // Set whenever the order has lines, a refusal included.
        if (CollectionUtils.isNotEmpty(entity.getEquipmentOrderDetailList())) {
            entity.setDeliverState(OrderDeliverStateEnum.WAIT_DELIVERED.getCode());
        }
        vo.setRentOrderDetailList(detailList);

        // The company is told first: if it refuses, nothing is stored here.
        String url = "/ejc-proequipmentcorp-web/openapi/rentOrder/updateReceived";
        String postData = JSONObject.toJSONString(vo);
        logger.info("发送参数===url:{},postData:[{}],systemId:{}", url, postData, entity.getSystemId());
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, entity.getSystemId());
        // Throws when the push or its reply fails, so the changes above stay in memory only and
        // are not saved.
        CommonUtils.checkCommonResponse(commonResponse, logger);
        super.saveOrUpdate(entity, false);
        return vo;
    }

    @Override
    public boolean deleteOrder(CorpRentOrderVO vo) {
        logger.info("施工方撤回订单：{}", JSONObject.toJSONString(vo));
        // A null id is treated like a missing order.
        CorpRentOrderEntity checkEntity = null == vo.getId() ? null : super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("订单信息不存在");
        }
        if (vo.getSystemId() == null || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            logger.error("参数中systemId:{},查询出systemId:{}", vo.getSystemId(), checkEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }
        // Only an order still waiting to be received can be withdrawn.
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(checkEntity.getReceiveState())) {
            throw new BusinessException("订单已被处理，无法删除！");
        }
        // Files are found under the same bill type and source type that saveOrder used.
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), corpRentOrderBillType, fileSourceType, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            attachmentApi.delete(fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(",")));
        }
        // The lines are deleted only when the order delete returns true. The attachments are
        // already gone by then either way.
        return baseMapper.deleteOrder(vo.getId()) && orderDetailService.deleteOrderDetailByOrderId(vo.getId());
    }

    @Override
    public boolean updateOrderCloseFlag(CorpRentOrderVO vo) {
        logger.info("施工方关闭订单：{}", JSONObject.toJSONString(vo));
        CorpRentOrderEntity orderEntity = null == vo.getId() ? null : super.selectById(vo.getId());
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        // A second close is rejected before the source check.
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已被关闭！");
        }
        if (vo.getSystemId() == null || !vo.getSystemId().equals(orderEntity.getSystemId())) {
            logger.error("参数中systemId:{},查询出systemId:{}", vo.getSystemId(), orderEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }
        // A delivery of the order that is committed or passed and not yet checked keeps it open.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq", orderEntity.getId()));
        queryParam.getParams().put("checkStatus", new Parameter("eq", DeliverCheckStateEnum.WAIT_CHECK.getCode()));
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(),
                BillStateEnum.PASSED_STATE.getBillStateCode())));
        queryParam.getParams().put("closeFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        // If any such delivery exists, the message lists their bill codes joined by commas.
        List<CorpRentDeliveryEntity> deliveryEntityList = deliveryService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(deliveryEntityList)) {
            throw new BusinessException("发货单[" + deliveryEntityList.stream().map(CorpRentDeliveryEntity::getBillCode)
                    .collect(Collectors.joining(",")) + "]未完成验收，不能关闭订单");
        }
        // Only the flag changes, and the receive and deliver states stay as they are.
        orderEntity.setOrderFlag(CloseFlagEnum.CLOSE.getCode());
        return super.saveOrUpdate(orderEntity, false);
    }

    /**
     * The order with its lines; once received, each line shows what its committed deliveries
     * shipped and what is left, and the order lists its deliveries, newest first.
     */
    @Override
    public CorpRentOrderVO queryOrderDetail(Long id) {
        CorpRentOrderEntity orderEntity = super.selectById(id);
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        CorpRentOrderVO vo = BeanMapper.map(orderEntity, CorpRentOrderVO.class);
        // A waiting or refused order is returned as stored, with no delivered amounts and no
        // delivery list.
        if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(vo.getReceiveState()) || OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(vo.getReceiveState())) {
            // Maps line id to delivered total, and a line with no entry counts as zero. Received
            // 10 with 4 delivered gives not shipped 6. With nothing delivered it gives delivered 0
            // and not shipped 10.
            Map<Long, BigDecimal> deliveryMap = deliveryService.sumDeliveredGroupByDetailId(id);
            for (CorpRentOrderDetailVO detailVO : vo.getEquipmentOrderDetailList()) {
                BigDecimal deliverNumsSum = CommonUtils.setBigDecimalDefaultValue(deliveryMap.get(detailVO.getId()));
                detailVO.setDeliverNumsSum(deliverNumsSum);
                detailVO.setNotShippedNumSum(CommonUtils.setBigDecimalDefaultValue(detailVO.getReceiveNumsSum()).subtract(deliverNumsSum));
            }
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("orderId", new Parameter("eq", id));
            queryParam.getOrderMap().put("createTime", "desc");
            // This list filters by order id only, so it holds every delivery of the order whatever
            // its state.
            vo.setEquipmentDeliveryList(BeanMapper.mapList(deliveryService.queryList(queryParam), CorpRentDeliveryVO.class));
        }
        return vo;
    }
}
