/*
 * Saves an inspection template together with its tree of evaluation items. If this template is
 * enabled, saveData first switches off every other enabled template. It then saves the template so
 * it has an id and stamps that id on each item. Next it saves the items so they get ids, maps each
 * tpid to the new id of the item with that tid, and saves again. The order matters, because parent
 * ids exist only after the first item save.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateEntity;
import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateItemEntity;
import com.lorlalio.business.proexpert.expertInspectTemplate.mapper.ExpertInspectTemplateMapper;
import com.lorlalio.business.proexpert.expertInspectTemplate.service.IExpertInspectTemplateItemService;
import com.lorlalio.business.proexpert.expertInspectTemplate.service.IExpertInspectTemplateService;
import com.lorlalio.business.proexpert.expertInspectTemplate.vo.ExpertInspectTemplateVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertInspectTemplateService")
public class ExpertInspectTemplateServiceImpl extends BaseServiceImpl<ExpertInspectTemplateMapper, ExpertInspectTemplateEntity> implements IExpertInspectTemplateService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IExpertInspectTemplateItemService expertInspectTemplateItemService;

    @Override
    public ExpertInspectTemplateVO saveData(ExpertInspectTemplateEntity entity) {
        // An id of null or 0 counts as new, so there is no own row to exclude from the enabled
        // query.
        boolean isNew = entity.getId() == null || entity.getId() == 0;

        // 仅允许一个启用，停用其他已启用项
        if (entity.getIsEnabled() != null && entity.getIsEnabled()) {
            QueryWrapper<ExpertInspectTemplateEntity> queryWrapper = new QueryWrapper<>();
            queryWrapper.eq("is_enabled", 1);
            // For an existing template its own row is excluded, so it is not switched off only to
            // be rewritten below.
            if (!isNew) {
                queryWrapper.ne("id", entity.getId());
            }
            List<ExpertInspectTemplateEntity> enabledList = this.list(queryWrapper);
            if (CollectionUtils.isNotEmpty(enabledList)) {
                for (ExpertInspectTemplateEntity enabledEntity : enabledList) {
                    enabledEntity.setIsEnabled(false);
                }
                this.updateBatchById(enabledList);
            }
        }

        // This save must come first: it gives a new template the id that the items need.
        this.saveOrUpdate(entity, false);

        List<ExpertInspectTemplateItemEntity> itemList = entity.getItemList();
        if (CollectionUtils.isNotEmpty(itemList)) {
            for (ExpertInspectTemplateItemEntity item : itemList) {
                item.setTemplateId(entity.getId());
            }
            expertInspectTemplateItemService.saveOrUpdateBatch(itemList);

            // 二次保存：转换tid/tpid为id/parent_id
            Map<String, Long> idMap = new HashMap<>();
            for (ExpertInspectTemplateItemEntity item : itemList) {
                // Example: items with tid "a" and "b" and tpid "" and "a" give a map from "a" to
                // the new id of a, so b's parentId becomes that id; a duplicate tid keeps the last
                // item's id, and an unknown tpid yields null.
                idMap.put(item.getTid(), item.getId());
            }
            for (ExpertInspectTemplateItemEntity item : itemList) {
                if (StringUtils.isNotEmpty(item.getTpid())) {
                    item.setParentId(idMap.get(item.getTpid()));
                }
            }
            expertInspectTemplateItemService.saveOrUpdateBatch(itemList);
        }

        return BeanMapper.map(entity, ExpertInspectTemplateVO.class);
    }
}
