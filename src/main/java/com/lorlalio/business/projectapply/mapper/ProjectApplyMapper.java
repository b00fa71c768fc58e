/*
 * MyBatis mapper for apply records that inherits the base CRUD statements and adds two paging
 * queries taking the same filters, so a caller counts the matches, then fetches one page of them
 * as view objects.
 */
package com.lorlalio.business.projectapply.mapper;

import com.lorlalio.business.projectapply.bean.ProjectApplyEntity;
import com.lorlalio.business.projectapply.vo.ProjectApplyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 工程申请Mapper接口
 *
 */
@Mapper
public interface ProjectApplyMapper extends BaseCrudMapper<ProjectApplyEntity> {

    public long countPage(@Param("searchText") String searchText, @Param("billState") String billState,
                           @Param("createTime") String createTime, @Param("projectSplit") String projectSplit, @Param("orgIds") List<Long> orgIds,
                           @Param("status") String status);

    /**
     * Adds the startLine offset, pageSize and createTimeOrderType to countPage's filters; keep
     * both filter lists in step.
     */
    public List<ProjectApplyVO> pageList(@Param("searchText") String searchText, @Param("billState") String billState,
                                          @Param("createTime") String createTime, @Param("projectSplit") String projectSplit, @Param("orgIds") List<Long> orgIds,
                                          @Param("startLine") long startLine, @Param("pageSize") long pageSize,@Param("createTimeOrderType") String createTimeOrderType,
                                          @Param("status") String status);
}
