/*
 * Service contract for SjyzzEntity rows that adds queryAll, which takes no arguments and returns
 * SjyzzVO views.
 */
package com.lorlalio.business.constructor.service;

import com.lorlalio.business.constructor.bean.SjyzzEntity;
import com.lorlalio.business.constructor.vo.SjyzzVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISjyzzQueryListService extends IBaseService<SjyzzEntity> {
    public List<SjyzzVO> queryAll();
}
