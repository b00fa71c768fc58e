/*
 * Returns the undeleted supply material rows of one supplier change bill. The supplier change
 * service reads their material ids to find the bill's approvers.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeMaterialInfoMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeMaterialInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("matSupplierChangeMaterialInfoService")
public class MatSupplierChangeMaterialInfoServiceImpl extends BaseServiceImpl<MatSupplierChangeMaterialInfoMapper, MatSupplierChangeMaterialInfoEntity> implements IMatSupplierChangeMaterialInfoService {

    @Override
    public List<MatSupplierChangeMaterialInfoEntity> getAllByChangeId(Long changeId) {
        // No order is set, so callers must not rely on the row order.
        return super.list(new QueryWrapper<MatSupplierChangeMaterialInfoEntity>().eq("dr", BaseVO.DR_UNDELETE).eq("change_id", changeId));
    }
}
