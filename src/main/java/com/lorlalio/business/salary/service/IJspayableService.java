/*
 * Adds one lookup of source detail rows to the generic CRUD service. The implementation hands its
 * arguments unchanged to its mapper's query.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.JspayableEntity;
import com.lorlalio.business.salary.vo.SourceDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IJspayableService extends IBaseService<JspayableEntity> {

    /** 某人某月某公司的应发补录来源明细 */
    List<SourceDetailVO> querySourceDetail(String idCard, Date period, Long companyId);
}
