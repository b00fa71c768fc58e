package com.lorlalio.business.quality.mapper;

import com.lorlalio.business.quality.entity.SysDocInstitutionalLibEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
* @ClassName: SysDocInstitutionalLibMapper
* @Description: 制度库文件mapper
**/
@Mapper
public interface SysDocInstitutionalLibMapper extends BaseCrudMapper<SysDocInstitutionalLibEntity> {
}
