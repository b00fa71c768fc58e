/*
 * Service contract for suppliers on a comparison, adding one detail lookup.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.CompareSupplierEntity;
import com.lorlalio.business.ecxj.vo.CompareSupplierVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICompareSupplierService extends IBaseService<CompareSupplierEntity> {

    /**
     * The lookup is keyed by the pair of comparison id and supplier credit code.
     */
    CompareSupplierVO queryTenderDetail(Long compareId, String supplierCreditCode);
}
