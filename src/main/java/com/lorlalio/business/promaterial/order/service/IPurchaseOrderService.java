/*
 * Service contract for purchase orders: generic CRUD plus saving an order from its VO, updating
 * plan state for a list of detail IDs, and a money lookup by lot ID. The workflow hooks use its
 * selectById, getOne and updateById methods.
 */
package com.lorlalio.business.promaterial.order.service;

import com.lorlalio.business.promaterial.order.bean.PurchaseOrderEntity;
import com.lorlalio.business.promaterial.order.vo.PurchaseOrderVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;

public interface IPurchaseOrderService extends IBaseService<PurchaseOrderEntity> {

    /**
     * 保存或修改 订单
     * @param purchaseOrderVO
     * @return
     */
    CommonResponse<PurchaseOrderVO> saveOrUpdate(@RequestBody PurchaseOrderVO purchaseOrderVO);

    CommonResponse<String> updatePlanState(List<Long> detailIds);

    BigDecimal selectMnyByLotId(Long lorId);
}
