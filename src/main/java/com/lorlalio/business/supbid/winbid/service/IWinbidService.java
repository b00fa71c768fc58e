package com.lorlalio.business.supbid.winbid.service;

import com.lorlalio.business.supbid.winbid.bean.WinbidEntity;
import com.lorlalio.business.supbid.winbid.vo.WinbidVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 定标、流标、废标
 */
public interface IWinbidService extends IBaseService<WinbidEntity> {

    /** Stores each outcome, or updates the one of its notice and supplier. */
    CommonResponse<Boolean> save(List<WinbidVO> listVO);
}
