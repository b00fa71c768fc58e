/*
 * Spring service for archived project documents. archiveFiles turns the caller's file VOs into
 * rows, reusing a row when the same file was archived before. queryPageList counts and then
 * fetches a page through two mapper queries. delArchiveDocs removes rows by id.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.ProjectDocEntity;
import com.lorlalio.business.doc.mapper.ProjectDocMapper;
import com.lorlalio.business.doc.service.IProjectDocService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.doc.vo.ProjectDocVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import org.springframework.stereotype.Service;

/**
 * 项目文档
 */
@Service("projectDocService")
public class ProjectDocServiceImpl extends BaseServiceImpl<ProjectDocMapper, ProjectDocEntity> implements IProjectDocService {

    /**
     * 附件归档：每个附件存为文件夹中维护的文档（docSource 1）；已归档过的附件更新原文档。
     */
    @Override
    public void archiveFiles(List<ProjectDocVO> vos, List<Long> ids) {
        // Loads the current tenant's rows whose fileId is in ids, keyed by fileId. When two rows
        // share a fileId the merge function keeps the first. A VO whose fileId is not in ids finds
        // nothing here and is inserted as new.
        Map<Long, ProjectDocEntity> archived = list(new LambdaQueryWrapper<ProjectDocEntity>()
                .eq(ProjectDocEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .in(ProjectDocEntity::getFileId, ids))
                .stream().collect(Collectors.toMap(ProjectDocEntity::getFileId, Function.identity(), (a, b) -> a));
        // Extra VO fields with no entity counterpart, such as orgIdField and customField, are
        // dropped by this copy.
        List<ProjectDocEntity> entities = BeanMapper.mapList(vos, ProjectDocEntity.class);
        for (ProjectDocEntity entity : entities) {
            ProjectDocEntity old = archived.get(entity.getFileId());
            // Replaces any id from the VO: a found row's id makes the save an update, and null
            // makes it an insert.
            entity.setId(old == null ? null : old.getId());
            entity.setDocSource("1");
            entity.setSuperviseTime(new Date());
        }
        // One batch of the whole list; rows with ids update and rows without are inserted.
        saveOrUpdateBatch(entities, entities.size());
    }

    @Override
    public void delArchiveDocs(List<Long> projectIds, boolean isDelContract) {
        // Passes the list as record ids and hands the flag unchanged to removeByIds as its second
        // argument.
        removeByIds(projectIds, isDelContract);
    }

    /**
     * 文件夹中的文档，按监控时间排序（orderType 为 asc 时正序，否则倒序）分页
     */
    @Override
    public IPage<ProjectDocEntity> queryPageList(Integer pageSize, Integer pageIndex, Long tenantId, List<Long> categoryIds, String searchText, String orderType, List<Long> orgIds) {
        // Counts with the same filters as the page query, so the total matches the rows being
        // paged.
        long total = baseMapper.count(tenantId, categoryIds, searchText, orgIds);
        IPage<ProjectDocEntity> page = new Page<>(pageIndex, pageSize, total);
        // pageIndex is 1-based: pageIndex 3 with pageSize 20 gives offset 40, i.e. rows 41 to 60.
        // pageIndex 0 would give a negative offset.
        page.setRecords(baseMapper.pageList(pageSize, (pageIndex - 1) * pageSize, tenantId, categoryIds, searchText, orderType, orgIds));
        return page;
    }
}
