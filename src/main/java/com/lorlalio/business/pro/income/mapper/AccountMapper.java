/*
 * MyBatis mapper typed to AccountEntity; it inherits every operation from BaseCrudMapper and adds
 * none.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.AccountEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AccountMapper extends BaseCrudMapper<AccountEntity> {
}
