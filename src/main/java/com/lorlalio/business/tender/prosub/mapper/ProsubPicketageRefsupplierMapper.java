package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubPicketageRefsupplierMapper
 * @Description 项目管理分包-中标后处理Mapper
 **/
@Mapper
public interface ProsubPicketageRefsupplierMapper extends BaseCrudMapper<ProsubPicketageRefsupplierEntity> {

}
