/*
 * MyBatis mapper for SupplierManagerEntity: it inherits BaseCrudMapper and adds one query that
 * returns string values for a list of supplier ids.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierManagerMapper extends BaseCrudMapper<SupplierManagerEntity> {

    /**
     * The list reaches the bound SQL statement under the name supplierIds.
     */
    List<String> getAllDelSidsBySupplierIds(@Param("supplierIds") List<Long> supplierIds);
}
