package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.ProsubItemVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's professional subcontract archive (share centre; the platform itself is
 * not part of this program): answered in-process from ejc_share_prosub_item.
 */
public interface IShareProsubApi {

    /** The professional subcontract items of the ids (those that exist). */
    CommonResponse<List<ProsubItemVO>> queryProsubItemByIds(List<Long> ids);
}
