/*
 * MyBatis mapper for pay entities; it adds nothing to the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.bank.mapper;

import com.lorlalio.business.bank.bean.BankPayEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BankPayMapper extends BaseCrudMapper<BankPayEntity> {
}
