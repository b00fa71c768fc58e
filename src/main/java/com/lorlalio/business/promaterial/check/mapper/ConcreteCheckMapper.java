/*
 * MyBatis mapper for ConcreteCheckEntity that adds one detail query to the BaseCrudMapper
 * operations.
 */
package com.lorlalio.business.promaterial.check.mapper;

import com.lorlalio.business.promaterial.check.bean.ConcreteCheckEntity;
import com.lorlalio.business.promaterial.check.vo.ConcreteCheckDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ConcreteCheckMapper extends BaseCrudMapper<ConcreteCheckEntity> {
    /**
     * Both ids are bound by name for the mapped statement, and the result comes back as a list of
     * ConcreteCheckDetailVO rows.
     */
    List<ConcreteCheckDetailVO> getDetail(@Param("contractId") Long contractId, @Param("checkId") Long checkId);
}
