/*
 * Project loan service wired to ProjectLoanMapper through BaseServiceImpl, which supplies all the
 * CRUD behaviour; it declares no methods of its own.
 */
package com.lorlalio.business.projectloan.service.impl;

import com.lorlalio.business.projectloan.bean.ProjectLoanEntity;
import com.lorlalio.business.projectloan.mapper.ProjectLoanMapper;
import com.lorlalio.business.projectloan.service.IProjectLoanService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered as "projectLoanService", a different bean name from the "projectLoan" hook bean, so
 * both can sit in one context.
 */
@Service("projectLoanService")
public class ProjectLoanServiceImpl extends BaseServiceImpl<ProjectLoanMapper, ProjectLoanEntity> implements IProjectLoanService {

}
