/*
 * Gives MyBatis a mapper for OutRmatRestituteOtherEntity rows, adding nothing to BaseCrudMapper's
 * CRUD methods.
 */
package com.lorlalio.business.outrmat.restitute.mapper;

import com.lorlalio.business.outrmat.restitute.bean.OutRmatRestituteOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatRestituteOtherMapper extends BaseCrudMapper<OutRmatRestituteOtherEntity> {

}
