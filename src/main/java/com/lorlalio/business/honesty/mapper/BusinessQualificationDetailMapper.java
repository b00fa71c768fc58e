/*
 * MyBatis mapper for BusinessQualificationDetailEntity. @Mapper marks it for scanning, and
 * BaseCrudMapper provides all of its data operations.
 */
package com.lorlalio.business.honesty.mapper;

import com.lorlalio.business.honesty.bean.BusinessQualificationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BusinessQualificationDetailMapper extends BaseCrudMapper<BusinessQualificationDetailEntity> {
}
