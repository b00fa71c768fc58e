/*
 * Finds the price calculation setting of a material category, saving an empty one for the category
 * when none exists, and returns it as a MaterialPriceCalcVO.
 */
package com.lorlalio.business.zdsmaterial.pricelib.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.pricelib.bean.MaterialPriceCalcEntity;
import com.lorlalio.business.zdsmaterial.pricelib.mapper.MaterialPriceCalcMapper;
import com.lorlalio.business.zdsmaterial.pricelib.service.IMaterialPriceCalcService;
import com.lorlalio.business.zdsmaterial.pricelib.vo.MaterialPriceCalcVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The price calculation settings of the material categories.
 */
@Service("materialPriceCalcService")
public class MaterialPriceCalcServiceImpl extends BaseServiceImpl<MaterialPriceCalcMapper, MaterialPriceCalcEntity>
        implements IMaterialPriceCalcService {

    /**
     * The category's setting; a category without one gets it here, when its first condition is added.
     */
    @Override
    public MaterialPriceCalcVO getOneByCategoryId(Long categoryId) {
        // Ordering by id with LIMIT 1 picks the oldest setting when a category has several rows,
        // so getOne sees at most one result instead of failing on many.
        MaterialPriceCalcEntity setting = getOne(new QueryWrapper<MaterialPriceCalcEntity>().eq("category_id", categoryId)
                .orderByAsc("id").last("LIMIT 1"));
        if (setting == null) {
            setting = new MaterialPriceCalcEntity();
            setting.setCategoryId(categoryId);
            // The new setting is stored before mapping, so the next call finds it instead of
            // creating another; materialType stays unset.
            saveOrUpdate(setting, false);
        }
        return BeanMapper.map(setting, MaterialPriceCalcVO.class);
    }
}
