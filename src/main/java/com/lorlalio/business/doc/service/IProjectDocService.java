/*
 * Service contract for ProjectDocEntity that covers archiving, removal of archived documents by
 * project id, and a paged query returning a MyBatis-Plus IPage.
 */
package com.lorlalio.business.doc.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.doc.bean.ProjectDocEntity;
import com.lorlalio.business.doc.vo.ProjectDocVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * @ClassName IProjectDocService
 */
public interface IProjectDocService extends IBaseService<ProjectDocEntity> {

    void archiveFiles(List<ProjectDocVO> vos, List<Long> ids);
    /**
     * Takes project ids, not document ids, plus a boolean isDelContract flag.
     */
    void delArchiveDocs(List<Long> projectIds, boolean isDelContract);

    /**
     * pageIndex counts from 1; ProjectDocMapper.pageList takes the page size and the first row.
     */
    IPage<ProjectDocEntity> queryPageList(Integer pageSize,Integer pageIndex,Long tenantId,List<Long> categoryIds,String searchText,String orderType,List<Long> orgIds);

}
