/*
 * Keeps the supplied-material rows of supplier access bills. infoSaveOrUpdate turns the VO into an
 * entity, saves it and then hands its access id to detailList. The access_id query and VO mapping
 * in detailList produce the list the caller receives.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper.MatSupplierAccessMaterialInfoMapper;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierAccessMaterialInfoService;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessMaterialInfoVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 物资供应商准入单的供货物资行。
 */
@Service("matSupplierAccessMaterialInfoService")
public class MatSupplierAccessMaterialInfoServiceImpl extends BaseServiceImpl<MatSupplierAccessMaterialInfoMapper, MatSupplierAccessMaterialInfoEntity> implements IMatSupplierAccessMaterialInfoService {

    /**
     * Saves one row, then answers every row of its access bill.
     */
    @Override
    public List<MatSupplierAccessMaterialInfoVO> infoSaveOrUpdate(MatSupplierAccessMaterialInfoVO saveOrUpdateVO) {
        // BeanMapper copies the VO's fields onto a new entity, so the accessId must arrive in the
        // VO for the reread below to find the bill.
        MatSupplierAccessMaterialInfoEntity entity = BeanMapper.map(saveOrUpdateVO, MatSupplierAccessMaterialInfoEntity.class);
        super.saveOrUpdate(entity, false);
        return detailList(entity.getAccessId());
    }

    @Override
    public List<MatSupplierAccessMaterialInfoVO> detailList(Long accessId) {
        QueryWrapper<MatSupplierAccessMaterialInfoEntity> queryWrapper = new QueryWrapper<>();
        // The wrapper selects by bill id only and sets no ordering, so the list has no defined row
        // order.
        queryWrapper.eq("access_id", accessId);
        return BeanMapper.mapList(super.list(queryWrapper), MatSupplierAccessMaterialInfoVO.class);
    }
}
