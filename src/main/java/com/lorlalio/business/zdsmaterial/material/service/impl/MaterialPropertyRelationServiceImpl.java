/*
 * Reads and deletes the relation rows that link materials to category properties and their chosen
 * values. The lookups by material, property or value id share listBy, which keeps undeleted rows
 * ordered by property sequence. The category lookup filters the same way but sets no order.
 * Deleting, matching by property value, and both checks are done by the mapper.
 * checkMaterialPropertyValue turns the mapper's list of missing value names into one message.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialPropertyRelationEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MaterialPropertyRelationMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialPropertyRelationService;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialPropertyRelationVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 物资的属性值（物资、分类属性、属性值的关系）
 */
@Service("materialPropertyRelationService")
public class MaterialPropertyRelationServiceImpl extends BaseServiceImpl<MaterialPropertyRelationMapper, MaterialPropertyRelationEntity> implements IMaterialPropertyRelationService {

    @Override
    public void deleteByMaterialIds(List<Long> ids) {
        baseMapper.deleteByMaterialIds(ids);
    }

    @Override
    public List<MaterialPropertyRelationVO> getAllByMaterialIds(List<Long> ids) {
        // Each public lookup differs only in the column it passes to listBy.
        return listBy("material_id", ids);
    }

    @Override
    public List<Long> matchedMaterialIdsByPropertyVal(Map<String, Object> param) {
        return baseMapper.matchedMaterialIdsByPropertyVal(param);
    }

    @Override
    public List<MaterialPropertyRelationVO> getAllByPropertyIds(List<Long> propertyIds) {
        return listBy("property_id", propertyIds);
    }

    @Override
    public List<MaterialPropertyRelationVO> getAllByPropertyValueIds(List<Long> propertyValueIds) {
        return listBy("property_item_id", propertyValueIds);
    }

    /** The values of the material whose property value no longer stands; null when all stand. */
    @Override
    public String checkMaterialPropertyValue(Long materialId) {
        List<String> missing = baseMapper.checkMaterialPropertyValue(materialId);
        // Example: missing names 8mm and Q235 give 属性值【8mm、Q235】已不存在，请重新设置！; a null or empty list
        // gives null.
        return CollectionUtils.isEmpty(missing) ? null : "属性值【" + StringUtils.join(missing, "、") + "】已不存在，请重新设置！";
    }

    @Override
    public List<MaterialPropertyRelationVO> getAllByCategoryId(Long categoryId) {
        QueryWrapper<MaterialPropertyRelationEntity> query = new QueryWrapper<>();
        query.eq("category_id", categoryId);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Unlike listBy, no order is set here, so rows come back in whatever order the database
        // returns.
        return BeanMapper.mapList(super.list(query), MaterialPropertyRelationVO.class);
    }

    @Override
    public List<Long> validMaterialHasNewPropertyItem(List<Long> materialIds) {
        // The one-argument form passes null category ids to the mapper. The two-argument form
        // passes the caller's list.
        return baseMapper.validMaterialHasNewPropertyItem(materialIds, null);
    }

    @Override
    public List<Long> validMaterialHasNewPropertyItem(List<Long> materialIds, List<Long> categoryIds) {
        return baseMapper.validMaterialHasNewPropertyItem(materialIds, categoryIds);
    }

    private List<MaterialPropertyRelationVO> listBy(String column, List<Long> ids) {
        QueryWrapper<MaterialPropertyRelationEntity> query = new QueryWrapper<>();
        // The ids become an IN list on the named column, which is one of material_id, property_id
        // or property_item_id.
        query.in(column, ids);
        query.eq("dr", BaseVO.DR_UNDELETE);
        // Property sequence order puts each material's relations in its properties' rank order,
        // the same order used when codes and show names are built.
        query.orderByAsc("property_sequence");
        return BeanMapper.mapList(super.list(query), MaterialPropertyRelationVO.class);
    }
}
