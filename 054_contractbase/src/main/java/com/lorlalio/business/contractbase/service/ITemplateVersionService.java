/*
 * Service contract for template versions: beyond base CRUD, it builds a new version from a VO and
 * creates or updates a version entity from a template entity.
 */
package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.entity.TemplateEntity;
import com.lorlalio.business.contractbase.entity.TemplateVersionEntity;
import com.lorlalio.business.contractbase.vo.TemplateVersionVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITemplateVersionService extends IBaseService<TemplateVersionEntity> {

    TemplateVersionVO newTemplateVersion(TemplateVersionVO versionVO);

    TemplateVersionEntity createVersion(TemplateEntity templateEntity);
    TemplateVersionEntity updateVersion(TemplateEntity templateEntity);
}
