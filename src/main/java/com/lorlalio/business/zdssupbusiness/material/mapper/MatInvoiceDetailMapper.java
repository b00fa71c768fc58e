/*
 * MyBatis mapper for MatInvoiceDetailEntity; @Mapper registers it, and every operation it offers
 * is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdssupbusiness.material.mapper;

import com.lorlalio.business.zdssupbusiness.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MatInvoiceDetailMapper extends BaseCrudMapper<MatInvoiceDetailEntity> {

}
