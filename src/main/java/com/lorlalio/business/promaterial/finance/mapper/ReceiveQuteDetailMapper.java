/*
 * Gives the ReceiveQuteDetail entity the shared create, read, update and delete queries of
 * BaseCrudMapper; @Mapper lets MyBatis register it as a mapper.
 */
package com.lorlalio.business.promaterial.finance.mapper;

import com.lorlalio.business.promaterial.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReceiveQuteDetailMapper extends BaseCrudMapper<ReceiveQuteDetailEntity> {
}
