package com.lorlalio.business.sub.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.sub.bean.SubSettleEntity;
import com.lorlalio.business.sub.vo.SubContractDetailVO;
import com.lorlalio.business.sub.vo.SubParamsCheckVO;
import com.lorlalio.business.sub.vo.SubSettleCheckParamsVO;
import com.lorlalio.business.sub.vo.SubSettleDetailVO;
import com.lorlalio.business.sub.vo.SubSettleRecordVO;
import com.lorlalio.business.sub.vo.SubSettleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 分包合同结算 服务类
 * </p>
 *
 */
public interface ISubSettleService extends IBaseService<SubSettleEntity> {

    /**
     * 保存对象
     *
     * @param subSettleVO 实体对象
     * @return SubSettleVO
     */
    SubSettleVO insertOrUpdate(SubSettleVO subSettleVO);

    /**
     * 单条查询明细
     *
     * @param id 主键ID
     * @param isDetail
     * @return SubSettleVO
     */
    SubSettleVO queryDetail(Long id, Boolean isDetail);

    /**
     * 列表查询分包合同结算
     *
     * @param queryParam 查询条件
     * @return CommonResponse<IPage<SubSettleVO>>
     */
    CommonResponse<IPage<SubSettleVO>> queryListVOs( QueryParam queryParam);

    /***
     * 删除数据
     * @param subSettleVOList 实体对象
     * @return CommonResponse<String>
     */
    CommonResponse<String> deleteByIds(List<SubSettleVO> subSettleVOList);

    /**
     * 判断是否为历史数据
     */
    SubSettleRecordVO queryDetailRecord(Long id);

    /**
     * 查询结算信息中的明细(通过合同id，条件id)
     */
    SubSettleVO queryDetailAdd(Long id);

    /**
     * 查询分包合同结算信息
     * @param queryParam 查询条件
     * @param usePage 分页标志（true：分页，false：不分页）
     */
    JSONObject querySubSettleVOList(QueryParam queryParam, boolean usePage);

    /**
     * 根据合同ID，判断合同是否有未完成推送成本的结算信息，如果有，下推后立即上推成本
     * @param subSettleVO
     * @return CommonResponse<SubSettleVO>
     */
    CommonResponse<SubSettleVO> pushCost(SubSettleVO subSettleVO);

    /**
     * 下推成本(待推送->审核通过后)
     * @param settleEntity
     */
    public void costPush(SubSettleEntity settleEntity);

    /**
     * 上推成本(已推送->成本侧冲销后)
     * @param costBillId
     */
    public void pullCost(Long costBillId);

    /**
     * 计算工程量和本期应付款
     * @param type
     * @param applyNum
     * @param applyMny
     * @return
     */
    SubParamsCheckVO checkParams(Integer type, BigDecimal applyNum, BigDecimal applyMny);

    /**
     * 获取合同已结算金额、数量
     * @param subSettleVO 查询参数
     * @return subSettleVO
     */
    SubSettleVO getSumSettleNumInfo(SubSettleVO subSettleVO);

    /**
     * 获取合同已结算金额、数量
     * @param list 查询参数
     * @return List<SubContractDetailVO>
     */
    List<SubContractDetailVO> getSumSettleNum(List<SubContractDetailVO> list);

    /**
     * 清单查询结算历史
     * @param subSettleDetailVO
     * @return
     */
    JSONObject querySettleDetailHistory(SubSettleDetailVO subSettleDetailVO);

    /**
     * 数据入库当日结算历史
     */
    void updateSettleDetailHistory();

    /**
     * 查询合同总安全费、实际用笵围经费
     */
    SubSettleVO queryProjectAndLaborMny(Long projectId, String laborName);

    /**
     * 校验是否超过议价
     */
    SubParamsCheckVO checkParamsByContractNumAndMny(SubSettleCheckParamsVO subSettleCheckParamsVO);

    /**
     * excel导入
     *
     * @param request
     * @param response
     * @return
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);
}
