/*
 * Extends the base service for ReviewEntity with one guard that throws when a project already has
 * a bill neither committed nor passed.
 */
package com.lorlalio.business.review.service;

import com.lorlalio.business.review.bean.ReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReviewService extends IBaseService<ReviewEntity> {

    /**
     * 一个项目只能存在一个未生效的单据
     */
    void checkOnlyOne(Long projectId);
}
