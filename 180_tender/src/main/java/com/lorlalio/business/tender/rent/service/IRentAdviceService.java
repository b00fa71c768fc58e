/*
 * Declares service operations on RentAdviceEntity records on top of IBaseService. These add a
 * status change with a remark that returns a CommonResponse<String>, a send step returning a
 * String, and a list of RentAdviceVO looked up by a Long id.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentAdviceEntity;
import com.lorlalio.business.tender.rent.vo.RentAdviceVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IRentAdviceService extends IBaseService<RentAdviceEntity> {

    CommonResponse<String> changeStatus(Long id, int status,String remark);

    String sendAdvice(Long id);

    List<RentAdviceVO> queryAdviceList(Long id);
}
