/*
 * MyBatis mapper for RegisDataEntity that declares no methods and takes all its queries from
 * BaseCrudMapper.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.RegisDataEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RegisDataMapper extends BaseCrudMapper<RegisDataEntity> {

}
