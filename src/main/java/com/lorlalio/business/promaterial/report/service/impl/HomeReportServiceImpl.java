/*
 * Spring bean named homeReportService that answers the home report service calls by forwarding
 * each one unchanged to the HomeReportMapper held in the baseMapper inherited from
 * BaseServiceImpl. It holds no state of its own and adds no logic between the caller and the
 * query.
 */
package com.lorlalio.business.promaterial.report.service.impl;

import com.lorlalio.business.promaterial.contract.bean.ContractEntity;
import com.lorlalio.business.promaterial.report.mapper.HomeReportMapper;
import com.lorlalio.business.promaterial.report.service.IHomeReportService;
import com.lorlalio.business.promaterial.report.vo.MaterialTypeReportVO;
import com.lorlalio.business.promaterial.report.vo.TenantReportVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("homeReportService")
public class HomeReportServiceImpl extends BaseServiceImpl<HomeReportMapper, ContractEntity> implements IHomeReportService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public TenantReportVO getTenantNum(Long tenantId) {
        // The mapper's result is returned as is, so a null result from the query reaches the
        // caller unchanged.
        return baseMapper.getTenantNum(tenantId);
    }

    @Override
    public TenantReportVO getSupplierNum() {
        return baseMapper.getSupplierNum();
    }

    @Override
    public List<MaterialTypeReportVO> getMaterialTypeNum(List<String> innerCodes) {
        // innerCodes goes through without any null or empty check, so the bound statement decides
        // what those cases return.
        return baseMapper.getMaterialTypeNum(innerCodes);
    }

}
