package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherChangeEntity;
import com.lorlalio.business.proother.contract.vo.ChangeDetailVO;
import com.lorlalio.business.proother.contract.vo.ChangeVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Change bills of an other-contract. The approval callback calls effectiveSaveWriteContract for
 * offline-signed changes, passing the submit flag and false for signatureFlag, and calls
 * saveOrUpdate for all other changes.
 */
public interface IProotherChangeService extends IBaseService<ProotherChangeEntity> {

    /**
     * 变更合同签订时进行控制
     * @param changeVO
     * @param commitState 单据提交标识
     * @return
     */
    List<ParamsCheckVO> changeMnyCtrl(ChangeVO changeVO, Boolean commitState);

    /**
     * 查询变更合同明细、付款条件和其他费用
     * @param id
     * @return
     */
    ChangeVO queryDetailRecord(Long id);

    /**
     * 是否可编辑
     * @param id
     * @return
     */
    Boolean editChangeFlag(Long id);

    /**
     * 查询已生效合同，生成变更合同
     * @param contractId
     * @return
     */
    ChangeVO addConvertByConId(Long contractId, Long id);

    /**
     * 新增或编辑
     * @param changeVO
     * @param commitState 单据提交标识
     * @return
     */
     ChangeVO insertOrUpdate(ChangeVO changeVO, Boolean commitState);

    /**
     * Counterpart of IProotherContractService.getLinkUrl for a change bill VO.
     */
    String getLinkUrl(ChangeVO vo);

    /**
     * 查询详情
     * @param changeId
     * @return
     */
    ChangeVO queryDetail(Long changeId);

    /**
     * 删除合同行
     * @param ids
     * @return
     */
    CommonResponse<String> deleteById(Long ids);

    /**
     * 查询变更对比列表
     * @param changeId
     * @return
     */
    Map<String, Object> queryChangeCompare(Long changeId);

    /**
     * 查询变更回调
     * @param id 主合同id
     * @param changeId 变更id
     * @return
     */
    ChangeVO queryChangeRecord(Long id, Long changeId);

    /**
     * 保存或更新 写合同默认字段
     * @param id
     * @param billTypeCode
     * @param writeFlag 提交标识 true 代表提交操作
     * @return
     */
    CommonResponse<String> effectiveSaveWriteContract(Long id, String billTypeCode, Boolean writeFlag, boolean signatureFlag);

    /**
     * 根据id批量选用
     * @param ids
     * @return
     */
    List<ChangeDetailVO> selectUsefulByIds(List<Long> ids);

    /**
     * 变更建设单位控制
     * @param changeVO  变更单
     * @return
     */
    public Collection<? extends ParamsCheckVO> checkParamsConstruction(ChangeVO changeVO);
}
