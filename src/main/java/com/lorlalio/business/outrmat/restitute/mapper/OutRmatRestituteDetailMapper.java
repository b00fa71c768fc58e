/*
 * Gives MyBatis a mapper for OutRmatRestituteDetailEntity rows, adding nothing to BaseCrudMapper's
 * CRUD methods.
 */
package com.lorlalio.business.outrmat.restitute.mapper;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatRestituteDetailMapper extends BaseCrudMapper<OutRmatRestituteDetailEntity> {

}
