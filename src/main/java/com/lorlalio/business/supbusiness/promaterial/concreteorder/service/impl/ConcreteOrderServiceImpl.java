/*
 * Keeps the supplier's copy of concrete orders in step with the construction side that sends them.
 * saveOrder stores a pushed order as uncommitted, normal and waiting for receipt.
 * saveOrderDelivered answers that order once, as a full, partial or refused receipt, sends the
 * answer back through the system data push service, and only then saves. deleteOrder and
 * updateOrderCloseFlag carry out the sender's withdrawal and closing, but only after checking that
 * the call carries the order's own systemId. The two list queries add tenant and state filters to
 * the caller's QueryParam, and queryOrderDetail adds delivered quantities and delivery bills to
 * received orders.
 */
package com.lorlalio.business.supbusiness.promaterial.concreteorder.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteDeliveryEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.bean.ConcreteOrderEntity;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.mapper.ConcreteOrderMapper;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteDeliveryService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteOrderDetailService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.service.IConcreteOrderService;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteDeliveryVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderDetailVO;
import com.lorlalio.business.supbusiness.promaterial.concreteorder.vo.ConcreteOrderVO;
import com.lorlalio.business.supbusiness.promaterial.constant.InteractiveConstants;
import com.lorlalio.business.supbusiness.promaterial.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.OrderReceiveStateEnum;
import com.lorlalio.business.supbusiness.promaterial.utils.CommonUtils;
import com.lorlalio.business.supbusiness.promaterial.utils.ProMaterialFileUtils;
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

/**
 * Service for supplier-side concrete orders: receiving orders pushed by the construction side,
 * answering them, and handling their withdrawal and closing.
 */
@Service("concreteOrderService")
public class ConcreteOrderServiceImpl extends BaseServiceImpl<ConcreteOrderMapper, ConcreteOrderEntity> implements IConcreteOrderService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Autowired
    private IConcreteDeliveryService deliveryService;
    @Autowired
    private IConcreteOrderDetailService orderDetailService;
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * The bill type and source type together tag the attachments that saveOrder uploads, and
     * deleteOrder queries with the same pair to find and remove them.
     */
    private static final String concreteOrderBillType = "BT220223000000001";
    private static final String fileSourceType = "concreteOrder";

    /**
     * Receives an order from the construction side, with an optional file, and stores it in its
     * starting states; returns the result of the save.
     */
    @Override
    public boolean saveOrder(HttpServletRequest request, MultipartFile file) {
        logger.info("进入订单保存接口>>>>>>>>>>>>>>>>>>>>>>>>");
        String order = request.getParameter("transData");
        logger.info("接收到数据：{}", order);
        // The construction side pushes the order as a JSON string in the "transData" form field, not
        // as the request body, because the same request may also carry a multipart file.
        ConcreteOrderVO saveOrUpdateVO = JSON.parseObject(order, new TypeReference<ConcreteOrderVO>() {});
        // The order's materials travel inside the pushed JSON, so the check below runs on the
        // mapped entity before anything is stored.
        ConcreteOrderEntity entity = BeanMapper.map(saveOrUpdateVO, ConcreteOrderEntity.class);
        if (CollectionUtils.isEmpty(entity.getConcreteOrderDetailList())) {
            throw new BusinessException("材料列表不能为空！");
        }
        // A push that repeats an existing id is not rejected. It is only logged, and the save
        // below writes over the stored order, resetting its states to new.
        ConcreteOrderEntity checkEntity = super.selectById(saveOrUpdateVO.getId());
        if (null != checkEntity) {
            logger.info("存在相同sourceID的数据，原数据:{}", JSONObject.toJSONString(checkEntity));
        }
        // Every pushed order starts out normal (not closed), uncommitted and waiting for receipt,
        // whatever states the sender's JSON carried.
        entity.setOrderFlag(CloseFlagEnum.NORMAL.getCode());
        entity.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        entity.setReceiveState(OrderReceiveStateEnum.WAIT_RECEIVE.getCode());
        if (null != file) {
            // Files are filed under the order's own id, so the pushed JSON must carry an id when a
            // file is sent; deleteOrder later finds these files by that same id.
            List<Long> attrs = ProMaterialFileUtils.upFile(fileSourceType, entity.getId().toString(), concreteOrderBillType, file, request, logger, FileUtil.getInstance().getBaseHost());
            entity.setAttachIds(attrs);
        }
        boolean flag = super.saveOrUpdate(entity, false);
        logger.info("保存成功，订单保存结束<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Orders still waiting for an answer. The caller may override the receive state and close
     * flag, but the tenant filter is always forced to the current tenant.
     */
    @Override
    public IPage<ConcreteOrderVO> queryOrderWaitList(QueryParam param) {
        // These fields are added to the caller's own list, so the QueryParam passed in is changed
        // as a side effect.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Defaults apply only when the caller set no filter on that field, so a caller can ask for
        // other receive states or closed orders.
        if (!param.getParams().containsKey("receiveState")) {
            param.getParams().put("receiveState", new Parameter("eq", OrderReceiveStateEnum.WAIT_RECEIVE.getCode()));
        }
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        // Newest orders come first, unless the caller has already chosen an order.
        if (param.getOrderMap().isEmpty()){
            param.getOrderMap().put("createTime", "desc");
        }
        return queryOrderList(param);
    }

    /**
     * Orders that were received but not yet fully delivered: by default, partly or fully received,
     * not closed, and waiting for delivery or partly delivered.
     */
    @Override
    public IPage<ConcreteOrderVO> queryOrderDeliveredList(QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("contractName");
        fuzzyFields.add("projectName");
        fuzzyFields.add("orgName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        Map<String, Parameter> paramMap = param.getParams();
        if (!paramMap.containsKey("receiveState")) {
            paramMap.put("receiveState", new Parameter("in", Arrays.asList(OrderReceiveStateEnum.PART_RECEIVE.getCode(), OrderReceiveStateEnum.FULL_RECEIVE.getCode())));
        }
        if (!paramMap.containsKey("deliverState")) {
            paramMap.put("deliverState", new Parameter("in", Arrays.asList(OrderDeliverStateEnum.WAIT_DELIVERED.getCode(), OrderDeliverStateEnum.PART_DELIVERED.getCode())));
        }
        if (!param.getParams().containsKey("orderFlag")) {
            param.getParams().put("orderFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        }
        if (param.getOrderMap().isEmpty()){
            param.getOrderMap().put("createTime", "desc");
        }
        return queryOrderList(param);
    }

    /**
     * Runs the paged query on entities, then builds a VO page with the same current page, size and
     * total, so only the record type changes.
     */
    private IPage<ConcreteOrderVO> queryOrderList(QueryParam param) {
        IPage<ConcreteOrderEntity> page = super.queryPage(param, false);
        IPage<ConcreteOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ConcreteOrderVO.class));
        return pageData;
    }

    /**
     * Records the supplier's one answer to a waiting order, pushes it to the order's source
     * system, and then saves; returns the pushed summary.
     */
    @Override
    public ConcreteOrderVO saveOrderDelivered(ConcreteOrderVO saveOrUpdateVO) {
        if (null == saveOrUpdateVO.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        // The receive state must be a code that OrderReceiveStateEnum knows; anything else, null
        // included, is rejected before the order is even loaded.
        if (null == saveOrUpdateVO.getReceiveState() || null == OrderReceiveStateEnum.getEnumByStateCode(saveOrUpdateVO.getReceiveState())) {
            throw new BusinessException("接收类型不正确");
        }
        ConcreteOrderEntity entity = super.selectById(saveOrUpdateVO.getId());
        if (null == entity) {
            throw new BusinessException("订单信息不存在");
        }
        // An order can be answered only once, while it still waits for receipt and is not closed.
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(entity.getReceiveState()) || CloseFlagEnum.CLOSE.getCode().equals(entity.getOrderFlag())) {
            throw new BusinessException("订单已被处理，无法接收！");
        }
        // The reason, memo and new receive state are set on the loaded entity first, because the
        // quantity rules below read the state back from it.
        entity.setReceiveReason(saveOrUpdateVO.getReceiveReason());
        entity.setMemo(saveOrUpdateVO.getMemo());
        entity.setReceiveState(saveOrUpdateVO.getReceiveState());
        // A refusal may arrive with no detail rows, but a full or partial receipt must send them.
        if (!OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(saveOrUpdateVO.getReceiveState())) {
            if (CollectionUtils.isEmpty(saveOrUpdateVO.getConcreteOrderDetailList())) {
                throw new BusinessException("清单列表不能为空！");
            }
        }
        // Quantities the caller sent, keyed by detail id. Only partial receipt reads them; full
        // receipt takes the ordered quantities and refusal takes zero.
        Map<Long, BigDecimal> voReceiveMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(saveOrUpdateVO.getConcreteOrderDetailList())) {
            for (ConcreteOrderDetailVO detailVO : saveOrUpdateVO.getConcreteOrderDetailList()) {
                voReceiveMap.put(detailVO.getId(), detailVO.getReceiveNumsSum());
            }
        }
        if (CollectionUtils.isNotEmpty(entity.getConcreteOrderDetailList())) {
            for (ConcreteOrderDetailEntity detail : entity.getConcreteOrderDetailList()) {
                // Worked example: a row ordered at 10 gets 10 on full receipt. On partial receipt
                // with 6 sent for its id it gets 6, and with no entry for its id it gets the
                // helper's default. On refusal it gets 0.
                if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(detail.getOrderNumsSum());
                } else if (OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(CommonUtils.setBigDecimalDefaultValue(voReceiveMap.get(detail.getId())));
                } else if (OrderReceiveStateEnum.REFUSE_RECEIVE.getCode().equals(entity.getReceiveState())) {
                    detail.setReceiveNumsSum(BigDecimal.ZERO);
                }
                // Right after the answer nothing has been delivered, so the not-shipped quantity
                // starts equal to the received quantity and the delivered quantity starts at zero.
                detail.setNotShippedNumSum(detail.getReceiveNumsSum());
                detail.setDeliverNumsSum(BigDecimal.ZERO);
            }
            // The deliver state is reset only when the order has detail rows; an order without
            // rows keeps its deliver state.
            entity.setDeliverState(OrderDeliverStateEnum.WAIT_DELIVERED.getCode());
        }
        logger.info("开始通知施工方订单信息>>>>>>>>>>>>>>>>>>>");
        // The answer sent back holds just the order id, its receive state, and each row's id,
        // order id and received quantity.
        ConcreteOrderVO vo = new ConcreteOrderVO();
        vo.setId(entity.getId());
        vo.setReceiveState(entity.getReceiveState());
        List<ConcreteOrderDetailVO> detailList = new ArrayList<>();
        for (ConcreteOrderDetailEntity detail : entity.getConcreteOrderDetailList()) {
            ConcreteOrderDetailVO detailVO = new ConcreteOrderDetailVO();
            detailVO.setId(detail.getId());
            detailVO.setOrderId(detail.getOrderId());
            detailVO.setReceiveNumsSum(detail.getReceiveNumsSum());
            detailList.add(detailVO);
        }
        vo.setConcreteOrderDetailList(detailList);
        String url = InteractiveConstants.PUSH_CONCRETE_ORDER;
        String postData = JSONObject.toJSONString(vo);
        String systemId = entity.getSystemId();
        logger.info("发送参数===url:{},postData:[{}],systemId:{}", url, postData, systemId);
        // The answer goes to the system the order came from (its stored systemId). The local save
        // comes after this push and its check, so if either throws, nothing is saved and the order
        // stays waiting.
        CommonResponse<String> commonResponse = systemDataPushService.exchangeDataWithThirdSystem(url, RequestMethod.POST, postData, systemId);
        CommonUtils.checkCommonResponse(commonResponse, logger);
        logger.info("通知施工方订单信息结束<<<<<<<<<<<<<<<<<<<<<<");
        super.saveOrUpdate(entity, false);
        return vo;
    }

    /**
     * Carries out the construction side's withdrawal of an order: it removes the order's
     * attachments, the order and its detail rows.
     */
    @Override
    public boolean deleteOrder(ConcreteOrderVO vo) {
        logger.info("进入施工方撤回订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        ConcreteOrderEntity checkEntity = super.selectById(vo.getId());
        if (null == checkEntity) {
            throw new BusinessException("订单信息不存在");
        }
        // Only the system that pushed the order may withdraw it; a missing or different systemId
        // is refused.
        if (null == vo.getSystemId() || !vo.getSystemId().equals(checkEntity.getSystemId())) {
            logger.error("参数中systemId:{},查询出systemId:{}", vo.getSystemId(), checkEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }
        // Only an order that still waits for receipt can be withdrawn. Once answered, it stays.
        if (!OrderReceiveStateEnum.WAIT_RECEIVE.getCode().equals(checkEntity.getReceiveState())) {
            throw new BusinessException("订单已被处理，无法删除！");
        }
        CommonResponse<List<AttachmentVO>> fileResp = attachmentApi.queryListBySourceId(checkEntity.getId(), concreteOrderBillType, fileSourceType, null);
        if (fileResp.isSuccess() && CollectionUtils.isNotEmpty(fileResp.getData())) {
            logger.info("删除文件信息：{}", JSONObject.toJSONString(fileResp.getData()));
            // The attachment ids are joined with commas for a single delete call, for example ids
            // 11 and 12 become "11,12".
            String ids = fileResp.getData().stream().map(AttachmentVO::getId).map(String::valueOf).collect(Collectors.joining(","));
            attachmentApi.delete(ids);
        }
        // The order and its rows are both deleted, and the result is true only if both deletes
        // report success. Because && short-circuits, the rows are not deleted when the order
        // delete returns false.
        boolean flag = baseMapper.deleteOrder(vo.getId()) && orderDetailService.deleteOrderDetailByOrderId(vo.getId());
        logger.info("施工方撤回订单成功<<<<<<<<<<<<<<<<<<<<<<<");
        return flag;
    }

    /**
     * Carries out the construction side's closing of an order, after checking that it is not
     * already closed and that the call comes from the order's source system.
     */
    @Override
    public boolean updateOrderCloseFlag(ConcreteOrderVO vo) {
        logger.info("进入施工方关闭订单接口>>>>>>>>>>>>>>>>>>>");
        logger.info("接收到数据：{}", JSONObject.toJSONString(vo));
        if (null == vo.getId()) {
            throw new BusinessException("订单信息不存在");
        }
        ConcreteOrderEntity orderEntity = super.selectById(vo.getId());
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已被关闭！");
        }
        if (null == vo.getSystemId() || !vo.getSystemId().equals(orderEntity.getSystemId())) {
            logger.error("参数中systemId:{},查询出systemId:{}", vo.getSystemId(), orderEntity.getSystemId());
            throw new BusinessException("订单来源不匹配");
        }
        // A delivery blocks the close when it belongs to this order, still waits for its check, is
        // committed or passed, and is not itself closed.
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq", orderEntity.getId()));
        queryParam.getParams().put("checkStatus", new Parameter("eq", DeliverCheckStateEnum.WAIT_CHECK.getCode()));
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        queryParam.getParams().put("closeFlag", new Parameter("eq", CloseFlagEnum.NORMAL.getCode()));
        List<ConcreteDeliveryEntity> deliveryEntityList = deliveryService.queryList(queryParam);
        if (CollectionUtils.isNotEmpty(deliveryEntityList)) {
            logger.error("存在未生效的送货单，送货单信息：{}", JSONObject.toJSONString(deliveryEntityList));
            StringBuilder errorBillCode = new StringBuilder("发货单[");
            for (ConcreteDeliveryEntity deliveryEntity : deliveryEntityList) {
                errorBillCode.append(deliveryEntity.getBillCode()).append(",");
            }
            // This drops the trailing comma; the list is known to be non-empty here. For example,
            // bills D1 and D2 give "发货单[D1,D2]未完成验收，不能关闭订单".
            errorBillCode.delete(errorBillCode.length() - 1, errorBillCode.length());
            errorBillCode.append("]未完成验收，不能关闭订单");
            throw new BusinessException(errorBillCode.toString());
        } else {
            orderEntity.setOrderFlag(CloseFlagEnum.CLOSE.getCode());
            boolean flag = super.saveOrUpdate(orderEntity, false);
            logger.info("施工方关闭订单成功>>>>>>>>>>>>>>>>>>>");
            return flag;
        }
    }

    /**
     * Loads one order. For received orders it also fills in delivered and not-shipped quantities
     * and the list of deliveries.
     */
    @Override
    public ConcreteOrderVO queryOrderDetail(Long id) {
        ConcreteOrderEntity orderEntity = super.selectById(id);
        if (null == orderEntity) {
            throw new BusinessException("订单信息不存在");
        }
        ConcreteOrderVO vo = BeanMapper.map(orderEntity, ConcreteOrderVO.class);
        // Waiting and refused orders are returned as stored; only full or partial receipts get
        // delivery figures.
        if (OrderReceiveStateEnum.FULL_RECEIVE.getCode().equals(vo.getReceiveState()) || OrderReceiveStateEnum.PART_RECEIVE.getCode().equals(vo.getReceiveState())) {
            Map<Long, BigDecimal> deliveryMap = deliveryService.sumDeliveredGroupByDetailId(id);
            for (ConcreteOrderDetailVO detailVO : vo.getConcreteOrderDetailList()) {
                BigDecimal deliverNumsSum = CommonUtils.setBigDecimalDefaultValue(deliveryMap.get(detailVO.getId()));
                detailVO.setDeliverNumsSum(deliverNumsSum);
                // Not shipped is received minus delivered so far. For example, received 10 with 4
                // delivered gives 6.
                detailVO.setNotShippedNumSum(detailVO.getReceiveNumsSum().subtract(deliverNumsSum));
            }
            // All of the order's deliveries, newest first, whatever their state, each labelled
            // below with the name of its bill state.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("orderId", new Parameter("eq", id));
            queryParam.getOrderMap().put("createTime", "desc");
            List<ConcreteDeliveryEntity> deliveryEntityList = deliveryService.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(deliveryEntityList)) {
                List<ConcreteDeliveryVO> deliveryVOList = BeanMapper.mapList(deliveryEntityList, ConcreteDeliveryVO.class);
                if (CollectionUtils.isNotEmpty(deliveryVOList)) {
                    for (ConcreteDeliveryVO deliveryVO : deliveryVOList) {
                        deliveryVO.setBillStateName(BillStateEnum.getEnumByStateCode(deliveryVO.getBillState()).getDescription());
                    }
                }
                vo.setConcreteDeliveryList(deliveryVOList);
            }
        }
        return vo;
    }
}
