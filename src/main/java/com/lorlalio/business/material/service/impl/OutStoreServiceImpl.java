/*
 * Spring service for out-store bills that adds one step to the inherited BaseServiceImpl
 * operations. processCost passes the bill's id, bill code, project, out date, out number and out
 * money to MaterialCostUtil.push under the MATERIAL_OUTSTORE type, and keeps push's return value
 * as the bill's relation flag.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.OutStoreEntity;
import com.lorlalio.business.material.mapper.OutStoreMapper;
import com.lorlalio.business.material.pub.MaterialCostUtil;
import com.lorlalio.business.material.service.IOutStoreService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outStoreService")
public class OutStoreServiceImpl extends BaseServiceImpl<OutStoreMapper, OutStoreEntity> implements IOutStoreService {

    @Autowired
    private MaterialCostUtil materialCostUtil;

    /**
     * Pushes the bill to the cost ledger and sets its relation flag; the caller saves it.
     */
    @Override
    public void processCost(OutStoreEntity entity) {
        entity.setRelationFlag(materialCostUtil.push("MATERIAL_OUTSTORE", "材料出库", entity.getId(), entity.getBillCode(),
                entity.getProjectId(), entity.getOutDate(), entity.getOutNum(), entity.getOutMoney()));
    }
}
