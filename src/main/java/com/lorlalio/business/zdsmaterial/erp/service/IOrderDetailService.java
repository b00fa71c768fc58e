package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryDetailEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderDetailEntity;
import com.lorlalio.business.zdsmaterial.material.vo.OrderQueryVo;
import com.lorlalio.business.zdsmaterial.material.vo.PurchaseAnalysisVo;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IOrderDetailService extends IBaseService<OrderDetailEntity> {
    List<OrderDetailEntity> getAllByOrderId(Long orderId);

    /**
     * Returns one BigDecimal per Long key for the ids passed in.
     */
    Map<Long,BigDecimal> queryHandleAcceptNum(List<Long> orderDetailIds);

    /**
     * returnAcceptedNum, returnDeliveryNum and returnHandAcceptNum each take a boolean b. Check
     * which value each caller passes.
     */
    void returnAcceptedNum(List<DeliveryDetailEntity> deliveryDetailList, boolean b);

    void returnDeliveryNum(Map<Long, BigDecimal> detailNumMap, boolean b);

    void returnHandAcceptNum(AcceptEntity accept, boolean b);

    List<PurchaseAnalysisVo> countNum(Map<String, Object> queryParam);

    List<OrderQueryVo> orderList(Map<String, Object> queryParam);

    /**
     * Result rows are untyped maps, built from one material id and a list of order ids.
     */
    List<Map<String, Object>> getMaterialOrderNums(Long materialId, List<Long> orderIds);

    void cancelByOrderIds(List<Long> id);
}
