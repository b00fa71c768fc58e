package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawdistributeInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸分发信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawdistributeInfoMapper extends BaseCrudMapper<DcDrawdistributeInfoEntity> {

}
