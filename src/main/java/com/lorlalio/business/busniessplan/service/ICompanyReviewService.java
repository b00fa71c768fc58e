package com.lorlalio.business.busniessplan.service;

import com.lorlalio.business.busniessplan.bean.CompanyReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of the company reviews; CRUD comes from IBaseService.
 */
public interface ICompanyReviewService extends IBaseService<CompanyReviewEntity> {

}
