/*
 * MyBatis mapper for TenderEntity whose methods all come from BaseCrudMapper; it declares none
 * itself.
 */
package com.lorlalio.business.tender.mapper;

import com.lorlalio.business.test.bean.TenderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface TenderMapper extends BaseCrudMapper<TenderEntity> {

}
