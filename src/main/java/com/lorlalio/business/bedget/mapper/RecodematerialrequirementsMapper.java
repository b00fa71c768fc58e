/*
 * Database access for RecodematerialrequirementsEntity, all inherited from BaseCrudMapper;
 * RecodematerialrequirementsServiceImpl uses this interface as its mapper type.
 */
package com.lorlalio.business.bedget.mapper;

import com.lorlalio.business.record.bean.RecodematerialrequirementsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecodematerialrequirementsMapper extends BaseCrudMapper<RecodematerialrequirementsEntity> {

}
