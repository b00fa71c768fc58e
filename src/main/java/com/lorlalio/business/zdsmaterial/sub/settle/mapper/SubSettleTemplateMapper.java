/*
 * MyBatis mapper for SubSettleTemplateEntity that adds no methods to BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.settle.mapper;

import com.lorlalio.business.zdsmaterial.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubSettleTemplateMapper extends BaseCrudMapper<SubSettleTemplateEntity> {

}
