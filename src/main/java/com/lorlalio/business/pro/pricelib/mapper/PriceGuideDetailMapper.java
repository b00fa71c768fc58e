/*
 * MyBatis mapper for price guide detail rows, adding a lookup by material ids to BaseCrudMapper.
 */
package com.lorlalio.business.pro.pricelib.mapper;

import com.lorlalio.business.pro.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PriceGuideDetailMapper extends BaseCrudMapper<PriceGuideDetailEntity> {

    /**
     * The mapped statement binds the list by the name materialList, so renaming it breaks the
     * query.
     */
    List<PriceGuideDetailEntity> queryPriceGuideDetailByMaterialIds(@Param("materialList") List<Long> materialList);
}
