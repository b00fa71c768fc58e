/*
 * Checks and links change, visa and claim record sheets to a parent claim document, and turns an
 * uploaded Excel sheet into validated record rows. Linking runs in two steps: every record
 * pointing at the claim id is detached and its quote status reset, then each listed id is attached
 * with the given reply status. The import checks the file extensions, requires exactly one sheet
 * and reads the rows. It loads the project list and the major-type definitions once, then
 * validates each row column by column against projects, contracts, type names, definitions and the
 * project's organisation. Rows are split into success and error lists and returned as JSON; the
 * import itself saves nothing.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.pro.income.bean.ClaimRecordsEntity;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.cons.CommonConstants;
import com.lorlalio.business.pro.income.mapper.ClaimRecordsMapper;
import com.lorlalio.business.pro.income.service.IClaimRecordsService;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.business.pro.income.vo.ClaimRecordsVO;
import com.lorlalio.foundation.share.api.IProjectSetApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.foundation.support.api.IDefdocApi;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.ztpcdata.api.IExternalApi;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * @Description 工程变更索赔记录单
 */
@Service("claimRecordsService")
public class ClaimRecordsServiceImpl extends BaseServiceImpl<ClaimRecordsMapper, ClaimRecordsEntity> implements IClaimRecordsService {
    /**
     * Used only when the organisation lookup for a row's project fails.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies the full project list, which the import indexes by project name.
     */
    @Autowired
    private IExternalApi iExternalApi;
    /**
     * Supplies the definition entries that major-type names are matched against.
     */
    @Autowired
    private IDefdocApi iDefdocApi;

    /**
     * Queried once per imported row to find the contract with the given code.
     */
    @Autowired
    private IContractRegisterService contractRegisterService;

    /**
     * Gives the department and parent organisation for a project id, once per imported row.
     */
    @Autowired
    private IProjectSetApi projectSetApi;

    /**
     * Replaces the set of records attached to claimId. Clearing first means records left out of
     * the new list become unreferenced. A null or empty list leaves the claim with no records.
     * Each id gets its own update, so n ids cost n+1 statements.
     */
    @Override
    public void updateClaimRecords(Long claimId, String replyStatus, List<Long> claimRecordIds) {
        // 设置所有变更、索赔单里面的引用变更索赔记录单的状态和单据id
        LambdaUpdateWrapper<ClaimRecordsEntity> wrapper = new LambdaUpdateWrapper();
        wrapper.eq(ClaimRecordsEntity::getClaimId, claimId);
        // The filter matches on the old claim id and the same statement nulls it, so the wrapper
        // affects exactly the previously attached rows.
        wrapper.set(ClaimRecordsEntity::getClaimId, null);
        wrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.WYY);
        update(wrapper);

        if (CollectionUtils.isNotEmpty(claimRecordIds)) {
            // 记录变更索赔记录单的该单子和状态
            claimRecordIds.forEach(e -> {
                LambdaUpdateWrapper<ClaimRecordsEntity> lambda = new LambdaUpdateWrapper();
                lambda.eq(BaseEntity::getId, e);
                lambda.set(ClaimRecordsEntity::getClaimId, claimId);
                lambda.set(ClaimRecordsEntity::getReplyStatus, replyStatus);
                lambda.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.SLZ);
                update(lambda);
            });
        }
    }

    /**
     * Returns only records with dr 0 that belong to the current tenant and are attached to the
     * claim. The update wrapper is used here only for its where conditions.
     */
    @Override
    public List<ClaimRecordsVO> selectByClaimId(Long claimId) {
        LambdaUpdateWrapper<ClaimRecordsEntity> wrapper = new LambdaUpdateWrapper();
        wrapper.eq(ClaimRecordsEntity::getClaimId,claimId);
        wrapper.eq(ClaimRecordsEntity::getDr, 0);
        wrapper.eq(ClaimRecordsEntity::getTenantId, InvocationInfoProxy.getTenantid());
        List<ClaimRecordsEntity> list = list(wrapper);
        return BeanMapper.mapList(list,ClaimRecordsVO.class);
    }

    /**
     * Detaches every record of the given claims in one statement. It clears both the claim id and
     * the reply status, while updateClaimRecords clears only the claim id.
     */
    @Override
    public void deleteClaimId(List<Long> claimIds) {
        LambdaUpdateWrapper<ClaimRecordsEntity> wrapper = new LambdaUpdateWrapper();
        wrapper.in(ClaimRecordsEntity::getClaimId, claimIds);
        wrapper.set(ClaimRecordsEntity::getClaimId, null);
        wrapper.set(ClaimRecordsEntity::getReplyStatus, null);
        wrapper.set(ClaimRecordsEntity::getQuoteStatus, CommonConstants.WYY);
        update(wrapper);
    }

    /**
     * 上传excel处理
     */
    @Override
    public CommonResponse<JSONObject> excelClaimRecordsImport(HttpServletRequest request) {
        // excel文件解析
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        // The loop below keeps the last file it visits in mf, and only that file is parsed
        // afterwards.
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        MultipartFile mf = null;
        List<ClaimRecordsVO> successList = new ArrayList<>();
        List<ClaimRecordsVO> errorList = new ArrayList<>();
        boolean isFailed = false;
        for (Map.Entry<String, MultipartFile> entry : fileMap.entrySet()) {
            mf = entry.getValue();
            String originalFileName = mf.getOriginalFilename();
            String extName = null;
            // Path, pipe, colon, wildcard, quote, angle-bracket and control characters become
            // underscores before the extension is taken, e.g. "a:b.xlsx" becomes "a_b.xlsx" with
            // extension "xlsx".
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            extName = FileUtils.getFileExt(originalFileName, false);
            if (!("xls".equals(extName) || "xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            return CommonResponse.error("文件格式不合法");
        }
        //判断页签数是否为1
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        // A workbook with more than one sheet, or none, is rejected before any row is read.
        if (size != 1) {
            return CommonResponse.error("文件页签不完整，请下载最新模板！");
        }
        List<List<String>> result = ExcelReader.readExcel(mf);
        // More than 10000 rows are rejected outright rather than partly imported.
        if (null != result && 0 < result.size() && result.size() > 10000) {
            return CommonResponse.error("超过10000条，请分批上传！");
        }
        // 获取所有项目
        List<Map<String, Object>> mapProjLocal = Lists.newArrayList();
        CommonResponse<List<Map<String, Object>>> response = iExternalApi.getMapProjLocal();
        // If the call fails, the list stays empty, so every row fails the project check instead of
        // the whole import failing.
        if (response.isSuccess()) {
            mapProjLocal = response.getData();
        }
        // Project names are the keys; when two projects share a name the later one wins, and a
        // missing name becomes the key "null".
        Map<String, Map<String, Object>> projDataMap = mapProjLocal.stream().collect(Collectors.toMap(e -> String.valueOf(e.get("name")), Function.identity(), (e1, e2) -> e2));
        // 专业名称
        CommonResponse<List<DefdocDetailVO>> majorType = iDefdocApi.getDefDocByDefCode("proincome-claim-records-major-type");
        // Each check appends to errorMessage and clears flag without stopping, so one row reports
        // all of its problems together.
        for (int i = 0; i < result.size(); i++) {
            boolean flag = true;
            List<String> datas = result.get(i);
            StringBuilder errorMessage = new StringBuilder("");
            ClaimRecordsVO vo = new ClaimRecordsVO();
            // A fresh id is assigned even to rows that end up in the error list.
            vo.setId(IdWorker.getId());
            // 单据编号
            String billCode = datas.get(0);
            // 标题
            String title = datas.get(1);
            // 工程名称
            String projectName = datas.get(2);
            // 合同编码
            String contractCode = datas.get(3);
            // 类型名称
            String typeName = datas.get(4);
            // 专业分类
            String majorName = datas.get(5);
            // 记录日期
            String recordDateStr = datas.get(6);
            // 预估金额
            String estimatedAmount = datas.get(7);
            // 说明
            String explainText = datas.get(8);

            // 校验项目
            Map<String, Object> projectNameMap = projDataMap.get(projectName);
            // Matching is by exact project name; a blank cell or an unknown name leaves the
            // project id null for the checks that follow.
            if (StringUtils.isBlank(projectName) || MapUtils.isEmpty(projectNameMap)) {
                errorMessage.append("[工程名称]").append(projectName).append(":").append("错误参照无法获取;");
                flag = false;
            } else {
                vo.setProjectName((String) projectNameMap.get("name"));
                vo.setProjectCode((String) projectNameMap.get("code"));
                // The external data may carry the id as text or as a Long; text is parsed, e.g.
                // "42" becomes 42L.
                Object id = projectNameMap.get("id");
                if (id instanceof String) {
                    vo.setProjectId(Long.parseLong((String) id));
                } else {
                    vo.setProjectId((Long) id);
                }
            }
            // 校验单据编码
            if (StringUtils.isBlank(billCode)) {
                errorMessage.append("[单据编码不能为空;]");
                flag = false;
            } else {
                vo.setBillCode(billCode);
            }
            // 校验标题
            if (StringUtils.isBlank(title)) {
                errorMessage.append("[标题不能为空;]");
                flag = false;
            } else {
                vo.setClaimTitle(title);
            }
            // 校验合同编码
            if(StringUtils.isBlank(contractCode)){
                errorMessage.append("[合同编码不能为空;]");
                flag = false;
            } else {
                // 合同编码对应项目合同中数据
                ContractRegisterEntity one = contractRegisterService.getOne(new QueryWrapper<ContractRegisterEntity>().lambda()
                        .eq(BaseEntity::getDr, 0)//状态正常
                        .eq(ContractRegisterEntity::getBillCode, contractCode)//合同编码
                        .eq(ContractRegisterEntity::getProjectId,vo.getProjectId()));//对应项目
                // The contract must have dr 0, the same code and the project resolved above. A row
                // with a failed project lookup therefore also fails this check, and MyBatis-Plus
                // getOne throws if several contracts match.
                if(one == null){
                    errorMessage.append("[合同编码]:" + contractCode + "未找到对应合同");
                    flag = false;
                }else {
                    vo.setContractId(one.getId());
                    vo.setContractCode(contractCode);
                    vo.setContractName(one.getContractName());
                }

            }
            // 校验类型
            if (StringUtils.isBlank(typeName)) {
                errorMessage.append("[类型名称不能为空;]");
                flag = false;
            } else if ("工程变更单".equals(typeName)) {
                // The three accepted type names map to the codes "1", "2" and "3"; any other text
                // is an error.
                vo.setClaimType("1");
            } else if ("工程签证单".equals(typeName)) {
                vo.setClaimType("2");
            } else if ("工程索赔单".equals(typeName)) {
                vo.setClaimType("3");
            } else {
                errorMessage.append("[类型名称错误;]");
                flag = false;
            }
            // 校验专业分类
            if (StringUtils.isBlank(majorName)) {
                errorMessage.append("[专业分类名称不能为空;]");
                flag = false;
            } else if (majorType.isSuccess() && !org.apache.commons.collections.CollectionUtils.isEmpty(majorType.getData())) {
                // Takes the first definition entry whose name equals the cell exactly and stores
                // its id; names are compared case-sensitively and without trimming.
                Long defdocDetailId = majorType.getData().stream().filter(a -> majorName.equals(a.getName())).map(BaseVO::getId).findFirst().orElse(null);
                if(defdocDetailId == null){
                    errorMessage.append("[专业分类]:未找到对应参照;");
                    flag = false;
                }else {
                    vo.setMajorType(defdocDetailId);
                    vo.setMajorTypeName(majorName);
                }

            } else {
                // Reached when the definition lookup failed or returned no entries, so a correct
                // name still fails.
                errorMessage.append("[专业分类]").append(majorName).append(":").append("错误参照无法获取;");
                flag = false;
            }
            // 记录日期
            if(StringUtils.isNotBlank(recordDateStr)){
                // The date is optional; when present it must follow the yyyy-MM-dd pattern, so a
                // slash-separated value adds an error.
                try {
                    Date date = DateUtils.parseDate(recordDateStr, new String[]{"yyyy-MM-dd"});
                    vo.setRecordDate(date);
                } catch (ParseException e) {
                    errorMessage.append("[记录时间]日期格式错误(xxxx-xx-xx);");
                    flag = false;
                }
            }
            // 说明
            if(StringUtils.isNotBlank(explainText)){
                vo.setExplainText(explainText);
            }
            // 预估金额
            if(StringUtils.isNotBlank(estimatedAmount)){
                // The amount is required and parsed as a BigDecimal, so "1000.50" is accepted but
                // "1,000" fails with NumberFormatException.
                try {
                    vo.setEstimatedAmount(new BigDecimal(estimatedAmount));
                } catch (NumberFormatException e) {
                    errorMessage.append("[预估金额]:格式错误;");
                    flag = false;
                }
            }else {
                errorMessage.append("[预估金额]:不能为空;");
                flag = false;
            }

            // The first row read (i = 0) is reported as spreadsheet row 2.
            vo.setRowIndex(i + 2);
            // 查询对应组织
            CommonResponse<ProjectPoolSetVO> projectData = projectSetApi.getProjectId(vo.getProjectId());
            if (!projectData.isSuccess()){
                logger.info("vo.getProjectId():" + vo.getProjectId());
                errorMessage.append("[无对应项目]");
                flag = false;
            }else {
                ProjectPoolSetVO projectPoolSetVO = projectData.getData();
                vo.setOrgId(projectPoolSetVO.getProjectDepartmentId());
                vo.setOrgCode(projectPoolSetVO.getProjectDepartmentCode());
                vo.setOrgName(projectPoolSetVO.getProjectDepartmentName());
                vo.setParentOrgId(projectPoolSetVO.getOrgId());
                vo.setParentOrgCode(projectPoolSetVO.getOrgCode());
                vo.setParentOrgName(projectPoolSetVO.getOrgName());
            }

            // A row is accepted only if every check above passed; otherwise its accumulated
            // message is attached.
            if (flag) {
                successList.add(vo);
            } else {
                vo.setErrorMessage(errorMessage.toString());
                errorList.add(vo);
            }
        }

        JSONObject json = new JSONObject();
        json.put("successList",successList);
        // The error list is sorted by row index before it is returned; the success list keeps the
        // order the rows were read in.
        json.put("errorList",errorList.stream().sorted(Comparator.comparing(ClaimRecordsVO::getRowIndex)).collect(Collectors.toList()));
        return CommonResponse.success(json);
    }
}
