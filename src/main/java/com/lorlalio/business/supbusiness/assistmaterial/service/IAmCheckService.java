/*
 * Service contract for check entities that extends the base service with bill operations returning
 * String results. It also declares paired submit and back operations over lists of check-detail
 * entities, and the state pair of these is also keyed by a Long order id.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckDetailEntity;
import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckEntity;
import com.lorlalio.business.supbusiness.assistmaterial.vo.AmCheckVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IAmCheckService extends IBaseService<AmCheckEntity> {

    /**
     * It takes the raw servlet request, so an implementation reads the bill data from the request
     * itself and not from a typed argument.
     */
    public String saveSyncBill(HttpServletRequest request);

    public String updateBillConfirmState(AmCheckVO entity);

    public String billDel(AmCheckEntity entity);

    public void submitChangeCheckNums(List<AmCheckDetailEntity> checkDetailList);

    public void backChangeCheckNums(List<AmCheckDetailEntity> checkDetailList);

    public void submitChangeCheckState(Long orderId, List<AmCheckDetailEntity> checkDetailList);

    public void backChangeCheckState(Long orderId, List<AmCheckDetailEntity> checkDetailList);
}
