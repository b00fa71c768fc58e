/*
 * Service for supplementary-contract payment-method entities; it extends the generic IBaseService
 * operations with a bulk delete.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractPaymentClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 外租设备引入-补充合同-合同付款方式服务接口类
 * @ClassName IOutRentContractPaymentClauseService
 */
public interface IOutRentContractPaymentClauseService extends IBaseService<OutRentContractPaymentClauseEntity> {

    /**
     * Takes a list of ids, with the same signature as deleteByIds in the clause service.
     */
    public void deleteByIds(List<Long> ids);

}
