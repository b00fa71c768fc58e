/*
 * Order service over OrderEntity. It has reads by string source ids and creation from one
 * ContractEntity or a list of them. It also has quantity updates driven by an AcceptEntity or a
 * DeliveryEntity, a freeze status update from an OrderVO, and cancellation by contract ids or
 * order ids.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.ContractEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.DeliveryEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.OrderEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.OrderVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IOrderService extends IBaseService<OrderEntity> {
    OrderVO getOneBySourceContractId(String contractId);

    void saveByContract(ContractEntity contract, boolean b);

    String pushToSupBusiness(OrderVO order);

    void supOrderSync(OrderVO order);

    /**
     * isAdd is a boxed Boolean, so null can be passed here, unlike the primitive flag taken by
     * returnAcceptedNum.
     */
    void returnHandAcceptNum(AcceptEntity accept, Boolean isAdd);

    void returnAcceptedNum(DeliveryEntity delivery, boolean b);

    List<OrderEntity> getBySourceIds(List<String> orderIds);

    void saveByContracts(List<ContractEntity> contracts);

    OrderEntity updateFreezeStatus(OrderVO order);

    List<Long> getCanSyncOrderIdsBySupplierId(Long orgId);

    void cancelOrderByContractId(List<Long> contractIds);

    void cancelOrderList(List<Long> id);
}
