package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherPicketageSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 非一次入库供应商表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherPicketageSupplierMapper extends BaseCrudMapper<OtherPicketageSupplierEntity>{

}
