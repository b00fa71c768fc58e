/*
 * MyBatis mapper for SupplierStateCompanyEntity that extends BaseCrudMapper with one query, which
 * returns SupplierStateCompanyVO rows.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateCompanyEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierStateCompanyVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface SupplierStateCompanyMapper extends BaseCrudMapper<SupplierStateCompanyEntity> {

    /**
     * The bound SQL receives both arguments by the names supplierIds and id, and its rows are
     * mapped to SupplierStateCompanyVO rather than to the entity.
     */
    List<SupplierStateCompanyVO> getCompanyState(@Param("supplierIds") List<Long> supplierIds, @Param("id") Long id);
}
