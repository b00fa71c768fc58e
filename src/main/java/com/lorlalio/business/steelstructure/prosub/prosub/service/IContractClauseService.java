package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ContractClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IContractClauseService
 * @Description 合同条款service
 */
public interface IContractClauseService extends IBaseService<ContractClauseEntity> {

    /**
     * 根据信息删除字表数据
     * @param ids
     */
    void deleteByIds(List<Long> ids);
}
