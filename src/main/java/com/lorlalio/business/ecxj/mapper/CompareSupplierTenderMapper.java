/*
 * MyBatis mapper for CompareSupplierTenderEntity rows. It adds one delete keyed by comparison id
 * to the inherited CRUD methods, and its Integer result receives the row count.
 */
package com.lorlalio.business.ecxj.mapper;

import com.lorlalio.business.ecxj.bean.CompareSupplierTenderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName CompareSupplierTenderMapper
 * @Description: 对比单中尚未投标供应商信息Mapper
 */
@Mapper
public interface CompareSupplierTenderMapper extends BaseCrudMapper<CompareSupplierTenderEntity> {

    Integer deleteCompareSupplierTenderByCompareId(Long compareId);
}
