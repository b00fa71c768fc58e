/*
 * Declares the service contract for RentAcceptanceEntity records on top of the generic
 * IBaseService typed to that entity. On top of what it inherits, it adds bulk save and delete,
 * lookup by a contract id, handling of a sign-sync callback read from a raw servlet request, a
 * bill push that takes a CooperateVO and a request URL, a status update that returns a Boolean,
 * and a bill count per organisation and date.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceSubVO;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.ibatis.annotations.Param;
import org.springframework.web.bind.annotation.RequestMethod;

public interface IRentAcceptanceService extends IBaseService<RentAcceptanceEntity> {
    void saveOrUpdates(RentAcceptanceEntity param);

    RentAcceptanceEntity selectByContractId(Long id);

    void deletes(List<RentAcceptanceVO> ids);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    public boolean pushBillToSupCenter(String billType, Long billId, Long orgId, String billCode, CooperateVO cooperateVO, String requestUrl);

    Boolean updateSupplierStatus(Long id, String syncStatus, String errorMsg, RequestMethod requestType, String reason, String userName, String userCode);

    Integer countBillNum(Long orgId, Date date);

    List<RentAcceptanceSubVO> refRentAcceptanceDataDetail(Page<RentAcceptanceSubVO> page, @Param("ew") QueryWrapper queryWrapper);
}
