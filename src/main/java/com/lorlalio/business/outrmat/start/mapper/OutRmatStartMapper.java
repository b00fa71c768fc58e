/*
 * MyBatis mapper for OutRmatStartEntity with nothing declared; every operation is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.start.mapper;

import com.lorlalio.business.outrmat.start.bean.OutRmatStartEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatStartMapper extends BaseCrudMapper<OutRmatStartEntity> {

}
