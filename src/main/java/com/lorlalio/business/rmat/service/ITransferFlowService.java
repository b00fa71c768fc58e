/*
 * Declares the transfer status flow service. It inserts flows from a transfer or exit entity with
 * operation and state, or from VO lists, and deletes by ids. It also answers list queries by VOs
 * or QueryParam, looks up unallotted details, verifies a main id, and offers a delete that returns
 * a String.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.ExitEntity;
import com.lorlalio.business.rmat.bean.TransferEntity;
import com.lorlalio.business.rmat.bean.TransferFlowEntity;
import com.lorlalio.business.rmat.vo.TransferFlowVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 周转材料调配状态流水 服务类
 * </p>
 *
 */
public interface ITransferFlowService extends IBaseService<TransferFlowEntity> {
    public Boolean insertTransferFlow(TransferEntity entity, Integer operation, Integer state);

    public Boolean insertFlow(List<TransferFlowVO> flowVOS,Integer state);

    public Boolean insertExitFlow(ExitEntity entity, Integer operation, Integer state);

    /**
     * Takes a save or submit state, while delete below takes a state and returns a String.
     */
    public Boolean delFlow(List<Long> ids, Integer saveSubmitState);

    public List<TransferFlowVO> getListData(List<TransferFlowVO> flowVOS);//批量查询

    public List<TransferFlowVO> getAllList(QueryParam queryParam);//批量查询

    /**
     * Builds one TransferFlowVO from a list of entities.
     */
    public TransferFlowVO getFlowData(List<TransferFlowEntity> entityList);

    public TransferFlowVO queryUnAlllotDetail(Long queryId);

    List<TransferFlowVO> getUnAllotDetail(Long mainId, Long orgId);

    public Boolean verify(Long mainId, Integer state);


    public String delete(List<Long> ids, Integer state);
}
