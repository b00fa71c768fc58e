/*
 * MyBatis mapper whose two update statements take the whole CommonUpdateParam and return nothing,
 * so callers never see an affected-row count.
 */
package com.lorlalio.business.pub.commonupdate.mapper;

import com.lorlalio.business.pub.commonupdate.param.CommonUpdateParam;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CommonUpdateMapper {

    /**
     * @Description: 通用修改单据状态
     * @param updateParam
     */
    void updateCommonUpdateParam(CommonUpdateParam updateParam);

    /**
     * @Description: 通用修改归档状态
     * @param commonUpdateParam
     */
    void updateFilingStatusParam(CommonUpdateParam commonUpdateParam);

}
