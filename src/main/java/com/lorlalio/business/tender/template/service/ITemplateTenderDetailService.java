/*
 * Service contract for tender template detail rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.tender.template.service;

import com.lorlalio.business.tender.template.bean.TemplateTenderDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemplateTenderDetailService extends IBaseService<TemplateTenderDetailEntity> {


}
