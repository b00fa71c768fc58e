/*
 * MyBatis mapper for monthly record rows, relying only on CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentMonthRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RentMonthRecordMapper extends BaseCrudMapper<RentMonthRecordEntity> {

}
