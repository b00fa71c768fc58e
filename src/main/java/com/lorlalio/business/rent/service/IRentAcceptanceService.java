/*
 * Declares the operations on RentAcceptanceEntity records. It extends the generic IBaseService
 * with saving, lookup by contract id and deletion, plus calls that take a raw servlet request, or
 * an explicit URL with app credentials, to exchange bill data with another system.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentAcceptanceEntity;
import com.lorlalio.business.rent.vo.RentAcceptanceVO;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.RequestMethod;

public interface IRentAcceptanceService extends IBaseService<RentAcceptanceEntity> {

    /**
     * 保存租赁结算
     * @param rentAcceptanceEntity
     */
    void saveOrUpdates(RentAcceptanceEntity rentAcceptanceEntity);

    /**
     * 根据合同id查询租赁结算
     * @param id
     * @return
     */
    public RentAcceptanceEntity selectByContractId(Long id);

    /**
     * 删除租赁结算
     * @param rentAcceptanceVOS
     */
    void deletes(List<RentAcceptanceVO> rentAcceptanceVOS);

    /**
     * Takes the whole HttpServletRequest rather than parsed fields, so the implementation reads
     * its own input from it.
     */
    String updateBillSupSignSyncInfo(HttpServletRequest request);

    /**
     * 推送供应商中心
     */
    boolean pushBillToSupCenter(String billType, Long billId, Long companyId, String url, CooperateVO cooperate, String monthStr);

    /**
     * 修改状态到供应商中心
     */
    public Boolean  updateSupplierStatus(Long conId, String billType, String billStatus, RequestMethod requestMethod, String url,String appId, String appSecret);

    /**
     * Returns a boxed Integer, so the type allows a null result.
     */
    public Integer countBillNum(Long contractId, Date currBillDate);

    void delById(Long id);

}
