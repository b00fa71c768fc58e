/*
 * MyBatis mapper for the appointment header rows. It adds no queries to the CRUD ones it inherits.
 */
package com.lorlalio.business.prjdocs.mapper;

import com.lorlalio.business.prjdocs.bean.PrjmanagerAssignEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PrjmanagerAssignMapper extends BaseCrudMapper<PrjmanagerAssignEntity> {

}
