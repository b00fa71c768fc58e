/*
 * MyBatis mapper of BankCategoryEntity behind BankCategoryServiceImpl; every method comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zds.archive.mapper;

import com.lorlalio.business.zds.archive.bean.BankCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BankCategoryMapper extends BaseCrudMapper<BankCategoryEntity> {
}
