/*
 * MyBatis mapper for SupplierCertificateEntity that extends BaseCrudMapper with one extra query,
 * which maps a list of supplier ids to strings.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierCertificateMapper extends BaseCrudMapper<SupplierCertificateEntity> {

    /**
     * The SQL for this method is found by its name, and the list reaches that statement under the
     * parameter name supplierIds.
     */
    List<String> getAllDelSidsBySupplierIds(@Param("supplierIds") List<Long> supplierIds);
}
