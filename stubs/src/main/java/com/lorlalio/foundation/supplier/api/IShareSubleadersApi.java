package com.lorlalio.foundation.supplier.api;

import com.lorlalio.foundation.share.vo.dto.SubleadersDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's sub-contract leader archive (the platform itself is not part of this
 * program): answered in-process from the table ejc_support_subleaders.
 */
public interface IShareSubleadersApi {

    /** The leaders changed (or made) since the date (yyyy-MM-dd), deleted ones (dr 1) included. */
    CommonResponse<List<SubleadersDTO>> selectByUpDateSubLeaders(String date);
}
