package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.InfoFenPeiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 情报追踪分配信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface InfoFenPeiMapper extends BaseCrudMapper<InfoFenPeiEntity> {

}
