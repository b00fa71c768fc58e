package com.lorlalio.business.steelstructure.proother.contract.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.profinance.vo.ContractPaymentResultVO;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.proother.contract.vo.ContractVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @Description 其他合同服务接口类
 */
public interface IProotherContractService extends IBaseService<ProotherContractEntity> {

    /**
     * 新增并生效
     * @param contractVO
     * @return
     */
    ContractVO insertOrUpdate(ContractVO contractVO, String formEdit, Boolean commitStatu);

    /**
     * Counterpart of IProotherChangeService.getLinkUrl for a contract VO.
     */
    String getLinkUrl(ContractVO vo);

    /**
     * 补充协议生效后写合同前的控制（合同期内新增金额控制）
     * @param contractVO
     * @return
     */
    List<ParamsCheckVO> supplementMnyCtrl(ContractVO contractVO, Boolean writeFlag);

    /**
     * 根据法人主体和查询条件，查询合同金额
     * @param queryParam
     * @return
     */
    Map<String, Object> countContractAmount(QueryParam queryParam);

    /**
     * 查询详情
     * @param contractId
     * @return
     */
    ContractVO queryDetail(Long contractId);

    /**
     * 补充协议编辑查询明细条款等
     * @param id
     * @return
     */
    ContractVO querySupplementRecord(Long id);

    /**
     * 保存或更新
     *
     * @param contractVO
     * @param commitStatu
     */
    ContractVO saveOrUpdateSupplement(ContractVO contractVO, Boolean commitStatu);

    /**
     * 查询已生效合同，生成补充协议
     * @param contractId
     * @return
     */
    ContractVO addConvertByConId(Long contractId);

    /**
     * 是否可编辑补充协议
     * @param contractId
     * @return
     */
    Boolean addSupplementFlag(Long contractId);

    /**
     * 删除合同附件
     * @param id
     * @param fileId
     * @return
     */
    Boolean delContractFile(Long id, String fileId);

    /**
     * 删除合同行
     * @param ids
     * @return
     */
    CommonResponse<String> deleteByIds(List<ContractVO> ids);

    /**
     * 推送合同
     * @param contractVO
     * @return
     */
    boolean pushContract(ContractVO contractVO);

    /**
     * 根据id删除合同(并修改合同池数据)
     * @param id
     * @return
     */
    String delContractFromPool(Long id);

    /**
     * 删除一个合同附件Id
     * @param fileId
     * @return
     */
    Integer deleteContractFileById(Long fileId);

    /**
     * 删除一个合同加水印附件id
     * @param id
     * @return
     */
    boolean delWatermarkContractFile(Long id);

    /**
     * 查询合同关联的付款申请
     * @param id
     * @return
     */
    CommonResponse<ContractPaymentResultVO> queryPaymentApplyList(Long id);

    /**
     * 其他合同导入
     *
     * @param request
     * @param response
     * @return
     */
    JSONObject excelImportInfo(HttpServletRequest request, HttpServletResponse response);

    /**
     * 其他合同关联项目id
     *
     * @param request
     * @param response
     * @return
     */
    JSONObject excelImportOtherInfo(HttpServletRequest request, HttpServletResponse response);

    /**
     * 修改合同的履约状态
     * @param performanceState
     * @param contractId
     * @return
     */
    boolean changeContractPerformanceState(String performanceState, Long contractId);

    /**
     * 推送给目标成本的合同信息接口
     * @param contractVO
     * @return
     */
    CommonResponse<String> pushTargetCost(ContractVO contractVO);

    /**
     * 获取合同备案类型
     * @return
     */
    String getFilingTypeConfig();

    /**
     * 校验参数
     * @param contractVO
     * @return
     */
    public List<ParamsCheckVO> checkParamsConstruction(ContractVO contractVO);
}
