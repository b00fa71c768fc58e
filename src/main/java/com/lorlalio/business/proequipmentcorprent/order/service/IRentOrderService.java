/*
 * Extends the generic base service for rent orders with detail lookup, save, flag and state
 * updates, plus the push and withdraw calls that the order approval hooks depend on.
 */
package com.lorlalio.business.proequipmentcorprent.order.service;

import com.lorlalio.business.proequipmentcorprent.order.bean.RentOrderEntity;
import com.lorlalio.business.proequipmentcorprent.order.vo.RentOrderVO;
import com.lorlalio.business.proequipmentcorprent.order.vo.SupRentOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 企业租赁订单接口类
 *
 */
public interface IRentOrderService extends IBaseService<RentOrderEntity> {

    public RentOrderVO queryDetail(Long id);

    public RentOrderVO saveOrUpdates(RentOrderVO rentOrderVO);

    public CommonResponse<String> updateOrderFlag(RentOrderVO invokeParam);

    public CommonResponse<RentOrderVO> updateReceived(SupRentOrderVO invokeParam);

    public CommonResponse<RentOrderVO> updateDeliverState(SupRentOrderVO invokeParam);


    /**
     * Called after approval; a false result makes that hook return an error and leaves the order
     * unsaved.
     */
    public boolean pushBillToSupCenter(RentOrderEntity rentOrder, String code);

    /**
     * Called after a rollback with a delete-order path as url; its response is returned to the
     * workflow unchanged.
     */
    public CommonResponse<String> updatePushBill(RentOrderEntity rentOrder,String code,String url);

}
