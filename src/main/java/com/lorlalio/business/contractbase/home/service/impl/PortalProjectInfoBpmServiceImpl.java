/*
 * Turns an approved project basic-info bill into a project-set record in the market project
 * library. Only afterApprovalProcessor does work; every other workflow hook returns success. It
 * loads the bill, fetches the market record linked to the bill id or starts a new one, and copies
 * the bill's fields onto it. Names are turned into ids through several dictionary lookups. The
 * record is then saved and, when the save returns data, pushed to the project pool. A failed fetch
 * or a failed save throws BusinessException.
 */
package com.lorlalio.business.contractbase.home.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.contractbase.home.bean.PortalProjectInfoEntity;
import com.lorlalio.business.contractbase.home.service.IPortalProjectInfoService;
import com.lorlalio.business.market.api.IPromarketProjectSetApi;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 项目基础信息维护表 服务实现类
 *
 */
@Service("portalProjectInfo")
public class PortalProjectInfoBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPortalProjectInfoService service;
    /**
     * Market-side API called up to three times in one approval: fetch the project-set by source
     * bill id, save or update it, then push it to the project pool.
     */
    @Autowired
    private IPromarketProjectSetApi projectSetApi;
    /**
     * Dictionary API; each lookup returns entries whose names are compared with text to find the
     * id to store.
     */
    @Autowired
    private IDefdocApi defdocApi;

    /**
     * The submit, back, approval-entry and abstain hooks in this class make no checks and change
     * nothing, so those stages pass here unconditionally.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs after the bill is approved; a bill with no project id returns an error response before
     * any market call is made.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        PortalProjectInfoEntity infoEntity = service.selectById(billId);
        if (infoEntity.getProjectId() == null) {
            return CommonResponse.error("项目名称不能为空");
        }
        //查询市场开发项目拓展信息
        CommonResponse<ProjectSetVO> projectSetVOCommonResponse = projectSetApi.queryDetailBySourceId(billId);
        // A new object is the fallback when the market side returns no record for this bill, so
        // the save below then receives a fresh object.
        ProjectSetVO projectSetVO = new ProjectSetVO();
        // A failed fetch aborts by throwing, so the save is never reached with a fresh object when
        // the lookup itself failed.
        if (!projectSetVOCommonResponse.isSuccess()) {
            throw new BusinessException(projectSetVOCommonResponse.getMsg());
        }
        if (projectSetVOCommonResponse.isSuccess() && projectSetVOCommonResponse.getData() != null) {
            projectSetVO = projectSetVOCommonResponse.getData();
        } else {
            // Bill state is set only on a new object; a fetched record keeps its own state.
            projectSetVO.setBillState(1);
        }
        // This is the same key passed to queryDetailBySourceId above, so a later approval of this
        // bill looks up this record.
        projectSetVO.setSourceBillId(billId);//项目基础信息维护原始单据id
        projectSetVO.setName(infoEntity.getZhName());//项目全称
        projectSetVO.setShortName(infoEntity.getZhShortName());//项目名称
        projectSetVO.setProjectDate(infoEntity.getEstablishmentTime());//立项日期
        // The project id fills both the build unit and the managing unit, each with the entity's
        // name as its display name.
        projectSetVO.setBuildUnitId(infoEntity.getProjectId());//机构(建设单位)
        projectSetVO.setBuildUnitName(infoEntity.getName());
        projectSetVO.setOrgId(infoEntity.getProjectId());//项目管理单位
        projectSetVO.setOrgName(infoEntity.getName());
        projectSetVO.setConstructId(infoEntity.getGpmConstructionUnitId());//施工单位
        projectSetVO.setConstructName(infoEntity.getGpmConstructionUnit());
        projectSetVO.setAttribute("2");//项目属性,基础信息维护的项目类型
        projectSetVO.setDesigner(infoEntity.getGpmDesignUnit());//设计单位
        projectSetVO.setSupervisor(infoEntity.getGpmSupervisionUnit());//监理单位
        projectSetVO.setTaxType("1");//增值税
        projectSetVO.setDocCategoryId(infoEntity.getDocCategoryId());//归档类别
        //工程类型
        String engineeringTypeName = "";
        // The numeric engineering code is mapped to its Chinese name because the dictionary below
        // is searched by name. Example: code 5 gives 输变电, and the id of the dictionary entry named
        // 输变电 is stored. A null code and code 11 both give 其他.
        if (infoEntity.getEngineeringType() == null) {
            //工程类别未填写时赋默认值--其他
            engineeringTypeName = "其他";
        } else {
            switch (infoEntity.getEngineeringType().toString()) {
                case "1":
                    engineeringTypeName = "港口与航道";
                    break;
                case "2":
                    engineeringTypeName = "火电";
                    break;
                case "3":
                    engineeringTypeName = "核电";
                    break;
                case "4":
                    engineeringTypeName = "风电";
                    break;
                case "5":
                    engineeringTypeName = "输变电";
                    break;
                case "6":
                    engineeringTypeName = "太阳能";
                    break;
                case "7":
                    engineeringTypeName = "生物质发电";
                    break;
                case "8":
                    engineeringTypeName = "城市管道";
                    break;
                case "9":
                    engineeringTypeName = "房屋建筑";
                    break;
                case "10":
                    engineeringTypeName = "其它新能源";
                    break;
                case "11":
                    engineeringTypeName = "其他";
                    break;
                case "12":
                    engineeringTypeName = "光伏";
                    break;
                case "13":
                    engineeringTypeName = "光热+光伏";
                    break;
                default:
                    engineeringTypeName = "";
            }
        }
        CommonResponse<List<DefdocDetailVO>> engineeringType;
        engineeringType = defdocApi.getDefDocByDefCode("pro-market-project-engineeringType");
        // The first entry whose name equals the mapped name wins; on a failed lookup or no match
        // the id is left as it was, so a fetched record keeps its old value.
        if (engineeringType.isSuccess() && engineeringType.getData() != null) {
            for (DefdocDetailVO datum : engineeringType.getData()) {
                if (engineeringTypeName.equals(datum.getName())) {
                    projectSetVO.setEngineeringTypeId(datum.getId());
                    break;
                }
            }
        }
        projectSetVO.setProjectType(infoEntity.getProjectType());//项目类型
        //资金来源
        CommonResponse<List<DefdocDetailVO>> defDocByDefCode = defdocApi.getDefDocByDefCode("pro-market-project-fine-source");
        // Funds source, and industry type below, are not taken from the bill; they are fixed to
        // the entries named 自筹 and 其他, found by name in their dictionaries.
        if (defDocByDefCode.isSuccess() && defDocByDefCode.getData() != null) {
            for (DefdocDetailVO datum : defDocByDefCode.getData()) {
                //如果市场库资金来源存在其他信息，默认为"自筹"资金来源
                if ("自筹".equals(datum.getName())) {
                    projectSetVO.setFundsSource(datum.getId());
                    break;
                }
            }
        }
        //行业类型
        CommonResponse<List<DefdocDetailVO>> defDocByDefCode1 = defdocApi.getDefDocByDefCode("pro_matket_industry_type");
        //默认"其他"
        if (defDocByDefCode1.isSuccess() && defDocByDefCode1.getData() != null) {
            for (DefdocDetailVO datum : defDocByDefCode1.getData()) {
                if ("其他".equals(datum.getName())) {
                    projectSetVO.setIndustryType(datum.getId());
                    break;
                }
            }
        }
        CommonResponse<List<DefdocDetailVO>> projectArea = defdocApi.getDefDocByDefCode("sddjsprj_project_area");//地域
        if (projectArea.isSuccess() && projectArea.getData() != null) {
            for (DefdocDetailVO datum : projectArea.getData()) {
                // Region is matched by the bill's desc12 text against the area names; a null
                // desc12 matches nothing and leaves the national id unchanged.
                if (infoEntity.getDesc12() != null && infoEntity.getDesc12().equals(datum.getName())) {
                    projectSetVO.setNationalId(datum.getId());
                    break;
                }
            }
        }
        projectSetVO.setAddress(infoEntity.getDesc15());
        projectSetVO.setPlanStartDate(infoEntity.getDesc33());//计划开始时间
        projectSetVO.setPlanEndDate(infoEntity.getDesc34());//计划结束时间
        // Planned duration is set only when both dates exist; otherwise it keeps whatever the
        // fetched record had.
        if (infoEntity.getDesc33() != null && infoEntity.getDesc34() != null) {
            // The absolute difference makes date order irrelevant, and integer division drops
            // partial days. Example: dates 36 hours apart give 129,600,000 ms, divided by
            // 86,400,000 ms per day, which is 1 day.
            long abs = Math.abs(infoEntity.getDesc34().getTime() - infoEntity.getDesc33().getTime());
            long days = abs / (1000 * 60 * 60 * 24);
            projectSetVO.setPlanDateNum((int) days);//计划工期
        }
        //项目级别
        CommonResponse<List<DefdocDetailVO>> projectRank = defdocApi.getDefDocByDefCode("promarket_project_rank");
        if (projectRank.isSuccess() && projectRank.getData() != null) {
            for (DefdocDetailVO datum : projectRank.getData()) {
                if (infoEntity.getProjectLevelName() != null && infoEntity.getProjectLevelName().equals(datum.getName())) {
                    projectSetVO.setProjectRank(datum.getId());
                    break;
                }
            }
        }
        //对接市场进行保存和更新
        CommonResponse<ProjectSetVO> response = projectSetApi.saveOrUpdateProjectSetVO(projectSetVO);
        // There are three outcomes: a save that returns data is pushed to the project pool, a
        // failed save throws, and a successful save with no data is neither pushed nor reported.
        if (response.isSuccess() && response.getData() != null) {
            //成功调用审批
            CommonResponse<String> pushedProjectPoolSet = projectSetApi.pushProjectPoolSet(response.getData(), "BT220215000000008");
            // The push result is only logged as JSON; a failed push does not fail the approval.
            logger.info("pushedProjectPoolSet:{}", JSONObject.toJSONString(pushedProjectPoolSet));
        } else if (!response.isSuccess()) {
            throw new BusinessException(response.getMsg());
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
