package com.lorlalio.business.tender.template.mapper;

import com.lorlalio.business.tender.template.bean.TemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 评分模板 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface TemplateMapper extends BaseCrudMapper<TemplateEntity> {

}
