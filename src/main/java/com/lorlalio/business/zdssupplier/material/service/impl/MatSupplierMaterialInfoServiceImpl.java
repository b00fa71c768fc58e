package com.lorlalio.business.zdssupplier.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierMaterialInfoMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierMaterialInfoService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierMaterialInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 供应商物资信息
 */
@Service("matSupplierMaterialInfoService")
public class MatSupplierMaterialInfoServiceImpl extends BaseServiceImpl<MatSupplierMaterialInfoMapper, MatSupplierMaterialInfoEntity> implements IMatSupplierMaterialInfoService {

    @Override
    public List<Long> getAllSupIdsByCategoryIds(List<Long> categoryIds) {
        if (CollectionUtils.isEmpty(categoryIds)) {
            return new ArrayList<>();
        }
        QueryWrapper<MatSupplierMaterialInfoEntity> query = new QueryWrapper<>();
        query.in("material_type_id", categoryIds);
        return super.list(query).stream().map(MatSupplierMaterialInfoEntity::getSupplierId).distinct().collect(Collectors.toList());
    }

    @Override
    public List<MatSupplierMaterialInfoEntity> getAllBySupplierIds(List<Long> supplierIds) {
        if (CollectionUtils.isEmpty(supplierIds)) {
            return new ArrayList<>();
        }
        QueryWrapper<MatSupplierMaterialInfoEntity> query = new QueryWrapper<>();
        query.in("supplier_id", supplierIds);
        return super.list(query);
    }

    @Override
    public List<MatSupplierMaterialInfoVO> getAllByIds(List<Long> supMatInfoIds) {
        if (CollectionUtils.isEmpty(supMatInfoIds)) {
            return new ArrayList<>();
        }
        return BeanMapper.mapList(super.listByIds(supMatInfoIds), MatSupplierMaterialInfoVO.class);
    }

    @Override
    public List<String> getDelSidsBySupplierIds(List<Long> supplierIds) {
        return baseMapper.getDelSidsBySupplierIds(supplierIds);
    }
}
