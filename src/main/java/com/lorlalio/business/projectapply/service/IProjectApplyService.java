/*
 * Service contract for apply records that extends the base service with a paged search whose
 * filter arguments match the mapper's, and with a duplicate lookup.
 */
package com.lorlalio.business.projectapply.service;

import com.lorlalio.business.projectapply.bean.ProjectApplyEntity;
import com.lorlalio.business.projectapply.vo.ProjectApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 工程申请服务接口类
 *
 */
public interface IProjectApplyService extends IBaseService<ProjectApplyEntity> {

    long countPage(String searchText, String billState, String createTime,
                    String projectSplit, List<Long> orgIds, String status);

    List<ProjectApplyVO> pageList(String searchText, String billState, String createTime,
                                   String projectSplit, List<Long> orgIds, long startLine, long pageSize,String createTimeOrderType,
                                   String status);

    /**
     * Returns the stored entities that count as duplicates of the given view object; the
     * implementation decides which fields are compared.
     */
    List<ProjectApplyEntity> getDuplicateList(ProjectApplyVO projectApplyVO);

}
