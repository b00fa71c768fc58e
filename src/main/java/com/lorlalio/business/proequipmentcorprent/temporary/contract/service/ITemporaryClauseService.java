/*
 * Service contract for TemporaryClauseEntity: the inherited IBaseService operations plus one bulk
 * delete.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemporaryClauseService extends IBaseService<TemporaryClauseEntity> {


    /**
     * The implementation hands the whole id list to the mapper in one call.
     */
    void deleteByIds(List<Long> collect);
}
