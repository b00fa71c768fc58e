/*
 * Service contract for WinEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.win.service;

import com.lorlalio.business.win.bean.WinEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWinService extends IBaseService<WinEntity> {

}
