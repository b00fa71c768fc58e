package com.lorlalio.business.zdssupbusiness.sub.settle.mapper;

import com.lorlalio.business.zdssupbusiness.sub.settle.bean.SubSettleTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName SubSettleTemplateMapper
 * @Descrpition 分包结算相关资料标准模板 mapper
 */
@Mapper
public interface SubSettleTemplateMapper extends BaseCrudMapper<SubSettleTemplateEntity> {
}
