/*
 * Declares the service for rental order details: the generic base service plus an order-level bulk
 * delete and a paged reference lookup that returns VOs.
 */
package com.lorlalio.business.supbusiness.proequipment.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.proequipment.order.bean.EquipmentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipment.order.vo.EquipmentOrderDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IEquipmentOrderDetailService extends IBaseService<EquipmentOrderDetailEntity> {

	boolean deleteOrderDetailByOrderId(Long orderId);

    /**
     * Backs the controller's reference endpoint, which passes its page number, page size and
     * free-text search arguments through unchanged.
     */
    IPage<EquipmentOrderDetailVO> refEquipmentOrderDetailData(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText);
}
