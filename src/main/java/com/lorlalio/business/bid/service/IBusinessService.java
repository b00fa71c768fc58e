package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.BusinessEntity;
import com.lorlalio.business.bid.vo.BusinessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBusinessService extends IBaseService<BusinessEntity> {

    /**
     * Writes the reference flag and the referring project of the business.
     */
    void updateRefFlag(BusinessVO vo);

    /**
     * Adds a ledger row (ProcessEntity) of the business under its project.
     */
    void saveProcess(BusinessEntity entity, String billName, String frontendUrl);

    /**
     * Removes the ledger rows of the business.
     */
    void delProcess(Long businessId);
}
