/*
 * Spring service for instore bills that adds one step to the inherited BaseServiceImpl operations.
 * processCost passes the bill's id, bill code, project, instore date, total count and total amount
 * to MaterialCostUtil.push under the MATERIAL_INSTORE type, and keeps push's return value as the
 * bill's relation flag.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.mapper.InstoreMapper;
import com.lorlalio.business.material.pub.MaterialCostUtil;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("instoreService")
public class InstoreServiceImpl extends BaseServiceImpl<InstoreMapper, InstoreEntity> implements IInstoreService {

    @Autowired
    private MaterialCostUtil materialCostUtil;

    /**
     * Pushes the bill to the cost ledger and sets its relation flag; the caller saves it.
     */
    @Override
    public void processCost(InstoreEntity entity) {
        entity.setRelationFlag(materialCostUtil.push("MATERIAL_INSTORE", "材料入库", entity.getId(), entity.getBillCode(),
                entity.getProjectId(), entity.getInstoreDate(), entity.getTotalCount(), entity.getTotalAmount()));
    }
}
