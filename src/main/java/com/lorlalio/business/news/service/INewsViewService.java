/*
 * Service contract for NewsViewEntity that only inherits IBaseService's generic operations.
 */
package com.lorlalio.business.news.service;

import com.lorlalio.business.news.bean.NewsViewEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface INewsViewService extends IBaseService<NewsViewEntity> {

}
