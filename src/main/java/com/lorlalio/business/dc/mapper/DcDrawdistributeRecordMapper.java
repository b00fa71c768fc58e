package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.DcDrawdistributeRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 资料发放记录表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface DcDrawdistributeRecordMapper extends BaseCrudMapper<DcDrawdistributeRecordEntity> {

}
