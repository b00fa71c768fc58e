/*
 * MyBatis mapper for OutRmatStopDetailEntity that declares nothing and inherits all operations
 * from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.stop.mapper;

import com.lorlalio.business.outrmat.stop.bean.OutRmatStopDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatStopDetailMapper extends BaseCrudMapper<OutRmatStopDetailEntity> {

}
