/*
 * MyBatis mapper for SubInvoiceInvalidEntity that inherits its CRUD statements from BaseCrudMapper
 * and adds none of its own.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.mapper;

import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceInvalidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubInvoiceInvalidMapper extends BaseCrudMapper<SubInvoiceInvalidEntity> {

}
