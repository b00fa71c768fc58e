package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 合同费用类型及金额
 *
 */
@Mapper
public interface OtherDetailMapper extends BaseCrudMapper<OtherDetailEntity> {

}
