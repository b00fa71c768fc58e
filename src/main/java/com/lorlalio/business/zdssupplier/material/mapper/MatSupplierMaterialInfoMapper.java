/*
 * MyBatis mapper for supplier material info entities, adding one supplier-id lookup to the
 * inherited CRUD operations.
 */
package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MatSupplierMaterialInfoMapper extends BaseCrudMapper<MatSupplierMaterialInfoEntity> {

    /**
     * The argument is named needDelIds here, but the mapped statement sees it as supplierIds.
     */
    List<String> getDelSidsBySupplierIds(@Param("supplierIds")List<Long> needDelIds);
}
