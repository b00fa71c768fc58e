package com.lorlalio.foundation.share.service;

import com.lorlalio.foundation.share.api.IShareSubjectOrgApi;
import com.lorlalio.foundation.share.mapper.ShareSubjectOrgMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Stand-in for the share centre's cost subjects: a subject and those below it by parent_id, from
 * the table ejc_share_subject_org.
 */
@Service
public class ShareSubjectOrgApiImpl implements IShareSubjectOrgApi {

    @Autowired
    private ShareSubjectOrgMapper mapper;

    @Override
    public CommonResponse<List<Long>> querySubjectOrgIds(String subjectName) {
        return CommonResponse.success("查询成功", mapper.selectIdsWithBelow(subjectName));
    }
}
