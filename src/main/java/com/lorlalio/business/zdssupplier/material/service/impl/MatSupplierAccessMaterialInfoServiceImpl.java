/*
 * Returns the undeleted supply material rows of one supplier access bill, oldest first.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierAccessMaterialInfoMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierAccessMaterialInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("matSupplierAccessMaterialInfoService")
public class MatSupplierAccessMaterialInfoServiceImpl extends BaseServiceImpl<MatSupplierAccessMaterialInfoMapper, MatSupplierAccessMaterialInfoEntity> implements IMatSupplierAccessMaterialInfoService {

    @Override
    public List<MatSupplierAccessMaterialInfoEntity> getAllByAccessId(Long accessId) {
        // id breaks ties between rows with the same create_time, so the order is stable between
        // calls.
        return super.list(new QueryWrapper<MatSupplierAccessMaterialInfoEntity>().eq("access_id", accessId).eq("dr", 0).orderByAsc("create_time", "id"));
    }
}
