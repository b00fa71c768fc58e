/*
 * Declares the service contract for total plan change records: on top of the generic base service
 * it adds loading a change detail or a detail with a checkTarget flag, save-or-update, deleting a
 * list of views and listing change history by id.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.TotalPlanChangeEntity;
import com.lorlalio.business.assist.rmat.vo.TotalPlanChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ITotalPlanChangeService extends IBaseService<TotalPlanChangeEntity> {
    public TotalPlanChangeVO queryDetailChange(Long id);
    public TotalPlanChangeVO saveOrUpdate(TotalPlanChangeVO totalPlanChangeVO);
    public TotalPlanChangeVO queryDetail(Long id, boolean checkTarget);
    void deleteByIds(List<TotalPlanChangeVO> vos);
    List<TotalPlanChangeVO> queryChangeHistory(Long id);
}
