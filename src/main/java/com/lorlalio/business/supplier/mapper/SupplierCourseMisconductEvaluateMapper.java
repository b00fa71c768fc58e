package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierCourseMisconductEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供应商过程考核不良行为评价
 */
@Mapper
public interface SupplierCourseMisconductEvaluateMapper extends BaseCrudMapper<SupplierCourseMisconductEvaluateEntity> {

    /**
     * 删除不良行为记录下的评价（dr = 1）
     */
    void updateDrByMisconductRecordId(@Param("misconductRecordId") Long misconductRecordId);
}
