/*
 * MyBatis mapper over change records that adds queryChanged, which returns a CommonResponse
 * wrapping an HtbgVO for one contract number.
 */
package com.lorlalio.business.constructor.mapper;

import com.lorlalio.business.constructor.bean.HtbgEntity;
import com.lorlalio.business.constructor.vo.HtbgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface QueryChanged extends BaseCrudMapper<HtbgEntity> {

    CommonResponse<HtbgVO> queryChanged(String htbh);
}
