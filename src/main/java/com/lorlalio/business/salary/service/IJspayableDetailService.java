/*
 * Generic CRUD service for JspayableDetailEntity rows, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.JspayableDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IJspayableDetailService extends IBaseService<JspayableDetailEntity> {
}
