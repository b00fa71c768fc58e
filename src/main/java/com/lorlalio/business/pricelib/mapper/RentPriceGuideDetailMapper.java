package com.lorlalio.business.pricelib.mapper;

import com.lorlalio.business.pricelib.bean.RentPriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

import java.util.List;

/**
 * MyBatis mapper for price guide detail rows.
 */
@Mapper
public interface RentPriceGuideDetailMapper extends BaseCrudMapper<RentPriceGuideDetailEntity> {

    /**
     * The live guide detail rows of the given equipment docs; none for an empty list.
     */
    List<RentPriceGuideDetailEntity> queryPriceGuideDetailByDocIds(@Param("docIdList") List<Long> docIdList);
}
