/*
 * Generic CRUD service for tax bill headers, with no added methods.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.TaxEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaxService extends IBaseService<TaxEntity> {
}
