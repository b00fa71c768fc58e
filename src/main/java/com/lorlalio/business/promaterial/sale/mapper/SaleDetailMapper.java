/*
 * MyBatis mapper for SaleDetailEntity rows; it declares nothing itself, so every operation is
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.sale.mapper;

import com.lorlalio.business.promaterial.sale.bean.SaleDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SaleDetailMapper extends BaseCrudMapper<SaleDetailEntity> {

}
