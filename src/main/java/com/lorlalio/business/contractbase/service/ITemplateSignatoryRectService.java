/*
 * Service contract for template signatory rectangles, adding removal of a batch of ids.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.TemplateSignatoryRectEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITemplateSignatoryRectService extends IBaseService<TemplateSignatoryRectEntity> {
    void batchRemove(List<Long> ids);
}
