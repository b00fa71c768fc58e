package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName： StuffInviteClauseMapper
 * @Description： 招投标梳理-施工招标-条款信息递归表
 */
@Mapper
public interface StuffInviteClauseMapper extends BaseCrudMapper<StuffInviteClauseEntity> {

}
