package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's equipment archive (share centre; the platform itself is not part of
 * this program): answered in-process from ejc_share_equipment_category and ejc_share_equipment.
 */
public interface IShareEquipmentApi {

    CommonResponse<List<EquipmentCategoryVO>> queryCategoryListByIds(List<Long> ids);

    CommonResponse<List<EquipmentVO>> queryEquipmentItemByIds(List<Long> ids);
}
