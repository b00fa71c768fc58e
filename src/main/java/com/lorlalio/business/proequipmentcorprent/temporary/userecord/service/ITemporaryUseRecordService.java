/*
 * Declares what the header service offers beyond the inherited base service: a paged query
 * returning VOs, pushing a bill of a given type and updating a pushed bill, handling sign sync
 * info taken from an HTTP request, and parameter checks on a VO. One check returns a single
 * result, while the money, supplier money and construction checks each return a list. The
 * interface carries no code, so call order and state belong to its implementation.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.userecord.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.bean.TemporaryUseRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.userecord.vo.TemporaryUseRecordVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface ITemporaryUseRecordService extends IBaseService<TemporaryUseRecordEntity> {
    public IPage<TemporaryUseRecordVO> queryData(QueryParam param);

    public boolean pushBillToSupCenter(TemporaryUseRecordEntity entity, String billType);

    public CommonResponse<String> updatePushBill(TemporaryUseRecordEntity entity, String billType);

    /**
     * Takes the raw servlet request, so reading the incoming data is left to the implementation,
     * and it answers with a plain String, not a CommonResponse.
     */
    public String updateBillSupSignSyncInfo(HttpServletRequest request);

    public ParamsCheckVO checkParams(TemporaryUseRecordVO vo);

    public List<ParamsCheckVO> checkParamsMny(TemporaryUseRecordVO vo);

    public List<ParamsCheckVO> checkParamsSupplierMny(TemporaryUseRecordVO vo);

    public List<ParamsCheckVO> checkParamsConstruction(TemporaryUseRecordVO vo);
}
