package com.lorlalio.business.sub.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.sub.bean.SubContractEntity;
import com.lorlalio.business.sub.vo.SubContractDetailVO;
import com.lorlalio.business.sub.vo.SubContractVO;
import com.lorlalio.business.sub.vo.SubProjectReportVo;
import com.lorlalio.business.sub.vo.SubProjectSettleNumVO;
import com.lorlalio.business.sub.vo.SubSqlParam;
import com.lorlalio.business.sub.vo.warn.SubWarnVo;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 合同 服务类
 * </p>
 *
 */
public interface IContractService extends IBaseService<SubContractEntity> {

    /**
     * 保存对象
     *
     * @param subContractVO 实体对象
     * @return SubContractVO
     */
    SubContractVO insertOrUpdate(SubContractVO subContractVO);

    /**
     * 单条查询明细
     * @param id 主键ID
     * @param isDetail
     * @return SubContractVO
     */
    SubContractVO queryDetail(Long id, Boolean isDetail);

    /***
     * 删除数据
     * @param subContractVOList 实体对象
     * @return CommonResponse<String>
     */
    CommonResponse<String> deleteByIds(List<SubContractVO> subContractVOList);

    /**
     * 列表查询分包合同管理
     * @param queryParam
     * @return
     */
    CommonResponse<IPage<SubContractVO>> queryListVOs( QueryParam queryParam);

    /**
     * 列表数据统计 - 考勤查询接口使用
     *
     * @param param
     * @return
     */
    Map<String, Object> countContractAmount(QueryParam param);

    /**
     * Unlike queryDetail's Boolean, isDetail is a primitive boolean here. Passing a null Boolean
     * therefore throws a NullPointerException on unboxing instead of reaching the implementation.
     * The explicit public modifier changes nothing, because interface methods are public anyway.
     */
    public SubContractVO queryRecordDetail(Long id, boolean isDetail);

    /**
     * Takes a contract id and a project file name and returns detail rows as SubContractDetailVO.
     */
    List<SubContractDetailVO> refContractDetail(Long contractId, String projectFileName);

    /**
     * excel导入
     *
     * @param request
     * @param response
     * @return
     */
    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * 分包合同总额达到占比而预警
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> payMnyWarn(List<SubSqlParam> sqlParamList);

    /**
     * 分包合同预付款达到占比而预警 type
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> prePayMnyWarn(List<SubSqlParam> sqlParamList);

    /**
     * 分包合同结算金额达到占比而预警 type
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> finishMnyWarn(List<SubSqlParam> sqlParamList);

    /**
     * 累计付款已超过累计开具厂商发票金额的付款比例而预警 type
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> invoicePayMnyWarn(List<SubSqlParam> sqlParamList);

    /**
     * 累计开厂商发票已超过分包合同额的开票比例 而预警 type
     * @param sqlParamList 查询类型参数
     * @return
     */
    List<Map<String,Object>> invoiceContractMnyWarn(List<SubSqlParam> sqlParamList);

    /**
     * 工程数字大屏-租户合同总额
     * @param tenantIds
     * @return
     */
    List<SubWarnVo> subProjectOutMny(List<Long> tenantIds);
    /**
     * 项目数字大屏-近12个月分包签约金额
     * @param projectId 项目ID
     * @return
     */
    List<SubProjectReportVo> getMonthSubMny(Long projectId,Integer lastDay);
    /**
     * 项目数字大屏-当前分包协议金额及合同签约人数
     * @param projectId 项目ID
     * @return
     */
    SubProjectReportVo getSubContract(Long projectId);
    /**
     * 项目数字大屏-当前分包结算人数
     * @param projectIds 项目ID
     * @return
     */
    List<SubProjectSettleNumVO> getSubSettleNum(List<Long> projectIds);

    /**
     * 临时设置 实际造成金额
     *
     * @param projectId
     * @return java.math.BigDecimal
     */
    BigDecimal fetchSjzcje(Long projectId);

    /**
     * Takes the framework QueryParam, while the mapper method of the same name takes a
     * QueryWrapper bound as "ew". The IPage given here is the object a paged query fills with its
     * total count.
     */
    List<SubContractDetailVO> queryApplySubCount(IPage page, QueryParam queryParam);
}
