/*
 * MyBatis mapper for WarninganalysisdetailEntity: the BaseCrudMapper statements plus one query
 * over a list of Long values.
 */
package com.lorlalio.business.productionquality.mapper;

import com.lorlalio.business.productionquality.bean.WarninganalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WarninganalysisdetailMapper extends BaseCrudMapper<WarninganalysisdetailEntity>{

    List<WarninganalysisdetailEntity> listDetail(@Param("idlist") List<Long> idlist);
}
