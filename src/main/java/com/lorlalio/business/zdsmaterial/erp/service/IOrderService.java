/*
 * Extends the base CRUD service for orders with pushing an order view object to the supplier side,
 * either plainly or for an explicit supplier id, each returning a string. It also adds building
 * orders from a purchase contract entity and syncing a supplier order.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOrderService extends IBaseService<OrderEntity> {

    String pushToSupBusiness(OrderVO orderVO);

    String pushToSupBusiness(OrderVO orderVO,Long supplierId);

    void saveByPurchaseContract(ContractEntity ContractVO);

    void supOrderSync(OrderVO orderVO);
}
