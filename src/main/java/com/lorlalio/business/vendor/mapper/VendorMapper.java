/*
 * MyBatis mapper for VendorEntity that takes all CRUD from BaseCrudMapper and adds nothing.
 */
package com.lorlalio.business.vendor.mapper;

import com.lorlalio.business.archives.bean.VendorEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface VendorMapper extends BaseCrudMapper<VendorEntity> {

}
