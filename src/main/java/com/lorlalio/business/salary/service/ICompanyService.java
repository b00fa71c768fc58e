/*
 * Generic CRUD service for CompanyEntity rows, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.CompanyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ICompanyService extends IBaseService<CompanyEntity> {
}
