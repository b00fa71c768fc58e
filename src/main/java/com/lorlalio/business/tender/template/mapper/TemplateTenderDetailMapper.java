/*
 * MyBatis mapper for tender template detail rows; all of its data access comes from the generic
 * BaseCrudMapper it extends.
 */
package com.lorlalio.business.tender.template.mapper;

import com.lorlalio.business.tender.template.bean.TemplateTenderDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TemplateTenderDetailMapper extends BaseCrudMapper<TemplateTenderDetailEntity> {
}
