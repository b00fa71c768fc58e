/*
 * Declares the data-access contract for ReviewReportEntity by extending IBaseService with no extra
 * methods.
 */
package com.lorlalio.business.quatity.dao;

import com.lorlalio.business.quality.entity.ReviewReportEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ReviewReportDao extends IBaseService<ReviewReportEntity> {

}
