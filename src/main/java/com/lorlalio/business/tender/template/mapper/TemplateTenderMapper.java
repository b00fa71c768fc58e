/*
 * MyBatis mapper for tender template header rows, with every query inherited from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.tender.template.mapper;

import com.lorlalio.business.tender.template.bean.TemplateTenderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemplateTenderMapper extends BaseCrudMapper<TemplateTenderEntity> {
}
