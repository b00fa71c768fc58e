/*
 * Manages contract template categories over the generic base service: a paged list with parent
 * names, a tenant-wide tree, same-level lists, enable status changes and guarded deletion.
 * checkProperty, queryTree and querySameLevel start from tenantCategories, which keeps rows of the
 * current invocation's tenant; the other methods do not add that condition themselves. Deletion
 * rejects the whole batch if any selected category has sub-categories or template references, and
 * otherwise removes categories and their relation rows in one transaction.
 */
package com.lorlalio.business.contractbase.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.entity.TemplateCategoryEntity;
import com.lorlalio.business.contractbase.entity.TemplateEntity;
import com.lorlalio.business.contractbase.mapper.CategoryRelationMapper;
import com.lorlalio.business.contractbase.mapper.TemplateCategoryMapper;
import com.lorlalio.business.contractbase.service.ITemplateCategoryService;
import com.lorlalio.business.contractbase.service.ITemplateService;
import com.lorlalio.business.contractbase.vo.TemplateCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 合同底稿分类：分类树、同级分类、启停用与删除（有下级或模板时不删）。
 */
@Service("templateCategoryService")
public class TemplateCategoryServiceImpl extends BaseServiceImpl<TemplateCategoryMapper, TemplateCategoryEntity> implements ITemplateCategoryService {

    /**
     * Used only by getOneByTemplateId; all other reads and writes here go through the inherited
     * base service methods.
     */
    @Autowired
    private TemplateCategoryMapper templateCategoryMapper;

    @Autowired
    private CategoryRelationMapper categoryRelationMapper;

    @Autowired
    private ITemplateService templateService;

    /**
     * Maps one queryPage page to VOs, then fills pName from a single lookup by primary key of the
     * distinct non-null parent ids; a record whose parent is null or not found keeps pName null.
     * Example: records with pids 5, 5 and null look up id 5 once and name two records.
     */
    @Override
    public CommonResponse<IPage<TemplateCategoryVO>> getCategoryParent(QueryParam param) {
        IPage<TemplateCategoryEntity> page = queryPage(param, false);
        List<TemplateCategoryVO> records = BeanMapper.mapList(page.getRecords(), TemplateCategoryVO.class);
        List<Long> pids = records.stream().map(TemplateCategoryVO::getPid).filter(pid -> pid != null).distinct().collect(Collectors.toList());
        Map<Long, String> names = pids.isEmpty() ? new java.util.HashMap<>()
                : listByIds(pids).stream().collect(Collectors.toMap(TemplateCategoryEntity::getId, TemplateCategoryEntity::getName));
        records.forEach(vo -> vo.setpName(names.get(vo.getPid())));
        // The new page copies current, size and total from the query page, so paging data survives
        // mapping entity records to VOs.
        IPage<TemplateCategoryVO> result = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        result.setRecords(records);
        return CommonResponse.success("查询成功！", result);
    }

    @Override
    public boolean checkProperty(String code) {
        return count(tenantCategories().eq(TemplateCategoryEntity::getCategoryProperty, code)) > 0;
    }

    /**
     * Links all tenant categories in memory: a row whose pid names a loaded row joins that
     * parent's children and takes its name as pName, any other row becomes a root. Rows A(pid
     * null), B(pid A) and C(pid 99, not loaded) give roots A and C with B under A; row order does
     * not matter, and rows whose pids form a cycle end up under no root.
     */
    @Override
    public CommonResponse<List<TemplateCategoryVO>> queryTree() {
        List<TemplateCategoryVO> all = BeanMapper.mapList(list(tenantCategories()), TemplateCategoryVO.class);
        Map<Long, TemplateCategoryVO> byId = all.stream().collect(Collectors.toMap(TemplateCategoryVO::getId, Function.identity()));
        List<TemplateCategoryVO> roots = new ArrayList<>();
        for (TemplateCategoryVO vo : all) {
            TemplateCategoryVO parent = vo.getPid() == null ? null : byId.get(vo.getPid());
            if (parent == null) {
                roots.add(vo);
            } else {
                // Children lists are created on first use, so leaf categories keep children null.
                if (parent.getChildren() == null) {
                    parent.setChildren(new ArrayList<>());
                }
                parent.getChildren().add(vo);
                vo.setpName(parent.getName());
            }
        }
        return CommonResponse.success("查询成功！", roots);
    }

    @Override
    public CommonResponse<List<TemplateCategoryVO>> querySameLevel(String parentId) {
        return querySameLevel(parentId, null);
    }

    /**
     * Blank parentId selects top-level rows (pid null); otherwise it must parse as a long or
     * Long.valueOf throws NumberFormatException. The category property filter applies only when
     * type is not blank.
     */
    @Override
    public CommonResponse<List<TemplateCategoryVO>> querySameLevel(String parentId, String type) {
        LambdaQueryWrapper<TemplateCategoryEntity> query = tenantCategories();
        if (StringUtils.isBlank(parentId)) {
            query.isNull(TemplateCategoryEntity::getPid);
        } else {
            query.eq(TemplateCategoryEntity::getPid, Long.valueOf(parentId));
        }
        query.eq(StringUtils.isNotBlank(type), TemplateCategoryEntity::getCategoryProperty, type);
        return CommonResponse.success("查询成功！", BeanMapper.mapList(list(query), TemplateCategoryVO.class));
    }

    /**
     * Copies only enableStatus from the VO onto the stored row, so other VO fields are ignored; an
     * unknown id gives an error response instead of an exception.
     */
    @Override
    public CommonResponse<TemplateCategoryVO> updateEnableStatus(TemplateCategoryVO vo) {
        TemplateCategoryEntity entity = getById(vo.getId());
        if (entity == null) {
            return CommonResponse.error("模板类别不存在！");
        }
        entity.setEnableStatus(vo.getEnableStatus());
        updateById(entity);
        return CommonResponse.success("操作成功！", BeanMapper.map(entity, TemplateCategoryVO.class));
    }

    /**
     * Both checks run before any delete, so a rejected batch removes nothing, and rollback on any
     * exception keeps categories and relations from being half removed. A selected child still
     * blocks its selected parent, since the pid check does not skip selected ids: deleting A and B
     * where B's pid is A returns the sub-category error.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> deleteOrCheck(List<TemplateCategoryVO> vos) {
        List<Long> ids = vos.stream().map(TemplateCategoryVO::getId).collect(Collectors.toList());
        if (count(new LambdaQueryWrapper<TemplateCategoryEntity>().in(TemplateCategoryEntity::getPid, ids)) > 0) {
            return CommonResponse.error("删除失败，该类别存在下级类别！");
        }
        if (templateService.count(new LambdaQueryWrapper<TemplateEntity>().in(TemplateEntity::getCategoryId, ids)) > 0) {
            return CommonResponse.error("删除失败，该类别已被合同模板引用！");
        }
        removeByIds(ids);
        removeRelationByCategory(vos);
        return CommonResponse.success("删除成功！");
    }

    @Override
    public void removeRelationByCategory(List<TemplateCategoryVO> vos) {
        categoryRelationMapper.deleteRelationByCategory(vos.stream().map(TemplateCategoryVO::getId).collect(Collectors.toList()));
    }

    @Override
    public TemplateCategoryEntity getOneByTemplateId(Long templateId) {
        return templateCategoryMapper.getOneByTemplateId(templateId);
    }

    /**
     * Returns a new wrapper on each call, so conditions one caller adds never reach another query.
     */
    private LambdaQueryWrapper<TemplateCategoryEntity> tenantCategories() {
        return new LambdaQueryWrapper<TemplateCategoryEntity>().eq(TemplateCategoryEntity::getTenantId, InvocationInfoProxy.getTenantid());
    }
}
