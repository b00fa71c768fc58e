package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcSourceUnitnameEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸所属（设计单位） Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcSourceUnitnameMapper extends BaseCrudMapper<DcSourceUnitnameEntity> {

}
