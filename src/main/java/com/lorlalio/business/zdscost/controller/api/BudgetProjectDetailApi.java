/*
 * Serves three POST endpoints for budget-project detail rows ("切包清单"). One is a callback that
 * writes material-recognition results back onto the detail rows of either a budget project or its
 * change record. That callback marks the bill as identified and releases a Redisson lock keyed by
 * the bill id. The other two are paged queries: a package list produced by the detail service, and
 * a detail list whose filters are built from the caller's comma-separated parameter string against
 * the newest matching budget project.
 */
package com.lorlalio.business.zdscost.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdscost.bean.BudgetProjectChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectDetailEntity;
import com.lorlalio.business.zdscost.bean.BudgetProjectEntity;
import com.lorlalio.business.zdscost.service.IBudgetProjectChangeService;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailChangeService;
import com.lorlalio.business.zdscost.service.IBudgetProjectDetailService;
import com.lorlalio.business.zdscost.service.IBudgetProjectService;
import com.lorlalio.business.zdscost.vo.BudgetProjectDetailVO;
import com.lorlalio.business.zdscost.vo.query.BudgetProjectDetailQueryVO;
import com.lorlalio.business.zdsmaterial.plan.conjecture.vo.MaterialConjectureVO;
import com.lorlalio.framework.cache.redissonlock.RedissonLocker;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("budgetProjectDetailApi")
@Api(value = "切包清单-查询Api", tags = "切包清单-查询Api")
public class BudgetProjectDetailApi implements Serializable {

    private static final long serialVersionUID = 1L;


    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBudgetProjectService budgetProjectService;
    @Autowired
    private IBudgetProjectDetailService detailService;
    @Autowired
    private IBudgetProjectChangeService budgetProjectChangeService;
    @Autowired
    private IBudgetProjectDetailChangeService detailChangeService;
    /**
     * Same service type as detailService; the query endpoints go through this field, while the
     * callback saves through detailService.
     */
    @Autowired
    private IBudgetProjectDetailService service;
    /**
     * Used here only to release the per-bill lock at the end of the recognition callback.
     */
    @Autowired
    private RedissonLocker redissonLocker;


    /**
     * 更新材料识别结果
     */
    @RequestMapping(value = "/updateMaterialConjecture", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> updateMaterialConjecture(@RequestBody List<MaterialConjectureVO> list) {
        // An empty or null list skips all work, yet the method still returns success.
        if (CollectionUtils.isNotEmpty(list)) {
            // Keys results by budget detail id; if two results share an id, the first one wins
            // through the merge function, so later duplicates are ignored.
            Map<Long, MaterialConjectureVO> map = list.stream().collect(Collectors.toMap(MaterialConjectureVO::getBudgetDetailId, student -> student,(k1, k2) -> k1));
            // The bill id is read from the first element only, so every element is treated as
            // belonging to that same bill.
            Long billId = list.get(0).getBillId();
            // Looks the bill up as a budget project first; only when none exists does the else
            // branch try the change table under the same id.
            BudgetProjectEntity entity = budgetProjectService.selectById(billId);
            if (entity != null) {
                List<BudgetProjectDetailEntity> detailEntities = new ArrayList<>();
                // Only detail rows whose id appears in the map are updated and saved; other rows
                // of the bill are left untouched.
                for (BudgetProjectDetailEntity detailEntity : entity.getBudgetProjectDetailList()) {
                    Long id = detailEntity.getId();
                    MaterialConjectureVO materialConjectureVO = map.get(id);
                    if(materialConjectureVO != null){
                        detailEntity.setMateType(materialConjectureVO.getMateType());
                        // Conjecture type "2" copies the actual material id, code, name and spec
                        // onto the row; any other value, including null, clears all four fields.
                        if("2".equals(materialConjectureVO.getConjectureMateType())){
                            detailEntity.setMaterialId(materialConjectureVO.getActualMaterialId());
                            detailEntity.setMaterialCode(materialConjectureVO.getActualMaterialCode());
                            detailEntity.setMaterialName(materialConjectureVO.getActualMaterialName());
                            detailEntity.setMaterialSpec(materialConjectureVO.getActualMaterialSpec());
                        }else{
                            detailEntity.setMaterialId(null);
                            detailEntity.setMaterialCode(null);
                            detailEntity.setMaterialName(null);
                            detailEntity.setMaterialSpec(null);
                        }
                        detailEntities.add(detailEntity);
                    }
                }
                if(CollectionUtils.isNotEmpty(detailEntities)){
                    detailService.saveOrUpdateBatch(detailEntities);
                }

                // Sets identification state to 2 for the bill even when no detail row matched and
                // nothing was saved.
                LambdaUpdateWrapper<BudgetProjectEntity> updateWrapper = new LambdaUpdateWrapper<>();
                updateWrapper.eq(BaseEntity::getId,billId);
                updateWrapper.set(BudgetProjectEntity::getIdentificationState,2);
                budgetProjectService.update(updateWrapper);
            }else {
                // Change-record path, which mirrors the budget-project branch field for field but
                // writes through the change services.
                BudgetProjectChangeEntity changeEntity = budgetProjectChangeService.selectById(billId);
                if(changeEntity != null){

                    List<BudgetProjectDetailChangeEntity> detailEntities = new ArrayList<>();
                    for (BudgetProjectDetailChangeEntity detailEntity : changeEntity.getBudgetProjectDetailList()) {
                        Long id = detailEntity.getId();
                        MaterialConjectureVO materialConjectureVO = map.get(id);
                        if(materialConjectureVO != null){
                            detailEntity.setMateType(materialConjectureVO.getMateType());
                            if("2".equals(materialConjectureVO.getConjectureMateType())){
                                detailEntity.setMaterialId(materialConjectureVO.getActualMaterialId());
                                detailEntity.setMaterialCode(materialConjectureVO.getActualMaterialCode());
                                detailEntity.setMaterialName(materialConjectureVO.getActualMaterialName());
                                detailEntity.setMaterialSpec(materialConjectureVO.getActualMaterialSpec());
                            }else{
                                detailEntity.setMaterialId(null);
                                detailEntity.setMaterialCode(null);
                                detailEntity.setMaterialName(null);
                                detailEntity.setMaterialSpec(null);
                            }
                            detailEntities.add(detailEntity);
                        }
                    }
                    if(CollectionUtils.isNotEmpty(detailEntities)){
                        detailChangeService.saveOrUpdateBatch(detailEntities);
                    }

                    LambdaUpdateWrapper<BudgetProjectChangeEntity> updateWrapper = new LambdaUpdateWrapper<>();
                    updateWrapper.eq(BaseEntity::getId,billId);
                    updateWrapper.set(BudgetProjectChangeEntity::getIdentificationState,2);
                    budgetProjectChangeService.update(updateWrapper);
                }
            }


            logger.info("updateMaterialConjecture回调-------{}---------",billId);
            // The lock key is "AiMaterialKey_" plus the bill id, e.g. "AiMaterialKey_42". It is
            // unlocked even when neither table holds the bill.
            String lockKey = "AiMaterialKey_" + billId;
            redissonLocker.unlock(lockKey);
        }
        return CommonResponse.success("更新物料识别结果数据成功！");
    }



    @ApiOperation(value = "项目费用包接口")
    @RequestMapping(value = "/queryPackageList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<Map>> queryPackageList(@RequestBody BudgetProjectDetailQueryVO queryVO) {
        if (queryVO.getProjectSid() == null || queryVO.getPageSize() == null || queryVO.getPageIndex() == null) {
            throw new BusinessException("参数项目ID[projectId/projectSid]不能为空！");
        }
        if (queryVO.getPageSize() == null) {
            throw new BusinessException("参数每页行数[pageSize]不能为空！");
        }
        if (queryVO.getPageIndex() == null) {
            throw new BusinessException("参数页码[pageIndex]不能为空！");
        }
        // Page index and size are converted to int, so values beyond the int range would wrap.
        Page<Map> page = new Page<>(queryVO.getPageIndex().intValue(), queryVO.getPageSize().intValue());
        List<Map> list = service.queryPackageList(page, queryVO);
        // 处理List，确保所有map对象包含相同的键
        String[] keys = {"materialCode", "materialId", "materialName", "materialSpec"};
        // A row returned as {materialCode: "M1"} gains materialId, materialName and materialSpec
        // mapped to null, while existing values are never overwritten.
        for (Map map : list) {
            for (String key : keys) {
                if (!map.containsKey(key)) {
                    map.put(key, null);
                }
            }
        }
        // Copies current, size and total from the Page object that was handed to queryPackageList,
        // then replaces its records with the padded list.
        IPage<Map> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(list);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    @ApiOperation(value = "切包清单接口")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Page<BudgetProjectDetailVO>> queryList(@RequestBody BudgetProjectDetailQueryVO queryVO) {
        //1.检查参数
        if ((queryVO.getProjectId() == null) && (queryVO.getProjectSid() == null)) {
            throw new BusinessException("参数项目ID[projectId/projectSid]不能为空！");
        }
        LambdaQueryWrapper<BudgetProjectEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(null != queryVO.getProjectSid(), BudgetProjectEntity::getProjectSid, queryVO.getProjectSid());
        queryWrapper.eq(null != queryVO.getProjectId(), BudgetProjectEntity::getProjectId, queryVO.getProjectId());
        // Only bills in state 1 or 3 qualify, sorted newest first so that index 0 is the latest.
        queryWrapper.in(BudgetProjectEntity::getBillState, 1, 3);
        queryWrapper.orderByDesc(BudgetProjectEntity::getCreateTime);
        List<BudgetProjectEntity> list = budgetProjectService.list(queryWrapper);
        // When no bill matches, the budgetId filter below uses 1L.
        Long budgetId = 1L;
        if (CollectionUtils.isNotEmpty(list)) {
            budgetId = list.get(0).getId();
        }
        QueryParam queryParam = new QueryParam();
        // Paging is copied only when supplied; otherwise QueryParam keeps its own defaults.
        if (null != queryVO.getPageSize()) queryParam.setPageSize(queryVO.getPageSize());
        if (null != queryVO.getPageIndex()) queryParam.setPageIndex(queryVO.getPageIndex());
        Map<String, Parameter> params = queryParam.getParams();
        String paramStr = queryVO.getParamStr();
        if (StringUtils.isNotEmpty(paramStr)) {
            // Positional fields are big pack code, big pack name, list type, pack code and pack
            // name. Java's split drops trailing empty strings, so "A01,,engineering,," yields
            // length 3: a like-filter on bigPackCode "A01", no name filter, and
            // engineeringListFlag eq 1.
            String[] split = paramStr.split(",");
            if (split.length > 0 && StringUtil.isNotBlank(split[0])) {
                params.put("bigPackCode", new Parameter("like", split[0]));
            }
            if (split.length > 1 && StringUtil.isNotBlank(split[1])) {
                params.put("bigPackName", new Parameter("like", split[1]));
            }
            if (split.length > 2 && StringUtil.isNotBlank(split[2])) {
                // Any non-blank third field other than "engineering" selects the material list
                // flag instead.
                if ("engineering".equals(split[2])) {
                    params.put("engineeringListFlag", new Parameter("eq", 1));
                } else {
                    params.put("materialListFlag", new Parameter("eq", 1));
                }
            }
            String packCodeSql = null;
            if (split.length > 3 && StringUtil.isNotBlank(split[3])) {
                // 转义后拼入SQL条件
                String packCode = split[3].replace("\\", "\\\\").replace("'", "''");
                packCodeSql = "(engineering_pack_code = '" + packCode + "' or material_pack_code = '" + packCode + "' )";
                params.put("SQL", new Parameter("sql", packCodeSql));
            }
            if (split.length > 4 && StringUtil.isNotBlank(split[4])) {
                String packName = split[4].replace("\\", "\\\\").replace("'", "''");
                String packNameSql = "(engineering_pack_name = '" + packName + "' or material_pack_name = '" + packName + "' )";
                // Both conditions share the "SQL" key, so when a pack code was given this put
                // overwrites it with "codeSql and nameSql" rather than losing the code condition.
                params.put("SQL", new Parameter("sql", packCodeSql == null ? packNameSql : packCodeSql + " and " + packNameSql));
            }
        }
        // These filters are always applied: current tenant, the chosen budget id, and changeType
        // not equal to "2".
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        params.put("budgetId", new Parameter("eq", budgetId));
        params.put("changeType", new Parameter("ne", "2"));
        // Each in-filter is added only when the list is non-null.
        if (null != queryVO.getMaterialPackIds()) {
            params.put("materialPackId", new Parameter("in", queryVO.getMaterialPackIds()));
        }
        if (null != queryVO.getMaterialPackCodes()) {
            params.put("materialPackCode", new Parameter("in", queryVO.getMaterialPackCodes()));
        }
        if (null != queryVO.getBudgetDetailIds()) {
            params.put("id", new Parameter("in", queryVO.getBudgetDetailIds()));
        }
        IPage<BudgetProjectDetailEntity> entityIPage = service.queryPage(queryParam, false);
        Page<BudgetProjectDetailVO> pageData = new Page<>(entityIPage.getCurrent(), entityIPage.getSize(), entityIPage.getTotal());
        List<BudgetProjectDetailVO> detailVOS = BeanMapper.mapList(entityIPage.getRecords(), BudgetProjectDetailVO.class);
        for (BudgetProjectDetailVO detailVO : detailVOS) {
            // Appends the code directly to the name when a code exists, e.g. name "Steel" and code
            // "M01" give "SteelM01"; with a null code the name is kept as is.
            detailVO.setMaterialPackName(null != detailVO.getMaterialPackCode() ? detailVO.getMaterialPackName() + detailVO.getMaterialPackCode() : detailVO.getMaterialPackName());
            detailVO.setEngineeringPackName(null != detailVO.getEngineeringPackCode() ? detailVO.getEngineeringPackName() + detailVO.getEngineeringPackCode() : detailVO.getEngineeringPackName());
        }
        pageData.setRecords(detailVOS);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


}
