/*
 * MyBatis mapper for supplier attachment entities, adding one supplier-id lookup to the inherited
 * CRUD operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MatSupplierAttachesMapper extends BaseCrudMapper<MatSupplierAttachesEntity> {


    /**
     * Binds the list under the name supplierIds for the mapped statement and returns its results
     * as strings.
     */
    List<String> getDelSidsBySupplierIds(@Param("supplierIds")List<Long> supplierIds);
}
