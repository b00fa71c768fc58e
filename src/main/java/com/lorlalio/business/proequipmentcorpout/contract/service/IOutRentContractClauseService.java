/*
 * Service for supplementary-contract clause entities; it inherits the generic IBaseService
 * operations and adds a bulk delete.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 外租设备引入-补充合同-合同条款服务接口类
 * @ClassName IOutRentContractClauseService
 */
public interface IOutRentContractClauseService extends IBaseService<OutRentContractClauseEntity> {

    /**
     * Bulk removal of clause entities, keyed by a list of entity ids.
     */
    public void deleteByIds(List<Long> ids);
}
