package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName： StuffInviteTemplateDetailMapper
 * @Description： 招投标梳理-施工招标-评标模板表体信息
 */
@Mapper
public interface StuffInviteTemplateDetailMapper extends BaseCrudMapper<StuffInviteTemplateDetailEntity> {

}
