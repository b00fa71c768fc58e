/*
 * Service over budget project detail rows that hands its queries to the mapper. Only
 * queryPackageList first turns the comma-separated paramStr into package filters.
 */
package com.lorlalio.business.zdscost.service.impl;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.mapper.BudgetProjectDetailMapper;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailService;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailPackageVO;
import com.lorlalio.business.zdscost.vo.query.BudgetProjectDetailQueryVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * 预算项目明细  服务实现类
 */
@Service("budgetProjectDetailService")
public class BudgetProjectDetailServiceImpl extends BaseServiceImpl<BudgetProjectDetailMapper, BudgetProjectDetailEntity> implements IBudgetProjectDetailService {

    /**
     * paramStr is read as in the api's queryList: "bigPackCode,bigPackName,packageFlag,packCode,packName";
     * its packageFlag ("engineering" or "material"), code and name pick the packages.
     */
    @Override
    public List<Map> queryPackageList(Page<Map> page, BudgetProjectDetailQueryVO param) {
        // Positions 0 and 1 are not read, and a blank part becomes null. For
        // "B1,Big,material,M1,Pipe" the filters are material, M1 and Pipe. For
        // "B1,Big,material,M1," String.split drops the trailing empty part, leaving four parts, so
        // packageName is null. An empty paramStr gives no filters at all.
        String[] split = StringUtils.isEmpty(param.getParamStr()) ? new String[0] : param.getParamStr().split(",");
        String packageFlag = split.length > 2 && StringUtils.isNotBlank(split[2]) ? split[2] : null;
        String packageCode = split.length > 3 && StringUtils.isNotBlank(split[3]) ? split[3] : null;
        String packageName = split.length > 4 && StringUtils.isNotBlank(split[4]) ? split[4] : null;
        // projectSid comes from the query object, not from paramStr, and absent filters are passed
        // as null.
        return this.baseMapper.queryPackageList(page, param.getProjectSid(), packageFlag, packageCode, packageName);
    }

    @Override
    public List<BudgetProjectDetailPackageVO> queryPackageTree(Long id) {
        return this.baseMapper.queryPackageTree(id);
    }

    @Override
    public List<String> queryItemCodeList(Long budgetId, Long changeId) {
        return this.baseMapper.queryItemCodeList(budgetId, changeId);
    }
}
