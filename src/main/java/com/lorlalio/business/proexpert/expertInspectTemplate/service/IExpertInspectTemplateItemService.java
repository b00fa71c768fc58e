/*
 * Service contract for template items, exposing only IBaseService operations, which saveData uses
 * for batch saves.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.service;

import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateItemEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertInspectTemplateItemService extends IBaseService<ExpertInspectTemplateItemEntity> {

}
