/*
 * Service contract for MyFavoriteEntity with only the inherited IBaseService operations.
 */
package com.lorlalio.business.doc.service;

import com.lorlalio.business.doc.bean.MyFavoriteEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMyFavoriteService extends IBaseService<MyFavoriteEntity> {

}
