/*
 * Answers per-project totals for other expense contracts. getOtherContract and totalContractMny
 * build MyBatis-Plus QueryWrapper aggregates. Contract sums run through this service's inherited
 * getMap on OtherContractMapper, and settlement sums run through the injected IOtherSettleService.
 * Both filter bill_state by the shared EFFECTIVE_STATES list. getMonthOtherMny and fetchSjzcje
 * hand their arguments straight to custom OtherContractMapper queries.
 */
package com.lorlalio.business.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.bean.OtherSettleEntity;
import com.lorlalio.business.other.mapper.OtherContractMapper;
import com.lorlalio.business.other.service.IOtherContractService;
import com.lorlalio.business.other.service.IOtherSettleService;
import com.lorlalio.business.other.vo.OtherContractVO;
import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.other.vo.SqlParam;
import com.lorlalio.business.othprice.vo.PicketageVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 其他支出合同。生效的合同与结算单是已提交（3）或审批通过（1）的。
 * Methods that no line of the program calls throw UnsupportedOperationException.
 */
@Service("otherContractService")
public class OtherContractServiceImpl extends BaseServiceImpl<OtherContractMapper, OtherContractEntity> implements IOtherContractService {

    /**
     * Bound into every IN filter on bill_state below, so changing it changes all the totals at
     * once. Arrays.asList makes the list fixed-size, so calling add or remove on it throws.
     */
    private static final List<Integer> EFFECTIVE_STATES = Arrays.asList(1, 3);

    /**
     * Needed because the settlement sum targets the settle table, which this service's own getMap,
     * bound to OtherContractMapper, does not query.
     */
    @Autowired
    private IOtherSettleService settleService;

    @Override
    public List<OtherProjectReportVo> getMonthOtherMny(Long id, Integer month) {
        return baseMapper.getMonthOtherMny(id, month);
    }

    /**
     * Although the interface names the parameter contractId, both queries match it against
     * project_id. Example: effective contracts of 100 and 50, plus a state-0 contract of 70, and
     * one approved settlement of 40, give num 2, mny 150 and settleMny 40.
     */
    @Override
    public OtherProjectReportVo getOtherContract(Long projectId) {
        QueryWrapper<OtherContractEntity> contracts = new QueryWrapper<>();
        // IFNULL turns the NULL sum over no rows into 0, and COUNT(*) is 0 there too, so the
        // parsing below gets numbers even for a project without contracts.
        contracts.select("COUNT(*) AS num", "IFNULL(SUM(contract_tax_mny), 0) AS mny")
                .eq("project_id", projectId).in("bill_state", EFFECTIVE_STATES);
        Map<String, Object> contract = getMap(contracts);
        QueryWrapper<OtherSettleEntity> settles = new QueryWrapper<>();
        settles.select("IFNULL(SUM(settle_tax_mny), 0) AS settleMny")
                .eq("project_id", projectId).in("bill_state", EFFECTIVE_STATES);
        Map<String, Object> settle = settleService.getMap(settles);
        OtherProjectReportVo vo = new OtherProjectReportVo();
        // The values go through toString because their Java type depends on the JDBC driver. The
        // map keys must match the AS aliases in the selects above.
        vo.setNum(Integer.valueOf(contract.get("num").toString()));
        vo.setMny(new BigDecimal(contract.get("mny").toString()));
        vo.setSettleMny(new BigDecimal(settle.get("settleMny").toString()));
        return vo;
    }

    @Override
    public BigDecimal totalContractMny(OtherContractVO contractVO) {
        QueryWrapper<OtherContractEntity> wrapper = new QueryWrapper<>();
        wrapper.select("IFNULL(SUM(contract_tax_mny), 0) AS mny")
                .eq("project_id", contractVO.getProjectId()).in("bill_state", EFFECTIVE_STATES);
        // A project with no effective contracts gives 0 here; only the projectId of contractVO is
        // read.
        return new BigDecimal(getMap(wrapper).get("mny").toString());
    }

    @Override
    public BigDecimal fetchSjzcje(Long projectId) {
        // Both exclusion arguments of the mapper query are passed as null.
        return baseMapper.fetchSjzcje(projectId, null, null);
    }

    /**
     * Throws instead of returning a failed CommonResponse, so checking the response does not
     * protect callers.
     */
    @Override
    public CommonResponse<OtherContractVO> saveOrUpdate(OtherContractVO contractVO) {
        throw new UnsupportedOperationException();
    }

    @Override
    public OtherContractVO queryDetail(Long id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam queryParam) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> queryPrePayWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> queryTaxWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> queryPayWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException();
    }

    @Override
    public List<Map<String, Object>> querySettleWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PicketageVO countContractNumAndMnyByEnquiry(Long... id) {
        throw new UnsupportedOperationException();
    }
}
