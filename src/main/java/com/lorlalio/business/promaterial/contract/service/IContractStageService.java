/*
 * Service contract for contract stage rows. It adds one bulk delete keyed by the owning contract
 * to the generic CRUD of IBaseService.
 */
package com.lorlalio.business.promaterial.contract.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.contract.bean.ContractStageEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractStageMapper;
import com.lorlalio.business.promaterial.contract.service.IContractStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ContractStage service.
 */
public interface IContractStageService extends IBaseService<ContractStageEntity> {

    /**
     * The argument is the owning contract's id, not the id of a stage row.
     */
    void deleteByContractId(Long id);
}
