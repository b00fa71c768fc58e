package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherSupplementDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 补充协议费用类型及金额
 *
 */
@Mapper
public interface OtherSupplementDetailMapper extends BaseCrudMapper<OtherSupplementDetailEntity> {

}
