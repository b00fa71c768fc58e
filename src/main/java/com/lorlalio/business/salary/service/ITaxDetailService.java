/*
 * Generic CRUD service for tax detail rows; TaxModifyServiceImpl lists them by tax_id.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.TaxDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaxDetailService extends IBaseService<TaxDetailEntity> {
}
