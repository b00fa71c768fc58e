/*
 * Registers with MyBatis the mapper for RentCalculateMonthEntity; it declares nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RentCalculateMonthEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentCalculateMonthMapper extends BaseCrudMapper<RentCalculateMonthEntity> {

}
