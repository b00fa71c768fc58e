/*
 * Service contract for change records that adds a lookup of the main contract view by contract
 * number.
 */
package com.lorlalio.business.constructor.service;

import com.lorlalio.business.constructor.bean.HtbgEntity;
import com.lorlalio.business.constructor.vo.SjyhtVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHtbgService extends IBaseService<HtbgEntity> {

    public SjyhtVO selectMainContract(String htbh);

}
