package com.lorlalio.business.zdssupbusiness.sub.subvisa.mapper;

import com.lorlalio.business.zdssupbusiness.sub.subvisa.bean.InstructionSetDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包指令单集合明细 Mapper 接口
 */
@Mapper
public interface InstructionSetDetailMapper extends BaseCrudMapper<InstructionSetDetailEntity> {

}
