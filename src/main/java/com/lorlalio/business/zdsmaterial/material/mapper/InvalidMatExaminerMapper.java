/*
 * MyBatis mapper for InvalidMatExaminerEntity adding one untyped list query to BaseCrudMapper's
 * operations.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.InvalidMatExaminerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 不合格物资审批设置
 */
@Mapper
public interface InvalidMatExaminerMapper extends BaseCrudMapper<InvalidMatExaminerEntity> {

    /**
     * Each row comes back as a raw Map of column to value, and filter keys are read as params.key.
     */
    List<Map> getSyncList(@Param("params")Map<String, Object> map);
}
