/*
 * MyBatis mapper for WarninganalysisEntity: the BaseCrudMapper statements plus one query that
 * takes a list of maps.
 */
package com.lorlalio.business.productionquality.mapper;

import com.lorlalio.business.productionquality.bean.WarninganalysisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface WarninganalysisMapper extends BaseCrudMapper<WarninganalysisEntity>{


    List<WarninganalysisEntity> listallBypro(@Param("list") List<Map<String, Object>> list);
}
