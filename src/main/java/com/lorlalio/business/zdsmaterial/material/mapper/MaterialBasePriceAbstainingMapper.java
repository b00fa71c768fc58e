/*
 * MyBatis mapper for MaterialBasePriceAbstainingEntity. Beyond inherited CRUD, it declares one
 * custom query returning detail VOs.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialBasePriceAbstainingDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialBasePriceAbstainingMapper extends BaseCrudMapper<MaterialBasePriceAbstainingEntity> {

    List<MaterialBasePriceAbstainingDetailVO > checkOccupyState(@Param("basePriceIds")List<Long> basePriceIds, @Param("id")Long id);
}
