/*
 * Base service for InfoFenPeiEntity records, adding no operations of its own.
 */
package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.InfoFenPeiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInfoFenPeiService extends IBaseService<InfoFenPeiEntity> {

}
