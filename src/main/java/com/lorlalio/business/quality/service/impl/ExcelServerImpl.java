/*
 * Serves Excel import templates for download: the requested key is checked against a fixed
 * allow-list, then mapped to a template file name and a display title passed to ImportTemplate.
 * The response is initialized before the check, so this also happens for a rejected key. Any
 * BusinessException raised inside, including the rejection, is rethrown with a download-failure
 * prefix.
 */
package com.lorlalio.business.quality.service.impl;

import com.beust.jcommander.internal.Lists;
import com.lorlalio.business.quality.service.ExcelServer;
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


    // 可以下载的excel模板
    private static final List<String> DOWNLOAD_EXCEL_TEMPLATE_LIST = Lists.newArrayList("companyGoals",
            "internalAudits", "nonConformity", "nonConformity-ncr", "monitoringReport", "monitoringReport-ncr");


    @Override
    public void downloadExcelTemplate(String excelName, HttpServletRequest request, HttpServletResponse response) {
        try {
            ImportTemplate.initialize(response);
            // Matching is exact and case-sensitive, so "CompanyGoals" is rejected here, and so is
            // a null name.
            if (!DOWNLOAD_EXCEL_TEMPLATE_LIST.contains(excelName)) {
                throw new BusinessException("请指定正确的excel模板名称或联系管理人员");
            }
            // The keys are distinct, so at most one branch below runs for a given name.
            if ("companyGoals".equals(excelName)) {
                ImportTemplate.templetdownload(request, "companyGoalsImport.xlsx", "目标管理导入模板");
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
            if ("monitoringReport".equals(excelName)) {
                ImportTemplate.templetdownload(request, "monitoringReportObserveImport.xlsx", "监督监察报告观察项导入模板");
            }
            if ("monitoringReport-ncr".equals(excelName)) {
                ImportTemplate.templetdownload(request, "monitoringReportNcrImport.xlsx", "监督监察报告NCR导入模板");
            }
        } catch (BusinessException e) {
            // Only BusinessException is wrapped; other exceptions pass through unchanged.
            throw new BusinessException("excel模板下载失败：" + e.getMessage());
        }
    }
}
