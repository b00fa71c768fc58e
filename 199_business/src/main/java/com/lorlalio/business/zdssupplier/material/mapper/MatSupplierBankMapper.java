/*
 * MyBatis mapper for supplier bank entities, adding one supplier-id lookup to the inherited CRUD
 * operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MatSupplierBankMapper extends BaseCrudMapper<MatSupplierBankEntity> {

    /**
     * The argument is named needDelIds here, but the mapped statement sees it as supplierIds.
     */
    List<String> getDelSidsBySupplierIds(@Param("supplierIds")List<Long> needDelIds);
}
