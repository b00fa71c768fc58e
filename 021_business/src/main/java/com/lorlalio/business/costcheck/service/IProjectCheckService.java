/*
 * Service contract for ProjectCheckEntity that extends IBaseService with three extra operations: a
 * no-argument list of collect-detail views, an Integer from getTips, and the last check view for
 * one project id.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.ProjectCheckEntity;
import com.lorlalio.business.costcheck.vo.ProjectCheckCollectDetailEntitVO;
import com.lorlalio.business.costcheck.vo.ProjectCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IProjectCheckService extends IBaseService<ProjectCheckEntity> {

    List<ProjectCheckCollectDetailEntitVO> getListByProjectId();

    Integer getTips();

    ProjectCheckVO getLastCheckByProjectId(Long projectId);

}
