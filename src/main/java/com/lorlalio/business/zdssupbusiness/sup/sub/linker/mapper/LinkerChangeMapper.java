package com.lorlalio.business.zdssupbusiness.sup.sub.linker.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.linker.bean.LinkerChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName LinkerChangeMapper
 * @Description 联系人变更记录
 */
@Mapper
public interface LinkerChangeMapper extends BaseCrudMapper<LinkerChangeEntity> {

}
