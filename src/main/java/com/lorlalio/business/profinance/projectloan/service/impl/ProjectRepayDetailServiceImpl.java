/*
 * Repayment-detail service bean that adds nothing of its own; all of its CRUD operations come from
 * the base service implementation wired to the detail mapper.
 */
package com.lorlalio.business.profinance.projectloan.service.impl;

import com.lorlalio.business.profinance.projectloan.bean.ProjectRepayDetailEntity;
import com.lorlalio.business.profinance.projectloan.mapper.ProjectRepayDetailMapper;
import com.lorlalio.business.profinance.projectloan.service.IProjectRepayDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("projectRepayDetailService")
public class ProjectRepayDetailServiceImpl extends BaseServiceImpl<ProjectRepayDetailMapper, ProjectRepayDetailEntity> implements IProjectRepayDetailService {

}
