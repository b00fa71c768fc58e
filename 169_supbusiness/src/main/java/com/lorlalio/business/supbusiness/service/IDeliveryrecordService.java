/*
 * Service contract for supply records: IBaseService operations plus sign-status update, delete,
 * and save with an uploaded file.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.DeliveryrecordEntity;
import com.lorlalio.business.supbusiness.vo.DeliveryrecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IDeliveryrecordService extends IBaseService<DeliveryrecordEntity> {

    DeliveryrecordVO updateSignStatus(DeliveryrecordVO deliveryrecordVO);

    Boolean delSupDeliveryRecord(DeliveryrecordVO deliveryrecordVO);

    /**
     * Form fields arrive in the raw request beside the multipart file, not in a VO.
     */
    Boolean saveDeliveryRecord(HttpServletRequest req, MultipartFile file);


}
