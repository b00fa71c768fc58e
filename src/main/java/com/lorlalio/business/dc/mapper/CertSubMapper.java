/*
 * MyBatis mapper for certificate rows; it declares nothing itself, so every operation comes from
 * BaseCrudMapper.
 */
package com.lorlalio.business.dc.mapper;

import com.lorlalio.business.dc.bean.CertSubEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CertSubMapper extends BaseCrudMapper<CertSubEntity> {

}
