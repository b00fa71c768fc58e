package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.UnitShareVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's share centre units of measure (the platform itself is not part of
 * this program): answered in-process from the table ejc_share_unit.
 */
public interface IUnitApi {

    /** The enabled units whose names are among unitNames. */
    CommonResponse<List<UnitShareVO>> findAllEnabledList(List<String> unitNames);

    /** The units with the ids (those that exist). */
    CommonResponse<List<UnitShareVO>> getAllByIds(List<Long> ids);
}
