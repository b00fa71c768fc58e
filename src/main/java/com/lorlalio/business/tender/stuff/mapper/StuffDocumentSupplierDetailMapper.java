/*
 * MyBatis mapper for StuffDocumentSupplierDetailEntity that relies only on the inherited
 * BaseCrudMapper operations.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface StuffDocumentSupplierDetailMapper extends BaseCrudMapper<StuffDocumentSupplierDetailEntity> {
}
