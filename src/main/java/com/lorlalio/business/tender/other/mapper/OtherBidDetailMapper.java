package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherBidDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 询比价申报明细 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherBidDetailMapper extends BaseCrudMapper<OtherBidDetailEntity>{

}
