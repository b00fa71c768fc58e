/*
 * Generic CRUD service for JspayableSourceEntity rows, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.JspayableSourceEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IJspayableSourceService extends IBaseService<JspayableSourceEntity> {
}
