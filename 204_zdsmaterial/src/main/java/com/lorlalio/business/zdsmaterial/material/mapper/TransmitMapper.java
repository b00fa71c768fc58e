package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.TransmitEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 物料传输到ERP接口
 */
@Mapper
public interface TransmitMapper extends BaseCrudMapper<TransmitEntity> {

}
