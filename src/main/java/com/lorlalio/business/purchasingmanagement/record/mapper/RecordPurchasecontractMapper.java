/*
 * MyBatis mapper, registered by @Mapper, for RecordPurchasecontractEntity. All its methods come
 * from BaseCrudMapper and it declares none of its own.
 */
package com.lorlalio.business.purchasingmanagement.record.mapper;

import com.lorlalio.business.purchasingmanagement.record.bean.RecordPurchasecontractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordPurchasecontractMapper extends BaseCrudMapper<RecordPurchasecontractEntity> {
}
