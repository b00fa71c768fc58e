/*
 * MyBatis mapper for SubFeeApplyDetailEntity with no methods of its own; its queries all come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubFeeApplyDetailMapper extends BaseCrudMapper<SubFeeApplyDetailEntity> {

}
