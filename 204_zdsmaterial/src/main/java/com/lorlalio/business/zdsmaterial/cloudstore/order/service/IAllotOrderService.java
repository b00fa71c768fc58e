/*
 * Extends the generic AllotOrderEntity service with the order lifecycle: creating or deleting
 * orders from an apply, editing, cancelling, confirming, storing in and out, sending messages and
 * checking detail quantities. The operation record service reads orders through selectById, which
 * comes from IBaseService rather than from this interface.
 */
package com.lorlalio.business.zdsmaterial.cloudstore.order.service;

import com.lorlalio.business.zdsmaterial.cloudstore.apply.vo.AllotApplyVO;
import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderDetailEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.bean.AllotOrderEntity;
import com.lorlalio.business.zdsmaterial.cloudstore.order.vo.AllotOrderVO;
import com.lorlalio.business.zdsmaterial.cloudstore.shelf.vo.GoodsVO;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAllotOrderService extends IBaseService<AllotOrderEntity> {
    void saveNewOrderByApply(AllotApplyVO allotApplyVO);

    void deleteOrderByApply(Long id);

    AllotOrderVO saveEditAllotOrderInfo(AllotOrderEntity order);

    void cancelOrder(AllotOrderEntity order);

    void confirmOrder(Long id);

    void sendMsg(PushMsgParameter pushMsgParameter, Long orderId, String msgType);

    AllotOrderVO saveOrderInStore(AllotOrderEntity order);

    void checkAllotableNum(List<AllotOrderDetailEntity> orderDetailList);

    /**
     * The bill type and receiving org id are passed as strings alongside the detail lines that are
     * turned into goods.
     */
    List<GoodsVO> getUpdateGoodList(List<AllotOrderDetailEntity> orderDetailList, String billType, String toOrgId);

    AllotOrderVO saveOrderInStoreEdit(AllotOrderEntity order);

    void saveOrderOutStore(AllotOrderEntity order);

    /**
     * The boolean isOut picks the direction for the same order in this method and the next.
     */
    void sendOutStoreData(AllotOrderEntity order, boolean isOut);

    void sendIdleStoreData(AllotOrderEntity order, boolean isOut);
}
