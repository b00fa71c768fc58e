package com.lorlalio.business.zdsmaterial.accept.service;

import com.lorlalio.business.zdsmaterial.accept.AcceptVO;
import com.lorlalio.business.zdsmaterial.accept.bean.AcceptEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Service contract for acceptance bills. It adds bill-level operations on top of the inherited
 * base service.
 */
public interface IAcceptService extends IBaseService<AcceptEntity> {
    AcceptVO saveOrUpdate(AcceptVO vo);
    Map<Long,BigDecimal> getAlreadyDetailNum(List<Long> confIds, List<Long> planAcceptDetailIds);
    void delete(List<AcceptVO> accept);
    void inToStore(AcceptEntity accept, Boolean isTechnologyIn, Long userId);
    void checkFinalAcceptFlag(AcceptEntity accept);
    /**
     * There are two overloads of pushSubAccept. This one takes no isBlueAccept flag; the next one
     * takes it explicitly.
     */
    String pushSubAccept(AcceptEntity accept, Long currentUserId);
    String pushSubAccept(AcceptEntity accept, Long currentUserId, Boolean isBlueAccept);
    String pushSubReturn(AcceptEntity accept, Long currentUserId, Boolean isBlue);
    void updateSignatureStatus(Long id);

    String deletePickReturnBill(AcceptEntity accept);

    String deleteReturnBill(AcceptEntity accept);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    void saveBillEffect(AcceptEntity accept);
}
