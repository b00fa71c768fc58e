package com.lorlalio.business.zdssupbusiness.sup.sub.linker.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerAccessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName LinkerAccessMapper
 * @Description 供应商进场联系人
 */
@Mapper
public interface LinkerAccessMapper extends BaseCrudMapper<LinkerAccessEntity> {

}
