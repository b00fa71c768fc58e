/*
 * Service for contract clause entities that adds bulk deletion by a list of Long ids to
 * IBaseService.
 */
package com.lorlalio.business.proequipmentcorprent.ac.service;

import com.lorlalio.business.proequipmentcorprent.ac.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @Description 合同条款
 */
public interface IContractClauseService extends IBaseService<ContractClauseEntity> {
    void deleteByIds(List<Long> ids);
}
