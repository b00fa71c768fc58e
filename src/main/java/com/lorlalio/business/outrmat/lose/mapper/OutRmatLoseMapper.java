/*
 * Gives MyBatis a mapper for OutRmatLoseEntity headers, adding nothing to BaseCrudMapper's CRUD
 * methods.
 */
package com.lorlalio.business.outrmat.lose.mapper;

import com.lorlalio.business.outrmat.lose.bean.OutRmatLoseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatLoseMapper extends BaseCrudMapper<OutRmatLoseEntity> {

}
