/*
 * Service contract for AllotEntity that adds one operation, saveAllot, which takes and returns an
 * AllotVO.
 */
package com.lorlalio.business.panhuo.service;

import com.lorlalio.business.panhuo.bean.AllotEntity;
import com.lorlalio.business.panhuo.vo.AllotVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAllotService extends IBaseService<AllotEntity> {

    AllotVO saveAllot(AllotVO allotVO);
}
