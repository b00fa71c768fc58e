/*
 * MyBatis mapper for MaterialInquiryEntity, with only the BaseCrudMapper operations it inherits.
 */
package com.lorlalio.business.bidprice.material.mapper;

import com.lorlalio.business.bidprice.material.bean.MaterialInquiryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MaterialInquiryMapper extends BaseCrudMapper<MaterialInquiryEntity> {

}
