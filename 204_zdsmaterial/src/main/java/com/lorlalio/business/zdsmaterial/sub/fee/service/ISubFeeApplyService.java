/*
 * Service contract for fee applications that goes beyond IBaseService. It pushes a bill out and
 * returns a Long, takes sync calls as raw HttpServletRequest objects, and updates the apply type.
 * It also runs two Boolean validations and passes through the mapper's count, list and per-linker
 * amount queries.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubFeeApplyEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubFeeApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface ISubFeeApplyService extends IBaseService<SubFeeApplyEntity> {

    Long pushBillToSupCenter(SubFeeApplyEntity source);

    Long saveSyncBill(HttpServletRequest request);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    String updateApplyType(SubFeeApplyVO subFeeApplyVO);

    Boolean validateApplying(SubFeeApplyVO subFeeApplyVO);

    Boolean validateApplyMny(SubFeeApplyVO subFeeApplyVO);

    int pageCount(Map<String, Object> params);

    List<JSONObject> pageList(Map<String, Object> params);

    BigDecimal thisYearApplyMny(Long linkerId, String linkerSid, Long supplierId);
}
