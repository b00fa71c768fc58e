package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubBidSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubBidSupplierMapper
 * @Description 分包招标投标库投标单位Mapper
 **/
@Mapper
public interface ProsubBidSupplierMapper extends BaseCrudMapper<ProsubBidSupplierEntity> {

}
