/*
 * Service for project relate-detail rows. It inherits the standard CRUD operations and adds one
 * lookup, which passes a list of source project ids and a relate id to a custom mapper query and
 * returns the ids that query yields.
 */
package com.lorlalio.business.profinance.service.impl;

import com.lorlalio.business.profinance.bean.GlodonProjectRelateDetailEntity;
import com.lorlalio.business.profinance.mapper.GlodonProjectRelateDetailMapper;
import com.lorlalio.business.profinance.service.IGlodonProjectRelateDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("glodonProjectRelateDetailService")
public class GlodonProjectRelateDetailServiceImpl extends BaseServiceImpl<GlodonProjectRelateDetailMapper, GlodonProjectRelateDetailEntity> implements IGlodonProjectRelateDetailService {

    @Autowired
    private GlodonProjectRelateDetailMapper glodonProjectRelateDetailMapper;
    @Override
    public List<Long> selectUseGlodonProjectIds(List<Long> sourceProjectIds, Long relateId) {
        return glodonProjectRelateDetailMapper.selectUseGlodonProjectIds(sourceProjectIds, relateId);
    }
}
