package com.lorlalio.foundation.share.api;

import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

/**
 * Stand-in for the share centre's cost subjects (the platform itself is not part of this program):
 * answered in-process from ejc_share_subject_org.
 */
public interface IShareSubjectOrgApi {

    /** The ids of the cost subjects with the name and of the subjects below them; empty when none. */
    CommonResponse<List<Long>> querySubjectOrgIds(String subjectName);
}
