/*
 * Spring service for visual config rows. It adds one lookup by owning visual id on top of the
 * generic operations inherited from BaseServiceImpl.
 */
package com.lorlalio.business.datav.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.datav.bean.VisualConfigEntity;
import com.lorlalio.business.datav.mapper.VisualConfigMapper;
import com.lorlalio.business.datav.service.IVisualConfigService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service
public class VisualConfigServiceImpl extends BaseServiceImpl<VisualConfigMapper, VisualConfigEntity> implements IVisualConfigService {

    @Override
    public VisualConfigEntity queryByVisualId(Long visualId) {
        // Matches the visual_id column by its literal name. The false flag asks getOne to return
        // the first of several matching rows instead of throwing, and it returns null when none
        // match.
        return getOne(new QueryWrapper<VisualConfigEntity>().eq("visual_id", visualId), false);
    }
}
