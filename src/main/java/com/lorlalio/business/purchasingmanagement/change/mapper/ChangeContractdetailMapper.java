/*
 * MyBatis mapper for ChangeContractdetailEntity that declares no methods, so all its operations
 * come from BaseCrudMapper.
 */
package com.lorlalio.business.purchasingmanagement.change.mapper;

import com.lorlalio.business.purchasingmanagement.change.bean.ChangeContractdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeContractdetailMapper extends BaseCrudMapper<ChangeContractdetailEntity> {

}
