/*
 * MyBatis mapper for MatSupplierManagerEntity adding a category lookup and an argument-free export
 * query.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MatSupplierManagerEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MatSupplierManagerVO;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatSupplierManagerMapper extends BaseCrudMapper<MatSupplierManagerEntity> {

    List<MaterialCategoryVO> queryCategoryList(Map<String, Object> params);

    /**
     * Takes no arguments, so the statement alone decides the result set.
     */
    List<MatSupplierManagerVO> getExportList();
}
