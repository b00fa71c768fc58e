package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherTalkEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 洽商谈判记录主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherTalkMapper extends BaseCrudMapper<OtherTalkEntity>{

}
