/*
 * Service contract for ProjectPaymentEntity records on top of IBaseService, adding selectProject,
 * which returns a ProjectPaymentVO for a project id.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProjectPaymentEntity;
import com.lorlalio.business.pro.income.vo.ProjectPaymentVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProjectPaymentService extends IBaseService<ProjectPaymentEntity> {

    ProjectPaymentVO selectProject(Long projectId);
}
