/*
 * Reads and updates the values defined under category properties through MyBatis-Plus query and
 * update wrappers. Reads filter by category and undeleted rows, and can also filter by valid flag.
 * They sort by sequence then id and map entities to view objects, and the grouped read splits the
 * result by property id. Writes set the valid flag on the given ids together with the current user
 * code and time, and validPropertyItems reuses that update with the valid code.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.cons.enums.ZDSMaterialCommonEnums;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialCategoryPropertySubItemMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.stereotype.Service;

/**
 * 物资分类属性的值：按分类查询（可只取生效的），生效标记的修改
 */
@Service("materialCategoryPropertySubItemService")
public class MaterialCategoryPropertySubItemServiceImpl extends BaseServiceImpl<MaterialCategoryPropertySubItemMapper, MaterialCategoryPropertySubItemEntity> implements IMaterialCategoryPropertySubItemService {

    @Override
    public List<MaterialCategoryPropertySubItemVO> getAllByCategoryId(Long categoryId) {
        // Passing false means no valid-flag filter, so undeleted values in every valid state come
        // back.
        return getAllByCategoryId(categoryId, false);
    }

    @Override
    public List<MaterialCategoryPropertySubItemVO> getAllByCategoryId(Long categoryId, Boolean validFlag) {
        QueryWrapper<MaterialCategoryPropertySubItemEntity> query = new QueryWrapper<>();
        query.eq("category_id", categoryId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Boolean.TRUE.equals treats a null flag like false, so null also skips the filter.
        if (Boolean.TRUE.equals(validFlag)) {
            query.eq("valid_flag", ZDSMaterialCommonEnums.分类设置属性值是否生效_是.getCode());
        }
        // Id breaks ties between equal sequences, so the order is repeatable.
        query.orderByAsc("sequence", "id");
        return BeanMapper.mapList(super.list(query), MaterialCategoryPropertySubItemVO.class);
    }

    @Override
    public void updatePropertyItemsValidFlag(List<Long> itemIds, Integer validFlag) {
        UpdateWrapper<MaterialCategoryPropertySubItemEntity> update = new UpdateWrapper<>();
        update.in("id", itemIds);
        update.set("valid_flag", validFlag);
        // The updater code is read from the current invocation context.
        update.set("update_user_code", InvocationInfoProxy.getUsercode());
        update.set("update_time", new Date());
        super.update(update);
    }

    @Override
    public List<Long> getInValidPropertyItemIds(List<Long> materialIds) {
        return baseMapper.getInValidPropertyItemIds(materialIds);
    }

    @Override
    public void validPropertyItems(List<Long> itemIds) {
        updatePropertyItemsValidFlag(itemIds, ZDSMaterialCommonEnums.分类设置属性值是否生效_是.getCode());
    }

    @Override
    public Map<Long, List<MaterialCategoryPropertySubItemVO>> getAllByCategoryIds(List<Long> categoryIds) {
        // A null status skips the valid_flag condition in the overload below.
        return getAllByCategoryIds(categoryIds, null);
    }

    @Override
    public Map<Long, List<MaterialCategoryPropertySubItemVO>> getAllByCategoryIds(List<Long> categoryIds, Integer status) {
        // The values of the categories grouped by property id, as the material code generation
        // reads them.
        QueryWrapper<MaterialCategoryPropertySubItemEntity> query = new QueryWrapper<>();
        query.in("category_id", categoryIds);
        query.eq("dr", BaseVO.DR_UNDELETE);
        if (null != status) {
            // The status is compared as given, so any valid-flag code can be selected, not only
            // the valid one.
            query.eq("valid_flag", status);
        }
        query.orderByAsc("sequence", "id");
        // groupingBy keeps query order within each list, so every group stays sorted by sequence
        // then id. A value with a null property id makes it throw.
        return BeanMapper.mapList(super.list(query), MaterialCategoryPropertySubItemVO.class)
                .stream().collect(Collectors.groupingBy(MaterialCategoryPropertySubItemVO::getPropertyId));
    }
}
