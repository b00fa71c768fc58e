/*
 * Declares the MyBatis mapper for BiddingFileUploadZiEntity, adding nothing to the CRUD operations
 * inherited from BaseCrudMapper.
 */
package com.lorlalio.business.investmanage.mapper;

import com.lorlalio.business.investmanage.bean.BiddingFileUploadZiEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface BiddingFileUploadZiMapper extends BaseCrudMapper<BiddingFileUploadZiEntity> {

}
