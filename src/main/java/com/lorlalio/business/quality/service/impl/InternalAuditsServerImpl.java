/*
 * Handles three kinds of record: internal audits, non-conformities and monitoring reports. Each
 * kind has its own DAO and supports create, edit, paged list, detail, mark-deleted, Excel import
 * and Excel export. Every write path takes the current UserContext from the SessionManager and
 * stamps its org, department and user names onto the entity before the DAO call. The Excel imports
 * share one pipeline: check the upload's extension, require one sheet, read rows as string lists,
 * map fixed columns into a PO, then copy it into an entity. The non-conformity and monitoring
 * imports then split rows by whether their codes are in the enum CODELISTs, save the valid rows at
 * once and return the rest with codes turned back into names.
 */
package com.lorlalio.business.quality.service.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.quality.dao.InternalAuditsDao;
import com.lorlalio.business.quality.dao.MonitoringReportDao;
import com.lorlalio.business.quality.dao.NonConformityDao;
import com.lorlalio.business.quality.entity.InternalAuditsEntity;
import com.lorlalio.business.quality.entity.MonitoringReportEntity;
import com.lorlalio.business.quality.entity.NonConformityEntity;
import com.lorlalio.business.quatity.enums.ManagementSystemEnum;
import com.lorlalio.business.quality.enums.MonitoringReportTypeEnum;
import com.lorlalio.business.quality.enums.NonConformityTypeEnum;
import com.lorlalio.business.quality.enums.QualityTypeEnum;
import com.lorlalio.business.quality.model.po.InternalAuditsExcelPo;
import com.lorlalio.business.quality.model.po.NonConformityNcrExcelPo;
import com.lorlalio.business.quality.model.po.NonConformityObserveExcelPo;
import com.lorlalio.business.quality.model.vo.InternalAuditsAddVo;
import com.lorlalio.business.quality.model.vo.InternalAuditsEditVo;
import com.lorlalio.business.quality.model.vo.NonConformityAddVo;
import com.lorlalio.business.quality.model.vo.NonConformityEditVo;
import com.lorlalio.business.quality.service.InternalAuditsServer;
import com.lorlalio.business.prosub.util.DetailIndexExcelReader;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.core.util.ExcelReader;
import com.lorlalio.framework.core.util.FileUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.tuple.Triple;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Service
@RequiredArgsConstructor
@Slf4j
public class InternalAuditsServerImpl implements InternalAuditsServer {

    /**
     * Lombok's RequiredArgsConstructor builds a constructor over these final fields, so Spring
     * injects the three DAOs and the SessionManager through it. Each DAO serves one of the three
     * record kinds, and nothing else here holds mutable state.
     */
    private final InternalAuditsDao internalAuditsDao;

    private final NonConformityDao nonConformityDao;

    private final MonitoringReportDao monitoringReportDao;

    /**
     * Read on every write path for org, department and user data. Each method fetches the
     * UserContext per call rather than keeping one.
     */
    private final SessionManager sessionManager;

    @Override
    public InternalAuditsEntity add(InternalAuditsAddVo internalAuditsAddVo) {
        InternalAuditsEntity internalAuditsEntity = new InternalAuditsEntity();
        // The VO's matching properties are copied first and the session values are set afterwards,
        // so the org id, org name and creator always come from the logged-in user even if the VO
        // carries its own. Any failure, including one from getUserContext or save, is rethrown as
        // a BusinessException that keeps the original message.
        BeanUtils.copyProperties(internalAuditsAddVo, internalAuditsEntity);
        try {
            UserContext userContext = sessionManager.getUserContext();
            internalAuditsEntity.setOrgId(userContext.getOrgId());
            internalAuditsEntity.setOrgName(userContext.getOrgName());
            internalAuditsEntity.setCreateUserName(userContext.getUserName());
            internalAuditsDao.save(internalAuditsEntity);
        } catch (Exception e) {
            throw new BusinessException("新增失败，原因：" + e.getMessage());
        }
        return internalAuditsEntity;
    }

    @Override
    public InternalAuditsEntity edit(InternalAuditsEditVo internalAuditsEditVo) {
        InternalAuditsEntity internalAuditsEntity = new InternalAuditsEntity();
        // The entity is built only from the VO. createUserName is then taken from the stored row,
        // overriding anything the VO carried, so an edit keeps the original creator.
        // updateUserName is the session user.
        BeanUtils.copyProperties(internalAuditsEditVo, internalAuditsEntity);
        try {
            UserContext userContext = sessionManager.getUserContext();
            internalAuditsEntity.setUpdateUserName(userContext.getUserName());
            // 设置创建人字段
            InternalAuditsEntity entity = internalAuditsDao.getById(internalAuditsEditVo.getId());
            // If no row has this id, getById gives null and this line throws a
            // NullPointerException. The catch below turns it into a "编辑失败" BusinessException
            // carrying that exception's message.
            internalAuditsEntity.setCreateUserName(entity.getCreateUserName());

            internalAuditsDao.updateById(internalAuditsEntity);
        } catch (Exception e) {
            throw new BusinessException("编辑失败，原因：" + e.getMessage());
        }
        return internalAuditsEntity;
    }

    @Override
    public IPage<InternalAuditsEntity> list(QueryParam queryParam) {
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        // The list returned by getFuzzyFields is changed in place, so these names are added to the
        // caller's QueryParam itself.
        fuzzyFields.add("auditReportsName");
        fuzzyFields.add("auditPlanName");
        fuzzyFields.add("orgName");
        //添加排序字段
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        //按创建时间倒序
        orderMap.put("createTime","desc");
        // Copying into a LinkedHashMap keeps the caller's sort keys first, in their order, and
        // appends createTime last. If the caller already sorted on createTime, put changes its
        // direction to desc but leaves its position. Example: {auditPlanName=asc} becomes
        // {auditPlanName=asc, createTime=desc}. setOrderMap is needed because only the copy was
        // changed.
        queryParam.setOrderMap(orderMap);
        return internalAuditsDao.queryPage(queryParam, false);
    }

    @Override
    public InternalAuditsEntity detail(Long id) {
        // Returns whatever getById finds, or null when no row has this id.
        return internalAuditsDao.getById(id);
    }

    @Override
    public void del(List<Long> ids) {
        try {
            // No rows are removed. One update sets dr to 1 on every row whose id is in ids, and
            // ids that match no row change nothing.
            internalAuditsDao.lambdaUpdate()
                    .set(BaseEntity::getDr, 1)
                    .in(BaseEntity::getId, ids)
                    .update();
        } catch (Exception e) {
            throw new BusinessException("内部审核删除失败：" + e.getMessage());
        }
    }

    /**
     * @description 内部审核导出Excel
     */
    @Override
    public void internalAuditsExcelExport(List<Long> ids, HttpServletResponse response) {
        // Rows are fetched by id, and each type code is replaced with its display name on the
        // loaded objects only. They are not saved again, so the stored codes stay as they were.
        List<InternalAuditsEntity> list = internalAuditsDao.lambdaQuery().in(BaseEntity::getId, ids).list();
        list.forEach(item->{
            String name = QualityTypeEnum.getNameByCode(item.getType());
            item.setType(name);
        });

        Map<String, Object> beans = new HashMap<>();
        //导出的数据集合通过 records数组输出到excel
        beans.put("records",list);

        try {
            // The template reads the rows from the "records" key. All three export methods here
            // use the same template file name, internalAuditsExport.xlsx. A failure is rethrown
            // with the original message appended.
            ExcelExport.getInstance().export("internalAuditsExport.xlsx",beans,response);
        }catch (Exception e){
            throw new BusinessException("内部审核导出失败：" + e.getMessage());
        }
    }


    /**
     * @description 内部审核导入Excel模板
     */
    @Override
    public CommonResponse<JSONObject> internalAuditsExcelImport(HttpServletRequest request) {
        // The cast requires a multipart request. Any other HttpServletRequest throws
        // ClassCastException before any file check runs.
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        List<InternalAuditsExcelPo> internalAuditsExcelPoList = new ArrayList<>();
        List<InternalAuditsExcelPo> errorList = new ArrayList<>();

        // Each uploaded file's name is cleaned and its extension checked. The first name that is
        // not xls or xlsx stops the loop and fails the whole import. mf is left holding the last
        // file visited, and only that file is read below.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            //去除文件名特殊字符
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            String extName = FileUtils.getFileExt(originalFileName, false);
            if ((!"xls".equals(extName) && !"xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            throw new BusinessException("文件格式不合法");
        }
        //1-校验数据
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        // The workbook must report exactly one sheet. One with zero or two sheets is rejected
        // before any row is read.
        if (size != 1) {
            throw new BusinessException("文件页签不完整，请下载最新模板！");
        }
        //2-读取Excel每行数据
        List<List<String>> result = ExcelReader.readExcel(mf);
        // Each row ExcelReader returns becomes one PO, in order. No header row or blank row is
        // skipped at this point.
        for (int i = 0; i < result.size(); i++) {
            InternalAuditsExcelPo internalAuditsExcelPo = getInternalAuditsExcelPo(result, i);
            internalAuditsExcelPoList.add(internalAuditsExcelPo);
        }
        try {
            // Nothing is saved here. Every row becomes an entity stamped with the session user's
            // name, org and department plus an upload time, and is returned under successList.
            // Persisting is done separately by excelImportSave.
            List<InternalAuditsEntity> successList = Lists.newArrayList();
            UserContext userContext = sessionManager.getUserContext();
            internalAuditsExcelPoList.forEach(internalAuditsExcelPo -> {
                InternalAuditsEntity internalAuditsEntity = new InternalAuditsEntity();
                BeanUtils.copyProperties(internalAuditsExcelPo, internalAuditsEntity);
                internalAuditsEntity.setCreateUserName(userContext.getUserName());
                // The upload time is taken again for each row, as a java.sql.Date built from the
                // current milliseconds.
                internalAuditsEntity.setUploadTime(new Date(System.currentTimeMillis()));
                internalAuditsEntity.setOrgId(userContext.getOrgId());
                internalAuditsEntity.setOrgName(userContext.getOrgName());
                // The parent org fields receive the user's department id and department name.
                internalAuditsEntity.setParentOrgId(userContext.getDeptId());
                internalAuditsEntity.setParentOrgName(userContext.getDeptName());
                successList.add(internalAuditsEntity);
            });
            JSONObject json = new JSONObject();
            json.put("successList", successList);
            json.put("errorList", errorList);
            return CommonResponse.success(json);

        } catch (Exception e) {
            // Only failures inside this block get the fixed "内部审核导入异常" message, without the cause.
            // Failures while reading the workbook above propagate unchanged.
            throw new BusinessException("内部审核导入异常");
        }
    }

    /**
     * @description 获取内部审核导入Excel
     */
    private static InternalAuditsExcelPo getInternalAuditsExcelPo(List<List<String>> result, int i) {
        // Columns are fixed by position: 0 is the type, 1 the audit report name and 2 the audit
        // plan name. A row with fewer than three cells makes get throw IndexOutOfBoundsException.
        // The type text is kept exactly as read, with no name-to-code conversion, unlike the
        // non-conformity readers below.
        List<String> data = result.get(i);
        InternalAuditsExcelPo internalAuditsExcelPo = new InternalAuditsExcelPo();
        String type = data.get(0);
        String auditReportsName = data.get(1);
        String auditPlanName = data.get(2);
        internalAuditsExcelPo.setType(type);
        internalAuditsExcelPo.setAuditReportsName(auditReportsName);
        internalAuditsExcelPo.setAuditPlanName(auditPlanName);
        return internalAuditsExcelPo;
    }

    /**
     * @description 内部审核导入Excel保存
     */
    @Override
    public void excelImportSave(List<InternalAuditsEntity> importVos) {
        try {
            // The given entities are inserted in one batch call. Any exception is replaced by a
            // BusinessException with a fixed message, without the cause's text.
            internalAuditsDao.saveBatch(importVos);
        } catch (Exception e) {
            throw new BusinessException("内部审核导入保存异常");
        }
    }

    @Override
    public NonConformityEntity nonConformityAdd(NonConformityAddVo vo) {
        NonConformityEntity nonConformityEntity = new NonConformityEntity();
        // Follows the same order as add. The VO's properties are copied first, then the session
        // org and creator are set, so they win over the VO.
        BeanUtils.copyProperties(vo, nonConformityEntity);
        try {
            UserContext userContext = sessionManager.getUserContext();
            nonConformityEntity.setOrgId(userContext.getOrgId());
            nonConformityEntity.setOrgName(userContext.getOrgName());
            nonConformityEntity.setCreateUserName(userContext.getUserName());
            nonConformityDao.save(nonConformityEntity);
        } catch (Exception e) {
            throw new BusinessException("新增失败，原因：" + e.getMessage());
        }
        return nonConformityEntity;
    }

    @Override
    public NonConformityEntity nonConformityEdit(NonConformityEditVo vo) {
        NonConformityEntity nonConformityEntity = new NonConformityEntity();
        // As in edit, the creator comes from the stored row and the updater from the session. A
        // missing id makes getById return null and fails with a wrapped NullPointerException.
        BeanUtils.copyProperties(vo, nonConformityEntity);
        try {
            UserContext userContext = sessionManager.getUserContext();
            nonConformityEntity.setUpdateUserName(userContext.getUserName());
            // 设置创建人字段
            NonConformityEntity entity = nonConformityDao.getById(vo.getId());
            nonConformityEntity.setCreateUserName(entity.getCreateUserName());
            nonConformityDao.updateById(nonConformityEntity);
        } catch (Exception e) {
            throw new BusinessException("编辑失败，原因：" + e.getMessage());
        }
        return nonConformityEntity;
    }

    @Override
    public IPage<NonConformityEntity> nonConformityList(QueryParam queryParam) {
        // As in list, three names are added to the caller's fuzzy fields and createTime desc is
        // appended after the caller's own sort keys.
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("factsName");
        fuzzyFields.add("gslx");
        fuzzyFields.add("orgName");
        //添加排序字段
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        //按创建时间倒序
        orderMap.put("createTime","desc");
        queryParam.setOrderMap(orderMap);
        return nonConformityDao.queryPage(queryParam, false);
    }

    @Override
    public NonConformityEntity nonConformityDetail(Long id) {
        return nonConformityDao.getById(id);
    }

    @Override
    public void nonConformityDel(List<Long> ids) {
        try {
            // One update marks every listed id with dr set to 1, as del does for internal audits.
            nonConformityDao.lambdaUpdate().set(BaseEntity::getDr, 1).in(BaseEntity::getId, ids).update();
        } catch (Exception e) {
            throw new BusinessException("内部审核-不符合项删除失败：" + e.getMessage());
        }
    }

    /**
     * @description 不符合项导入
     */
    @Override
    public CommonResponse<JSONObject> nonConformityExcelImport(String excelType ,HttpServletRequest request) {
        // Only the exact strings observe and ncr are accepted. The check runs before the request
        // is cast, so a wrong type fails even for a non-multipart request.
        if(!"observe".equals(excelType) && !"ncr".equals(excelType)) {
            throw new BusinessException("内部审核-不符合项导入失败，excelType错误");
        }
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        List<NonConformityNcrExcelPo> ncrExcelPoList = new ArrayList<>();
        List<NonConformityObserveExcelPo> observeExcelPoList = new ArrayList<>();
        JSONObject json = new JSONObject();

        // The file name and extension checks repeat internalAuditsExcelImport: the first non-Excel
        // name fails everything, and mf ends as the last file visited.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            //去除文件名特殊字符
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            String extName = FileUtils.getFileExt(originalFileName, false);
            if ((!"xls".equals(extName) && !"xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            throw new BusinessException("文件格式不合法");
        }
        //1-校验数据
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size != 1) {
            throw new BusinessException("文件页签不完整，请下载最新模板！");
        }
        //2-读取Excel每行数据
        List<List<String>> result = ExcelReader.readExcel(mf);
        // successList and errorList are shared by whichever branch runs below, and both end up in
        // the response JSON.
        List<NonConformityEntity> successList = Lists.newArrayList();
        // The session is read once, so every row of the file gets the same creator,
        // preparedUserCode, org and department.
        UserContext userContext = sessionManager.getUserContext();
        String userCode = userContext.getUserCode();
        Long orgId = userContext.getOrgId();
        String orgName = userContext.getOrgName();
        List<NonConformityEntity> errorList = new ArrayList<>();
        // 不符合项-观察项
        if("observe".equals(excelType)){
            // Observation rows are mapped by getNonConformityObserveExcelPo, which has already
            // turned the type, gllx and gstx names into codes before validation.
            for (int i = 0; i < result.size(); i++) {
                NonConformityObserveExcelPo nonConformityObserveExcelPo = getNonConformityObserveExcelPo(result, i);
                observeExcelPoList.add(nonConformityObserveExcelPo);
            }
            try {
                observeExcelPoList.forEach(companyGoalsExcelPo -> {
                    NonConformityEntity nonConformityEntity = new NonConformityEntity();
                    BeanUtils.copyProperties(companyGoalsExcelPo, nonConformityEntity);
                    nonConformityEntity.setCreateUserName(userContext.getUserName());
                    // conformityType is fixed by the branch rather than read from the sheet.
                    // nonConformityGetYear later groups rows by this same literal.
                    nonConformityEntity.setConformityType("观察项");
                    nonConformityEntity.setPreparedUserCode(userCode);
                    nonConformityEntity.setCreateUserName(userContext.getUserName());
                    //补充机构
                    nonConformityEntity.setOrgId(orgId);
                    nonConformityEntity.setOrgName(orgName);
                    nonConformityEntity.setParentOrgId(userContext.getDeptId());
                    nonConformityEntity.setParentOrgName(userContext.getDeptName());
                    // A row is valid only when its gllx, gstx and type codes each appear in the
                    // matching enum's CODELIST. For example, a row whose type and gstx are found
                    // but whose gllx is not goes to errorList.
                    if(NonConformityTypeEnum.CODELIST.contains(nonConformityEntity.getGllx()) && ManagementSystemEnum.CODELIST.contains(nonConformityEntity.getGstx()) && QualityTypeEnum.CODELIST.contains(nonConformityEntity.getType()) ){
                        successList.add(nonConformityEntity);
                    }else{
                        errorList.add(nonConformityEntity);
                    }
                });
                //成功则入库
                json.put("successList", successList);
                // json holds a reference to successList, so putting it in before saveBatch still
                // shows whatever saveBatch sets on those entities. All valid rows of the file go
                // in this one batch.
                nonConformityDao.saveBatch(successList);
                // Error rows are not saved. Each gets a random Long id, and its type, gllx and
                // gstx codes are turned back into display names for the response.
                errorList.forEach( e -> {
                    e.setId(RandomUtil.randomLong());
                    e.setType(QualityTypeEnum.getNameByCode(e.getType()));
                    e.setGllx(NonConformityTypeEnum.getNameByCode(e.getGllx()));
                    e.setGstx(ManagementSystemEnum.getNameByCode(e.getGstx()));
                });
                json.put("errorList", errorList);
                // Returning here ends the observe branch, so the NCR code below runs only when
                // excelType is ncr.
                return CommonResponse.success(json);
            } catch (Exception e) {
                // Any failure in this branch, including one from saveBatch, becomes a
                // BusinessException with a fixed message and no cause text.
                throw new BusinessException("不符合观察项异常");
            }
        }
        // 不符合项-NCR
        for (int i = 0; i < result.size(); i++) {
            // NCR rows are mapped by getNonConformityNcrExcelPo. Its column 4 is bfhbzh, so gllx
            // is never set from an NCR sheet.
            NonConformityNcrExcelPo nonConformityNcrExcelPo = getNonConformityNcrExcelPo(result, i);
            ncrExcelPoList.add(nonConformityNcrExcelPo);
        }
        try {
            ncrExcelPoList.forEach(companyGoalsExcelPo -> {
                NonConformityEntity nonConformityEntity = new NonConformityEntity();
                BeanUtils.copyProperties(companyGoalsExcelPo, nonConformityEntity);
                nonConformityEntity.setCreateUserName(userContext.getUserName());
                // As in the observe branch, the NCR label is fixed here and is the value
                // nonConformityGetYear filters on.
                nonConformityEntity.setConformityType("NCR");
                nonConformityEntity.setPreparedUserCode(userCode);
                nonConformityEntity.setCreateUserName(userContext.getUserName());
                //补充机构
                nonConformityEntity.setOrgId(orgId);
                nonConformityEntity.setOrgName(orgName);
                nonConformityEntity.setParentOrgId(userContext.getDeptId());
                nonConformityEntity.setParentOrgName(userContext.getDeptName());
                // NCR rows are checked only on gstx and type, since nothing from the sheet fills
                // gllx. A row with a type and gstx found in their CODELISTs is saved whatever its
                // other columns hold.
                if(ManagementSystemEnum.CODELIST.contains(nonConformityEntity.getGstx()) && QualityTypeEnum.CODELIST.contains(nonConformityEntity.getType())){
                    successList.add(nonConformityEntity);
                }else{
                    errorList.add(nonConformityEntity);
                }
            });
            //成功则入库
            json.put("successList", successList);
            // Valid NCR rows are inserted together. Rows that failed the check stay out of the
            // batch and are returned in errorList below.
            nonConformityDao.saveBatch(successList);
            errorList.forEach( e -> {
                e.setId(RandomUtil.randomLong());
                e.setType(QualityTypeEnum.getNameByCode(e.getType()));
                e.setGllx(NonConformityTypeEnum.getNameByCode(e.getGllx()));
                e.setGstx(ManagementSystemEnum.getNameByCode(e.getGstx()));
            });
            json.put("errorList", errorList);
            return CommonResponse.success(json);
        } catch (Exception e) {
            throw new BusinessException("不符合NCR导入异常");
        }

    }

    /**
     * 不符合项导入保存
     */
    @Override
    public void nonConformityExcelImportSave(List<NonConformityEntity> importVos) {
        try {
            // Unlike excelImportSave, this calls saveOrUpdateBatch, so each entity goes through
            // the DAO's save-or-update path. That includes entities carrying an id, such as the
            // random ids given to error rows, which are not sent as a plain insert.
            nonConformityDao.saveOrUpdateBatch(importVos);
        } catch (Exception e) {
            throw new BusinessException("不符合导入保存异常");
        }
    }

    @Override
    public void nonConformityExcelExport(List<Long> ids, HttpServletResponse response) {
        // Codes are replaced by names on the loaded rows only. gllx is converted only when it is
        // non-empty, while type and gstx are converted unconditionally. The output uses the same
        // template file as the internal audits export.
        List<NonConformityEntity> list = nonConformityDao.lambdaQuery().in(NonConformityEntity::getId, ids).list();
        list.forEach(item -> {
            if (StrUtil.isNotEmpty(item.getGllx())) {
                String name = NonConformityTypeEnum.getNameByCode(item.getGllx());
                item.setGllx(name);
            }
            String name = QualityTypeEnum.getNameByCode(item.getType());
            String name1 = ManagementSystemEnum.getNameByCode(item.getGstx());
            item.setType(name);
            item.setGstx(name1);
        });
        Map<String, Object> beans = new HashMap<>();
        //导出的数据集合通过 records数组输出到excel
        beans.put("records", list);

        try {
            ExcelExport.getInstance().export("internalAuditsExport.xlsx", beans, response);
        } catch (Exception e) {
            throw new BusinessException("不符合项导出失败：" + e.getMessage());
        }
    }

    @Override
    public CommonResponse<List<Object>> nonConformityGetYear() {
        // Every row is loaded without a condition, and the year ranges are worked out in memory.
        List<NonConformityEntity> list = nonConformityDao.lambdaQuery().list();
        //统计观察项经收集到的年份
        List<NonConformityEntity> observationsList = list.stream().filter(e -> "观察项".equals(e.getConformityType()))
                .sorted(Comparator.comparing(NonConformityEntity::getCreateTime)).collect(Collectors.toList());
        // Rows of each kind are sorted by createTime in ascending order, so element 0 gives the
        // earliest year and the last element the latest. Both are formatted with "yyyy" and are
        // null when no row matches. A row with a null createTime makes the comparator throw.
        String oldObservations = observationsList.isEmpty() ? null : DateUtil.format(observationsList.get(0).getCreateTime(), "yyyy");
        String newObservations = observationsList.isEmpty() ? null : DateUtil.format(observationsList.get(observationsList.size() - 1).getCreateTime(), "yyyy");
        //统计NCR经收集到的年份
        List<NonConformityEntity> ncrList = list.stream().filter(e -> "NCR".equals(e.getConformityType()))
                .sorted(Comparator.comparing(NonConformityEntity::getCreateTime)).collect(Collectors.toList());
        // Same range for NCR rows. For example, if the oldest NCR row falls in year A and the
        // newest in year B, the triple below is (NCR, A, B).
        String oldNcr = ncrList.isEmpty() ? null : DateUtil.format(ncrList.get(0).getCreateTime(), "yyyy");
        String newNcr = ncrList.isEmpty() ? null : DateUtil.format(ncrList.get(ncrList.size() - 1).getCreateTime(), "yyyy");
        List<Object> objects = Lists.newArrayList();
        Triple<String, String, String> ncr = Triple.of("NCR", oldNcr, newNcr);
        Triple<String, String, String> observations = Triple.of("观察项", oldObservations, newObservations);
        // The list always holds two triples, NCR first and the observation triple second, each as
        // label, earliest year, latest year. Rows with any other conformityType are not counted.
        objects.add(ncr);
        objects.add(observations);
        return CommonResponse.success(objects);
    }

    @Override
    public CommonResponse<JSONObject> nonConformityStatistics() {
        List<NonConformityEntity> list = nonConformityDao.list();
        // Null codes are filtered out first because Collectors.groupingBy throws on a null key.
        // For example, gllx values x, x, y, null give {x=2, y=1}. The keys are stored codes, not
        // display names.
        Map<String, Long> gllx = list.stream().filter(e -> (e.getGllx() != null)).collect(Collectors.groupingBy(NonConformityEntity::getGllx, Collectors.counting()));
        // gstx is counted on its own, so a row with a null gllx still counts under its gstx.
        Map<String, Long> gstx = list.stream().filter(e -> (e.getGstx() != null)).collect(Collectors.groupingBy(NonConformityEntity::getGstx, Collectors.counting()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("gllx", gllx);
        jsonObject.put("gstx", gstx);
        return CommonResponse.success(jsonObject);
    }


    private static NonConformityNcrExcelPo getNonConformityNcrExcelPo(List<List<String>> result, int i) {
        // NCR layout, where a row needs at least six cells: 0 type name, 1 unit name, 2 year, 3
        // facts name, 4 bfhbzh, 5 gstx name. Type and gstx are turned into codes here so the
        // importers can check them against CODELIST. The other cells are kept as read.
        List<String> data = result.get(i);
        NonConformityNcrExcelPo nonConformityNcrExcelPo = new NonConformityNcrExcelPo();
        String type = data.get(0);
        String unitName = data.get(1);
        String year = data.get(2);
        String factsName = data.get(3);
        String bfhbzh = data.get(4);
        String gstx = data.get(5);
        //封装到实体类
        nonConformityNcrExcelPo.setType(QualityTypeEnum.getCodeByName(type));
        nonConformityNcrExcelPo.setUnitName(unitName);
        nonConformityNcrExcelPo.setYear(year);
        nonConformityNcrExcelPo.setFactsName(factsName);
        nonConformityNcrExcelPo.setBfhbzh(bfhbzh);
        nonConformityNcrExcelPo.setGstx(ManagementSystemEnum.getCodeByName(gstx));
        return nonConformityNcrExcelPo;
    }

    private static NonConformityObserveExcelPo getNonConformityObserveExcelPo(List<List<String>> result, int i) {
        // The observation layout matches NCR except column 4, a gllx name that is converted with
        // NonConformityTypeEnum.getCodeByName.
        List<String> data = result.get(i);
        NonConformityObserveExcelPo nonConformityObserveExcelPo = new NonConformityObserveExcelPo();
        String type = data.get(0);
        String unitName = data.get(1);
        String year = data.get(2);
        String factsName = data.get(3);
        String gllx = data.get(4);
        String gstx = data.get(5);
        //封装到实体类
        nonConformityObserveExcelPo.setType(QualityTypeEnum.getCodeByName(type));
        nonConformityObserveExcelPo.setUnitName(unitName);
        nonConformityObserveExcelPo.setYear(year);
        nonConformityObserveExcelPo.setFactsName(factsName);
        nonConformityObserveExcelPo.setGllx(NonConformityTypeEnum.getCodeByName(gllx));
        nonConformityObserveExcelPo.setGstx(ManagementSystemEnum.getCodeByName(gstx));
        return nonConformityObserveExcelPo;
    }
    @Override
    public MonitoringReportEntity monitoringReportAdd(NonConformityAddVo vo) {
        MonitoringReportEntity nonConformityEntity = new MonitoringReportEntity();
        // Takes a NonConformityAddVo. copyProperties fills only the properties whose names also
        // exist on MonitoringReportEntity, and then the session org and creator are set last, as
        // in add.
        BeanUtils.copyProperties(vo, nonConformityEntity);
        try {
            UserContext userContext = sessionManager.getUserContext();
            nonConformityEntity.setOrgId(userContext.getOrgId());
            nonConformityEntity.setOrgName(userContext.getOrgName());
            nonConformityEntity.setCreateUserName(userContext.getUserName());
            monitoringReportDao.save(nonConformityEntity);
        } catch (Exception e) {
            throw new BusinessException("新增失败，原因：" + e.getMessage());
        }
        return nonConformityEntity;
    }

    @Override
    public MonitoringReportEntity monitoringReportEdit(NonConformityEditVo vo) {
        MonitoringReportEntity nonConformityEntity = new MonitoringReportEntity();
        // Same edit flow: the creator comes from the stored monitoring report, so a missing id
        // fails with a wrapped NullPointerException.
        BeanUtils.copyProperties(vo, nonConformityEntity);
        try {
            UserContext userContext = sessionManager.getUserContext();
            nonConformityEntity.setUpdateUserName(userContext.getUserName());
            // 设置创建人字段
            MonitoringReportEntity entity = monitoringReportDao.getById(vo.getId());
            nonConformityEntity.setCreateUserName(entity.getCreateUserName());
            monitoringReportDao.updateById(nonConformityEntity);
        } catch (Exception e) {
            throw new BusinessException("编辑失败，原因：" + e.getMessage());
        }
        return nonConformityEntity;
    }

    @Override
    public IPage<MonitoringReportEntity> monitoringReportList(QueryParam queryParam) {
        // Same fuzzy field names and createTime ordering as nonConformityList, applied to the
        // monitoring report DAO.
        List<String> fuzzyFields = queryParam.getFuzzyFields();
        fuzzyFields.add("factsName");
        fuzzyFields.add("gslx");
        fuzzyFields.add("orgName");
        //添加排序字段
        LinkedHashMap<String, String> orderMap = new LinkedHashMap<>(queryParam.getOrderMap());
        //按创建时间倒序
        orderMap.put("createTime","desc");
        queryParam.setOrderMap(orderMap);
        return monitoringReportDao.queryPage(queryParam, false);
    }

    @Override
    public MonitoringReportEntity monitoringReportDetail(Long id) {
        return monitoringReportDao.getById(id);
    }

    @Override
    public void monitoringReportDel(List<Long> ids) {
        try {
            // Marks the listed monitoring reports with dr set to 1 in one update.
            monitoringReportDao.lambdaUpdate().set(BaseEntity::getDr, 1).in(BaseEntity::getId, ids).update();
        } catch (Exception e) {
            throw new BusinessException("内部审核-监督监察报告删除失败：" + e.getMessage());
        }
    }

    @Override
    public CommonResponse<JSONObject> monitoringReportExcelImport(String excelType, HttpServletRequest request) {
        // Same flow as nonConformityExcelImport: only the exact strings observe and ncr are
        // accepted. Rows are stored through monitoringReportDao, and gllx is validated and
        // translated with MonitoringReportTypeEnum instead of NonConformityTypeEnum.
        if(!"observe".equals(excelType) && !"ncr".equals(excelType)) {
            throw new BusinessException("内部审核-监督监察报告导入失败，excelType错误");
        }
        MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
        Map<String, MultipartFile> fileMap = multipartRequest.getFileMap();
        boolean isFailed = false;
        MultipartFile mf = null;
        List<NonConformityNcrExcelPo> ncrExcelPoList = new ArrayList<>();
        List<NonConformityObserveExcelPo> observeExcelPoList = new ArrayList<>();
        JSONObject json = new JSONObject();

        // The same name cleaning and extension check as the other importers: the first non-Excel
        // name fails the import, and the last file visited is the one read.
        for (Map.Entry<String, MultipartFile> entity : fileMap.entrySet()) {
            mf = entity.getValue();
            String originalFileName = mf.getOriginalFilename();
            //去除文件名特殊字符
            originalFileName = originalFileName.replaceAll("\\/|\\/|\\||:|\\?|\\*|\"|<|>|\\p{Cntrl}", "_");
            originalFileName.replaceAll("00.", "");
            String extName = FileUtils.getFileExt(originalFileName, false);
            if ((!"xls".equals(extName) && !"xlsx".equals(extName))) {
                isFailed = true;
                break;
            }
        }
        if (isFailed) {
            throw new BusinessException("文件格式不合法");
        }
        //1-校验数据
        Integer size = DetailIndexExcelReader.getNumberOfSheets(mf);
        if (size != 1) {
            throw new BusinessException("文件页签不完整，请下载最新模板！");
        }
        //2-读取Excel每行数据
        List<List<String>> result = ExcelReader.readExcel(mf);
        List<MonitoringReportEntity> successList = Lists.newArrayList();
        // The session is read once for the whole file, so all rows share the same creator,
        // preparedUserCode, org and department.
        UserContext userContext = sessionManager.getUserContext();
        String userCode = userContext.getUserCode();
        Long orgId = userContext.getOrgId();
        String orgName = userContext.getOrgName();
        List<MonitoringReportEntity> errorList = new ArrayList<>();
        // 监督监察报告-观察项
        if("observe".equals(excelType)){
            for (int i = 0; i < result.size(); i++) {
                // Observation rows use getMonitoringReportObserveExcelPo, so gllx codes come from
                // MonitoringReportTypeEnum.
                NonConformityObserveExcelPo nonConformityObserveExcelPo = getMonitoringReportObserveExcelPo(result, i);
                observeExcelPoList.add(nonConformityObserveExcelPo);
            }
            try {
                observeExcelPoList.forEach(companyGoalsExcelPo -> {
                    MonitoringReportEntity nonConformityEntity = new MonitoringReportEntity();
                    BeanUtils.copyProperties(companyGoalsExcelPo, nonConformityEntity);
                    nonConformityEntity.setCreateUserName(userContext.getUserName());
                    nonConformityEntity.setConformityType("观察项");
                    nonConformityEntity.setPreparedUserCode(userCode);
                    nonConformityEntity.setCreateUserName(userContext.getUserName());
                    //补充机构
                    nonConformityEntity.setOrgId(orgId);
                    nonConformityEntity.setOrgName(orgName);
                    nonConformityEntity.setParentOrgId(userContext.getDeptId());
                    nonConformityEntity.setParentOrgName(userContext.getDeptName());
                    // Valid only when the gllx code is in MonitoringReportTypeEnum's CODELIST and
                    // the gstx and type codes are in theirs. Any miss sends the row to errorList.
                    if(MonitoringReportTypeEnum.CODELIST.contains(nonConformityEntity.getGllx()) && ManagementSystemEnum.CODELIST.contains(nonConformityEntity.getGstx()) && QualityTypeEnum.CODELIST.contains(nonConformityEntity.getType()) ){
                        successList.add(nonConformityEntity);
                    }else{
                        errorList.add(nonConformityEntity);
                    }
                });
                //成功则入库
                json.put("successList", successList);
                // json already references successList, so the response shows the entities as they
                // stand after saveBatch.
                monitoringReportDao.saveBatch(successList);
                // Error rows are not saved. They get random ids, and their codes are turned back
                // into names for the response.
                errorList.forEach( e -> {
                    e.setId(RandomUtil.randomLong());
                    e.setType(QualityTypeEnum.getNameByCode(e.getType()));
                    e.setGllx(MonitoringReportTypeEnum.getNameByCode(e.getGllx()));
                    e.setGstx(ManagementSystemEnum.getNameByCode(e.getGstx()));
                });
                json.put("errorList", errorList);
                return CommonResponse.success(json);
            } catch (Exception e) {
                throw new BusinessException("监督监察报告观察项异常");
            }
        }
        // 监督监察报告-NCR
        for (int i = 0; i < result.size(); i++) {
            // NCR rows reuse getNonConformityNcrExcelPo, so both importers read the same
            // six-column NCR layout.
            NonConformityNcrExcelPo nonConformityNcrExcelPo = getNonConformityNcrExcelPo(result, i);
            ncrExcelPoList.add(nonConformityNcrExcelPo);
        }
        try {
            ncrExcelPoList.forEach(companyGoalsExcelPo -> {
                MonitoringReportEntity nonConformityEntity = new MonitoringReportEntity();
                BeanUtils.copyProperties(companyGoalsExcelPo, nonConformityEntity);
                nonConformityEntity.setCreateUserName(userContext.getUserName());
                nonConformityEntity.setConformityType("NCR");
                nonConformityEntity.setPreparedUserCode(userCode);
                nonConformityEntity.setCreateUserName(userContext.getUserName());
                //补充机构
                nonConformityEntity.setOrgId(orgId);
                nonConformityEntity.setOrgName(orgName);
                nonConformityEntity.setParentOrgId(userContext.getDeptId());
                nonConformityEntity.setParentOrgName(userContext.getDeptName());
                // As for non-conformity NCR rows, only gstx and type are checked, since gllx is
                // not read from this sheet.
                if(ManagementSystemEnum.CODELIST.contains(nonConformityEntity.getGstx()) && QualityTypeEnum.CODELIST.contains(nonConformityEntity.getType())){
                    successList.add(nonConformityEntity);
                }else{
                    errorList.add(nonConformityEntity);
                }
            });
            //成功则入库
            json.put("successList", successList);
            monitoringReportDao.saveBatch(successList);
            errorList.forEach( e -> {
                e.setId(RandomUtil.randomLong());
                e.setType(QualityTypeEnum.getNameByCode(e.getType()));
                e.setGllx(MonitoringReportTypeEnum.getNameByCode(e.getGllx()));
                e.setGstx(ManagementSystemEnum.getNameByCode(e.getGstx()));
            });
            json.put("errorList", errorList);
            return CommonResponse.success(json);
        } catch (Exception e) {
            throw new BusinessException("监督监察报告NCR导入异常");
        }
    }

    private static NonConformityObserveExcelPo getMonitoringReportObserveExcelPo(List<List<String>> result, int i) {
        // Same columns as getNonConformityObserveExcelPo. Only column 4 differs, being resolved
        // through MonitoringReportTypeEnum.
        List<String> data = result.get(i);
        NonConformityObserveExcelPo nonConformityObserveExcelPo = new NonConformityObserveExcelPo();
        String type = data.get(0);
        String unitName = data.get(1);
        String year = data.get(2);
        String factsName = data.get(3);
        String gllx = data.get(4);
        String gstx = data.get(5);
        //封装到实体类
        nonConformityObserveExcelPo.setType(QualityTypeEnum.getCodeByName(type));
        nonConformityObserveExcelPo.setUnitName(unitName);
        nonConformityObserveExcelPo.setYear(year);
        nonConformityObserveExcelPo.setFactsName(factsName);
        nonConformityObserveExcelPo.setGllx(MonitoringReportTypeEnum.getCodeByName(gllx));
        nonConformityObserveExcelPo.setGstx(ManagementSystemEnum.getCodeByName(gstx));
        return nonConformityObserveExcelPo;
    }

    @Override
    public void monitoringReportExcelImportSave(List<MonitoringReportEntity> importVos) {
        try {
            // Like nonConformityExcelImportSave, this uses saveOrUpdateBatch, so entities with an
            // id go through the save-or-update path.
            monitoringReportDao.saveOrUpdateBatch(importVos);
        } catch (Exception e) {
            throw new BusinessException("监督监察报告导入保存异常");
        }
    }

    @Override
    public void monitoringReportExcelExport(List<Long> ids, HttpServletResponse response) {
        // gllx is translated with MonitoringReportTypeEnum only when non-empty, while type and
        // gstx always are. The output uses the shared template internalAuditsExport.xlsx.
        List<MonitoringReportEntity> list = monitoringReportDao.lambdaQuery().in(MonitoringReportEntity::getId, ids).list();
        list.forEach(item -> {
            if (StrUtil.isNotEmpty(item.getGllx())) {
                String name = MonitoringReportTypeEnum.getNameByCode(item.getGllx());
                item.setGllx(name);
            }
            String name = QualityTypeEnum.getNameByCode(item.getType());
            String name1 = ManagementSystemEnum.getNameByCode(item.getGstx());
            item.setType(name);
            item.setGstx(name1);
        });
        Map<String, Object> beans = new HashMap<>();
        //导出的数据集合通过 records数组输出到excel
        beans.put("records", list);

        try {
            ExcelExport.getInstance().export("internalAuditsExport.xlsx", beans, response);
        } catch (Exception e) {
            throw new BusinessException("监督监察报告导出失败：" + e.getMessage());
        }
    }

    @Override
    public CommonResponse<List<Object>> monitoringReportGetYear() {
        // Loads all monitoring reports and finds the earliest and latest creation year per
        // conformity type, as nonConformityGetYear does. Each year is null when no row of that
        // type exists.
        List<MonitoringReportEntity> list = monitoringReportDao.lambdaQuery().list();
        //统计观察项经收集到的年份
        List<MonitoringReportEntity> observationsList = list.stream().filter(e -> "观察项".equals(e.getConformityType()))
                .sorted(Comparator.comparing(MonitoringReportEntity::getCreateTime)).collect(Collectors.toList());
        String oldObservations = observationsList.isEmpty() ? null : DateUtil.format(observationsList.get(0).getCreateTime(), "yyyy");
        String newObservations = observationsList.isEmpty() ? null : DateUtil.format(observationsList.get(observationsList.size() - 1).getCreateTime(), "yyyy");
        //统计NCR经收集到的年份
        List<MonitoringReportEntity> ncrList = list.stream().filter(e -> "NCR".equals(e.getConformityType()))
                .sorted(Comparator.comparing(MonitoringReportEntity::getCreateTime)).collect(Collectors.toList());
        String oldNcr = ncrList.isEmpty() ? null : DateUtil.format(ncrList.get(0).getCreateTime(), "yyyy");
        String newNcr = ncrList.isEmpty() ? null : DateUtil.format(ncrList.get(ncrList.size() - 1).getCreateTime(), "yyyy");
        List<Object> objects = Lists.newArrayList();
        Triple<String, String, String> ncr = Triple.of("NCR", oldNcr, newNcr);
        Triple<String, String, String> observations = Triple.of("观察项", oldObservations, newObservations);
        // NCR comes first in the list and the observation triple second.
        objects.add(ncr);
        objects.add(observations);
        return CommonResponse.success(objects);
    }

    @Override
    public CommonResponse<JSONObject> monitoringReportStatistics() {
        List<MonitoringReportEntity> list = monitoringReportDao.list();
        // Null gllx and gstx values are dropped before grouping, because groupingBy rejects null
        // keys. The counts are keyed by stored code.
        Map<String, Long> gllx = list.stream().filter(e -> (e.getGllx() != null))
                .collect(Collectors.groupingBy(MonitoringReportEntity::getGllx, Collectors.counting()));
        Map<String, Long> gstx = list.stream().filter(e -> (e.getGstx() != null))
                .collect(Collectors.groupingBy(MonitoringReportEntity::getGstx, Collectors.counting()));
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("gllx", gllx);
        jsonObject.put("gstx", gstx);
        return CommonResponse.success(jsonObject);
    }
}
