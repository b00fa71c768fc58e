/*
 * MyBatis mapper for ProjectDocEntity that adds a count and a page query. Both share the tenant,
 * category, search text and org filters, so a total and a page can be taken from the same filter
 * set.
 */
package com.lorlalio.business.doc.mapper;

import com.lorlalio.business.doc.bean.ProjectDocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName ProjectDocMapper
 */
@Mapper
public interface ProjectDocMapper extends BaseCrudMapper<ProjectDocEntity> {

    long count(@Param("tenantId") Long tenantId, @Param("categoryIds") List<Long> categoryIds,
               @Param("searchText") String searchText, @Param("orgIds") List<Long> orgIds);
    /**
     * Adds pageSize, startLine and a String superviseTimeOrder to the filters that count takes.
     */
    List<ProjectDocEntity> pageList(@Param("pageSize") Integer pageSize, @Param("startLine") Integer startLine,
                                    @Param("tenantId") Long tenantId, @Param("categoryIds") List<Long> categoryIds,
                                    @Param("searchText") String searchText, @Param("superviseTimeOrder") String superviseTimeOrder, @Param("orgIds") List<Long> orgIds);
}
