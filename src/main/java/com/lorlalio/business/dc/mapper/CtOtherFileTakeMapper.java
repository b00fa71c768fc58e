package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.CtOtherFileTakeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 其他资料取档 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface CtOtherFileTakeMapper extends BaseCrudMapper<CtOtherFileTakeEntity> {

}
