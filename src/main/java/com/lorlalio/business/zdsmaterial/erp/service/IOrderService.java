package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Orders built from ERP contracts and pushed to the supplier side.
 */
public interface IOrderService extends IBaseService<OrderEntity> {

    OrderVO getOneBySourceContractId(String sourceContractId);

    /**
     * isContractClose tells the build that the source contract is being closed.
     */
    void saveByContract(ContractEntity contract,boolean isContractClose);

    String pushToSupBusiness(OrderVO orderVO);

    /**
     * This overload takes the target supplier explicitly instead of leaving it to the order.
     */
    String pushToSupBusiness(OrderVO orderVO,Long supplierId);

    void supOrderSync(OrderVO orderVO);

    /**
     * The isCancel flag lets one method both apply and return accepted quantities.
     */
    void returnHandAcceptNum(AcceptEntity accept, Boolean isCancel);

    void returnAcceptedNum(DeliveryEntity delivery, boolean isCancel);

    List<OrderEntity> getBySourceIds(List<String> sourceIds);

    void saveByContracts(List<ContractEntity> contracts);

    OrderEntity updateFreezeStatus(OrderVO orderVO);

    List<Long> getCanSyncOrderIdsBySupplierId(Long supplierId);

    void cancelOrderByContractId(List<Long> contractIds);

    void cancelOrderList(List<Long> orderIds);

    void saveByPurchaseContract(ContractEntity ContractVO);
}
