/*
 * Manages assessment templates: switching which template is enabled, and saving a template
 * together with its detail tree. updateState first disables the other enabled templates of the
 * same business type, then writes the requested state. saveOrUpdates writes the header row first,
 * then checks that the name is unique within the tenant, then rewrites the details' parent links
 * and batch-saves them. Because of this order, the name check runs after the header already has
 * its id.
 */
package com.lorlalio.business.evaluation.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.evaluation.bean.AssessTemplateDetailEntity;
import com.lorlalio.business.evaluation.bean.AssessTemplateEntity;
import com.lorlalio.business.evaluation.mapper.AssessTemplateMapper;
import com.lorlalio.business.evaluation.service.IAssessTemplateDetailService;
import com.lorlalio.business.evaluation.service.IAssessTemplateService;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("assessTemplateService")
public class AssessTemplateServiceImpl extends BaseServiceImpl<AssessTemplateMapper, AssessTemplateEntity> implements IAssessTemplateService {
    @Autowired
    private AssessTemplateMapper assessTemplateMapper;
    @Autowired
    private IAssessTemplateDetailService assessTemplateDetailService;

    @Transactional
    @Override
    public void updateState(Long id, Boolean enabled) {
        AssessTemplateEntity entity = this.getById(id);
        // An unknown id is ignored without error, so callers get no signal that nothing changed.
        if (entity == null) {
            return;
        }
        // A null enabled counts as false: the search for other templates is skipped and the
        // template is written with enabled 0.
        if (enabled != null && enabled) {
            //找出同业务类型下其他已启用的模板，将这些模板设置为停用
            LambdaQueryWrapper<AssessTemplateEntity> queryWrapper = Wrappers.lambdaQuery();
            queryWrapper.eq(AssessTemplateEntity::getBusinessType, entity.getBusinessType());
            queryWrapper.eq(AssessTemplateEntity::getEnabled, 1);
            // The template itself is left out, so it is not disabled here and then re-enabled
            // below in the same call.
            queryWrapper.ne(BaseEntity::getId, id);
            List<AssessTemplateEntity> enabledList = assessTemplateMapper.selectList(queryWrapper);
            // Each other template is updated one row at a time; inside the transaction, these
            // disables and the final update commit or roll back together.
            for (AssessTemplateEntity enabledEntity : enabledList) {
                enabledEntity.setEnabled(0);
                assessTemplateMapper.updateById(enabledEntity);
            }
        }
        //更新实际数据
        entity.setEnabled(enabled != null && enabled ? 1 : 0);
        assessTemplateMapper.updateById(entity);
    }

    @Transactional
    @Override
    public void saveOrUpdates(AssessTemplateEntity entity) {
        // Saving first gives a new template its id, which checkTemplateName needs to exclude the
        // row itself from the name search. A duplicate name throws a RuntimeException, which by
        // Spring's default rule rolls back this transaction, including the save, before any
        // details are written.
        this.saveOrUpdate(entity, false);
        this.checkTemplateName(entity);
        saveOrUpdateChild(entity);
    }

    @Transactional
    public void checkTemplateName(AssessTemplateEntity entity) {
        LambdaQueryWrapper<AssessTemplateEntity> queryWrapper = Wrappers.lambdaQuery();
        queryWrapper.eq(AssessTemplateEntity::getTemplateName, entity.getTemplateName());
        queryWrapper.eq(AssessTemplateEntity::getTenantId, entity.getTenantId());
        queryWrapper.ne(BaseEntity::getId, entity.getId());
        List<AssessTemplateEntity> list = assessTemplateMapper.selectList(queryWrapper);
        // A match in the same tenant with a different id counts as a duplicate; the row just saved
        // has this entity's id and is left out of the query.
        if (ListUtil.isNotEmpty(list) && (list.get(0).getId() != null && !list.get(0).getId().equals(entity.getId()))) {
            throw new RuntimeException("模板名称已经存在！");
        }
    }

    @Transactional
    public void saveOrUpdateChild(AssessTemplateEntity entity) {
        List<AssessTemplateDetailEntity> listbs = entity.getAssessTemplateDetailList();
        if (ListUtil.isEmpty(listbs)) {
            return;
        }
        // Maps each detail's tid to its incoming id, so parent references given as tids can be
        // turned into ids.
        Map<Long, Long> idMap = new HashMap<>();

        for (AssessTemplateDetailEntity cdEntity : listbs) {
            if (cdEntity == null) {
                continue;
            }
            // If two details share a tid, the later one's id wins.
            idMap.put(cdEntity.getTid(), cdEntity.getId());
        }
        for (AssessTemplateDetailEntity cdEntity : listbs) {
            if (cdEntity == null) {
                continue;
            }
            if (cdEntity.getParentId() == null) {
                // A missing parent is set to 999, which sends the detail down the branch that
                // keeps its parentId unchanged.
                cdEntity.setParentId(999L);
            }

            if (999L != cdEntity.getParentId()) {
                // Example: with a detail of tid 5 and id 100, a child with parentId 5 ends with
                // parentId 100; a parentId that matches no tid becomes null.
                Long newId = idMap.get(cdEntity.getParentId());
                cdEntity.setParentId(newId);
                // Both branches set tid to the detail's id as it stands before saving, so for a
                // new detail without an id the tid becomes null.
                cdEntity.setTid(cdEntity.getId());
            } else {
                cdEntity.setTid(cdEntity.getId());
            }
        }
        // The batch size is the list length, so all details go in a single batch.
        assessTemplateDetailService.saveOrUpdateBatch(listbs, listbs.size(), false);
    }
}
