/*
 * Reads the properties of material categories, with optional filtering on the enabled column, and
 * can attach each property's sub-items. Every query starts from categoryQuery, which filters by
 * dr, optionally filters by enabled and orders by sequence then id. The public methods add a
 * category_id condition and map rows to VOs. They then return the VOs as a list, group them by
 * category, or join them with sub-items fetched by category id and grouped by property id.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialCategoryPropertyMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertyService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialCategoryPropertySubItemService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertyVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 物资分类的属性：按分类、停启用状态查询，带其属性值
 */
@Service("materialCategoryPropertyService")
public class MaterialCategoryPropertyServiceImpl extends BaseServiceImpl<MaterialCategoryPropertyMapper, MaterialCategoryPropertyEntity> implements IMaterialCategoryPropertyService {

    @Autowired
    private IMaterialCategoryPropertySubItemService subItemService;

    @Override
    public List<MaterialCategoryPropertyVO> getAllByCategoryId(Long categoryId, Integer status) {
        // A null status leaves the enabled column unfiltered.
        return BeanMapper.mapList(super.list(categoryQuery(status).eq("category_id", categoryId)), MaterialCategoryPropertyVO.class);
    }

    @Override
    public List<MaterialCategoryPropertyVO> getAllPropertiesAndValue(Long categoryId, Integer type, Boolean includeUnValid) {
        // type is passed as the status, so it filters on the enabled column.
        List<MaterialCategoryPropertyVO> properties = getAllByCategoryId(categoryId, type);
        // An includeUnValid of null or false passes true to the sub-item lookup; only TRUE passes
        // false.
        Map<Long, List<MaterialCategoryPropertySubItemVO>> items = subItemService.getAllByCategoryId(categoryId, !Boolean.TRUE.equals(includeUnValid))
                .stream().collect(Collectors.groupingBy(MaterialCategoryPropertySubItemVO::getPropertyId));
        // A property with no sub-items gets its own new empty list, never null, and the list keeps
        // the sequence, id order.
        properties.forEach(p -> p.setItemList(items.getOrDefault(p.getId(), new ArrayList<>())));
        return properties;
    }

    @Override
    public List<MaterialCategoryPropertyVO> queryByIds(List<Long> ids) {
        return BeanMapper.mapList(super.listByIds(ids), MaterialCategoryPropertyVO.class);
    }

    @Override
    public Map<Long, List<MaterialCategoryPropertyVO>> getAllByCategoryIds(List<Long> categoryIds, Integer status) {
        // Categories with no matching property are absent from the map, and within each group the
        // sequence, id order is kept.
        return BeanMapper.mapList(super.list(categoryQuery(status).in("category_id", categoryIds)), MaterialCategoryPropertyVO.class)
                .stream().collect(Collectors.groupingBy(MaterialCategoryPropertyVO::getCategoryId));
    }

    @Override
    public Map<Long, List<MaterialCategoryPropertyVO>> getAllByCategoryIds(List<Long> categoryIds) {
        // Passing null skips the enabled filter, so properties with any enabled value are
        // returned.
        return getAllByCategoryIds(categoryIds, null);
    }

    private QueryWrapper<MaterialCategoryPropertyEntity> categoryQuery(Integer status) {
        QueryWrapper<MaterialCategoryPropertyEntity> query = new QueryWrapper<>();
        query.eq("dr", BaseVO.DR_UNDELETE);
        if (null != status) {
            query.eq("enabled", status);
        }
        query.orderByAsc("sequence", "id");
        return query;
    }
}
