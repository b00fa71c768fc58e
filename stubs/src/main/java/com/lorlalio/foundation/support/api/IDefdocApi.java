package com.lorlalio.foundation.support.api;

import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.foundation.support.vo.DefdocVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the platform's custom archive (defdoc) service (the platform itself is not part of
 * this program): answered in-process from the tables ejc_support_defdoc and ejc_support_defdoc_detail.
 */
public interface IDefdocApi {

    CommonResponse<List<DefdocDetailVO>> getDefDocByDefCode(String defCode);

    /** The entries of the archive with the id (none when there is no such archive). */
    CommonResponse<List<DefdocDetailVO>> getDefDocByDefId(Long defId);

    /** The archive entry with the id, or an error when there is none. */
    CommonResponse<DefdocDetailVO> getDefDocById(Long id);

    /** The archive of the caller's tenant with the code, or null data. */
    CommonResponse<DefdocVO> getDefdocByDefCode(String defCode);

    /** The entry of the archive with the id whose name is the name; null data when none. */
    CommonResponse<DefdocDetailVO> getDefDocByName(Long defdocId, String name);

    /** The entries of the archive docCode (caller's tenant) whose name is one of the names. */
    CommonResponse<List<DefdocDetailVO>> detailListByDetailNamesAndDocCode(String[] names, String docCode);

    /** All entries of the archives of the codes (caller's tenant). */
    CommonResponse<List<DefdocDetailVO>> queryDetailListByDefdocCodeList(List<String> docCodes);
}
