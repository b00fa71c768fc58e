/*
 * Service contract over LoadBackEntity that adds only a save call, which takes and returns a
 * LoadBackVO.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.LoadBackEntity;
import com.lorlalio.business.finance.vo.LoadBackVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ILoadBackService extends IBaseService<LoadBackEntity> {
    LoadBackVO insertOrUpdate(LoadBackVO vo);
}
