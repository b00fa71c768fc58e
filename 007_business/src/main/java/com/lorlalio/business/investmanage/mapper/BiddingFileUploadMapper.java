/*
 * Declares the MyBatis mapper for BiddingFileUploadEntity, adding nothing to the CRUD operations
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.investmanage.mapper;

import com.lorlalio.business.investmanage.bean.BiddingFileUploadEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiddingFileUploadMapper extends BaseCrudMapper<BiddingFileUploadEntity> {

}
