/*
 * Service contract for DrawingReviewEntity that adds no methods to IBaseService and uses only its
 * operations.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.DrawingReviewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDrawingReviewService extends IBaseService<DrawingReviewEntity> {

}
