/*
 * Service contract for TenderExhibitionEntity that adds nothing beyond what IBaseService declares
 * for that type.
 */
package com.lorlalio.business.tender.exhibition.service;

import com.lorlalio.business.tender.exhibition.bean.TenderExhibitionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITenderExhibitionService extends IBaseService<TenderExhibitionEntity> {
}
