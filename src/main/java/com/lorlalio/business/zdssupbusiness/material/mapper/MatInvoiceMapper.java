/*
 * MyBatis mapper for MatInvoiceEntity that adds nothing to the BaseCrudMapper operations it
 * inherits.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatInvoiceMapper extends BaseCrudMapper<MatInvoiceEntity> {

}
