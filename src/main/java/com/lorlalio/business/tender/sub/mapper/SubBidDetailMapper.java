package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubBidDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30投标清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubBidDetailMapper extends BaseCrudMapper<SubBidDetailEntity> {

}
