package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubPicketageSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubPicketageSupplierMapper
 * @Description 分包项目分包管理单位Mapper
 **/
@Mapper
public interface ProsubPicketageSupplierMapper extends BaseCrudMapper<ProsubPicketageSupplierEntity> {

}
