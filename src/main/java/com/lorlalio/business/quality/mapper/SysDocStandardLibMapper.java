package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.SysDocStandardLibEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: SysDocStandardLibMapper
* @Description: 标准库文件mapper
**/
@Mapper
public interface SysDocStandardLibMapper extends BaseCrudMapper<SysDocStandardLibEntity> {
}
