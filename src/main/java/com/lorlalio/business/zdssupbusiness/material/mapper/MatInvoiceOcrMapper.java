/*
 * MyBatis mapper for MatInvoiceOcrEntity, registered through @Mapper with only the operations that
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceOcrEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatInvoiceOcrMapper extends BaseCrudMapper<MatInvoiceOcrEntity> {

}
