/*
 * MyBatis mapper for TenderExhibitionEntity; it declares no methods, so every query it offers
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.tender.exhibition.mapper;

import com.lorlalio.business.tender.exhibition.bean.TenderExhibitionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TenderExhibitionMapper extends BaseCrudMapper<TenderExhibitionEntity> {
}
