package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcFiledistributeMenuEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 资料目录配置 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcFiledistributeMenuMapper extends BaseCrudMapper<DcFiledistributeMenuEntity> {

}
