/*
 * Service contract for order detail rows, extending the base CRUD service with deletion by order
 * and a paged reference lookup.
 */
package com.lorlalio.business.supbusiness.proequipmentcorp.order.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.bean.CorpRentOrderDetailEntity;
import com.lorlalio.business.supbusiness.proequipmentcorp.order.vo.CorpRentOrderDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @ClassName: 备注：设备租赁-订单明细
 */
public interface ICorpRentOrderDetailService extends IBaseService<CorpRentOrderDetailEntity> {

    boolean deleteOrderDetailByOrderId(Long orderId);

    /**
     * Returns VOs directly, so callers such as the reference endpoint need no entity-to-VO
     * mapping.
     */
    IPage<CorpRentOrderDetailVO> refEquipmentOrderDetailData(Integer pageNumber, Integer pageSize, String condition, String searchObject, String searchText);
}
