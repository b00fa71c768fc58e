/*
 * MyBatis mapper for OddFeeImprestEntity, with no methods of its own beyond BaseCrudMapper's.
 */
package com.lorlalio.business.profinance.odd.mapper;

import com.lorlalio.business.profinance.odd.bean.OddFeeImprestEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OddFeeImprestMapper extends BaseCrudMapper<OddFeeImprestEntity> {

}
