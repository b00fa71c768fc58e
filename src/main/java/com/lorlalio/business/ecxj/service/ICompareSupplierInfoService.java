/*
 * Service contract for supplier rows. It inherits every operation from IBaseService and adds none.
 */
package com.lorlalio.business.ecxj.service;

import com.lorlalio.business.ecxj.bean.CompareSupplierInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICompareSupplierInfoService extends IBaseService<CompareSupplierInfoEntity> {

}
