/*
 * MyBatis mapper for MatInvoiceFileEntity, registered by @Mapper and relying entirely on the
 * operations inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceFileEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatInvoiceFileMapper extends BaseCrudMapper<MatInvoiceFileEntity> {

}
