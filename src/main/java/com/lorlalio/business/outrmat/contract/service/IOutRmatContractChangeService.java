package com.lorlalio.business.outrmat.contract.service;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractChangeVO;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractChangeRecordVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import org.springframework.web.bind.annotation.RequestBody;

/**
 * 外部租赁合同变更 服务类
 */
public interface IOutRmatContractChangeService extends IBaseService<OutRmatContractChangeEntity> {

    /**
     * 保存获取修改
     *
     * @param outRmatContractChange
     * @return
     */
    OutRmatContractChangeVO saveOrUpdate(@RequestBody OutRmatContractChangeVO outRmatContractChange);

    /**
     * 记录变更
     *
     * @param contractId 合同id
     * @return
     */
    OutRmatContractChangeRecordVO queryChangeRecord(Long contractId);

    /**
     * 查询变更与合同对比
     *
     * @param contractId 合同id
     * @return
     */
    OutRmatContractChangeVO queryContractRecordDetail(Long contractId);

    /**
     * 生效状态改变存在合同编号生成合同编号
     *
     * @param changeId     变更id
     * @param contractCode 合同编号
     * @param isEffective
     * @param isWrite
     * @return
     */
    CommonResponse<String> effectiveSaveWriteContract(Long changeId, String contractCode, Boolean isEffective, Boolean isWrite);

    /**
     * 删除变更
     *
     * @param list 变更实体
     */
    void deleteByIds(List<OutRmatContractChangeVO> list);

    /**
     * 合同变更前后对比
     *
     * @param id 变更id
     * @return
     */
    Map<String, Object> queryChangeCompare(Long id);

    /**
     * 合同价格推送
     *
     * @param contractVO
     * @param effectStatus
     * @return
     */
    Boolean pushContract(OutRmatContractVO contractVO, String effectStatus);

    /**
     * 合同价格校验
     *
     * @param changeVO
     * @return
     */
    ParamsCheckVO checkParams(OutRmatContractChangeVO changeVO);

    /**
     * Returns a list, where checkParams returns a single ParamsCheckVO for the same change VO, so
     * callers must handle an empty list.
     */
    List<ParamsCheckVO> historyPriceCtrlContractPrice(OutRmatContractChangeVO changeVO);
}
