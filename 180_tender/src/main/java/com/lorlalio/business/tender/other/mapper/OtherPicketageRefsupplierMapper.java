package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 无需弹选供应商表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherPicketageRefsupplierMapper extends BaseCrudMapper<OtherPicketageRefsupplierEntity>{

}
