/*
 * MyBatis mapper for MatInvoiceInvalidEntity. It adds nothing to the CRUD inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceInvalidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatInvoiceInvalidMapper extends BaseCrudMapper<MatInvoiceInvalidEntity> {

}
