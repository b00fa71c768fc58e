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
    void delArchiveDocs(List<Long> projectIds, boolean isDelContract);

    /**
     * startLine precedes pageSize here, the reverse of ProjectDocMapper.pageList, so positional
     * arguments must not be swapped.
     */
    IPage<ProjectDocEntity> queryPageList(Integer startLine,Integer pageSize,Long tenantId,List<Long> categoryIds,String orderType,String searchText,List<Long> orgIds);

}
