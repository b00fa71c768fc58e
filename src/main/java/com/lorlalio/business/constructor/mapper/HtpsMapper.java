/*
 * MyBatis mapper for contract review records, taking every CRUD method from BaseCrudMapper.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.HtpsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface HtpsMapper extends BaseCrudMapper<HtpsEntity> {



}
