/*
 * Service contract for OutRecordEntity covering saving and deleting out-store records, sign-status
 * updates, pushes, sync from request data, paged contract and project queries, and helpers for sub
 * entities. Several methods take an HttpServletRequest and read their input from it, while the
 * others take an OutRecordVO, an OutRecordEntity or plain ids.
 */
package com.lorlalio.business.zdssupbusiness.material.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordEntity;
import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordSubVO;
import com.lorlalio.business.zdssupbusiness.material.vo.OutRecordVO;
import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.vo.RecordReturnVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

public interface IOutRecordService extends IBaseService<OutRecordEntity> {

    boolean saveOutStore(HttpServletRequest request);

    boolean saveAcceptOutStore(HttpServletRequest request);

    boolean delOutStore(OutRecordVO vo);

    boolean delAcceptOutStore(HttpServletRequest request);

    boolean deleteOutStore(Long endOutNum);

    IPage<OutRecordVO> queryOutStoreList(QueryParam queryParam);

    OutRecordVO saveSignStatus(OutRecordVO vo);

    OutRecordVO saveSignAcceptStatus(OutRecordVO vo);

    String updateBillSupSignSyncInfo(HttpServletRequest request);

    boolean pushBillToSupCenter(OutRecordEntity vo);

    CommonResponse<String> updatePushBill(OutRecordEntity vo);

    /**
     * Returns one IPage of RecordReturnVO rows; pageNo and pageSize are boxed Integers and the
     * time bounds are passed as Strings.
     */
    IPage<RecordReturnVO> queryContractList(Integer pageNo, Integer pageSize, String keyword, String startTime, String endTime);

    IPage<RecordReturnVO> queryProjectList(Integer pageNo, Integer pageSize, String keyword, String startTime, String endTime);

    /**
     * isAccept picks between two modes for the same PickReturnEntity, and the result comes back as
     * a String.
     */
    String intoOutNum(PickReturnEntity pickReturn,boolean isAccept);

    /**
     * Turns a list of OutRecordSubVO into a list of OutRecordSubEntity.
     */
    List<OutRecordSubEntity> getNewSurplusNum(List<OutRecordSubVO> newOutRecordSubs);

    void syncSignAcceptStatus(OutRecordEntity record);
}
