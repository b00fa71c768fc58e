/*
 * Spring bean grapCutService whose CRUD comes from BaseServiceImpl over GrapCutMapper.
 */
package com.lorlalio.business.sync.service.impl;

import com.lorlalio.business.sync.bean.GrapCut;
import com.lorlalio.business.sync.mapper.GrapCutMapper;
import com.lorlalio.business.sync.service.IGrapCutService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("grapCutService")
public class GrapCutService extends BaseServiceImpl<GrapCutMapper, GrapCut> implements IGrapCutService {

    @Override
    public boolean batchInsert(GrapCut grapCut) {
        // Hands the record straight to baseMapper, inherited from BaseServiceImpl and typed by its
        // GrapCutMapper parameter, and returns the mapper's boolean unchanged.
        return baseMapper.batchInsert(grapCut);
    }

}
