/*
 * Serves business opportunities by delegating to the inherited BaseServiceImpl methods over
 * BusinessOpportunityMapper. Saving, detail reads and the project lookup each make a single
 * inherited call. The export runs the query and maps the resulting entities onto
 * BusinessOpportunityExportVO.
 */
package com.lorlalio.business.market.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.market.bean.BusinessOpportunityEntity;
import com.lorlalio.business.market.mapper.BusinessOpportunityMapper;
import com.lorlalio.business.market.service.IBusinessOpportunityService;
import com.lorlalio.business.market.vo.BusinessOpportunityExportVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("businessOpportunityService")
public class BusinessOpportunityServiceImpl extends BaseServiceImpl<BusinessOpportunityMapper, BusinessOpportunityEntity> implements IBusinessOpportunityService {

    /**
     * Saves through saveOrUpdate with false and returns the same instance it was given, not a
     * reloaded row.
     */
    @Override
    public BusinessOpportunityEntity insertOrUpdate(BusinessOpportunityEntity entity) {
        saveOrUpdate(entity, false);
        return entity;
    }

    @Override
    public BusinessOpportunityEntity queryDetail(Long id) {
        return selectById(id);
    }

    @Override
    public List<BusinessOpportunityExportVO> queryExportList(QueryParam params) {
        // Runs the query as given and copies each matching entity onto an export VO, keeping the
        // order in which queryList returns them.
        return BeanMapper.mapList(queryList(params, false), BusinessOpportunityExportVO.class);
    }

    @Override
    public BusinessOpportunityEntity selectByProjectId(Long projectId) {
        // Matches on projectId alone; no tenant or status condition is added here.
        return getOne(Wrappers.<BusinessOpportunityEntity>lambdaQuery().eq(BusinessOpportunityEntity::getProjectId, projectId), false);
    }
}
