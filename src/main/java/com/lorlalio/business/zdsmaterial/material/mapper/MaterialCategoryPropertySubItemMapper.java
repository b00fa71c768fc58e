/*
 * MyBatis mapper for MaterialCategoryPropertySubItemEntity adding an id lookup by material list
 * and a VO-driven search.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategoryPropertySubItemMapper extends BaseCrudMapper<MaterialCategoryPropertySubItemEntity> {

    /**
     * Takes material ids bound as materialIds and returns ids, not entities.
     */
    List<Long> getInValidPropertyItemIds(@Param("materialIds") List<Long> materialIds);

    /**
     * The VO itself is the parameter, so the statement reads its properties directly by name.
     */
    List<MaterialCategoryPropertySubItemVO> searchList(MaterialCategoryPropertySubItemVO vo);
}
