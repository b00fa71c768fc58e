package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubBidDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubBidDetailMapper
 * @Description 分包招标投标库存明细Mapper
 **/
@Mapper
public interface ProsubBidDetailMapper extends BaseCrudMapper<ProsubBidDetailEntity> {

}
