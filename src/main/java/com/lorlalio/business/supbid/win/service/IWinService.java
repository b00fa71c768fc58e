package com.lorlalio.business.supbid.win.service;

import com.lorlalio.business.supbid.win.bean.WinEntity;
import com.lorlalio.business.supbid.win.vo.WinVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 中标公告
 */
public interface IWinService extends IBaseService<WinEntity> {

    /** Stores the announcement, or updates the one of its notice. */
    Boolean saveWin(WinVO winVO);
}
