/*
 * Spring bean "deployContentService" that gets its standard entity operations from BaseServiceImpl
 * over DeployContentMapper and adds one bulk delete. delByPlanIdAndDetailIds passes a list of
 * detail ids and a main id on to the mapper method of the same name.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.DeployContentEntity;
import com.lorlalio.business.bid.mapper.DeployContentMapper;
import com.lorlalio.business.bid.service.IDeployContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("deployContentService")
public class DeployContentServiceImpl extends BaseServiceImpl<DeployContentMapper, DeployContentEntity> implements IDeployContentService {

    @Autowired
    private DeployContentMapper deployContentMapper;


    @Override
    public void delByPlanIdAndDetailIds(List<Long> delDetailIds, Long mainId) {
        // CollectionUtils.isNotEmpty is false for both null and an empty list, so the mapper is
        // called only with at least one detail id; mainId is passed through unchecked.
        if(CollectionUtils.isNotEmpty(delDetailIds)){
            deployContentMapper.delByPlanIdAndDetailIds(delDetailIds,mainId);
        }
    }
}
