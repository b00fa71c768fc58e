/*
 * Declares the service contract for SupplierManagerHistoryEntity records, with nothing added
 * beyond IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerHistoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierManagerHistoryService extends IBaseService<SupplierManagerHistoryEntity> {

}
