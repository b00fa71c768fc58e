/*
 * Extends the base CRUD service for sub-contracts with batch lookup by source ids and fetching
 * supplier details, as a supplier view object, for one supplier id.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISubContractService extends IBaseService<SubContractEntity> {
    List<SubContractEntity> getAllBySourceIds(List<String> sourceIds);

    SupplierVO getSubSupInfoById(Long supplierId);
}
