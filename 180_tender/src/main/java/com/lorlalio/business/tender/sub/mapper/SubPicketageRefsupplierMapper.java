package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30挂靠供应商 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubPicketageRefsupplierMapper extends BaseCrudMapper<SubPicketageRefsupplierEntity> {

}
