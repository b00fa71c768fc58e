package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ContractOtherCostEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IContractOtherCostService
 * @Description 合同其他费service
 */
public interface IContractOtherCostService extends IBaseService<ContractOtherCostEntity> {

    /**
     * 根据信息删除字表数据
     * @param ids
     */
    void deleteByIds(List<Long> ids);
}
