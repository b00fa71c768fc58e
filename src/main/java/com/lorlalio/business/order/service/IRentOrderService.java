/*
 * Service contract for rent orders: beyond the generic IBaseService operations it declares a
 * detail lookup, saving through RentOrderVO, updates to the order flag, receipt and delivery
 * state, and pushes of an order to a supplier center or a company center.
 */
package com.lorlalio.business.order.service;

import com.lorlalio.business.order.bean.RentOrderEntity;
import com.lorlalio.business.order.vo.RentOrderVO;
import com.lorlalio.business.order.vo.SupRentOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentOrderService extends IBaseService<RentOrderEntity> {

    RentOrderVO queryDetail(Long id);

    RentOrderVO saveOrUpdates(RentOrderVO vo);

    CommonResponse<String> updateOrderFlag(RentOrderVO orderVO);

    CommonResponse<RentOrderVO> updateReceived(SupRentOrderVO vo);

    CommonResponse<RentOrderVO> updateDeliverState(SupRentOrderVO vo);

    /**
     * Returns whether the push succeeded; the approval hooks in RentOrderBpmServiceImpl save the
     * order only when it is true.
     */
    boolean pushBillToSupCenter(RentOrderEntity entity, String busiType);

    CommonResponse<String> updatePushBill(RentOrderEntity entity, String billTypeCode, String url);

    boolean pushBillToCorpCenter(RentOrderEntity entity, String busiType);

    CommonResponse<String> updateToCorpCenter(RentOrderEntity entity, String billTypeCode, String url);
}
