/*
 * MyBatis mapper for CarNoEntity that inherits the shared CRUD operations and adds one lookup
 * returning a CarNoVO.
 */
package com.lorlalio.business.finance.mapper;

import com.lorlalio.business.finance.bean.CarNoEntity;
import com.lorlalio.business.finance.vo.CarNoVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CarNoMapper extends BaseCrudMapper<CarNoEntity> {

    CarNoVO selectByNcid(String ncContractId);
}
