/*
 * MyBatis mapper for review report entities; it declares no methods and uses BaseCrudMapper's
 * operations.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReviewReportMapper extends BaseCrudMapper<ReviewReportEntity> {

}
