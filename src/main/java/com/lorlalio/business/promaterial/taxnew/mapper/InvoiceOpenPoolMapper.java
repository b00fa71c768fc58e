/*
 * MyBatis mapper of InvoiceOpenPoolEntity; all its CRUD statements come from BaseCrudMapper, and
 * none are added here.
 */
package com.lorlalio.business.promaterial.taxnew.mapper;

import com.lorlalio.business.promaterial.taxnew.bean.InvoiceOpenPoolEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InvoiceOpenPoolMapper extends BaseCrudMapper<InvoiceOpenPoolEntity> {
}
