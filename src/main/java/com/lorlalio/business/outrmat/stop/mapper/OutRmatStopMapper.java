/*
 * MyBatis mapper for OutRmatStopEntity; every operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.stop.mapper;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatStopMapper extends BaseCrudMapper<OutRmatStopEntity> {

}
