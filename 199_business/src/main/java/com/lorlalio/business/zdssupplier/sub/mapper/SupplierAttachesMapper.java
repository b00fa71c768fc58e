/*
 * MyBatis mapper for SupplierAttachesEntity: it inherits BaseCrudMapper and adds one query that
 * returns string values for a list of supplier ids.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierAttachesMapper extends BaseCrudMapper<SupplierAttachesEntity> {

    /**
     * The statement bound to this method name receives the list under the name supplierIds and
     * returns one string per row.
     */
    List<String> getAllDelSidsBySupplierIds(@Param("supplierIds") List<Long> supplierIds);
}
