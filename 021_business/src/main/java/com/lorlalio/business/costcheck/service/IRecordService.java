/*
 * Service contract for RecordEntity that extends IBaseService with one query, which returns
 * ProjectCheckDetailVO items for a given project id.
 */
package com.lorlalio.business.costcheck.service;

import com.lorlalio.business.costcheck.bean.RecordEntity;
import com.lorlalio.business.costcheck.vo.ProjectCheckDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRecordService extends IBaseService<RecordEntity> {

    List<ProjectCheckDetailVO> getListByProjectId(Long projectId);

}
