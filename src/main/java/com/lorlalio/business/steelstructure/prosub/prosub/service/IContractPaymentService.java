package com.lorlalio.business.steelstructure.prosub.prosub.service;

import com.lorlalio.business.prosub.bean.ContractPaymentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IContractPaymentService
 * @Description 合同付款条款service
 */
public interface IContractPaymentService extends IBaseService<ContractPaymentEntity> {

    /**
     * 根据信息删除字表数据
     * @param ids
     */
    void deleteByIds(List<Long> ids);
}
