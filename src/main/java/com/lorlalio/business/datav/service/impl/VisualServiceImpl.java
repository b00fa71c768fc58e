/*
 * Spring service for visual designs that lists them by category and deletes a design together with
 * its config rows. The delete goes through the injected config service, so both deletes run inside
 * one transaction.
 */
package com.lorlalio.business.datav.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.datav.bean.VisualConfigEntity;
import com.lorlalio.business.datav.bean.VisualEntity;
import com.lorlalio.business.datav.mapper.VisualMapper;
import com.lorlalio.business.datav.service.IVisualConfigService;
import com.lorlalio.business.datav.service.IVisualService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class VisualServiceImpl extends BaseServiceImpl<VisualMapper, VisualEntity> implements IVisualService {

    /**
     * Used only by deleteVisual, to remove the config rows tied to the deleted visual.
     */
    @Autowired
    private IVisualConfigService visualConfigService;

    @Override
    public List<VisualEntity> queryListByCategoryId(Long categoryId) {
        // Filters on the category column, which holds a category id. A category with no visuals
        // yields an empty list.
        return list(new QueryWrapper<VisualEntity>().eq("category", categoryId));
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteVisual(Long id) {
        removeById(id);
        visualConfigService.remove(new QueryWrapper<VisualConfigEntity>().eq("visual_id", id));
    }
}
