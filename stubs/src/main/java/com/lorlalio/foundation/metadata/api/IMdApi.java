package com.lorlalio.foundation.metadata.api;

import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.framework.core.response.CommonResponse;

/**
 * Stand-in for the platform's metadata service (the platform itself is not part of this program):
 * a metadata is the bill type of ejc_support_billtype that carries its id.
 */
public interface IMdApi {

    /** The metadata (service path, table, id) of the bill type whose metadata id it is. */
    CommonResponse<MdReferVO> queryMetadataById(Long metadataId);
}
