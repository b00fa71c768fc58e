package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.vo.ContractDetailVO;
import com.lorlalio.business.prosub.bean.ContractDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IContractDetailService
 * @Description 合同清单service
 */
public interface IContractDetailService extends IBaseService<ContractDetailEntity> {

    /**
     * 根据信息删除字表数据
     * @param ids
     */
    void deleteByIds(List<Long> ids);

    /**
     * 根据合同清单数据
     * @param contractId
     * @return
     */
    List<ContractDetailVO> listByContractId(Long contractId);
}
