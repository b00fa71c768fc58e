package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherPicketageEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 邀请招标单据主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherPicketageMapper extends BaseCrudMapper<OtherPicketageEntity>{

}
