/*
 * Service contract for project loan entities, inheriting every operation from IBaseService without
 * adding any.
 */
package com.lorlalio.business.projectloan.service;

import com.lorlalio.business.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectLoanService extends IBaseService<ProjectLoanEntity> {


}
