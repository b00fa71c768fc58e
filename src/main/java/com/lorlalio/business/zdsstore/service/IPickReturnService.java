/*
 * Service contract for pick-return records that covers saving, removal, lookup by contract or
 * source id, and calls that push, delete and sync bills. Several of these calls answer with a
 * String result.
 */
package com.lorlalio.business.zdsstore.service;

import com.lorlalio.business.zdsstore.bean.PickReturnEntity;
import com.lorlalio.business.zdsstore.vo.PickReturnVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * @ClassName zds_pick_return
 * @Description 人材机退货执行表服务接口
 * @Tips
 */
public interface IPickReturnService extends IBaseService<PickReturnEntity> {
    /**
     * 根据合同ID查询退货标志，并返回退货单ID
     * @param contractId 合同ID
     * @return 退货单对象(退货标志、退货单ID)
     */
    PickReturnVO queryByContractId(Long contractId);

    void removeByPickReturnIds(List<Long> ids);

    PickReturnVO saveOrUpdate(PickReturnVO pickReturnVO);

    /**
     * sourceId is a String, unlike the Long ids used elsewhere in this service.
     */
    PickReturnEntity getBySourceId(String sourceId);

    String pushPickReturnBill(PickReturnEntity entity);

    String deletePickReturnBill(PickReturnEntity entity);

    /**
     * Reads its input from the raw HttpServletRequest rather than from a typed argument.
     */
    CommonResponse<String> syncPickReturn(HttpServletRequest request);

    String billDel(PickReturnEntity entity);

    PickReturnVO pushStatus(PickReturnVO pickReturnVO);
}
