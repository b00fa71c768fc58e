package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

/**
 * Stand-in for the platform's metadata service (the platform itself is not part of this program):
 * answered in-process from the table ejc_md_attribute.
 */
public interface IMdAttributeApi {

    /**
     * The attributes of the bill type's entities, by attribute code.
     */
    CommonResponse<Map<String, MdAttributeVO>> getAttrMap(String billTypeCode);

    /**
     * The row that the value of a relation attribute points at (read through the attribute's
     * refer); relationColumns is not used by the stand-in.
     */
    CommonResponse<Map<String, Object>> queryRelationEntityValue(String billTypeCode, Long entityId, Long attributeId, String value, String relationColumns);

    /** The attribute of the metadata (the bill type whose metadata it is) with that code, or null data. */
    CommonResponse<MdAttributeVO> queryAttrInfoByAttName(Long metadataId, String attrName);
}
