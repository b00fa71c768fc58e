package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentPicketageRefsupplierMapper extends BaseCrudMapper<RentPicketageRefsupplierEntity> {

}
