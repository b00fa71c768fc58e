package com.lorlalio.foundation.share.api;

import com.lorlalio.foundation.share.vo.SubjectOrgVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

/**
 * Stand-in for the platform's cost subjects (share centre; the platform itself is not part of this
 * program): answered in-process from the table ejc_share_subject_org.
 */
public interface IShareSubjectOrgApi {

    /** The subjects of the caller's tenant, by code. */
    CommonResponse<List<SubjectOrgVO>> shareSubjectOrgApi();

    /** The subjects of the caller's tenant that the query's params select (column names), by code. */
    CommonResponse<List<SubjectOrgVO>> querySubjectOrg(QueryParam param);
}
