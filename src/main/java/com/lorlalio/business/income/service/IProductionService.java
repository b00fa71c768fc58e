package com.lorlalio.business.income.service;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.income.bean.ProductionEntity;
import com.lorlalio.business.income.history.ProductionHistoryVo;
import com.lorlalio.business.income.vo.ProductionDetailVo;
import com.lorlalio.business.income.vo.ProductionVo;
import com.lorlalio.business.income.vo.report.ProductionReportVO;
import com.lorlalio.business.market.vo.ProjectRegisterVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 产值填报单服务接口类。
 *
 */
public interface IProductionService extends IBaseService<ProductionEntity> {
    /**
     * Returns the saved record inside a CommonResponse rather than the bare ProductionVo.
     */
    public CommonResponse<ProductionVo> saveOrUpdate(ProductionVo productionVo);

    public ProductionVo queryDetail(Long id);

    /**
     * Takes a list, so several production records can be removed in one call.
     */
    public void deleteProduction(List<ProductionVo> productionVos);

    public ProductionHistoryVo queryProductionHistory(Long id);

    List<ProductionDetailVo> detailRef(Long referId);

    //查询分项明细历史删除中的数据
    public Map<Long, ProductionDetailVo> queryProductionDetailHistory(ProductionDetailVo detailVo);

    //根据project_id 查询产值填报单
    public ProductionVo queryInfoProjectId(Long id);

    CommonResponse<JSONObject> excelImport(HttpServletRequest request, HttpServletResponse response);

    /**
     * Both the input and the output are project register records, linked by id.
     */
    List<ProjectRegisterVO> queryNoProductionProject(List<Long> projectRegisterIds);

    /**
     * The Boolean aFalse is passed through to the report query. The result is an untyped
     * JSONObject.
     */
    public JSONObject queryProductionReport(QueryParam queryParam, Boolean aFalse);

    /**
     * Takes the same QueryParam as queryProductionReport but returns a typed list for export.
     */
    public List<ProductionReportVO> excelExportProductionReport(QueryParam queryParam);
}
