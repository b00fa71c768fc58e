/*
 * Gives database access to guide price detail rows: inherited CRUD plus one lookup by a list of
 * doc ids.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.pricelib.mapper;

import com.lorlalio.business.prosub.pricelib.bean.PriceGuideDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * The list is bound as docIdList, the name its mapped statement refers to.
 */
@Mapper
public interface PriceGuideDetailMapper extends BaseCrudMapper<PriceGuideDetailEntity> {

    /**
     * The live guide price rows of the given archive (doc) ids.
     */
    List<PriceGuideDetailEntity> queryPriceGuideDetailByDocIds(@Param("docIdList") List<Long> docIdList);
}
