/*
 * Declares the MyBatis mapper for PurchaseChangeClauseEntity and adds no methods beyond those
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.rmat.mapper;

import com.lorlalio.business.rmat.bean.PurchaseChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PurchaseChangeClauseMapper extends BaseCrudMapper<PurchaseChangeClauseEntity> {

}
