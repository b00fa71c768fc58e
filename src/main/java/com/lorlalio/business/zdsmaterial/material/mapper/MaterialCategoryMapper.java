/*
 * MyBatis mapper for MaterialCategoryEntity with several list queries and a count; queryList,
 * queryListAndRuledFlag and queryListMap take an unannotated map whose keys are read by name,
 * while countCategory and getSyncList read params.key.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategoryMapper extends BaseCrudMapper<MaterialCategoryEntity> {

    List<MaterialCategoryVO> queryList(Map<String, Object> param);

    List<MaterialCategoryVO> queryListAndRuledFlag(Map<String, Object> param);

    long countCategory(@Param("params") Map<String, Object> params);

    List<Map> getSyncList(@Param("params") Map<String, Object> params);

    /**
     * Returns each row as a raw column-to-value Map instead of a MaterialCategoryVO.
     */
    List<Map> queryListMap(Map<String, Object> param);
}
