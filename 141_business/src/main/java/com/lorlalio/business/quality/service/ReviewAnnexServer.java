/*
 * Declares save or update, deletion, lookup and paged listing of review report attachments, all
 * using ReviewAnnexVo.
 */
package com.lorlalio.business.quality.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.quality.model.vo.ReviewAnnexVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;

import java.util.List;

/**
 * @Description 复查报告附件表
 */
public interface ReviewAnnexServer {

    ReviewAnnexVo saveOrUpdate(ReviewAnnexVo vo);

    /**
     * Deletion takes view objects and reports its outcome through a CommonResponse.
     */
    CommonResponse<Object> del(List<ReviewAnnexVo> vos);

    ReviewAnnexVo detail(Long id);

    IPage<ReviewAnnexVo> list(QueryParam queryParam);

}
