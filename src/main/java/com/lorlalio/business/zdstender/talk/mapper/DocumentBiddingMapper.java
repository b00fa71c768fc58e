/*
 * Declares the MyBatis mapper for DocumentBiddingEntity rows, adding no methods beyond those
 * BaseCrudMapper defines.
 */
package com.lorlalio.business.zdstender.talk.mapper;

import com.lorlalio.business.zdstender.talk.bean.DocumentBiddingEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DocumentBiddingMapper extends BaseCrudMapper<DocumentBiddingEntity> {

}
