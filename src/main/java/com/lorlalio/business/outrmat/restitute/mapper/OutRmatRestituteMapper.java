/*
 * Gives MyBatis a mapper for OutRmatRestituteEntity headers, adding nothing to BaseCrudMapper's
 * CRUD methods.
 */
package com.lorlalio.business.outrmat.restitute.mapper;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatRestituteMapper extends BaseCrudMapper<OutRmatRestituteEntity> {

}
