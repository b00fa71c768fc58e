package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierYearCourseEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供应商年度评价的过程考核
 */
@Mapper
public interface SupplierYearCourseEvaluateMapper extends BaseCrudMapper<SupplierYearCourseEvaluateEntity> {

    /**
     * 删除年度评价下的过程考核（dr = 1）
     */
    void updateDrByYearEvaluateId(@Param("yearEvaluateId") Long yearEvaluateId);
}
