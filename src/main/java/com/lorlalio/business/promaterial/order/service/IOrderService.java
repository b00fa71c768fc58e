/*
 * Extends the generic service for OrderEntity with saving, loading, deleting and closing orders,
 * setting their deliver state, applying a supplier receive update, pushing or withdrawing a bill
 * with the supplier center, and summing surplus quantities for a contract detail, contract and
 * plan.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.OrderEntity;
import com.lorlalio.business.promaterial.order.vo.OrderVO;
import com.lorlalio.business.promaterial.order.vo.SupOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface IOrderService extends IBaseService<OrderEntity> {
    CommonResponse<OrderVO> saveOrUpdate(OrderVO orderVO);

    CommonResponse<OrderVO> queryDetail(Long id);
    CommonResponse<String> delete(List<OrderVO> list);

    /**
     * Unlike most methods here, the result comes back as a plain map rather than a CommonResponse.
     */
    Map<String, Object> savaHintFlag(OrderVO vo);
    CommonResponse<OrderVO> updateReceived(SupOrderVO supOrderVO);
    public boolean pushBillToSupCenter(OrderEntity order, String billTypeCode);
    CommonResponse<String> close(Long id);
    public CommonResponse<String> updatePushBill(OrderEntity model, String billTypeCode, String deleteUrl);


    CommonResponse<String> updateDeliver(Long id, Integer deliverState);
    public BigDecimal getSurplusNumsSum(Long conDetailId, Long contractId, Long PlanId);
}
