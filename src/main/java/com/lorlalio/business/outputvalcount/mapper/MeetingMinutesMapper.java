/*
 * Exposes the inherited BaseCrudMapper operations for MeetingMinutesEntity and declares no queries
 * of its own.
 */
package com.lorlalio.business.outputvalcount.mapper;

import com.lorlalio.business.outputvalcount.bean.MeetingMinutesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface MeetingMinutesMapper extends BaseCrudMapper<MeetingMinutesEntity> {

}
