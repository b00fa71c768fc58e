/*
 * MyBatis mapper for StuffCheckEntity that adds nothing to the inherited BaseCrudMapper
 * operations.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffCheckEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StuffCheckMapper extends BaseCrudMapper<StuffCheckEntity> {
}
