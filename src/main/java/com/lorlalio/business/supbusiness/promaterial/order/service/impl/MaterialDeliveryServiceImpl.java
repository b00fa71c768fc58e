/*
 * Handles material deliveries on the supplier side. Listing, saving, state updates and the
 * initial-delivery lookup throw UnsupportedOperationException; the working path is
 * saveCommitAfter, which marks a saved delivery committed, calls sumDeliveredGroupByDetailId for
 * per-row delivered totals across the order's committed and passed deliveries, updates the order's
 * rows and delivery state, saves the order, and then pushes the delivery and the order's state to
 * the system named by the delivery's systemId.
 */
package com.lorlalio.business.supbusiness.promaterial.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.promaterial.constant.InteractiveConstants;
import com.lorlalio.business.supbusiness.promaterial.enums.CloseFlagEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.DeliverCheckStateEnum;
import com.lorlalio.business.supbusiness.promaterial.enums.OrderDeliverStateEnum;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialDeliveryEntity;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderDetailEntity;
import com.lorlalio.business.supbusiness.promaterial.order.bean.MaterialOrderEntity;
import com.lorlalio.business.supbusiness.promaterial.order.mapper.MaterialDeliveryMapper;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialDeliveryDetailService;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialDeliveryService;
import com.lorlalio.business.supbusiness.promaterial.order.service.IMaterialOrderService;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialDeliveryVO;
import com.lorlalio.business.supbusiness.promaterial.order.vo.MaterialOrderVO;
import com.lorlalio.business.supbusiness.promaterial.utils.CommonUtils;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 材料送货单 服务实现类: what the order's detail and the workflow's approval of a delivery need.
 * No controller of this program edits material deliveries, so the members only such a controller
 * would call refuse.
 */
@Service("materialDeliveryService")
public class MaterialDeliveryServiceImpl extends BaseServiceImpl<MaterialDeliveryMapper, MaterialDeliveryEntity> implements IMaterialDeliveryService {
    /**
     * Handed to each response check after a push.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMaterialOrderService orderService;
    @Autowired
    private IMaterialDeliveryDetailService deliveryDetailService;
    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Always throws, with the method name as message, as do the next three.
     */
    @Override
    public IPage<MaterialDeliveryVO> queryDeliverList(QueryParam queryParam) {
        throw new UnsupportedOperationException("queryDeliverList");
    }

    @Override
    public MaterialDeliveryVO saveDeliver(MaterialDeliveryVO materialDeliveryVO) {
        throw new UnsupportedOperationException("saveDeliver");
    }

    @Override
    public Boolean updateDeliverState(MaterialDeliveryVO materialDeliveryVO) {
        throw new UnsupportedOperationException("updateDeliverState");
    }

    @Override
    public MaterialDeliveryVO queryInitDelivery(Long orderId) {
        throw new UnsupportedOperationException("queryInitDelivery");
    }

    /**
     * Maps each order-row id to the summed deliveryNum of all rows in this order's committed or
     * passed deliveries; other states are ignored. Example: committed deliveries with rows of 3
     * and 4.5 for order row 7 give 7 → 7.5. No matching delivery gives an empty map.
     */
    @Override
    public Map<Long, BigDecimal> sumDeliveredGroupByDetailId(Long orderId) {
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orderId", new Parameter("eq", orderId));
        queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        List<MaterialDeliveryEntity> deliveryList = super.queryList(queryParam);
        Map<Long, BigDecimal> map = new HashMap<>();
        // The detail query runs only when some delivery matched, so its in filter never gets an
        // empty list.
        if (CollectionUtils.isNotEmpty(deliveryList)) {
            QueryParam detailParam = new QueryParam();
            detailParam.getParams().put("deliveryId", new Parameter("in", deliveryList.stream().map(MaterialDeliveryEntity::getId).collect(Collectors.toList())));
            for (MaterialDeliveryDetailEntity detail : deliveryDetailService.queryList(detailParam)) {
                // merge starts a row's total at its first quantity and adds each later one.
                map.merge(detail.getOrderDetailId(), detail.getDeliveryNum(), BigDecimal::add);
            }
        }
        return map;
    }

    /**
     * Refuses if the parent order is closed; otherwise commits the delivery, recomputes the order,
     * saves it and pushes both bills, returning the delivery as a VO.
     */
    @Override
    public MaterialDeliveryVO saveCommitAfter(Long id) {
        MaterialDeliveryEntity deliveryEntity = super.selectById(id);
        MaterialOrderEntity orderEntity = orderService.selectById(deliveryEntity.getOrderId());
        // Checked before any write, so a closed order leaves the delivery unchanged.
        if (CloseFlagEnum.CLOSE.getCode().equals(orderEntity.getOrderFlag())) {
            throw new BusinessException("订单已关闭，提交失败！");
        }
        deliveryEntity.setCheckStatus(DeliverCheckStateEnum.WAIT_CHECK.getCode());
        deliveryEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        // Saved before summing so the query below already counts this delivery as committed.
        super.saveOrUpdate(deliveryEntity, false);
        Map<Long, BigDecimal> map = sumDeliveredGroupByDetailId(orderEntity.getId());
        // Counts rows needing no more delivery: zero receive quantity, or a delivered total at or
        // above it.
        int fullFlag = 0;
        // Relies on the order's row list being filled when loaded; rows are changed in place.
        for (MaterialOrderDetailEntity detail : orderEntity.getMaterialOrderDetailList()) {
            BigDecimal delivery = map.get(detail.getId());
            if (BigDecimal.ZERO.compareTo(detail.getReceiveNumsSum()) == 0) {
                fullFlag++;
            } else if (delivery != null) {
                detail.setDeliverNumsSum(delivery);
                // compareTo > -1 means delivered ≥ receive: receive 10 and delivered 12 give
                // unshipped 0 and a full row; delivered 6 gives 4.
                if (delivery.compareTo(detail.getReceiveNumsSum()) > -1) {
                    fullFlag++;
                    detail.setNotShippedNumSum(BigDecimal.ZERO);
                } else {
                    detail.setNotShippedNumSum(detail.getReceiveNumsSum().subtract(delivery));
                }
            }
        }
        // Full only when every row counted; an order with no rows has fullFlag 0 and gets part
        // delivered.
        Integer deliverState = fullFlag > 0 && fullFlag == orderEntity.getMaterialOrderDetailList().size()
                ? OrderDeliverStateEnum.FULL_DELIVERED.getCode() : OrderDeliverStateEnum.PART_DELIVERED.getCode();
        // An order already full stays full even if recomputed totals fall short.
        if (!OrderDeliverStateEnum.FULL_DELIVERED.getCode().equals(orderEntity.getDeliverState())) {
            orderEntity.setDeliverState(deliverState);
        }
        orderService.saveOrUpdate(orderEntity, false);

        // The construction side's system gets the delivery (its rows naming this delivery and row
        // as their source), then the order's delivery state.
        JSONObject delivery = (JSONObject) JSON.toJSON(deliveryEntity);
        // Sets sourceId on the JSON copy only; the entity keeps its own value.
        delivery.put("sourceId", deliveryEntity.getId());
        for (Object row : delivery.getJSONArray("materialDeliveryDetailList")) {
            ((JSONObject) row).put("sourceId", deliveryEntity.getId());
            ((JSONObject) row).put("sourceDetailId", ((JSONObject) row).get("id"));
        }
        String systemId = deliveryEntity.getSystemId();
        // Runs before the order push, which only starts once this call returns.
        CommonUtils.checkCommonResponse(systemDataPushService.exchangeDataWithThirdSystem(InteractiveConstants.PUSH_MATERIAL_DELIVERY,
                RequestMethod.POST, delivery.toJSONString(), systemId), logger);
        // Only id and the new deliverState are set on this VO.
        MaterialOrderVO orderVO = new MaterialOrderVO();
        orderVO.setId(orderEntity.getId());
        orderVO.setDeliverState(orderEntity.getDeliverState());
        CommonResponse<String> orderResponse = systemDataPushService.exchangeDataWithThirdSystem(InteractiveConstants.PUSH_MATERIAL_ORDER_DELIVER,
                RequestMethod.POST, JSONObject.toJSONString(orderVO), systemId);
        CommonUtils.checkCommonResponse(orderResponse, logger);
        // Mapped from the saved entity, so it shows the wait-check and committed states set above.
        return BeanMapper.map(deliveryEntity, MaterialDeliveryVO.class);
    }
}
