/*
 * Business contract service over BusinessContractEntity, with three reads keyed by ERP contract
 * ids: a batch read for a list, a single read, and a list read for one id.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.BusinessContractEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBusinessContractService extends IBaseService<BusinessContractEntity> {
    List<BusinessContractEntity> getAllBySourceIds(List<String> erpContractIds);

    BusinessContractEntity getBySourceId(String erpContractId);

    List<BusinessContractEntity> getAllContractsBySourceId(String erpContractId);
}
