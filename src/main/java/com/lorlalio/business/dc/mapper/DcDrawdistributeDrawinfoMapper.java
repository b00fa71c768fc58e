package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawdistributeDrawinfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 图纸分发_图纸关联关系 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawdistributeDrawinfoMapper extends BaseCrudMapper<DcDrawdistributeDrawinfoEntity> {

}
