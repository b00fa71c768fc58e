/*
 * Serves a fixed set of Excel import templates by key. The response is initialized first. The key
 * is then checked against an allowed list and mapped to one template file and display name, which
 * go to ImportTemplate.templetdownload. An unknown key raises a BusinessException, which is caught
 * below and re-thrown with a download-failure prefix.
 */
package com.lorlalio.business.quatity.service.impl;

import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.quatity.service.ExcelServer;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.util.ImportTemplate;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class ExcelServerImpl implements ExcelServer {

    private static final Logger log = LoggerFactory.getLogger(ExcelServerImpl.class);

    /**
     * Allowed template keys. A key added here also needs a matching equals branch below, or the
     * call passes validation and downloads nothing.
     */
    private static final List<String> DOWNLOAD_EXCEL_TEMPLATE_LIST = Lists.newArrayList("companyGoals", "internalAudits", "nonConformity", "nonConformity-ncr");

    @Override
    public void downloadExcelTemplate(String excelName, HttpServletRequest request, HttpServletResponse response) {
        try {
            // Runs before validation, so the response is initialized even when the key is then
            // rejected.
            ImportTemplate.initialize(response);
            // contains compares with equals, so a null key or a differently cased one such as
            // "CompanyGoals" is rejected here.
            if (!DOWNLOAD_EXCEL_TEMPLATE_LIST.contains(excelName)) {
                throw new BusinessException("请指定正确的excel模板名称或联系管理人员");
            }
            if ("companyGoals".equals(excelName)) {
                ImportTemplate.templetdownload(request, "companyGoalsImport.xlsx", "公司目标导入模板");
            }
            if ("internalAudits".equals(excelName)) {
                ImportTemplate.templetdownload(request, "internalAuditsImport.xlsx", "内部审核导入模板");
            }
            if ("nonConformity".equals(excelName)) {
                ImportTemplate.templetdownload(request, "nonConformityObserveImport.xlsx", "不符合观察项导入模板");
            }
            if ("nonConformity-ncr".equals(excelName)) {
                ImportTemplate.templetdownload(request, "nonConformityNcrImport.xlsx", "不符合NCR导入模板");
            }
        } catch (BusinessException e) {
            // Rewraps every BusinessException from the try block, both the invalid-key one and any
            // from ImportTemplate, so its message gains the download-failure prefix. Other
            // exception types pass through unchanged.
            throw new BusinessException("excel模板下载失败："  + e.getMessage());
        }
    }
}
