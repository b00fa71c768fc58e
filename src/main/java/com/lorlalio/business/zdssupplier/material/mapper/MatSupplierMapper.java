/*
 * MyBatis mapper for MatSupplierEntity, adding one query keyed by project to the inherited
 * BaseCrudMapper operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 供货商台账 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierMapper extends BaseCrudMapper<MatSupplierEntity> {

    /**
     * projectId is bound by that name for the mapped statement, and the selected ids come back as
     * a list of Long.
     */
    List<Long> getSignConSupplierIds(@Param("projectId") Long projectId);
}
