package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherSupplementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充协议表
 *
 */
@Mapper
public interface OtherSupplementMapper extends BaseCrudMapper<OtherSupplementEntity> {

}
