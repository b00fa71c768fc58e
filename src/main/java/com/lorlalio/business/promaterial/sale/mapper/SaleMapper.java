/*
 * MyBatis mapper for SaleEntity rows; it adds no statements, so all CRUD operations come from the
 * BaseCrudMapper contract.
 */
package com.lorlalio.business.promaterial.sale.mapper;

import com.lorlalio.business.promaterial.sale.bean.SaleEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SaleMapper extends BaseCrudMapper<SaleEntity> {

}
